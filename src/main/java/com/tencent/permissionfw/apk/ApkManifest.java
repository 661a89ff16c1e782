/*
 * Reads an APK, either as a file or as a stream, finds its AndroidManifest.xml entry and feeds
 * that entry's bytes to an XmlDocumentParser whose ManifestListener writes package, version and
 * SDK attributes into this object's package-private fields. The constructors do all the work, so
 * the getters only return what parsing left, null for any attribute never seen. IOExceptions,
 * including a missing manifest entry, escape unchecked through launderThrowable.
 */
package com.tencent.permissionfw.apk;

import com.tencent.permissionfw.util.apk.io.IoUtils;
import com.tencent.permissionfw.util.apk.xml.XmlDocumentParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ApkManifest {

	// Filled in by ManifestListener while the binary manifest is parsed
	String versionName;
	String versionCode;
	String packageName;
	String minSdkVersion;
	String targetSdkVersion;
	String maxSdkVersion;

	/**
	 * Looks the manifest up by its exact entry name, and closes the entry stream and then the
	 * archive whether or not parsing succeeds.
	 */
	public ApkManifest(File file) {

		ZipFile zip = null;

		try {
			zip = new ZipFile(file);
			ZipEntry entry = zip.getEntry("AndroidManifest.xml");

			if (entry == null) {
				throw new FileNotFoundException("Cannot find AndroidManifest.xml in apk");
			} else {
				InputStream is = null;
				try {
					is = zip.getInputStream(entry);
					parseStream(is);
				} finally {
					IoUtils.closeQuietly(is);
				}
			}
		} catch (IOException e) {
			// launderThrowable throws e itself, so callers receive the original IOException
			// unchecked; the throw keyword only satisfies the compiler.
			throw launderThrowable(e);
		} finally {
			if (zip != null) {
				try {
					// A failure to close is swallowed so it cannot replace an exception already
					// leaving the try block.
					zip.close();
				} catch (IOException e) {
				}
			}
		}

	}

	public ApkManifest(InputStream is) {
		ZipInputStream zis = null;
		try {
			zis = new ZipInputStream(is);
			ZipEntry ze = null;
			boolean found = false;
			while ((ze = zis.getNextEntry()) != null) {
				String fileName = ze.getName();

				// Skip entries with path traversal in their names
				if (fileName.contains("../")) {
					continue;
				}

				if (fileName.endsWith("AndroidManifest.xml")) {
					found = true;
					// getNextEntry left zis positioned at this entry's data, so parseStream reads
					// the manifest straight from it.
					break;
				}
			}
			if (!found) {
				throw new FileNotFoundException("Cannot find AndroidManifest.xml in apk");
			} else {
				parseStream(zis);
			}
		} catch (IOException e) {
			throw launderThrowable(e);
		} finally {
			IoUtils.closeQuietly(zis);
		}

	}

	private void parseStream(InputStream in) {
		XmlDocumentParser parser = new XmlDocumentParser();
		parser.setListener(new ManifestListener(this));
		parser.parse(in);
	}

	public String getVersionName() {
		return versionName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getMinSdkVersion() {
		return minSdkVersion;
	}

	public String getTargetSdkVersion() {
		return targetSdkVersion;
	}

	public String getMaxSdkVersion() {
		return maxSdkVersion;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException launderThrowable(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
