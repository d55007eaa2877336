/*
 * Routes keyboard changes and bottom-bar clicks on the publish fragment so that the keyboard, the
 * emotion panel and the topic panel do not fight over the screen. Photo and capture clicks first
 * hide the keyboard, then post their action 48 ms later on the fragment's handler. Topic clicks
 * can set topicUtil.pendingShow so that the panel appears in onEditBottomClick once the keyboard
 * is gone.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;

import com.alipay.mobile.socialtimelinesdk.utils.PCBurryAgent;
import com.alipay.mobile.socialtimelinesdk.utils.PCEditBottomUtil;
import com.alipay.mobile.socialtimelinesdk.utils.PCUtilz;
import com.alipay.mobile.socialtimelinesdk.utils.PubLishedLogUtil;

final class PublishmentEditListener implements PCEditBottomUtil.EventListener {
    final TPPublishmentFragment fragment;

    PublishmentEditListener(TPPublishmentFragment tPPublishmentFragment) {
        this.fragment = tPPublishmentFragment;
    }

    /**
     * The emotion helper sees every keyboard change first. With links enabled, a keyboard change
     * with no topic panel pending also hides a visible one.
     */
    public final void onKeyboardStateChange(int i) {
        this.fragment.emotionUtil.onKeyboardShown(i);
        if (this.fragment.pubParams.linkEnabled && !this.fragment.topicUtil.pendingShow) {
            if (this.fragment.topicUtil.isVisible()) {
                this.fragment.topicUtil.setVisible(false);
            }
        }
    }

    /**
     * This is where a topic panel set pending by onViewClick is finally shown. The flag is cleared
     * so that it shows only once.
     */
    public final void onEditBottomClick() {
        if (this.fragment.pubParams.linkEnabled && this.fragment.topicUtil.pendingShow) {
            this.fragment.topicUtil.setVisible(true);
            this.fragment.topicUtil.pendingShow = false;
        }
        // The emotion helper is told the keyboard is hidden whether or not a topic panel was
        // pending.
        this.fragment.emotionUtil.onKeyboardHidden();
    }

    public final void onViewClick(View v) {
        // Every click cancels any pending topic show. The topic branch below may set it again.
        if (this.fragment.topicUtil != null) {
            this.fragment.topicUtil.pendingShow = false;
        }
        if (v == this.fragment.editBottomView.getPhoneView()) {
            this.fragment.hideViewKeyBoard();
            // The 48 ms delay lets the keyboard start hiding before the photo picker opens.
            this.fragment.handler.postDelayed(new SelectPhotoRunnable(this), 48);
            PCBurryAgent.logPhotoClick();
        } else if (v == this.fragment.editBottomView.getEmotionView()) {
            // Opening emotions hides a visible topic panel and the keyboard first, so the two
            // panels never share the screen.
            if (this.fragment.topicUtil != null && this.fragment.topicUtil.isVisible()) {
                this.fragment.hideViewKeyBoard();
                this.fragment.topicUtil.setVisible(false);
            }
            this.fragment.emotionUtil.toggleEmotionPanel();
        } else if (v == this.fragment.editBottomView.getTopicView()) {
            // Outside keyboard mode, the emotion state is reset to 0 and redrawn before the topic
            // panel is handled.
            if (!this.fragment.emotionUtil.isKeyboardMode()) {
                this.fragment.emotionUtil.editState = 0;
                this.fragment.emotionUtil.refreshEmotionState();
            }
            // A second tap while topics are showing switches back to typing: the window resizes
            // for input and the keyboard opens.
            if (this.fragment.topicContainer.getVisibility() == View.VISIBLE) {
                PCUtilz.setSoftInputAdjustResize(this.fragment.activity, true);
                this.fragment.showSoftInput();
                return;
            }
            // The community click is logged only on the first topic tap, while the page exposure
            // below is logged on every tap that gets this far.
            if (this.fragment.topicUtil.firstClick) {
                this.fragment.topicUtil.firstClick = false;
                PubLishedLogUtil.logCommunityClick(this.fragment.pubParams.primaryHint);
            }
            PubLishedLogUtil.logCommunityPageExposure(this.fragment.pubParams.primaryHint);
            if (this.fragment.emotionUtil.isKeyboardMode()) {
                // The topic panel is shown once the keyboard has gone
                this.fragment.topicUtil.pendingShow = true;
                PCUtilz.setSoftInputAdjustResize(this.fragment.activity, true);
                this.fragment.hideViewKeyBoard();
            }
            // When the bottom edit panel is not visible there is no keyboard to wait for, so the
            // topic panel is shown at once.
            if (!this.fragment.editBottomUtil.isVisible()) {
                this.fragment.topicUtil.setVisible(true);
            }
        } else if (v == this.fragment.editBottomView.getCapView()) {
            this.fragment.hideViewKeyBoard();
            // Capture uses the same 48 ms delay after hiding the keyboard as the photo path.
            this.fragment.handler.postDelayed(new DelayedCaptureRunnable(this), 48);
        }
    }
}
