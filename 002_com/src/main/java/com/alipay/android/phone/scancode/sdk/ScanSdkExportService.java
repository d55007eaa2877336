/*
 * Abstract external service that keeps per-instance scan state for its subclasses: one sign key
 * paired with scene data, one route result with its postcode, and a weakly held callback.
 * Subclasses supply the wallet route check and the codec request, while the base class only
 * stores, returns and clears this state. Verify info must first be stored with writeVerifyInfo
 * before checkVerifyInfo can return it, and clearSignBucket drops it again.
 */
package com.alipay.android.phone.scancode.sdk;

import android.text.TextUtils;
import android.util.Pair;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.lang.ref.WeakReference;
import com.alipay.mobile.common.rpc.RpcException;

public abstract class ScanSdkExportService extends ExternalService {
    public static String Type_Bar_Code = "barCode";
    public static String Type_Qr_Code = "qrCode";

    /**
     * Holds at most one key/CheckInfo pair, and each write replaces the previous one.
     */
    protected Pair sdkSignPair;
    protected ScanSdkExportService.RouteResPair routeResPair;
    protected long postcode;
    /**
     * Held weakly so a registered callback can still be garbage collected; readers must check
     * get() for null before use.
     */
    public WeakReference mServiceInvokeCallback;

    public abstract boolean checkRouteResultsOfWallet(RouteRes routeRes, long postcode);

    public abstract void requestCodec(String code, String codeType, String scene, String sceneChannelId);

    // Returns the stored verify info only if it belongs to the given key and is complete.
    public ScanSdkExportService.CheckInfo checkVerifyInfo(String signKey) {
        ScanSdkExportService.CheckInfo checkInfo = null;
        // Matches only when the key equals the stored key and both scene and sceneChannelId are
        // non-empty. For example, a stored pair whose sceneChannelId is empty yields null even for
        // the right key.
        if (sdkSignPair != null && TextUtils.equals((CharSequence) sdkSignPair.first, signKey) && sdkSignPair.second != null && !TextUtils.isEmpty(((ScanSdkExportService.CheckInfo) sdkSignPair.second).scene) && !TextUtils.isEmpty(((ScanSdkExportService.CheckInfo) sdkSignPair.second).sceneChannelId)) {
            checkInfo = (ScanSdkExportService.CheckInfo) sdkSignPair.second;
        }
        return checkInfo;
    }

    public void clearSignBucket() {
        sdkSignPair = null;
    }

    public void clearRouteInfo() {
        routeResPair = null;
    }

    public void writeVerifyInfo(String signKey, ScanSdkExportService.CheckInfo checkInfo) {
        sdkSignPair = Pair.create(signKey, checkInfo);
    }

    public ScanSdkExportService.RouteResPair getRouteResPair() {
        return routeResPair;
    }

    public long getPostcode() {
        return postcode;
    }

    public void setServiceInvokeCallback(ScanSdkExportService.ServiceInvokeCallback serviceInvokeCallback) {
        // A null callback is ignored, so any earlier registration stays in place.
        if (serviceInvokeCallback != null) {
            mServiceInvokeCallback = new WeakReference(serviceInvokeCallback);
        }
    }

    public void removeServiceInvokeCallback(ScanSdkExportService.ServiceInvokeCallback serviceInvokeCallback) {
        // Clears only when the given callback is the one currently held, so removing an older
        // callback does not drop a newer registration.
        if (mServiceInvokeCallback != null && mServiceInvokeCallback.get() == serviceInvokeCallback) {
            mServiceInvokeCallback.clear();
            mServiceInvokeCallback = null;
        }
    }

    public static class CheckInfo {
        public String scene;
        public String sceneChannelId;
    }

    public static class RouteResPair {
        public long postcode;
        public RouteRes routeRes;
    }

    public interface ServiceInvokeCallback {
        void onCodeExceptionCallback(Exception exception);

        void onCodeResultCallback(RouteRes routeRes);

        void onCodeRpcExceptionCallback(RpcException rpcException);
    }
}
