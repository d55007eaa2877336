/*
 * Reply to verifyTaobaoSsoToken. Besides the status fields it carries a login token, a
 * direct-login flag, the nickname and an avatar address.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model;

import java.io.Serializable;

public class VerifyTaobaoSsoTokenRes implements Serializable {

    public boolean success; //是否成功

    public String  resultCode; //返回码

    public String  memo; //返回的文案信息

    public String  loginToken; //登录token

    public boolean isDirectLogin; //是否直接登录

    public String  taobaoNick; //淘宝的昵称

    public String  headImg; //用户的头像地址

}
