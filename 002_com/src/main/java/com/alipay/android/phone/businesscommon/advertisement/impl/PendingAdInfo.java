/*
 * Holds one ad display that is waiting. The activity and target are weak references, and the host,
 * space info, view and a timestamp sit beside them.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.lang.ref.WeakReference;

public final class PendingAdInfo {
    WeakReference activityRef;
    AdHost        host;
    SpaceInfo     info;
    long          timestamp;
    WeakReference targetRef;
    View          view;
}
