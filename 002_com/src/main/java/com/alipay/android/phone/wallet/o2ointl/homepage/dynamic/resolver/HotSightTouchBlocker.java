package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.MotionEvent;
import android.view.View;

// With a single tab, every event other than down and up is consumed so the pager can't be dragged
class HotSightTouchBlocker implements View.OnTouchListener {
    final HotSightResolverV2$Holder holder;

    HotSightTouchBlocker(HotSightResolverV2$Holder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and up are not consumed, so taps still reach the card's click listener.
        return holder.tabViews.size() <= 1 && event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP;
    }
}
