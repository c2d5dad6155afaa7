/*
 * Resolves resource IDs by name for the SDK interface. setFREContext must come before
 * initializeResourceId, which caches a fixed list of IDs from the extension context. getIdentifier
 * answers from that cache first, then from fixed Pull to Refresh values, and last by asking the
 * context directly.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;

import java.util.HashMap;

import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreeResourcesImpl;

public class GreeAneResource implements GreeResourcesImpl {
    
    private FREContext ctx;
    /**
     * Keys are "type.name" strings. The map stays null until initializeResourceId runs with a
     * context set, and then holds only the names whose lookup did not throw.
     */
    private HashMap<String, Integer> resourceIds;
    
    public void setFREContext(FREContext ctx)
    {
        this.ctx = ctx;
    }
    
    /** FREContextよりResourcesIdを取得します.
     * 1) drawableのapp_notification_logoは、drawable.iconが登録されていればそのIDを返す.
     * 2) 登録済みのIDが無ければ、FREContextから取得する.
     * 3) Pull to Refresh向けのstyleableとattrは固定値を返す.
     */
    @Override
    public int getIdentifier(String name, String type) {
        GreeAneLog.debug("GreeAneResource.getIdentifier() %s.%s", type, name);
        int resourceId = 0;
        // Builds the cache key with dots in the name turned into underscores, so type "string"
        // with name "a.b" gives "string.a_b". replaceAll takes a regex, hence the escaped dot.
        String identifier =  String.format("%s.%s", type, name.replaceAll("\\.", "_"));
        
        // Checked first, so a cached drawable.icon stands in for app_notification_logo even when
        // app_notification_logo itself was cached too.
        if (type.equals("drawable") && name.equals("app_notification_logo") 
            && resourceIds != null && resourceIds.containsKey("drawable.icon")) {
            GreeAneLog.debug("ResourceId get from resourceIds. resId[drawable.icon]");
            resourceId = resourceIds.get("drawable.icon");
        } else if (resourceIds != null && resourceIds.containsKey(identifier)) {
            GreeAneLog.debug("ResourceId get from resourceIds. resId[%s]", identifier);
            resourceId = resourceIds.get(identifier);
        } else {
            // Pull to Refresh向けの固定値
            if(type.equals("styleable")) {
                // No styleable or attr name is in the cached list, so these names always reach
                // this point and return fixed values without asking the context.
                if(name.equals("PullToRefresh_ptrAdapterViewBackground")) {
                    return 0;
                } else if(name.equals("PullToRefresh_ptrHeaderBackground")) {
                    return 1;
                } else if(name.equals("PullToRefresh_ptrHeaderTextColor")) {
                    return 2;
                } else if(name.equals("PullToRefresh_ptrMode")) {
                    return 3;
                }
            }
            if(type.equals("attr")) {
                if(name.equals("ptrAdapterViewBackground")) {
                    return 0x7f010000;
                } else if(name.equals("ptrHeaderBackground")) {
                    return 0x7f010001;
                } else if(name.equals("ptrHeaderTextColor")) {
                    return 0x7f010002;
                } else if(name.equals("ptrMode")) {
                    return 0x7f010003;
                }
            }
            // Unlike in mappingResourceId, this lookup is not wrapped, so an exception from
            // getResourceId reaches the caller.
            resourceId = ctx.getResourceId(identifier);
        }
        return resourceId;
    }
    
    /** 使用するリソースIDをFREContextから取得して保持します.
     */
    public void initializeResourceId() {
        String resourceIdentifiers[] = {
                "drawable.gree_notification_logo",
                "id.gree_notificationImageView",
                "id.gree_notificationMessageTextView",
                "layout.gree_internal_notification",
                "string.gree_confirm_androidmarket_snsapp_open_for_iab_message",
                "string.gree_confirm_androidmarket_snsapp_update_open_for_iab_message",
                "style.GreeCustomProgressDialog",
                "integer.gree_loading_indicator_animation_duration",
                "string.gree_button_install",
                "string.gree_confirm_androidmarket_open_for_iab_title",
                "integer.gree_request_show_text_input_view",
                "integer.gree_request_show_modal_dialog",
                "integer.gree_max_image_edge",
                "drawable.app_notification_logo",
                "drawable.icon",
        };

        mappingResourceId(resourceIdentifiers);
    }

    private void mappingResourceId(String ids[])
    {
        if (ctx != null) {
            // Each call makes a new map that replaces the previous cache. With no context set,
            // nothing is built and resourceIds keeps its old value.
            resourceIds = new HashMap<String, Integer>();
            int resourceId;
            for (int i = 0; i < ids.length; i++) {
                try {
                    resourceId = ctx.getResourceId(ids[i]);
                    resourceIds.put(ids[i], resourceId);
                } catch(Exception e) {
                    // なくても無視.
                    GreeAneLog.info("str[%s] is nothing", ids[i]);                    
                }
            }
        }
    }
}
