/*
 * Callback that ChatInputer's more-type button calls with the clicked view.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.view.View;

public interface ChatInputer$onButtonMoreTypeListener {

    public void onClick(View v);
}
