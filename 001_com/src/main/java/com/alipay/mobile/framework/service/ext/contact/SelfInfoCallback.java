/*
 * Callback interface with one method, onReceiveSelfInfo, which takes a Bundle whose contents the
 * interface does not define.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

public interface  SelfInfoCallback {
    // verification marker, always String.class
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * 接收自己的信息
     */
    void onReceiveSelfInfo(Bundle bundle);
}
