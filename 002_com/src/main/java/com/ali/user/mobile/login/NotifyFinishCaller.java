package com.ali.user.mobile.login;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * Told when a login step is done, with its result in one of the two forms.
 */
public interface NotifyFinishCaller {

    void notifyPacelable(Parcelable result);

    void notifySerializable(Serializable result);
}
