/*
 * Bridges to a native card-image library, which is loaded once when the class initialises. A
 * lazily created shared instance exposes the native calls: init with licence bytes and a
 * ZDocAlgorithmParam, a result for a face-side, verso-side or papers frame given its bytes and
 * size, close, and a version string. algorithmInit wraps init and turns its error code into a
 * boolean.
 */
package com.alipay.android.phone.falcon.zdoc.detector.algorithm;

public class JNIZDocAlgorithm {
    private static JNIZDocAlgorithm algoritm = null;
    static {
        System.loadLibrary("idcardtextcut_v3.0.6");
    }
    public static JNIZDocAlgorithm getInstance(){
        if(algoritm == null){
            algoritm = new JNIZDocAlgorithm();
        }
        return algoritm;
    }
    public native ZDocAlgorithmResult init(byte data[], ZDocAlgorithmParam param);
    public native ZDocAlgorithmResult getFaceSideResult(byte frame[], int width, int height);
    public native ZDocAlgorithmResult getVersoSideResult(byte frame[], int width, int height);
    public native ZDocAlgorithmResult getPapersResult(byte frame[], int width, int height, int compressMode);
    public native ZDocAlgorithmResult close();
    public native String getVersion();

    public boolean algorithmInit(byte licenceData[], ZDocAlgorithmParam param){
        // Runs the native init on the shared instance, whichever instance this is called on, and
        // treats an error code of 0 as success.
        boolean initSuc = (getInstance().init(licenceData,param).getErrorCode() == 0)? true : false;
        if(!initSuc){
            param = null;
        }
        return initSuc;
    }
}
