package com.alipay.secuprod.biz.service.gw.asset.model.v2;

import com.alipay.stockassetcore.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 自选操作信息
 *
 */
public class ProdOptionalOperationInfo extends ToString implements Serializable {

    /**
     * 操作类型
     */
    public String operation;

    /**
     * 移动到的位置
     */
    public String moveToIndex;

    /**
     * 数据id
     */
    public String dataId;

    /**
     * 数据类型
     */
    public String dataType;
}
