/*
 * Receives the outcome of a Taobao SSO result intent from TbAuth.handleResultIntent.
 */
package com.taobao.android.sso.v2.launch;

import android.os.Bundle;

import com.taobao.android.sso.v2.launch.exception.SSOException;

public interface ILoginListener {

    void onSuccess(Bundle bundle);

    void onFail(SSOException e);
}
