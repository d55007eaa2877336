package com.belrovia.wealth.stock.common.tabLayout;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Collects views and styling for AFWSTabLayout. build() resolves both ids inside rootView.
 */
public class AFWSTabLayout$AFWSTabLayoutBuilder {
    Context context;
    final View rootView;
    final int tabViewId;
    int viewPagerId;
    int indicatorStyle;
    int indicatorColor;
    int selectedColor;
    int selectedAlpha;

    public AFWSTabLayout$AFWSTabLayoutBuilder(Activity context, View rootView, int tabViewId, int viewPagerId){
        this.rootView = rootView;
        this.tabViewId = tabViewId;
        this.viewPagerId = viewPagerId;
        this.context = context;
    }

    public final AFWSTabLayout$AFWSTabLayoutBuilder withSelectedStyle(){
        this.selectedColor = 0xFFFF00;
        this.selectedAlpha = 255;
        return this;
    }

    public final AFWSTabLayout$AFWSTabLayoutBuilder withIndicatorStyle(){
        this.indicatorStyle = 0;
        this.indicatorColor = 0xFFFF00;
        return this;
    }

    /**
     * The found views must be an AFWSTabLayoutView and a ViewPager, or the casts throw.
     */
    public final AFWSTabLayout build(){
        AFWSTabLayout layout = new AFWSTabLayout(this);
        layout.tabView = (AFWSTabLayoutView) layout.rootView.findViewById(layout.tabViewId);
        layout.viewPager = (ViewPager) layout.rootView.findViewById(layout.viewPagerId);
        // Keeps one page on each side of the current one alive.
        layout.viewPager.setOffscreenPageLimit(1);

        // Added once here. setTabs replaces adapters without adding another listener.
        layout.viewPager.addOnPageChangeListener(new TabPageChangeListener(layout));
        return layout;
    }
}
