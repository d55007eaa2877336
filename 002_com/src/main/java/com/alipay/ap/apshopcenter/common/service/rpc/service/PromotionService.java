/*
 * Declares the voucher and promotion calls: publishing one voucher, listing a user's vouchers,
 * publishing a batch, and recommending promotions. The first two exchange the Wire PB messages,
 * while the last two use plain request and response classes.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.service;

import com.alipay.ap.apshopcenter.common.service.rpc.request.PromotionRecommendRequest;
import com.alipay.ap.apshopcenter.common.service.rpc.request.VoucherBatchPublishRequest;
import com.alipay.ap.apshopcenter.common.service.rpc.request.VoucherOfUserQueryRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.request.VoucherPublishRequestPB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.PromotionRecommendResponse;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherBatchPublishResponse;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherOfUserQueryResponsePB;
import com.alipay.ap.apshopcenter.common.service.rpc.response.VoucherPublishResponsePB;

public abstract interface PromotionService
{
    public abstract VoucherPublishResponsePB publishVoucher(VoucherPublishRequestPB paramVoucherPublishRequestPB);
    
    public abstract VoucherOfUserQueryResponsePB getVouchersOfUser(VoucherOfUserQueryRequestPB paramVoucherOfUserQueryRequestPB);

    /**
     * Interface methods are public and abstract even without the modifiers, so this and recommend
     * are declared the same way as the two calls above.
     */
    VoucherBatchPublishResponse batchPublishVoucher(VoucherBatchPublishRequest request);

    public PromotionRecommendResponse recommend(PromotionRecommendRequest request);
}
