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

/**
 * Loads tool icons from URLs. Each image is cached as a PNG file on storage, and a small copy is
 * decoded from that file.
 */
class ToolIconLoader extends AsyncImageLoader {
    final ToolboxPage page;

    ToolIconLoader(ToolboxPage paramToolboxPage, int paramInt, boolean paramBoolean) {
        super(paramInt, paramBoolean);
        this.page = paramToolboxPage;
    }

    @Override
    public Object loadValue(Object paramObject) {
        // Expects a String URL; any other type throws ClassCastException.
        return loadIcon((String) paramObject);
    }

    @Override
    public void bindValue(View paramView, Object paramObject) {
        setBitmap((ImageView) paramView, (Bitmap) paramObject);
    }

    @Override
    public int sizeOf(Object paramObject) {
        // Every bitmap counts as 5184 in the cache, which is 72 x 72, whatever its real size.
        return getCacheSize((Bitmap) paramObject);
    }

    /**
     * 各个工具的ICON--load
     *
     * @param  paramString
     * @return            bitmap
     */
    public Bitmap loadIcon(String paramString) {
        Bitmap localObject = null;
        // imgurl为空 -- return null
        if (!TextUtils.isEmpty(paramString)) {

            // url -- imagename
            String imageName = paramString.substring(paramString.lastIndexOf("/") + 1, paramString.length()) + ".png";

            // partpath
            String partPath;
            // sd卡状态：是否存在
            if (StorageUtils.isSdcardMounted()) {
                partPath = StorageUtils.getSdcardPath() + File.separator + "KingMaster" + File.separator + "toolsPic" + File.separator + imageName;
            } else {
                partPath =  KApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "toolsPic" + File.separator + imageName;
            }

            // image不存在 -- 获取后 -- savebitmap
            if (!new File(partPath).exists()) {
                try {
                    // Any download, decode or save failure is swallowed, and the decode below then
                    // falls back to the default icon.
                    InputStream localInputStream = new URL(paramString).openConnection().getInputStream();
                    Bitmap onlineBitmap = BitmapFactory.decodeStream(localInputStream);
                    if (localInputStream != null) {
                        localInputStream.close();
                    }
                    //savebitmap
                    if (onlineBitmap != null) {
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
                // The cast assumes the default drawable is a BitmapDrawable.
                imageBitMap = ((BitmapDrawable) imgDefaultToolIcon).getBitmap();
            }
            localObject = imageBitMap;
        }
        return localObject;
    }

    public void setBitmap(ImageView paramImageView, Bitmap paramBitmap) {
        paramImageView.setImageBitmap(paramBitmap);
    }

    public int getCacheSize(Bitmap paramBitmap) {
        return 5184;
    }


    /**
     * Creates the folder and file if they are missing, then writes a PNG. The quality of 100 has
     * no effect for lossless PNG. Any failure, including a null bitmap, is dropped silently.
     */
    private void saveBitmap(Bitmap paramBitmap, String imageName) {
        try {
            File localFile, dirFile;
            if (StorageUtils.isSdcardMounted()) {
                StringBuilder dirPath = new StringBuilder();
                // The literal uses '/', which on Android matches the File.separator path built in
                // loadIcon.
                dirPath.append(StorageUtils.getSdcardPath()).append(File.separator).append("KingMaster/toolsPic");
                dirFile = new File(dirPath.toString());
                localFile = new File(dirFile + File.separator + imageName);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                if (!localFile.exists()) {
                    localFile.createNewFile();
                }
            } else {
                dirFile = new File(KApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "toolsPic");
                localFile = new File(dirFile + File.separator + imageName);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                if (!localFile.exists()) {
                    localFile.createNewFile();
                }
            }
            BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(new FileOutputStream(localFile));
            try {
                paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, localBufferedOutputStream);
                localBufferedOutputStream.flush();
            } finally {
                localBufferedOutputStream.close();
            }
            return;
        } catch (Throwable localThrowable) {
        }
    }

    /**
     * Decodes the file scaled toward paramInt1 x paramInt2; if either is 0, it decodes at full
     * size. Returns null when the file cannot be opened.
     */
    private Bitmap decodeScaled(String paramString, int paramInt1, int paramInt2) {
        int sampleSize = 1;
        FileInputStream localFileInputStream = null;
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inTempStorage = new byte[16384];
        localOptions.inInputShareable = true;
        localOptions.inPurgeable = true;

        try {

            localFileInputStream = new FileInputStream(paramString);

            if ((paramInt2 != 0) && (paramInt1 != 0)) {
                // The first pass reads only the image dimensions.
                localOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(localFileInputStream.getFD(), null, localOptions);

                localOptions.inJustDecodeBounds = false;
                if ((localOptions.outWidth > paramInt1) || (localOptions.outHeight > paramInt2)) {

                    int oriWidth = localOptions.outWidth;
                    int oriHeight = localOptions.outHeight;

                    int heightRatio = Math.round((float) oriHeight / paramInt2);
                    int widthRatio = Math.round((float) oriWidth / paramInt1);
                    // Takes the smaller ratio, then raises it until the sampled area is at most
                    // twice the target area. Example: 300 x 200 into 72 x 72 gives ratios 4 and 3,
                    // so it starts at 3. Then 60000 / 9 = 6667, which is not above 10368, so 3
                    // stays. A zero ratio from a thin image is raised to 1 by the loop, because
                    // area / 0 is infinite.
                    sampleSize = heightRatio >= widthRatio ? widthRatio : heightRatio;
                    float sourceArea = oriWidth * oriHeight;
                    float maxArea = paramInt1 * paramInt2 * 2;
                    while (sourceArea / (sampleSize * sampleSize) > maxArea) {
                        sampleSize++;
                    }
                }
                localOptions.inSampleSize = sampleSize;
            }
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(localFileInputStream.getFD(), null, localOptions);
            return bitmap;
        } catch (IOException localbitmap) {
            return null;
        } finally {
            if (localFileInputStream != null) {
                try {
                    localFileInputStream.close();
                } catch (IOException localIOException2) {
                }
            }
        }
    }
}
