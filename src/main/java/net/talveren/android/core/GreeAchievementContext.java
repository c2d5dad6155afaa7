/*
 * AIR native-extension context for achievements. It owns one GreeAchievementCategory, which is
 * shared through getCategory. Its getFunctions method maps six names, which are the ones
 * ActionScript uses to call into the extension, to newly created function objects.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.achievement.GreeAchievementCategory;
import net.talveren.android.categories.achievement.GreeAchievementGetLoadAchievementIconResult;
import net.talveren.android.categories.achievement.GreeAchievementGetLoadAchievementResult;
import net.talveren.android.categories.achievement.GreeAchievementLoadAchievement;
import net.talveren.android.categories.achievement.GreeAchievementLoadIcon;
import net.talveren.android.categories.achievement.GreeAchievementLock;
import net.talveren.android.categories.achievement.GreeAchievementUnlock;
import net.talveren.android.util.log.GreeAneLog;

public class GreeAchievementContext extends FREContext {
	/**
	 * The category is created with the context and never reassigned, so every caller of
	 * getCategory shares one instance for as long as this context lives.
	 */
	private GreeAchievementCategory category = new GreeAchievementCategory();
	
	public GreeAchievementCategory getCategory(){return category;}
	
	/**
	 * This method is empty, so nothing is released when the runtime disposes the context,
	 * including the category.
	 */
	@Override
	public void dispose() {
	}
	
	/**
	 * フレームワークから呼ばれる 関数定義マップ
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		GreeAneLog.debug("GreeAchievementContext Map function called");
		
		// A new map and new function instances are built on every call, and nothing is cached
		// between calls. The map keys, not the class names, are what the ActionScript side calls;
		// for example, getLoadIconResult maps to GreeAchievementGetLoadAchievementIconResult.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		//loadAchievement
		functionMap.put("loadAchievement", new GreeAchievementLoadAchievement());
		
		//loadIcon
		functionMap.put("loadIcon", new GreeAchievementLoadIcon());
		
		//unlock
		functionMap.put("unlock", new GreeAchievementUnlock());
		
		//lock
		functionMap.put("lock", new GreeAchievementLock());
		
		//GetLoadAchievementResult
		functionMap.put("getLoadAchievementResult", new GreeAchievementGetLoadAchievementResult());

		//GetLoadAchievementIconResult
		functionMap.put("getLoadIconResult", new GreeAchievementGetLoadAchievementIconResult());

		return functionMap;
	}


}
