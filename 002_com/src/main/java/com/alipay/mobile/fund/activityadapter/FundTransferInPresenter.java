/*
 * Presentation logic for the transfer-in screen, which shares state with its activity through
 * public fields. The constructor installs the amount click listener and looks up the advertisement
 * service. Clicks reach showCouponDialog, which builds the coupon dialog once and, on every call,
 * recolors each item by whether it is usable for the given amount. It then marks the selected
 * coupon or the first usable one. updateButtonText reads the activity's amount and selected coupon
 * to label the submit button.
 */
package com.alipay.mobile.fund.activityadapter;

import android.content.res.Resources;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.component.CouponSelectedDialog;
import com.alipay.mobile.fund.component.FundCouponListItem;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.WealthMath;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;

import java.util.List;

/**
 * Description   转入过程中的表现层
 */
public class FundTransferInPresenter {

    /**
     * 外关联的activity
     */
    public FundTransferInActivity activity;

    /**
     * 广告的服务
     */
    public AdvertisementService advertisementService;

    public boolean enabled = true;

    /**
     * 点击事件
     */
    public View.OnClickListener clickListener;

    /**
     * 优惠券选择弹框
     */
    CouponSelectedDialog couponDialog;

    /**
     * The listener is created before activity is set. This works because the listener only stores
     * the presenter and reads activity at click time.
     */
    public FundTransferInPresenter(FundTransferInActivity aty) {

        clickListener = new AmountClickListener(this);

        // 关联外部activity
        this.activity = aty;

        // 广告服务
        this.advertisementService = (AdvertisementService) AlipayApplication
                .getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AdvertisementService.class.getName());

    }

    /**
     * 显示优惠券选择弹框，首次调用时创建弹框并填充优惠券列表
     */
    static void showCouponDialog(FundTransferInPresenter presenter, float amount) {
        // The dialog is built lazily and then kept, so its items are created once; later calls
        // only refresh them.
        if (presenter.couponDialog == null) {
            presenter.couponDialog = new CouponSelectedDialog(presenter.activity,
                    R.style.couponFullscreenDialog);
            CouponSelectedDialog dialog = presenter.couponDialog;
            FundTransferInActivity activity = presenter.activity;
            List coupons = presenter.activity.coupons;
            dialog.couponList = coupons;
            dialog.activity = activity;
            if (coupons == null) {
                FundCommonUtil.logError("couponList = null , showCouponList failed");
                // Clearing the field when the coupon list is null means the next call tries to
                // build the dialog again instead of reusing a dialog with no items.
                presenter.couponDialog = null;
                return;
            } else {
                for (int i = 0; i < dialog.couponList.size(); i++) {
                    FundCouponListItem item = new FundCouponListItem(activity);
                    item.setItemData((Coupon) dialog.couponList.get(i));
                    item.updateCouponItemState(dialog.amount);
                    item.setOnClickListener(dialog.itemClickListener);
                    // Items are added in list order, so child i of the container corresponds to
                    // coupon i. The loops below rely on this, and the tag records the same index.
                    item.setTag(Integer.valueOf(i));
                    dialog.couponContainer.addView(item);
                }
            }
        }

        CouponSelectedDialog dialog = presenter.couponDialog;
        // The amount is stored before the refresh so the usability checks below use the value from
        // this click.
        dialog.amount = amount;

        // 显示优惠券
        FundSpmTracker.trackExposeDefault("a124.b1686.c7851.d13754");

        // 根据当前金额刷新每一项的可用状态
        for (int i = 0; i < dialog.couponList.size(); i++) {
            // A failure on one item is logged and the loop moves on, so one bad coupon does not
            // stop the others from refreshing.
            try {
                FundCouponListItem item = (FundCouponListItem) dialog.couponContainer.getChildAt(i);
                item.setChoosingState(false);
                if (FundCommonUtil.isCouponUsable(dialog.amount, (Coupon) dialog.couponList.get(i))) {
                    item.tvCouponCellLeftTitle.setTextColor(dialog.activity.getResources()
                            .getColor(R.color.fund_text_dark_color));
                } else {
                    item.tvCouponCellLeftTitle.setTextColor(dialog.activity.getResources()
                            .getColor(R.color.fund_text_light_color));
                }
            } catch (Exception e) {
                FundCommonUtil.logError(e.getMessage());
            }
        }

        // With no coupon selected, the first usable coupon in list order is marked. For example,
        // if coupon 0 needs a higher amount and coupon 1 is usable, item 1 is marked and the loop
        // stops. If no coupon is usable, nothing is marked.
        if (dialog.activity.selectedCoupon == null) {
            // 未选择时默认选中第一张可用的优惠券
            for (int i = 0; i < dialog.couponList.size(); i++) {
                FundCouponListItem item = (FundCouponListItem) dialog.couponContainer.getChildAt(i);
                Coupon coupon = (Coupon) dialog.couponList.get(i);
                try {
                    if (FundCommonUtil.isCouponUsable(dialog.amount, coupon)) {
                        item.setChoosingState(true);
                        break;
                    }
                } catch (Exception e) {
                    FundCommonUtil.logError(e.getMessage());
                }
            }
        } else {
            ((FundCouponListItem) dialog.couponContainer.getChildAt(dialog.activity.selectedCouponIndex))
                    .setChoosingState(true);
        }
        dialog.show();
    }

    /**
     * 更新按钮文字
     */
    public final void updateButtonText() {

        Resources resources = activity.getResources();

        if (activity.selectedCoupon != null) {

            // The price is the amount minus the coupon value. For example, an amount of 100 with a
            // coupon worth 5 gives 95, shown as the pay label, the currency unit and 95.00.
            float price = WealthMath.subtract2(activity.amountValue,
                    Float.valueOf(activity.selectedCoupon.amount));

            // A price of zero or less, such as when the coupon is worth at least the amount, falls
            // back to the plain transfer label.
            if (price > 0) {
                activity
                        .submitButton
                        .setText(
                                resources.getString(R.string.btn_confim_pay_fund_text)
                                        + " "
                                        + resources
                                        .getString(R.string.money_unit_renminbi)
                                        + String.format("%.2f", price));

            } else {
                activity.submitButton.setText(
                        resources.getString(R.string.btn_confim_transfer_fund_text));
            }
        } else {
            activity.submitButton.setText(
                    resources.getString(R.string.btn_confim_transfer_fund_text));
        }
    }
}
