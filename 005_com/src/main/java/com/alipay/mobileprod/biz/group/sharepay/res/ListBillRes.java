/*
 * Reply from SharepayService.listBill holding a list of ShareBillSummary records and a hasMore
 * flag; the flag is false if it is never set.
 */
package com.alipay.mobileprod.biz.group.sharepay.res;

import com.alipay.mobileprod.biz.group.sharepay.model.ShareBillSummary;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class ListBillRes extends BaseRespVO implements Serializable {
    public boolean hasMore;
    public List<ShareBillSummary> bills;
}
