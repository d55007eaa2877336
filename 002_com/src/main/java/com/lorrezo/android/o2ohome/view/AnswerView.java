/*
 * Shows an entry view for asking questions. When tapped, it spins its plus icon 45 degrees and
 * asks an extension service to open a question panel at the view's window position, turning the
 * icon back when that panel reports it was dismissed. show() drives visibility: making the view
 * visible records an exposure event and, until a shared flag says the guide was shown, posts a
 * task that displays a one-time guide bubble anchored to a caller's view. Hiding the view closes
 * both the panel and the guide. The spmId chosen in onFinishInflate tags every tracking call, so
 * inflation must finish before show or onClick run.
 */
package com.lorrezo.android.o2ohome.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineAnswerGuide;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadLineAskUtil;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.services.ILcDialogDismissListener;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLifeCircleService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 问答入口view
 *
 */
public class AnswerView extends LinearLayout implements View.OnClickListener, ILcDialogDismissListener {
    /**
     * Plus icon found in onFinishInflate; both rotation animations target it, so it must exist in
     * the inflated layout.
     */
    View answerPlus;
    /**
     * Tracking id picked in onFinishInflate; it stays null when none of the host checks matches.
     */
    String spmId;
    /**
     * Guide bubble created lazily by show and cleared by dismissGuide; while it is null, a pending
     * show task does nothing.
     */
    HeadLineAnswerGuide answerGuide;
    /**
     * Last task posted by show, kept so onDetachedFromWindow can cancel it before it runs.
     */
    Runnable mShowRunnable;

    public AnswerView(Context context) {
        super(context);
    }

    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Closes the question panel through the extension service; nothing happens when the service
     * lookup returns null.
     */
    public void dismiss() {
        O2oLifeCircleService extServiceByInterface = (O2oLifeCircleService) AlipayUtils.getExtServiceByInterface(O2oLifeCircleService.class);
        if (extServiceByInterface != null) {
            extServiceByInterface.hiddenQuestionEntranceView();
        }
    }

    /**
     * Nulling the field after dismissing means the next show builds a new guide, and a
     * still-queued task skips showing.
     */
    public void dismissGuide() {
        if (answerGuide != null) {
            answerGuide.dismiss();
            answerGuide = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Rotates from 0 to 45 degrees over 200 ms; onDialogDismiss plays the reverse so the icon
        // returns to rest.
        ObjectAnimator anim = ObjectAnimator.ofFloat(answerPlus, "rotation", 0f, 45f);
        anim.setDuration(200);
        anim.start();

        O2oLifeCircleService extServiceByInterface = (O2oLifeCircleService) AlipayUtils.getExtServiceByInterface(O2oLifeCircleService.class);
        // Window coordinates of this view's top-left corner become the panel position; passing
        // this view as the listener lets the panel's dismissal undo the rotation.
        int[] location = new int[2];
        getLocationInWindow(location);
        if (extServiceByInterface != null) {
            // The clicked view's context must be an Activity, or the cast throws
            // ClassCastException.
            extServiceByInterface.showQuestionEntranceView((Activity) view.getContext(), location[0], location[1], this);
        }
        // The click is recorded even when no service was found.
        SpmMonitorWrap.behaviorClick(view.getContext(), spmId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the guide and any pending show task so nothing is shown for a view that has left
        // the window.
        dismissGuide();
        if (mShowRunnable != null) {
            removeCallbacks(mShowRunnable);
        }
    }

    @Override
    public void onDialogDismiss() {
        // Reverse of the click rotation, from 45 back to 0 degrees over the same 200 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(answerPlus, "rotation", 45f, 0f);
        anim.setDuration(200);
        anim.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        answerPlus = findViewById(R.id.answerPlus);
        setOnClickListener(this);
        // The checks run in order and the first match wins: a HeadlineActivity host takes
        // precedence over the logging context's product id, which the second check matches by
        // substring and the third matches exactly.
        if (getContext() instanceof HeadlineActivity) {
            spmId = "a13.b1681.c300.d11975";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            spmId = "a13.b42.c300.d11975";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            spmId = "a13.b4184.c300.d11975";
        }
    }

    /**
     * show view
     *
     * @param visible     visibility to set
     * @param guideAnchor guide anchor
     */
    public void show(int visible, final View guideAnchor) {
        // The tag is applied on every call, before the visibility change, whatever value is
        // passed.
        SpmMonitorWrap.setViewSpmTag(spmId, this);
        setVisibility(visible);
        if (visible == VISIBLE) {
            SpmMonitorWrap.behaviorExpose(getContext(), spmId, null);
            // The guide is offered only while the shared flag is false; the task sets the flag, so
            // later calls skip this branch.
            if (!HeadLineAskUtil.hasShowGuide) {
                if (answerGuide == null) {
                    answerGuide = new HeadLineAnswerGuide(getContext());
                }
                // Posting runs the display later on the UI thread rather than inside this call;
                // the flag is set only if the guide still exists when the task runs.
                mShowRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (answerGuide != null) {
                            answerGuide.show(guideAnchor);
                            HeadLineAskUtil.hasShowGuide = true;
                            HeadLineAskUtil.setHasShowGuide();
                        }
                    }
                };
                this.post(mShowRunnable);
            }
        } else {
            // Any value other than VISIBLE, whether INVISIBLE or GONE, closes both the panel and
            // the guide.
            dismiss();
            dismissGuide();
        }
    }
}
