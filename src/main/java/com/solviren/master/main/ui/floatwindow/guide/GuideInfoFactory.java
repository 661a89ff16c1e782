/*
 * Maps a guide type to the content shown for it, either as dialog text or as notification content
 * with a tap action. Types 1, 2 and 3 each have their own image value, two lines of text with a
 * number filled in, and, for dialogs, two button labels; any other type yields null. Notification
 * lines are parsed with Html.fromHtml, and each type's PendingIntent uses its own request code so
 * the three do not overwrite each other.
 */
package com.solviren.master.main.ui.floatwindow.guide;

import android.app.PendingIntent;
import android.content.Context;
import android.text.Html;

import com.solviren.master.battery.BatteryRepairActivity;
import com.solviren.master.main.ui.KmMainActivity;
import com.soax.sdk.R;

public class GuideInfoFactory {
    public static GuideDialogInfo createDialogInfo(Context context, int guideType) {
        GuideDialogInfo dialogInfo = null;
        if (guideType == 1) {
            // Type 1 fills "70" into its first-line string; types 2 and 3 fill in "30" and "7".
            dialogInfo = new GuideDialogInfo(R.attr.isShowAdvertBtn,
                    context.getString(com.kingstudio.purify.R.string.float_window_full_memory_line1, "70"),
                    context.getString(com.kingstudio.purify.R.string.float_window_full_memory_line2),
                    context.getString(com.kingstudio.purify.R.string.float_window_lower_battery_try_later),
                    context.getString(com.kingstudio.purify.R.string.float_window_full_memory_purify));
        } else if (guideType == 2) {
            dialogInfo = new GuideDialogInfo(R.attr.isCancelableDialog,
                    context.getString(com.kingstudio.purify.R.string.float_window_lower_battery_line1, "30"),
                    context.getString(com.kingstudio.purify.R.string.float_window_lower_battery_line2),
                    context.getString(com.kingstudio.purify.R.string.float_window_lower_battery_try_later),
                    context.getString(com.kingstudio.purify.R.string.float_window_lower_battery_purify));
        } else if (guideType == 3) {
            // All three types share the same try-later label string.
            dialogInfo = new GuideDialogInfo(com.kingstudio.purify.R.drawable.float_window_guild_popup_ic_cell,
                    context.getString(com.kingstudio.purify.R.string.float_window_cell_repair_line1, "7"),
                    context.getString(com.kingstudio.purify.R.string.float_window_cell_repair_line2),
                    context.getString(com.kingstudio.purify.R.string.float_window_lower_battery_try_later),
                    context.getString(com.kingstudio.purify.R.string.float_window_cell_repair_repair));
        }
        return dialogInfo;
    }


    public static GuideNotificationInfo createNotificationInfo(Context context, int guideType) {
        
        // Stays null, and is returned as null, when guideType is not 1, 2 or 3.
        GuideNotificationInfo notificationInfo = null;
        if (guideType == 1) {
            // Request code 0 with FLAG_UPDATE_CURRENT means repeat calls for this type reuse one
            // PendingIntent and replace its extras; types 2 and 3 use codes 1 and 2.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, KmMainActivity.createIntent(context,1,2), PendingIntent.FLAG_UPDATE_CURRENT);
            notificationInfo = new GuideNotificationInfo(R.attr.isShowAdvertBtn,
                    Html.fromHtml(context.getString(com.kingstudio.purify.R.string.float_window_full_memory_line1, "70")),
                    Html.fromHtml(context.getString(com.kingstudio.purify.R.string.float_window_full_memory_line2)),
                    pendingIntent);
        } else if (guideType == 2) {
            // Opens the main activity with arguments 2 and 3, against 1 and 2 for type 1.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, KmMainActivity.createIntent(context,2,3), PendingIntent.FLAG_UPDATE_CURRENT);
            notificationInfo = new GuideNotificationInfo(R.attr.isCancelableDialog,
                    Html.fromHtml(context.getString(com.kingstudio.purify.R.string.float_window_lower_battery_line1, "30")),
                    Html.fromHtml(context.getString(com.kingstudio.purify.R.string.float_window_lower_battery_line2)),
                    pendingIntent);
        } else if (guideType == 3) {
            // Type 3 opens BatteryRepairActivity instead of the main activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,2, BatteryRepairActivity.createIntent(context,1),PendingIntent.FLAG_UPDATE_CURRENT);
            notificationInfo = new GuideNotificationInfo(com.kingstudio.purify.R.drawable.float_window_guild_popup_ic_cell,
                    Html.fromHtml(context.getString(com.kingstudio.purify.R.string.float_window_cell_repair_line1, "7")),
                    Html.fromHtml(context.getString(com.kingstudio.purify.R.string.float_window_cell_repair_line2)),
                    pendingIntent);
        }
        return notificationInfo;
    }

}
