/*
 * Plain holder for one user's id, a sequence number and a current-login flag.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

public class LoginUserModel {

    public boolean currentLogin;
    public int sequence;
    public String userId;
}
