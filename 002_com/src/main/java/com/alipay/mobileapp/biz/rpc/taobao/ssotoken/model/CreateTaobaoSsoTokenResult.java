/*
 * Reply to createTaobaoSsoToken, holding a success flag, the user's nickname and the issued token.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model;

import java.io.Serializable;

public class CreateTaobaoSsoTokenResult implements Serializable {

    public boolean success;
    public String nick; //用户的昵称
    public String ssoToken; //token
}
