package com.ali.user.mobile.register.router;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.register.model.State;

/**
 * A registration page that takes the flow's state changes while it is on top (RouterPages).
 */
public interface IRouterHandler {

    BaseActivity getActivity();

    /**
     * @return true when the page has dealt with the state, so the router does nothing more
     */
    boolean handleStateChange(State state);

    void handleVerifySuccess(String token);

    /** Called once a dialog the router showed on this page is dismissed. */
    void afterDialog();
}
