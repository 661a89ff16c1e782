package com.solviren.kingmaster.utils;

import android.content.Context;
import android.content.Intent;

import com.solviren.kingmaster.network.updata.UpdateDialogActivity;
import com.solviren.kingmaster.network.updata.UpdatePrefs;

/** Shows the update that the cloud announced (UpdatePrefs) in UpdateDialogActivity. */
public final class UpdateHelper {
    private UpdateHelper() {
    }

    public static void startUpdate(Context context) {
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.putExtra("Content", UpdatePrefs.getUpdateContent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
