/*
 * Keeps one lazily created FalconARKitRecManager shared by all callers; getInstance creates it
 * with double-checked locking, and destroyInstance clears it so the next call builds a new one.
 */
package com.alipay.mobile.scan.arplatform.falcon;

import com.alipay.android.phone.falcon.arplatform.FalconARKitRecManager;

/**
 * FalconARKitRecManager初始化类
 */
public class FalconArRecognitionInstance {
    private static volatile FalconARKitRecManager sInstance;

    public static void destroyInstance(){
        sInstance = null;
    }

    public static FalconARKitRecManager getInstance(){
        if(sInstance == null){
            synchronized (FalconArRecognitionInstance.class) {
                // Rechecked under the lock so two threads that both saw null create only one
                // manager.
                if(sInstance == null){
                    sInstance = new FalconARKitRecManager();
                }
            }
        }
        return sInstance;
    }

}
