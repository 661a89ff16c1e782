/*
 * Receives the blur result, which is null if blurring failed.
 */
package com.solviren.common.uilib.image.blur;

import android.graphics.Bitmap;

public interface BlurCallback {

	void onBlurred(Bitmap bitmap);
}
