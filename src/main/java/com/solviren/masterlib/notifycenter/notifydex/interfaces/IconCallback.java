/*
 * Receives a bitmap to set as the icon of the given ImageView.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface IconCallback {
	void setIcon(ImageView imageView, Bitmap bitmap);
}
