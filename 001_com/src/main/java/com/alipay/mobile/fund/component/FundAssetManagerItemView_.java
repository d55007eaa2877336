/*
 * Concrete form of FundAssetManagerItemView that inflates asset_manager_item_view into itself,
 * assigns the parent's view fields and runs init. It also turns the parent's two delayed methods
 * into tasks posted through UiThreadExecutor. Each constructor registers this view as a listener
 * on its own OnViewChangedNotifier. onFinishInflate, called by the build factories or by layout
 * inflation, inflates once and notifies that notifier, which calls onViewChanged to look up every
 * child view.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Use build(...) or XML inflation; a bare constructor leaves the view fields unassigned until
 * onFinishInflate runs.
 */
public final class FundAssetManagerItemView_ extends FundAssetManagerItemView implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice if onFinishInflate is called again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FundAssetManagerItemView_(Context context) {
        super(context);
        registerViewListener();
    }

    public FundAssetManagerItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewListener();
    }

    public FundAssetManagerItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerViewListener();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void registerViewListener() {
        // registerOnViewChangedListener is static and adds to the current notifier, so this view's
        // notifier is swapped in for the call and the previous one restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FundAssetManagerItemView build(Context context) {
        FundAssetManagerItemView_ view = new FundAssetManagerItemView_(context);
        // A view built in code is not inflated from XML, so onFinishInflate is called here to
        // inflate and bind it.
        view.onFinishInflate();
        return view;
    }

    public static FundAssetManagerItemView build(Context context, AttributeSet attrs) {
        FundAssetManagerItemView_ view = new FundAssetManagerItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static FundAssetManagerItemView build(Context context, AttributeSet attrs, int defStyle) {
        FundAssetManagerItemView_ view = new FundAssetManagerItemView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public final void firstAnimationDelay() {
        // Posts the parent body to run after 1500 ms, the delay declared on the parent method.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundAssetManagerItemView_.super.firstAnimationDelay();
            }
        }, 1500L);
    }

    @Override
    public final void onFinishInflate() {
        if(!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.asset_manager_item_view, this);
            // Runs onViewChanged, so the fields are assigned before super.onFinishInflate and
            // before init.
            viewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id inside the inflated subtree; the order of lookups does not
        // matter.
        splitLine3 = hasViews.internalFindViewById(R.id.splitLine3);
        bizStatusLayout3 = (FrameLayout)hasViews.internalFindViewById(R.id.bizStatusLayout3);
        bizStatus3 = (TextView)hasViews.internalFindViewById(R.id.bizStatus3);
        splitLine1 = hasViews.internalFindViewById(R.id.splitLine1);
        title = (TextView)hasViews.internalFindViewById(R.id.title);
        bottomLine = hasViews.internalFindViewById(R.id.bottomLine);
        splitLine2 = hasViews.internalFindViewById(R.id.splitLine2);
        bizStatus2 = (TextView)hasViews.internalFindViewById(R.id.bizStatus2);
        bizStatus1 = (TextView)hasViews.internalFindViewById(R.id.bizStatus1);
        bizItem2 = (FrameLayout)hasViews.internalFindViewById(R.id.bizItem2);
        bizDate1 = (TextView)hasViews.internalFindViewById(R.id.bizDate1);
        desc = (TextView)hasViews.internalFindViewById(R.id.desc);
        bizDate3 = (TextView)hasViews.internalFindViewById(R.id.bizDate3);
        bizItem1 = (FrameLayout)hasViews.internalFindViewById(R.id.bizItem1);
        bizStatusLayout1 = (FrameLayout)hasViews.internalFindViewById(R.id.bizStatusLayout1);
        bizItem3 = (FrameLayout)hasViews.internalFindViewById(R.id.bizItem3);
        bizStatusLayout2 = (FrameLayout)hasViews.internalFindViewById(R.id.bizStatusLayout2);
        transferRecordLayout = (LinearLayout)hasViews.internalFindViewById(R.id.transferRecordLayout);
        bizDate2 = (TextView)hasViews.internalFindViewById(R.id.bizDate2);
        // init comes last so the click listener is set after every view is found.
        init();
    }

    @Override
    public final void showAnimationAndDelay() {
        // Posts the parent body to run after 300 ms, matching its declared delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundAssetManagerItemView_.super.showAnimationAndDelay();
            }
        }, 300L);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns to.
        return (T) findViewById(id);
    }

    // Entry points for the posted tasks to reach the superclass implementations
    static void callSuperFirstAnimationDelay(FundAssetManagerItemView_ view) {
        view.superFirstAnimationDelay();
    }

    static void callSuperShowAnimationAndDelay(FundAssetManagerItemView_ view) {
        view.superShowAnimationAndDelay();
    }

    /**
     * Reaches the parent body directly, without the delay the override adds.
     */
    private void superFirstAnimationDelay() {
        super.firstAnimationDelay();
    }

    private void superShowAnimationAndDelay() {
        super.showAnimationAndDelay();
    }
}
