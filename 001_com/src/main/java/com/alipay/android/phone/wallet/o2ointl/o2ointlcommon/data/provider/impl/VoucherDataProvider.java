/*
 * Wraps two PromotionService RPCs: one lists the vouchers a user has received, and one claims a
 * voucher for a shop. It also reads the user's voucher list from the disk cache. Each RPC has a
 * builder-style setter that fills a request object held in a field and returns this. The usual
 * order is invokeQueryParam then getUserVoucher, or invokeGetVoucherParam then publishVoucher.
 * Each request object is created once and then reused, so every setter call overwrites the values
 * from the previous call.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.ap.apshopcenter.common.service.rpc.request.VoucherOfUserQueryRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.request.VoucherPublishRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherOfUserQueryResponsePB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherPublishResponsePB;
import com.alipay.ap.apshopcenter.common.service.rpc.service.PromotionService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

public class VoucherDataProvider extends DataProvider {

    /**
     * 用户领取过的券的缓存键
     */
    public static final String CACHE_KEY_PREFIX = "o2ointl_cached_key_prefix_voucher";

    /**
     * Both request fields stay null until their setter is first called, and the RPCs pass them on
     * as they are.
     */
    VoucherPublishRequestPB mPublishVoucherRequest;
    VoucherOfUserQueryRequestPB mQueryVoucherRequest;

    public VoucherDataProvider() {
    }

    /**
     * Page values are stored without checks. For example, invokeQueryParam(1, 20) followed by
     * getUserVoucher asks for page 1 with 20 items.
     */
    public VoucherDataProvider invokeQueryParam(int pageNum, int pageSize) {
        if (mQueryVoucherRequest == null) {
            mQueryVoucherRequest = new VoucherOfUserQueryRequestPB();
        }
        mQueryVoucherRequest.pageNum = pageNum;
        mQueryVoucherRequest.pageSize = pageSize;

        return this;
    }

    /**
     * 获取用户领取过的券
     */
    public void getUserVoucher(DataProviderCallback<VoucherOfUserQueryResponsePB> callback) {
        new DataProviderRpcExecutor<VoucherOfUserQueryResponsePB, VoucherOfUserQueryResponsePB>(this, callback) {
            @Override
            protected VoucherOfUserQueryResponsePB convertResult(VoucherOfUserQueryResponsePB result) {
                // Returns the result unchanged, and a null response stays null.
                VoucherOfUserQueryResponsePB response = result;
                if (result == null) {
                    response = null;
                }
                return response;
            }

            @Override
            protected VoucherOfUserQueryResponsePB invokeRpc() {
                PromotionService service = getService(PromotionService.class);
                // The field is read when invokeRpc runs, not when getUserVoucher is called. Values
                // set by a later invokeQueryParam before that point are the ones sent.
                return service.getVouchersOfUser(mQueryVoucherRequest);
            }
        }.execute();
    }

    public void getUserVoucherFromCache(DataProviderCallback<VoucherOfUserQueryResponsePB> callback) {
        new DataProviderTask<VoucherOfUserQueryResponsePB>(this, callback, ScheduleType.IO) {
            @Override
            protected void doInBackground() {
                VoucherOfUserQueryResponsePB response = (VoucherOfUserQueryResponsePB) DiskCacheHelper.readFromCache(VoucherOfUserQueryResponsePB.class,
                        CACHE_KEY_PREFIX);

                if (response != null) {
                    dispatchSuccess(response);
                } else {
                    // Unlike the shop cache, a miss here reports failure with no error object
                    // attached.
                    dispatchFailure(null);
                }
            }
        }.execute();
    }

    /*--------------------------------------------------领券----------------------------------------------------------*/
    public VoucherDataProvider invokeGetVoucherParam(String voucherId, String shopId) {
        // Creates the shared publish request on first use. voucherId and shopId are stored without
        // checks.
        if (mPublishVoucherRequest == null) {
            mPublishVoucherRequest = new VoucherPublishRequestPB();
        }
        mPublishVoucherRequest.shopId = shopId;
        mPublishVoucherRequest.voucherId = voucherId;
        return this;
    }

    public void publishVoucher(DataProviderCallback<VoucherPublishResponsePB> callback) {
        new DataProviderRpcExecutor<VoucherPublishResponsePB, VoucherPublishResponsePB>(this, callback) {
            @Override
            protected VoucherPublishResponsePB convertResult(VoucherPublishResponsePB result) {
                VoucherPublishResponsePB response = result;
                if (result == null) {
                    response = null;
                }
                return response;
            }

            @Override
            protected VoucherPublishResponsePB invokeRpc() {
                PromotionService service = getService(PromotionService.class);
                return service.publishVoucher(mPublishVoucherRequest);
            }
        }.execute();
    }

}
