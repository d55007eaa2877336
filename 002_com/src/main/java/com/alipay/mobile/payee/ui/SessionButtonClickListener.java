/*
 * Click handler for a session button from the RPC result, used in the QR screen's float menu. It
 * logs analytics for the record and recommend buttons, opens the button's url as an H5 page or as
 * an app scheme depending on its type, and then hides the drop menu.
 */
package com.alipay.mobile.payee.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.JumpUtil;
import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.transferprod.rpc.result.SessionButtonVO;

final class SessionButtonClickListener implements View.OnClickListener {
    final SessionButtonVO button;
    final PayeeQRActivity activity;

    SessionButtonClickListener(PayeeQRActivity activity, SessionButtonVO button) {
        this.activity = activity;
        this.button = button;
    }

    public final void onClick(View v) {
        // Titles are compared with string resources, so these logs fire only when the button title
        // equals the resource text exactly.
        if (TextUtils.equals(button.title, activity.getString(R.string.payee_record))) {
            LegacySpm.logRecords();
            SpmHelper.clickTransferPayEntry2208();
        }
        if (TextUtils.equals(button.title, activity.getString(R.string.payee_recommend))) {
            LegacySpm.logRecommend();
            SpmHelper.clickTransferPayEntry2236();
        }
        // Type "link" opens an H5 page and "native" opens a scheme; a null url or any other type
        // only logs an error.
        if (TextUtils.equals("link", button.type)) {
            if (button.url != null) {
                JumpUtil.openH5Url(button.url);
            } else {
                LogCatUtil.error(PayeeQRActivity.logTag, "buttonVO.url is null.");
            }
        } else if (TextUtils.equals("native", button.type)) {
            if (button.url != null) {
                JumpUtil.openScheme(button.url);
            } else {
                LogCatUtil.error(PayeeQRActivity.logTag, "buttonVO.url is null.");
            }
        } else {
            LogCatUtil.error(PayeeQRActivity.logTag, "unknown type:" + button.type);
        }

        // This runs on every path, so the menu closes even when nothing is opened.
        activity.floatMenu.hideDrop();
    }
}
