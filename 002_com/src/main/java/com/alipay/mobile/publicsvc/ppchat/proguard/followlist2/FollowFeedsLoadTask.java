package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.android.main.publichome.dao.impl.ShowInfoExt;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeFollowListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the feed cards of the followed accounts with their unread counts; unreadNoticeTotal
 * counts their unread notices (template and reply messages). Cards of accounts no
 * longer followed (isFollow "0") are left out and only counted in noFollowUnreadReplyCount. Real
 * time data cached for a card's latest content is put back on the card.
 */
final class FollowFeedsLoadTask implements Runnable {
    final LifeFollowListPresenter presenter;
    final int filterType;

    FollowFeedsLoadTask(LifeFollowListPresenter presenter, int filterType) {
        this.presenter = presenter;
        this.filterType = filterType;
    }

    public final void run() {
        List models = LifeFollowListModel.getFollowAccountShowModelList(filterType);
        Map realTimeData = presenter.model.getRealTimeData();
        List<FollowAccountShowModel> feeds = new ArrayList<FollowAccountShowModel>();
        Map<String, Integer> counts = new HashMap<String, Integer>();
        int noFollowUnread = 0;
        int unreadTotal = 0;
        for (Object object : models) {
            FollowAccountShowModel model = (FollowAccountShowModel) object;
            if (model == null || !model.needShowInList()) {
                continue;
            }
            if (TextUtils.equals("0", model.isFollow)) {
                if (model.unReadMsgCount > 0) {
                    noFollowUnread++;
                }
                continue;
            }
            if (TextUtils.isEmpty(model.realTimeData)) {
                String contentId = getContentId(model);
                if (contentId != null) {
                    model.realTimeData = (String) realTimeData.get(RealTimeDataSubscriber.cacheKey(model.followObjectId, contentId));
                }
            }
            feeds.add(model);
            counts.put(model.followObjectId, Integer.valueOf(model.unReadMsgCount));
            unreadTotal += model.unreadTempleCount + model.unreadReplyCount;
        }
        counts.put("noFollowUnreadReplyCount", Integer.valueOf(noFollowUnread));
        counts.put("unreadNoticeTotal", Integer.valueOf(unreadTotal));
        Map templateMap = LifeFollowListModel.getDynamicTemplateInfo(presenter.getContext());
        LogCatUtil.debug(LifeFollowListPresenter.TAG, "loadFollowFeeds: feeds=" + feeds.size() + ", noFollowUnread=" + noFollowUnread);
        if (presenter.isViewAttached()) {
            presenter.getListView().showDynamicsWithExtras(feeds, counts, templateMap);
        }
    }

    /**
     * The contentId of the card's latest message, or null when showInfoExt has none or does not
     * parse.
     */
    static String getContentId(FollowAccountShowModel model) {
        if (TextUtils.isEmpty(model.showInfoExt)) {
            return null;
        }
        try {
            ShowInfoExt showInfoExt = JSON.parseObject(model.showInfoExt, ShowInfoExt.class);
            return showInfoExt == null || TextUtils.isEmpty(showInfoExt.contentId) ? null : showInfoExt.contentId;
        } catch (Exception e) {
            LogCatUtil.error(LifeFollowListPresenter.TAG, "parse showInfoExt fail", e);
            return null;
        }
    }
}
