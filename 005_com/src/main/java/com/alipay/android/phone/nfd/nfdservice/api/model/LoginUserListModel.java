/*
 * Holds a public list of login-user records and has no behavior of its own.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import java.util.List;

public class LoginUserListModel {

    public List<LoginUserModel> loginUserModels;
}
