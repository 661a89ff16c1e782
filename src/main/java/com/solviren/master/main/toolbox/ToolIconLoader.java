/*
 * Async loader for toolbox icons whose key is an icon URL. Loading first looks for a saved PNG
 * named after the URL's last path segment, and downloads and saves the image if that file is
 * missing. It then decodes the file scaled toward 72x72, falling back to the default tool icon.
 * Files go under a folder on the SD card when it is mounted, otherwise under the app's files
 * directory, and the load and save steps must agree on that path.
 */
package com.solviren.master.main.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.io.StorageUtils;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.ui.AsyncImageLoader;
import com.kingstudio.purify.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ToolIconLoader extends AsyncImageLoader {
    final ToolboxPage page;

    ToolIconLoader(ToolboxPage page, int threads, boolean cached) {
        super(threads, cached);
        this.page = page;
    }

    @Override
    public Object loadValue(Object key) {
        // The key is cast to String, so only URL strings may be used as keys.
        return loadIcon((String) key);
    }

    @Override
    public void bindValue(View view, Object value) {
        setBitmap((ImageView) view, (Bitmap) value);
    }

    @Override
    public int sizeOf(Object value) {
        return getCacheSize((Bitmap) value);
    }

    /**
     * 各个工具的ICON--load
     *
     * @param  url
     * @return            bitmap
     */
    public Bitmap loadIcon(String url) {
        // An empty or null URL returns null rather than the default icon.
        Bitmap icon = null;
        // imgurl为空 -- return null
        if (!TextUtils.isEmpty(url)) {

            // url -- imagename
            String imageName = url.substring(url.lastIndexOf("/") + 1, url.length()) + ".png";

            // partpath
            String partPath;
            // sd卡状态：是否存在
            if (StorageUtils.isSdcardMounted()) {
                // This path must match the directory saveBitmap writes to, or a downloaded icon
                // would not be found on later loads.
                partPath = StorageUtils.getSdcardPath() + File.separator + "KingMaster" + File.separator + "toolsPic" + File.separator + imageName;
            } else {
                partPath =  KApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "toolsPic" + File.separator + imageName;
            }

            // image不存在 -- 获取后 -- savebitmap
            if (!new File(partPath).exists()) {
                try {
                    // Any download or decode failure is swallowed and leaves no file, so
                    // decodeScaled below falls back to the default icon.
                    InputStream input = new URL(url).openConnection().getInputStream();
                    Bitmap onlineBitmap = BitmapFactory.decodeStream(input);
                    if (input != null) {
                        input.close();
                    }
                    //savebitmap
                    if (onlineBitmap != null) {
                        // A response that fails to decode is not written, so the download is tried
                        // again on the next load.
                        saveBitmap(onlineBitmap, imageName);
                    }
                } catch (Exception e) {
                }
            }

            // 从本地文件读取缩放后的图片
            Bitmap imageBitMap = decodeScaled(partPath, 72, 72);
            // fail--return defaultIcon
            if (null == imageBitMap) {
                Drawable imgDefaultToolIcon = AppContext.get().getDrawable(R.drawable.icon_default_tool);
                // The default icon is unwrapped as a BitmapDrawable so that a Bitmap can be
                // returned, like the decoded icons.
                imageBitMap = ((BitmapDrawable) imgDefaultToolIcon).getBitmap();
            }
            icon = imageBitMap;
        }
        return icon;
    }

    public void setBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public int getCacheSize(Bitmap bitmap) {
        // Every bitmap counts as a fixed 5184 for the cache, whatever its real size.
        return 5184;
    }


    /**
     * Writes the bitmap as PNG at quality 100 into the same folder loadIcon reads from, creating
     * the folder and file first; any failure is ignored and the icon is simply not saved.
     */
    private void saveBitmap(Bitmap bitmap, String imageName) {
        try {
            File file, dirFile;
            if (StorageUtils.isSdcardMounted()) {
                StringBuilder dirPath = new StringBuilder();
                dirPath.append(StorageUtils.getSdcardPath()).append(File.separator).append("KingMaster/toolsPic");
                dirFile = new File(dirPath.toString());
                file = new File(dirFile + File.separator + imageName);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
            } else {
                dirFile = new File(KApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "toolsPic");
                file = new File(dirFile + File.separator + imageName);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // Closed in finally so the file handle is released even if compression throws.
                out.close();
            }
            return;
        } catch (Throwable e) {
        }
    }

    /**
     * Decodes the file scaled toward width x height; if either is 0, it decodes at full
     * size. Returns null when the file cannot be opened.
     */
    private Bitmap decodeScaled(String path, int width, int height) {
        // Stays 1 (full size) unless the image is larger than the target in either dimension.
        int sampleSize = 1;
        FileInputStream input = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTempStorage = new byte[16384];
        options.inInputShareable = true;
        options.inPurgeable = true;

        try {

            input = new FileInputStream(path);

            if ((height != 0) && (width != 0)) {
                options.inJustDecodeBounds = true;
                // The first pass only fills outWidth and outHeight, without decoding pixels.
                BitmapFactory.decodeFileDescriptor(input.getFD(), null, options);

                options.inJustDecodeBounds = false;
                if ((options.outWidth > width) || (options.outHeight > height)) {

                    int oriWidth = options.outWidth;
                    int oriHeight = options.outHeight;

                    int heightRatio = Math.round((float) oriHeight / height);
                    int widthRatio = Math.round((float) oriWidth / width);
                    // Starts from the smaller of the two rounded ratios; e.g. 200x100 toward 72x72
                    // gives a width ratio of 3 and a height ratio of 1, so 1.
                    sampleSize = heightRatio >= widthRatio ? widthRatio : heightRatio;
                    float sourceArea = oriWidth * oriHeight;
                    float maxArea = width * height * 2;
                    // The sample size then grows until the decoded area is at most twice the
                    // target area, 10368 pixels here. Continuing the example, 20000 pixels at size
                    // 1 is too many and size 2 gives 5000, so 2 is used. A 288x288 image starts at
                    // 4 and stays there, since 82944/16 is 5184.
                    while (sourceArea / (sampleSize * sampleSize) > maxArea) {
                        sampleSize++;
                    }
                }
                options.inSampleSize = sampleSize;
            }
            return BitmapFactory.decodeFileDescriptor(input.getFD(), null, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
