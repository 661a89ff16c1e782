/*
 * Keeps the coexist list as a file on external storage, encrypted with CipherUtils and then
 * encoded as text with ChannelCodec. saveCoexistList encrypts and encodes the text and hands it to
 * writeFile, which creates missing folders, takes an exclusive file lock, truncates and writes
 * UTF-8 bytes; readCoexistList reads the text back with readFile and reverses both steps. Failures
 * are swallowed: reads give null and failed writes are dropped without notice.
 */
package com.bridera.lockerexternal.coexist;

import android.os.Environment;

import com.bridera.lockercommon.util.ChannelCodec;
import com.bridera.lockercommon.util.CipherUtils;
import com.bridera.lockercommon.util.LockerLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class CoexistFileStore {
	private static final String TAG = CoexistFileStore.class.getSimpleName();
	public final static String tencentDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tencent" + File.separator + "Locker";
	public final static String toprangeDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "toprange" + File.separator + "Locker";
	public final static String syncFile = tencentDir + File.separator + "syncfile";
	public final static String configFile = tencentDir + File.separator + "config.xml";
	/**
	 * TipsManager watches this file's parent folder, toprangeDir, for deletions.
	 */
	public final static String coexistListFile = toprangeDir + File.separator + "coexited_list";

	/**
	 * Returns true at once when the path exists, whether as a file or a folder; otherwise it makes
	 * the parent folders, creates an empty file and returns false if creation fails.
	 */
	private static boolean ensureFile(String fullPath) {
		File file = new File(fullPath);
		if (file.exists()) {
			LockerLog.info(TAG, "exist");
			return true;
		}

		File parent = new File(file.getParent());
		// mkdirs also runs when the parent path is a plain file; it then fails, createNewFile
		// throws, and false is returned.
		if ((!parent.exists()) || (!parent.isDirectory())) {
			parent.mkdirs();
		}
		try {
			return file.createNewFile();
		} catch (Exception e) {
			LockerLog.info(TAG, "exception happened");
			e.printStackTrace();
		}
		return false;
	}

	private static boolean writeFile(String filePath, String content) {
		File file = new File(filePath);
		// The result is not checked; opening the file with mode "rw" below creates it anyway when
		// the parent folder exists.
		ensureFile(filePath);
		RandomAccessFile ra = null;
		try {
			ra = new RandomAccessFile(file, "rw");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		FileChannel fc = ra.getChannel();
		FileLock lock = null;

		try {
			// tryLock does not wait: when another process holds a lock it returns null, the write
			// is skipped, and the method still returns true once the handles close.
			lock = fc.tryLock();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				ra.close();
			} catch (IOException ignored) {
			}
			return false;
		}

		if (lock != null && lock.isValid()) {
			LockerLog.info(TAG, "get lock");
			StringBuffer sb = new StringBuffer();
			sb.append(content);

			try {
				// Truncating first means shorter new content leaves no tail of the old file; the
				// write starts at position 0 since the file was just opened.
				fc.truncate(0L);
				String saveContent = sb.toString();
				ra.write(saveContent.getBytes("utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			LockerLog.info(TAG, "sb.toString(): " + sb.toString());
		}

		// true here means the lock and handles were released and closed, not that the content was
		// written.
		try {
			if (lock != null) {
				lock.release();
			}
			fc.close();
			ra.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns null for a missing file or any read error.
	 */
	private static String readFile(String filePath) {
		RandomAccessFile raf = null;
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				LockerLog.info(TAG, "not exist");
				return null;
			}

			raf = new RandomAccessFile(file, "rw");

			byte[] b = new byte[1024];
			StringBuffer sb = new StringBuffer();
			// Each pass decodes the whole 1024-byte buffer; after a short read the unused zero
			// bytes become NUL characters, which trim removes because it strips every character up
			// to space. A 10-byte file gives 10 characters plus 1014 NULs, trimmed back to 10.
			while (raf.read(b) != -1) {
				sb.append(new String(b, "utf-8"));
				// A fresh buffer each pass keeps bytes of the previous chunk from showing up after
				// a short read.
				b = new byte[1024];
			}

			LockerLog.info(TAG, "getString: " + sb.toString().trim());

			String content = sb.toString().trim();
			raf.close();
			return content;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException ignored) {
				}
			}
		}
		return null;
	}

	public static String readCoexistList() {
		return readDecrypted(coexistListFile);
	}

	public static void saveCoexistList(String content) {
		writeEncrypted(coexistListFile, content);
	}

	private static void writeEncrypted(String filePath, String content) {
		try {
			// A null content throws inside the try and is dropped silently, so nothing is written.
			byte[] encrypted = CipherUtils.encrypt(content.getBytes("UTF-8"), null);
			writeFile(filePath, ChannelCodec.encode(encrypted));
		} catch (Exception e) {}
	}

	private static String readDecrypted(String filePath) {
		try {
			// Any exception while reading, decoding or decrypting ends in null.
			byte[] decoded = ChannelCodec.decode(readFile(filePath));
			byte[] decrypted = CipherUtils.decrypt(decoded, null);
			return new String(decrypted, "UTF-8");
		} catch (Exception e) {}
		return null;
	}
}
