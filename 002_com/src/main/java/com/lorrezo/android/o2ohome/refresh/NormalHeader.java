/*
 * Plain pull-to-refresh header that wraps one AUPullLoadingView pinned to its bottom edge and
 * forwards refresh states to it. changeToState maps four states to onFinish, onOpen, onOver and
 * onLoad, and ignores the others. Its heights are fixed dp values rather than computed.
 * setHeaderBackgroundStyle swaps the background colour and indicator drawables between a 1212 look
 * and a caller-given colour.
 */
package com.lorrezo.android.o2ohome.refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUPullLoadingView;

public class NormalHeader extends FrameLayout {
    private AUPullLoadingView pullLoadingView = null;

    public NormalHeader(Context context){
        this(context, null);
    }

    public NormalHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bottom gravity keeps the loading view against the lower edge of the frame, however tall
        // the frame gets.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        // Inflated with no parent, so the params built above are the ones the frame uses. Its own
        // background is set to transparent so the frame's colour shows through.
        pullLoadingView= (AUPullLoadingView) LayoutInflater.from(getContext()).inflate(R.layout.au_framework_pullrefresh_overview, null);
        pullLoadingView.setBackgroundColor(0);
        addView(pullLoadingView,params);
        // Starts in the finished, idle state.
        changeToState(TBRefreshHeader.RefreshState.NONE);
    }

    /**
     * Second-floor states fall to default and change nothing here.
     */
    public void changeToState(TBRefreshHeader.RefreshState state){
        switch (state) {
            case NONE:
                onFinish();
                break;
            case PULL_TO_REFRESH:
                onOpen();
                break;
            case RELEASE_TO_REFRESH:
                onOver();
                break;
            case REFRESHING:
                onLoad();
                break;
            default:
                break;
        }
    }

    /**
     * The release-to-refresh depth, 15dp past the 72dp header height.
     */
    public int getCanRefreshHeight(){
        return CommonUtils.dp2Px(87);
    }

    public int getHeaderHeight() {
        return CommonUtils.dp2Px(72);
    }

    public void onFinish() {
        pullLoadingView.onFinish();
    }

    public void onLoad() {
        pullLoadingView.onLoad();
    }

    public void onOpen() {
        pullLoadingView.onOpen();
    }


    public void onOver() {
        pullLoadingView.onOver();
    }

    /**
     * 设置下拉刷新容器的背景色
     */
    public void setHeaderBackgroundStyle(boolean turnOn1212, int bkColor) {
        // Only the progress drawable gets explicit 24dp bounds; the up and down indicators are
        // passed as loaded.
        if (turnOn1212) {
            setBackgroundColor(getResources().getColor(com.alipay.android.phone.discovery.o2ohome.R.color.kb_main_background));
            Drawable drawable = getResources().getDrawable(R.drawable.rotate_process_bar);
            drawable.setBounds(0, 0, CommonUtils.dp2Px(24), CommonUtils.dp2Px(24));
            pullLoadingView.setProgressDrawable(drawable);
            pullLoadingView.setIndicatorDownDrawable(getResources().getDrawable(R.drawable.rotate_process_bar));
            pullLoadingView.setIndicatorUpDrawable(getResources().getDrawable(R.drawable.big_progress_bar));
        } else {
            setBackgroundColor(bkColor);
            Drawable drawable = getResources().getDrawable(com.alipay.android.phone.discovery.o2ohome.R.drawable.pullrefresh_progress);
            drawable.setBounds(0, 0, CommonUtils.dp2Px(24), CommonUtils.dp2Px(24));
            pullLoadingView.setProgressDrawable(drawable);
            pullLoadingView.setIndicatorDownDrawable(getResources().getDrawable(com.alipay.android.phone.discovery.o2ohome.R.drawable.pullrefresh_progress));
            pullLoadingView.setIndicatorUpDrawable(getResources().getDrawable(com.alipay.android.phone.discovery.o2ohome.R.drawable.title_progress_bar));
        }

    }
}
