/*
 * Adds a voucher to favorites for a shop and keeps the page in step with VouchersManager.
 * addVoucher announces the adding state and sends the publish request through VoucherDataProvider.
 * It then reports success or failure back to the manager and shows a toast. register and
 * unregister attach one shared listener, which forwards adding-state changes for the current shop
 * to notifyVouchersChanged and refreshes the Alipass icon on read-state changes. Subclasses supply
 * getShopId, which both the one-argument addVoucher and the listener's shop filter rely on.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopDetailDynamicActivity;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl.VoucherDataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util.ErrorUtils;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherPublishResponsePB;
import com.alipay.mobile.common.widget.SimpleToast;

/**
 * @description: 领取券的帮助类
 */
public abstract class GetVoucherHelper {

    protected Context mContext;
    /**
     * Holds the last toast shown, so that a new result cancels it before showing another.
     */
    protected Toast mAddingVoucherToFavoritesToast;
    /**
     * True only while the success notification is dispatched. During that time the listener skips
     * its icon refresh, since onAddingVoucherToFavoritesSuccess refreshes the icon right after.
     */
    protected boolean mBlockOnVouchersReadChanged;


    public GetVoucherHelper(Context context) {
        super();
        this.mContext = context;
    }

    public abstract String getShopId();

    public void addVoucher(String voucherId) {
        addVoucher(getShopId(), voucherId);
    }

    public void addVoucher(final String shopId, final String voucherId) {
        VouchersManager.getInstance().notifyAddingVoucherToFavorites(shopId, voucherId);
        VoucherDataProvider voucherDataProvider = new VoucherDataProvider();
        // Parameters are set on the provider before publishVoucher sends the request; this call
        // takes voucherId first, then shopId.
        voucherDataProvider.invokeGetVoucherParam(voucherId, shopId);
        voucherDataProvider.publishVoucher(new DataProviderCallback<VoucherPublishResponsePB>() {
            @Override
            public void onSuccess(VoucherPublishResponsePB resultPb) {
                mBlockOnVouchersReadChanged = true;
                // The finally block clears the flag even if a listener throws, so later read-state
                // changes still refresh the icon.
                try {
                    VouchersManager.getInstance().notifyAddVoucherToFavoritesSuccess(shopId, voucherId);
                } finally {
                    mBlockOnVouchersReadChanged = false;
                }
                onAddingVoucherToFavoritesSuccess();
            }

            @Override
            public void onFailure(O2oError error) {
                VouchersManager.getInstance().notifyAddVoucherToFavoritesFailed(shopId, voucherId);
                if (mAddingVoucherToFavoritesToast != null) {
                    mAddingVoucherToFavoritesToast.cancel();
                }
                int errorIcon = ErrorUtils.getErrorIcon(error);
                // When ErrorUtils returns icon 0, the error goes to ErrorUtils.toast and the
                // stored toast is not replaced. Otherwise an icon toast is built and kept, so the
                // next result can cancel it.
                if (errorIcon == 0) {
                    ErrorUtils.toast(mContext, error);
                } else {
                    mAddingVoucherToFavoritesToast = SimpleToast.makeToast(mContext, errorIcon, ErrorUtils.getErrorMessage(mContext, error),
                            Toast.LENGTH_SHORT);
                    mAddingVoucherToFavoritesToast.show();
                }
            }
        });
    }

    public void register() {
        VouchersManager.getInstance().registerOnVouchersChangedListener(mOnVouchersChangedListener);
    }

    public void unregister() {
        VouchersManager.getInstance().unregisterOnVouchersChangedListener(mOnVouchersChangedListener);
    }

    /**
     * Empty hook that is called only for adding-state changes of the current shop; subclasses
     * override it to react.
     */
    protected void notifyVouchersChanged(String message) {
    }

    protected void onAddingVoucherToFavoritesSuccess() {
        updateAlipassIcon();
        if (mAddingVoucherToFavoritesToast != null) {
            mAddingVoucherToFavoritesToast.cancel();
        }
        String message = mContext.getString(R.string.vouchers_message_add_to_favorites_success);
        mAddingVoucherToFavoritesToast = SimpleToast.makeToast(mContext, 0, message, Toast.LENGTH_SHORT);
        mAddingVoucherToFavoritesToast.show();
    }


    protected void updateAlipassIcon() {
        // The icon is refreshed only when the context is a ShopDetailDynamicActivity; any other
        // context does nothing.
        if (mContext instanceof ShopDetailDynamicActivity) {
            ShopDetailDynamicActivity activity = (ShopDetailDynamicActivity) mContext;
            activity.updateAlipassIcon();
        }
    }

    /**
     * A single listener instance is used by both register and unregister, so the manager gets the
     * same object to remove.
     */
    protected final VouchersManager.OnVouchersChangedListener mOnVouchersChangedListener = new VouchersManager.OnVouchersChangedListener() {

        private boolean isCurrentShop(String shopId) {
            return TextUtils.equals(getShopId(), shopId);
        }

        @Override
        public void onVouchersAddingStateChanged(String shopId, String message) {
            if (isCurrentShop(shopId)) {
                notifyVouchersChanged(message);
            }

        }

        @Override
        public void onVouchersReadStateChanged(boolean read) {
            if (!mBlockOnVouchersReadChanged) {
                updateAlipassIcon();
            }

        }

    };

}
