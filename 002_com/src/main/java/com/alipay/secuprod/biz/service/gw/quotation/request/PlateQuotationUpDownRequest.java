/*
 * Request carrying a raw list of plate ids. Unlike the other requests here, it is not
 * Serializable.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import java.util.List;

public class PlateQuotationUpDownRequest {
    /**
     * 插卡板块ID
     */
    public List plateIds; // 板块ID列表
}
