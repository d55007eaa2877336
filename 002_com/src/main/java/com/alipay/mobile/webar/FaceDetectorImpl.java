/*
 * Bridges camera frames from a web AR session to a face-tracking engine and reports progress back
 * to JavaScript as JSON strings. init must run first: it assigns the lock object, builds the
 * engine manager and queues engine setup on a background executor. Frames from setARSessionFrame
 * are read by reflection, their chroma converted in place from YV12 to NV21, and passed to the
 * engine only in the ANALYSING or TRACKING states. pause, resume and stop move the state machine
 * through setState, which can also push a "state" message to the listener's onResult method.
 */
package com.alipay.mobile.webar;

import android.content.Context;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.aiinterface.FalconRecManager;
import com.alipay.android.phone.falcon.aiinterface.FalconRequestRecInfo;
import com.alipay.android.phone.falcon.ar.brain.FrameInfo;
import com.alipay.android.phone.falcon.arplatform.FalconARKitRecManager;
import com.alipay.android.phone.falcon.arplatform.FalconARKitTargetCallback;
import com.alipay.android.phone.falcon.arplatform.FalconTrackTarget;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class FaceDetectorImpl {

    private static final int AR_FACING_BACK = 2001;
    private static final int AR_FACING_FRONT = 2000;
    private static final String TAG = "FaceDetectorImpl";
    private static final String VERSION = "3";
    /**
     * Public constant not read anywhere in this class.
     */
    public static final int FACE_NUMBER = 1;
	/**
	 * Indexed by JS_RESULT_TYPE ordinals, so both must keep the same order; for example state has
	 * ordinal 4, which selects "state".
	 */
	public static final String[] JS_RESULE_TYPE_VALUES = new String[] { "loaded", "loaded-error",
			"recognized", "tracking", "state", "classified", "not_support_face" };
    Context context;
    FalconARKitRecManager mFalconARKitRecManager;
	FalconARKitTargetCallback mFalconARKitTargetCallback;
	
	FalconTrackTarget mFalconFaceARTarget;
	FalconRecManager mFalconRecManager;

	/**
	 * Stays null until init assigns it, so pause, resume or stop before init fail with a
	 * NullPointerException when they synchronize on it.
	 */
	private Object mARKitLock;
	/**
	 * Any object that declares its own onResult(String); it is reached only by reflection.
	 */
	protected Object mListener;
	private FrameRecord mFrameInfoPackage;
	private WindowManager mWindowManager;

    private FaceDetectorImpl.STATE_TYPE mState;
    /**
     * While non-null, frames are refused in the ANALYSING state but still accepted in TRACKING.
     */
    FalconRequestRecInfo mFalconRequestRecInfo = null;
    
    protected enum JS_RESULT_TYPE {
    	loaded, loaded_error, recognized, tracking, state, classified,not_support_face;
    }
    
    protected enum STATE_TYPE {
        UNINTINALIZED, INITINALIZED, LAODING, READY, ANALYSING, TRACKING, FINALIZED, REGONIZE_ERROR;

        private STATE_TYPE() {
        }
    }

    public FaceDetectorImpl() {
        mFalconFaceARTarget = new FalconTrackTarget();
        this.mState = FaceDetectorImpl.STATE_TYPE.UNINTINALIZED;
        this.mListener = null;
        H5Log.d(TAG, "FaceDetectorImpl Constructor");
    }

    /**
     * Checked before taking the lock, so a state change racing with this call can let one frame
     * through or drop one.
     */
    private boolean canAnalysingFrame() {
        return (this.mState == FaceDetectorImpl.STATE_TYPE.ANALYSING && this.mFalconRequestRecInfo == null) ||
                 this.mState == FaceDetectorImpl.STATE_TYPE.TRACKING;

    }

    private byte[] mDataFormatConvertArray = null;
    // Rewrites the chroma planes in place: V plane to even slots, U plane to odd slots after the Y plane.
    private void convertYV12ToNV21(byte[] orignData, int width, int height) {
        // The scratch buffer is reused across frames and reallocated only when the frame length
        // changes.
        if (mDataFormatConvertArray == null || mDataFormatConvertArray.length != orignData.length) {
            mDataFormatConvertArray = new byte[orignData.length];
        }

        final int ySize = width * height;
        // Only exact YV12 sizes are converted; for 640x480 that means 307200 luma bytes plus
        // 153600 chroma bytes, and any other length leaves the data untouched.
        if (orignData.length == ySize * 1.5) {
            // The chroma is snapshotted first because the loops below overwrite that same region
            // of the source array.
            System.arraycopy(orignData, ySize, mDataFormatConvertArray, ySize, orignData.length - ySize);
            for (int srcIndex = ySize, targetIndex = ySize; srcIndex < ySize + ySize / 4; srcIndex++, targetIndex += 2) {
                orignData[targetIndex] = mDataFormatConvertArray[srcIndex];
            }
            for (int srcIndex = ySize + ySize / 4, targetIndex = ySize + 1; srcIndex < mDataFormatConvertArray.length;
                 srcIndex++, targetIndex += 2) {
                orignData[targetIndex] = mDataFormatConvertArray[srcIndex];
            }

        }
    }

    private boolean copyFrame(Object frame) {
        if (frame != null) {
            if (mFrameInfoPackage == null) {
                mFrameInfoPackage = new FrameRecord(this);
            }
            if (mFrameInfoPackage != null && mFrameInfoPackage.frameInfo == null) {
                mFrameInfoPackage.frameInfo = new FrameInfo();
            }

            // Missing fields come back as null, because getFieldValue logs the failure and returns
            // null, so the frame is rejected below.
            byte[] data = (byte[])ReflectUtils.getFieldValue(frame, "data");
            Integer width = (Integer)ReflectUtils.getFieldValue(frame, "width");
            Integer height = (Integer)ReflectUtils.getFieldValue(frame, "height");
            Integer rotation = (Integer)ReflectUtils.getFieldValue(frame, "rotation");
            if (data != null && width != null && height != null) {
                // Frame size changed: restart recognition
                if (mFrameInfoPackage.frameInfo.data != null && (mFrameInfoPackage.frameInfo.width != width || mFrameInfoPackage.frameInfo.height != height)) {
                	// Restarts without notifying JavaScript; pauseInternal only acts in ANALYSING
                	// or TRACKING, while resumeInternal always restarts recognition and sets
                	// TRACKING.
                	this.pauseInternal(false);
                	this.resumeInternal(false, false);
                }

                this.convertYV12ToNV21(data, width, height);

                if (mFrameInfoPackage.frameInfo != null) {
                    // Keeps a reference to the caller's array, which has just been rewritten in
                    // place, rather than a separate copy.
                    mFrameInfoPackage.frameInfo.data = data;
                    mFrameInfoPackage.frameInfo.width = width;
                    mFrameInfoPackage.frameInfo.height = height;
                    // The rotation read from the frame is stored in frameIndex.
                    mFrameInfoPackage.frameIndex = rotation;
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    
    private int covertOrientation(int imageRotation, boolean repeat) {
        int orientation = 0;
        float rotationBits = 3.78E-43F;
        switch(this.mWindowManager.getDefaultDisplay().getRotation()) {
            case 0:
            default:
                break;
            case 1:
                orientation = 90;
                break;
            case 2:
                orientation = 180;
                break;
            case 3:
                orientation = 270;
        }

        int rotate;
        if(repeat) {
            rotate = (360 - (imageRotation + orientation) % 360) % 360;
            if(imageRotation > 270 && imageRotation <= 0) {
                rotate = 270;
            }
        } else {
            rotate = (imageRotation - orientation + 360) % 360;
            if(imageRotation > 270 && imageRotation <= 0) {
                rotate = 90;
            }
        }

        return rotate;
    }

    /**
     * Outside ANALYSING and TRACKING it only logs, so the state is left unchanged and no message
     * is sent.
     */
    private void pauseInternal(boolean value) {
        synchronized (this.mARKitLock) {
            if (this.mState != FaceDetectorImpl.STATE_TYPE.ANALYSING && this.mState != FaceDetectorImpl.STATE_TYPE.TRACKING) {
                H5Log.e(TAG, new StringBuilder().append("cannot pause, now state: ").append(this.mState).toString());
            } else {
                if (this.mFalconARKitRecManager != null && this.mFalconFaceARTarget != null) {
                    this.mFalconARKitRecManager.stopRecognize();
                }

                this.setState(FaceDetectorImpl.STATE_TYPE.READY, value);
            }

        }
    }
    
    /**
     * getDeclaredMethod finds only methods declared on the listener's own class, not inherited
     * ones; reflection failures are logged and swallowed.
     */
    final void sendToJSResult(String result) {
        if (this.mListener != null) {
            H5Log.d(TAG, new StringBuilder().append("send json result:").append(result).toString());
            ReflectUtils.invokeMethod(this.mListener, "onResult", new String[]{result}, new Class[]{String.class});
        } else {
            H5Log.d(TAG, "mListener is null, send to js result fail");
        }

    }
    
    /**
     * Produces for example {"type":"state","value":4}; the value is a JSON number, not a string.
     */
    private void sendToJSResult(String type, int value) {
        if (this.mListener != null) {
        	JSONObject resultObject = new JSONObject();
            resultObject.put("type",type);
            resultObject.put("value",value);
            String result = resultObject.toJSONString();
            H5Log.d(TAG, new StringBuilder().append("send js result:").append(result).toString());
            ReflectUtils.invokeMethod(this.mListener, "onResult", new String[]{result}, new Class[]{String.class});
        } else {
            H5Log.d(TAG, "mListener is null, send to js result fail");
        }

    }
    private void sendToJSResult(String type, String value){
    	 if (this.mListener != null) {
         	JSONObject resultObject = new JSONObject();
             resultObject.put("type",type);
             resultObject.put("value", value);
             String result = resultObject.toJSONString();
             H5Log.d(TAG, new StringBuilder().append("send js result:").append(result).toString());
             ReflectUtils.invokeMethod(this.mListener, "onResult", new String[]{result}, new Class[]{String.class});
         } else {
             H5Log.d(TAG, "mListener is null, send to js result fail");
         }
    }
    /**
     * Gives code elsewhere in the package a way to reach the private two-string overload.
     */
    static void sendJsResult(FaceDetectorImpl detector, String type, String value) {
        detector.sendToJSResult(type, value);
    }
    /**
     * For example setState(READY, true) sends {"type":"state","value":"READY"}; when sendToJS is
     * false only the field changes.
     */
    final void setState(FaceDetectorImpl.STATE_TYPE state, boolean sendToJS) {
        this.mState = state;
        if (sendToJS) {
            this.sendToJSResult(JS_RESULE_TYPE_VALUES[FaceDetectorImpl.JS_RESULT_TYPE.state.ordinal()], this.mState.toString());
        }
    }
    
    private void startAnalyseFrame(Object frame) {
        if (this.canAnalysingFrame()) {
            // copyFrame runs under the lock, so its nested pause and resume calls re-enter the
            // same monitor, which Java allows.
            synchronized (this.mARKitLock) {
                if (this.copyFrame(frame)) {
                    if (this.mFrameInfoPackage != null && this.mFrameInfoPackage.frameInfo != null) {
                        if (this.mFalconARKitRecManager != null) {
                            this.mFalconARKitRecManager.analyzeFrame(this.mFrameInfoPackage.frameInfo, null);
                        }
                    }
                } else {
                    H5Log.e(TAG, "copy frame fail");
                }
            }

        }
    }
    
    public String getVersion() {
       
        return VERSION;
    }



	/**
	 * Width, height and imageType are only logged; orientation and mId go to the background task,
	 * so the engine may not be ready when this returns.
	 */
	public void init(int width, int height, int orientation, int imageType, int mId) {
        H5Log.d(TAG,
                new StringBuilder().append("FaceDetectorImpl init, width: ").append(width).append(", height: ")
                        .append(height).append(", rotation: ").append(orientation).append(" mId: ").append(mId).toString());
        this.context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        // "window" is the value of Context.WINDOW_SERVICE.
        this.mWindowManager = (WindowManager)this.context.getSystemService("window");
        this.mState = FaceDetectorImpl.STATE_TYPE.INITINALIZED;
        this.mARKitLock = "lock";
        this.mFalconARKitTargetCallback = new FalconTrackCallback(this);
        this.mFalconARKitRecManager = new FalconARKitRecManager();
        BackgroundExecutor.execute(new EngineInitTask(this,orientation,mId));
	}
	

	public void pause() {

		H5Log.d(TAG, "faceDetector pause");
		this.pauseInternal(true);

    }
	

	public void removeMarkers() {
	}

	public void resume() {
		H5Log.d(TAG, "FaceDetector resume");
		this.resumeInternal(true, true);
	}
	

	public void resumeInternal(boolean notifyJs, boolean reset) {
		synchronized(this.mARKitLock) {
            // Sets TRACKING from any state, but does nothing after stop because stop clears both
            // references.
            if(this.mFalconARKitRecManager != null && this.mFalconFaceARTarget != null) {
                this.mFalconARKitRecManager.startRecognize();
                this.setState(STATE_TYPE.TRACKING, notifyJs);
            }
        }
	}
	

	public void setARSessionFrame(Object frame) {
		this.startAnalyseFrame(frame);
	}

	
	public void setMarkers(String[] markerTypes) {
	      // The marker types are ignored; only the LAODING state is set and reported.
	      this.setState(STATE_TYPE.LAODING, true);
		
	}
	

	public void setOption(String option) {
		H5Log.d(TAG, new StringBuilder().append("setOption: ").append(option).toString());
	}
	

	public void setResultListener(Object listener) {
		this.mListener = listener;
		
	}
	

	/**
	 * pause runs first so recognition is stopped, and READY reported, before the engine is
	 * released; FINALIZED is then sent outside the lock.
	 */
	public void stop() {
		H5Log.d(TAG, "faceDetector stop");
        this.pause();
        synchronized(this.mARKitLock) {
            this.mFalconARKitTargetCallback = null;
            if(this.mFalconFaceARTarget != null) {
                this.mFalconFaceARTarget = null;
            }

            if(this.mFalconARKitRecManager != null) {
                this.mFalconARKitRecManager.releaseFalconEngine();
                this.mFalconARKitRecManager = null;
            }

            if(this.mFrameInfoPackage != null) {
                this.mFrameInfoPackage.frameInfo = null;
                this.mFrameInfoPackage = null;
            }

            if(this.mFalconRecManager != null) {
                this.mFalconRecManager.releaseFalconRecManager();
                this.mFalconRecManager = null;
            }

        }

        this.setState(STATE_TYPE.FINALIZED, true);
		
	}

}
