package com.solviren.kingmaster.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kingstudio.purify.R;

/** Feedback goes by mail: a mail app of the user's choice opens addressed to the feedback box. */
public final class FeedbackUtils {

    private FeedbackUtils() {
    }

    public static void open(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.pure_pre_score_feedback_title));
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.pure_pre_score_feedback_select_email_title));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (Throwable ignored) {
        }
    }
}
