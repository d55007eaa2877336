/*
 * Holds account operation settings as strings: the top and delete instructions and the default
 * sort order of the session list.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class OperateProperties extends ToString implements Serializable {

    /**
     * 公众号运营指令-置顶
     */
    public String topType;
    /**
     * 公众号运营指令-删除
     */
    public String deleteType;

    /**
     * 会话列表默认排序 AddFollowTime，最后互动时间 InteractiveTime
     */
    public String defaultOrder;

}
