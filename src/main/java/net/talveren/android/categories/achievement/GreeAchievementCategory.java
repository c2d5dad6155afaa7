/*
 * Carries out achievement requests from the native functions: a plain list load, and icon, unlock
 * and lock requests that first have to find one achievement by id. Each request method stores its
 * state in fields and asks the SDK for a page, and the list listener later passes pages back. A
 * plain load stores its page directly, while id requests come back through callback. callback
 * searches the page and then either asks for the next page, reports failure, or acts on the
 * achievement it found. The list and icon fields keep results until the result functions read
 * them.
 */
package net.talveren.android.categories.achievement;

import android.graphics.Bitmap;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.achievement.listener.GreeAchievementChangeListener;
import net.talveren.android.categories.achievement.listener.GreeAchievementIconDownloadListener;
import net.talveren.android.categories.achievement.listener.GreeAchievementListUpdateListener;
import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Achievement;

// Achievement固有のクラスです。
public class GreeAchievementCategory extends GreeCategory
{
    /**
     * Page size for id searches. callback treats a page of exactly this length as a sign that more
     * achievements may follow.
     */
    private static final int DEFAULT_MAX_COUNT = 100;
    /**
     * Every id search begins at index 1, whatever page the caller last loaded.
     */
    private static final int DEFAULT_START_INDEX = 1;

    /**
     * Set only when a plain list load succeeds. Pages read during id searches are never stored
     * here.
     */
    private Achievement[] achievementList;
    private Bitmap icon;
    /**
     * The id that callback matches against. Each of loadIcon, unlock and lock overwrites it, so
     * callback always uses the id stored by the most recent of these calls.
     */
    private String id;
    /**
     * There is one list listener per event type, because the listener's event type is how callback
     * knows which action to finish. Each listener is created on first use and then reused.
     */
    private GreeAchievementListUpdateListener loadAchievementListener;
    private GreeAchievementListUpdateListener loadAchievementForLoadIconListener;
    private GreeAchievementListUpdateListener loadAchievementForUnLockListener;
    private GreeAchievementListUpdateListener loadAchievementForLockListener;
    private GreeAchievementIconDownloadListener loadIconListener;
    private GreeAchievementChangeListener unLockListener;
    private GreeAchievementChangeListener lockListener;

    // 実績リストを取得します。
    public void loadAchievement(GreeAchievementContext context, int startIndex, int count)
    {
        GreeAneLog.debug("loadAchievement()");
        GreeAneLog.debug("startIndex=[%d] count=[%d]", startIndex, count);

        // The listener keeps the context it was built with, so later calls that pass a different
        // context still report through the first one.
        if (loadAchievementListener == null) {
            loadAchievementListener = new GreeAchievementListUpdateListener(context, GreeAneExtension.GREE_ANE_LOAD_ACHIVEMENT);
        }
        
        // The start index and count go to the SDK unchanged. The result arrives asynchronously in
        // the listener, which stores the page and dispatches the load event.
        Achievement.loadAchievements(startIndex, count, loadAchievementListener);
    }

    // アイコンを取得します。
    public void loadIcon(GreeAchievementContext context, String id)
    {
        GreeAneLog.debug("loadIcon()");
        GreeAneLog.debug("id=[%s]", id);
        
        // The id must be stored before the request, since the page callback reads it.
        this.id = id;
        
        if (loadAchievementForLoadIconListener == null) {
            loadAchievementForLoadIconListener = new GreeAchievementListUpdateListener(context, GreeAneExtension.GREE_ANE_LOAD_ACHIVEMENT_ICON);
        }

        // The search asks for achievements 1 to 100 first. Later pages are requested by callback.
        Achievement.loadAchievements(GreeAchievementCategory.DEFAULT_START_INDEX, GreeAchievementCategory.DEFAULT_MAX_COUNT, loadAchievementForLoadIconListener);
    }
    
    // 実績をアンロックします。
    public void unlock(GreeAchievementContext context, String id)
    {
        GreeAneLog.debug("unlock()");
        GreeAneLog.debug("id=[%s]", id);
        
        this.id = id;
        
        if (loadAchievementForUnLockListener == null) {
            loadAchievementForUnLockListener = new GreeAchievementListUpdateListener(context, GreeAneExtension.GREE_ANE_UNLOCK_ACHIEVEMENT);
        }

        // Unlocking first needs the Achievement object, so the search starts from page one in the
        // same way.
        Achievement.loadAchievements(GreeAchievementCategory.DEFAULT_START_INDEX, GreeAchievementCategory.DEFAULT_MAX_COUNT, loadAchievementForUnLockListener);
    }

