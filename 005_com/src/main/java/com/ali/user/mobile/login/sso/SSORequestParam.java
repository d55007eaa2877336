/*
 * Plain holder for a ttid and a device id, set through public fields.
 */
package com.ali.user.mobile.login.sso;

public class SSORequestParam{
    public SSORequestParam(){

    }

    public String ttid;

    public String deviceId;
}
