/*
 * Request body for following an account: it names the target by followObjectId and the source by
 * sourceId, sets a follow type, and carries an extArgs map that starts empty.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 关注相关请求
 * 
 * 
 */
public class FollowReq extends ToString implements Serializable {

    /**
     * 必须 公众号Id
     */
    public String  followObjectId;

    /**
     * 必须 拓展字段
     */
    public Map<String, String> extArgs = new HashMap<String, String>();

    /**
     * 必须 来源Id
     */
    public String sourceId;

    /**
     *  关注类型(公共关注类型参考@CommonFollowType)
     */
    public String followType;

    /**
     * A primitive boolean, so it is false unless set.
     */
    public boolean acceptMsg;

    /**
     * A String, so it is null unless set.
     */
    public String pushSwitch;

}
