/*
 * Keeps the default accessibility node info and sets the content description to the collect string
 * from the home header's context.
 */
package com.alipay.android.phone.home.homeheader;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import com.alipay.android.phone.openplatform.R;

final class CollectAccessibilityDelegate extends AccessibilityDelegateCompat {

    final HomeHeadView homeHeadView;

    CollectAccessibilityDelegate(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // A null node is skipped. The label is fetched from resources on every initialization
        // rather than stored.
        if (info != null) {
            info.setContentDescription(homeHeadView.mContext.getString(R.string.collect));
        }
    }
}
