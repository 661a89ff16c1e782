/*
 * Receives FCM data messages and turns their key/value data into a PushMessage. It reports the
 * message id in the background and posts a notification that opens MyFcmActivity when tapped.
 * Before any parsing, each message starts KSysService if it is not yet running. The report is sent
 * even for messages with no data, carrying an empty id. A notification appears only when there is
 * a title or body and the message does not turn it off. Errors are swallowed, so a malformed
 * message ends handling quietly instead of crashing the service.
 */
package com.solviren.master.firebaseservice;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solviren.common.framework.service.KSysService;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            // A push can bring the core service up here, and the stats event is recorded only in
            // that case.
            if (KSysService.isStarted() == false) {
                KSysService.start();
                StatsReporter.report(382226);
            }
            // 获取推送内容基数据
            PushMessage payload = parseMessage(message);
            // 上报消息id
            String token = "";
            if (payload != null) {
                // The id sent is the msg_id value, or empty when the message had no data at all.
                token = payload.msgId;
            }
            uploadToken(token);
            FastReportManager.reportActionData(382249);

            // Stops when there was no data or when both title and body are empty; a message with
            // only one of the two still goes on.
            if (payload == null || (TextUtils.isEmpty(payload.title) && TextUtils.isEmpty(payload.body))) {
                return;
            }
            // 显示通知
            if(payload.showNotification){
                // showNotification defaults to true, so only an explicit show_notification value
                // other than "true" (case ignored) suppresses the notification.
                showNotification(payload);
            }

        } catch (Throwable e) {
        }
    }

    /**
     * 显示消息
     */
    private void showNotification(PushMessage payload) {
        try {
            Intent intent = new Intent();
            // The click target and message id travel as extras under the keys that MyFcmActivity
            // reads back.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(PushMessage.KEY_ACTIVITY, payload.click);
            intent.putExtra(PushMessage.KEY_ACTION_MSGID, payload.msgId);
            // Extras are not part of PendingIntent identity, so with request code 0 each
            // notification maps to the same PendingIntent and its extras are replaced with this
            // message's.
            intent.setClass(getApplicationContext(), MyFcmActivity.class);
            //PendingIntent.FLAG_UPDATE_CURRENT 表示更新原有的intent消息
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 , intent ,PendingIntent.FLAG_UPDATE_CURRENT);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.logo_white)
                    .setContentTitle(payload.title)
                    .setContentText(payload.body)
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed id 1001 makes a new notification replace the one shown before rather than
            // stack beside it.
            notificationManager.notify(1001, notificationBuilder.build());
        }catch (Throwable e){
        }

    }

    /**
     * 上报消息id
     */
    private void uploadToken(String token) {

        // The report runs on BackgroundExecutor; the string passed in is the push message id, not
        // a Firebase token.
        BackgroundExecutor.execute(new SharkReportTask(this, token));
    }

    /**
     * 解析服务器发来的消息
     *
     * @param remoteMessage
     * @return PushMessage
     */
    private PushMessage parseMessage(RemoteMessage remoteMessage) {
        // Returns null for a null message or empty data. Otherwise fields keep PushMessage's
        // defaults unless a recognised key overwrites them.
        PushMessage payload = null;
        if (remoteMessage != null && remoteMessage.getData().size() > 0) {
            payload = new PushMessage(this);
            Map<String, String> map = remoteMessage.getData();
            // Unknown keys are ignored, and each key sets its own field, so map order does not
            // matter.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (TextUtils.equals(key, PushMessage.KEY_MSGID)) {
                    payload.msgId = value;
                } else if (TextUtils.equals(key, PushMessage.KEY_TITLE)) {
                    payload.title = value;
                } else if (TextUtils.equals(key, PushMessage.KEY_BODY)) {
                    payload.body = value;
                } else if (TextUtils.equals(key, PushMessage.KEY_CLICK)) {
                    payload.click = value;
                } else if (TextUtils.equals(key, PushMessage.KEY_ICON)) {
                    payload.icon = value;
                } else if(TextUtils.equals(key, PushMessage.KEY_SHOWNOTIFICATION)){
                    // Boolean.valueOf yields true only for "true" in any letter case; any other
                    // value, including null, turns the flag off.
                    payload.showNotification = Boolean.valueOf(value);
                }

            }


        }
        return payload;
    }

}
