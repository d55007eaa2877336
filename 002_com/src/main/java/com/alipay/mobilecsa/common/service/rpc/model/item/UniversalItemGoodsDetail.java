/*
 * A named section with raw lists of descriptions and pictures; UniversalItemMoreDetailInfo uses it
 * for the shop introduction and notice.
 */
package com.alipay.mobilecsa.common.service.rpc.model.item;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class UniversalItemGoodsDetail extends ToString implements Serializable {
    public String    name;
    public List      descs;
    public List      pics;
}
