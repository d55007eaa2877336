/*
 * Centered popup that lists followed accounts for cleanup, with a title, a close icon and a
 * confirm button that is enabled only while the list reports a nonzero count. The constructor
 * inflates the layout, fills the list, and wires the close, confirm and count listeners. Showing
 * fades the host activity window from full alpha to dimAlpha. Dismissal fades it back and then
 * tells the callback whether the confirm button closed the popup. The confirmed flag is the state
 * shared with the listeners, and it is reset after every dismissal.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.util.List;

public final class ProfilePopupWindow extends PopupWindow {
    public ProfilePopupWindow(Activity context, String clean_Title, List<FollowAccountShowModel> list) {
        super();
        activity = context;

        setAnimationStyle(16973826);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(DensityUtil.dip2px(activity, 319.0F));
        // Through the override below, this also installs a transparent ColorDrawable background.
        setOutsideTouchable(true);
        LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
        View view = mLayoutInflater.inflate(LayoutIds.clean_pop_layout, null);
        setContentView(view);
        setFocusable(true);
        closeIcon = (AUIconView) view.findViewById(ViewIds.clean_close);
        titleView = (APTextView) view.findViewById(ViewIds.clean_title);
        listView = (CleanFollowListView) view.findViewById(ViewIds.clean_list);
        confirmButton = (AUButton) view.findViewById(ViewIds.clean_bt);

        // Any failure while filling the list or wiring listeners is logged rather than thrown,
        // which can leave the popup partly set up.
        try{
            titleView.setText(clean_Title);
            CleanFollowListView followListView = listView;
            if(list == null){
                LogCatLog.e("PP_CleanFollowListView", "_dataList_ is null");
            }else{
                // limit the list height when there are many accounts
                if(list.size() > 5){
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(followListView.context, 280.0F));
                    followListView.listView.setLayoutParams(params);
                }
                if(followListView.adapter != null){
                    LogCatLog.d("PP_CleanFollowListView", "setDataList dataList size = " + list.size());
                    followListView.adapter.setDataList(list);
                }
            }
            closeIcon.setOnClickListener(new CloseClickListener(this));
            confirmButton.setOnClickListener(new ConfirmClickListener(this));
            listView.setUpdateListener(new FollowCountListener(this));

        }catch (Throwable t){
            LogCatUtil.error("PP_ProfilePopupWindow", t);
        }
    }

    /**
     * Returns null when the list view is missing; otherwise returns whatever the list view reports
     * as selected.
     */
    public List<String> getSelectList(){
        return listView != null ? listView.getSelectList() : null;
    }

    private Drawable backgroundDrawable;
    private float dimAlpha = 0.4f;
    AUButton confirmButton;
    private APTextView titleView;

    private AUIconView closeIcon;
    private CleanFollowListView listView;
    public PopupCallback callback;
    boolean confirmed = false;

    Activity activity;

    /**
     * Shows only for a BaseActivity host that is not finishing, centered on its decor view. Any
     * other host is ignored without notice.
     */
    public void show(){
        if(activity != null && activity instanceof BaseActivity){

            if(!activity.isFinishing()){

                showAtLocation(activity.getWindow().getDecorView(),
                        Gravity.CENTER, 0, 0);
            }
        }
    }

    private ValueAnimator createAlphaAnimator() {
        // Fades the host window from 1.0 to dimAlpha (0.4 unless changed) over 360 ms. Each show
        // method starts a new one after the window appears.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, dimAlpha);
        alphaAnimator.addUpdateListener(new ShowAnimationListener(this));
        alphaAnimator.setDuration(360);
        return alphaAnimator;
    }

    @Override
    public void dismiss() {
        // The popup closes first, then the window fades back to full alpha over 320 ms, so the
        // dimming briefly outlasts the popup.
        super.dismiss();
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(dimAlpha, 1.0f);
        alphaAnimator.addUpdateListener(new DismissAnimationListener(this));
        alphaAnimator.setDuration(320);
        alphaAnimator.start();
        // Exactly one callback fires per dismissal: onConfirm after the confirm button, and
        // onDismiss after the close icon, the back key or any other dismiss.
        if(callback != null && confirmed){
            callback.onConfirm();
        }else if(callback != null){
            callback.onDismiss();
        }
        // Resetting stops a later plain dismissal from being reported as a confirmation.
        confirmed = false;
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        backgroundDrawable = d;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            contentView.measure(0, 0);
            super.setContentView(contentView);

            if (contentView != null) {
                // Focus in touch mode lets the content view receive key events, so the back key
                // reaches BackKeyListener.
                contentView.setFocusable(true);
                contentView.setFocusableInTouchMode(true);
                contentView.setOnKeyListener(new BackKeyListener(this));
            }
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);

        // When no background was given, a transparent ColorDrawable is created once and kept for
        // later calls.
        if (touchable) {
            if (null == backgroundDrawable) {
                backgroundDrawable = new ColorDrawable(0);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        createAlphaAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createAlphaAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createAlphaAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createAlphaAnimator().start();
    }
}
