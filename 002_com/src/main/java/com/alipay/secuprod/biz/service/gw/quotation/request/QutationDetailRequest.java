package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 行情详情页-头部服务项请求参数
 */
public class QutationDetailRequest extends ToString implements Serializable {

    /**
     * 标的编号
     */
    public String stockId;

    /**
     * 详情卡片的配置不区分形态（index,stock,all，all（全部））
     */
    public String type;

    /**
     * 标识是否来自行情入口 NULL或非index不大盘/港股/美股
     */
    public String fromType;
}
