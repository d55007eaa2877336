package com.alipay.kabaoprod.biz.shared.result;

import com.alipay.kabaoprod.core.model.promo.MobileRedirectWeaving;
import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 业务对外返回结果
 */
public class KabaoCommonResult extends ToString implements Serializable {
    /**
     * 是否成功
     */
    public boolean success;

    /**
     * 错误码
     */
    public String resultCode;

    /**
     * 错误描述
     */
    public String resultDesc;

    /**
     * 用来存放返回给客户端显示的内容
     */
    public String resultView;

    /**
     * 优惠信息
     */
    public List<MobileRedirectWeaving> weavingList;
}
