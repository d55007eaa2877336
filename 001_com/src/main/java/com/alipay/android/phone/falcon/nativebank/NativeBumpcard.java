/*
 * Binds to the native FalconAlgorithm library. Byte-array frames go to processFrame, which returns
 * a CardRegion, and getCardDetail and getResultImage hand results back as Java objects. Native
 * code reports back through callBackfromJNI, which posts to the Handler given to the latest
 * constructor.
 */
package com.alipay.android.phone.falcon.nativebank;

import android.os.Handler;
import android.os.Message;

public class NativeBumpcard {
    static {
        try {
            System.loadLibrary("FalconAlgorithm");
        } catch(Exception e) {

        }
    }
	
	public native void Initializer(byte[] bytes, int w, int h);
    public native ResultImageInfo getResultImage();
    public native boolean serilizeResultImage(byte[] b, int size);
	public native CardRegion processFrame(byte[] ba, int w, int h, int step, boolean isSerial, boolean writeFile);
	public native CardDetail getCardDetail();
	public native void threadProc();
	public native void Terminal();
	public native long rawFrame();
    public native long outputFrame();
    public native byte[] outputFile();

	/**
	 * Static and shared by all instances, so each construction replaces the Handler for every one
	 * of them.
	 */
	private static Handler mHandler;
	public NativeBumpcard(Handler handler){
        mHandler = handler;
	}

	@Override
	public void finalize(){

	}

	// Called from native code
	private static void callBackfromJNI(int value){
		switch(value){
			case 1:
				// Only value 1 posts a message, with what 1102 and the boxed value in obj. A
				// constructor must have run first, since mHandler is read without a null check.
				Message msg = mHandler.obtainMessage();
                msg.what = 1102;
                msg.obj = value;
                mHandler.sendMessage(msg);
			break;
		}
	}
}
