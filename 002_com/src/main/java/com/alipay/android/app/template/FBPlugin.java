package com.alipay.android.app.template;

import android.content.Context;
import android.view.View;

/**
 * A native view that a template page hosts. The page builds it through an FBPluginFactory.
 */
public interface FBPlugin {

    View createView(Context context);

    boolean onLoadFinish();

    boolean setRect(float left, float top, float right, float bottom);

    boolean updateAttr(String key, String value);
}
