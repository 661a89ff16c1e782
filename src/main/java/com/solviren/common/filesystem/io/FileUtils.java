/*
 * Static helpers that move bytes between files, packaged raw resources, assets and byte arrays, in
 * plain, gzip-decompressing or XOR-transforming forms, plus recursive deletion and CRC32 or MD5
 * checksums. Almost every transfer goes through copyStream, which reads 1024-byte chunks into the
 * output until end of stream. The file-writing variants then force the file channel to the device,
 * and their finally blocks close every stream quietly. Resource and asset readers depend on
 * ResourceUtils.getResources() being usable when they run. Methods marked @SneakyThrows pass
 * IOExceptions on unchecked, while readFileBytes, writeFileBytes, deleteFile, crc32File and
 * md5File catch them and return a fallback value.
 */
package com.solviren.common.filesystem.io;

import com.solviren.common.utils.IoUtils;
import com.solviren.common.utils.res.ResourceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

import lombok.SneakyThrows;

public final class FileUtils
{

    /** Deletes the file, or the directory with all it holds. */
    public static boolean delete(String path)
    {
        File file = new File(path);
        // A path that does not exist is not a directory, so it goes to deleteFile, where
        // File.delete returns false.
        return file.isDirectory() ? deleteDirectory(path) : deleteFile(path);
    }

    /**
     * Delegates straight to delete, so the same directory and file rules apply.
     */
    public static boolean deletePath(String path)
    {
        return delete(path);
    }

    /**
     * Yields null when the file does not exist and an empty array when reading fails, as
     * readFileBytes does.
     */
    public static byte[] readBytes(String path)
    {
        return readFileBytes(path);
    }

    /**
     * Unlike readBytes, a failure to open or read the asset escapes as an unchecked IOException
     * from readAssetBytes.
     */
    public static byte[] readAsset(String assetName)
    {
        return readAssetBytes(assetName);
    }

    /**
     * Yields an empty string when the file cannot be read, because md5File catches the error.
     */
    public static String getFileMd5(File file)
    {
        return md5File(file);
    }

    /** Copies src to dest; an existing dest is replaced only with overwrite set. */
    @SneakyThrows
    public static boolean copyFile(File src, File dest, boolean overwrite)
    {
        // A false result only means this check failed; errors during the copy itself propagate
        // unchecked through @SneakyThrows.
        if (!src.isFile() || (dest.exists() && !overwrite))
            return false;
        InputStream ins = null;
        FileOutputStream fos = null;
        try
        {
            ins = new FileInputStream(src);
            // Opening the output truncates an existing dest before any byte is copied.
            fos = new FileOutputStream(dest);
            copyStream(ins, fos);
            return true;
        } finally
        {
            IoUtils.closeQuietly(ins);
            IoUtils.closeQuietly(fos);
        }
    }

    @SneakyThrows
    public static final void copyStream(InputStream in, OutputStream out)
    {
        byte byteCache[];
        int count;
        // With either stream null nothing is copied and no exception is raised; the caller still
        // owns, flushes and closes both streams.
        if(in != null && out != null)
        {
            byteCache = new byte[1024];
            // The loop ends only on -1; a read of 0 bytes writes nothing and tries again.
            while((count = in.read(byteCache)) >= 0) 
                out.write(byteCache, 0, count);
        }
    }

    public static byte[] readFileBytes(String path)
    {
        byte bytes[] = null;
        File file = new File(path);
        // A missing file yields null, while any read error below yields an empty array, so callers
        // can tell the two apart.
        if(file.exists())
        {
            InputStream in = null;
            ByteArrayOutputStream bos = null;

            try
            {
                in = new FileInputStream(path);
                // available() only sizes the first buffer; the ByteArrayOutputStream grows as the
                // copy needs.
                bos = new ByteArrayOutputStream(in.available());
                copyStream(in, bos);
                bytes = bos.toByteArray();
                if(bytes == null)
                    bytes = "".getBytes();
                return bytes;
            }
            catch(Throwable e)
            {
                // Also reached when copyStream rethrows an IOException through @SneakyThrows.
                return "".getBytes();
            }
            finally
            {
                IoUtils.closeQuietly(in);
                IoUtils.closeQuietly(bos);
            }
        }
        return bytes;
    }

