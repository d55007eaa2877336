/*
 * Decodes one material image file on a pool thread and hands it to the SucaiManager that queued
 * it. The constructor clears the manager's isUpdateBitmap flag. run() stores the Bitmap, then
 * raises the flag and advances nextFrame only after a successful decode, which is what
 * getCurTexture waits for.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

import android.graphics.BitmapFactory;

import com.alipay.android.phone.falcon.falconlooks.falconLog;

class LoadBitmapRunnnable implements Runnable {
    private String path;
    final SucaiManager sucaiManager;

    public LoadBitmapRunnnable(SucaiManager s, String path) {
        sucaiManager = s;
        this.path = path;
        sucaiManager.isUpdateBitmap=false;
    }
    @Override
    public void run() {
        try {
            falconLog.d("SucaiManager:"+"LoadBitmapRunnnable" + path);
            sucaiManager.bitmap = BitmapFactory.decodeFile(path);
            if (sucaiManager.bitmap != null) {
                sucaiManager.isUpdateBitmap = true;
                sucaiManager.nextFrame = sucaiManager.nextFrame + 1;
            }
            falconLog.d("LoadBitmapRunnable:" + sucaiManager.bitmap.getHeight() + "," + sucaiManager.bitmap.getWidth());
        } catch (Exception e1) {
            falconLog.e("LoadBitmapRunnable:" + e1.toString());
        }
    }

}
