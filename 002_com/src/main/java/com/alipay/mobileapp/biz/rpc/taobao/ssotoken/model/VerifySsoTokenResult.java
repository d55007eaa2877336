/*
 * Reply to verifySsoToken with a success flag, result code, memo text and an h5Url string.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model;

import java.io.Serializable;

public class VerifySsoTokenResult implements Serializable {

    public String  resultCode;

    public String  memo;

    public boolean success;

    public String  h5Url;

}
