/*
 * A serializable request that carries the inputs of an account-binding call as public mutable
 * fields: a source token, the account to bind and its password, the scene and confirmation flag,
 * and session, device and app identifiers with a signature.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

public class AccountBindReq implements Serializable {

    /** 源帐号token **/
    public String             token;

    /** 被绑定帐号 **/
    public String             destAccount;

    /** 密码 **/
    public String             pwd;
    
    /** 绑定场景 **/
    public String bizScene;
    
    /** 是否用户确认 **/
    public boolean userConfirm;
    
    /** 会话ID **/
    public String sessionId;
    
    /** IMSI **/
    public String imsi;
    
    /** IMEI **/
    public String imei;
    
    /** 应用Id **/
    public String appId;
    
    /** 签名 **/
    public String signData;
    
    /** 应用Key **/
    public String appKey;
}
