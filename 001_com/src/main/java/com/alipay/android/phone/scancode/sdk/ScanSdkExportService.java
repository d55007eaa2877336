/*
 * Abstract scan-code service that keeps per-instance state for the SDK: a single
 * sign-and-check-info bucket, the last route result with its postcode, and a weakly held result
 * callback. Subclasses implement requestCodec and the wallet route check, while the base class
 * only stores and clears state. A caller writes check info with writeVerifyInfo and later reads it
 * back through checkVerifyInfo with the same sign. It is returned only while both of its scene
 * fields are filled.
 */
package com.alipay.android.phone.scancode.sdk;

import android.text.TextUtils;
import android.util.Pair;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.lang.ref.WeakReference;

/**
 * 暴露给sdk的能力
 */
public abstract class ScanSdkExportService extends ExternalService {

    public static String Type_Bar_Code = "barCode";
    public static String Type_Qr_Code = "qrCode";
    /**
     * Held weakly, so the callback stays reachable only while the caller keeps its own reference
     * to it; null until a non-null callback is set.
     */
    public WeakReference<ServiceInvokeCallback> mServiceInvokeCallback;
    protected long                    postcode;
    protected RouteResPair        routeResPair;
    /**
     * Holds one entry only: each writeVerifyInfo call replaces the previous sign together with its
     * info.
     */
    protected Pair<String, CheckInfo> sdkSignPair; //bucket

    /**
     * 从bucket中取出与signSign匹配且信息完整的校验信息，否则返回null
     */
    public CheckInfo checkVerifyInfo(String signSign) {
        // TextUtils.equals treats two nulls as equal, so a null sign matches a bucket written with
        // a null sign; an info whose scene or sceneChannelId is empty yields null.
        boolean check = (sdkSignPair != null && TextUtils.equals(sdkSignPair.first, signSign)
                         && sdkSignPair.second != null && !TextUtils.isEmpty(sdkSignPair.second.scene) && !TextUtils
                             .isEmpty(sdkSignPair.second.sceneChannelId));
        return check ? sdkSignPair.second : null;
    }

    public abstract void requestCodec(String result, String content, String type, String decryKey);

    /**
     * 对wallet的路由结果进行校验
     */
    public abstract boolean checkRouteResultsOfWallet(RouteRes result, long postcode);

    public RouteResPair getRouteResPair() {
        return routeResPair;
    }

    public long getPostcode() {
        return postcode;
    }

    /**
     * Drops only the route pair; the postcode field keeps its value.
     */
    public void clearRouteInfo() {
        this.routeResPair = null;
    };

    /**
     * 写入校验信息
     * @param signSign
     * @param checkInfo
     */
    public void writeVerifyInfo(String signSign, CheckInfo checkInfo) {
        sdkSignPair = Pair.create(signSign, checkInfo);
    }

    public void clearSignBucket() {
        this.sdkSignPair = null;
    }

    public interface ServiceInvokeCallback {
        /**
         * rpc 请求异常
         *
         * @param exception
         */
        public void onCodeRpcExceptionCallback(RpcException exception);

        /**
         * 普通异常
         *
         * @param exception
         */
        public void onCodeExceptionCallback(Exception exception);

        /**
         * 结果回调
         *
         * @param result
         */
        public void onCodeResultCallback(RouteRes result);
    }

    /**
     * 添加扫码回调
     *
     * @param serviceInvokeCallback
     */
    public void setServiceInvokeCallback(ServiceInvokeCallback serviceInvokeCallback) {
        // A null argument is ignored, so an earlier callback stays in place; use
        // removeServiceInvokeCallback to drop it.
        if (serviceInvokeCallback != null) {
            mServiceInvokeCallback = new WeakReference<ServiceInvokeCallback>(serviceInvokeCallback);
        }
    }

    /**
     * 移除扫码回调
     *
     * @param serviceInvokeCallback
     */
    public void removeServiceInvokeCallback(ServiceInvokeCallback serviceInvokeCallback) {
        // Clears only when the given callback is the one held; once the referent has been
        // collected, get() returns null, so passing null clears the stale reference.
        if (mServiceInvokeCallback != null && mServiceInvokeCallback.get() == serviceInvokeCallback) {
            mServiceInvokeCallback.clear();
            mServiceInvokeCallback = null;
        }
    }

    /**
     * 用在bucket中的校验信息
     */
    public static class CheckInfo {
        public String scene;
        public String sceneChannelId;
    }

    public static class RouteResPair {
        public long     postcode;
        public RouteRes routeRes;
    }
}
