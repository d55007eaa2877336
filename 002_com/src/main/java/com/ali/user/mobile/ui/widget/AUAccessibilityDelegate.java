/*
 * Overrides the View.AccessibilityDelegate callbacks below with empty bodies or fixed return
 * values, and none of them calls super. A view using this delegate therefore gets none of the
 * default accessibility population, node info or event sending, while actions are reported as
 * handled.
 */
package com.ali.user.mobile.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The empty interface of View.AccessibilityDelegate.
 *
 */
public class AUAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Returning true reports that population is complete, so nothing adds text to the event.
        return true;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // null means the host exposes no virtual node provider.
        return null;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    }

    /**
     * With an empty body the node info is not filled with the host's default properties.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Returning false stops child events from being sent further up the hierarchy.
        return false;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Reports every action as performed although nothing is done.
        return true;
    }

    /**
     * With an empty body, events the view asks to send are dropped.
     */
    @Override
    public void sendAccessibilityEvent(View host, int eventType) {

    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
    }
}
