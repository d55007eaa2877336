/*
 * Reads the idcard model asset from the host application's own assets into memory, and copies
 * assets out of a fixed bundle by handing off to FalconFileUtil.CopyData. getModelFile opens the
 * asset, drains it in 8 KB chunks into a ByteArrayOutputStream and returns the bytes, or null when
 * opening or reading fails.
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
     * Looks up resources under a fixed bundle name; any failure, checked or not, propagates
     * unchecked out of FalconFileUtil.CopyData.
     */
    public static void CopyData(String assetPath, String sdPath) {
        FalconFileUtil.CopyData(assetPath, sdPath, "android-phone-mobilecommon-falcon");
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
            return null;
        }
        bytelength = 0;
        byteArray = null;
        try {
            // available() only sizes the initial buffer; the loop below still reads until -1, so
            // the result holds the whole asset.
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

}
