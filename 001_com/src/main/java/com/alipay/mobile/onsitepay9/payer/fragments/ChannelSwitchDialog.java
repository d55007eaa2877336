/*
 * Shows a bottom sheet of payment channels as an overlay inside the activity's content view
 * instead of in a separate window. The constructor inflates the sheet, fills the title and tips
 * from configured texts, and wires the cancel, outside-touch and item-click listeners. show
 * attaches the sheet and slides it in. dismiss slides it out, and DismissRunnable then removes the
 * view. The dismissing flag, shared with those helpers, stops a second dismiss from restarting the
 * animation.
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

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.Anim;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;
import java.util.Map;

public final class ChannelSwitchDialog {
    /**
     * The activity's android.R.id.content layout; the sheet is added to it and removed from it.
     */
    ViewGroup contentRoot;
    /**
     * Full-screen root of the sheet; a touch-down on it closes the dialog through
     * ChannelTouchListener.
     */
    ViewGroup dialogView;
    private ViewGroup contentContainer;
    private View cancelView;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    
    private ListView channelList;
    
    ChannelListAdapter channelAdapter;
    ChannelSelectListener listener;
    
    /**
     * Set when the slide-out starts and cleared by DismissRunnable after the view is removed, so
     * the same dialog can be shown and dismissed again.
     */
    boolean dismissing = false;
    
    public ChannelSwitchDialog(Context context, OspPayChannelMode seledtedChannelMode,
            List<OspPayChannelMode> channelList, ChannelSelectListener callback) {
        // context must be an Activity; any other Context fails this cast.
        Activity activity = (Activity) context;
        View decorView = activity.getWindow().getDecorView();
        contentRoot = (ViewGroup) decorView.findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(context);
        // contentRoot is passed only so the layout params resolve (attachToRoot is false); show
        // does the attaching.
        dialogView = (ViewGroup) inflater.inflate(Layout2.channel_switch_dialog, contentRoot, false);
        contentContainer = (ViewGroup) dialogView.findViewById(Id.centent_container);
        cancelView = dialogView.findViewById(Id.cancel);
        this.channelList = (ListView) dialogView.findViewById(Id.channel_list);
        TextView title = (TextView) dialogView.findViewById(Id.channel_switch_title);
        TextView tips = (TextView) dialogView.findViewById(Id.channel_switch_tips);
        // The texts come from PayChannelUtils for the current switch settings, and the values
        // under "channelPageTitle" and "choosePageTips" are cast to CharSequence.
        Map texts = PayChannelUtils.buildChannelTexts(context, ConfigUtilBiz.readOspSwitches());
        title.setText((CharSequence) texts.get("channelPageTitle"));
        tips.setText((CharSequence) texts.get("choosePageTips"));
        slideInAnimation = AnimationUtils.loadAnimation(context, Anim.slide_in_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(context, Anim.slide_out_bottom);
        // Match-parent params make the sheet's root cover the whole content area.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialogView.setLayoutParams(layoutParams);
        listener = callback;
        cancelView.setOnClickListener(new ChannelCancelClickListener(this));
        dialogView.setOnTouchListener(new ChannelTouchListener(this));
        channelAdapter = new ChannelListAdapter(context, seledtedChannelMode, channelList);
        this.channelList.setAdapter(channelAdapter);
        this.channelList.setOnItemClickListener(new ChannelItemClickListener(this));
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Call once per display cycle: addView throws IllegalStateException if dialogView still has a
     * parent, which is the case until DismissRunnable has run. The key listener is set again on
     * each show.
     */
    public final void show() {
        contentRoot.addView(dialogView);
        contentContainer.startAnimation(slideInAnimation);
        contentContainer.requestFocus();
        channelList.setOnKeyListener(new ChannelKeyListener(this));
    }

    /**
     * While a slide-out is running, further calls do nothing; isCancel true also logs a cancel
     * click event.
     */
    public final void dismiss(boolean isCancel) {
        if(!dismissing) {
            dismissing = true;
            // Removal waits for the animation to end; DismissAnimationListener then posts
            // DismissRunnable to take the view off.
            DismissAnimationListener listener = new DismissAnimationListener(this);
            slideOutAnimation.setAnimationListener(listener);
            contentContainer.startAnimation(slideOutAnimation);
            if (isCancel) {
                BehaviorTracker.logClick("UC-DMF-170221", "selectChannelCancel", null, null, null);
            }
        }
    }
    
}
