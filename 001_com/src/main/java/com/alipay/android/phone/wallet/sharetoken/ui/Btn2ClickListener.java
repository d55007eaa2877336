/*
 * Handles a click on the decoded-token card's second button by acting on the tokenInfo.btn2A
 * string of the owning activity, then clearing the clipboard and finishing the activity. A value
 * starting with "http" opens as an H5 page in the top running app. Any other non-empty value is
 * parsed as a Uri and handed to the scheme service. An empty value skips both routes but still
 * clears and closes.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.sharetoken.service.ClipboardHelper;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

final class Btn2ClickListener implements OnClickListener {
    /**
     * Supplies tokenInfo at click time and is finished after the click.
     */
    final TokenDecodeActivity activity;

    Btn2ClickListener(
            final TokenDecodeActivity activity) {
        super();
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {
		// Read when clicked, not when the listener is built, so a tokenInfo replaced by
		// onNewIntent is the one used.
		String btnA = activity.tokenInfo.btn2A;
        // Web links open in the H5 container, anything else goes through the scheme service.
        if (!TextUtils.isEmpty(btnA) && btnA.startsWith("http")) {
            if (!TextUtils.isEmpty(btnA)) {
                H5Service h5Service = (H5Service) AlipayApplication.getInstance()
                        .getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                H5Bundle bundle = new H5Bundle();
                bundle.setParams(new Bundle());
                // The page gets the link under the key "u"; if the H5 service lookup returns null
                // the bundle is built but no page opens.
                bundle.getParams().putString("u", btnA);
                if (h5Service != null) {
                    h5Service.startPage(AlipayApplication.getInstance()
                            .getMicroApplicationContext().findTopRunningApp(),
                            bundle);
                }
            }
        } else if (!TextUtils.isEmpty(btnA)) {
            SchemeService schemeService = (SchemeService) ShareTokenUtil
                    .findService(SchemeService.class.getName());
            // Separates a parse that threw, logged as an error, from one that returned null,
            // logged as a warning; the scheme service is called only when neither happened.
            boolean exception = false;
            Uri parseBtnAUri = null;
            try {
                parseBtnAUri = Uri.parse(btnA);
            } catch (Exception e1) {
                exception = true;
                TraceLogger2.logError("TokenDecodeActivity",
                        "parse url exception.", e1);
            }
            if (!exception) {
                if (parseBtnAUri == null) {
                    TraceLogger2.logWarn("TokenDecodeActivity",
                            "load url intercepted for failed to parse url.");
                } else {
                    schemeService.process(parseBtnAUri);
                }
            }
        }
        // Reached on every path, including an empty action or a failed parse, so pressing the
        // button always clears the clipboard and closes the screen.
        ClipboardHelper.clearClipboard();
        activity.finish();
	}

}
