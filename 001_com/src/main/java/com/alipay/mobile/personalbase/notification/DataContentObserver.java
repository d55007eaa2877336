/*
 * Receives change notifications for a content uri, with a flag and an arbitrary data payload.
 */
package com.alipay.mobile.personalbase.notification;

import android.net.Uri;

import com.alipay.android.hackbyte.ClassVerifier;

public interface DataContentObserver {
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    void onChanged(Uri uri, boolean notifyDescendants, Object data);
}
