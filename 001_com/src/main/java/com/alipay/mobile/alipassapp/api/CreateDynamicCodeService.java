package com.alipay.mobile.alipassapp.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

/**
 * Makes the dynamic codes of a pass. After setPassId and init, the service posts its results to
 * the given handler under the given message what; the getters then read the code, its display
 * text and its image for the key that a message carries. onResume, onPause and onDestroy follow
 * the page that shows the code.
 */
public abstract class CreateDynamicCodeService extends ExternalService {

    public abstract void init(Context context, Handler handler, int what);

    public abstract void setPassId(String passId);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract String getAltText(Object key);

    public abstract String getAltTextBeforeAddSpilt(Object key);

    public abstract String getGeneratedDynamicCode(Object key);

    public abstract Bitmap getBitmap(Object key);

    public abstract void startGetDoubleOffLineQrCode(String productId, String message, String messageEncoding, String altText, String extInfo);

    public abstract void startGetDynamicCode(String key, String altText, String codeType, String messageEncoding);

    public abstract void startGetMerchantDynamicCode(String key, String codeType, String messageEncoding, Map params);
}