    public static void writeFileBytes(byte data[], String path)
    {
        FileOutputStream fos = null;
        try
        {
            // Append is false, so existing content is replaced; any failure to open or write is
            // caught below and the method returns normally either way.
            fos = new FileOutputStream(path, false);
            fos.write(data);
            return;
        }
        catch (Throwable e) {}
        finally
        {
            IoUtils.closeQuietly(fos);
        }
    }

    @SneakyThrows
    public static void copyRawResource(int ResId, File fileDest)
    {
        InputStream ins;
        ins = null;
        FileOutputStream fos;
        fos = null;
        try
        {
            ins = ResourceUtils.getResources().openRawResource(ResId);
            if(ins == null)
                return;
            fos = new FileOutputStream(fileDest);
            copyStream(ins, fos);
            // force(true) pushes content and metadata to the storage device before the stream is
            // closed.
            fos.getChannel().force(true);
            fos.flush();
        }
        finally
        {
            IoUtils.closeQuietly(ins);
            IoUtils.closeQuietly(fos);
        }
    }

    @SneakyThrows
    public static void gunzipRawResource(int ResId, File fileDest)
    {
        InputStream ins;
        GZIPInputStream gis;
        FileOutputStream fos;
        ins = null;
        gis = null;
        fos = null;
        try
        {
            ins = ResourceUtils.getResources().openRawResource(ResId);
            if(ins == null)
                return;
            fos = new FileOutputStream(fileDest);
            // The GZIPInputStream constructor reads the gzip header at once, so a resource that is
            // not gzip fails here after fileDest has already been created or truncated.
            gis = new GZIPInputStream(ins);
            copyStream(gis, fos);
            fos.getChannel().force(true);
            fos.flush();
        }
        finally
        {
            // The gzip wrapper is closed before the stream it wraps.
            IoUtils.closeQuietly(gis);
            IoUtils.closeQuietly(ins);
            IoUtils.closeQuietly(fos);
        }
    }

    @SneakyThrows
    static byte[] readAssetBytes(String assetName)
    {
        byte bytes[];
        InputStream ins;
        ByteArrayOutputStream bos;
        ins = null;
        bos = null;
        try
        {
            ins = ResourceUtils.getResources().getAssets().open(assetName, 1);
            bos = new ByteArrayOutputStream(ins.available());
            copyStream(ins, bos);
            bytes = bos.toByteArray();
            if(bytes == null)
                return "".getBytes();
            return bytes;
        }
        finally
        {
            IoUtils.closeQuietly(ins);
            IoUtils.closeQuietly(bos);
        }
    }

    @SneakyThrows
    static void copyAssetToFile(String assetName, File fileDest)
    {
        InputStream ins;
        FileOutputStream fos;
        ins = null;
        fos = null;
        try
        {
            // There is no null check here; a missing asset surfaces as an unchecked exception and
            // fileDest is never opened.
            ins = ResourceUtils.getResources().getAssets().open(assetName, 1);
            fos = new FileOutputStream(fileDest);
            copyStream(ins, fos);
            fos.getChannel().force(true);
            fos.flush();
        }
        finally
        {
            IoUtils.closeQuietly(ins);
            IoUtils.closeQuietly(fos);
        }
    }

    @SneakyThrows
    static void gunzipAssetToFile(String assetName, File fileDest)
    {
        InputStream ins;
        GZIPInputStream gis;
        FileOutputStream fos;
        ins = null;
        gis = null;
        fos = null;
        try
        {
            ins = ResourceUtils.getResources().getAssets().open(assetName, 1);
            fos = new FileOutputStream(fileDest);
            gis = new GZIPInputStream(ins);
            copyStream(gis, fos);
            fos.getChannel().force(true);
            fos.flush();
        }
        finally
        {
            IoUtils.closeQuietly(gis);
            IoUtils.closeQuietly(ins);
            IoUtils.closeQuietly(fos);
        }
    }

