/*
 * Blurs a bitmap in place with two box-filter passes, first along rows and then along columns.
 * Each pass keeps a running per-channel sum, so each pixel costs the same whatever the radius.
 * Pixels past the borders repeat the edge pixel. The result is written back into the input, and
 * Bitmap.createBitmap of it is returned. Null input returns null.
 */
package com.solviren.common.uilib.image.blur;

import android.graphics.Bitmap;

public class StackBlur {

	public static Bitmap stackBlur(Bitmap bitmap, int radius) {
		Bitmap result;
		if(bitmap == null) {
			result = null;
		}
		else {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int wm = w - 1;
			int hm = h - 1;
			int wh = w * h;
			// The window covers radius pixels on each side plus the center; radius 2 gives div 5.
			int div = radius + radius + 1;
			int[] r = new int[wh];
			int[] g = new int[wh];
			int[] b = new int[wh];
			int[] vmin = new int[Math.max(w, h)];
			int[] vmax = new int[Math.max(w, h)];
			int[] pix = new int[w * h];
			bitmap.getPixels(pix, 0, w, 0, 0, w, h);
			// Lookup table for dividing a channel sum by the window size
			int[] dv = new int[div * 256];
			for(int i = 0; i < div * 256; i++) {
				// With div 5, a sum of 1000 maps to 200; a sum never exceeds div * 255, so the
				// table always covers it.
				dv[i] = i / div;
			}

			// Horizontal pass: running box sum along each row
			int yi = 0;
			int yw = 0;
			for(int y = 0; y < h; y++) {
				int bsum = 0;
				int gsum = 0;
				int rsum = 0;
				for(int i = -radius; i <= radius; i++) {
					// Clamping i to 0..wm repeats the row's first or last pixel for taps outside
					// the row.
					int p = pix[Math.min(wm, Math.max(i, 0)) + yi];
					rsum += (0xff0000 & p) >> 16;
					gsum += (0xff00 & p) >> 8;
					bsum += p & 0xff;
				}

				for(int x = 0; x < w; x++) {
					r[yi] = dv[rsum];
					g[yi] = dv[gsum];
					b[yi] = dv[bsum];
					if(y == 0) {
						// vmin holds the column entering the window after x and vmax the one
						// leaving it. Both depend only on x, so they are filled on row 0 and
						// reused.
						vmin[x] = Math.min(x + radius + 1, wm);
						vmax[x] = Math.max(x - radius, 0);
					}

					int pIn = pix[vmin[x] + yw];
					int pOut = pix[vmax[x] + yw];
					// Subtraction binds tighter than the shift, so this shifts the difference of
					// the masked values; it stays exact when negative because the low 16 bits are
					// zero.
					rsum += (0xff0000 & pIn) - (0xff0000 & pOut) >> 16;
					gsum += (0xff00 & pIn) - (0xff00 & pOut) >> 8;
					bsum += (pIn & 0xff) - (pOut & 0xff);
					yi++;
				}

				yw += w;
			}

			// Vertical pass: running box sum along each column
			for(int x = 0; x < w; x++) {
				int gsum = 0;
				int yp = -radius * w;
				int rsum = 0;
				int bsum = 0;
				for(int i = -radius; i <= radius; i++) {
					// Clamps the row offset to 0..hm*w, so the top and bottom rows repeat beyond
					// the edges.
					int index = Math.min(hm * w, Math.max(0, yp)) + x;
					rsum = r[index] + rsum;
					gsum = g[index] + gsum;
					bsum = b[index] + bsum;
					yp += w;
				}

				int pixIndex = x;
				for(int y = 0; y < h; y++) {
					// Output is fully opaque; the source alpha is not carried over.
					pix[pixIndex] = 0xff000000 | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
					if(x == 0) {
						// Row offsets are stored already multiplied by w; they are filled for
						// column 0 and reused for every later column.
						vmin[y] = Math.min(y + radius + 1, hm) * w;
						vmax[y] = Math.max(y - radius, 0) * w;
					}

					int inIndex = vmin[y] + x;
					int outIndex = vmax[y] + x;
					rsum += r[inIndex] - r[outIndex];
					gsum += g[inIndex] - g[outIndex];
					bsum += b[inIndex] - b[outIndex];
					pixIndex += w;
				}
			}

			bitmap.setPixels(pix, 0, w, 0, 0, w, h);
			result = Bitmap.createBitmap(bitmap);
		}

		return result;
	}
}
