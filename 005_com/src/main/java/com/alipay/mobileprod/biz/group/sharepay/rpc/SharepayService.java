/*
 * Remote interface for a shared-payment group flow, with each method bound by @OperationType to an
 * operation name under alipay.mobile.group.sharepay. Two calls take no argument:
 * generateSignSerial returns a serial, and queryProdInfo returns a line description. The other
 * calls each take one request type from the req package and return their matching res type. The
 * exception is joinGroup, which returns a plain BaseRespVO. All of these request types extend
 * BaseReqVO, and all replies extend BaseRespVO.
 */
package com.alipay.mobileprod.biz.group.sharepay.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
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

/**
 * The interface imposes no call order itself, but the same values, such as serial, token and
 * groupId, appear in the requests of several calls.
 */
public interface SharepayService {
    /**
     * 获取额度用以面对面验证信息
     */
    @OperationType("alipay.mobile.group.sharepay.generateSignSerial")
    GenerateSerialRes generateSignSerial();

    /**
     * 查询代付产品信息
     */
    @OperationType("alipay.mobile.group.sharepay.queryProdInfo")
    ProdInfoRes queryProdInfo();


    /**
     * 生成额度索引
     */
    @OperationType("alipay.mobile.group.sharepay.generateCodeIndex")
    GenerateCodeIndexRes generateCodeIndex(GenerateCodeIndexReq req);


    /**
     * 创建代付组
     */
    @OperationType("alipay.mobile.group.sharepay.createGroup")
    CreateGroupRes createGroup(CreateGroupReq req);


    /**
     *加入代付组
     */
    @OperationType("alipay.mobile.group.sharepay.joinGroup")
    BaseRespVO joinGroup(JoinGroupReq req);

    /**
     * 获取用户剩余额度
     */
    @OperationType("alipay.mobile.group.sharepay.usableLines")
    UsableLinesRes usableLines(UsableLinesReq req);

    /**
     * 获取群组代付记录
     */
    @OperationType("alipay.mobile.group.sharepay.listBill")
    ListBillRes listBill(ListBillReq req);
}
