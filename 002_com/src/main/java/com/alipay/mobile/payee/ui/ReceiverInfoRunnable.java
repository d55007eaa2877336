/*
 * Applies a receiver-info query response to the pay form. It does nothing if the activity is
 * finishing or the response is null. A resultStatus of 100 fills in the receiver's names, avatar
 * and login id and shows the header. Any other status shows the response memo in an alert whose
 * confirm button closes the form.
 */
package com.alipay.mobile.payee.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.payee.R;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoResp;

final class ReceiverInfoRunnable
    implements Runnable
{
    final PayeeQRPayFormActivity activity;
    final QueryReceiverInfoResp resp;

    ReceiverInfoRunnable(PayeeQRPayFormActivity payeeqrpayformactivity, QueryReceiverInfoResp queryreceiverinforesp)
    {
        activity = payeeqrpayformactivity;
        resp = queryreceiverinforesp;
    }

    public final void run()
    {
        // Checked first, so that no views or dialogs are touched on an activity that is already
        // finishing.
        if(activity.isFinishing())
            return;
        PayeeQRPayFormActivity.logger.debug((new StringBuilder("call processQueryReceiverInfo(), QueryReceiverInfoResp = ")).append(resp).toString());
        if(resp == null)
            return;
        if(resp.resultStatus == 100)
        {
            activity.receiverUserName = resp.getUserName();
            activity.receiverRealName = resp.userRealName;
            activity.receiverNickName = resp.userNicklName;
            activity.receiverImg = resp.headUrl;
            activity.receiverLoginId = resp.userAccount;
            PayeeQRPayFormActivity payeeqrpayformactivity = activity;
            // The avatar is loaded as a 60dp square converted to pixels for this screen, with
            // payee_account_icon as the placeholder drawable.
            int j = DensityUtil.dip2px(activity, 60F);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.payee_account_icon);
            payeeqrpayformactivity.imageService.loadImage(resp.headUrl, activity.receiverHeadImg, drawable, j, j, "personal_payee");
            activity.headerText.setVisibility(View.VISIBLE);
            AUTextView autextview = activity.nameTipImg;
            int k;
            // accountType "1" hides nameTipImg; any other value, null included, shows
            // it.
            if("1".equals(resp.accountType))
                k = View.GONE;
            else
                k = View.VISIBLE;
            autextview.setVisibility(k);
            activity.nameTip.setText(resp.getUserName());
            activity.nameTip.setVisibility(View.VISIBLE);
            // The soft keyboard opens on the amount field only when both amount and memo are still
            // empty, so a form that already holds either one keeps the keyboard closed.
            if(TextUtils.isEmpty(activity.amount) && TextUtils.isEmpty(activity.memo))
                KeyBoardUtil.showSoftInput(activity, activity.moneyInput.getEditText());
        } else
        {
            PayeeQRPayFormActivity payeeqrpayformactivity1 = activity;
            String s = resp.memo;
            String s1 = activity.getString(R.string.payee_confirm);
            payeeqrpayformactivity1.alert("", s, s1, new ReceiverInfoDialogListener(this), null, null);
            return;
        }
    }
}