    // 実績をロックします。
    public void lock(GreeAchievementContext context, String id)
    {
        GreeAneLog.debug("lock()");
        GreeAneLog.debug("id=[%s]", id);

        this.id = id;

        if (loadAchievementForLockListener == null) {
            loadAchievementForLockListener = new GreeAchievementListUpdateListener(context, GreeAneExtension.GREE_ANE_LOCK_ACHIEVEMENT);
        }

        // Same search as unlock, but its listener carries the lock event type.
        Achievement.loadAchievements(GreeAchievementCategory.DEFAULT_START_INDEX, GreeAchievementCategory.DEFAULT_MAX_COUNT, loadAchievementForLockListener);
    }
    
    public void setAchievementList(Achievement[] achievementList)
    {
        GreeAneLog.debug("setAchievementList()");
        this.achievementList = achievementList;
    }
    
    public Achievement[] getAchievementList()
    {
        GreeAneLog.debug("getAchievementList()");
        return this.achievementList;
    }
    
    public void setAchievementIcon(Bitmap image)
    {
        GreeAneLog.debug("setAchievementIcon()");
        this.icon = image;
    }
    
    public Bitmap getAchievementIcon()
    {
        GreeAneLog.debug("getAchievementIcon()");
        return this.icon;
    }
    
    /**
     * Handles one page returned for an icon, unlock or lock search. The index is the start index
     * of that page, and eventType chooses what to do once the id is found.
     */
    public void callback(GreeAchievementContext context, String eventType, int index, Achievement[] requestedElements)
    {
        GreeAneLog.debug("callback()");

        Achievement achievement = null;
        // A linear scan that stops at the first element whose id equals the stored id.
        for (int i = 0; i < requestedElements.length; i++) {
            if (requestedElements[i].getId().equals(this.id)) {
                achievement = requestedElements[i];
                break;
            }
        }

        if (achievement == null) {
            // If a full page has no match, more may follow, so the next page is requested. For
            // example, index 1 with 100 elements requests index 101. A shorter page means the list
            // is exhausted.
            if (GreeAchievementCategory.DEFAULT_MAX_COUNT == requestedElements.length) {
                if (eventType.equals(GreeAneExtension.GREE_ANE_LOAD_ACHIVEMENT_ICON)) {
                    Achievement.loadAchievements(index + GreeAchievementCategory.DEFAULT_MAX_COUNT, GreeAchievementCategory.DEFAULT_MAX_COUNT, loadAchievementForLoadIconListener);
                } else if (eventType.equals(GreeAneExtension.GREE_ANE_UNLOCK_ACHIEVEMENT)) {
                    Achievement.loadAchievements(index + GreeAchievementCategory.DEFAULT_MAX_COUNT, GreeAchievementCategory.DEFAULT_MAX_COUNT, loadAchievementForUnLockListener);
                } else if (eventType.equals(GreeAneExtension.GREE_ANE_LOCK_ACHIEVEMENT)) {
                    Achievement.loadAchievements(index + GreeAchievementCategory.DEFAULT_MAX_COUNT, GreeAchievementCategory.DEFAULT_MAX_COUNT, loadAchievementForLockListener);
                }
            } else {
                // The id is not in the list, so the request ends with a failure event under its
                // own event type.
                context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
            }
        } else {
            if (eventType.equals(GreeAneExtension.GREE_ANE_LOAD_ACHIVEMENT_ICON)) {
                // An icon the SDK already holds is reused without a download. If it is null, the
                // download listener stores the image later and dispatches the result.
                this.icon = achievement.getIcon();
                if (this.icon != null) {
                    context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
                } else {
                    if (this.loadIconListener == null) {
                        this.loadIconListener = new GreeAchievementIconDownloadListener(context);
                    }
                    achievement.loadIcon(this.loadIconListener);
                }
            } else if (eventType.equals(GreeAneExtension.GREE_ANE_UNLOCK_ACHIEVEMENT)) {
                if (this.unLockListener == null) {
                    // This listener keeps the event type from its creation. Because it is only
                    // used in this branch, that type is always unlock.
                    this.unLockListener = new GreeAchievementChangeListener(context, eventType);
                }
                // The change listener dispatches success or failure for the unlock.
                achievement.unlock(this.unLockListener);
            } else if (eventType.equals(GreeAneExtension.GREE_ANE_LOCK_ACHIEVEMENT)) {
                if (this.lockListener == null) {
                    this.lockListener = new GreeAchievementChangeListener(context, eventType);
                }
                // Lock result events are reported the same way as unlock, through the lock
                // listener.
                achievement.lock(this.lockListener);
            }
        }
    }
}
