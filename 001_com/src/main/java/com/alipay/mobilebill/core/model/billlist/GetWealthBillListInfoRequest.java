package com.alipay.mobilebill.core.model.billlist;

import com.alipay.mobilebill.common.service.model.req.BaseRequest;
import com.alipay.mobilebill.common.service.model.resp.PagingCondition;

import java.io.Serializable;
import java.util.Map;

/**
 * 理财的账单列表查询请求
 *
 */
public class GetWealthBillListInfoRequest extends BaseRequest implements Serializable {

    /**
     * 分页相关信息
     */
    public PagingCondition     paging           = new PagingCondition();

    /**
     * 项目类型：TLC_TRANSFER
     */
    public String              pageType;

    /**
     * 分类
     */
    public String              category         = "ALL";

    /*
     * 扩展信息
     */
    public Map<String, String> extInfos;
}
