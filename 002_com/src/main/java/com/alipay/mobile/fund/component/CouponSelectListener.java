/*
 * Handles a tap on one coupon row of CouponSelectedDialog. The row's tag indexes the dialog's
 * couponList, and the dialog's activity holds the selection. If the tap passes both checks, the
 * coupon becomes the activity's selection, the view is redrawn, the click is tracked and the
 * dialog closes.
 */
package com.alipay.mobile.fund.component;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;

import java.util.HashMap;
import java.util.Map;

final class CouponSelectListener implements OnClickListener {
    final CouponSelectedDialog dialog;

    CouponSelectListener(CouponSelectedDialog couponSelectedDialog) {
        this.dialog = couponSelectedDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        // No current selection, or an amount of 0 or less, makes the tap a no-op and leaves the
        // dialog open.
        if (this.dialog.activity.selectedCoupon != null && !(this.dialog.activity.amount <= 0.0f)) {
            // Every row's tag must be an Integer index into couponList, or the cast throws.
            int intValue = ((Integer) view.getTag()).intValue();
            Coupon coupon = (Coupon) this.dialog.couponList.get(intValue);
            // A coupon whose range excludes the amount is ignored, so the previous selection and
            // the open dialog both stay.
            if (FundCommonUtil.isInCouponRange(this.dialog.activity.amount, coupon)) {
                this.dialog.activity.selectedCoupon = coupon;
                this.dialog.activity.selectedCouponIndex = intValue;
                this.dialog.activity.updateCouponView(this.dialog.dimRatio);
                Map hashMap = new HashMap();
                hashMap.put("ob_id", this.dialog.activity.selectedCoupon.assetId);
                hashMap.put("ob_type", "coupon");
                FundSpmTracker.trackClick("a124.b1686.c7851.d13755", hashMap);
                this.dialog.dismiss();
            }
        }
    }
}
