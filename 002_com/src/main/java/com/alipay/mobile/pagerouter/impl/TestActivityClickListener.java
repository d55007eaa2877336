/*
 * Click handler for TestActivity that reads the routUrl field and opens RouterActivity with that
 * text as the "url" extra.
 */
package com.alipay.mobile.pagerouter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pagerouter.R;

final class TestActivityClickListener implements View.OnClickListener {
    /**
     * Kept so the handler can find the input field and start activities from it.
     */
    final TestActivity activity;

    TestActivityClickListener(TestActivity testActivity) {
        this.activity = testActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        // Read outside the try; an empty field yields "", which is still sent.
        String obj = ((EditText) this.activity.findViewById(R.id.routUrl)).getText().toString();
        try {
            Intent intent = new Intent(this.activity, RouterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", obj);
            intent.putExtras(bundle);
            // Launch failures are only logged under the "TestActivity" tag; the user gets no
            // feedback.
            this.activity.startActivity(intent);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TestActivity", e);
        }
    }
}
