/*
 * Abstracts where offline content comes from: resource ids, drawable or asset objects, bridge
 * script as text or stream, and locale strings as JSON.
 */
package com.alipay.android.cashier.h5container.framework.provider;

import android.content.Context;

import java.io.InputStream;

import org.json.JSONObject;

public interface IResourceProvider {

    int getResourceId(Context context, String packageName, String resName, String defType);

    /**
     * Returns Object because the result may be a stream or a Drawable; callers check it with
     * instanceof.
     */
    Object getResource(Context context, String resName, String packageName, String defType);

    String getBridgeScript();

    InputStream openBridgeStream(Context context, String bridgeScript);

    JSONObject getI18nJson();

}
