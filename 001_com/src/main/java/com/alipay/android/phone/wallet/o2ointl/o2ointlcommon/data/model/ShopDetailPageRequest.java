/*
 * Request model for the shop detail call, naming a shop and a recommendation and optionally
 * carrying a position.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicBaseRequest;

import java.io.Serializable;

public class ShopDetailPageRequest extends DynamicBaseRequest implements Serializable
{

    public String              shopId;

    /**
     * Both coordinates start at the invalid marker, so an unset position differs from a real 0,0
     * point.
     */
    public double              longitude    =   O2oShopInfo.INVALID_COORDINATE;

    public double              latitude     =   O2oShopInfo.INVALID_COORDINATE;

    public String recommendId;

    public ShopDetailPageRequest(String shopId, String recommendId)
    {
        this.shopId = shopId;
        this.recommendId = recommendId;
        this.systemType = "android";
        templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
    }

    /**
     * Delegates with nulls so the platform and template fields are still set.
     */
    public ShopDetailPageRequest() {
        this(null, null);
    }

}
