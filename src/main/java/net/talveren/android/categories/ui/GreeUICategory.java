/*
 * Holds the UI actions behind the ANE's UI functions: dashboard and notification boards, share,
 * invite and request dialogs, and a no-connection alert. Each launch or show uses the activity of
 * the given context. Each show builds or takes a parameter map, attaches a GreeUIDialogHandler
 * tagged with that dialog's event type, keeps the dialog in a field so a later dismiss can close
 * it, then shows it. When a dialog closes, callbackCloseDialog stores its message under that event
 * type, and the getShow methods hand it back to ActionScript.
 */
package net.talveren.android.categories.ui;

import android.graphics.Bitmap;

import java.util.TreeMap;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.ui.handler.GreeUIDialogHandler;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ui.AsyncErrorDialog;
import net.talveren.asdk.api.ui.Dashboard;
import net.talveren.asdk.api.ui.InviteDialog;
import net.talveren.asdk.api.ui.NotificationBoard;
import net.talveren.asdk.api.ui.RequestDialog;
import net.talveren.asdk.api.ui.ShareDialog;

public class GreeUICategory extends GreeCategory {
    /**
     * Last close message per dialog kind, written only by callbackCloseDialog; null until that
     * kind of dialog has closed once.
     */
    private String share_message;
    private String invite_message;
    private String request_message;


    /**
     * Most recent dialog of each kind; each show replaces the reference, so a dismiss reaches only
     * the latest one.
     */
    private InviteDialog inviteDialog;
    private RequestDialog requestDialog;
    private ShareDialog shareDialog;

    public void launchDashboard(final GreeUIContext context) {
        GreeAneLog.debug("launchDashboard()");
        Dashboard.launch(context.getActivity());
    }

    /**
     * type and map pass straight to the SDK; GreeUILaunchDashboardWithParameters has already
     * mapped the ActionScript index to an SDK type.
     */
    public void launchDashboardWithParameters(GreeUIContext context, int type, TreeMap<String, Object> map) {
        GreeAneLog.debug("launchDashboardWithParameters()");
        Dashboard.launch(context.getActivity(), type, map);
    }

    public void launchGameNotificationBoard(final GreeUIContext context) {
        GreeAneLog.debug("launchGameNotificationBoard()");
        NotificationBoard.launchGame(context.getActivity());
    }

    public void launchSNSNotificationBoard(final GreeUIContext context) {
        GreeAneLog.debug("launchSNSNotificationBoard()");
        NotificationBoard.launchSns(context.getActivity());
    }


    public void showShareDialog(final GreeUIContext context, String message, Bitmap image, String image_urls) {
        GreeAneLog.debug("showShareDialog()");

        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put(GreeAneExtension.GREE_ANE_DIALOG_MESSAGE, message);
        map.put(GreeAneExtension.GREE_ANE_DIALOG_IMAGE_URLS, image_urls);
        // The image key is added only when a bitmap is given, so a share without a picture carries
        // just the message and image URLs.
        if(image != null) map.put(GreeAneExtension.GREE_ANE_DIALOG_IMAGE, image);

        // Tagged with the share event type so the close result ends up in share_message.
        GreeUIDialogHandler handler = new GreeUIDialogHandler(context, GreeAneExtension.GREE_ANE_SHOW_SHARE);
        shareDialog = new ShareDialog(context.getActivity());
        shareDialog.setParams(map);
        shareDialog.setHandler(handler);
        shareDialog.show();
    }

    public void dismissShareDialog(){
        GreeAneLog.debug("dismissShareDialog()");

        // Null until a share dialog has been shown, so a dismiss before any show does nothing.
        if(shareDialog != null){
            shareDialog.dismiss();
        }

    }

    public void showInviteDialog(final GreeUIContext context, String message, String callbackurl, String[] userList) {
        GreeAneLog.debug("showInviteDialog()");
        // userList is dereferenced here for its length, so a null list throws before any dialog is
        // built.
        GreeAneLog.debug("message=[%s] callbackurl=[%s] userListNum=[%d]", message, callbackurl, userList.length);

        TreeMap<String, Object> map = new TreeMap<String, Object>();

        map.put(GreeAneExtension.GREE_ANE_DIALOG_BODY, message);
        map.put(GreeAneExtension.GREE_ANE_DIALOG_CALLBACKURL, callbackurl);
        // Recipient IDs go into the map as a String array, one element per user.
        map.put(GreeAneExtension.GREE_ANE_DIALOG_TO_USER_ID, userList);


        GreeUIDialogHandler handler = new GreeUIDialogHandler(context, GreeAneExtension.GREE_ANE_SHOW_INVITE);
        inviteDialog = new InviteDialog(context.getActivity());
        inviteDialog.setParams(map);
        inviteDialog.setHandler(handler);
        inviteDialog.show();
    }

    public void dismissInviteDialog() {
        GreeAneLog.debug("dismissInviteDialog()");

        if(inviteDialog != null){
            inviteDialog.dismiss();
        }
    }

    /**
     * map is used as given; GreeUIShowRequestDialog has already split the recipient IDs and
     * renamed callback_url.
     */
    public void showRequestDialog(final GreeUIContext context, TreeMap<String, Object> map) {
        GreeAneLog.debug("showRequestDialog()");

        GreeUIDialogHandler handler = new GreeUIDialogHandler(context, GreeAneExtension.GREE_ANE_SHOW_REQUEST);
        requestDialog = new RequestDialog(context.getActivity());
        requestDialog.setParams(map);
        requestDialog.setHandler(handler);
        requestDialog.show();
    }

    public void dismissRequestDialog() {
        GreeAneLog.debug("dismissRequestDialog()");

        if(requestDialog != null){
            requestDialog.dismiss();
        }
    }

    /**
     * The alert is not kept in a field, so there is no matching dismiss for it.
     */
    public void showNoConnectionModelessAlert(final GreeUIContext context) {
        GreeAneLog.debug("showNoConnectionModelessAlert()");
        AsyncErrorDialog alert = new AsyncErrorDialog(context.getActivity());
        alert.show();
    }

    public String getShowShare() {
        GreeAneLog.debug("getShowShare()");
        return share_message;
    }

    public String getShowInvite() {
        GreeAneLog.debug("getShowInvite()");
        return invite_message;
    }

    public String getShowRequest() {
        GreeAneLog.debug("getShowRequest()");
        return request_message;
    }

    /**
     * Routes the close message by event type; an unknown type changes nothing. Example: the invite
     * event type with message "sent" sets invite_message to "sent", which getShowInvite returns
     * until the next invite close.
     */
    public void callbackCloseDialog(String eventType, String message) {
        GreeAneLog.debug("close message[%s]", message);
        if (eventType.equals(GreeAneExtension.GREE_ANE_SHOW_INVITE)) {
            invite_message = message;
        }
        else if (eventType.equals(GreeAneExtension.GREE_ANE_SHOW_REQUEST)) {
            request_message = message;
        }
        else if (eventType.equals(GreeAneExtension.GREE_ANE_SHOW_SHARE)) {
            share_message = message;
        }
    }
}
