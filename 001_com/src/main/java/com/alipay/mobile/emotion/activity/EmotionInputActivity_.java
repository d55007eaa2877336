/*
 * Binds the views of EmotionInputActivity. onCreate swaps in its own notifier while registering
 * itself, restores the previous one, and then sets the layout, which notifies so that
 * onViewChanged looks up each view field and calls init. Every setContentView overload notifies,
 * so init runs again after any later content change.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.beehive.compositeui.common.KeyBoardRelativeLayout;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmotionInputActivity_
    extends EmotionInputActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmotionInputActivity_() {
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration in init_ reaches onViewChangedNotifier_ only while it is swapped in; the
        // previous notifier is put back before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate means the soft-input mode set there is already in place
        // when the views are bound and init runs.
        setContentView(R.layout.emotion_input);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // All five fields are assigned before init, which uses each of them.
        mEmotionContent = ((APFrameLayout) hasViews.internalFindViewById(R.id.emotionContent));
        mTlMainView = ((KeyBoardRelativeLayout) hasViews.internalFindViewById(R.id.tl_main));
        mRepayEdit = ((APEditText) hasViews.internalFindViewById(R.id.tl_reply_edit));
        mSendBtn = ((APTextView) hasViews.internalFindViewById(R.id.sendBtn));
        mEmotionIcon = ((APImageView) hasViews.internalFindViewById(R.id.tl_reply_emotion));
        init();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller's expected type does not match the view with that id, a
        // ClassCastException follows at the assignment.
        return (T) findViewById(id);
    }
}
