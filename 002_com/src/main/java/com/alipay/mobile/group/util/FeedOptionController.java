/*
 * Drives a feed card's row of options (praise, reward, comment) on a detail screen. bindFeed
 * parses the feed's tempData JSON into templateData and fills optionView with one item per
 * non-null action; findAction and getChildView later look actions up by widgetType in that same
 * parsed object. Taps arrive in onCardOptionClick, which either focuses the comment input, toggles
 * a praise through SocialOptionService, or starts a reward whose outcome RewardCallback handles.
 * After a change, the edited action goes back into feed.tempData through
 * putSpecActionInTemplateData. optionView, activity, the two accounts and joined are public fields
 * that callers set, and optionView must be set before bindFeed or that call does nothing.
 */
package com.alipay.mobile.group.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.template.view.CardOptionView;
import com.alipay.mobile.beehive.template.view.CardOptionView.CardOptionItem;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.InputDataModel;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;

import java.util.ArrayList;
import java.util.HashMap;

public final class FeedOptionController implements CardOptionView.CardOptionClickListner {
    /**
     * Must be non-null before a reward tap, because the reward prompts use it without a check; the
     * other uses test it for null first.
     */
    public GroupFeedDetailActivity activity;
    /**
     * Signed-in user; the praise bundle reads its fields directly, and a reward is refused when
     * its userId equals the author's.
     */
    public ContactAccount currentUser;
    /**
     * Card settings from the constructor; its non-empty log monitors take precedence over those in
     * templateData, and the reward ext map takes bizType and sceneCode from it.
     */
    private InputDataModel cardConfig;
    /**
     * Feed author; onCardOptionClick ignores every tap while this is null.
     */
    public ContactAccount authorAccount;
    private Feed feed;
    /**
     * Whether the user has joined; a reward is started only when this is true.
     */
    public boolean joined;
    public CardOptionView optionView;
    /**
     * Parsed form of feed.tempData, shared by every lookup; null until bindFeed parses it.
     */
    private JSONObject templateData;

    public FeedOptionController(InputDataModel inputDataModel) {
        this.cardConfig = inputDataModel;
    }

