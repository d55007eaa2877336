package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.chatsdk.api.FrequentlyItemModel;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.app.util.FollowAccountUtil;
import com.alipay.mobile.pubsvc.life.model.bean.FollowItemShowModel;
import com.alipay.mobile.pubsvc.life.model.bean.FrequentlyItemShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeFollowListModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the followed accounts from the local store, in pinyin order, and the frequently used ones
 * shown on the box, then hands both lists to the view.
 */
final class FollowListLoadTask implements Runnable {
    final LifeFollowListPresenter presenter;
    final int filterType;
    final boolean forceRefresh;

    FollowListLoadTask(LifeFollowListPresenter presenter, int filterType, boolean forceRefresh) {
        this.presenter = presenter;
        this.filterType = filterType;
        this.forceRefresh = forceRefresh;
    }

    public final void run() {
        List infos = LifeFollowListModel.getFollowAccountBaseInfoList(filterType);
        if (infos == null) {
            infos = new ArrayList();
        }
        // Null entries and locally added recommendations ("_rec") are not shown.
        Iterator it = infos.iterator();
        while (it.hasNext()) {
            FollowAccountBaseInfo info = (FollowAccountBaseInfo) it.next();
            if (info == null || TextUtils.isEmpty(info.followObjectId) || info.followObjectId.contains("_rec")) {
                it.remove();
            }
        }
        FollowAccountUtil.sortByPinyin(infos);

        List<FrequentlyItemShowModel> frequentlyRows = new ArrayList<FrequentlyItemShowModel>();
        PublicPlatformService publicPlatformService = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
        List frequentlyList = publicPlatformService == null ? null : publicPlatformService.readFrequentlyShowOnBox(true);
        List<String> frequentlyIds = new ArrayList<String>();
        if (frequentlyList != null) {
            // The service's order is kept; frequent entries no longer followed are dropped.
            for (Object item : frequentlyList) {
                FrequentlyItemModel frequentlyItem = (FrequentlyItemModel) item;
                for (Object infoObject : infos) {
                    FollowAccountBaseInfo info = (FollowAccountBaseInfo) infoObject;
                    if (StringUtils.equals(frequentlyItem.publicId, info.followObjectId)) {
                        frequentlyRows.add(new FrequentlyItemShowModel(info, frequentlyItem.lastVisitTime, frequentlyItem.showInFrequently));
                        frequentlyIds.add(info.followObjectId);
                        break;
                    }
                }
            }
        }

        List<FollowItemShowModel> rows = new ArrayList<FollowItemShowModel>();
        for (Object infoObject : infos) {
            FollowAccountBaseInfo info = (FollowAccountBaseInfo) infoObject;
            FollowItemShowModel row = new FollowItemShowModel(FollowItemShowModel.ITEM_VIEW_TYPE_DATA, info);
            row.isFrequently = frequentlyIds.contains(info.followObjectId);
            rows.add(row);
        }
        LogCatUtil.debug(LifeFollowListPresenter.TAG, "loadFollowList: follow=" + rows.size() + ", frequently=" + frequentlyRows.size());
        if (presenter.isViewAttached()) {
            presenter.getListView().appendMessages(rows);
            presenter.getListView().showListWithFlags(frequentlyRows, forceRefresh, false);
        }
    }
}
