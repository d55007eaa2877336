/*
 * Requests a voucher through a VoucherDataProvider and reports the result to a subclass through
 * notifyVoucherChanged, showing a toast with the server's description or with the error. A single
 * volatile flag makes addVoucher ignore new calls while a request is pending, and both callbacks
 * clear it first. The mToast field is shared across requests, so each new result cancels the
 * previous toast before it shows its own.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.VoucherDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.base.util.ErrorUtils;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherPublishResponsePB;
import com.alipay.mobile.common.widget.SimpleToast;

public abstract class GetVoucherHelper {
    protected Context mContext;

    protected Toast mToast;

    /**
     * Set when a request starts and cleared at the top of both callbacks; while it is true,
     * addVoucher returns without doing anything.
     */
    volatile boolean inProgress = false;

    public GetVoucherHelper(Context context) {
        mContext = context;
    }

    public void addVoucher(final String awardId, String activityId, String activityItemId, String mobileSourceValue, String actualSourceValue) {
        if (!inProgress) {
            inProgress = true;
            final VoucherDataProvider voucherDataProvider = new VoucherDataProvider(mContext);
            // The parameters go to the same provider instance that publishVoucher is then called
            // on.
            voucherDataProvider.invokeGetVoucherParam(awardId, activityId, activityItemId, mobileSourceValue, actualSourceValue);
            voucherDataProvider.publishVoucher(new DataProviderCallback<VoucherPublishResponsePB>() {
                @Override public void onSuccess(VoucherPublishResponsePB voucherPublishResponsePB) {
                    inProgress = false;
                    // showRedPoint is a Boolean, so the null check avoids unboxing null; only an
                    // explicit true marks a new voucher.
                    if (voucherPublishResponsePB.showRedPoint != null && voucherPublishResponsePB.showRedPoint) {
                        VouchersManager.getInstance().setHasNewVoucher(true);
                        VouchersManager.getInstance().notifyVoucherIconChanged();
                    }
                    if (null != mToast) {
                        mToast.cancel();
                    }
                    // With an empty desc no toast is shown, but any earlier toast has still been
                    // cancelled.
                    if (!TextUtils.isEmpty(voucherPublishResponsePB.desc)) {
                        mToast = SimpleToast.makeToast(mContext, 0, voucherPublishResponsePB.desc, Toast.LENGTH_SHORT);
                        mToast.show();
                    }

                    // A null collected field is reported as false.
                    boolean collected = false;
                    if (voucherPublishResponsePB.collected != null) {
                        collected = voucherPublishResponsePB.collected;
                    }
                    notifyVoucherChanged(true, awardId, collected, voucherPublishResponsePB.actionText, voucherPublishResponsePB.actionUrl);
                }

                @Override public void onFailure(O2oError error) {
                    inProgress = false;
                    if (null != mToast) {
                        mToast.cancel();
                    }

                    int icon = ErrorUtils.getErrorIcon(error);
                    // An icon of 0 lets ErrorUtils show its own toast, so mToast is not replaced
                    // and still points at the cancelled one.
                    if (icon == 0) {
                        ErrorUtils.toast(mContext, error);
                    } else {
                        mToast = SimpleToast.makeToast(mContext, icon, ErrorUtils.getErrorMessage(mContext, error), Toast.LENGTH_SHORT);
                        mToast.show();
                    }
                    // A failure always reports collected as false, with no action text or url.
                    notifyVoucherChanged(false, awardId, false, null, null);
                }
            });
        }
    }

    protected abstract void notifyVoucherChanged(boolean success, String awardId, boolean collected, String actionText, String actionUrl);
}
