package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.OfficialAccountInfo;
import com.alipay.publiccore.common.service.facade.model.result.PagingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公众号列表结果
 * 
 * 
 */
public class OfficialAccountListResult extends PagingResult implements Serializable {

    /**
     * 公共账号列表
     */
    public List<OfficialAccountInfo> officialAccounts = new ArrayList<OfficialAccountInfo>();
}
