/*
 * Base sync response: server and client ids, three client data recover ids, and create and modify
 * times as longs that default to zero.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class SyncUpStreamRespVO extends BaseRespVO implements Serializable {

    public String serverId;
    public String clientId;
    
    public String clientDataRecoverUserId;
    
    public String clientDataRecoverLogonId;
    
    public String clientDataRecoverFeedId;
    
    public long gmtCreate;
    public long gmtModify;

}
