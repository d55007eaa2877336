/*
 * Clickable span for the agreement text. A tap looks up the H5 service from the micro-application
 * context and opens the agreement page over the current top application. The span's paint uses a
 * fixed blue color with no underline.
 */
package com.alipay.mobile.security.gesture.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

final class AgreementClickableSpan extends ClickableSpan {
    final GestureSceneSettingActivity activity;

    AgreementClickableSpan(GestureSceneSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        // If no H5 service is registered, the tap does nothing.
        if (h5Service != null) {
            Bundle bundle = new Bundle();
            // The page address goes into the bundle under the key "u" and is then wrapped in an
            // H5Bundle.
            bundle.putString("u", "https://docs.example/agreement/zw.htm");
            h5Service.startPage(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), new H5Bundle(bundle));
        }
    }

    public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#108ee9"));
        ds.setUnderlineText(false);
    }
}
