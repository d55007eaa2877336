/*
 * Wraps a BadgeView to show or clear the tab's red-dot badge and to hold the tracking parameters
 * that go with it. setBadgeView either shows the given style with a count of 1 and a
 * style-specific bottom padding, or clears it to NONE; getCdpSpm returns the stored parameters
 * plus a red flag derived from the badge's current count.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.view;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabBadgeContract;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description :Tab红点角标View委托类
 */
public class TabBadgeViewDelegate implements TabBadgeContract.View {

    private BadgeView badgeView;
    /**
     * This delegate's own copy of the caller's parameters, cleared on every setBadgeView call so
     * stale entries never survive a style change.
     */
    private Map spmMap;

    public TabBadgeViewDelegate(BadgeView badgeView){
        this.badgeView = badgeView;
        this.spmMap = new HashMap();
    }

    @Override
    public BadgeView getBadgeView() {
        return badgeView;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setBadgeView(BadgeStyle badgeStyle, boolean defaultStyle,Map spmMap) {

        if(this.badgeView == null){
            return;
        }

        // A badge shows only for a real style when defaultStyle is true; null, NONE or false all
        // clear it, which is how the tab view hides the badge beside a custom icon.
        if(badgeStyle != null && BadgeStyle.NONE != badgeStyle && defaultStyle){

            int bottomPx ;
            // POINT uses its own bottom offset; every other style shares o2o_badge_other_bottom.
            if(badgeStyle == BadgeStyle.POINT){
                bottomPx = this.badgeView.getResources().getDimensionPixelSize(R.dimen.o2o_badge_point_bottom);
            }else {
                bottomPx = this.badgeView.getResources().getDimensionPixelSize(R.dimen.o2o_badge_other_bottom);
            }
            this.spmMap.clear();
            if(spmMap != null && !spmMap.isEmpty()){
                this.spmMap.putAll(spmMap);
            }
            this.badgeView.setStyleAndMsgCount(badgeStyle,1);
            this.badgeView.setPadding(this.badgeView.getPaddingLeft(), this.badgeView.getPaddingTop(), this.badgeView.getPaddingRight(), bottomPx);
        }else {
            this.spmMap.clear();
            this.badgeView.setStyleAndMsgCount(BadgeStyle.NONE, 0);
        }
    }

    @Override
    public boolean hasMessage() {
        return getMsgCount() > 0;
    }

    @Override
    public int getMsgCount() {
        return badgeView != null ? badgeView.getMsgCount() : 0;
    }

    @Override
    public Map getCdpSpm() {
        // The red key is written on each call, for example "1" while the badge view reports a
        // count above 0, and the map returned is this delegate's own map.
        this.spmMap.put("red",hasMessage() ? "1" : "0");
        return this.spmMap;
    }
}
