/*
 * Declares five RPC operations for presenting coupons. Each one is bound to an operation name by
 * @OperationType and marked @SignCheck and @CheckLogin. applyPresentPass and getPresentMsg take a
 * bare string, and the other three take request objects. The list and message queries return
 * subclasses of KabaoCommonResult.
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

/**
 * PresentManager
 *
 */
public interface PresentManager {
    /**
     * 获取转赠口令
     * @param couponId
     * @return
     */
    @OperationType("alipay.kabao.present.applyPresentPass")
    @SignCheck
    @CheckLogin
    PassInfoResult applyPresentPass(String couponId);
    
    /**
     * Returns only the shared KabaoCommonResult, so callers get no data beyond the fields that
     * type carries.
     */
    @OperationType("alipay.kabao.present.presentPass")
    @SignCheck
    @CheckLogin
    KabaoCommonResult presentPass(PresentPassReq req);
    
    /**
     * Takes the pass module's PassListReq rather than a present-specific request. The result
     * carries a list of PassPresentInfo.
     */
    @OperationType("alipay.kabao.present.getPresentPassList")
    @SignCheck
    @CheckLogin
    PresentInfoListResult getPresentPassList(PassListReq req);

    /**
     * 查询领取状态
     * @param req
     * @return
     */
    @OperationType("alipay.kabao.present.queryPresentPassStatus")
    @SignCheck
    @CheckLogin
    PassStatusResult queryPresentPassStatus(PassStatusQueryReq req);

    /**
     * 获取口令信息
     * @param relationStr
     * @return
     */
    @OperationType("alipay.kabao.present.getPresentMsg")
    @SignCheck
    @CheckLogin
    PresentMsgResult getPresentMsg(String relationStr);

}
