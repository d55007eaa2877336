package com.alipay.kabaoprod.biz.mwallet.manager.present;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassResult;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

/**
 * PresentManagerV96
 *
 */
public interface PresentManagerV96 {
    
    /**
     * 转赠卡券
     * @param req
     * @return
     */
    @OperationType("alipay.kabao.present.v96.presentPass")
    @SignCheck
    @CheckLogin
    PresentPassResult presentPass(PresentPassInfoReq req);
    
    /**
     * share
     * @param req
     * @return
     */
    @OperationType("alipay.kabao.share.v99.sharePass")
    @SignCheck
    @CheckLogin
    PassShareResult passShare(PassShareReq req);
    
    /**
     * cancel
     * @param req
     * @return
     */
    @OperationType("alipay.kabao.share.v99.sharePassCancel")
    @SignCheck
    @CheckLogin
    PassShareCancelResult cancelShare(PassShareCancelReq req);
}
