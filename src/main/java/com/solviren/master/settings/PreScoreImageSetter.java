/*
 * Posted job that sets the decoded bitmap on the page's image view. It reaches the page through
 * the loader that created it.
 */
package com.solviren.master.settings;

import android.graphics.Bitmap;

class PreScoreImageSetter implements Runnable {
    final Bitmap bitmap;
    final PreScoreImageLoader loader;

    PreScoreImageSetter(PreScoreImageLoader preScoreImageLoader, Bitmap bitmap) {
        this.loader = preScoreImageLoader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.loader.page.image.setImageBitmap(this.bitmap);
    }
}
