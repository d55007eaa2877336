/*
 * Extends EmotionPreviewActivity to bind its views by id and to move list updates onto the UI
 * thread. During onCreate it installs its own OnViewChangedNotifier, registers itself as listener,
 * then restores the previous notifier. Each setContentView override fires that notifier, which
 * calls onViewChanged to look up the seven view fields and then run init. updateListView posts the
 * parent's update to the UI thread and drops it if the activity is finishing.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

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

public final class EmotionPreviewActivity_ extends EmotionPreviewActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, and registration in init_ goes to
        // whichever notifier is current, so init_ must run between the two replace calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored; this overridden setContentView notifies
        // onViewChangedNotifier_, so the view fields get bound here.
        setContentView(R.layout.emotion_preview_activity);
    }

    public final void onViewChanged(HasViews hasViews) {
        this.mNameTV = (APTextView) hasViews.internalFindViewById(R.id.emoi_package_name);
        this.mAPTitleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titleBar);
        this.mIconIV = (APImageView) hasViews.internalFindViewById(R.id.img_emoi_icon);
        this.mDownloadBtn = (APButton) hasViews.internalFindViewById(R.id.btn_emoi);
        this.mGifView = (APMGifView) hasViews.internalFindViewById(R.id.gif_view);
        this.mLine = (APImageView) hasViews.internalFindViewById(R.id.line);
        this.packageInfoLayout = (APRelativeLayout) hasViews.internalFindViewById(R.id.ll_packageInfo);
        // Called only after all seven fields are assigned, so init can use them.
        super.init();
    }

    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after inflating, so findViewById inside
        // onViewChanged sees the new hierarchy.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void updateListView(final EmotionPackageDetailVO vo) {
        // Posted with an empty id and zero delay, so it runs as soon as the UI thread gets to it.
        UiThreadExecutor.runTask("", new Runnable() {
            public final void run() {
                // A result that arrives after finish() is ignored instead of being applied to a
                // closing screen.
                if (!EmotionPreviewActivity_.this.isFinishing()) {
                    EmotionPreviewActivity_.super.updateListView(vo);
                }
            }
        }, 0);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
