/*
 * Builds an item's extended detail from the section types in this package: a content block, shop
 * introduction and notice sections, a goods list, a payment block and an item notice. Each part is
 * a separate reference that stays null unless set, so an instance may carry any subset.
 */
package com.alipay.mobilecsa.common.service.rpc.model.item;

import com.alipay.mobilecsa.common.service.facade.model.ToString;
import com.alipay.mobilecsa.common.service.rpc.model.UniversalItemDetailPayInfo;

import java.io.Serializable;
import java.util.List;

public class UniversalItemMoreDetailInfo extends ToString implements Serializable {
    public UniversalItemContentInfo                  itemContentInfo;
    public UniversalItemGoodsDetail                  shopIntr;
    public UniversalItemGoodsDetail                  shopNotice;
    public List                                      goodsDetails;
    public UniversalItemDetailPayInfo                payInfo;
    public UniversalItemDescInfo                     itemNoticeInfo;
}
