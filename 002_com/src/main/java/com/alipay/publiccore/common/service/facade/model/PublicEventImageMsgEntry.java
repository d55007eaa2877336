package com.alipay.publiccore.common.service.facade.model;

import java.io.Serializable;
import java.util.List;

/**
 * 图像素材消息
 */
public class PublicEventImageMsgEntry extends PublicEventBaseMsgEntry
                       implements Serializable {

    /**
     * 公共号ID
     */
    public String publicId    = null;

    /**
     * 到用户ID
     */
    public String toUserId    = null;

    /**
     * 创建时间
     */
    public String createTime  = null;

    /**
     * 展示类型
     */
    public String showType    = null;

    /**
     * 文章集合
     */
    public List   articles    = null;

   

}
