/*
 * Supplies the accessibility description for a view in the home header. After the default node
 * info is filled in, its content description is replaced by a localized string read through the
 * header view's context.
 */
package com.alipay.android.phone.home.homeheader;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import com.alipay.android.phone.openplatform.R;

final class AddAccessibilityDelegate extends AccessibilityDelegateCompat {
    final HomeHeadView headView;

    AddAccessibilityDelegate(HomeHeadView homeHeadView) {
        this.headView = homeHeadView;
    }

    @Override // android.support.v4.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // The compat node can be null, so the description is set only when one is passed in.
        if (accessibilityNodeInfoCompat != null) {
            accessibilityNodeInfoCompat.setContentDescription(this.headView.mContext.getString(R.string.add_description));
        }
    }
}
