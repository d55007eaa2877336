/*
 * Shows a channel picker as a bottom sheet placed straight into the activity's content view rather
 * than a system dialog. The constructor inflates the sheet, wires cancel, outside-touch and
 * row-click listeners, and builds the ChannelListAdapter; show() attaches and animates it in.
 * Every close path goes through dismiss(): a null channel means cancel and tells the listener at
 * once, while a chosen channel is reported only after the hide animation ends and DismissRunnable
 * has removed the view. The dismissing flag is shared with DismissRunnable, which clears it.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.onsitepay.AnimResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;

public final class ChannelSwitchDialog {
    ChannelListAdapter adapter;
    private View cancelView;
    ViewGroup contentContainer;
    ViewGroup contentParent;
    ViewGroup dialogView;
    /**
     * True from the first dismiss until the view is removed; it stops a second dismiss from
     * restarting the animation or reporting twice.
     */
    boolean dismissing = false;
    private Animation hideAnimation;
    /**
     * Receives cancel and selection results; may be null, in which case both callbacks are
     * skipped.
     */
    ChannelSwitchListener listener;
    private ListView listView;
    private Animation showAnimation;

    public ChannelSwitchDialog(Context context, OspPayChannelMode selectedMode, List channelList, ChannelSwitchListener listener2) {
        Context context2 = context;
        // The context must be an Activity, or the cast fails; the sheet is hosted by the view
        // found with this id in the window's decor view.
        this.contentParent = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(16908290);
        this.dialogView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutResources.channel_switch_dialog, this.contentParent, false);
        this.contentContainer = (ViewGroup) this.dialogView.findViewById(IdResources.centent_container);
        this.cancelView = this.dialogView.findViewById(IdResources.cancel);
        this.listView = (ListView) this.dialogView.findViewById(IdResources.channel_list);
        TextView titleView = (TextView) this.dialogView.findViewById(IdResources.channel_switch_title);
        TextView tipsView = (TextView) this.dialogView.findViewById(IdResources.channel_switch_tips);
        titleView.setText(OspHelper.getTitleText(context, "channelPageTitle"));
        tipsView.setText(OspHelper.getTitleText(context, "choosePageTips"));
        this.showAnimation = AnimationUtils.loadAnimation(context, AnimResources.slide_in_bottom);
        this.hideAnimation = AnimationUtils.loadAnimation(context, AnimResources.slide_out_bottom);
        // -1 is MATCH_PARENT for both sizes, so the sheet's root covers the whole content area and
        // can catch touches outside the list.
        LayoutParams params = new LayoutParams(-1, -1);
        this.dialogView.setLayoutParams(params);
        this.listener = listener2;
        this.cancelView.setOnClickListener(new CancelClickListener(this));
        this.dialogView.setOnTouchListener(new OutsideTouchListener(this));
        this.adapter = new ChannelListAdapter(context, selectedMode, channelList);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    /**
     * Each call adds the dialog view again, so show() must not be called while the sheet is
     * already attached.
     */
    public final void show() {
        this.contentParent.addView(this.dialogView);
        this.contentContainer.startAnimation(this.showAnimation);
        this.contentContainer.requestFocus();
        // The back-key listener is attached to the list, so back only cancels when the list holds
        // key focus.
        this.listView.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * A null mode means cancel and calls onDismissed right away, before the animation; a non-null
     * mode is reported through onChannelSelected only after the animation ends.
     */
    public final void dismiss(OspPayChannelMode selectedMode) {
        boolean cancelled = selectedMode == null;
        // Repeated calls while a dismiss is running do nothing, e.g. an outside touch and a back
        // key arriving together report only once.
        if (!this.dismissing) {
            this.dismissing = true;
            if (cancelled && this.listener != null) {
                this.listener.onDismissed();
            }
            // A new listener carrying this call's mode replaces any earlier one on the shared hide
            // animation before it starts.
            this.hideAnimation.setAnimationListener(new DismissAnimationListener(this, selectedMode));
            this.contentContainer.startAnimation(this.hideAnimation);
            if (cancelled) {
                BehaviorLogUtils.logClick("UC-DMF-170221", "selectChannelCancel", null, null, null);
            }
        }
    }
}
