/*
 * Binds the emoticon preview screen's views after its layout is set, and runs list updates on the
 * UI thread. onCreate makes its own notifier current, registers the activity as a view-change
 * listener, runs the parent onCreate, restores the previous notifier, and then sets the layout.
 * Each setContentView overload then fires the notifier, which leads to onViewChanged looking up
 * the title bar, GIF view, package info block, button, divider, name and icon and calling init().
 * updateListView hands its work to UiThreadExecutor rather than calling the parent directly.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailVO;
import com.alipay.multimedia.widget.APMGifView;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmotionPreviewActivity_ extends EmotionPreviewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener after init_ runs; every setContentView overload fires
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmotionPreviewActivity_()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public final void onCreate(Bundle bundle)
    {
        // The static register call in init_ adds to whichever notifier is current, so swapping
        // this one in first makes the registration land here; the previous notifier is put back
        // after super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting the layout after super.onCreate means the views are bound and init() runs only
        // once the parent setup has finished.
        setContentView(R.layout.emotion_preview_activity);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        mAPTitleBar = (APTitleBar)hasviews.internalFindViewById(R.id.titleBar);
        mGifView = (APMGifView)hasviews.internalFindViewById(R.id.gif_view);
        packageInfoLayout = (APRelativeLayout)hasviews.internalFindViewById(R.id.ll_packageInfo);
        mDownloadBtn = (APButton)hasviews.internalFindViewById(R.id.btn_emoi);
        mLine = (APImageView)hasviews.internalFindViewById(R.id.line);
        mNameTV = (APTextView)hasviews.internalFindViewById(R.id.emoi_package_name);
        mIconIV = (APImageView)hasviews.internalFindViewById(R.id.img_emoi_icon);
        // Called only after every view field above is assigned, so init() can use them.
        init();
    }

    public final void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void updateListView(final EmotionPackageDetailVO vo)
    {
        // Posted with an empty id and zero delay; the isFinishing check drops the update if the
        // activity is closing by the time the task runs.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                if (!isFinishing())
                {
                    EmotionPreviewActivity_.super.updateListView(vo);
                }
            }
        }, 0L);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong type parameter fails with ClassCastException at the caller's
        // assignment.
        return (T) findViewById(id);
    }
}
