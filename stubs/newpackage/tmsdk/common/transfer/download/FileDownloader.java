// Stand-in for the TMS SDK's file downloader (not served by any registry): a plain HTTP GET of the
// url into the save directory.
package newpackage.tmsdk.common.transfer.download;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import newpackage.tmsdk.common.codec.HttpRequester;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

/**
 * Returns 0 when the file is saved, -1 when the server can't be read and -2 when the file can't
 * be written; the listener gets the outcome in a Bundle either way.
 */
public class FileDownloader extends HttpRequester {
    private String saveDir;
    private String fileName;

    /** The context is not needed to download. */
    public FileDownloader(Context context) {
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int download(Object tag, String url, boolean resume, Object extra) {
        int errCode = 0;
        String errorMsg = null;
        int downSize = 0;
        int total = 0;
        File target = new File(saveDir, fileName);
        File part = new File(saveDir, fileName + ".part");
        InputStream in = null;
        try {
            HttpResponse response = createClient().execute(new HttpGet(url));
            HttpEntity entity = response.getEntity();
            if (response.getStatusLine().getStatusCode() != 200 || entity == null) {
                errCode = -1;
                errorMsg = String.valueOf(response.getStatusLine());
            } else {
                total = (int) entity.getContentLength();
                in = entity.getContent();
                OutputStream out = null;
                try {
                    out = new FileOutputStream(part);
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        downSize += read;
                    }
                } catch (IOException e) {
                    errCode = -2;
                    errorMsg = e.getMessage();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
                if (errCode == 0 && !part.renameTo(target)) {
                    errCode = -2;
                    errorMsg = "rename failed";
                }
            }
        } catch (IOException e) {
            errCode = errCode == 0 ? -1 : errCode;
            errorMsg = e.getMessage();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            part.delete();
        }
        Bundle result = new Bundle();
        result.putInt("key_errcode", errCode);
        result.putString("key_errorMsg", errorMsg);
        result.putInt("key_downSize", downSize);
        result.putInt("key_total", total);
        result.putInt("key_sdcardstatus", 0);
        result.putByte("key_downType", (byte) 0);
        notifyListener(errCode == 0 ? 1 : 2, result);
        return errCode;
    }
}
