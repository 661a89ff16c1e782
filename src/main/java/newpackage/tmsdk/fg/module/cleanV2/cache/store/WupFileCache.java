/*
 * Base for rule lists stored as a header followed by an encoded body. Each file key has two
 * copies: a working .datc file in the cache directory and a persistent .dat file in the files
 * directory. Either copy can be filled from the bundled asset named key.suffix, and
 * promoteCacheFile and restoreFromFiles copy between the two. Subclasses build loadFromPath on
 * readPacket, which also stores the last header read in header so that a subclass can rewrite the
 * cache file with it.
 */
package newpackage.tmsdk.fg.module.cleanV2.cache.store;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.List;

import newpackage.tmsdk.common.codec.packet.DigestUtil;
import newpackage.tmsdk.common.codec.HexUtil;
import newpackage.tmsdk.common.codec.Packet;
import newpackage.tmsdk.common.codec.PacketReader;
import newpackage.tmsdk.common.coder.CodecUtil;

public abstract class WupFileCache {

	protected final String fileKey;
	private final String assetSuffix;
	private final String filesDir;
	private final String cacheDir;
	private Context context;
	public Packet header;
	/**
	 * These streams are shared fields used by copyFile, which is why copyFile is synchronized.
	 */
	private FileInputStream fis_;
	private FileOutputStream fos_;

	public WupFileCache(Context context, String fileKey, String assetSuffix) {
		this.fileKey = fileKey;
		this.assetSuffix = assetSuffix;
		this.filesDir = context.getFilesDir().getAbsolutePath();
		this.cacheDir = context.getCacheDir().getAbsolutePath();
		this.context = context;
	}

	public String getFileKey() {
		return fileKey;
	}

	protected com.qq.jce.wup.c_2 readPacket(Context context, String path, String encoding, boolean md5Check) {
		com.qq.jce.wup.c_2 wupPacket = new com.qq.jce.wup.c_2();
		File file = new File(path);
		if (file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				// the header comes first and is kept for rewriting the file later
				Packet packet = header = PacketReader.readPacket(fis);
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				// When checking, the hex of the body digest must equal the hex of the header
				// payload. On a mismatch the packet object comes back empty, although header has
				// already been replaced.
				if (md5Check) {
					byte[] newMd5 = DigestUtil.digest(buffer);
					String newMd5Hex = HexUtil.bytesToHex(newMd5);
					String oMd5Hex = HexUtil.bytesToHex(packet.payload);
					if (!newMd5Hex.equals(oMd5Hex)) {
						return wupPacket;
					}
				}

				// Any exception is printed, and the packet object is returned as built so far.
				buffer = CodecUtil.decode(buffer, null);
				if (encoding != null && encoding.length() > 0) {
					wupPacket.a(encoding);
				}
				wupPacket.a(buffer);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return wupPacket;
	}

	public abstract boolean loadFromPath(String path, boolean checkMd5);

	public abstract List getIds();

	public String getFilesPath() {
		StringBuffer buffer = new StringBuffer();
		// For example, files dir /f and key 40492 give /f/40492.dat.
		buffer.append(filesDir).append(File.separator).append(fileKey).append(".dat");
		return buffer.toString();
	}

	public String getCachePath() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(cacheDir).append(File.separator).append(fileKey).append(".datc");
		return buffer.toString();
	}

	/**
	 * Moves the working copy into the files directory. The cache file is deleted whether the copy
	 * succeeds or fails, and false also means there was no cache file.
	 */
	public boolean promoteCacheFile() {
		File from = new File(getCachePath());
		if (from.exists()) {
			File to = new File(getFilesPath());
			try {
				copyFile(from, to);
				from.delete();
				return true;
			} catch (IOException e) {
				from.delete();
			}
		}
		return false;
	}

	/**
	 * Copies the persistent file back to the cache path and keeps the source; a copy error is
	 * swallowed and gives false.
	 */
	public boolean restoreFromFiles() {
		File from = new File(getFilesPath());
		if (from.exists()) {
			File to = new File(getCachePath());
			try {
				copyFile(from, to);
				return true;
			} catch (IOException e) {
			}
		}
		return false;
	}
	
	public boolean hasFilesCopy(){
		File file = new File(getFilesPath());
		return file.exists();
	}
	
	public boolean extractAssetToCache() {
		InputStream fis = null;
		FileOutputStream fos = null;
		File file = new File(getCachePath());
		try {
			// Registered for removal at VM exit, so the working copy written here does not outlast
			// the process.
			file.deleteOnExit();
			fis = context.getResources().getAssets().open(fileKey + "." + assetSuffix);
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;
			// Copies in chunks of up to 1024 bytes until read returns -1, then forces data and
			// metadata to storage before returning true. An IOException gives false.
			while ((len = fis.read(buffer)) >= 0) {
				fos.write(buffer, 0, len);
			}
			fos.getChannel().force(true);
			fos.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	public boolean extractAssetToFiles() {
		InputStream fis = null;
		FileOutputStream fos = null;
		File file = new File(getFilesPath());
		try {
			fis = context.getResources().getAssets().open(fileKey + "." + assetSuffix);
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = fis.read(buffer)) >= 0) {
				fos.write(buffer, 0, len);
			}
			fos.getChannel().force(true);
			fos.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private synchronized void copyFile(File sourceFile, File targetFile) throws IOException {
		FileChannel in = null;
		FileChannel out = null;
		try {
			fis_ = new FileInputStream(sourceFile);
			in = fis_.getChannel();// 得到对应的文件通道
			fos_ = new FileOutputStream(targetFile);
			out = fos_.getChannel();// 得到对应的文件通道
			// Copies in.size() bytes from the start of the source into the target, which
			// FileOutputStream has already truncated.
			out.transferFrom(in, 0, in.size());
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null)
				out.close();
			if (fis_ != null)
				fis_.close();
			if (fos_ != null)
				fos_.close();
		}
	}
}
