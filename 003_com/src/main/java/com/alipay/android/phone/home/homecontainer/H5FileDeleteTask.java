/*
 * Deletes the local files of an H5 app named in a broadcast intent, but only when the path
 * resolves inside the app's files/apps directory. For a directory it first builds a "name:md5;"
 * string over each direct entry and sends it with the appId to the home log agent. Hashing and
 * deletion sit in separate try blocks, so a failure while hashing or logging still lets the delete
 * run.
 */
package com.alipay.android.phone.home.homecontainer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.mobile.common.helper.FileHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.File;
import java.io.IOException;

final class H5FileDeleteTask implements Runnable {
    final Intent intent;
    final H5AppContainerReceiver receiver;

    H5FileDeleteTask(H5AppContainerReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().debug("H5AppContainerReceiver", "h5App delete receiver!");
        if (this.intent != null) {
            String stringExtra = this.intent.getStringExtra("appId");
            String stringExtra2 = this.intent.getStringExtra("localPath");
            Uri parse = Uri.parse(stringExtra2);
            String path = parse.getPath();
            LoggerFactory.getTraceLogger().debug("H5AppContainerReceiver", "H5app appId = " + stringExtra + " , localPath = " + stringExtra2 + ", deletePath : " + path + " ,  need delete!");
            String str = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getFilesDir().getAbsolutePath() + "/apps/";
            // Three checks: a non-empty path, the textual files/apps/ prefix, and canonical
            // containment, which resolves ".." and symbolic links so that a path like apps/../x is
            // refused.
            if (!TextUtils.isEmpty(path) && path.startsWith(str) && isInsideDir(path, str)) {
                try {
                    File file = new File(path);
                    if (file.isDirectory()) {
                        String str2 = "";
                        for (String str3 : file.list()) {
                            LoggerFactory.getTraceLogger().print("H5AppContainerReceiver", "fileName:" + str3);
                            // A separator is added only when the path lacks a trailing slash, so
                            // both forms build the same child path.
                            if (path.endsWith("/")) {
                                str2 = new StringBuilder(String.valueOf(str2)).append(str3).append(":").append(H5AppContainerReceiver.getFileMD5(new File(path + str3))).append(";").toString();
                            } else {
                                str2 = new StringBuilder(String.valueOf(str2)).append(str3).append(":").append(H5AppContainerReceiver.getFileMD5(new File(path + "/" + str3))).append(";").toString();
                            }
                        }
                        LoggerFactory.getTraceLogger().debug("H5AppContainerReceiver", "param =" + str2);
                        HomeLogAgentUtil.logDeleteAmr(stringExtra, str2);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("H5AppContainerReceiver", "h5file md5 error");
                }
                // The delete runs for files and directories alike, using the parsed path.
                try {
                    FileHelper.delete(parse.getPath());
                } catch (Exception e2) {
                    LoggerFactory.getTraceLogger().error("H5AppContainerReceiver", "h5AppReceiver error: appId: " + stringExtra + "; localPath: " + stringExtra2);
                }
            }
        }
    }

    /**
     * Compares canonical paths with a separator appended to the base. A sibling such as apps2
     * therefore does not match, and the apps directory itself is refused because its canonical
     * path has no trailing separator. Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(String path, String baseDir) {
        try {
            String base = new File(baseDir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
