/*
 * Response to creating a group: the new group, a jump configuration string, and which friends
 * could not be added, with text explaining it.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class GroupCreateResult extends CommonResult implements Serializable {

    public GroupVO group;

    /**
     * 跳转配置
     */
    public String schemaUrl;

    /**
     * 无法拉群的好友列表
     */
    public List<String> unFriendList;

    /**
     * 无法拉群好友说明文案
     */
    public String unFriendsMemos;

}
