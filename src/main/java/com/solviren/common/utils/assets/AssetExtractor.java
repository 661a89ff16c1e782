package com.solviren.common.utils.assets;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Copies an asset of the app to a file, once: an existing file is kept.
 */
public final class AssetExtractor {
    private AssetExtractor() {
    }

    /** True when the file is in place (copied now or before). */
    public static boolean extract(ExtractRequest request) {
        File dest = new File(request.destPath);
        if (dest.exists())
            return true;
        InputStream in = null;
        FileOutputStream out = null;
        File tmp = new File(request.destPath + ".tmp");
        try {
            File parent = dest.getParentFile();
            if (parent != null)
                parent.mkdirs();
            in = KApplication.getAppContext().getAssets().open(request.assetName);
            out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            out.close();
            out = null;
            if (!tmp.renameTo(dest))
                return false;
            if (request.mode != null) {
                int mode = Integer.parseInt(request.mode, 8);
                dest.setReadable((mode & 0444) != 0, (mode & 044) == 0);
                dest.setWritable((mode & 0222) != 0, (mode & 022) == 0);
                dest.setExecutable((mode & 0111) != 0, (mode & 011) == 0);
            }
            return true;
        } catch (Throwable e) {
            tmp.delete();
            return false;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
