/*
 * Applies one remind from GroupCardSyncObserver to the feed detail screen on the UI handler. A
 * fu_card remind updates prize state: the adapter's prize user and icon, the prizeInfo object of
 * the first praise action in the feed's tempData JSON, and the praise list order so the prize user
 * comes first. Any other remind goes to onCommentResult with its action and type codes. Adding or
 * deleting a Reply is also mirrored into CardDataCache.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.CardDataCache;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.adapter.FeedDetailAdapter;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobilecommunity.common.service.rpc.model.Praise;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;

import java.util.ArrayList;
import java.util.List;

final class RemindSyncTask implements Runnable {
    /**
     * Holds a Praise, Reward, Reply or null, as built by the observer.
     */
    final Object payload;
    final GroupFeedDetailActivity activity;
    final boolean fromFuCard;
    final SyncDownRemindOption syncOption;
    /**
     * The value is 1 for add, -1 for delete and 0 otherwise.
     */
    final int operation;
    /**
     * The value is 1 for praise, -1 for reward and 0 otherwise.
     */
    final int dataType;

    RemindSyncTask(GroupFeedDetailActivity activity, boolean fromFuCard, SyncDownRemindOption syncOption, int operation, int dataType, Object payload) {
        this.activity = activity;
        this.fromFuCard = fromFuCard;
        this.syncOption = syncOption;
        this.operation = operation;
        this.dataType = dataType;
        this.payload = payload;
    }

    public final void run() {
        if (this.fromFuCard) {
            FeedDetailAdapter adapter = this.activity.replyAdapter;
            SyncDownRemindOption data = this.syncOption;
            // The prize user comes from uid and the icon from hiicon, not logo. Either one may be
            // null.
            String userId = data.uid;
            String logo = data.hiicon;
            adapter.prizeUserId = userId;
            adapter.prizeIcon = logo;
            adapter.updateHasPrizeInfo();
            // The tempData step is skipped when the response, the feed or tempData is null; the
            // praise-list step below still runs.
            if (!(adapter.detailResp == null || adapter.detailResp.feed == null || adapter.detailResp.feed.tempData == null)) {
                try {
                    JSONObject tempData = JSONObject.parseObject(adapter.detailResp.feed.tempData);
                    if (tempData != null) {
                        JSONArray actions = tempData.getJSONArray("actions");
                        if (actions != null) {
                            int i = 0;
                            while (true) {
                                // The scan stops at the first action whose widgetType is "praise",
                                // so later praise actions are left untouched.
                                if (i >= actions.size()) {
                                    break;
                                }
                                JSONObject temp = actions.getJSONObject(i);
                                if (temp != null && "praise".equals(temp.getString("widgetType"))) {
                                    // When both values are null, prizeInfo is removed. When both
                                    // are set, it is created or updated. When exactly one is null,
                                    // prizeInfo is left as it was, but the action is still stored
                                    // and re-serialized.
                                    if (userId == null && logo == null) {
                                        if (temp.containsKey("prizeInfo")) {
                                            temp.remove("prizeInfo");
                                        }
                                    } else if (userId != null && logo != null) {
                                        JSONObject prizeInfo = null;
                                        if (!temp.containsKey("prizeInfo")) {
                                            prizeInfo = new JSONObject();
                                            temp.put("prizeInfo", prizeInfo);
                                        } else {
                                            prizeInfo = temp.getJSONObject("prizeInfo");
                                        }
                                        if (prizeInfo != null) {
                                            prizeInfo.put("userId", userId);
                                            prizeInfo.put("listStyleIcon", logo);
                                        }
                                    }
                                    adapter.praiseAction = temp;
                                    // The edited JSON is written back as a string so the stored
                                    // feed reflects it. The cached serialized sizes of the feed
                                    // and of the response are then invalidated, because their
                                    // content changed.
                                    adapter.detailResp.feed.tempData = tempData.toJSONString();
                                    GroupUtil.invalidCachedSerializedSize(adapter.detailResp.feed);
                                    GroupUtil.invalidCachedSerializedSize(adapter.detailResp);
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A parse or update error is only logged, and the praise-list reordering still
                    // runs.
                    LogCatLog.e(FeedDetailAdapter.TAG, e);
                }
            }
            try {
                if (!(adapter.detailResp == null || adapter.detailResp.praiseList == null)) {
                    // Move the prize user's praise to the front of the list
                    Praise needAdd = null;
                    // If several praises match, the last one wins. A null userId matches praises
                    // whose userId is also null.
                    for (Praise one : (Iterable<Praise>) adapter.detailResp.praiseList) {
                        if (one != null && TextUtils.equals(one.userId, userId)) {
                            needAdd = one;
                        }
                    }
                    if (needAdd != null) {
                        List<Praise> list = new ArrayList<>();
                        list.add(needAdd);
                        for (Praise one2 : (Iterable<Praise>) adapter.detailResp.praiseList) {
                            // Null entries are dropped, and entries for which equals(needAdd)
                            // holds are skipped, so the chosen praise appears once. For example,
                            // [A, B, P] becomes [P, A, B].
                            if (one2 != null && !one2.equals(needAdd)) {
                                list.add(one2);
                            }
                        }
                        // A new list replaces the old one, and the response's cached size is
                        // invalidated before the adapter redraws from it.
                        adapter.detailResp.praiseList = list;
                        GroupUtil.invalidCachedSerializedSize(adapter.detailResp);
                        adapter.refreshListData(adapter.detailResp, false);
                    }
                }
            } catch (Throwable e2) {
                LogCatLog.e(FeedDetailAdapter.TAG, e2);
            }
        } else {
            this.activity.onCommentResult(this.operation, this.dataType, this.payload, false, false);
            if (this.payload instanceof Reply) {
                // Only add and delete touch the cache; operation 0 leaves it unchanged.
                if (this.operation == 1) {
                    CardDataCache.addReply((Reply) this.payload);
                } else if (this.operation == -1) {
                    CardDataCache.removeReply((Reply) this.payload);
                }
            }
        }
    }
}
