/*
 * Routes card menu choices from a group home feed list to actions on the owning adapter and its
 * activity. operationDispatcher matches MenuModel.type against fixed strings, and for the
 * "default" type it also matches MenuModel.action. A null menu, or a type or action it does not
 * know, does nothing. Delete and report act at once. Delete-and-block and clearing a refined feed
 * first show a confirm dialog, and that dialog's listener carries the card or ids forward.
 * Refining and clearing both call CommunityFeedModel.refineFeed; they differ in the boolean flag
 * and in the callback that later moves the feed between the activity's recommendFeeds and feedMap.
 */
package com.alipay.mobile.group.view.adapter;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.CommunityFeedModel;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

final class CardMenuRouter2 extends BaseMenuRouter {
    /**
     * Outer adapter whose activity supplies dialogs, strings, the group id and the feed maps. The
     * dialog listeners and RPC callbacks reach all of these through this field.
     */
    final GroupHomeMsgAdapter adapter;

    CardMenuRouter2(GroupHomeMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void operationDispatcher(MenuModel menuModel, BaseCard baseCard) {
        if (menuModel != null) {
            if ("delete".equals(menuModel.type)) {
                this.adapter.removeCard(baseCard);
            } else if ("delAndBlack".equals(menuModel.type)) {
                // Blocking is deferred: the card is only handed to ConfirmCardListener, which acts
                // when the confirm button is pressed. The cancel button gets no listener, so
                // cancelling simply closes the dialog.
                this.adapter.activity.alert(this.adapter.activity.getString(GroupStringIds.del_and_black_title), this.adapter.activity.getString(GroupStringIds.del_and_black_msg), this.adapter.activity.getString(GroupStringIds.del_and_black_confirm), new ConfirmCardListener(this, baseCard), this.adapter.activity.getString(GroupStringIds.cancel), null);
            } else if ("report".equals(menuModel.type)) {
                this.adapter.reportFeed(baseCard);
                GroupTracker.trackParamClick("a24.b83.c220.d289", this.adapter.activity.groupId);
            } else if ("default".equals(menuModel.type)) {
                if (TextUtils.equals(menuModel.action, "communityRefine")) {
                    String groupId = this.adapter.activity.groupId;
                    String bizNo = baseCard.bizNo;
                    // Only admins may refine. If no community response has been loaded yet, the
                    // refine action is silently ignored.
                    boolean isAdmin = this.adapter.activity.communityResp != null && this.adapter.activity.communityResp.admin;
                    if (isAdmin) {
                        // A bizNo already keyed in recommendFeeds means the feed is refined, so
                        // this tap asks to clear it (refineFeed with true) instead of refining it
                        // (refineFeed with false below).
                        if (this.adapter.activity.recommendFeeds.keySet().contains(bizNo)) {
                            this.adapter.activity.alert("", this.adapter.activity.getString(GroupStringIds.clear_best_prompt), this.adapter.activity.getString(GroupStringIds.confirm), new ClearBestConfirmListener(this, groupId, bizNo), this.adapter.activity.getString(GroupStringIds.cancel), null);
                        } else {
                            // Click logging is wrapped so that a logger failure is only written to
                            // logcat and never stops the refine request that follows.
                            try {
                                Behavor behavor = new Behavor();
                                behavor.setSeedID("a24.b1828.c3678.d5588");
                                behavor.setUserCaseID("quanzi88888");
                                behavor.setBehaviourPro("Group");
                                behavor.setParam1(bizNo);
                                behavor.setParam2(groupId);
                                LoggerFactory.getBehavorLogger().click(behavor);
                            } catch (Throwable e) {
                                LogCatUtil.error("TrackIntegrator", e);
                            }
                            CommunityFeedModel.refineFeed(this.adapter.activity, groupId, bizNo, false, new RefineFeedCallback(this));
                        }
                    }
                } else if (TextUtils.equals(menuModel.action, "communityShare")) {
                    this.adapter.shareFeed(baseCard);
                }
            }
        }
    }
}
