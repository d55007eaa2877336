/*
 * Stand-in for the pass dynamic code service (CreateDynamicCodeService): the code server that
 * issues a pass's dynamic codes is not rebuilt, so it is never reached and no code is made. Each
 * request ends failed, with no more retry, the way the project's own dynamic code thread ends a
 * failed one: the handler given to init gets a failed DynamicCodeMessage (what 16) and a disabled
 * dynamic BarcodeInfo (what 32) for the request's key; a double offline QR code gets the disabled
 * BarcodeInfo alone. The getters answer null (no code, text or image) and the page lifecycle calls
 * do nothing. MetaInfo in the cashier's stand-in package declares it to the framework under the
 * CreateDynamicCodeService interface.
 */
package com.alipay.mobile.alipassapp.api.stub;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.biz.service.mdcode.DynamicCodeMessage;

import java.util.Map;

public class NoCodeDynamicCodeService extends CreateDynamicCodeService {
    /** What the pages read a dynamic code message under. */
    public static final int WHAT_DYNAMIC_CODE = 16;

    /** What the pages read a barcode info under. */
    public static final int WHAT_CODE_INFO = 32;

    private Handler mHandler;

    private void notifyFailed(Object key, String codeType) {
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        DynamicCodeMessage message = new DynamicCodeMessage(key, codeType);
        message.isFailedAndNoMoreRetry = true;
        handler.obtainMessage(WHAT_DYNAMIC_CODE, message).sendToTarget();
        notifyDisabled(key, codeType);
    }

    private void notifyDisabled(Object key, String codeType) {
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        BarcodeInfo barcodeInfo = new BarcodeInfo(codeType);
        barcodeInfo.isQrCode = TextUtils.equals(codeType, "qrcode") || TextUtils.equals(codeType, "mdqrcode");
        barcodeInfo.enabled = false;
        barcodeInfo.content = String.valueOf(key);
        barcodeInfo.isDynamic = true;
        handler.obtainMessage(WHAT_CODE_INFO, barcodeInfo).sendToTarget();
    }

    @Override
    public void init(Context context, Handler handler, int what) {
        this.mHandler = handler;
    }

    @Override
    public void setPassId(String passId) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        mHandler = null;
    }

    @Override
    public String getAltText(Object key) {
        return null;
    }

    @Override
    public String getAltTextBeforeAddSpilt(Object key) {
        return null;
    }

    @Override
    public String getGeneratedDynamicCode(Object key) {
        return null;
    }

    @Override
    public Bitmap getBitmap(Object key) {
        return null;
    }

    @Override
    public void startGetDoubleOffLineQrCode(String productId, String message, String messageEncoding, String altText,
                                            String extInfo) {
        notifyDisabled(productId, "offlinersaqrcode");
    }

    @Override
    public void startGetDynamicCode(String key, String altText, String codeType, String messageEncoding) {
        notifyFailed(key, codeType);
    }

    @Override
    public void startGetMerchantDynamicCode(String key, String codeType, String messageEncoding, Map params) {
        notifyFailed(key, codeType);
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        mHandler = null;
    }
}
