/*
 * Concrete row class that inflates arrive_item_view into itself, binds the radio button and text
 * view, and then runs init. Each constructor registers the view on its own change notifier. The
 * first onFinishInflate inflates the layout and fires that notifier, which calls back
 * onViewChanged to fill the fields.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APRadioButton;
import com.alipay.mobile.commonui.widget.APTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArriveItemView_
    extends ArriveItemView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ArriveItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerNotifier();
    }

    public ArriveItemView_(Context context) {
        super(context);
        registerNotifier();
    }

    public ArriveItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    /**
     * The shared current notifier is swapped out only long enough to register this view, then
     * restored, so other views' registration is not affected.
     */
    private void registerNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A view created in code gets no inflation callback from the framework, so build calls
     * onFinishInflate itself.
     */
    public static ArriveItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ArriveItemView_ view = new ArriveItemView_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    public static ArriveItemView build(Context context) {
        ArriveItemView_ view = new ArriveItemView_(context);
        view.onFinishInflate();
        return view;
    }

    public static ArriveItemView build(Context context, AttributeSet attrs) {
        ArriveItemView_ view = new ArriveItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public final void onFinishInflate() {
        // The flag keeps the layout from being inflated twice when onFinishInflate runs again, as
        // it does when the view also comes from XML.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.arrive_item_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        selectRadioButton = ((APRadioButton) hasViews.internalFindViewById(R.id.selectRadioButton));
        descView = ((APTextView) hasViews.internalFindViewById(R.id.descView));
        init();
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails where the result is used.
        return (T) findViewById(id);
    }
}
