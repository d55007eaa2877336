/*
 * Response of the result query, wrapping the per-user LotPayRes rows.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;
import java.util.List;

public class LotPayResultResp extends BaseResp implements Serializable {
    public List<LotPayRes> lotPayRes;
}
