package com.alipay.secuprod.biz.service.gw.asset.request.v2;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * 自选操作接口请求DTO（增删）
 *
 */
public class ProdOptionalDataManageRequest extends ToString implements Serializable {

    /**
     * 分组的索引
     */
    public String  indexType;

    /**
     * 业务类型
     */
    public int     bizType;

    /**
     * 获取数据的类型
     */
    public Set     dataFilter;

    /**
     * 是否需要行情数据
     */
    public Boolean needQuotationData;

    /**
     * 多条操作信息
     */
    public List    operationInfoList;

    /**
     * 账户shield版本号
     */
    public String  shieldVersion;
}
