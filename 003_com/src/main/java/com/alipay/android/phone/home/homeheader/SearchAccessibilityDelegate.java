/*
 * Gives the host view a fixed accessibility content description from the search string resource,
 * read through the head view's context, so screen readers announce it.
 */
package com.alipay.android.phone.home.homeheader;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

import com.alipay.android.phone.openplatform.R;

final class SearchAccessibilityDelegate extends AccessibilityDelegateCompat {
    final HomeHeadView headView;

    SearchAccessibilityDelegate(HomeHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Default node fields are filled first, then the description is replaced; a null info is
        // left alone.
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (info != null) {
            info.setContentDescription(this.headView.mContext.getString(R.string.search));
        }
    }
}
