/*
 * Reacts to slider gear changes by computing the content size from a base of 16 and posting a
 * TextSizeUpdater to the first preview row's view. Nothing happens until row 0 has been bound.
 */
package com.alipay.android.phone.businesscommon.fontsize;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.FontSizeSlider.OnGearChangedListener;

final class GearChangedListener implements OnGearChangedListener {
    final ChatMsgViewAdapter adapter;

    GearChangedListener(ChatMsgViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void OnGearChanged(int gear) {
        float textSize = DensityUtil.getTextSize(16.0f, gear);
        if (adapter.firstTextView != null) {
            adapter.firstTextView.post(new TextSizeUpdater(this, gear, textSize));
        }
    }
}
