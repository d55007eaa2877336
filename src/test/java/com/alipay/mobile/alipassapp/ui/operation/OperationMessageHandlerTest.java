package com.alipay.mobile.alipassapp.ui.operation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A double offline code that was made shows its QR image, not the failure hint.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationMessageHandlerTest {
    @Test
    public void aDynamicDoubleOfflineCodeThatWasMadeIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout page = new FrameLayout(context);
        page.setTag("pass-1");
        APImageView qrView = new APImageView(context);
        qrView.setId(R.id.iv_qrcode);
        page.addView(qrView);
        APTextView qrAltText = new APTextView(context);
        qrAltText.setId(R.id.tv_qrcode_altText);
        page.addView(qrAltText);
        TextView failHint = new TextView(context);
        failHint.setId(R.id.tv_refresh_or_failed_hint);
        failHint.setVisibility(View.GONE);
        page.addView(failHint);
        OperationViewPager pager = new OperationViewPager(context);
        pager.getOperationViews().add(page);

        BarcodeInfo code = new BarcodeInfo("offlinersaqrcode");
        code.enabled = true;
        code.isDynamic = true;
        code.content = "pass-1";
        code.subtitle = "2088 1234";
        new OperationMessageHandler(Looper.getMainLooper(), pager)
                .handleMessage(Message.obtain(null, 32, code));

        assertEquals(View.VISIBLE, qrView.getVisibility());
        assertEquals(View.VISIBLE, qrAltText.getVisibility());
        assertEquals(View.GONE, failHint.getVisibility());
    }
}
