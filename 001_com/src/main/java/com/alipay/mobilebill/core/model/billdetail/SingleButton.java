/*
 * Describes one button on the bill-detail page: its text, an action type and parameter string,
 * style hints and extra service data.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 账单详情查询, 按钮集合。
 *
 */
public class SingleButton extends ToString implements Serializable {

    /**
     * 按钮名称
     */
    public String               name;
    /**
     * actionType and actionParam are plain strings, and this class places no limits on their
     * values.
     */
    public String               actionType;
    public String               actionParam;
    public String               type;
    public String               grade;

    // 服务信息
    public Map<String, String>  extInfos;
}
