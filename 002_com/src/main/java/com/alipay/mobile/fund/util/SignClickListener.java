/*
 * Handles a tap on a view bound by FundSignUtil: it first runs the callback or logs the tap, then
 * opens agreements. With one item it opens that item directly. With several it shows a list
 * dialog, and the choice goes to TermItemClickListener, which reads values and names back from
 * this object.
 */
package com.alipay.mobile.fund.util;

import android.content.Context;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;

final class SignClickListener implements View.OnClickListener {
    final Runnable callback;
    final int count;
    final String[] values;
    final String[] names;
    final Context context;

    SignClickListener(Runnable callback, int count, String[] values, String[] names,
                      Context context) {
        this.callback = callback;
        this.count = count;
        this.values = values;
        this.names = names;
        this.context = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // The callback is posted to the view's message queue, so it runs after this click handler
        // returns. Without a callback, the tap is logged as an agreement confirm.
        if (callback != null) {
            // 显示回调
            v.post(callback);
        } else {
            FundSignUtil.logBalanceBaoConfirm("agreement");
        }
        // 显示时负责打开单个协议或多个协议
        if (count == 1) {
            String itemName = null;
            if (values != null && values.length > 0) {
                itemName = values[0];
            }
            FundSignUtil.openH5Page(itemName, names[0]);

        } else if (count > 1) {
            // The dialog is shown only when values has exactly count entries; otherwise the
            // mismatch is only logged and nothing opens.
            if (values != null && values.length == count) {
                ArrayList<PopMenuItem> items = new ArrayList<PopMenuItem>();
                PopMenuItem item = null;
                for (int i = 0; i < values.length; i++) {
                    // Menu labels come from values in order, so dialog position i maps to
                    // values[i] and names[i].
                    item = new PopMenuItem(values[i]);
                    items.add(item);
                }
                AUListDialog listDialog = new AUListDialog(
                    context.getString(R.string.new_express_sign_choose_term), items, context);

                listDialog.setOnItemClickListener(new TermItemClickListener(this));
                listDialog.show();
            } else {
                LoggerFactory.getTraceLogger().verbose(FundSignUtil.TAG, "多个协议连接数目和文字数目不对应");
            }
        }
    }

}
