package com.alipay.mobile.homefeeds.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 *
 * 首页的卡片信息流操作接口
 *
 */
public abstract class CardListService extends ExternalService {

    /**
     * 挂起首页
     */
    public static final int HOMEPAGE_STATUS_ONHOMEPAUSE     = 5;
    /**
     * 返回首页
     */
    public static final int HOMEPAGE_STATUS_ONRETURN		= 1;
    /**
     * 唤醒首页
     */
    public static final int HOMEPAGE_STATUS_ONRESUME		= 2;
    /**
     * 主动刷新首页
     */
    public static final int HOMEPAGE_STATUS_ONREFRESH		= 0;
    /**
     * 首页初始化结束
     */
    public static final int HOMEPAGE_STATUS_ONLAUNCHFINISH	= 3;
    /**
     * 刷新cdp号位
     */
    public static final int HOMEPAGE_STATUS_UPDATECDP	    = 4;

    /**
     * Only logs here. The list is bound later through initListView, not at service creation.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.info("hf", "CardListService:onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.info("hf", "CardListService:onDestroy");
    }

    /**
     * Binds the service to a home list view. Calling it again releases the controller bound
     * earlier and replaces it.
     */
    public abstract void initListView(Activity activity, APTextView textView, BosomPullRefreshListView listview);
    /**
     * 首页生命周期，参考HOMEPAGE_STATUS_*
     *
     * @param status
     */
    public abstract void onHomePagestatus(int status);

    /**
     * 移除指定cardId对应的卡片
     *
     * @param cardId 卡片ID
     *
     */
    public abstract void deleteCardForHomeListView(String cardId);

    /**
     * Releases whatever list is currently bound, whichever view it belongs to.
     */
    public abstract void onListViewDestroy();

    public abstract void setNeedSleep();

    /**
     * 首页生命周期操作，目前这里可以做首页刷新拉取数据操作，参考Bundle mode = refreshcard 属性
     *
     * @param bundle
     */
    public abstract void homePageOperation(Bundle bundle);

    /**
     * 显示发布成功提示
     */
    public abstract void showPublishedToast();

    /**
     * Releases the bound list only when the given view is the one currently bound. Any other view
     * leaves it untouched.
     */
    public abstract void onListViewDestroy(BosomPullRefreshListView listview);

    /**
     * 首页回到列表时调用
     */
    public abstract void onListViewBack();

    /**
     * Hands over the home tab's refresh tip (a red point, hidden at first).
     */
    public abstract void setRedPointTipsView(View tipsView);

    public abstract void setRefreshBadgeListener(RefreshBadgeListener listener);

    /**
     * Told the style of the home tab badge, so the tab can place it.
     */
    public interface RefreshBadgeListener {
        void refreshBadgeView(BadgeStyle badgeStyle);
    }

}
