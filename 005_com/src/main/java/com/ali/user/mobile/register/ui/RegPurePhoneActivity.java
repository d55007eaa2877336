package com.ali.user.mobile.register.ui;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.register.model.State;
import com.ali.user.mobile.register.router.IRouterHandler;
import com.ali.user.mobile.register.router.RouterPages;

/**
 * First page of the registration flow (RegContext.goReg and the register app open it, with the
 * calling page's extras): the sign-up form of AliUserRegisterAvatarActivity_. It is a router
 * page: while on top it takes the flow's state changes.
 */
public class RegPurePhoneActivity extends AliUserRegisterAvatarActivity_ implements IRouterHandler {

    @Override
    protected void setAppId() {
        mAppId = "20000009";
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public boolean handleStateChange(State state) {
        return false;
    }

    @Override
    public void handleVerifySuccess(String token) {
    }

    @Override
    public void afterDialog() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        RouterPages.updateTopHandler(this);
    }
}
