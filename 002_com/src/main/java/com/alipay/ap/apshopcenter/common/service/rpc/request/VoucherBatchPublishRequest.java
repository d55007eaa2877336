/*
 * Mutable holder for a batch voucher publish: promotion ids, promotions, coordinates and channel
 * info.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import java.util.List;

public class VoucherBatchPublishRequest {
    public List promotionIds;

    public Double latitude;

    public Double longitude;

    public String chInfo;

    public List promotions;
}
