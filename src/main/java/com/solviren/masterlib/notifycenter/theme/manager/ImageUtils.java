/*
 * Decodes, shrinks, rotates and locates images as helpers around BitmapFactory, plus one instance
 * held by ImageUtilsHolder. loadScaledBitmap reads a content URI twice, once for dimensions and
 * once with an inSampleSize. It then passes the bitmap through compressBitmap, so the result is
 * re-decoded JPEG data of about 100 KB or less. readExifRotation and rotateBitmap together turn an
 * EXIF orientation into an upright bitmap, which can also be stretched by BitmapCache.scaleBitmap.
 */
package com.solviren.masterlib.notifycenter.theme.manager;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.solviren.common.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    ImageUtils() {

    }

    public static ImageUtils getInstance() {
        return ImageUtilsHolder.instance;
    }

    public Bitmap loadScaledBitmap(Activity activity, int maxHeight, int maxWidth, Uri uri) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inTempStorage = new byte[16 * 1024];
            options.inJustDecodeBounds = false;

            try {
                BitmapFactory.decodeStream(is, null, options);
            } catch (Throwable e) {

            } finally {
                IoUtils.closeQuietly(is);
            }

            // Only the outWidth and outHeight from the first decode are used; its returned bitmap
            // is discarded. Both stay -1 when the stream could not be decoded, which skips the
            // rest and returns null.
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            if (imageWidth != -1 && imageHeight != -1) {
                int sampleSize = 1;
                // Only the longer side is compared with its limit, using integer division:
                // 4000x3000 with maxWidth 1080 gives 3, and a square image keeps 1.
                if (imageWidth > imageHeight && imageWidth > maxWidth) {
                    sampleSize = imageWidth / maxWidth;
                } else if (imageWidth < imageHeight && imageHeight > maxHeight) {
                    sampleSize = imageHeight / maxHeight;
                }

                Bitmap newBitmap = null;
                try {
                    if (sampleSize <= 0)
                        sampleSize = 1;

                    // The first stream was closed, so the URI is reopened for this pass; a failure
                    // here leaves newBitmap null and is not rethrown.
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inSampleSize = sampleSize;
                    decodeOptions.inDither = true;
                    decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    is = activity.getContentResolver().openInputStream(uri);
                    newBitmap = BitmapFactory.decodeStream(is, null, decodeOptions);
                } catch (Throwable e) {

                } finally {
                    IoUtils.closeQuietly(is);
                }
                bitmap = compressBitmap(newBitmap);
            }

        } catch (Throwable e) {
            // Failures outside the inner try blocks, such as openInputStream throwing for a
            // missing target, are rethrown unchecked through rethrow.
            throw rethrow(e);
        }
        return bitmap;
    }

    /**
     * Re-encodes as JPEG at quality 100, then retries at 90, 80 and so on while the result exceeds
     * 100 KB, and decodes the final bytes into a new bitmap. For example, 350 KB at 100 and 95 KB
     * at 90 stops at 90. The JPEG round trip drops any transparency.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream bais = null;

        try {

            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 90;
            int size = baos.toByteArray().length / 1024;
            while (size > 100) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
                size = baos.toByteArray().length / 1024;
            }
            bais = new ByteArrayInputStream(baos.toByteArray());
        } catch (Throwable e) {

        } finally {
            // Closing a ByteArrayInputStream has no effect, so bais can still be decoded below
            // after this close.
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(bais);
        }
        return BitmapFactory.decodeStream(bais, null, null);

    }

    /**
     * content URIs are resolved through the MediaStore DATA column. file URIs use their decoded
     * path. Any other scheme, or a missing path, gives null.
     */
    public static File uriToFile(Context ctx, Uri uri) {
        File file = null;
        if (uri.getScheme().toString().compareTo("content") == 0) {
            Cursor cursor = ctx.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    // An empty cursor or a missing DATA column makes the reads below throw, and
                    // the catch leaves the result null.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String imgPath = cursor.getString(columnIndex);
                    if (imgPath != null) {
                        file = new File(imgPath);
                    }
                } catch (Exception e) {

                } finally {
                    IoUtils.closeQuietly(cursor);
                }
            }
        } else if (uri.getScheme().toString().compareTo("file") == 0) {
            file = new File(uri.getPath());
        }
        return file;
    }

    /**
     * Maps EXIF orientations 90, 180 and 270 to those degrees; every other value, flips included,
     * and any unreadable file give 0.
     */
    public static int readExifRotation(String filePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int imageOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
            switch (imageOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
        }
        return rotate;
    }

    public static Bitmap rotateBitmap(@NonNull Bitmap bitmap, int rotate, int state, int width, int height) {
        Matrix m = new Matrix();
        m.postRotate(rotate);
        Bitmap fixBitmap = null;
        try {
            // createBitmap can return the source itself, for instance for rotate 0, which is why
            // the recycling below checks identity.
            fixBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (Exception e) {
        }
        if (fixBitmap == null) {
            fixBitmap = bitmap;
        }
        // Only state 1 stretches to width by height; a non-positive size there makes scaleBitmap
        // return null, and that null is what comes back.
        if (state == 1) {
            fixBitmap = BitmapCache.getInstance().scaleBitmap(fixBitmap, width, height);
        }
        // The input is recycled whenever a different bitmap is returned, so callers must not use
        // it afterwards.
        if (bitmap != fixBitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return fixBitmap;
    }

    /**
     * Same longer-side rule as loadScaledBitmap: 3000x4000 with reqHeight 1920 gives 4000 / 1920 =
     * 2, and results below 1 are raised to 1.
     */
    public int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {

        int inSampleSize = 1;

        if (width > height && width > reqWidth) {
            inSampleSize = width / reqWidth;
        } else if (width < height && height > reqHeight) {
            inSampleSize = height / reqHeight;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(e). The cast is
        // unchecked, so the original throwable leaves unchanged and the method never returns
        // normally.
        throw (T) thrown;
    }
}
