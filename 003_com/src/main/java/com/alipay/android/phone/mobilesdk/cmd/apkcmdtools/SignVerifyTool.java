package com.alipay.android.phone.mobilesdk.cmd.apkcmdtools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Checks that a downloaded command apk carries the host package's signature before its code is
 * loaded. Any failure (unreadable package or apk, unsigned entry) counts as not verified.
 */
public class SignVerifyTool {
    private static final String TAG = "Cmd";

    /**
     * The signatures of an installed package, each as its hex chars string, sorted and joined
     * with ','; null when the package cannot be read or has none.
     */
    public static String getPackageSignatures(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0) {
                return null;
            }
            return joinSignatures(packageInfo.signatures);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "getPackageSignatures", t);
            return null;
        }
    }

    /**
     * True only when the named entry of the apk is signed, every other entry outside META-INF/
     * carries the same certificates, and these, in the form of getPackageSignatures, equal
     * certsSignatures.
     */
    public static boolean verifyApk(String certsSignatures, String apkPath, String entryName) {
        if (TextUtils.isEmpty(certsSignatures) || TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(entryName)) {
            return false;
        }
        Certificate[] certificates = loadCertificates(apkPath, entryName);
        if (certificates == null || certificates.length == 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "verifyApk: no certificates at " + entryName);
            return false;
        }
        try {
            Signature[] signatures = new Signature[certificates.length];
            for (int i = 0; i < certificates.length; i++) {
                signatures[i] = new Signature(certificates[i].getEncoded());
            }
            return certsSignatures.equals(joinSignatures(signatures));
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "verifyApk", t);
            return false;
        }
    }

    private static String joinSignatures(Signature[] signatures) {
        String[] chars = new String[signatures.length];
        for (int i = 0; i < signatures.length; i++) {
            chars[i] = signatures[i].toCharsString();
        }
        Arrays.sort(chars);
        StringBuilder sb = new StringBuilder();
        for (String s : chars) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * The entry is read to its end first: a jar entry's certificates are known only then.
     */
    private static Certificate[] readCertificates(JarFile jarFile, JarEntry jarEntry, byte[] buffer) throws IOException {
        InputStream is = jarFile.getInputStream(jarEntry);
        try {
            while (is.read(buffer, 0, buffer.length) != -1) {
            }
        } finally {
            is.close();
        }
        return jarEntry.getCertificates();
    }

    private static Certificate[] loadCertificates(String apkPath, String entryName) {
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(apkPath);
            JarEntry jarEntry = jarFile.getJarEntry(entryName);
            if (jarEntry == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            Certificate[] certificates = readCertificates(jarFile, jarEntry, buffer);
            if (certificates == null) {
                return null;
            }
            HashSet<Certificate> keyCertificates = new HashSet<Certificate>(Arrays.asList(certificates));
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry other = entries.nextElement();
                if (other.isDirectory() || other.getName().startsWith("META-INF/") || other.getName().equals(entryName)) {
                    continue;
                }
                Certificate[] otherCertificates = readCertificates(jarFile, other, buffer);
                if (otherCertificates == null
                        || !keyCertificates.equals(new HashSet<Certificate>(Arrays.asList(otherCertificates)))) {
                    LoggerFactory.getTraceLogger().warn(TAG, "loadCertificates: " + other.getName() + " is not signed alike");
                    return null;
                }
            }
            return certificates;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "loadCertificates: " + apkPath, t);
            return null;
        } finally {
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }
    }
}
