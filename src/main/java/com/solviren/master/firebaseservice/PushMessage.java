/*
 * Holder for one parsed push message, plus the key names shared by the parser, the notification
 * intent and MyFcmActivity. KEY_ACTIVITY and KEY_ACTION_MSGID name intent extras; the others name
 * FCM data fields.
 */
package com.solviren.master.firebaseservice;

class PushMessage {
    final MyFirebaseMessagingService service;
    public static final String KEY_MSGID = "msg_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_BODY  = "notify_body";
    public static final String KEY_ACTIVITY = "action_fcm_activity";
    public static final String KEY_ACTION_MSGID = "action_fcm_msgid";
    public static final String KEY_CLICK = "click";
    public static final String KEY_ICON = "icon";
    public static final String KEY_SHOWNOTIFICATION = "show_notification";

    String msgId;
    String title;
    String body;
    String click;
    String icon;
    boolean showNotification;

    PushMessage(MyFirebaseMessagingService service) {
        this.service = service;

        // Absent keys leave these defaults: empty strings and notification shown.
        msgId = "";
        title = "";
        body = "";
        click = "";
        icon = "";
        showNotification = true;
    }
}
