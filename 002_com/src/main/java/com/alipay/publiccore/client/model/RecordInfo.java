/*
 * Holds one record's title, description, icon, action and show type, plus free-form extra data.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RecordInfo extends ToString implements Serializable {

    /**
     * 标题
     */
    public String title;

    /**
     * 描述
     */
    public String desc;

    /**
     * logo地址
     */
    public String iconPath;

    /**
     * 操作码，0初始，4点击，3已查看
     */
    public String actionType;

    /**
     * 操作参数，预留
     */
    public String actionParams;

    /**
     * 权益类型码
     */
    public String showType;

    /**
     * 额外信息，广告权益中放iconPath广告跳转链接，余额通知中放金额和更新时间等
     */
    public Map extInfo = new HashMap();
}
