package com.alipay.mobile.pagerouter.impl;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pagerouter.R;
import com.alipay.mobile.pagerouter.model.UrlReq;
import com.alipay.mobile.pagerouter.model.UrlRes;

/**
 * The test screen's second button: routes the url typed in routUrl through the page router and
 * shows what it resolved to, without opening it. A url the router does not match shows "null".
 */
final class AdvertReturnedTask implements View.OnClickListener {
    final TestActivity activity;

    AdvertReturnedTask(TestActivity testActivity) {
        this.activity = testActivity;
    }

    public final void onClick(View view) {
        String obj = ((EditText) this.activity.findViewById(R.id.routUrl)).getText().toString();
        try {
            UrlReq urlReq = new UrlReq();
            urlReq.url = obj;
            UrlRes urlRes = PageRouterImpl.getInstance().route(urlReq);
            TextView textView = ((TextView) this.activity.findViewById(R.id.tv_content));
            textView.setTextColor(Color.BLACK);
            textView.setText(String.valueOf(urlRes));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TestActivity", e);
        }
    }
}
