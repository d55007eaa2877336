/*
 * No-op NotifyFinishCaller: both notify methods ignore their result, so a subclass overrides only
 * the one it needs.
 */
package com.ali.user.mobile.login;

import android.os.Parcelable;

import java.io.Serializable;

public class AbsNotifyFinishCaller implements NotifyFinishCaller {

    @Override
    public void notifyPacelable(Parcelable result) {
    }

    @Override
    public void notifySerializable(Serializable result) {
    }

}
