package com.alipay.mobile.about.service;

import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.File;

/**
 * Facts about the client's own installed package, for the upgrade request.
 */
public class ClientFileUtils {

    /**
     * The MD5 (lower-case hex) of the APK the client runs from, or null when it can't be read.
     */
    public static String getApkMD5() {
        try {
            String apkPath = AlipayApplication.getInstance().getApplicationContext().getPackageCodePath();
            return MD5Util.getFileMD5String(new File(apkPath));
        } catch (Throwable e) {
            return null;
        }
    }
}
