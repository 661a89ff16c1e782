/*
 * Loads the clean rule set for id 40509 from a bundled asset into CleanConfig. loadCleanRules
 * copies the asset to a temporary .datc file in the cache directory and reads it back through
 * readPacket, which takes off a header and decodes the rest. It then pulls an SCCleanSdk out of
 * the resulting packet object. If that holds rules, it replaces every rule in CleanConfig.
 * extractAssetToFiles and hasFilesCopy manage a separate .dat copy in the files directory, which
 * loadCleanRules never reads.
 */
package newpackage.tmsdk.fg.module.cleanV2.cache.store;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import newpackage.Protocol.MConfigUpdate.SCCleanSdk;

import newpackage.tmsdk.common.codec.Packet;
import newpackage.tmsdk.common.codec.PacketReader;
import newpackage.tmsdk.common.codec.HexUtil;
import newpackage.tmsdk.common.codec.packet.DigestUtil;
import newpackage.tmsdk.common.coder.CodecUtil;
import newpackage.tmsdk.fg.module.cleanV2.config.CleanConfig;

import pelmelix.common.PELMELIXContext;

public class CleanRuleStore {

	Context context;
	String cacheDir;
	String filesDir;
	String protocolId;
	String assetSuffix;

	/** 清理规则数据存储 **/
	public CleanRuleStore(Context context, String assetSuffix) {
		this.context = context;
		this.assetSuffix = assetSuffix;
		// The file names and the asset name all derive from this id. loadCleanRules repeats the
		// same literal for the lookup, so the two must change together.
		this.protocolId = Integer.toString(40509);
		this.cacheDir = context.getCacheDir().getAbsolutePath();
		this.filesDir = context.getFilesDir().getAbsolutePath();
	}

	/**
	 * The working copy is the cache dir, a separator, the id and .datc, so a cache dir of /c gives
	 * /c/40509.datc.
	 */
	private String getCachePath() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(cacheDir).append(File.separator).append(protocolId).append(".datc");
		return buffer.toString();
	}

	public String getFilesPath() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(filesDir).append(File.separator).append(protocolId).append(".dat");
		return buffer.toString();
	}

	public boolean hasFilesCopy() {
		File file = new File(getFilesPath());
		return file.exists();
	}

	public boolean extractAssetToFiles() {
		InputStream fis = null;
		FileOutputStream fos = null;
		File file = new File(getFilesPath());
		try {
			// The asset name is the id, a dot and the constructor's suffix, so a suffix x opens
			// 40509.x. A missing asset throws IOException and yields false.
			fis = context.getResources().getAssets().open(protocolId + "." + assetSuffix);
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

	private boolean extractAssetToCache() {
		InputStream fis = null;
		FileOutputStream fos = null;
		File file = new File(getCachePath());
		try {
			// Registers the temp file for removal when the VM exits, which covers the paths where
			// loadCleanRules returns before its own delete.
			file.deleteOnExit();
			fis = context.getResources().getAssets().open(protocolId + "." + assetSuffix);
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

	public boolean loadCleanRules() {
		String cachePath = getCachePath();
		// The extraction result is not checked. If no file was written, readPacket returns a
		// fresh, empty packet object for the lookup below.
		extractAssetToCache();
		com.qq.jce.wup.c_2 que = readPacket(PELMELIXContext.getApplicaionContext(), cachePath, "UTF-8", false);

		SCCleanSdk scCleanSdk = new SCCleanSdk();
		try {
			scCleanSdk = (SCCleanSdk) que.b(Integer.toString(40509), scCleanSdk);

			// Existing rules stay untouched when there is no SCCleanSdk or vecClean is empty. Only
			// a non-empty list replaces them, and clearing first keeps it from merging with the
			// old rules.
			if (scCleanSdk == null || scCleanSdk.vecClean == null || scCleanSdk.vecClean.size() <= 0)
				return false;
			CleanConfig.getInstance().clearRules();
			CleanConfig.getInstance().addRules(scCleanSdk.vecClean);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		// The temp file is deleted only on success; the false paths above leave it to
		// deleteOnExit.
		new File(getCachePath()).delete();
		return true;
	}

	protected com.qq.jce.wup.c_2 readPacket(Context context, String path, String encoding, boolean md5Check) {
		com.qq.jce.wup.c_2 wupPacket = new com.qq.jce.wup.c_2();
		File file = new File(path);
		if (file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				// the header comes first, the encoded body follows
				Packet packet = PacketReader.readPacket(fis);
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				// loadCleanRules passes false, so this comparison is skipped. When it is enabled,
				// a mismatch between the hex of the body digest and the hex of the header payload
				// returns the empty packet object.
				if (md5Check) {
					byte[] newMd5 = DigestUtil.digest(buffer);
					String newMd5Hex = HexUtil.bytesToHex(newMd5);
					String oMd5Hex = HexUtil.bytesToHex(packet.payload);
					if (!newMd5Hex.equals(oMd5Hex)) {
						return wupPacket;
					}
				}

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
}
