package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import android.text.TextUtils;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeFollowListModel;
import com.alipay.publiccore.client.pb.LifeRealTimeDataResultPB;
import com.alipay.publiccore.client.pb.RealTimeDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Puts the real time data of each returned item on the cards of the same account and content,
 * caches it, and hands the updated cards to the view.
 */
final class RealTimeDataSubscriber extends RpcSubscriber<LifeRealTimeDataResultPB> {
    final LifeFollowListPresenter presenter;
    final List showModels;

    RealTimeDataSubscriber(LifeFollowListPresenter presenter, List showModels) {
        super();
        this.presenter = presenter;
        this.showModels = showModels;
    }

    static String cacheKey(String publicId, String contentId) {
        return publicId + "_" + contentId;
    }

    @Override
    protected final void onSuccess(LifeRealTimeDataResultPB result) {
        if (result == null || result.datas == null || result.datas.isEmpty()) {
            LogCatUtil.debug(LifeFollowListPresenter.TAG, "queryLifeRealTimeData: no data");
            return;
        }
        Map realTimeData = presenter.model.getRealTimeData();
        List<FollowAccountShowModel> updated = new ArrayList<FollowAccountShowModel>();
        for (Object object : result.datas) {
            RealTimeDataItem item = (RealTimeDataItem) object;
            if (item == null || TextUtils.isEmpty(item.publicId) || TextUtils.isEmpty(item.extJson)) {
                continue;
            }
            realTimeData.put(cacheKey(item.publicId, item.contentId), item.extJson);
            for (Object modelObject : showModels) {
                FollowAccountShowModel model = (FollowAccountShowModel) modelObject;
                if (model != null && TextUtils.equals(model.followObjectId, item.publicId)
                        && TextUtils.equals(FollowFeedsLoadTask.getContentId(model), item.contentId)) {
                    model.realTimeData = item.extJson;
                    updated.add(model);
                }
            }
        }
        LifeFollowListModel.saveRealTimeData(realTimeData);
        if (!updated.isEmpty() && presenter.isViewAttached()) {
            presenter.getListView().showMessageList(updated);
        }
    }

    @Override
    protected final void onFail(LifeRealTimeDataResultPB result) {
        LogCatUtil.warn(LifeFollowListPresenter.TAG, "queryLifeRealTimeData: fail");
    }
}
