/*
 * Concrete description row that inflates fund_mask_desc_item_view into itself, binds desc and then
 * runs init. Each constructor makes a private notifier and registers this view on it.
 * onFinishInflate inflates the layout once and fires that notifier, which calls onViewChanged.
 * Views created in code should go through a build method, because only the layout inflater calls
 * onFinishInflate on its own.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundMaskDescItemView_ extends FundMaskDescItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being added twice when both a build method and an inflater call
     * onFinishInflate.
     */
    private boolean inflated;
    private final OnViewChangedNotifier viewChangedNotifier;

    public FundMaskDescItemView_(Context context)
    {
        super(context);
        inflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        registerNotifier();
    }

    public FundMaskDescItemView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        inflated = false;
        viewChangedNotifier = new OnViewChangedNotifier();
        registerNotifier();
    }

    public FundMaskDescItemView_(Context context, AttributeSet attributeset, int i)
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
     * that was current before. A view built while another is under construction therefore does not
     * register on the outer one.
     */
    private void registerNotifier()
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Each build calls onFinishInflate so the returned view is already inflated and bound.
     */
    public static FundMaskDescItemView build(Context context)
    {
        FundMaskDescItemView_ fundmaskdescitemview_ = new FundMaskDescItemView_(context);
        fundmaskdescitemview_.onFinishInflate();
        return fundmaskdescitemview_;
    }

    public static FundMaskDescItemView build(Context context, AttributeSet attributeset)
    {
        FundMaskDescItemView_ fundmaskdescitemview_ = new FundMaskDescItemView_(context, attributeset);
        fundmaskdescitemview_.onFinishInflate();
        return fundmaskdescitemview_;
    }

    public static FundMaskDescItemView build(Context context, AttributeSet attributeset, int i)
    {
        FundMaskDescItemView_ fundmaskdescitemview_ = new FundMaskDescItemView_(context, attributeset, i);
        fundmaskdescitemview_.onFinishInflate();
        return fundmaskdescitemview_;
    }

    @Override
    public final void onFinishInflate()
    {
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), R.layout.fund_mask_desc_item_view, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * desc must be assigned before init runs, because init calls a method on it.
     */
    public final void onViewChanged(HasViews hasviews)
    {
        desc = (APTextView)hasviews.internalFindViewById(R.id.desc);
        init();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
