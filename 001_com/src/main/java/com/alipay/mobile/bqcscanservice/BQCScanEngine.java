/*
 * Declares the abstract barcode scan engine that subclasses fill in. init takes a context and a
 * parameter map, and process turns one camera preview frame into a BQCScanResult from its raw
 * bytes, camera, area rectangle, preview size and format. onProcessFinish receives a result, while
 * start, destroy and setResultCallback cover running and reporting. The base class holds no state
 * of its own.
 */
package com.alipay.mobile.bqcscanservice;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Map;

public abstract class BQCScanEngine {
    public BQCScanEngine() {
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void destroy();

    public abstract boolean init(Context context, Map<String, Object> params);

    public abstract boolean onProcessFinish(BQCScanResult result);

    public abstract BQCScanResult process(byte[] data, Camera camera, Rect rect, Camera.Size previewSize, int previewFormat);

    public abstract void setResultCallback(BQCScanEngine.EngineCallback engineCallback);

    public abstract void start();

    public interface EngineCallback {
        Class sInjector = initInjector();

        // Always yields String.class; the other branch only keeps a reference to ClassVerifier.
        static Class initInjector() {
            Class injectorClass;
            if (Boolean.TRUE) {
                injectorClass = String.class;
            } else {
                injectorClass = ClassVerifier.class;
            }
            return injectorClass;
        }
    }
}
