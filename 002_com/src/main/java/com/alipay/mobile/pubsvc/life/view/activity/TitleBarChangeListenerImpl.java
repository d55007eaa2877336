/*
 * Switches the title bar between a clear look and a pinned look when FloridListView's
 * TitleBarChangeListener callbacks fire.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import com.alipay.mobile.beehive.template.view.FloridListView.TitleBarChangeListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.ui.R;

final class TitleBarChangeListenerImpl implements TitleBarChangeListener {
    final LifeHomeActivity activity;

    TitleBarChangeListenerImpl(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    @Override
    public final void setTitleBarClear() {
        // Clear look: white back and settings icons and an empty title; the background and the
        // left line are left as they were.
        this.activity.titleBar.getImageBackButton().setImageResource(R.drawable.title_bar_back_btn_white_selector);
        this.activity.titleBar.getTitleTextView().setText("");
        this.activity.titleBar.setGenericButtonIconResource(DrawableIds.selector_life_setting_white);
        // A new TitleBarBackClickListener is installed on each clear call; the pinned look keeps
        // whichever listener was set last, so the settings button works in both looks.
        this.activity.titleBar.setGenericButtonListener(new TitleBarBackClickListener(this));
    }

    @Override
    public final void setTitleBarPinned() {
        // Pinned state: pinned background, blue icons, the title copied from nameView, and the
        // left line shown.
        this.activity.titleBar.getTitlebarBg().setBackgroundResource(DrawableIds.florid_titlebar_pinned_bg);
        this.activity.titleBar.getImageBackButton().setImageResource(R.drawable.title_bar_back_btn_selector);
        // The title is read from nameView at the time of the call, so a later name change shows
        // only on the next pin.
        this.activity.titleBar.getTitleTextView().setText(this.activity.nameView.getText());
        this.activity.titleBar.setGenericButtonIconResource(DrawableIds.selector_life_setting_blue);
        this.activity.titleBar.getLeftLine().setVisibility(View.VISIBLE);
    }
}
