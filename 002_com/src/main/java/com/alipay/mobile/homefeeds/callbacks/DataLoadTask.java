/*
 * Applies loaded card data to the controller by load type, then refreshes the adapter. Types 0, 1,
 * 2 and 5 call the local-init, net-init, refresh and load-more processing. Each returns whether
 * the change is a full refresh, which picks resetCardCache over a plain notify. Any other type
 * only notifies.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.socialcardwidget.base.model.HomeCardData;

final class DataLoadTask implements Runnable {
    final HomeCardListController controller;
    private HomeCardData cardData;
    private int loadType;

    public DataLoadTask(HomeCardListController _this, HomeCardData cardData, int loadType) {
        controller = _this;
        this.cardData = cardData;
        this.loadType = loadType;
    }

    @Override
    public final void run() {
        boolean isFullRefresh = false;
        // Type 0 leaves loadingMore unchanged. The other three handled types clear it.
        if (loadType == 0) {
            isFullRefresh = controller.processLoadInitLocal(cardData);
        } else if (loadType == 1) {
            //加载下一页
            isFullRefresh = controller.processInitNet(cardData);
            controller.listViewHelper.loadingMore = false;
        } else if (loadType == 2) {
            //加载上一页
            isFullRefresh = controller.processRefresh(cardData);
            controller.listViewHelper.loadingMore = false;
        } else if (loadType == 5) {
            isFullRefresh = controller.processLoadMore(cardData);
            // 卡片加载更多，关闭footer 按钮状态
            controller.listViewHelper.loadingMore = false;
            // Load-more also resets the footer before closing its timing phases.
            controller.resetLoadingMore();

            // endLinkRecordPhase、commitLinkRecord 负责通用Link耗时
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_LOADMORE", "PHASE_SOCIALCARD_TIMELINE_LOADMORE");
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SOCIALCARD_TIMELINE_LOADMORE", "PHASE_SOCIALCARD_TIMELINE_LOADMORE_WITHOUTRPC");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_SOCIALCARD_TIMELINE_LOADMORE");
        }
        // 全量刷新时重置卡片缓存
        if (isFullRefresh) {
            // resetCardCache clears each card's account cache and calls notifyDataSetChanged
            // itself, so one call covers both.
            this.controller.adapter.resetCardCache();
        } else {
            this.controller.adapter.notifyDataSetChanged();
        }
    }

}
