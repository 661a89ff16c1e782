/*
 * Builds an AppSimpleInfo for one package by fetching its PackageInfo once, with signatures
 * included, and then filling only the fields whose bit is set in the flags mask. getAppInfo drives
 * the work. It calls getCertMd5, which parses the first signature as an X.509 certificate through
 * computeCertMd5 and hashes its encoding with DigestUtil. It also calls getApkSize, which reads
 * the length of the package's public source file. Any Throwable while querying is swallowed, so
 * the caller gets an object back holding the package name and whatever fields were filled before
 * the failure.
 */
package com.solviren.kingmaster.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.encode.DigestUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 获取应用信息的工具类
 *
 */
public class AppInfoHelper {


    /**
     * flags is a bitwise OR of the AppSimpleInfo request constants; for example APP_NAME |
     * CERT_MD5 (0x12) fills only the label and the certificate hash, leaving the other fields at
     * their defaults.
     */
    public static AppSimpleInfo getAppInfo(String pkgName, int flags) {
        AppSimpleInfo appInfo = new AppSimpleInfo(pkgName);

        try {

            SafePackageManager pm = SafePackageManager.getInstance();
            PackageInfo pkgInfo;

            // GET_SIGNATURES is requested whatever the flags are, so pkgInfo.signatures is there
            // for getCertMd5; a failure here or in any later step jumps to the catch below and
            // ends the filling early.
            pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);


            if ((flags & AppSimpleInfo.APP_NAME) != 0) {
                ApplicationInfo appInfo_ = pkgInfo.applicationInfo;
                // loadLabel is handed the SafePackageManager, so that wrapper stands in where a
                // PackageManager is expected.
                String appName = appInfo_.loadLabel(pm).toString();
                // Empty labels, version names and hashes are skipped, so those fields keep their
                // empty-string default rather than being overwritten.
                if (!TextUtils.isEmpty(appName)) {
                    appInfo.setAppName(appName);
                }
            }

            // 证书MD5
            if ((flags & AppSimpleInfo.CERT_MD5) != 0) {
                String certMd5 = getCertMd5(pkgInfo);
                if (!TextUtils.isEmpty(certMd5)) {
                    appInfo.setCertMd5(certMd5);
                }
            }

            // apk大小
            if ((flags & AppSimpleInfo.APK_SIZE) != 0) {
                appInfo.setApkSize(getApkSize(pkgInfo));
            }

            if ((flags & AppSimpleInfo.APP_VER_NAME) != 0) {
                String versionName = pkgInfo.versionName;
                if (!TextUtils.isEmpty(versionName)) {
                    appInfo.setVersionName(versionName);
                }
            }

            if ((flags & AppSimpleInfo.APP_VER_CODE) != 0) {
                appInfo.setVersionCode(pkgInfo.versionCode);
            }


        } catch (Throwable th) {

        }

        return appInfo;
    }


    /**
     * Only the first signature is hashed; a null signatures array, or an X.509 factory that cannot
     * be created, gives null.
     */
    public static String getCertMd5(PackageInfo pkgInfo) {
        String md5 = null;
        Signature[] sigs = pkgInfo.signatures;
        if (null != sigs) {
            CertificateFactory cf;
            try {
                cf = CertificateFactory.getInstance("X.509");
                md5 = computeCertMd5(cf, sigs[0]);
            } catch (CertificateException e) {
                md5 = null;
            }
        }
        return md5;
    }

    private static String computeCertMd5(final CertificateFactory cf,
                                         final Signature sig) {
        if (cf == null) {
            return null;
        }

        // The signature bytes are parsed as a certificate and re-encoded, so the digest is taken
        // over the certificate's DER form; any parse or digest error gives null.
        final byte[] rawCert = sig.toByteArray();

        ByteArrayInputStream certStream = new ByteArrayInputStream(rawCert);

        String md5 = null;
        try {
            X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(certStream);

            byte[] certEn = x509Cert.getEncoded();
            md5 = DigestUtil.digestToHex(certEn);
        } catch (Exception ce) {
            md5 = null;
        } finally {
            try {
                certStream.close();
            } catch (IOException e) {
            }
        }

        return md5;

    }

    /**
     * Gives 0 when no file exists at publicSourceDir, and File.length also gives 0 when the file
     * can't be read, so 0 does not tell these cases apart.
     */
    private static long getApkSize(PackageInfo pkgInfo) {
        long size = 0;
        File file = new File(pkgInfo.applicationInfo.publicSourceDir);

        if (file.exists()) {
            size = file.length();
        }
        return size;
    }


}
