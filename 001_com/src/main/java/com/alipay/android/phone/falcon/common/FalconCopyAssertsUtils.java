/*
 * Loads data bundled with the application. CopyData passes the asset name and destination to
 * FalconFileUtil together with a fixed third argument. getModelFile opens the idcardmodel.bin
 * asset through the launcher's application context and reads all of it into a byte array. It
 * returns null when the asset cannot be opened or a read fails, and logs each outcome through
 * DetectLog and falconLog.
 */
package com.alipay.android.phone.falcon.common;

import android.content.Context;

import com.alipay.android.phone.falcon.idcard.detector.DetectLog;
import com.alipay.android.phone.falcon.idcard.util.falconLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FalconCopyAssertsUtils {
    /**
     * dataName : 资源文件名,同时作为目的文件名 destPath : 目的目录路径
     */
    public static void CopyData(String dataName, String destPath) {
        // The third argument is a fixed string, so callers cannot choose it; dataName serves as
        // both the source and the destination file name.
        FalconFileUtil.CopyData(dataName, destPath, "android-phone-mobilecommon-falcon");
    }


    public static byte[] getModelFile() {
        DetectLog.d("before load idcard_model file");
        InputStream is = null;
        try {
            is = ((Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .getApplicationContext()).getResources().getAssets()
                    .open("idcardmodel.bin");

            falconLog.d("getModelFile ok");
        } catch (IOException e) {
            falconLog.d("getModelFile fail");
        }
        // open throwing IOException leaves is null, so a missing asset returns null before any
        // buffer is allocated.
        if (is == null) {
            return null;
        }

        byte[] midbyte = null;
        try {
            // available() only sizes the initial buffer; the stream is read until its end.
            int lenght = is.available();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(lenght);
            byte[] buffer = new byte[1024 * 8];
            int count;
            while ((count = is.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            // The output stream has grown to hold every byte read, so the array is the whole asset
            // even when available() reported less.
            midbyte = bos.toByteArray();
            is.close();
        } catch (FileNotFoundException e) {
            DetectLog.d("load file: FileNotFoundException");
        } catch (IOException e) {
            DetectLog.d("load file: IOException");
        }
        DetectLog.d("after load idcard_model file");
        return midbyte;
    }
}
