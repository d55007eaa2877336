/*
 * Gives a recommend item's icon a spoken label. It uses the item's bizExt "AccessibilityLabel"
 * entry followed by the ad tip string, or the ad tip alone when that entry is missing. The strings
 * are read through the owning view holder's context, reached via the adapter.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.home.market.recommend.RecommendInfo;
import com.alipay.android.phone.openplatform.R;

final class RecommendAccessibilityDelegate extends AccessibilityDelegateCompat{
    final RecommendInfo info;
    final RecommendViewHolder.HorizontalListAdapter adapter;

    RecommendAccessibilityDelegate(RecommendViewHolder.HorizontalListAdapter adapter, RecommendInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (info == null) {
            return;
        }

        // For example, a non-empty label yields the label with the ad tip appended right after it,
        // with no separator. A null bizExt map or an empty label falls through to the tip alone.
        if (this.info.bizExt != null && !TextUtils.isEmpty((CharSequence)this.info.bizExt.get("AccessibilityLabel"))) {
            info.setContentDescription((String)this.info.bizExt.get("AccessibilityLabel") + adapter.holder.context.getString(R.string.recommend_ad_tip));
        } else {
            info.setContentDescription(adapter.holder.context.getString(R.string.recommend_ad_tip));
        }
    }

}
