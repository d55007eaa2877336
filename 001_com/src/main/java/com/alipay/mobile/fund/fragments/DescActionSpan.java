/*
 * Clickable span on a description item's action text in the mask fragment: a click acts on the
 * item's action type and then asks the fragment to remove the mask. It reads the fragment's home
 * info result and activity adapter, so the owner must set both before the user can click.
 */
package com.alipay.mobile.fund.fragments;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.core.model.models.family.DescItem;

final class DescActionSpan extends ClickableSpan {

    final FundMaskFragment fragment;

    final DescItem item;

    DescActionSpan(FundMaskFragment fragment, DescItem item) {
        this.fragment = fragment;
        this.item = item;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View widget) {

        // An APPLY action opens a confirm dialog whose title and text depend on whether the
        // current user is the creator. Only the confirm button gets a listener; cancel just closes
        // the dialog.
        if ("APPLY".equals(item.actionType)) {

            String title = fragment.homeInfoResult.creator ? ResourcesUtil.getString(R.string.fund_close_account) : ResourcesUtil.getString(R.string.fund_apply_account);
            String content = fragment.homeInfoResult.creator ? ResourcesUtil.getString(R.string.fund_confirm_to_close_familyaccount) : ResourcesUtil.getString(R.string.fund_apply_account_tip);
            String ensure = ResourcesUtil.getString(R.string.ensure);
            String cancel = ResourcesUtil.getString(R.string.cancel);

            AlipayApplication.getInstance().getMicroApplicationContext().Alert(title, content, ensure, new RemoveSubcardClickListener(fragment), cancel, null);
        } else if ("TRANSFER".equals(item.actionType)) {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000239", "20000116", null);
            // Marks the adapter's data as loaded before the mask is removed. Only the TRANSFER
            // path sets this flag.
            fragment.activityAdapter.dataLoaded = true;
        }

        // Runs on every click, including unknown action types. On the APPLY path it runs right
        // after the dialog is shown, not after the user answers it.
        fragment.refreshAdapter();

    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Replaces the default link color and underline with a fixed color and no underline.
        ds.setColor(Color.parseColor("#108ee9"));
        ds.setUnderlineText(false);
    }

}
