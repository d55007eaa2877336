/*
 * Fetches a voucher list over RPC and reports the outcome to a subclass through onAddVoucherList.
 * The subclass gets the response when a reply arrives and null on failure. A volatile fetching
 * flag drops any addVoucherList call made while an earlier fetch is still pending, and both
 * callbacks clear it first. On failure, or on a reply whose success field is false, a toast shows
 * the server's message or a generic error string. A successful reply with at least one promotion
 * marks new vouchers in VouchersManager and asks it to refresh the voucher icon.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.VoucherListDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlVoucherListRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlVoucherListResponse;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.base.util.ErrorUtils;

public abstract class GetVoucherListHelper {

    protected Context mContext;
    /**
     * True from the start of a request until one of its callbacks runs.
     */
    volatile boolean fetching = false;

    public GetVoucherListHelper(Context context) {
        mContext = context;
    }

    public abstract void onAddVoucherList(IntlVoucherListResponse voucherListResponse);

    public void addVoucherList(IntlVoucherListRequest request) {
        // A call made during a fetch returns without sending a request and without any callback.
        if (fetching) return;
        fetching = true;
        VoucherListDataProvider provider = new VoucherListDataProvider(mContext);
        provider.fetchFromRpc(request, new DataProviderCallback<IntlVoucherListResponse>() {

            @Override
            public void onFailure(O2oError error) {
                // Cleared before the callback so that onAddVoucherList may start another fetch.
                fetching = false;
                String message = mContext.getResources().getString(R.string.intl_common_system_error);
                // Only type -1000 errors with a message replace the generic text; for example,
                // type -1000 with an empty message still shows the generic string.
                if (error.errorType == -1000 && !TextUtils.isEmpty(error.errorMessage)) {
                    message = error.errorMessage;
                }
                ErrorUtils.toast(mContext, message);

                // Null tells the subclass there is no response, unlike the failed-reply path,
                // which still passes the response.
                onAddVoucherList(null);
            }

            @Override
            public void onSuccess(IntlVoucherListResponse response) {
                fetching = false;
                // A reply with success false still falls through to the callback below, carrying
                // the response.
                if(!response.success) {
                    String message = mContext.getResources().getString(R.string.intl_common_system_error);
                    if (!TextUtils.isEmpty(response.desc)) {
                        message = response.desc;
                    }
                    ErrorUtils.toast(mContext, message);
                }else{
                    //有新的优惠卡券
                    if(response.promotions != null && response.promotions.size() > 0){
                        VouchersManager.getInstance().setHasNewVoucher(true);
                        //更新优惠小图标
                        VouchersManager.getInstance().notifyVoucherIconChanged();
                    }
                }

                /**
                 * 回调
                 */
                onAddVoucherList(response);
            }
        });

    }

}
