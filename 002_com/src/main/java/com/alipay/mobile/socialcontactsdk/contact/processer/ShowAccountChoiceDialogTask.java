/*
 * Runs on the UI thread. SearchContactTask posts it when a successful search does not return
 * exactly one hit. It shows a single-choice dialog over the result list. A tap goes to
 * AccountChoiceClickListener and a cancel goes to AccountQueryCancelListener; both end in the
 * helper's onAccountReturned.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.app.AlertDialog;
import android.text.Html;

import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.MobileBindingAccountAdapter;
import com.alipay.mobilerelation.rpc.response.SearchContactV2ResultPB;

import java.util.List;

/**
 * 弹框显示多账号查询结果让用户选择
 */
final class ShowAccountChoiceDialogTask
implements Runnable {
    final SearchContactV2ResultPB result;
    final SearchContactTask searchTask;

    ShowAccountChoiceDialogTask(SearchContactTask searchTask, SearchContactV2ResultPB searchContactV2ResultPB) {
        this.searchTask = searchTask;
        this.result = searchContactV2ResultPB;
    }

    @Override
    public final void run() {
        AccountQueryHelper helper = this.searchTask.helper;
        List accounts = this.result.searchResultVOList;
        // With no activity or a finishing one, no dialog is shown and neither listener is created,
        // so onAccountReturned is not called for this search.
        if (helper.activity != null && !helper.activity.isFinishing()) {
            MobileBindingAccountAdapter adapter = new MobileBindingAccountAdapter(helper.activity, accounts);
            String title = helper.activity.getString(R.string.mobile_binding_2);
            AlertDialog.Builder builder = new AlertDialog.Builder(helper.activity)
                    .setTitle(Html.fromHtml("<font color='#F96268'>" + title + "</font>"))
                    .setOnCancelListener(new AccountQueryCancelListener(helper));
            // The adapter and the click listener get the same list, so the tapped position selects
            // the matching result; item 0 starts checked.
            builder.setSingleChoiceItems(adapter, 0, new AccountChoiceClickListener(helper, accounts)).show();
        }
    }
}
