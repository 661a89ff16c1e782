/*
 * Moves crash records between the system dropbox, the app's private files and memory. saveTombs
 * writes a list of exceptions under km_tomb/tombs, and loadTombs reads them back once, deleting
 * each file it reads, so the pair acts as a one-shot handoff. fetchTombFile uses a root shell to
 * copy one dropbox entry into a single temp file under km_tomb. readTombHead and
 * readSystemServerTrace then read such a copy, unpacking it first when its name ends in .gz.
 */
package com.solviren.kingmaster.toolbox.tomb.crash;

import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.io.FileUtils;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.utils.compress.GzipUtils;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.VTCmdResult;
import com.solviren.kingmaster.toolbox.tomb.exception.BaseException;
import com.solviren.kingmaster.toolbox.tomb.store.TombRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TombFiles
{
    private static final String catCommand = "cat ";
    private static final String chmodFormat;
    private static final String tombRootDir;
    private static final String tombsDir;

    static 
    {
        chmodFormat = "chmod %s ";
        // Computed once when the class loads, so the application context must already be available
        // at that point.
        tombRootDir = KApplication.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "km_tomb";
        tombsDir = tombRootDir + File.separator + "tombs";
    }
    
    // Replaces the stored tombs with the given list, one file per exception.
    public static void saveTombs(List<BaseException> exceptions)
    {
        File tombDir = new File(tombsDir);
        // Deleting first means the directory holds only this call's entries; an empty list leaves
        // an empty directory.
        if (tombDir.exists()) {
           FileUtils.delete(tombDir.getAbsolutePath());
        }
        // mkdirs returns false when the directory still exists or cannot be created, and then
        // nothing is written.
        if (tombDir.mkdirs()) {
            for (int index = 0; index < exceptions.size(); index++)
            {
                BaseException tombException = exceptions.get(index);
                if (tombException != null)
                {
                    // Each file is named by its list index, and null entries are skipped, so [e0,
                    // null, e2] produces files 0 and 2.
                    String dirName = tombsDir + File.separator + index;
                    FileStorage.forPath(dirName).write(tombException);
                }
            }
        }
    }
    
    // Reads the stored tombs and deletes their files.
    public static List<BaseException> loadTombs()
    {
        List<BaseException> exceptionList = new ArrayList<BaseException>();
        File dir = new File(tombsDir);
        if (dir.exists())
        {
            // listFiles returns null on an I/O error and gives no guaranteed order, so the loaded
            // order need not follow the saved indexes.
            File[] dirFiles = dir.listFiles();
            if (dirFiles != null) {
                for (int i = 0; i < dirFiles.length; i++) {
                    try {
                        if (!dirFiles[i].isDirectory())
                        {
                            // If read throws, the catch also skips the delete below, so that file
                            // stays and is read again next time; content of any other type is
                            // dropped, but its file is still deleted.
                            Object content = FileStorage.forPath(dirFiles[i].getAbsolutePath()).read();
                            if ((content instanceof BaseException)) {
                                exceptionList.add((BaseException)content);
                            }
                            dirFiles[i].delete();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        return exceptionList;
    }

    // Copies a dropbox entry into the app's files with root; null when that is not possible.
    public static File fetchTombFile(TombRecord record)
    {
        File tmpTomb = null;
        try {
            RootCommandExecutor executor = RootCommandExecutor.getInstance();
            if (executor.hasRootShell())
            {
                File rootDir = new File(tombRootDir);
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }
                // The temp file keeps the .gz suffix so that the readers below know to decompress
                // it.
                if (record.fullName.endsWith(".gz")) {
                    tmpTomb = new File(rootDir, String.format("tomb_tmp%s", new Object[] { ".gz" }));
                } else {
                    tmpTomb = new File(rootDir, String.format("tomb_tmp%s", new Object[] { ".txt" }));
                }
                try {
                    // There is one fixed temp path per suffix, so each call overwrites the
                    // previous copy; read it before fetching another record.
                    if (tmpTomb.exists()) {
                        tmpTomb.delete();
                    }
                    List<String> cmdList = new ArrayList<String>();
                    // The root shell reads the entry and redirects it into the temp file; both
                    // paths are quoted because the entry name comes from the record.
                    cmdList.add(catCommand + shellQuote("/data/system/dropbox/" + record.fullName) + " > " + shellQuote(tmpTomb.getPath()));
                    // The file is created by the root shell, so it is made world-readable (644)
                    // for the app process to open.
                    cmdList.add(String.format(chmodFormat, new Object[]{"644"}) + " " + shellQuote(tmpTomb.getPath()));

                    List<VTCmdResult> vtCmdResultList = executor.execute(cmdList);
                    boolean result = true;
                    // Any failed command makes the whole fetch return null; an empty result list
                    // leaves result true.
                    for (VTCmdResult cmdResult : vtCmdResultList) {
                        if (!cmdResult.isSuccess()) {
                            result = false;
                            break;
                        }
                    }
                    tmpTomb = result ? tmpTomb : null;
                } catch (Throwable e) {
                    tmpTomb = null;
                }
            }
        } catch (Throwable e) {
            tmpTomb = null;
        }
        return tmpTomb;
    }

    /**
     * Wraps the value in single quotes and turns each embedded ' into '\'' (close the quote, add
     * an escaped quote, reopen), so the shell reads the whole value as one literal word; for
     * example a'b becomes 'a'\''b'.
     */
    private static String shellQuote(String value)
    {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    // Reads up to readSize bytes (at most 10240), unpacking .gz files first.
    public static String readTombHead(File tombFile, int readSize)
    {
        InputStream fis = null;
        String tombContent;

        try {
            if (tombFile.getName().endsWith(".gz"))
            {
                // Every ".gz" is stripped from the path, so .../km_tomb/tomb_tmp.gz unpacks to
                // .../km_tomb/tomb_tmp, and any old output there is deleted first.
                File txtFile = new File(tombFile.getAbsolutePath().replace(".gz", ""));
                if (txtFile.exists()) {
                    txtFile.delete();
                }
                GzipUtils.decompress(tombFile, txtFile, true);
                tombFile = txtFile;
            }

            // A size of 0 or above 10240 becomes 10240; a negative size makes the array allocation
            // throw, which the catch turns into null.
            if (readSize == 0 || readSize > 10240) {
                readSize = 10240;
            }
            fis = new FileInputStream(tombFile);
            byte[] bytes = new byte[readSize];
            int readOffset = 0;
            int readLen = 0;
            // A single read may return fewer bytes than requested, so the loop keeps filling the
            // buffer until it is full or read returns -1. For example, readSize 4096 on a
            // 1000-byte file reads 1000 bytes, then gets -1 and stops.
            while (readLen >=0 && readOffset < readSize)
            {
                readLen = fis.read(bytes, readOffset, readSize - readOffset);
                if (readLen >= 0) {
                    readOffset += readLen;
                }
            }
            // Only the bytes actually read are decoded, using the platform default charset.
            tombContent = new String(bytes, 0, readOffset);
        } catch (Exception e) {
            tombContent = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {

                }
            }
        }

        return tombContent;
    }

    // Extracts the system_server header, the lines up to the backtrace and the backtrace itself.
    public static String readSystemServerTrace(File tombFile)
    {
        FileReader fileReader = null;
        BufferedReader bReader = null;
        String systemServerTrace;
        try {
            if (tombFile.getName().endsWith(".gz")) {
                File txtFile = new File(tombFile.getAbsolutePath().replace(".gz", ""));
                if (txtFile.exists()) {
                    txtFile.delete();
                }
                GzipUtils.decompress(tombFile, txtFile, true);
                tombFile = txtFile;
            }
            StringBuffer traceBuffer = new StringBuffer();
            fileReader = new FileReader(tombFile);
            bReader = new BufferedReader(fileReader);

            String curLine = null;
            int traceLineCount = 0;

            // Phase one skips lines until a ">>> ... <<<" header whose bracketed text contains
            // system_server. If no such line exists, the reader reaches the end and the method
            // returns an empty string.
            Pattern traceNamePattern = Pattern.compile(">>>(.*)<<<");
            while ((curLine = bReader.readLine()) != null)
            {
                Matcher nameMatcher = traceNamePattern.matcher(curLine);
                if ((nameMatcher.find()) && (nameMatcher.group(1).contains("system_server")))
                {
                    traceBuffer.append(curLine + "\n");
                    break;
                }
            }

            // Phase two keeps at most the first ten lines after the header and stops at the
            // "backtrace:" line, which is always kept. For example, fifteen lines before the
            // backtrace keep only the first ten of them.
            while ((curLine = bReader.readLine()) != null)
            {
                if (traceLineCount < 10 && !curLine.startsWith("backtrace:")) {
                    traceBuffer.append(curLine + "\n");
                }
                traceLineCount++;
                if (curLine.startsWith("backtrace:"))
                {
                    traceBuffer.append(curLine + "\n");
                    break;
                }
            }

            // Phase three copies the backtrace frames until the first empty line or the end of the
            // file.
            while (((curLine = bReader.readLine()) != null) && (!TextUtils.isEmpty(curLine))) {
                traceBuffer.append(curLine + "\n");
            }
            systemServerTrace = traceBuffer.toString();
        } catch (Exception e) {
            systemServerTrace = null;
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                }
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (IOException e) { }
        }
        return systemServerTrace;
    }
}
