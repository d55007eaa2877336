/*
 * Click handler for a contract link: it first schedules the optional follow-up action or logs a
 * confirmation, then opens the contract page. With one contract it opens the first URL directly.
 * With several it shows a list dialog of titles and lets ContractTermItemClickListener open the
 * chosen one, reading titles and urls from this listener.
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

final class ContractAgreementClickListener implements View.OnClickListener {
    final Runnable afterAction;
    final int count;
    final String[] titles;
    final String[] urls;
    final Context context;

    ContractAgreementClickListener(Runnable afterAction, int count, String[] titles, String[] urls, Context context ) {
        this.afterAction = afterAction;
        this.count = count;
        this.titles = titles;
        this.urls = urls;
        this.context = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        if (afterAction != null) {
            // Posting runs afterAction after this click handler returns. Without it, logBalanceBaoConfirm
            // is called with "agreement".
            v.post(afterAction);
        } else {
            FundSignUtil.logBalanceBaoConfirm("agreement");
        }

        // count decides the path, and urls must hold at least count entries, since only titles is
        // checked. A missing or empty titles array gives a null page title.
        if (this.count == 1) {
            String title = null;
            if (this.titles != null && titles.length > 0) {
                title = titles[0];
            }
            FundSignUtil.openH5Page(title, urls[0]);
        } else {
            if (this.count > 1) {
                // Example: count 3 with three titles shows a three-item dialog, while count 3 with
                // two titles only logs a mismatch. A count of zero or less opens nothing.
                if(this.titles != null && this.titles.length == this.count) {
                    ArrayList<PopMenuItem> items = new ArrayList<>();
                    for(int i = 0; i < this.titles.length; ++i) {
                        items.add(new PopMenuItem(this.titles[i]));
                    }

                    AUListDialog dialog = new AUListDialog(this.context.getString(R.string.new_express_sign_choose_term), items, this.context);
                    dialog.setOnItemClickListener(new ContractTermItemClickListener(this));
                    dialog.show();
                    return;
                }

                LoggerFactory.getTraceLogger().verbose(FundSignUtil.TAG, "多个协议连接数目和文字数目不对应");
            }

        }
    }
}
