/*
 * Declares three face-to-face pay calls over plain request and result classes. Fields such as tid,
 * index, batchId and channelIndex recur across them, and ModelInfoResult carries batchChannelInfos
 * of the same BatchChannelInfo type that DynamicCodesResult returns.
 */
package com.alipay.mobilecodec.service.facepay;

import com.alipay.mobilecodec.service.facepay.model.pb.DynamicCodesRequest;
import com.alipay.mobilecodec.service.facepay.model.pb.DynamicCodesResult;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoRequest;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoResult;
import com.alipay.mobilecodec.service.facepay.model.pb.UpdateOtpExpiryRequest;
import com.alipay.mobilecodec.service.facepay.model.pb.UpdateOtpExpiryResult;

/**
 *
 * rpc服务提供者的类.
 *
 */
public interface Face2FacePayRpcService {
    // query model info
    public ModelInfoResult getModelInfo(ModelInfoRequest request);

    /**
     * Returns codes grouped in a single BatchChannelInfo.
     */
    public DynamicCodesResult getDynamicCodes(DynamicCodesRequest request);

    public UpdateOtpExpiryResult updateOtpExpiryTime(UpdateOtpExpiryRequest request);

}
