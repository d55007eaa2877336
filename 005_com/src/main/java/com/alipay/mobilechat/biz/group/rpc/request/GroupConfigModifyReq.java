/*
 * Request carrying a group's settings by groupId: five boolean switches, a group nickname and a
 * bizType.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class GroupConfigModifyReq extends ToStringObj implements Serializable {

    public String  groupId;
    
    /**
     * Java booleans default to false, so any flag left unset is sent as off.
     */
    public boolean top;

    public boolean quiet;

    public boolean openInvSwitch;

    public boolean saveInContacts;

    public boolean showGroupNickName;

    public String  groupNickName;
    
    public String  bizType;
}
