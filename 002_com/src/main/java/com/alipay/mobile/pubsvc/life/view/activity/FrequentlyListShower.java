/*
 * Fills the frequently used follow list of LifeServiceActivity and, if asked, overlays a guide.
 * Both list views receive the same list, but only on the first fill unless forceRefresh is set;
 * the view's frequentlyShown flag records that first fill. The guide is added straight to the
 * window's decor view at full screen size, and its two listeners handle dismissal and taps.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.view.fragment.LifeServiceView;
import com.alipay.mobile.pubsvc.life.view.widget.FrequentlyGuideDialog;

import java.util.List;

final class FrequentlyListShower implements Runnable {
    final List followList;
    final boolean forceRefresh;
    final boolean showGuide;
    final LifeServiceActivity activity;

    FrequentlyListShower(LifeServiceActivity lifeServiceActivity, List list, boolean forceRefresh, boolean showGuide) {
        this.activity = lifeServiceActivity;
        this.followList = list;
        this.forceRefresh = forceRefresh;
        this.showGuide = showGuide;
    }

    public final void run() {
        LifeServiceView lifeServiceView = activity.serviceView;
        // A null list is logged as size 0 and is still passed on to updateList.
        LogCatUtil.debug("PP_LifeServiceView", "showFrequentlyList: showFollowList size=" + (followList != null ? followList.size() : 0));
        if (lifeServiceView.frequentlyFollowListView != null && (forceRefresh || !lifeServiceView.frequentlyShown)) {
            lifeServiceView.frequentlyShown = true;
            lifeServiceView.frequentlyFollowListView.updateList(followList);
            lifeServiceView.frequentlyFollowList.updateList(followList);
        }
        if (showGuide) {
            // The guide sits in the decor view rather than in a dialog window, so removing it
            // means calling removeView on this same layout, which GuideDismissListener does.
            FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = DeviceInfo.getInstance().getScreenWidth();
            layoutParams.height = DeviceInfo.getInstance().getScreenHeight();
            FrequentlyGuideDialog frequentlyGuideDialog = new FrequentlyGuideDialog(activity);
            frequentlyGuideDialog.setListener(new GuideDismissListener(this, frameLayout, frequentlyGuideDialog));
            frequentlyGuideDialog.setOnClickListener(new GuideClickListener(this, frequentlyGuideDialog));
            frameLayout.addView(frequentlyGuideDialog, layoutParams);
        }
    }
}
