/*
 * Decides whether a downloaded apk is signed with exactly the host application's certificates.
 * verifyApk reads the certificates of one key entry through JarFile and requires every other file
 * entry outside META-INF to carry the same certificate set. It then converts those certificates to
 * Signature objects and compares that set with the host package's signatures from PackageManager.
 * A missing entry, an unreadable archive or any mismatch yields false, while debug builds skip the
 * check and return true.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Utils for verify apk.
 */
public class VerifySignHelper {

    /**
     * verify apk
     * @param apkFile path of target
     * @return true or false
     */
    public static boolean verifyApk(String apkFile ,String keyElement) {
        // Debug builds accept any apk, including unsigned ones.
        if(CommonUtils.isDebug){
            PutiLog.d("debug模式，忽略签名校验");
            return true;
        }
        // Null means the host package info could not be read, which fails verification.
        Signature[] signatures1 = getPackageSignatures();
        if(signatures1 == null ){
            MonitorLogWrap.behavorClick("UC-KB-20160812", "apk_verify_fail_reason", "getPackageSignatures_fail");
            return  false;
        }
        Certificate[] certificates = loadCertificates(apkFile, keyElement);
        // A null or empty result comes from a missing or unsigned key entry, or from any other
        // entry with different certificates, and returns false.
        if (certificates != null && certificates.length>0 ) {
            Signature[] signatures2 = new Signature[certificates.length];
            for (int i = 0, j = certificates.length; i < j; i++) {
                Certificate certificate = certificates[i];
                try {
                    // A certificate that fails to encode only logs the error and leaves its slot
                    // null.
                    signatures2[i] = new Signature(certificate.getEncoded());
                } catch (CertificateEncodingException e) {
                    PutiLog.e("",e);
                }
            }
            // Compared as sets, so order and duplicates are ignored: an apk signed by the host's
            // single certificate passes, and one carrying an extra certificate fails.
            return checkSignaturesLP(signatures1, signatures2);
        }
        return false;
    }
    /**
     * Returns the certificates of keyElement only if every other signed file in the archive
     * carries exactly the same set, otherwise null; a single entry signed by a different key makes
     * the whole result null.
     */
    private static Certificate[] loadCertificates(String jarPath,final String keyElement) {
        JarFile jar = null;
        Certificate[] certs = null;
        try {
            jar = new JarFile(jarPath);
            // One scratch buffer is reused for every entry, and its contents are thrown away.
            final byte[] readBuffer = new byte[8192];
            final JarEntry entry = jar.getJarEntry(keyElement);
            certs = entry != null ? loadCertificates(jar, entry, readBuffer) : null;
            if (certs == null) {
                MonitorLogWrap.behavorClick("UC-KB-20160812", "apk_verify_fail_reason", "no_certificates_in_Jar");
                PutiLog.e(" "+ "Has no certificates at entry " + keyElement + "; ignoring!");
            } else {
                final HashSet<Certificate> keyCerts = new HashSet<Certificate>(Arrays.asList(certs));
                final Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    final JarEntry je = entries.nextElement();
                    // Skips directories, the key entry already read, and META-INF, whose signature
                    // files carry no certificates of their own.
                    if (je.isDirectory() || je.getName().startsWith("META-INF/") || je.getName().equals(keyElement)) {
                        continue;
                    }
                    final Certificate[] localCerts = loadCertificates(jar, je, readBuffer);
                    // The comparison ignores order; an unsigned entry returns null, counts as
                    // inconsistent and clears the result.
                    if (localCerts == null || !keyCerts.equals(new HashSet<Certificate>(Arrays.asList(localCerts)))) {
                        PutiLog.e(" " + "Entry " + je.getName() + " has missing or inconsistent certificates");
                        certs = null;
                        break;
                    }
                }
            }
        } catch (IOException ex) {
            // An unreadable archive leaves certs null.
            MonitorLogWrap.behavorClick("UC-KB-20160812", "apk_verify_fail_reason", ex.getClass().getSimpleName());
            PutiLog.e("验证文件,读取数据异常.", ex);
        } finally {
            if (jar != null) {
                try {     //最后关闭jar文件
                    jar.close();
                } catch (IOException e) {
                    PutiLog.e("验证文件,数据流关闭异常.", e);
                }
            }
        }
        return certs;
    }
    /**
     * Returns one entry's certificates, or null if reading fails or the entry is unsigned.
     */
    private static Certificate[] loadCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        Certificate[] certificates = null;
        try {
            InputStream is = jarFile.getInputStream(je);  //获得对应entry的资源流,这里是输入流，外界将数据从他里面读出来。文件资源从这里传出了。
            // JarEntry.getCertificates only reports certificates after the entry's stream has been
            // read to the end, so the data is read and discarded. Reading also runs the jar's
            // digest check, and a tampered entry throws SecurityException, which is caught below
            // as a RuntimeException.
            while (is.read(readBuffer, 0, readBuffer.length) != -1) {      //把这个entry完全读完（事实上读的是流）
            }
            is.close();
            if (je != null) {
                certificates = je.getCertificates();  //获得这个文件的证书，这里是证书链，
            }
        } catch (IOException e) {
            PutiLog.e("Exception reading " + je.getName() + " in " + jarFile.getName(), e);
            certificates = null;
        } catch (RuntimeException e) {
            PutiLog.e("Exception reading " + je.getName() + " in " + jarFile.getName(), e);
            certificates = null;
        }
        return certificates;
    }

    private static boolean checkSignaturesLP(Signature[] s1, Signature[] s2) {
        // A null array on either side fails instead of matching.
        if ((s1 == null) || (s2 == null)) {
            // not verify signatures
            return false;
        }

        HashSet<Signature> set1 = new HashSet<Signature>(Arrays.asList(s1));
        HashSet<Signature> set2 = new HashSet<Signature>(Arrays.asList(s2));
        return set1.equals(set2);
    }

    private static Signature[] getPackageSignatures() {

        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            // GET_SIGNATURES returns the signing certificates of the host package itself.
            return AlipayApplication.getInstance().getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not found yields null, which verifyApk treats as a failure.
            PutiLog.e("",e);
        }
        return null;
    }
}