    /**
     * Returns the first action whose widgetType equals the argument, skipping null entries, or
     * null when there is no actions array or no match. templateData must already be parsed by
     * bindFeed. The result is the element held in templateData's array, which lets later edits to
     * it reach tempData.
     */
    public final JSONObject findAction(String widgetType) {
        JSONObject result = null;
        JSONArray actions = this.templateData.getJSONArray("actions");
        if (actions != null) {
            int i = 0;
            while (true) {
                if (i < actions.size()) {
                    JSONObject action = actions.getJSONObject(i);
                    if (action != null && TextUtils.equals(action.getString("widgetType"), widgetType)) {
                        result = action;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The option row of widgetType: bindFeed adds one row per non-null action, in order. Null
     * before bindFeed or when no action has that type.
     */
    public final View getChildView(String widgetType) {
        if (this.optionView == null || this.templateData == null) {
            return null;
        }
        JSONArray actions = this.templateData.getJSONArray("actions");
        int row = 0;
        for (int i = 0; actions != null && i < actions.size(); i++) {
            JSONObject action = actions.getJSONObject(i);
            if (action == null) {
                continue;
            }
            if (TextUtils.equals(action.getString("widgetType"), widgetType)) {
                return this.optionView.getChildAt(row);
            }
            // Rows count only non-null actions, the same way bindFeed adds them; for example,
            // actions [praise, null, comment] put comment at row 1.
            row++;
        }
        return null;
    }

    /**
     * Stores the feed and rebuilds the option row from its tempData. It does nothing when
     * optionView is unset, and it stops right after storing the feed when tempData does not parse.
     */
    public final void bindFeed(Feed feed) {
        if (this.optionView != null) {
            this.feed = feed;
            this.templateData = BaseUtil.parseJsonObject(feed.tempData);
            if (this.templateData != null) {
                JSONArray actions = this.templateData.getJSONArray("actions");
                int i = 0;
                ArrayList arrayList = new ArrayList();
                int knownCount = 0;
                // A missing actions array skips the loop and leaves the list empty.
                while (actions != null && i < actions.size()) {
                    JSONObject action = actions.getJSONObject(i);
                    CardOptionItem cardOptionItem = new CardOptionItem();
                    if (action != null) {
                        String widgetType = action.getString("widgetType");
                        if (TextUtils.equals(widgetType, "praise")) {
                            cardOptionItem.type = "praise";
                            cardOptionItem.count = NumberUtils.parseInt(action.getString("count"));
                            // A done value above zero shows the option as already clicked; comment
                            // items keep the default.
                            cardOptionItem.hasClicked = NumberUtils.parseInt(action.getString("done")) > 0;
                            knownCount++;
                        } else if (TextUtils.equals(widgetType, "reward")) {
                            cardOptionItem.type = "reward";
                            cardOptionItem.count = NumberUtils.parseInt(action.getString("count"));
                            cardOptionItem.hasClicked = NumberUtils.parseInt(action.getString("done")) > 0;
                            knownCount++;
                        } else if (TextUtils.equals(widgetType, "comment")) {
                            cardOptionItem.type = "comment";
                            cardOptionItem.count = NumberUtils.parseInt(action.getString("count"));
                            knownCount++;
                        }
                        // Actions of any other type are still added, as an item with no type set,
                        // so row positions follow action order for getChildView.
                        arrayList.add(cardOptionItem);
                    }
                    i++;
                }
                // The list and click listener are set only when at least one praise, reward or
                // comment action exists; otherwise setViewInfo is skipped but the view is still
                // made visible.
                if (knownCount > 0) {
                    this.optionView.setViewInfo(arrayList, "text_not_change");
                    this.optionView.setCardOptionListner(this);
                }
                this.optionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs the type and action, then serializes all of templateData into feed.tempData; the action
     * argument is not written itself, so changes reach tempData only when it is an object inside
     * templateData, as findAction returns.
     */
    public final void putSpecActionInTemplateData(String type, JSONObject action) {
        LogCatUtil.debug("TailControlZoneCtrls", "putSpecActionInTemplateData(" + type + ", " + action.toString() + ")");
        this.feed.tempData = this.templateData.toJSONString();
    }

    /**
     * Handles a tap on an option row. Nothing happens without an item, a view, an author account
     * and a matching action in templateData.
     */
    public final void onCardOptionClick(View view, CardOptionItem cardOptionItem, int position) {
        boolean increase = true;
        if (cardOptionItem != null && view != null && this.authorAccount != null) {
            JSONObject action = findAction(cardOptionItem.type);
            if (action != null) {
                boolean alreadyDone;
                // A done value above zero means the user already acted: for praise this picks
                // delete over add, and for reward it blocks a second reward.
                if (NumberUtils.parseInt(action.getString("done")) > 0) {
                    alreadyDone = true;
                } else {
                    alreadyDone = false;
                }
                Object praiseResult;
                // A comment tap only focuses the input and changes no count or template data.
                if (TextUtils.equals(cardOptionItem.type, "comment")) {
                    if (this.activity != null) {
                        this.activity.focusCommentInput(false);
                    }
                } else if (TextUtils.equals(cardOptionItem.type, "praise")) {
                    SocialOptionService socialOptionService = BaseUtil.findService(SocialOptionService.class);
                    if (socialOptionService != null && this.authorAccount != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cardId", this.feed.feedId);
                        bundle.putString("cardBizType", this.feed.cardBizType);
                        bundle.putString("templateId", this.feed.tempId);
                        bundle.putString("cardSceneCode", this.feed.cardSceneCode);
                        // Non-empty config values win; otherwise the template's own dtLogMonitor
                        // and bizLogMonitor are sent.
                        if (!TextUtils.isEmpty(this.cardConfig.dtLogMonitor)) {
                            bundle.putString("dtLogMonitor", this.cardConfig.dtLogMonitor);
                        } else {
                            bundle.putString("dtLogMonitor", this.templateData.getString("dtLogMonitor"));
                        }
                        if (!TextUtils.isEmpty(this.cardConfig.bizLogMonitor)) {
                            bundle.putString("bizLogMonitor", this.cardConfig.bizLogMonitor);
                        } else {
                            bundle.putString("bizLogMonitor", this.templateData.getString("bizLogMonitor"));
                        }
                        bundle.putString("userLoginId", this.currentUser.account);
                        bundle.putString("userId", this.currentUser.userId);
                        bundle.putString("userAvatar", this.currentUser.headImageUrl);
                        bundle.putString("userName", this.currentUser.name);
                        bundle.putString("contentId", action.getString("contentId"));
                        bundle.putString("contentType", action.getString("contentType"));
                        bundle.putString("contentSource", action.getString("contentSource"));
                        // Toggle: a first tap adds the praise and stores done "1", while a tap on
                        // a done praise deletes it, stores "0" and sets increase to false, so the
                        // view count goes down and the activity gets -1.
                        if (!alreadyDone) {
                            praiseResult = socialOptionService.addPraise(action.getString("bizNo"), action.getString("bizType"), action.getString("sceneCode"), null, bundle);
                            action.put("done", "1");
                        } else {
                            socialOptionService.deletePraise(action.getString("bizNo"), action.getString("bizType"), action.getString("sceneCode"), null, bundle);
                            action.put("done", "0");
                            increase = false;
                            praiseResult = null;
                        }
                        if (increase) {
                            this.optionView.unitIncrease(view);
                        } else {
                            this.optionView.unitDecrease(view);
                        }
                        // The item's count is copied into the action as an Integer before the
                        // whole template is serialized back into the feed.
                        action.put("count", Integer.valueOf(cardOptionItem.count));
                        putSpecActionInTemplateData(cardOptionItem.type, action);
                        if (this.activity != null) {
                            // The first argument is +1 for an added praise and -1 for a removed
                            // one; praiseResult is the addPraise return value, or null after a
                            // delete.
                            this.activity.onCommentResult(increase ? 1 : -1, 1, praiseResult, false, true);
                        }
                    }
                } else if (TextUtils.equals(cardOptionItem.type, "reward") && this.authorAccount != null && this.currentUser != null) {
                    // Checks run in order: own feed, already rewarded, not joined; each failing
                    // check only shows a toast.
                    if (TextUtils.equals(this.currentUser.userId, this.authorAccount.userId)) {
                        this.activity.toast(this.activity.getString(GroupStringIds.reward_self_prompt), 0);
                    } else if (alreadyDone) {
                        this.activity.toast(this.activity.getString(GroupStringIds.reward_once_prompt), 0);
                    } else if (this.joined) {
                        Bundle bundle2 = new Bundle();
                        ContactAccount contactAccount = new ContactAccount();
                        String gender = action.getString("rewardedGender");
                        // A missing gender becomes an empty string.
                        if (TextUtils.isEmpty(gender)) {
                            gender = "";
                        }
                        contactAccount.gender = gender;
                        contactAccount.headImageUrl = this.authorAccount.headImageUrl;
                        bundle2.putSerializable("accountInfo", contactAccount);
                        bundle2.putString("fromType", action.getString("sceneCode"));
                        bundle2.putString("fromSubType", action.getString("bizType"));
                        bundle2.putString("bizNO", action.getString("bizNo"));
                        // Extra values travel as a serializable HashMap under "ext"; the log
                        // monitors follow the same config-first rule as praise.
                        HashMap hashMap = new HashMap();
                        hashMap.put("contentId", action.getString("contentId"));
                        hashMap.put("contentType", action.getString("contentType"));
                        hashMap.put("cardBizType", this.cardConfig.bizType);
                        hashMap.put("cardSceneCode", this.cardConfig.sceneCode);
                        if (!TextUtils.isEmpty(this.cardConfig.dtLogMonitor)) {
                            hashMap.put("dtLogMonitor", this.cardConfig.dtLogMonitor);
                        } else {
                            hashMap.put("dtLogMonitor", this.templateData.getString("dtLogMonitor"));
                        }
                        if (!TextUtils.isEmpty(this.cardConfig.bizLogMonitor)) {
                            hashMap.put("bizLogMonitor", this.cardConfig.bizLogMonitor);
                        } else {
                            hashMap.put("bizLogMonitor", this.templateData.getString("bizLogMonitor"));
                        }
                        hashMap.put("cardId", this.feed.feedId);
                        hashMap.put("templateId", this.feed.tempId);
                        hashMap.put("rewardedUid", action.getString("payeeUserId"));
                        bundle2.putSerializable("ext", hashMap);
                        SocialOptionService socialOptionService2 = BaseUtil.findService(SocialOptionService.class);
                        if (socialOptionService2 != null) {
                            // The outcome goes to RewardCallback, which updates done, the count
                            // and tempData only on success, so nothing is changed here.
                            socialOptionService2.reward(bundle2, new RewardCallback(this, action, view, cardOptionItem));
                        }
                    } else {
                        this.activity.toast(this.activity.getString(GroupStringIds.reward_hasNotJoined_prompt), 0);
                    }
                }
            }
        }
    }
}
