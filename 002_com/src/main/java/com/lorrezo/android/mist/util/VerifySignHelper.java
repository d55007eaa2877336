/*
 * Checks whether the certificates on one entry of an APK match a known set: first a locally
 * provided certificate set, then the running app's own package signatures. loadCertificates opens
 * the file as a jar and reads the single entry through readCertificates. It reports a null result
 * or a read failure to the monitor. verifyApk runs that load at most once and compares results as
 * sets. In debug mode it skips every check and accepts the file.
 */
package com.lorrezo.android.mist.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.lorrezo.android.mist.api.MistCore;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 签名校验.
 */
public class VerifySignHelper {

    /**
     * Looks up the signatures of the package that owns the given context; any failure in the
     * lookup is logged and yields null.
     */
    private static Signature[] getSignatures(Context context) {
        Signature[] signs = null;
        PackageInfo packageInfo = null;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager pm = applicationContext.getPackageManager();
            packageInfo = pm.getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_SIGNATURES);
            signs = packageInfo.signatures;
        } catch (Exception e) {
            KbdLog.e("", e);
        }
        return signs;
    }

    private static Certificate[] readCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        try {
            InputStream is = jarFile.getInputStream(je);
            // the entry must be read fully before its certificates are available
            while (is.read(readBuffer, 0, readBuffer.length) != -1) {
            }
            is.close();
            // A jar entry's certificates are only filled in after its stream has been read to the
            // end, which is why the loop above drains it. An unsigned entry gives null.
            return je != null ? je.getCertificates() : null;
        } catch (IOException e) {
            // Read failures and runtime failures are both logged, and the method returns null, so
            // callers see one failure value.
            KbdLog.e("Exception reading " + je + " in " + jarFile.getName(), e);
        } catch (RuntimeException e2) {
            KbdLog.e("Exception reading " + je + " in " + jarFile.getName(), e2);
        }
        return null;
    }

    /**
     * Returns null when the file can't be opened, the entry is absent or unsigned, or reading
     * fails; the jar is closed in every case by the finally block.
     */
    public static Certificate[] loadCertificates(String apkPath, String zipEntryName) {
        JarFile jarFile = null;
        Certificate[] certificates = null;
        try {
            jarFile = new JarFile(apkPath);
            byte[] readBuffer = new byte[8192];
            JarEntry jarEntry = jarFile.getJarEntry(zipEntryName);
            certificates = readCertificates(jarFile, jarEntry, readBuffer);
            if (certificates == null) {
                MistCore.getInstance().getConfig().getMonitor().monitor("click", "UC-KB-20160812", "apk_verify_fail_reason", null, "no_certificates_in_Jar");
                KbdLog.e(" Has no certificates at entry " + zipEntryName + "; ignoring!");
            }
        } catch (IOException e) {
            // The failure reason sent is the exception's simple class name, for example
            // FileNotFoundException for a missing file.
            MistCore.getInstance().getConfig().getMonitor().monitor("click", "UC-KB-20160812", "apk_verify_fail_reason", null, "" + e.getClass().getSimpleName());
            KbdLog.e("验证文件,读取数据异常.", e);
        } finally {
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e2) {
                    KbdLog.e("验证文件,数据流关闭异常.", e2);
                }
            }
        }
        return certificates;
    }

    /**
     * Returns true only on a match: with internal certificates present, a set-equal certificate
     * list accepts at once; otherwise the entry's certificates must equal the app's own signatures
     * as a set.
     */
    public static boolean verifyApk(Context context, String apkPath, String zipEntryName) {
        //内部debug模式，忽略签名校验
        if (MistCore.getInstance().isDebug()) {
            KbdLog.d("debug模式，忽略签名校验");
            return true;
        }
        boolean result = false;
        Certificate[] internalCerts = LocalSignProvider.getInstance(context).getInternalCerts();
        Certificate[] certificates = null;
        if (internalCerts != null) {
            certificates = loadCertificates(apkPath, zipEntryName);
            // When internal certificates exist, a missing or empty certificate list fails at once,
            // without trying the package signatures.
            if (certificates == null || certificates.length <= 0) {
                return false;
            }
            // Set comparison ignores order and duplicates: internal {A, B} matches loaded [B, A,
            // A]. Certificate equality compares encoded bytes.
            if (new HashSet<>(Arrays.asList(internalCerts)).equals(new HashSet<>(Arrays.asList(certificates)))) {
                return true;
            }
        }
        //本地signs
        Signature[] signs = getSignatures(context);
        if (signs == null) {
            // Without the app's own signatures there is nothing to compare against, so the check
            // fails and the reason is reported.
            MistCore.getInstance().getConfig().getMonitor().monitor("click", "UC-KB-20160812", "apk_verify_fail_reason", null, "getPackageSignatures_fail");
            return false;
        }
        //读取证书
        if (certificates == null) {
            // Certificates already read in the internal-certificate step are reused, so the jar is
            // read at most once per call.
            certificates = loadCertificates(apkPath, zipEntryName);
        }
        if (certificates != null && certificates.length > 0) {
            // Each certificate is wrapped as a Signature from its encoded bytes so it can be
            // compared with PackageManager signatures. A slot whose encoding fails stays null.
            Signature[] signatures = new Signature[certificates.length];
            Signature signature = null;
            for (int e = 0; e < signatures.length; ++e) {
                try {
                    signature = new Signature(certificates[e].getEncoded());
                    signatures[e] = signature;
                } catch (CertificateEncodingException e1) {
                    KbdLog.e("", e1);
                }
            }
            if (signs != null) {
                HashSet<Signature> sets1 = new HashSet<Signature>(Arrays.asList(signs));
                HashSet<Signature> sets2 = new HashSet<Signature>(Arrays.asList(signatures));
                // True only when both sides hold the same distinct signatures; a signer present on
                // one side only makes it false.
                result = sets1.equals(sets2);
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
