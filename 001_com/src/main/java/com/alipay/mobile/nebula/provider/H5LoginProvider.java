package com.alipay.mobile.nebula.provider;

import android.os.Bundle;

/**
 * Gives the H5 container the signed-in user's account and signs the user in when asked.
 */
public interface H5LoginProvider {

    boolean isLogin();

    /** Starts sign-in with the given parameters; true when the user is signed in. */
    boolean auth(Bundle bundle);

    /** Starts sign-in; true when the user is signed in. */
    boolean auth();

    String getLoginId();

    String getNick();

    String getExtern_token();

    String getLoginToken();

    String getUserAvatar();

    String getUserId();
}
