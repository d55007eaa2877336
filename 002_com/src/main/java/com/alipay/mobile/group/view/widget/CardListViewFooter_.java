/*
 * Fills the parent's view fields by id once the layout has been inflated, using the
 * AndroidAnnotations view-change notifier. Each constructor registers this view with its own
 * notifier instance. onFinishInflate fires that notifier once, which calls onViewChanged to look
 * up the five child views. Until onFinishInflate has run, the show methods of CardListViewFooter
 * would find null fields.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.IdRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardListViewFooter_ extends CardListViewFooter implements HasViews, OnViewChangedListener {

    private boolean viewsInjected = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public CardListViewFooter_(Context context) {
        super(context);
        initViewListener();
    }

    public CardListViewFooter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewListener();
    }

    public CardListViewFooter_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewListener();
    }

    private void initViewListener() {
        // The private notifier is swapped in around registration so this view's listener lands in
        // it, and then the previous global notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // viewsInjected makes the lookup run only once, even if onFinishInflate is called again.
        if (!viewsInjected) {
            viewsInjected = true;
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        moreDefaultLayout = (APRelativeLayout) hasViews.internalFindViewById(IdRes.list_more_default);
        noMoreLayout = (APRelativeLayout) hasViews.internalFindViewById(IdRes.list_end_has_no_more);
        failedMsgView = (APTextView) hasViews.internalFindViewById(IdRes.failed_msg);
        loadingLayout = (APLinearLayout) hasViews.internalFindViewById(IdRes.list_more_loading);
        endTextView = (APTextView) hasViews.internalFindViewById(IdRes.view_end_text_view);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong id or view type only fails as a ClassCastException at
        // the explicit cast in onViewChanged.
        return (T) findViewById(id);
    }
}
