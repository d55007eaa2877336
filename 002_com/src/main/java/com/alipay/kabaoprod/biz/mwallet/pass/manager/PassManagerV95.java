package com.alipay.kabaoprod.biz.mwallet.pass.manager;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardPreviewRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DiscountCanUseReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DiscountCanUseResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DqrCodeReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DqrCodeResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBShopInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.KBShopReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MdcodeRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MdcodeResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.WriteOffReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.WriteOffResult;

/**
 * 卡包外部接口
 */
public interface PassManagerV95 {

    /**
     * 查询券的核销码
     */
    MdcodeResult queryMdcode(MdcodeRequest request);

    /**
     * 查询券信息
     */
    CardInfoResult queryCardInfo(CardInfoRequest request);

    /**
     * 销卡，使用优惠券
     * */
    WriteOffResult doWriteOff(WriteOffReq request);

    /**
     * 条形码或者核销码查询接口
     *
     */
    DqrCodeResult queryDqrcode(DqrCodeReq request);

    /**
     * 批量查询优惠券
     */
    SimplePassListResult querySimplePassList(SimplePassListReq request);

    /**
     * 积分兑换接口
     */
    ExchangeResult exchange(ExchangeReq request);

    /**
     * 批量查询营销卡券
     */
    MarketPassInfoResult queryMarketPassInfo(MarketPassInfoReq request);

    /**
     * 会员权益查询接口
     */
    MemberPrivilegeResult queryMemberPrivilege(MemberPrivilegeRequest request);

    /**
     * 查询商家信息
     */
    KBShopInfoResult queryShopInfo(KBShopReq request);

    /**
     * 优惠券核销条件检测通用接口
     * */
    DiscountCanUseResult checkDiscountCanUse(DiscountCanUseReq request);


    /**
     * 卡券预览
     * */
    CardInfoResult previewCardInfo(CardPreviewRequest request);
}
