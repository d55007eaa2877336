/*
 * Full-page layout that, once inflated, finds its loading and network-error children, starts the
 * looping loading animation and prepares a non-cancelable progress dialog. Clicks on the error
 * view and key events on the dialog go to FullLoadingClickListener and FullLoadingKeyListener.
 * Both receive this view and so can reach the reload listener and activity reference stored here.
 * loadingShown and loadFailed are public flags kept with this state.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.dialog.AUProgressDialog;
import com.alipay.mobile.antui.load.AUEmptyPageLoadingView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.socialcontactsdk.R;

import java.lang.ref.WeakReference;

public class FullLoadingView extends APRelativeLayout {
    public AUEmptyPageLoadingView emptyLoadingView;
    public AUNetErrorView netErrorView;
    public AUProgressDialog progressDialog;
    /**
     * Held weakly so this view does not keep the activity from being collected.
     */
    WeakReference activityRef;
    public boolean loadingShown = false;
    public boolean loadFailed = false;
    FullLoadingView$OnReloadListener reloadListener = null;

    public FullLoadingView(Context context) {
        // Both shorter constructors end in the three-argument one with null attributes or defStyle
        // 0.
        this(context, null);
    }

    public FullLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FullLoadingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // The lookups need loading_view and load_error_view in the inflated layout; if either is
        // missing the calls below fail on null.
        super.onFinishInflate();
        this.emptyLoadingView = (AUEmptyPageLoadingView) findViewById(R.id.loading_view);
        this.netErrorView = (AUNetErrorView) findViewById(R.id.load_error_view);
        this.emptyLoadingView.setVisibility(View.VISIBLE);
        this.emptyLoadingView.getTipView().setText(R.string.loading);
        this.emptyLoadingView.getLottieLayout().loop(true);
        this.emptyLoadingView.getLottieLayout().playAnimation();
        this.netErrorView.setIsSimpleType(false);
        this.netErrorView.resetNetErrorType(19);
        this.netErrorView.setAction(new FullLoadingClickListener(this));
        this.progressDialog = new AUProgressDialog(getContext());
        // Back presses and outside touches cannot dismiss the dialog; key events go to
        // FullLoadingKeyListener instead.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setOnKeyListener(new FullLoadingKeyListener(this));
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public void setOnReLoadListener(FullLoadingView$OnReloadListener listener) {
        this.reloadListener = listener;
    }
}
