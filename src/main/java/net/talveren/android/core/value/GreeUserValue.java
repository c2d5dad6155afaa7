/*
 * Converts user data from the platform SDK into ActionScript values for the native extension.
 * createUserList builds an array by passing each element to createUserObject, which creates an
 * instance of the class named by GREE_ANE_VALUE_USER and copies sixteen user fields onto it as
 * properties. createUserStringList builds a plain array of strings. Failures are not thrown; they
 * come back as the object that GreeAneException.createException builds, and a null input gives a
 * null result.
 */
package net.talveren.android.core.value;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreeUser;

/**
 * AS3<=>Javaの変換クラス(GreeUser型)
 *
 */
public class GreeUserValue
{

	/**
	 * net.talveren.asdk.api.GreeUser[] のAS3転送クラス(net.talveren.ane.value.GreeUserValue の配列を作成して返却)
	 * @param list
	 * @return
	 */
	public static FREObject createUserList(GreeUser[] list)
	{
		GreeAneLog.debug("createUserList()");
		// Stays null when list is null, so a null input returns null rather than an empty array.
		FREArray ret = null;
		try
		{
			if(list != null)
			{
				GreeAneLog.debug("userList of length = [%d]", list.length);
				ret = FREArray.newArray(list.length);
				for(int i = 0; i < list.length; i++)
				{
					// A null element gives a null entry. A failure for one user comes back from
					// createUserObject as an exception object and is stored in that slot, so the
					// array is still built.
					FREObject user = createUserObject(list[i]);
					ret.setObjectAt(i, user);
				}
			}
		}
		catch(Exception e)
		{
			// A failure while creating or filling the array replaces the whole result, so the
			// caller gets one exception object, not a partial array.
			return GreeAneException.createException(e);
		}
		return ret;
	}

	/**
	 * String[] のAS3転送クラス
	 * @param list
	 * @return
	 */
	public static FREObject createUserStringList(String[] list)
	{
		GreeAneLog.debug("createUserStringList()");
		FREArray ret = null;
		try
		{
			if(list != null)
			{
				GreeAneLog.debug("list.length=[%d]", list.length);
				ret = FREArray.newArray(list.length);
				for (int i = 0 ; i < list.length ; i++)
				{
					// Each string becomes its own ActionScript value at the same index; a
					// zero-length input gives an empty array.
					FREObject stringObj = FREObject.newObject(list[i]);
					ret.setObjectAt(i, stringObj);
				}
			}
		}
		catch (Exception e)
		{
			return GreeAneException.createException(e);
		}
		return ret;
	}

	/**
	 * GreeUser(asdk) のAS3転送クラス(GreeUser(ane) を作成して返却)
	 * @param user
	 * @return
	 */
	public static FREObject createUserObject(GreeUser user)
	{
		GreeAneLog.debug("createUserObject()");
		FREObject ret= null;
		if(user != null)
		{
			try
			{
				// These getters run even when debug output is filtered, because the arguments are
				// evaluated before GreeAneLog checks the level.
				GreeAneLog.debug("id=[%s]", user.getId());
				GreeAneLog.debug("nickname=[%s]", user.getNickname());
				GreeAneLog.debug("aboutme=[%s]", user.getAboutMe());
				GreeAneLog.debug("birthday=[%s]", user.getBirthday());
				GreeAneLog.debug("gender=[%s]", user.getGender());
				GreeAneLog.debug("age=[%s]", user.getAge());
				GreeAneLog.debug("bloodType=[%s]", user.getBloodType());
				GreeAneLog.debug("displayName=[%s]", user.getDisplayName());
				GreeAneLog.debug("userGrade=[%d]", user.getUserGrade());
				GreeAneLog.debug("region=[%s]", user.getRegion());
				GreeAneLog.debug("subRegion=[%s]", user.getSubregion());
				GreeAneLog.debug("language=[%s]", user.getLanguage());
				GreeAneLog.debug("timeZone=[%s]", user.getTimezone());
				GreeAneLog.debug("hasApp=[%b]", user.getHasApp());
				GreeAneLog.debug("userHash=[%s]", user.getUserHash());
				GreeAneLog.debug("userType=[%s]", user.getUserType());

				// Null constructor arguments create the instance with no arguments, and the
				// properties are then set one by one. Some property names, such as nickName and
				// subRegion, differ in case from their getter names.
				ret = FREObject.newObject(GreeAneExtension.GREE_ANE_VALUE_USER, null);
				ret.setProperty("id", FREObject.newObject(user.getId()));
				ret.setProperty("nickName", FREObject.newObject(user.getNickname()));
				ret.setProperty("aboutMe", FREObject.newObject(user.getAboutMe()));
				ret.setProperty("birthday", FREObject.newObject(user.getBirthday()));
				ret.setProperty("gender", FREObject.newObject(user.getGender()));
				ret.setProperty("age", FREObject.newObject(user.getAge()));
				ret.setProperty("bloodType", FREObject.newObject(user.getBloodType()));
				ret.setProperty("displayName", FREObject.newObject(user.getDisplayName()));
				ret.setProperty("userGrade", FREObject.newObject(user.getUserGrade()));
				ret.setProperty("region", FREObject.newObject(user.getRegion()));
				ret.setProperty("subRegion", FREObject.newObject(user.getSubregion()));
				ret.setProperty("language", FREObject.newObject(user.getLanguage()));
				ret.setProperty("timeZone", FREObject.newObject(user.getTimezone()));
				ret.setProperty("hasApp", FREObject.newObject(user.getHasApp()));
				ret.setProperty("userHash", FREObject.newObject(user.getUserHash()));
				ret.setProperty("userType", FREObject.newObject(user.getUserType()));
			}
			catch(Exception e)
			{
				ret = GreeAneException.createException(e);
			}
		}
		return ret;
	}
}