    // Copies an asset to a file, XOR-ing every byte with 0xcd.
    @SneakyThrows
    static void decryptAssetToFile(String assetName, String outPath)
    {
        InputStream ins;
        FileOutputStream fos;
        ins = null;
        fos = null;
        try
        {
            ins = ResourceUtils.getResources().getAssets().open(assetName, 1);
            // The output is created or truncated before the first byte is read.
            fos = new FileOutputStream(outPath);
            byte data[] = new byte[1024];
            do
            {
                int count;
                if((count = ins.read(data)) < 0)
                    break;
                // Only the count bytes just read are transformed and written. XOR is its own inverse,
                // so the same loop both encodes and decodes.
                for(int i = 0; i < count; i++)
                    data[i] = (byte)(data[i] ^ 0xcd);

                fos.write(data, 0, count);
            } while(true);
            fos.getChannel().force(true);
            fos.flush();
        }
        finally
        {
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(ins);
        }
    }

    static void gunzipFile(String inputPath, File outputFile) {
        gunzipFileWithOverwrite(inputPath, outputFile, true);
    }

    @SneakyThrows
    public static void gunzipFileWithOverwrite(String inputPath, File outputFile, boolean overwrite)
    {

        FileInputStream fis;
        FileOutputStream fos;
        GZIPInputStream gis;
        fis = null;
        fos = null;
        gis = null;
        // A null target does nothing; an existing target is deleted when overwrite is set and
        // otherwise left as it is.
        if(outputFile == null)
            return;
        if(outputFile.exists())
            if(overwrite)
                outputFile.delete();
            else
                return;

        try
        {
            // Missing parent directories are created before the empty output file.
            outputFile.getParentFile().mkdirs();
            outputFile.createNewFile();
            fis = new FileInputStream(inputPath);
            fos = new FileOutputStream(outputFile);
            gis = new GZIPInputStream(fis);
            copyStream(gis, fos);
            fos.getChannel().force(true);
            fos.flush();
        }
        finally
        {
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(gis);
            IoUtils.closeQuietly(fis);
        }
    }

    // Reads a gzip asset; when isNewKey is set, a header and the payload it announces are skipped first.
    @SneakyThrows
    static byte[] readGzipAsset(String assetName, boolean isNewKey)
    {
        InputStream ins;
        GZIPInputStream gis;
        ByteArrayOutputStream bos;
        byte bytes[];

        ins = null;
        gis = null;
        bos = null;

        try
        {
            ins = ResourceUtils.getResources().getAssets().open(assetName, 1);
            if(isNewKey)
            {
                byte b[] = new byte[16];
                ins.read(b);
                // The 16 header bytes go to readPayloadLength, and -1 aborts with an IOException
                // that surfaces unchecked.
                int payloadLen = readPayloadLength(b);
                if(payloadLen == -1)
                    throw new IOException();
                // The length counts 4-byte units, so a value of 10 skips 40 bytes and the gzip
                // stream begins right after them.
                ins.skip(payloadLen << 2);
            }
            // Called after the skip, so available() estimates only the compressed remainder.
            bos = new ByteArrayOutputStream(ins.available());
            gis = new GZIPInputStream(ins);
            copyStream(gis, bos);
            bytes = bos.toByteArray();

            if(bytes == null) {
                return "".getBytes();
            }
            return bytes;
        }
        finally
        {
            IoUtils.closeQuietly(gis);
            IoUtils.closeQuietly(ins);
            IoUtils.closeQuietly(bos);
        }
    }

