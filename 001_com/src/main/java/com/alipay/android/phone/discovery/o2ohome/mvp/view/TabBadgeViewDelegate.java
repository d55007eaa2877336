/*
 * Adapts a BadgeView to the tab badge contract and owns the badge presenter. setBadgeView either
 * clears every recorded hot-point source and hides the badge, or records the source and shows the
 * style. The count it sets is what hasMessage reports, and the presenter checks that when it
 * builds its resume log. onResume and onDestroy are forwarded to the presenter.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.view;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabBadgeContract$Presenter;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabBadgeContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.presenter.TabBadgePresenterImpl;
import com.alipay.android.phone.discovery.o2ohome.utils.O2oHotPointSourceUtil;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

public class TabBadgeViewDelegate implements TabBadgeContract.View {
    private TabBadgeContract$Presenter badgePresenter;
    private BadgeView badgeView;

    public TabBadgeViewDelegate(BadgeView view) {
        this.badgeView = view;
        this.badgePresenter = new TabBadgePresenterImpl(this);
        SpmMonitorWrap.setViewSpmTag("a13.b42.c179.d245", view);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public BadgeView getBadgeView() {
        return badgeView;
    }

    @Override
    public int getMsgCount() {
        // A missing badge view counts as zero messages, so hasMessage returns false.
        if (badgeView != null) {
            return badgeView.getMsgCount();
        }
        return 0;
    }

    @Override
    public boolean hasMessage() {
        return getMsgCount() > 0;
    }

    @Override
    public void setBadgeView(BadgeStyle badgeStyle, String hotPointSource, boolean enable) {
        // A null style, NONE, or enable false all take this path. Clearing the sources means the
        // presenter's next log carries no title.
        if (badgeStyle == null || BadgeStyle.NONE == badgeStyle || !enable) {
            //清空数据
            O2oHotPointSourceUtil.clearHotPointSource();
            badgeView.setStyleAndMsgCount(BadgeStyle.NONE, 0);
            return;
        }
        O2oHotPointSourceUtil.addHotPointSource(hotPointSource);
        int paddingBottom = 0;
        // POINT uses o2o_badge_point_bottom and every other style uses o2o_badge_other_bottom;
        // only the bottom padding changes.
        if (badgeStyle == BadgeStyle.POINT) {
            paddingBottom = badgeView.getResources().getDimensionPixelSize(R.dimen.o2o_badge_point_bottom);
        } else {
            paddingBottom = badgeView.getResources().getDimensionPixelSize(R.dimen.o2o_badge_other_bottom);
        }
        // Count 1 makes hasMessage true, which switches the presenter to the "hot" log variant.
        badgeView.setStyleAndMsgCount(badgeStyle, 1);
        badgeView.setPadding(badgeView.getPaddingLeft(), badgeView.getPaddingTop(), badgeView.getPaddingRight(), paddingBottom);
    }

    @Override
    public void onResume(String adId) {
        badgePresenter.onResume(adId);
    }

    @Override
    public void onDestroy() {
        badgePresenter.onDestroy();
        // After this, onResume would dereference null, so no resume may follow destroy.
        badgePresenter = null;
    }
}
