/*
 * Handles taps on follow feed rows. It ignores rapid taps, items that are not account models and
 * the ad placeholder row. It then opens the public detail page, the life home or the chat,
 * depending on the row's box type, "_rec" suffix, follow state and bizType. Afterwards it logs a
 * click event built from JSON strings on the model, using extraParams and urlMap read from
 * LifeServiceView.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.android.main.publichome.dao.impl.ShowInfoExt;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.ui.util.PublicNavigator;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.client.message.MsgBizType;
import com.alipay.publiccore.client.message.model.MessageSummary;

final class FollowItemClickListener implements AdapterView.OnItemClickListener {
    final LifeServiceView lifeServiceView;

    FollowItemClickListener(LifeServiceView lifeServiceView) {
        this.lifeServiceView = lifeServiceView;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that PpChatUtils reports as rapid are ignored entirely.
        if (!PpChatUtils.isRapidClick()) {
            LogCatUtil.debug("FollowFeedsView", "FollowList onItemClick position: " + position);
            Object obj = parent.getAdapter().getItem(position);
            if (obj instanceof FollowAccountShowModel) {
                FollowAccountShowModel followAccountShowModel = (FollowAccountShowModel) obj;
                // The ad placeholder row sits in the same adapter but has no account to open.
                if (!TextUtils.equals(followAccountShowModel.followObjectId, "Advertisement_View")) {
                    // Matched against the id before "_rec" is removed, so extraParams keys are
                    // compared with the suffixed form.
                    boolean hasFollow = this.lifeServiceView.extraParams != null && this.lifeServiceView.extraParams.keySet().contains(followAccountShowModel.followObjectId);
                    // String.replace removes every "_rec" occurrence: "abc_rec" becomes "abc".
                    String publicId = followAccountShowModel.followObjectId.replace("_rec", "");
                    // Recommended entries not yet followed open the public detail page instead of the chat
                    if (!TextUtils.equals(followAccountShowModel.latestMsgBox, MsgBizType.RECOMMEND.getCode()) || !followAccountShowModel.followObjectId.contains("_rec") || hasFollow) {
                        // Writes the stripped id back into the model returned by the adapter, so
                        // later taps and the click log below see "abc" rather than "abc_rec".
                        followAccountShowModel.followObjectId = followAccountShowModel.followObjectId.replace("_rec", "");
                        if (LifePrefixChecker.isLifePrefixed(followAccountShowModel.bizType)) {
                            PublicNavigator.openLifeHomeFromModel(this.lifeServiceView.getContext(), followAccountShowModel, "pp_chat_list");
                        } else {
                            PublicNavigator.openPublicChatFromModel(this.lifeServiceView.getContext(), followAccountShowModel, "pp_chat_list");
                        }
                    } else {
                        PpChatUtils.processUri("alipays://platformapi/startapp?appId=20000047&publicId=" + publicId + "&publicBizType=" + followAccountShowModel.bizType + "&actionType=gotoPublicDetail&gotoLifeDetail=true&sourceId=matcher_follow&matcherFollow=true");
                    }
                    String bizShowType = "native://default";
                    try {
                        if (this.lifeServiceView.urlMap != null) {
                            bizShowType = (String) this.lifeServiceView.urlMap.get(followAccountShowModel.latestMsgShowType);
                            if (TextUtils.isEmpty(bizShowType) || bizShowType.startsWith("native://")) {
                                bizShowType = (String) this.lifeServiceView.urlMap.get("default");
                            }
                        }
                        // Navigation has already run, so a parse failure here only loses the click
                        // log. A null summary or null real-time data becomes an empty object, so
                        // title and counts read as null instead of throwing.
                        ShowInfoExt showInfoExt = JSON.parseObject(followAccountShowModel.showInfoExt, ShowInfoExt.class);
                        MessageSummary messageSummary = JSON.parseObject(followAccountShowModel.msgSummary, MessageSummary.class);
                        JSONObject realTimeData = JSONObject.parseObject(followAccountShowModel.realTimeData);
                        if (messageSummary == null) {
                            messageSummary = new MessageSummary();
                        }
                        if (realTimeData == null) {
                            realTimeData = new JSONObject();
                        }
                        // Position is logged 1-based, and the unread value is reply plus template
                        // counts: 2 and 3 are logged as "5".
                        ChannelTracker.logFeedsClick(position + 1, followAccountShowModel.followObjectId, String.valueOf(followAccountShowModel.unreadReplyCount + followAccountShowModel.unreadTempleCount), "false", bizShowType, ChannelTracker.getBizTypeLabel(followAccountShowModel.latestMsgBox), followAccountShowModel.latestMsgShowType, showInfoExt != null ? showInfoExt.contentId : null, followAccountShowModel.unreadFeedsCount > 0 ? "true" : "false", messageSummary.title, String.valueOf(followAccountShowModel.latestMsgTime), realTimeData.getString("commentCount"), realTimeData.getString("readCount"));
                    } catch (Exception e) {
                        LogCatUtil.error("PP_LifeServiceView", "mFollowFeedList onItemClick", e);
                    }
                }
            }
        }
    }
}