    // Parses a 16-byte header as four little-endian ints; returns the fourth one when the
    // first two match the expected magic values, otherwise -1.
    static int readPayloadLength(byte bData[])
    {
        int nLen;
        nLen = -1;

        // Shorter arrays yield -1; only the first 16 bytes are ever read.
        if(bData.length < 16)
            return nLen;
        int cCnt = 16;
        int keyData[] = new int[cCnt >>> 2];
        for(int i = 0; i < cCnt; i++)
        {
            // Byte i lands in int i/4, shifted left by 8 times i%4, so bytes 01 02 03 04 at
            // positions 4 to 7 give keyData[1] = 0x04030201; the 0xff mask stops a negative byte
            // from setting the upper bits.
            keyData[i >>> 2] |= (bData[i] & 0xff) << ((i & 3) << 3);
        }

        int key0 = keyData[0];
        int key1 = keyData[1];
        int key3 = keyData[3];

        // keyData[2] is never checked, and a negative fourth value gives -1 like a header
        // mismatch.
        if(key0 == (268573306) && key1 == 175 && key3 >= 0)
            nLen = key3;
        return nLen;
    }
    static boolean deleteDirectory(String strPath)
    {
        boolean bDeleteAll;
        String retStr;
        File dirFile;
        if(!strPath.endsWith(File.separator))
            retStr = strPath + File.separator;
        else
            retStr = strPath;
        dirFile = new File(retStr);
        // A missing path or a plain file yields false without deleting anything.
        if(!dirFile.exists())
            return false;
        if(!dirFile.isDirectory())
            return false;
        bDeleteAll = true;
        // listFiles returns null when the directory cannot be listed; the loop is then skipped and
        // only the directory's own delete is attempted.
        File files[] = dirFile.listFiles();
        if(files != null)
        {
            int len = files.length;
            int i = 0;
            do
            {
                if(i >= len)
                    break;
                File file = files[i];
                // Directories and other non-file entries recurse; the first failure stops the
                // loop, so later entries remain and earlier ones stay deleted.
                if(file.isFile())
                {
                    bDeleteAll = deleteFile(file.getAbsolutePath());
                    if(!bDeleteAll)
                        break;
                } else
                {
                    bDeleteAll = deleteDirectory(file.getAbsolutePath());
                    if(!bDeleteAll)
                        break;
                }
                i++;
            } while(true);
        }
        // The directory can only be removed once it is empty, so its own delete comes after all
        // children.
        if(bDeleteAll)
            return dirFile.delete();
        else
            return false;
    }

    static boolean deleteFile(String strPath){
        boolean bDeleted;

        bDeleted = false;

        try
        {
            File file = new File(strPath);
            // File.delete returns false for a missing file or a non-empty directory; the catch
            // maps any exception to false.
            bDeleted = file.delete();
        }
        catch (Exception exception) { }

        return bDeleted;
    }

    static long crc32File(File file)
    {
        // Stays 0 when opening or reading fails.
        long lCrc = 0L;

        InputStream ins = null;
        try
        {
            CRC32 crc32 = new CRC32();
            ins = new FileInputStream(file);

            byte buf[] = new byte[8192];
            // Only the b bytes read in this pass enter the checksum.
            for(int b = 0; (b = ins.read(buf)) != -1;) {
                crc32.update(buf, 0, b);
            }
            lCrc = crc32.getValue();
        }
        catch (Exception exception)
        {
        }
        finally
        {
            IoUtils.closeQuietly(ins);
        }
        return lCrc;
    }

    static String md5File(File file)
    {
        // Stays empty if the file cannot be read or the MD5 algorithm is unavailable.
        String strMd5 = "";
        InputStream ins = null;
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            ins = new FileInputStream(file);
            byte buf[] = new byte[8192];
            for(int b = 0; (b = ins.read(buf)) != -1;) {
                md.update(buf, 0, b);
            }
            byte md5[] = md.digest();
            // The 16-byte digest becomes 32 lowercase hex characters.
            strMd5 = toHexString(md5);
        }
        catch (Exception exception)
        {

        }
        finally
        {
            IoUtils.closeQuietly(ins);
        }
        return strMd5;
    }
    static String toHexString(byte byteData[])
    {
        String strRet = "";
        String hexcode = "0123456789abcdef";
        if(byteData == null)
            return strRet;
        StringBuilder sb = new StringBuilder(2 * byteData.length);
        for(int i = 0; i < byteData.length; i++)
        {
            byte data = byteData[i];
            // The shift happens before the mask, so a sign-extended byte still gives a 0 to 15
            // index: 0xa7 is -89, -89 >> 4 is -6, and -6 & 0xf is 10, which gives 'a'; 0xa7 & 0xf
            // is 7, so the pair is "a7".
            sb.append(hexcode.charAt(0xf & data >> 4)).append(hexcode.charAt(data & 0xf));
        }

        strRet = sb.toString();
        return strRet;
    }
}
