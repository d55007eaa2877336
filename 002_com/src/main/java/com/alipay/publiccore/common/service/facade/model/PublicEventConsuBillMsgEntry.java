/*
 * Bill-style message entry built on the base event message. It adds a title, an optional jump
 * action and its parameter (both null when unset), extension info and a data list.
 */
package com.alipay.publiccore.common.service.facade.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PublicEventConsuBillMsgEntry extends PublicEventBaseMsgEntry
                       implements Serializable {

    /**
    * 账单名称或者标题
    */
    public String title;

    /**
     * 跳转类型,可不传或传空
     */
    public String actionType             = null;

    /**
     * 跳转的参数,可不传或传空
     */
    public String actionParam            = null;

    /**
    * 扩展信息
    */
    public Map    extInfo;

    public List   data;

}
