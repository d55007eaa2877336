/*
 * One user's own switches for a group, all booleans that default to false: saved in contacts,
 * pinned, muted, invite switch and group nickname display.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class PersonalGroupConfig extends ToStringObj implements Serializable {

    /**
     * 是否保存在联系人中
     */
    public boolean saveInContacts;
    /**
     * 置顶
     */
    public boolean top;
    /**
     * 免打扰
     */
    public boolean quiet;
    /**
     * 邀请好友的开关
     */
    public boolean openInvSwitch;
    /**
     * 群内成员是否显示群昵称
     */
    public boolean showGroupNickName;

}
