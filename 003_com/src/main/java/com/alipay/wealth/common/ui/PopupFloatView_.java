/*
 * Extends PopupFloatView by inflating the popup_float_view layout into itself, binding its child
 * views into the parent's fields and attaching click handlers. Each constructor registers the view
 * as a listener on its own notifier. The first onFinishInflate call inflates the layout and fires
 * that notifier, which runs onViewChanged. The build factories call onFinishInflate themselves, so
 * their result is ready to use. Two parent methods are overridden to run the parent's code later
 * on the UI thread through UiThreadExecutor.
 */
package com.alipay.wealth.common.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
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
import android.util.TypedValue;

public final class PopupFloatView_
        extends PopupFloatView
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice: onFinishInflate can run once from build and again from any
     * later caller, but the layout is added only on the first call.
     */
    private boolean viewInflated = false;
    /**
     * Per-instance notifier that holds this view as its listener, so notifyViewChanged reaches
     * only this view's onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PopupFloatView_(Context context)
    {
        super(context);
        initViewChangedNotifier();
    }

    public PopupFloatView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        initViewChangedNotifier();
    }

    public PopupFloatView_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        initViewChangedNotifier();
        if (false)
        {
            ClassVerifier.class.toString();
            return;
        } else
        {
            return;
        }
    }

    /**
     * A view created in code gets no onFinishInflate call from the framework, so each factory
     * makes that call before returning; the fields are bound by the time the caller gets the view.
     */
    public static PopupFloatView build(Context context)
    {
        PopupFloatView_ popupfloatview = new PopupFloatView_(context);
        popupfloatview.onFinishInflate();
        return popupfloatview;
    }

    public static PopupFloatView build(Context context, AttributeSet attributeset)
    {
        PopupFloatView_ popupfloatview = new PopupFloatView_(context, attributeset);
        popupfloatview.onFinishInflate();
        return popupfloatview;
    }

    public static PopupFloatView build(Context context, AttributeSet attributeset, int i)
    {
        PopupFloatView_ popupfloatview = new PopupFloatView_(context, attributeset, i);
        popupfloatview.onFinishInflate();
        return popupfloatview;
    }

    private void initViewChangedNotifier()
    {
        // replaceNotifier installs this instance's notifier as the current one and returns the
        // previous one. The listener is registered while ours is current, and then the previous
        // notifier is put back so other views under construction are not affected.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public final void delayPerformClick(final View v)
    {
        // Runs the parent's delayPerformClick on the UI thread after a 250 ms delay, not at once
        // on the caller's thread.
        UiThreadExecutor.runTask("", new Runnable()
        {
            public void run()
            {
                PopupFloatView_.super.delayPerformClick(v);
            }
        }, 250L);
    }

    public final void onFinishInflate()
    {
        if (!viewInflated)
        {
            viewInflated = true;
            // Passing this as the root attaches the layout's children to this view; this must
            // happen before the notifier fires so the id lookups below can find them.
            inflate(getContext(), R.layout.popup_float_view, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including calls made after the layout
        // was already inflated.
        super.onFinishInflate();
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // Each lookup goes through internalFindViewById, that is findViewById on this view; a cast
        // fails with ClassCastException if the layout gives an id a different view type.
        contentView = hasviews.internalFindViewById(R.id.content);
        helpUrlView = hasviews.internalFindViewById(R.id.helpBtn);
        pointsInfoView = hasviews.internalFindViewById(R.id.pointsLayout);
        bottomTipText = (APTextView)hasviews.internalFindViewById(R.id.bottomTip);
        withdrawAmountView = (APTwoTextView)hasviews.internalFindViewById(R.id.withdrawAmount);
        pointsInfoText = (APTextView)hasviews.internalFindViewById(R.id.pointsExchangeTitle);
        topTipText = (APTextView)hasviews.internalFindViewById(R.id.topTip);
        pointsSwitch = (APToggleButton)hasviews.internalFindViewById(R.id.pointsExchangeToggleBtn);
        feeAmountView = (APTwoTextView)hasviews.internalFindViewById(R.id.feeAmount);
        confirmButton = (APButton)hasviews.internalFindViewById(R.id.confirmBtn);
        bottomTipView = hasviews.internalFindViewById(R.id.bottomTipSplitLine);
        headerView = hasviews.internalFindViewById(R.id.closeBtn);
        freeAmountView = (APTwoTextView)hasviews.internalFindViewById(R.id.freeAmount);
        titleText = (APTextView)hasviews.internalFindViewById(R.id.title);
        // The help and close views are optional: their listeners are attached only when the layout
        // contains them.
        if (helpUrlView != null)
        {
            helpUrlView.setOnClickListener(new OnClickListener() {
                public void onClick(View view)
                {
                    // helpUrl is read at click time, so a value set after binding is used; a null
                    // value makes the click do nothing.
                    if (helpUrl != null)
                    {
                        if (helpUrl.startsWith("http"))
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("u", helpUrl);
                            bundle.putString("st", "YES");
                            bundle.putString("sb", "NO");
                            H5Bundle h5bundle = new H5Bundle();
                            h5bundle.setParams(bundle);
                            H5Service h5service = (H5Service)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
                            if (h5service != null)
                            {
                                MicroApplication microapplication = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
                                if (microapplication != null)
                                    h5service.startPage(microapplication, h5bundle);
                            }
                            return;
                        } else
                        {
                            // Any other value is parsed as a Uri and passed to the scheme service;
                            // if that service is not found, the click is ignored.
                            SchemeService schemeservice = (SchemeService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                            if (schemeservice != null)
                            {
                                schemeservice.process(Uri.parse(helpUrl));
                                return;
                            }
                        }
                    }
                }
            });
        }
        if (headerView != null)
        {
            headerView.setOnClickListener(new OnClickListener() {

                public void onClick(View view)
                {
                    // The close view only dismisses the dialog field when it has been set.
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
        }
        // Unlike the views above, the three two-text views are used without null checks, so the
        // layout must contain them. Both sides get 15 dp text, and the right side is drawn
        // fake-bold.
        withdrawAmountView.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);
        withdrawAmountView.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);
        withdrawAmountView.getRightTextView().getPaint().setFakeBoldText(true);
        freeAmountView.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);
        freeAmountView.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);
        freeAmountView.getRightTextView().getPaint().setFakeBoldText(true);
        feeAmountView.getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);
        feeAmountView.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F);
        feeAmountView.getRightTextView().getPaint().setFakeBoldText(true);
    }

    public final void setFeeAmoutValueDelay(final String amount, final boolean freeValue)
    {
        // A 0 ms delay still posts the parent call as a UI-thread task; it does not run inline.
        UiThreadExecutor.runTask("", new Runnable()
        {
            public void run()
            {
                PopupFloatView_.super.setFeeAmoutValueDelay(amount, freeValue);
            }
        }, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
