/*
 * A serializable result of an account-binding call: a token and login ID, plus a success flag,
 * result code and message.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

public class AccountBindRes implements Serializable {

    /** 源帐号token **/
    public String             token;

    /** 源帐号登录ID **/
    public String             loginId;
    
    /** 执行结果 **/
    public boolean success;
    
    /** 结果码 **/
    public String code;

    /** 结果信息 **/
    public String msg;
}
