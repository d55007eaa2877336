package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;
import java.util.Map;

/**
 * feed卡片
 */

public class FeedCard extends ToString implements Serializable{
    /**
     * 模板数据
     */
    public String templateData;
    /**
     * 业务类型
     */
    public String bizType;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 卡片模板ID
     */
    public String templateId;
    /**
     * 扩展信息
     */
    public Map ext;
    /**
     * clientId
     */
    public String clientId;
    /**
     * feed ID
     */
    public String feedId;
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 场景码
     */
    public String sceneCode;
    /**
     * 业务编号
     */
    public String bizNo;

}
