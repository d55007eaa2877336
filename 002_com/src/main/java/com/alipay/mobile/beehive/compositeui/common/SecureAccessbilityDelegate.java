/*
 * Accessibility delegate whose overridden callbacks have empty or constant bodies, so the host
 * view sends no accessibility events, fills in no event text or node info, and exposes no node
 * provider, keeping its content from accessibility services.
 */
package com.alipay.mobile.beehive.compositeui.common;

import android.os.Bundle;
import android.view.View;
import android.view.View.AccessibilityDelegate;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * 屏蔽无障碍事件与节点信息，防止内容被无障碍服务读取
 */
public class SecureAccessbilityDelegate extends AccessibilityDelegate {
    public void sendAccessibilityEvent(View host, int eventType) {
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
    }

    /**
     * Returning true reports population as finished without adding any text to the event.
     */
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return true;
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    }

    /**
     * Returning false stops a child's event request from going further up the view tree.
     */
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return false;
    }

    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // Null means the host exposes no virtual view hierarchy.
        return null;
    }

    /**
     * Returning true reports each requested action as performed, although nothing is done.
     */
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return true;
    }
}
