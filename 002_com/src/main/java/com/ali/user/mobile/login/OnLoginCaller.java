/*
 * Login-stage hooks; each reports that it is done through the given AbsNotifyFinishCaller, and
 * isSaveHistory says whether login history is kept.
 */
package com.ali.user.mobile.login;

import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;

public interface OnLoginCaller {
    boolean isSaveHistory();

    void filterLogin(UnifyLoginRes loginRes, AbsNotifyFinishCaller callBack);

    void postFinishLogin(UnifyLoginRes loginResult, AbsNotifyFinishCaller callBack);

    void failLogin(UnifyLoginRes loginRes, AbsNotifyFinishCaller callBack);

    void cancelLogin(AbsNotifyFinishCaller callBack);
}
