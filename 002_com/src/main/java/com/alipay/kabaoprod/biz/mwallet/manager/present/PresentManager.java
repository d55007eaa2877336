/*
 * Declares the client-callable operations for gifting red-packet passes: reading the gift message
 * behind a token, listing gift passes, applying to receive one, querying its status and sending
 * one. PresentMsgResult returns a relationId and passwordType, and PresentPassReq carries fields
 * of the same names next to the token, so a presentPass request can carry back what getPresentMsg
 * returned. Four of the five methods are bound to an operation-type string and marked for
 * signature and login checks; getPresentPassList carries none of these annotations.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.present;

import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.kabaoprod.biz.mwallet.manager.present.result.PresentInfoListResult;
import com.alipay.kabaoprod.biz.mwallet.manager.present.result.PresentMsgResult;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassStatusQueryReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassStatusResult;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

public interface PresentManager {

    /**
     * 获取赠送红包信息
     */
    @OperationType("alipay.kabao.present.getPresentMsg")
    @SignCheck
    @CheckLogin
    PresentMsgResult getPresentMsg(String token);

    /**
     * 获取触点红包列表接口
     */
    PresentInfoListResult getPresentPassList(PassListReq req);

    /**
     * 领取触点红包的申请
     */
    @OperationType("alipay.kabao.present.applyPresentPass")
    @SignCheck
    @CheckLogin
    PassInfoResult applyPresentPass(String passId);

    /**
     * 查询触点红包状态
     */
    @OperationType("alipay.kabao.present.queryPresentPassStatus")
    @SignCheck
    @CheckLogin
    PassStatusResult queryPresentPassStatus(PassStatusQueryReq req);

    /**
     *  赠送触点红包
     */
    @OperationType("alipay.kabao.present.presentPass")
    @SignCheck
    @CheckLogin
    KabaoCommonResult presentPass(PresentPassReq req);

}
