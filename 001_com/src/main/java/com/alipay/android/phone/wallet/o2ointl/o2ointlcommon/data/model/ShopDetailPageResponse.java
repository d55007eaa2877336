/*
 * Response model for the shop detail call, adding payment info, a basic shop record, share
 * options, recommendation text and a city code.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;

import java.io.Serializable;
import java.util.List;

public class ShopDetailPageResponse extends DynamicDetailReponse implements Serializable
{
    public PayInfo payInfo;
    public ShopInfo shopInfo;
    public List<ShareInfo> shareInfo;
    public String recommendDesc;
    public String cityCode;
}
