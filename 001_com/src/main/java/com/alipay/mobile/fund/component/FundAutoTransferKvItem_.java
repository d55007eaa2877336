/*
 * Concrete form of FundAutoTransferKvItem that inflates fund_auto_transfer_kv_item into itself and
 * assigns its title and value views. Each constructor registers this item on its own
 * OnViewChangedNotifier. onFinishInflate, from build(...) or XML inflation, inflates once and
 * notifies that notifier, which calls onViewChanged to look both views up.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Create through build(...) so the item is inflated and bound before setTitleAndValue is called.
 */
public final class FundAutoTransferKvItem_ extends FundAutoTransferKvItem implements HasViews,
    OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate from adding the layout a second time.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FundAutoTransferKvItem_(Context context) {
        super(context);
        registerViewListener();
    }

    public FundAutoTransferKvItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewListener();
    }

    public FundAutoTransferKvItem_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerViewListener();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void registerViewListener() {
        // The static registration goes to whichever notifier is current, so this item's notifier
        // is put in place and the previous one restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FundAutoTransferKvItem build(Context context) {
        FundAutoTransferKvItem_ item = new FundAutoTransferKvItem_(context);
        // A code-built item is not inflated from XML, so onFinishInflate is invoked here to do it.
        item.onFinishInflate();
        return item;
    }

    public static FundAutoTransferKvItem build(Context context, AttributeSet attrs) {
        FundAutoTransferKvItem_ item = new FundAutoTransferKvItem_(context, attrs);
        item.onFinishInflate();
        return item;
    }

    public static FundAutoTransferKvItem build(Context context, AttributeSet attrs, int defStyle) {
        FundAutoTransferKvItem_ item = new FundAutoTransferKvItem_(context, attrs, defStyle);
        item.onFinishInflate();
        return item;
    }

    @Override
    public final void onFinishInflate() {
        if(!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.fund_auto_transfer_kv_item, this);
            // Runs onViewChanged so title and value are set before super.onFinishInflate.
            viewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void onViewChanged(HasViews hasViews) {
        // Ids are resolved inside this item's own inflated subtree.
        title = (TextView)hasViews.internalFindViewById(R.id.title);
        value = (TextView)hasViews.internalFindViewById(R.id.value);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
