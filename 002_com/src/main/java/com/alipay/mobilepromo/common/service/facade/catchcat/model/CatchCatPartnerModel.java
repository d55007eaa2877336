package com.alipay.mobilepromo.common.service.facade.catchcat.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 合作伙伴
 */
public class CatchCatPartnerModel extends ToString implements Serializable {

    /**
     * 伙伴别名
     */
    public String partnerAlias;
    /**
     * logo连接
     */
    public String logoUrl;
    /**
     * 欢迎文案
     */
    public String welcomePicUrl;

}
