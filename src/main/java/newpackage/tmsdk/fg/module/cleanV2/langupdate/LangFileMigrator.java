/*
 * Moves one language file within a directory by copying it byte for byte and deleting the source
 * once the copy is forced to storage. It returns whether the copy completed; the delete result is
 * not checked.
 */
package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LangFileMigrator {
    private String langDirPath = null;

    // copies 40509.ylan to 40509.hlan and deletes the source afterwards
    public boolean migrateLangFile() {
        InputStream fileInputStream = null;
        File source = new File(this.langDirPath + File.separator + "40509.ylan");
        File target = new File(this.langDirPath + File.separator + "40509.hlan");
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(source);
            fileOutputStream = new FileOutputStream(target);
            // Copies in 1 KB chunks; read returns -1 at end of file, which ends the loop.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // force(true) writes data and metadata to the device before the source is removed.
            fileOutputStream.getChannel().force(true);
            fileOutputStream.flush();
            source.delete();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
