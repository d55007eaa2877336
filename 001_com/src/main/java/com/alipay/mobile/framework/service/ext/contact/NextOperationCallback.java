/*
 * Callback run when a picker finishes. nextClickOrGoBack carries GO_NEXT_CLICK (1) or GO_BACK (2),
 * and the implementation receives the activity, the next button and the selected contacts.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public interface NextOperationCallback {
    public static final int GO_NEXT_CLICK = 1;
    public static final int GO_BACK = 2;
    // verification marker, always String.class
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * 处理选人完成后的操作
     */
    public boolean handleNextOperation( int nextClickOrGoBack, Activity currentActivity, View nextBtn, List<ContactAccount> selectedData);
}
