/*
 * A clickable text span for agreement text: a tap starts another app through the framework's
 * micro-application context and passes the agreement page address as the "url" extra.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;

/**
 * 协议链接
 */
final class AgreementSpan extends ClickableSpan {

    final FingerAuthRecommendActivity activity;

    AgreementSpan(FingerAuthRecommendActivity activityHolder) {
        activity = activityHolder;
    }
    
    @Override
    public final void onClick(View widget) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://docs.example/agreement/zw.html");
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000067", bundle);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Super is not called, so the text is not underlined and the paint's colour is not
        // switched to the link colour.
        ds.setUnderlineText(false);
    }
}
