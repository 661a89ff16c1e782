/*
 * Maps a picture URL to a local .png path and decodes such files into bitmaps scaled down toward a
 * requested size. The file name is the URL's last path segment plus ".png". The file goes under
 * the external storage app folder when the card is mounted, and under the app's internal files
 * folder otherwise. SplashManager uses getPicPath both to download and to read pictures, so both
 * calls must see the same mount state to agree on a file.
 */
package com.solviren.masterlib.shark.conch.resource.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.io.StorageUtils;
import com.solviren.common.framework.app.AppContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 通知图图片工具类
 */
public class NotifyPicUtils
{
    /*
     * 图片存放目录:
     * SD卡已挂载-->SD卡路径/包名/notifyPic/(从Url截取出来的文件名).png
     * 未挂载-->应用files目录/notifyPic/(从Url截取出来的文件名).png
     */

    private static final String notifyPicDir = KApplication.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "notifyPic";

    /**
     * 根据图片的Url返回存储的绝对路径
     * 
     * @return 图片的存储路径
     */
    public static String getPicPath(String url)
    {
        // Keeps everything after the last "/" and appends ".png", so "img/pic.jpg" becomes
        // "pic.jpg.png". A URL with no "/" is used whole, and a null URL throws
        // NullPointerException.
        String picName = url.substring(url.lastIndexOf("/") + 1, url.length()) + ".png";
        String picPath;
        if (StorageUtils.isSdcardMounted())
        {
            picPath = getDefaultPicDir() + File.separator + picName;
        }
        else
        {
            picPath = notifyPicDir + File.separator + picName;
        }
        return picPath;
    }

    /**
     * Returns the same file name that getPicPath builds, without a directory.
     */
    public static String getPicFileName(String url)
    {
        String picName = url.substring(url.lastIndexOf("/") + 1, url.length()) + ".png";
        return picName;

    }

    /**
     * Always returns the external storage folder, whatever the mount state, unlike getPicPath.
     */
    public static String getPicDir()
    {
        return getDefaultPicDir();
    }

    /**
     * 文件的默认存储目录: SD卡路径/包名/notifyPic
     */
    private static String getDefaultPicDir()
    {
        return StorageUtils.getSdcardPath() + File.separator + AppContextHolder.getPackageName() + File.separator + "notifyPic";
    }

    /**
     * 将一个图片文件根据给定的宽高限制解码成位图，支持采样
     * 
     * @param file
     *            图片文件路径
     * @param reqWidth
     *            有效的宽度限制
     * @param reqHeight
     *            有效的高度限制
     */
    public static Bitmap decodeSampledBitmap(String file, int reqWidth, int reqHeight)
    {
        FileInputStream fileInputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inTempStorage = new byte[16 * 1024];
        options.inInputShareable = true;
        options.inPurgeable = true;

        try
        {
            fileInputStream = new FileInputStream(file);
            // attempt to resize it using sampling
            if (reqHeight != 0 && reqWidth != 0)
            {
                // The first pass only reads the image dimensions into outWidth and outHeight,
                // without allocating pixels. Clearing the flag afterwards makes the second decode
                // produce a real bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(fileInputStream.getFD(), null, options);
                options.inJustDecodeBounds = false;

                // Calculate inSampleSize
                int inSampleSize = 1;
                // Images already within both limits keep a sample size of 1 and decode at full
                // size.
                if (options.outWidth > reqWidth || options.outHeight > reqHeight)
                {
                    // Calculate ratios of height and width to requested height and
                    // width
                    final int outWidth = options.outWidth;
                    final int outHeight = options.outHeight;
                    final int heightRatio = Math.round((float) outHeight / (float) reqHeight);
                    final int widthRatio = Math.round((float) outWidth / (float) reqWidth);
                    // Starts from the smaller rounded ratio. For a 4000x3000 image and a 1000x1000
                    // request, the ratios are 3 and 4, so the sample size starts at 3.
                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                    // Choose the smallest ratio as inSampleSize value, this will
                    // guarantee
                    // a final image with both dimensions larger than or equal to the
                    // requested height and width.
                    final float totalPixels = outWidth * outHeight;
                    // Anything more than 2x the requested pixels we'll sample down further
                    final float totalReqPixelsCap = reqWidth * reqHeight * 2;
                    // Raises the sample size until the decoded pixel count is at most twice the
                    // requested area. A 4000x1000 image with a 1000x1000 request starts at 1,
                    // where 4,000,000 pixels exceed 2,000,000, and stops at 2 with 1,000,000
                    // pixels.
                    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
                    {
                        inSampleSize++;
                    }
                }
                options.inSampleSize = inSampleSize;
            }

            // When either limit is 0, sampling is skipped and the file decodes at full size.
            Bitmap bitMap = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD(), null, options);
            return bitMap;
        }
        catch (IOException ioex)
        {
            // A missing or unreadable file yields null, since FileNotFoundException is an
            // IOException.
            return null;
        }
        finally
        {
            if (fileInputStream != null)
            {
                try
                {
                    fileInputStream.close();
                }
                catch (IOException e)
                {
                    // do nothing
                }
            }
        }
    }

}
