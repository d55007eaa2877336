/*
 * Adds to the common result three lists that split invited friends into those added, those needing
 * verification and those needing invitation.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class InviteFriendToGroupRes extends CommonResult implements Serializable {

    public List memberAdded;

    public List memberNeedVerification;

    public List memberNeedInvitation;
}
