/*
 * Extends PopupFloatView with layout inflation, view binding and UI thread dispatch through the
 * AndroidAnnotations helpers. Each constructor registers this view as the listener on its own
 * OnViewChangedNotifier. onFinishInflate inflates popup_float_view into the frame once, and the
 * notifier then calls onViewChanged, which finds every child view, wires the help and close
 * buttons and styles the amount rows. Views created in code should come from the static build
 * methods, which call onFinishInflate themselves so the fields are bound before any setter is
 * used. delayPerformClick and setFeeAmoutValueDelay are overridden to run the base behaviour as
 * tasks on the UI thread.
 */
package com.alipay.wealth.common.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APToggleButton;
import com.alipay.mobile.commonui.widget.APTwoTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopupFloatView_ extends PopupFloatView
    implements HasViews, OnViewChangedListener
{

    public PopupFloatView_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        viewsInflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        registerViewChangedListener();
    }

    public PopupFloatView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        viewsInflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        registerViewChangedListener();
    }

    public PopupFloatView_(Context context)
    {
        super(context);
        viewsInflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        registerViewChangedListener();
    }

    private void registerViewChangedListener()
    {
        // Swaps in this instance's notifier so the static register call attaches the listener to
        // it, then restores the previous notifier so registration does not leak into it.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public static PopupFloatView build(Context context)
    {
        PopupFloatView_ popupfloatview_ = new PopupFloatView_(context);
        // A view constructed in code does not get onFinishInflate from a layout inflater, so it is
        // called here to inflate and bind the children.
        popupfloatview_.onFinishInflate();
        return popupfloatview_;
    }

    public static PopupFloatView build(Context context, AttributeSet attributeset)
    {
        PopupFloatView_ popupfloatview_ = new PopupFloatView_(context, attributeset);
        popupfloatview_.onFinishInflate();
        return popupfloatview_;
    }

    public static PopupFloatView build(Context context, AttributeSet attributeset, int i)
    {
        PopupFloatView_ popupfloatview_ = new PopupFloatView_(context, attributeset, i);
        popupfloatview_.onFinishInflate();
        return popupfloatview_;
    }

    @Override
    public final void delayPerformClick(final View view)
    {
        // Runs the base confirm call 250 ms after dismiss was requested, on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                PopupFloatView_.super.delayPerformClick(view);
            }
        }, 250L);
    }

    @Override
    public final void onFinishInflate()
    {
        // The flag keeps repeated onFinishInflate calls from inflating the layout and rebinding
        // the views a second time.
        if(!viewsInflated)
        {
            viewsInflated = true;
            inflate(getContext(), R.layout.popup_float_view, this);
            // Calls onViewChanged through the notifier registered in the constructor, binding the
            // fields right after inflation.
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void onViewChanged(HasViews hasviews)
    {
        topTipView = (APTextView)hasviews.findViewById(R.id.topTip);
        titleView = (APTextView)hasviews.findViewById(R.id.title);
        bottomTipView = (APTextView)hasviews.findViewById(R.id.bottomTip);
        bottomTipSplitLine = hasviews.findViewById(R.id.bottomTipSplitLine);
        feeAmountView = (APTwoTextView)hasviews.findViewById(R.id.feeAmount);
        pointsLayout = hasviews.findViewById(R.id.pointsLayout);
        pointsExchangeTitleView = (APTextView)hasviews.findViewById(R.id.pointsExchangeTitle);
        withdrawAmountView = (APTwoTextView)hasviews.findViewById(R.id.withdrawAmount);
        pointsExchangeToggle = (APToggleButton)hasviews.findViewById(R.id.pointsExchangeToggleBtn);
        contentView = hasviews.findViewById(R.id.content);
        confirmButton = (APButton)hasviews.findViewById(R.id.confirmBtn);
        freeAmountView = (APTwoTextView)hasviews.findViewById(R.id.freeAmount);
        helpButton = hasviews.findViewById(R.id.helpBtn);
        closeButton = hasviews.findViewById(R.id.closeBtn);
        // The null checks let a layout without a help or close button still bind without failing
        // here.
        if(helpButton != null)
        {
            helpButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    if(helpUrl == null)
                    {
                        return;
                    }
                    // A URL starting with "http", which includes https, opens as an H5 page on top
                    // of the running micro app. Any other string is parsed as a URI and passed to
                    // the scheme service. A missing service or top app makes the click do nothing.
                    if(helpUrl.startsWith("http"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("u", helpUrl);
                        bundle.putString("st", "YES");
                        bundle.putString("sb", "NO");
                        H5Bundle h5bundle = new H5Bundle();
                        h5bundle.setParams(bundle);
                        H5Service h5service = (H5Service)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                        if(h5service != null)
                        {
                            MicroApplication microapplication = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
                            if(microapplication != null)
                            {
                                h5service.startPage(microapplication, h5bundle);
                            }
                        }
                    } else
                    {
                        SchemeService schemeservice = (SchemeService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                        if(schemeservice != null)
                        {
                            schemeservice.process(Uri.parse(helpUrl));
                            return;
                        }
                    }
                }
            }
);
        }
        if(closeButton != null)
        {
            closeButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view1)
                {
                    // Closes only the dialog given by setDialog. Without one, the close button
                    // does nothing.
                    if(dialog != null)
                    {
                        dialog.dismiss();
                    }
                }
            }
);
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so labels and values become 15 dp and values are
        // drawn fake bold. These lines rely on all three amount rows being in the layout.
        super.withdrawAmountView.getLeftTextView().setTextSize(1, 15F);
        super.withdrawAmountView.getRightTextView().setTextSize(1, 15F);
        super.withdrawAmountView.getRightTextView().getPaint().setFakeBoldText(true);
        super.freeAmountView.getLeftTextView().setTextSize(1, 15F);
        super.freeAmountView.getRightTextView().setTextSize(1, 15F);
        super.freeAmountView.getRightTextView().getPaint().setFakeBoldText(true);
        super.feeAmountView.getLeftTextView().setTextSize(1, 15F);
        super.feeAmountView.getRightTextView().setTextSize(1, 15F);
        super.feeAmountView.getRightTextView().getPaint().setFakeBoldText(true);
    }

    @Override
    public final void setFeeAmoutValueDelay(final String feeAmount, final boolean useAccentColor)
    {
        // Called from the hide animation's end callback. This posts the base update, meaning the
        // colour, the text and show_anim, to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                PopupFloatView_.super.setFeeAmoutValueDelay(feeAmount, useAccentColor);
            }
        }, 0L);
    }

    /**
     * Set once the layout has been inflated, so later onFinishInflate calls only reach the
     * superclass.
     */
    private boolean viewsInflated;
    /**
     * Per-instance notifier that holds only this view's listener. It is filled during
     * construction.
     */
    private final OnViewChangedNotifier viewChangedNotifier;
}
