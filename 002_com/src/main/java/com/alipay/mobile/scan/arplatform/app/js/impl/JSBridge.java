/*
 * Wraps a native engine object, created in the constructor, and forwards lifecycle, input and
 * frame events to it by its handle. Calls from JS come back through a single JsBridgeAdapter
 * registered with the native side. The adapter hands each call to a JSFunctionRouterImpl over the
 * current IJSBridgeSupport, and results return through nativeOnResult. A handle of zero means
 * creation returned none or release has run; each forwarding method then does nothing. The native
 * library is loaded in the static initializer, before any instance exists.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.IJNIToJavaStub;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.js.interfaces.IJSBridge;
import com.alipay.mobile.scan.arplatform.app.js.interfaces.IJSBridgeSupport;
import com.alipay.mobile.scan.arplatform.app.js.interfaces.IVideoEngineSupport;

import java.lang.reflect.Method;

public class JSBridge implements IJSBridge {
    private static final String TAG = JSBridge.class.getSimpleName();
    /**
     * The native handle. Every forwarding method checks that it is non-zero, and release sets it
     * to zero.
     */
    private long nativeObject = 0;
    /**
     * Created on the first setIJSBridgeSupport call while the handle is non-zero and registered
     * with native code that one time. Later calls only replace its router.
     */
    private JsBridgeAdapter adapter;

    public JSBridge() {
        nativeObject = nativeCreate();
    }

    @Override
    public void onInit() {
        if (nativeObject != 0) {
            nativeOnInit(nativeObject);
        }
    }

    @Override
    public void onTrackChange(int mode) {
        if (nativeObject != 0) {
            nativeonTrackChange(nativeObject, mode);
        }
    }

    @Override
    public void loadJS(String jsPath) {
        // A null path is dropped, in addition to the zero-handle check.
        if (nativeObject != 0 && jsPath != null) {
            nativeLoadJS(nativeObject, jsPath);
        }
    }

    @Override
    public void onClick(String id) {
        if (nativeObject != 0) {
            nativeonClick(nativeObject, id);
        }
    }

    @Override
    public void onBegin(String id) {
        if (nativeObject != 0) {
            nativeonBegin(nativeObject, id);
        }
    }

    @Override
    public void onEnd(String id) {
        if (nativeObject != 0) {
            nativeonEnd(nativeObject, id);
        }
    }

    @Override
    public void onFrame() {
        if (nativeObject != 0) {
            nativeonFrame(nativeObject);
        }

    }

    @Override
    public void release() {
        // The setters run before the handle is zeroed because both check nativeObject; afterwards
        // they would do nothing. setIJSBridgeSupport(null) leaves the adapter with a router over
        // null, so later JS calls are ignored by route.
        setIVideoEngineSupport(null);
        setIJSBridgeSupport(null);
        // This is called even if the handle is already zero, for example on a second release.
        nativeDestory(nativeObject);
        nativeObject = 0;
    }

    @Override
    public void setIJSBridgeSupport(IJSBridgeSupport jsBridgeSupport) {
        if (nativeObject != 0) {
            // For example, a first call with support A creates the adapter, registers it and sets
            // a router over A. A later call with B only swaps in a router over B.
            if (adapter == null) {
                adapter = new JsBridgeAdapter(this);
                nativesetIJSBridgeSupport(nativeObject, adapter);
            }
            adapter.router = new JSFunctionRouterImpl(jsBridgeSupport);
        }
    }

    @Override
    public void setIVideoEngineSupport(IVideoEngineSupport videoEngineSupport) {
        if (nativeObject != 0)
            nativesetIVideoEngineSupport(nativeObject,videoEngineSupport);
    }

    /**
     * Package-private so that JsBridgeAdapter can return results. The last argument is the native
     * context value taken from a JsContext.
     */
    final native void nativeOnResult(String method, String data, long context);


    private native void nativeLoadJS(long nativeObject, String jsPath);

    private native void nativesetIJSBridgeSupport(long nativeObject, IJNIToJavaStub jniToJavaStub);

    private native void nativesetIVideoEngineSupport(long nativeObject,IVideoEngineSupport support);

    private native void nativeonTrackChange(long nativeObject, int mode);

    private native void nativeonClick(long nativeObject, String id);

    private native void nativeonBegin(long nativeObject, String id);

    private native void nativeonEnd(long nativeObject, String id);


    private native void nativeOnInit(long nativeObject);

    private native void nativeDestory(long nativeObject);

    private native void nativeonFrame(long nativeObject);

    private native long nativeCreate();

    static {
        // invoke FBDocument.queryViewId reflectively before loading the native library
        try {
            // Runs once, when the class is initialized: FBDocument.queryViewId is invoked
            // reflectively with (0, null). Any exception is logged and does not stop the library
            // load.
            Class c = Class.forName("com.flybird.FBDocument");
            Method qv = c.getMethod("queryViewId", new Class[]{int.class, String.class});
            qv.invoke(null, new Object[]{0, null});
        } catch (Exception e) {
            Logger.e(TAG, "", e);
        }
        // If this load fails, the error escapes class initialization and JSBridge cannot be
        // constructed.
        System.loadLibrary("ant3d");
    }
}
