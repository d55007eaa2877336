/*
 * Binds the layout's five views for EmotionInputActivity and then runs its init(). onCreate makes
 * this instance's notifier current while the parent onCreate runs, registers itself as its
 * listener, restores the previous notifier and then sets the layout. Every setContentView overload
 * fires onViewChanged, which assigns the fields and calls init(). As a result, init() always runs
 * after the views are looked up.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.beehive.compositeui.common.KeyBoardRelativeLayout;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmotionInputActivity_ extends EmotionInputActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current, so init_ registers this activity on it rather
        // than on whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout fires the notifier. onViewChanged runs here, after the parent
        // onCreate has already set the soft-input mode.
        setContentView(R.layout.emotion_input);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each content change re-binds all five fields and re-runs init(), which attaches
        // listeners and adds another panel view.
        mEmotionContent = ((APFrameLayout) hasViews.internalFindViewById(R.id.emotionContent));
        mSendBtn = ((APTextView) hasViews.internalFindViewById(R.id.sendBtn));
        mRepayEdit = ((APEditText) hasViews.internalFindViewById(R.id.tl_reply_edit));
        mEmotionIcon = ((APImageView) hasViews.internalFindViewById(R.id.tl_reply_emotion));
        mTlMainView = ((KeyBoardRelativeLayout) hasViews.internalFindViewById(R.id.tl_main));
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
