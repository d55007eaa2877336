/*
 * Declares the share-pay calls for listing bills, querying product info, finding usable lines,
 * generating a code index and a sign serial, and creating or joining a group. Each call has its
 * own request and response types, with three exceptions: queryProdInfo and generateSignSerial take
 * no arguments, and joinGroup returns the base BaseRespVO.
 */
package com.alipay.mobileprod.biz.group.sharepay.rpc;

import com.alipay.mobileprod.biz.group.sharepay.req.CreateGroupReq;
import com.alipay.mobileprod.biz.group.sharepay.req.GenerateCodeIndexReq;
import com.alipay.mobileprod.biz.group.sharepay.req.JoinGroupReq;
import com.alipay.mobileprod.biz.group.sharepay.req.ListBillReq;
import com.alipay.mobileprod.biz.group.sharepay.req.UsableLinesReq;
import com.alipay.mobileprod.biz.group.sharepay.res.CreateGroupRes;
import com.alipay.mobileprod.biz.group.sharepay.res.GenerateCodeIndexRes;
import com.alipay.mobileprod.biz.group.sharepay.res.GenerateSerialRes;
import com.alipay.mobileprod.biz.group.sharepay.res.ListBillRes;
import com.alipay.mobileprod.biz.group.sharepay.res.ProdInfoRes;
import com.alipay.mobileprod.biz.group.sharepay.res.UsableLinesRes;
import com.alipay.mobileprod.core.model.BaseRespVO;

public abstract interface SharepayService
{
  public abstract ListBillRes listBill(ListBillReq paramListBillReq);

  public abstract ProdInfoRes queryProdInfo();

  public abstract UsableLinesRes usableLines(UsableLinesReq paramUsableLinesReq);

  public abstract GenerateCodeIndexRes generateCodeIndex(GenerateCodeIndexReq paramGenerateCodeIndexReq);

  public abstract CreateGroupRes createGroup(CreateGroupReq paramCreateGroupReq);

  public abstract GenerateSerialRes generateSignSerial();

  /**
   * Returns only the base result fields, because no join-specific response type is declared.
   */
  public abstract BaseRespVO joinGroup(JoinGroupReq paramJoinGroupReq);
}
