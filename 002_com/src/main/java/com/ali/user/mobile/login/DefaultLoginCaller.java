/*
 * OnLoginCaller that adds nothing to a login: each of the four hooks just reports completion
 * through notifyPacelable(null) when a callback is given, and history saving is off.
 */
package com.ali.user.mobile.login;

import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;

public class DefaultLoginCaller implements OnLoginCaller {

    @Override
    public void filterLogin(UnifyLoginRes loginRes, AbsNotifyFinishCaller callBack) {
        // A null callback is skipped, so the hook then reports nothing.
        if (callBack != null) {
            callBack.notifyPacelable(null);
        }
    }

    @Override
    public void postFinishLogin(UnifyLoginRes loginResult, AbsNotifyFinishCaller callBack) {
        if (callBack != null) {
            callBack.notifyPacelable(null);
        }
    }

    @Override
    public void failLogin(UnifyLoginRes loginRes, AbsNotifyFinishCaller callBack) {
        if (callBack != null) {
            callBack.notifyPacelable(null);
        }
    }

    @Override
    public void cancelLogin(AbsNotifyFinishCaller callBack) {
        if (callBack != null) {
            callBack.notifyPacelable(null);
        }
    }

    @Override
    public boolean isSaveHistory() {
        return false;
    }
}
