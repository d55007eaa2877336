/*
 * Shop detail page response that adds shop info, payment info, share info, a recommendation text
 * and the city code to the dynamic detail data. Unlike the other page responses here, it carries
 * no area info.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.PayInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.ShopInfo;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;

import java.io.Serializable;
import java.util.List;

public class ShopDetailPageResponse extends DynamicDetailReponse implements Serializable {
    public String cityCode;
    public List shareInfo;
    public PayInfo payInfo;
    public ShopInfo shopInfo;
    public String recommendDesc;
}
