/*
 * Intro overlays shown over the fortune widget group build on this base. The constructor stores
 * the container and immediately calls the subclass's inflateView, so subclass views exist before
 * the subclass constructor body runs. removeSelf detaches the view. With removeAll it also wraps
 * the removal in the container's pause and resume reports, sends a local finish broadcast, and
 * schedules a delayed task when the container's card list is empty or holds only the network-error
 * card.
 */
package com.alipay.android.widget.fortune.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.widget.fortune.FortuneWidgetGroup;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * 负责意图承接页引导页面
 */
public abstract class BaseIntroView extends AULinearLayout {
    public static final String TAG_DISPLAY_LINK = "FortuneIntroViewDisplayLink";
    protected FortuneWidgetGroup mContainer;

    /**
     * inflateView runs while the subclass is still being constructed, so any subclass field given
     * an initializer would be reset once this constructor returns; subclasses assign their view
     * fields inside inflateView without initializers.
     */
    public BaseIntroView(Context context, FortuneWidgetGroup container) {
        super(context);
        this.mContainer = container;
        inflateView(context);
    }

    /**
     * Retries on an empty list, or on a list of exactly one non-null card whose alert is the
     * net-error resource; a list of two cards does not retry, even if one of them is the error
     * card.
     */
    private void retryIfNetError() {
        List<BaseCardModel> modelList = mContainer.getBaseCardModelList();
        if (ToolsUtils.isEmptyList(modelList)
                || (modelList.size() == 1 && modelList.get(0) != null
                    && TextUtils.equals(modelList.get(0).alert, "alert://native?resourceId=fh_net_error"))) {
            delayFetchIndex();
        }
    }

    private void delayFetchIndex() {
        FortuneDebugLogger.debug6(TAG_DISPLAY_LINK, "Delay 2000 to call index rpc.");
        // Posts to the main looper so the task runs on the UI thread; the delay actually used is
        // 500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new IntroViewDelayedFetchTask(this), 500L);
    }

    /**
     * Static so it can be sent without an intro view instance; it uses the application context
     * from the launcher agent and carries the target app id in the "data" extra.
     */
    public static void broadcastIntroFinish() {
        FortuneDebugLogger.debug6(TAG_DISPLAY_LINK, "Broadcast intro finish, target appid = 20001688");
        Intent intent = new Intent("com.eg.android.AlipayGphone.ACTION_FORTUNE_GUIDE_FINISH");
        intent.putExtra("data", "20001688");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Example: "X" becomes "FortuneIntroViewDisplayLink, X".
     */
    public String getLoggerTag(String tag) {
        return TAG_DISPLAY_LINK + ", " + tag;
    }

    public abstract void inflateView(Context context);

    public abstract String getPageMonitorSpm();

    /**
     * remove self
     * @param removeAll : also report, broadcast intro finish and retry the index request when data is missing
     */
    public void removeSelf(boolean removeAll) {
        // A view that is not attached is left untouched, and nothing is reported, broadcast or
        // retried.
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        if (removeAll) {
            FortuneDebugLogger.debug6(TAG_DISPLAY_LINK, "Do remove Intro view");
            //report intro view page remove
            mContainer.reportOnPause("IntroView:preRemoveSelf:reportOnPause");
            ((ViewGroup) getParent()).removeView(this);
            //report page resume after intro view removed
            mContainer.reportResume("IntroView:postRemoveSelf:reportResume");
            // The broadcast and the retry check run only after the view is removed and resume is
            // reported.
            broadcastIntroFinish();
            retryIfNetError();
        } else {
            FortuneDebugLogger.debug6(TAG_DISPLAY_LINK, "just remove Intro view");
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
