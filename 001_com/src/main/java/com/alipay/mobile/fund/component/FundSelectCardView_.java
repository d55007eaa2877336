/*
 * Concrete bank card row that inflates fund_select_card_view into itself, binds the five child
 * views and then runs init. Each constructor registers this view on its own notifier.
 * onFinishInflate inflates once and fires that notifier, which calls onViewChanged. Views created
 * in code should go through a build method, because otherwise nothing calls onFinishInflate and
 * the fields stay unbound.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundSelectCardView_ extends FundSelectCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being added twice when both a build method and an inflater call
     * onFinishInflate.
     */
    private boolean inflated;
    private final OnViewChangedNotifier viewChangedNotifier;

    public FundSelectCardView_(Context context)
    {
        super(context);
        inflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        registerNotifier();
    }

    public FundSelectCardView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        registerNotifier();
    }

    public FundSelectCardView_(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        inflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        registerNotifier();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Makes this view's notifier current, registers this view on it, then puts back the notifier
     * that was current before, so views built during another view's construction register on their
     * own notifier only.
     */
    private void registerNotifier()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Each build calls onFinishInflate so the returned row is inflated and bound before a caller
     * sets any text.
     */
    public static FundSelectCardView build(Context context)
    {
        FundSelectCardView_ fundselectcardview_ = new FundSelectCardView_(context);
        fundselectcardview_.onFinishInflate();
        return fundselectcardview_;
    }

    public static FundSelectCardView build(Context context, AttributeSet attributeset)
    {
        FundSelectCardView_ fundselectcardview_ = new FundSelectCardView_(context, attributeset);
        fundselectcardview_.onFinishInflate();
        return fundselectcardview_;
    }

    public static FundSelectCardView build(Context context, AttributeSet attributeset, int i)
    {
        FundSelectCardView_ fundselectcardview_ = new FundSelectCardView_(context, attributeset, i);
        fundselectcardview_.onFinishInflate();
        return fundselectcardview_;
    }

    @Override
    public final void onFinishInflate()
    {
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), R.layout.fund_select_card_view, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // All five views are assigned before init, because init registers the layout listener
        // whose callback reads them.
        bankcardType = (TextView)hasviews.findViewById(R.id.bankcardType);
        bankcardName = (TextView)hasviews.findViewById(R.id.bankcardName);
        bankLogoView = (APImageView)hasviews.findViewById(R.id.bankLogoView);
        bankcardTail = (TextView)hasviews.findViewById(R.id.bankcardTail);
        arrow = (ImageView)hasviews.findViewById(R.id.arrow);
        init();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
