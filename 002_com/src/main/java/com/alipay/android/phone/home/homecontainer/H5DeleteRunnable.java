/*
 * Runs on the receiver's IO executor to remove a cached app path named by the intent. It reads the
 * appId and localPath extras, goes on only for a path under the app's files/apps/ directory that
 * contains no "..", and when that path is a directory logs each direct child's name and MD5 before
 * deleting the whole path. Hashing and deletion sit in separate try blocks, so a failure while
 * hashing still lets the delete run.
 */
package com.alipay.android.phone.home.homecontainer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.mobile.common.helper.FileHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.File;

final class H5DeleteRunnable implements Runnable {

    final H5AppContainerReceiver receiver;
    final Intent intent;

    H5DeleteRunnable(H5AppContainerReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().debug("H5AppContainerReceiver", "h5App delete receiver!");
        if (intent != null) {
            String appId = intent.getStringExtra("appId");
            String localPath = intent.getStringExtra("localPath");
            // localPath is parsed as a URI and only its path part is kept, so both a file URI and
            // a plain absolute path yield a filesystem path.
            Uri uri = Uri.parse(localPath);

            String deletePath = uri.getPath();
            LoggerFactory.getTraceLogger().debug("H5AppContainerReceiver", "H5app appId = " + appId + " , localPath = " + localPath + ", deletePath : " + deletePath + " ,  need delete!");

            Context applicationContext = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();
            // dirPath ends with a slash, so the prefix check only accepts entries inside apps; a
            // sibling such as files/appsX does not start with files/apps/.
            String dirPath = applicationContext.getFilesDir().getAbsolutePath() + "/apps/";//得到当前apps缓存文件的父目录

            // 不允许通过 ".." 跳出 apps 目录
            if (!TextUtils.isEmpty(deletePath) && deletePath.startsWith(dirPath) && !deletePath.contains("..")) {
                // Reached only for a non-empty path under dirPath with no ".." anywhere in it, so
                // even a name like a..b is refused.
                try {
                    File f = new File(deletePath);
                    if (f.isDirectory()) {
                        // Only direct children are listed; a subdirectory is logged with a null
                        // hash because getFileMD5 accepts regular files only.
                        String fileNames[] = f.list();
                        String param = "";
                        for (String fileName : fileNames) {
                            LoggerFactory.getTraceLogger().print("H5AppContainerReceiver", "fileName:" + fileName);
                            String file;
                            // Adds a separator only when deletePath has no trailing slash, so both
                            // forms give exactly one slash before the child name.
                            if (deletePath.endsWith("/"))
                                file = deletePath + fileName;
                            else
                                file = deletePath + "/" + fileName;
                            File file1 = new File(file);
                            // Builds entries of the form name:md5; for example a.js:<32
                            // hex>;sub:null; for one file and one subdirectory.
                            param += (fileName + ":" + H5AppContainerReceiver.getFileMD5(file1) + ";");
                        }
                        LoggerFactory.getTraceLogger().debug("H5AppContainerReceiver", "param =" + param);
                        HomeLogAgentUtil.logDeleteAmr(appId, param);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("H5AppContainerReceiver", "h5file md5 error");
                }
                // Deletion is attempted even when hashing threw, using the same path that passed
                // the check.
                try {
                    FileHelper.delete(uri.getPath());
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("H5AppContainerReceiver", "h5AppReceiver error: appId: " + appId + "; localPath: " + localPath);
                }
            }
        }
    }
}
