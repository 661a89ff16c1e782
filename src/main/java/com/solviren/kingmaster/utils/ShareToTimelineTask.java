/*
 * Runnable that WeChatShare.shareToTimeline runs on a new thread: it decodes the launcher icon,
 * sends the title as both title and description with the URL to the WeChat timeline, reports a
 * stats event, then recycles the icon.
 */
package com.solviren.kingmaster.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

class ShareToTimelineTask implements Runnable {
  final WeChatShare owner;
  final String title;
  final String url;

  ShareToTimelineTask(WeChatShare owner, String title, String url) {
    this.owner = owner;
    this.title = title;
    this.url = url;
  }

  @Override
  public void run() {
    try {
      Bitmap bitmap = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.ic_launcher);
      owner.sendToTimeline(this.title, this.title, this.url, bitmap);
      StatsReporter.report(180204);
      // The thumbnail step in WeChatShare may already have recycled this bitmap, hence the
      // isRecycled check.
      if (bitmap != null) {
        if (!(bitmap.isRecycled()))
          bitmap.recycle();
      }
    } catch (Throwable throwable) {
    }
  }
}
