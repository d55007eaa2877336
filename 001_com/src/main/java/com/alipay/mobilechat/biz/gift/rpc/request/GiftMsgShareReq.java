/*
 * Request body for sharing a gift message: a serializable holder whose public fields callers set
 * directly before sending.
 */
package com.alipay.mobilechat.biz.gift.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class GiftMsgShareReq extends ToString implements Serializable{

    public String clientMsgId ;
    
    public String groupId;
    
    public String bizData; 
    
    
    public String headImg;
    
    public String nickName;
    
    /**
     * ShareUser has no import, so it resolves to a class in this same package.
     */
    public List<ShareUser> shareUsers ;
    
    public int sceneCode;
    
    public String nextMsgContent;
    
    public boolean sendInvite;
    
    public String inviteSource;
}
