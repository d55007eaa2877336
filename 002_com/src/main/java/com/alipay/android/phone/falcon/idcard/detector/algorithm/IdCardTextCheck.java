/*
 * Wraps a native ID-card check library: initializing the class loads the native library,
 * getInstance hands out one shared object, and algorithmInit fills the region fields of a
 * parameter object before passing it with model bytes to native init. The native check methods
 * take a Y buffer with its width and height and report through IdCardTextCheckResult.
 */
package com.alipay.android.phone.falcon.idcard.detector.algorithm;

import com.alipay.android.phone.falcon.idcard.detector.DetectLog;
import com.alipay.mobile.common.utils.load.LibraryLoadUtils;

public class IdCardTextCheck {
    private static IdCardTextCheck algoritm = null;
    
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static IdCardTextCheck getInstance() {
        if (algoritm == null) {
            algoritm = new IdCardTextCheck();
        }
        return algoritm;
    }
    static {
        // Runs once when the class is initialized, so the library is loaded before any native
        // method of this class can be called.
        DetectLog.d( "before load native lib");
        LibraryLoadUtils.loadLibrary("FalconIdcardCheck");
        DetectLog.d( "after load native lib");
    }
    public native String getVersion();
    public native IdCardTextCheckResult init(byte[] model, IdCardTextCheckParam param);
    public native IdCardTextCheckResult close();
    public native IdCardTextCheckResult getFaceSideResult(byte[] imageBufferY, int width, int height);
    public native IdCardTextCheckResult getVersoSideResult(byte[] imageBufferY, int width, int height);
    public native IdCardTextCheckResult getPapersResult(byte[] imageBufferY, int width, int height);
    
    public boolean algorithmInit(byte[] modelData, IdCardTextCheckParam param) {
    	 // Relative regions of the card image, the face side and the emblem side
    	 param.img_x = -0.63359375;
         param.img_y = 0.1;
         param.img_w = 1.2671875;
         param.img_h = 0.8;
         
         // img_x is minus half of img_w (1.2671875 / 2 = 0.63359375), and face_w reuses that same
         // width.
         param.face_x = 0.1171875;
         param.face_y =  0.212500 ;
         param.face_w = 1.2671875;
         param.face_h = 0.515625; 
         
         param.emblem_x = -0.575;
         param.emblem_y = 0.1609375; 
         param.emblem_w = 0.2890625;
         param.emblem_h = 0.3234375; 
         
        	boolean result= true;
        	// Uses the shared instance rather than this; the two are the same object when this
        	// came from getInstance.
        	IdCardTextCheck algorithm = IdCardTextCheck.getInstance();
            try {
            	String version = algorithm.getVersion();
            	DetectLog.d("Algorithm version:" + version);
            	// A null modelData throws here, inside the try, and ends as false; a null param
            	// has already thrown above, outside the try.
            	DetectLog.d("model length" + modelData.length);
            	DetectLog.d( "before algorithm init");
            	IdCardTextCheckResult algorithmInitResult = algorithm.init(modelData, param);
            	DetectLog.d( "after algorithm init");
            	// Only error code 0 counts as success.
            	if (algorithmInitResult.getErrorCode() == 0) {
            		result = true;
            	} else {
            		result = false;
            	}
            } catch (Throwable e) {
            	result = false;
            }
            return result;
        }
}
