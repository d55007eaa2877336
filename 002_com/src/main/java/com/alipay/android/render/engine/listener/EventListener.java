/*
 * Callback through which a view reports a named event with a payload object.
 */
package com.alipay.android.render.engine.listener;

import android.view.View;

public interface EventListener {

    void onEvent(View view, String eventName, Object eventParam);

}
