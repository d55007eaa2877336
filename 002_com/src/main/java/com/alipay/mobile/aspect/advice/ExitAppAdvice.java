/*
 * An advice whose only action is to delete the app-named folder at the root of external storage,
 * and only when that folder is empty. It does this before each intercepted method execution. Every
 * other hook does nothing, and the around hooks return null.
 */
package com.alipay.mobile.aspect.advice;

import android.os.Environment;
import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.File;

public class ExitAppAdvice implements Advice {
    private final String TAG = "ExitAppAdvice";

    public void onCallBefore(String str, Object obj, Object[] objArr) {
    }

    public void onCallAfter(String str, Object obj, Object[] objArr) {
    }

    public Pair onCallAround(String str, Object obj, Object[] objArr) {
        return null;
    }

    public void onExecutionBefore(String str, Object obj, Object[] objArr) {
        deleteFile();
    }

    public void onExecutionAfter(String str, Object obj, Object[] objArr) {
    }

    public Pair onExecutionAround(String str, Object obj, Object[] objArr) {
        return null;
    }

    private void deleteFile() {
        try {
            File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separatorChar
                    + AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()
                    .getPackageName());
            new StringBuilder("parent = ").append(file.toString());
            // The path is the storage root, a separator, then the package name. Non-directories
            // and folders with entries are left alone. Any exception is swallowed, including a
            // null result from listFiles.
            if (file.exists() && file.isDirectory() && file.listFiles().length == 0) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }
}
