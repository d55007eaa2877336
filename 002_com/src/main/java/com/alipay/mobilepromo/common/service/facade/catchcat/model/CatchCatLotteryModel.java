package com.alipay.mobilepromo.common.service.facade.catchcat.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 提交锈一锈
 */
public class CatchCatLotteryModel extends ToString implements Serializable {

    /**
     * 填写活动码
     */
    public String prizeId;
    /**
     * 奖品营销中心编码id
     */
    public String campId;
    /**
     * 奖品名称
     */
    public String prizeName;
    /**
     * 高捷的logo连接
     */
    public String logoUrl;
    /**
     * 伙伴的别名
     */
    public String partnerAlias;
    /**
     * 奖品详情
     */
    public List<CatchCatPrizeDetailModel> detailList;

}
