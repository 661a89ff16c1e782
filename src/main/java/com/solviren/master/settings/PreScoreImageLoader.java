/*
 * Background job that decodes the large pre-score drawable scaled to the screen width. When
 * decoding returns a bitmap, it posts a PreScoreImageSetter to place it. A null result leaves the
 * page's image view unchanged.
 */
package com.solviren.master.settings;

import android.graphics.Bitmap;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.ScreenUtils;
import com.solviren.masterlib.helper.BitmapUtils;
import com.kingstudio.purify.R;

class PreScoreImageLoader implements Runnable {
    final PreScorePage page;

    PreScoreImageLoader(PreScorePage preScorePage) {
        this.page = preScorePage;
    }

    @Override
    public void run() {
        Bitmap decodeScaledResource = BitmapUtils.decodeScaledResource(R.drawable.pre_score_big_img, ScreenUtils.getScreenWidth());
        if (decodeScaledResource != null) {
            BackgroundRunner.post(new PreScoreImageSetter(this, decodeScaledResource));
        }
    }
}
