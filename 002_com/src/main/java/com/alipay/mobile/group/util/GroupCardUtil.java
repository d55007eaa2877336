/*
 * Handles taps and navigation for the group feed cards of one community shown in one activity, and
 * keeps those cards in step with locally recorded reply changes. Widget clicks go through
 * onWidgetClick, which opens a profile popup, a praise or reward user list, or a link wrapped in a
 * complaint flow. Card taps go through openCardAction or openFeedDetail, which store the card in
 * CardDataCache under its bizNo before starting GroupFeedDetailActivity with that bizNo as feedId.
 * syncComments merges replies recorded in CardDataCache into cards, and applyPendingCard swaps a
 * shown card for the cached copy with the same bizNo.
 */
package com.alipay.mobile.group.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.R;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.group.view.activity.OptionUserListActivity_;
import com.alipay.mobile.group.view.activity.ProfilePopupWindow;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.socialcardwidget.businesscard.common.model.CommentModel;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class GroupCardUtil {
    private BaseActivity activity;
    private String communityId;
    /**
     * Public and set from outside; it is used only as oppositeUserId in the resource-list
     * complaint URL that onWidgetClick builds.
     */
    public String oppositeUserId;

    public GroupCardUtil(BaseActivity baseActivity, String communityId) {
        this.activity = baseActivity;
        this.communityId = communityId;
    }

    /**
     * Opens url through GroupUtil.openUrlWithReport together with a complaint-flow URL. That URL
     * carries the URL-encoded link, the feed creator id from the card's ext info, the card's bizNo
     * and this community id. Any throwable, including one from a null card, is logged and gives
     * false.
     */
    private boolean reportFeed(String url, BaseCard baseCard) {
        try {
            String oppositeUserId = baseCard.getFeedExtInfo("feed_creator_user_id");
            String bizNo = baseCard.bizNo;
            GroupUtil.openUrlWithReport(url, MessageFormat.format(
                "https://securityassistant.example/flow/enterFlow.htm?flowId=complain_quanzidongtai_h5&complainScene=complain&complainSubScene=quanzidongtai_h5&linkUrl={0}&oppositeUserId={1}&complainContentIdList={2}&complainTargetId={3}",
                new Object[]{URLEncoder.encode(url, "UTF-8"), oppositeUserId, bizNo, communityId}));
            return true;
        } catch (Throwable th) {
            LogCatLog.e("CardUtil", th);
            return false;
        }
    }

    /**
     * Finds the first entry in the "actions" array of the card's templateData whose widgetType
     * equals str ("praise" or "reward" from onWidgetClick). It then starts OptionUserListActivity_
     * with that entry's ids plus the admin flag and scene names. It returns false and starts
     * nothing when the card or its templateData is empty, the JSON does not parse, there is no
     * actions array, or no entry matches.
     */
    private boolean goPraiseRewardListActivity2(Context context, String str, BaseCard baseCard, String str2,
                                                String str3, String str4) {
        LogCatUtil.debug("CardUtil", "goPraiseRewardListActivity(" + str + ")");
        if (!(baseCard == null || TextUtils.isEmpty(baseCard.templateData))) {
            JSONObject parseJsonObject = BaseUtil.parseJsonObject(baseCard.templateData);
            if (parseJsonObject != null) {
                JSONArray jSONArray = parseJsonObject.getJSONArray("actions");
                if (jSONArray != null) {
                    JSONObject jSONObject = null;
                    int i = 0;
                    while (true) {
                        if (i >= jSONArray.size()) {
                            break;
                        }
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        if (jSONObject2 != null && TextUtils.equals(jSONObject2.getString("widgetType"), str)) {
                            jSONObject = jSONObject2;
                            break;
                        }
                        i++;
                    }
                    if (jSONObject != null) {
                        Intent intent = new Intent(context, OptionUserListActivity_.class);
                        intent.putExtra("action", jSONObject.getString("widgetType"));
                        intent.putExtra("bizNo", jSONObject.getString("bizNo"));
                        intent.putExtra("bizType", jSONObject.getString("bizType"));
                        intent.putExtra("sceneCode", jSONObject.getString("sceneCode"));
                        if (!TextUtils.isEmpty(communityId)) {
                            intent.putExtra("circleNo", communityId);
                        }
                        intent.putExtra("KEY_GROUP_ISADMIN", str2);
                        intent.putExtra("sceneName", str3);
                        intent.putExtra("MY_SCENE_NAME", str4);
                        BaseUtil.startIntentActivity(intent);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows ProfilePopupWindow built from the infoArea object of the card's template JSON. A null
     * card, a missing infoArea or any failed field lookup gives false.
     */
    private boolean openGroupInfo(BaseCard baseCard) {
        if (baseCard == null) {
            return false;
        }
        try {
            org.json.JSONObject infoArea = baseCard.getTemplateDataJsonObj().getJSONObject("infoArea");
            if (infoArea != null) {
                new ProfilePopupWindow(this.activity, this.communityId, infoArea.getString("name"),
                                       infoArea.getString("logo"), infoArea.getString("id"),
                                       infoArea.getString("loginId")).loadProfile();
                return true;
            }
            return false;
        } catch (Throwable th) {
            LogCatUtil.error("CardUtil", th);
            return false;
        }
    }

    /**
     * Non-members get a toast and nothing opens. When the card's comment widget has its own action
     * string, this method does nothing; only cards without one open the detail page in comment
     * mode (forComment "1").
     */
    public final void openFeedDetail(BaseCard card, boolean isJoined) {
        if (!isJoined) {
            activity.toast(activity.getString(R.string.first_join_group), 0);
        } else if (card == null || card.getTemplateDataJsonObj() == null) {
            LogCatLog.d("CardUtil", "card: " + card + " or card.getTemplateDataJsonObj() is null");
        } else {
            String openActionInCard = GroupUtil.getActionString(card.getTemplateDataJsonObj(), "comment", "action");
            if (TextUtils.isEmpty(openActionInCard)) {
                MicroApplicationContext mMicroContext = AlipayApplication.getInstance().getMicroApplicationContext();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("communityId", communityId);
                    bundle.putString("forComment", "1");
                    bundle.putString("sourceId", "community");
                    String bizNo = card.bizNo;
                    // The card is cached under the same bizNo that goes out as feedId, so it can
                    // be found with CardDataCache.getCard, and applyPendingCard can later spot a
                    // replaced copy.
                    CardDataCache.putCard(bizNo, card);
                    bundle.putString("feedId", bizNo);
                    Intent intent = new Intent(activity, GroupFeedDetailActivity.class);
                    intent.putExtras(bundle);
                    // Without a micro application context the page is not opened, and nothing is
                    // logged.
                    if (mMicroContext != null) {
                        try {
                            mMicroContext.startActivity(activity.getActivityApplication(), intent);
                        } catch (Throwable th) {
                            LogCatLog.e("CardUtil", th);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false only for a non-null card whose state is not 0; every other path returns true,
     * even when nothing opens or an error occurs. An explicit openActionUrl takes precedence over
     * the card's own "action" field.
     */
    public final boolean openCardAction(BaseCard card, String openActionUrl, String sourceId) {
        try {
            if (card != null && card.state != 0) {
                return false;
            }
            if (TextUtils.isEmpty(openActionUrl) && card != null && card.getTemplateDataJsonObj() != null) {
                try {
                    openActionUrl = card.getTemplateDataJsonObj().optString("action");
                } catch (Throwable th2) {
                    LogCatLog.e("CardUtil", th2);
                }
            }
            // A URL is opened through reportFeed, and its false result is ignored. Without a URL,
            // cards with no bizNo and comment-advert cards count as handled with no navigation,
            // and other cards open the detail page with the given sourceId.
            if (!TextUtils.isEmpty(openActionUrl)) {
                reportFeed(openActionUrl, card);
            } else if (card == null || TextUtils.isEmpty(card.bizNo) || TextUtils.equals(
                "community_comment_adv", card.bizType)) {
                return true;
            } else {
                MicroApplicationContext mMicroContext = AlipayApplication.getInstance().getMicroApplicationContext();
                Bundle bundle = new Bundle();
                String bizNo = card.bizNo;
                CardDataCache.putCard(bizNo, card);
                bundle.putString("feedId", bizNo);
                bundle.putString("communityId", communityId);
                bundle.putString("sourceId", sourceId);
                Intent intent = new Intent(activity, GroupFeedDetailActivity.class);
                intent.putExtras(bundle);
                // Unlike in openFeedDetail, a null context here throws and ends up in the catch
                // below.
                mMicroContext.startActivity(activity.getActivityApplication(), intent);
            }
        } catch (Throwable th3) {
            LogCatLog.e("CardUtil", th3);
            // When an error escapes and a URL is known, the URL is opened directly without the
            // complaint wrapper.
            if (!TextUtils.isEmpty(openActionUrl)) {
                JumpUtil.startH5OrActivty(openActionUrl);
            }
        }
        return true;
    }

    /**
     * Dispatches on widgetType and returns whether the click was handled; unknown types return
     * false. The logo, and the title when url is "tag_user", open the profile popup only if
     * GroupUtil.isProfileEnabled allows it.
     */
    public final boolean onWidgetClick(BaseCard card, String widgetType, String url, String isGroupAdmin,
                                       String sceneName, String myScene) {
        if ("TopBar_logo".equals(widgetType)) {
            if (GroupUtil.isProfileEnabled()) {
                return openGroupInfo(card);
            }
            return GroupUtil.isNoActionWidget("inCard");
        } else if ("TopBar_title".equals(widgetType) && "tag_user".equals(url)) {
            if (GroupUtil.isProfileEnabled()) {
                return openGroupInfo(card);
            }
            return GroupUtil.isNoActionWidget("inCard");
        } else if ("Action_praise_panel".equals(widgetType)) {
            return goPraiseRewardListActivity2(activity, "praise", card, isGroupAdmin, sceneName, myScene);
        } else {
            if ("Action_reward_panel".equals(widgetType)) {
                return goPraiseRewardListActivity2(activity, "reward", card, isGroupAdmin, sceneName, myScene);
            }
            // Link widgets are logged as a feed click before opening through the complaint
            // wrapper, so the card must not be null here.
            if ("id_linkbox".equals(widgetType) || "id_text_url".equals(widgetType)) {
                GroupTracker.trackFeedClick(this.communityId, card.bizNo);
                return reportFeed(url, card);
            } else if (!"id_024_list".equals(widgetType)) {
                return false;
            } else {
                // Resource-list items use the menu complaint URL, which takes the oppositeUserId
                // field instead of the card's creator. A click is then logged with the url's
                // contentId query parameter as ad_id.
                try {
                    GroupUtil.openUrlWithReport(url, MessageFormat.format(
                        "https://securityassistant.example/flow/enterFlow.htm?flowId=complain_quanzicaidan_h5&complainScene=complain&complainSubScene=quanzicaidan_h5&linkUrl={0}&linkId=&oppositeUserId={1}&complainSource={2}&complainTargetId={3}&complainSourceID=",
                        new Object[]{URLEncoder.encode(url, "UTF-8"), oppositeUserId, "groupResourceCard",
                                     communityId}));
                    String contentId = GroupUtil.getQueryParam(url, "contentId");
                    // Click tracking for the resource card
                    try {
                        Behavor behavor = new Behavor();
                        behavor.setSeedID("a24.b1828.c12918.d23687");
                        behavor.setUserCaseID("quanzi88888");
                        behavor.setBehaviourPro("Group");
                        behavor.addExtParam("community_id", this.communityId);
                        behavor.addExtParam("ad_id", contentId);
                        LoggerFactory.getBehavorLogger().click(behavor);
                    } catch (Throwable th) {
                        LogCatUtil.error("TrackIntegrator", th);
                    }
                    return true;
                } catch (UnsupportedEncodingException e) {
                    LogCatLog.e("CardUtil", e);
                    return true;
                }
            }
        }
    }

    /**
     * Folds reply changes recorded in CardDataCache into card comment lists. With a card, it works
     * on that card alone and returns true when a recorded reply for its feed was applied. With a
     * null card, it recurses for each feed id in the reply map that matches a card in list, and
     * returns false because those results are not collected. When z is true, the recorded replies
     * are consumed.
     */
    public final boolean syncComments(BaseCard baseCard, List list, SplitDataList splitDataList,
                                      boolean z) {
        boolean z2 = false;
        if (baseCard != null) {
            String str = baseCard.bizNo;
            Iterator sentReplies = CardDataCache.getSentReplies(str);
            if (sentReplies != null) {
                z2 = false;
                while (sentReplies.hasNext()) {
                    Reply reply = (Reply) sentReplies.next();
                    // The shared list holds replies for every feed, so with z true each entry is
                    // removed as it is visited, whatever its feed; only entries whose feedId
                    // matches change this card.
                    if (z) {
                        sentReplies.remove();
                    }
                    if (reply != null && TextUtils.equals(str, reply.feedId)) {
                        baseCard.deleteComment(reply.replyClientId, reply.replyId);
                        if (!z2) {
                            z2 = true;
                        }
                    }
                }
            }
            try {
                org.json.JSONObject templateDataJsonObj = baseCard.getTemplateDataJsonObj();
                if (templateDataJsonObj != null) {
                    org.json.JSONArray optJSONArray = templateDataJsonObj.optJSONArray("commentList");
                    if (optJSONArray != null) {
                        int length = optJSONArray.length();
                        int i = 0;
                        // Deletes up to two of the last comments that carry both clientId and id:
                        // for a length of 5, indices 4 and 3; for a length of 1, index 0 only.
                        // These deletions alone do not mark the card as changed.
                        while (i < 2 && length - i > 0) {
                            org.json.JSONObject jSONObject = optJSONArray.getJSONObject((length - i) - 1);
                            if (jSONObject != null) {
                                String optString = jSONObject.optString("clientId");
                                String optString2 = jSONObject.optString("id");
                                if (!(TextUtils.isEmpty(optString) || TextUtils.isEmpty(optString2))) {
                                    baseCard.deleteComment(optString, optString2);
                                }
                            }
                            i++;
                        }
                    }
                }
            } catch (Throwable th) {
                LogCatLog.e("CardUtil", th);
            }
            Iterator pendingReplies = CardDataCache.getPendingReplies(str);
            if (pendingReplies != null) {
                while (pendingReplies.hasNext()) {
                    Reply reply2 = (Reply) pendingReplies.next();
                    if (z) {
                        pendingReplies.remove();
                    }
                    if (reply2 != null && TextUtils.equals(str, reply2.feedId)) {
                        CommentModel convertReplyToComment = GroupUtil.convertReplyToComment(reply2);
                        try {
                            // Deleting first keeps a pending reply from showing twice when the
                            // card already has it; a failed delete is logged and the add still
                            // happens.
                            baseCard.deleteComment(reply2.replyClientId, reply2.replyId);
                        } catch (Throwable th2) {
                            LogCatLog.e("CardUtil", th2);
                        }
                        baseCard.addComment(convertReplyToComment);
                        if (!z2) {
                            z2 = true;
                        }
                    }
                }
            }
            if (z) {
                CardDataCache.clearReplies(str);
            }
            // Only a changed card is written back and pushed to splitDataList, which may be null.
            if (z2) {
                baseCard.templateData = baseCard.templateData.toString();
                if (splitDataList != null) {
                    splitDataList.updateSourceData(baseCard);
                }
            }
        } else if (list != null) {
            for (String str2 : (Set<String>) CardDataCache.getReplyMap().keySet()) {
                for (BaseCard baseCard2 : (List<BaseCard>) list) {
                    // Only the first card in list with this bizNo is synced, and the recursive
                    // call passes a null list.
                    if (TextUtils.equals(baseCard2.bizNo, str2)) {
                        syncComments(baseCard2, null, splitDataList, z);
                        break;
                    }
                }
            }
        }
        return z2;
    }

    /**
     * Puts the copy of the last opened card that the detail page left in CardDataCache (same
     * bizNo) in place of the shown one. Returns true when the list changed.
     */
    public final boolean applyPendingCard(BaseCard lastCard, LinkedList<BaseCard> cards, SplitDataList splitDataList, boolean update) {
        if (lastCard == null || lastCard.bizNo == null) {
            return false;
        }
        BaseCard cached = CardDataCache.getCard(lastCard.bizNo);
        // If the cache still holds the very card being shown, as openFeedDetail or openCardAction
        // stored it, nothing was replaced.
        if (cached == null || cached == lastCard) {
            return false;
        }
        // indexOf matches with equals; a card no longer in the list leaves everything unchanged.
        int index = cards.indexOf(lastCard);
        if (index < 0) {
            return false;
        }
        cards.set(index, cached);
        // With update true, splitDataList must not be null; it receives a one-card list holding
        // the replacement.
        if (update) {
            ArrayList<BaseCard> updated = new ArrayList<BaseCard>();
            updated.add(cached);
            splitDataList.updateSourceData(updated);
        }
        return true;
    }
}
