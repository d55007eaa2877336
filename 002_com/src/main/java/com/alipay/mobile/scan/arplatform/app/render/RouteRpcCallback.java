/*
 * Receives the outcome of a ResourceRouteRpc started for a recognized object and forwards each
 * result to the main thread as a Runnable. Error results go to RouteResultRunnable, exceptions to
 * CommonErrorRunnable, timeouts to CommonErrorFallbackRunnable and success to
 * RouteSuccessRunnable. The info, useCache and key fields travel with this callback into those
 * runnables. While the render has a faceMode set, every outcome is dropped; otherwise the callback
 * first detaches from the rpc and then posts.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.scan.arplatform.app.rpc.BaseRpc;
import com.alipay.mobile.scan.arplatform.app.rpc.ResourceRouteRpc;

class RouteRpcCallback implements BaseRpc.OnRpcCallback {

    final boolean useCache;
    final FalconRecObjInfo info;
    final String key;
    final ResourceRouteRpc rpc;
    final A3DArRender render;

    RouteRpcCallback(
        A3DArRender render, ResourceRouteRpc rpc,
        FalconRecObjInfo info, boolean useCache, String key) {
        this.render = render;
        this.rpc = rpc;
        this.info = info;
        this.useCache = useCache;
        this.key = key;
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void onRpcError(final Object result) {
        // All four handlers use the same gate. A non-null faceMode returns before detaching, so
        // this callback stays registered on the rpc; otherwise it is removed before any work is
        // posted.
        if (render.faceMode != null) {
            return;
        } else {
            rpc.removeOnRpcCallback();
        }
        // Without a handler, the result is dropped after detaching.
        if (render.handler != null) {
            render.handler.post(new RouteResultRunnable(this, result));
        }
    }

    @Override
    public final void onRpcException(RpcException e) {
        if (render.faceMode != null) {
            return;
        } else {
            rpc.removeOnRpcCallback();
        }
        if (render.handler != null) {
            render.handler.post(new CommonErrorRunnable(this));
        }
    }

    @Override
    public final void onRpcSuccess(final Object result) {
        if (render.faceMode != null) {
            return;
        } else {
            rpc.removeOnRpcCallback();
        }
        if (render.handler != null) {
            render.handler.post(new RouteSuccessRunnable(this, result));
        }
    }

    @Override
    public final void onRpcTimeout() {
        if (render.faceMode != null) {
            return;
        } else {
            rpc.removeOnRpcCallback();
        }
        if (render.handler != null) {
            render.handler.post(new CommonErrorFallbackRunnable(this));
        }
    }

}
