package com.alipay.android.phone.falcon.common;

import android.content.Context;
import android.content.res.Resources;

import com.alipay.android.phone.falcon.idcard.detector.DetectLog;
import com.alipay.android.phone.falcon.idcard.util.falconLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FalconCopyAssertsUtils {

    /**
     * Copies one asset from the falcon bundle's resources to sdPath/assetPath and overwrites any
     * file already there. The target directory must already exist.
     */
    public static void CopyData(String assetPath, String sdPath) {
        InputStream is;
        try {
            Resources r = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-mobilecommon-falcon");
            File outFile = new File(sdPath  + "/" + assetPath);
            is = r.getAssets().open(assetPath);
            try {
                FileOutputStream fos = new FileOutputStream(outFile);
                try {
                    byte[] buffer = new byte[1024 * 8];
                    int count = 0;
                    // A read that returns 0 or -1 ends the copy.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
        } catch (Throwable e) {
            // propagate checked exceptions without declaring them
            throw rethrow(e);
        }
    }

    // 读取idcard的微模型文件，从assets目录
    public static byte[] getModelFile() {
        InputStream inputStream;
        long bytelength;
        byte[] byteArray;

        // Loads from the application's own assets rather than from a bundle. The stream is read to
        // its end, and the method returns null if reading throws IOException.
        DetectLog.d("before load idcard_model file");
        inputStream = null;
        try {
            inputStream = ((Context)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext()).getResources().getAssets().open("idcardmodel.bin");
            falconLog.d("getModelFile ok");
        } catch (IOException e) {
            falconLog.d("getModelFile fail");
        }
        bytelength = 0;
        byteArray = null;
        try {
            bytelength = inputStream.available();
            ByteArrayOutputStream bos = new ByteArrayOutputStream((int)bytelength);
            byte[] buffer = new byte[1024 * 8];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            byteArray = bos.toByteArray();
            inputStream.close();
        } catch (FileNotFoundException e) {
            DetectLog.d("load file: FileNotFoundException");
        } catch (IOException e) {
            DetectLog.d("load file: IOException");
        }
        DetectLog.d("after load idcard_model file");

        return byteArray;
    }

    /**
     * T is inferred as RuntimeException, so checked exceptions escape without a throws clause.
     * Callers write "throw rethrow(e)" so the compiler treats that branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
