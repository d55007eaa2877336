/*
 * Fallback login caller that saves no login history and, on cancel, failure, filtered and finished
 * logins alike, only notifies the given finish caller with null, doing nothing when that caller is
 * null.
 */
package com.ali.user.mobile.login;

import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;

public class DefaultLoginCaller implements OnLoginCaller {
    @Override
    public boolean isSaveHistory() {
        return false;
    }

    @Override
    public void cancelLogin(AbsNotifyFinishCaller callerCaller) {
        if (callerCaller != null) {
            // A null payload passes no login result back to the waiting caller.
            callerCaller.notifyPacelable(null);
        }

    }

    @Override
    public void failLogin(UnifyLoginRes res, AbsNotifyFinishCaller caller) {
        if (caller != null) {
            caller.notifyPacelable(null);
        }
    }

    @Override
    public void filterLogin(UnifyLoginRes res, AbsNotifyFinishCaller caller) {
        if (caller != null) {
            caller.notifyPacelable(null);
        }
    }

    @Override
    public void postFinishLogin(UnifyLoginRes res, AbsNotifyFinishCaller caller) {
        if (caller != null) {
            caller.notifyPacelable(null);
        }
    }
}
