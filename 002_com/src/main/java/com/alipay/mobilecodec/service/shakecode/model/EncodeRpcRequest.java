/*
 * Plain holder for an encode RPC request. Every field is public and mutable, and callers fill the
 * fields directly with no constructor or validation.
 */
package com.alipay.mobilecodec.service.shakecode.model;

import java.util.Date;

/**
 * The object has no accessors. Only isSavingMode has a set default (false); the boxed timeout and
 * startDate stay null until they are assigned.
 */
public class EncodeRpcRequest {
    
    /** 是否为省流量模式 **/
    public boolean isSavingMode = false;
    
    /** 用户id **/
    public String userId;
    
    /** 业务关联标识 **/
    public String bizLinkedId;
    
    /** 操作者id **/
    public String operator;
    
    /** 业务类型 **/
    public String bizType;
    
    /** 来源id **/
    public String sourceId;
    
    /** 业务标识 **/
    public String bizTag;
    
    /** 超时时间 **/
    public Long timeout;
    
    /** 开始时间 **/
    public Date startDate;
    
    /** 码类型 **/
    public String codeType;
    
    public String token;
    
    public String memo;
    
    /** 统计数据 **/
    public String statData;
    
    /** 上下文数据 **/
    public String contextData;
    
    /** logo名称 **/
    public String logoName;
    
    /** logo数据 **/
    public byte[] logo;
}
