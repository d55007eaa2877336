/*
 * Response of SharepayService.listBill, made of an untyped bills list plus a hasMore flag.
 */
package com.alipay.mobileprod.biz.group.sharepay.res;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class ListBillRes extends BaseRespVO
  implements Serializable
{
  public List bills;
  public boolean hasMore;
}
