/*
 * Response carrying lot-pay results as one raw, untyped list.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;
import java.util.List;

public class LotPayResultResp extends BaseResp implements Serializable {
    public List lotPayRes;
}
