/*
 * Declares the protobuf-message form of gifting: fetching gift information, confirming that a pass
 * is shared out and cancelling that share, each one call taking one pb request and returning one
 * pb result. No method here carries operation-type, signature or login annotations.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.present;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassResult;

public interface PresentManagerV96 {
    /**
     * 获取赠送红包信息
     */
    PresentPassResult presentPass(PresentPassInfoReq req);

   /**
     * 确认发红包
     */
    PassShareResult passShare(PassShareReq passShareReq);


     /**
	     * 撤销发红包
	     */
    PassShareCancelResult cancelShare(PassShareCancelReq cancelReq);
}
