/*
 * Logging entry points with empty bodies, so each message passed to d, e, w, i or v is dropped,
 * and DEBUG and TAG are not read here.
 */
package com.alipay.android.phone.falcon.idcard.detector;

public class DetectLog {
	
	public static final boolean DEBUG = true;
    public static final String TAG = "idcardDetect";

    public static void d(String msg) {
    }
    
    public static void e(String msg) {
    }
    
    public static void w(String msg) {
    }
    
    public static void i(String msg) {
    }
    
    public static void v(String msg) {
    }
}
