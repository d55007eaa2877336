/*
 * Renders the action bar under a social card: option buttons for praise, reward, comment and
 * message, plus text lines summarizing who praised and how many rewarded. bindData reads the
 * card's template JSON, resets per-card state, collects one CardOptionItem per recognized
 * "actions" entry, and keeps the raw praise, reward, comment and message objects and the "praises"
 * user list. refreshView then hands the items to the option view and redraws the praise line, the
 * reward line and the dividers, in that order, because the reward line's top margin depends on
 * whether the praise line is visible. updateActionStatus writes a changed done/count back into the
 * card JSON and notifies the data-change listener.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.beehive.template.view.CardOptionView;
import com.alipay.mobile.beehive.template.view.CardOptionView.CardOptionItem;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.ActionUtils;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.db.model.DtContents;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugs into BaseCardView through inflateLayout (view lookup), bindData (parsing) and
 * refreshView/forceRefreshView (drawing); the refresh methods read views cached by inflateLayout
 * and objects set by bindData, so both must have run first.
 */
public class Action extends BaseCardView {
    /**
     * These four strings are the "widgetType" values bindData recognizes; entries of any other
     * type are skipped and produce no option button.
     */
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_PRAISE = "praise";
    public static final String TYPE_REWARD = "reward";
    /**
     * bizNo, bizType and sceneCode are filled by fillBizParams from an action object, with the
     * card's own values used wherever the action leaves them empty.
     */
    String bizNo;
    String bizType;
    JSONObject commentObject;
    CardOptionView optionView;
    /**
     * Holds the last "praise" entry seen in "actions"; null after bindData when the card has none,
     * which hides the praise line.
     */
    JSONObject praiseObject;
    String praiseAction;
    String rewardAction;
    boolean isFriendParam;
    /**
     * Holds the last "reward" entry; its "rewardOpCount" plus "count" is the total the reward line
     * and dividers test against zero.
     */
    JSONObject rewardObject;
    String sceneCode;
    UserInfo userInfo;
    private View actionRootView;
    private boolean inArticle;
    private String dtLogMonitor;
    private View dividerView;
    private APImageView extIconView;
    /**
     * The "prizeInfo" object of the praise entry; when it carries a "userId" it decides whether
     * the extra icon beside the praise text is shown.
     */
    private JSONObject prizeInfoObject;
    private APRelativeLayout detailsLayout;
    RelationProcessor relationProcessor;
    /**
     * Rebuilt from scratch on each bindData; when empty, refreshView hides the whole action root.
     */
    private ArrayList optionItems;
    protected MultimediaImageService imageService;
    protected Drawable placeholderDrawable;
    String infoAreaId;
    String logoUrl;
    JSONObject messageObject;

    private APRelativeLayout praiseLayout;
    private APTextView praiseUsernameView;

    private APRelativeLayout rewardLayout;
    private APTextView rewardUsernameView;

    private View detailsDividerView;
    
    /**
     * Horizontal padding for the details block, read once in the constructor and applied on both
     * sides by refreshDividerView.
     */
    private int textPadding;
    private OnClickListener praiseClickListener;
    private OnClickListener rewardClickListener;
    /**
     * UserNameResolver entries built from the template's "praises" array, in array order;
     * buildPraiseText picks display names from it while skipping the current user.
     */
    private ArrayList praiseUsers;
    
    
    /**
     * Both constructors create the list and listener instances once, so the same listener objects
     * are reused across every later bindData on this view.
     */
    public Action(Context context) {
        super(context);
        this.optionItems = new ArrayList();
        this.praiseUsers = new ArrayList();
        this.praiseClickListener = new ActionClickListener(this);
        this.rewardClickListener = new ActionClickListener2(this);
        this.optionClickListener = new ActionOptionClickListener(this);
        this.inArticle = false;
        this.textPadding = context.getResources().getDimensionPixelSize(R.dimen.action_text_detail_padding);
    }

    public Action(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.optionItems = new ArrayList();
        this.praiseUsers = new ArrayList();
        this.praiseClickListener = new ActionClickListener(this);
        this.rewardClickListener = new ActionClickListener2(this);
        this.optionClickListener = new ActionOptionClickListener(this);
        this.inArticle = false;
        this.textPadding = context.getResources().getDimensionPixelSize(R.dimen.action_text_detail_padding);
    }
    
    // Counts above 1000 are shortened with the localized unit (ten-thousands or thousands).
    private String formatCount(int count) {
        // With the unit resource at 1000, formatCountWithUnit gets a 10000 threshold and a divisor
        // of 1000, so 1001..9999 still print in full; otherwise it gets a 1000 threshold and a
        // divisor of 100. A count of exactly 1000 is not above max and prints as "1000".
        int max = 1000;
        String showCount = null;
        if (count > max) {
            if (getResources().getInteger(R.integer.action_num_unit_int) == max) {
                showCount = formatCountWithUnit(10000, max, count);
            } else {
                showCount = formatCountWithUnit(max, 100, count);
            }
        } else {
            showCount = String.valueOf(count);
        }
        return showCount;
    }

    /**
     * Divides by unit to keep one extra digit, then shows that value over ten: with unit 100, 1500
     * gives 15, then "1.5" plus the unit string, and 2000 gives 20, then "2" plus the unit. Digits
     * below the divisor are truncated, not rounded, so 1599 also gives "1.5".
     */
    private String formatCountWithUnit(int max, int unit, int count) {
        String showCount = null;
        if (count >= max) {
            int resCount = count / unit;
            // A trailing zero means the tenths digit is zero, so integer division prints a whole
            // number instead of a float form such as "2.0".
            if (resCount % 10 == 0) {
                showCount = String.valueOf(resCount / 10) + getResources().getString(R.string.action_num_unit);
            } else {
                showCount = String.valueOf(((float) resCount) / 10.0f) + getResources().getString(R.string.action_num_unit);
            }
        } else {
            showCount = String.valueOf(count);
        }
        return showCount;
    }

    // Builds the praise summary line from the count, whether the current user praised, and the known praising users
    // (the current user is skipped when picking names).
    private String buildPraiseText(int praiseCount, boolean isDone, List<UserNameResolver> userList) {
        // The result is praiseText followed by text2; text2 carries the "and N others" tail and
        // stays empty when the whole sentence fits in praiseText. Every loop below calls
        // userInfo.getUserId(), so userInfo must already be set (bindData does this) whenever
        // userList is non-empty.
        String praiseText;
        String text2 = "";
        // One praiser: if it is the current user, the "you praised" string; otherwise the first
        // listed name that isn't the current user, falling back to the bare count when no such
        // name exists.
        if (praiseCount == 1) {
            if (isDone) {
                praiseText = getResources().getString(R.string.format_action_praise_you_praise);
            } else if (!userList.isEmpty()) {
                String buildName = null;
                for (int index = 0; index < userList.size(); index++) {
                    if (!TextUtils.equals(this.userInfo.getUserId(),
                        userList.get(index).relationKey)) {
                        buildName = userList.get(index).buildDisplayName();
                        break;
                    }
                }
                if (TextUtils.isEmpty(buildName)) {
                    praiseText = getResources().getString(R.string.format_action_praise_n_praise, new Object[]{formatCount(praiseCount)});
                } else {
                    praiseText = getResources().getString(R.string.format_action_praise_praise, new Object[]{buildName});
                }
            } else {
                praiseText = getResources().getString(R.string.format_action_praise_n_praise, new Object[]{formatCount(praiseCount)});
            }
        } else if (userList.isEmpty()) {
            if (isDone) {
                praiseText = getResources().getString(R.string.format_action_praise_you);
                text2 = getResources().getString(R.string.format_action_praise_and_other_n_people, new Object[]{formatCount(praiseCount - 1)});
            } else {
                praiseText = getResources().getString(R.string.format_action_praise_n_praise, new Object[]{formatCount(praiseCount)});
            }
        } else if (praiseCount == 2) {
            if (isDone) {
                String text = "";
                for (int index = 0; index < userList.size(); index++) {
                    if (!TextUtils.equals(this.userInfo.getUserId(),
                        userList.get(index).relationKey)) {
                        text = userList.get(index).buildDisplayName();
                        break;
                    }
                }
                if (TextUtils.isEmpty(text)) {
                    praiseText = getResources().getString(R.string.format_action_praise_you);
                    text2 = getResources().getString(R.string.format_action_praise_and_other_n_people,
                        new Object[]{formatCount(praiseCount - 1)});
                } else {
                    praiseText = getResources().getString(R.string.action_praise_text_and_people, new Object[]{text});
                }
            } else if (userList.size() == 1) {
                if (!TextUtils.equals(this.userInfo.getUserId(),
                    userList.get(0).relationKey)) {
                    praiseText = userList.get(0).buildDisplayName();
                    text2 = getResources().getString(R.string.format_action_praise_and_other_n_people,
                        new Object[]{formatCount(praiseCount - 1)});
                } else {
                    praiseText = getResources().getString(R.string.format_action_praise_n_praise,
                        new Object[]{formatCount(praiseCount)});
                }
            } else {
                // Collects the first two names that aren't the current user: two names use the
                // "and and" format, one name falls back to name plus "and 1 other", and none gives
                // the bare count.
                String buildName = "";
                String buildName1 = null;
                for (int index = 0; index < userList.size(); index++) {
                    if (!TextUtils.equals(this.userInfo.getUserId(),
                        userList.get(index).relationKey)) {
                        if (TextUtils.isEmpty(buildName)) {
                            buildName = userList.get(index).buildDisplayName();
                        } else {
                            buildName1 = userList.get(index).buildDisplayName();
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(buildName)) {
                    praiseText = getResources().getString(R.string.format_action_praise_n_praise,
                        new Object[]{formatCount(praiseCount)});
                } else if (!TextUtils.isEmpty(buildName1)) {
                    praiseText = getResources().getString(R.string.action_praise_text_and_and,
                        new Object[]{buildName, buildName1});
                } else {
                    praiseText = buildName;
                    text2 = getResources().getString(R.string.format_action_praise_and_other_n_people,
                        new Object[]{formatCount(praiseCount - 1)});
                }
            }
        } else if (praiseCount == 3) {
            if (isDone) {
                String text = "";
                String buildName1 = null;
                for (int index = 0; index < userList.size(); index++) {
                    if (!TextUtils.equals(this.userInfo.getUserId(),
                        userList.get(index).relationKey)) {
                        if (TextUtils.isEmpty(text)) {
                            text = userList.get(index).buildDisplayName();
                        } else {
                            buildName1 = userList.get(index).buildDisplayName();
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(text)) {
                    praiseText = getResources().getString(R.string.format_action_praise_you);
                    text2 = getResources().getString(R.string.format_action_praise_and_other_n_people,
                        new Object[]{formatCount(praiseCount - 1)});
                } else if (TextUtils.isEmpty(buildName1)) {
                    praiseText = getResources().getString(R.string.format_action_praise_you_point, new Object[]{text});
                    text2 = getResources().getString(R.string.format_action_praise_and_other_n_people,
                        new Object[]{formatCount(praiseCount - 2)});
                } else {
                    praiseText = getResources().getString(R.string.action_praise_text_and_and_people, new Object[]{text, buildName1});
                }
            } else {
                // Not praised by the user: the first non-self name plus "and 2 others", or the
                // bare count when no such name exists.
                String buildName1 = "";
                for (int index = 0; index < userList.size(); index++) {
                    if (!TextUtils.equals(this.userInfo.getUserId(),
                        userList.get(index).relationKey)) {
                        buildName1 = userList.get(index).buildDisplayName();
                        break;
                    }
                }
                if (TextUtils.isEmpty(buildName1)) {
                    praiseText = getResources().getString(R.string.format_action_praise_n_praise,
                        new Object[]{formatCount(praiseCount)});
                } else {
                    text2 = getResources().getString(R.string.format_action_praise_and_other_n_people,
                        new Object[]{formatCount(praiseCount - 1)});
                    praiseText = buildName1;
                }
            }
        } else if (isDone) {
            String buildName = "";
            for (int index = 0; index < userList.size(); index++) {
                if (!TextUtils.equals(this.userInfo.getUserId(),
                    userList.get(index).relationKey)) {
                    buildName = userList.get(index).buildDisplayName();
                    break;
                }
            }
            if (TextUtils.isEmpty(buildName)) {
                praiseText = getResources().getString(R.string.format_action_praise_you);
                text2 = getResources().getString(R.string.format_action_praise_and_other_n_people, new Object[]{formatCount(praiseCount - 1)});
            } else {
                praiseText = getResources().getString(R.string.format_action_praise_you_point, new Object[]{buildName});
                text2 = getResources().getString(R.string.format_action_praise_and_other_n_people, new Object[]{formatCount(praiseCount - 2)});
            }
        } else {
            // The user did not praise: the first non-self name plus formatCount(count − 1), e.g.
            // 10 praises give A and 9 others.
            String buildName1 = "";
            for (int index = 0; index < userList.size(); index++) {
                if (!TextUtils.equals(this.userInfo.getUserId(),
                    userList.get(index).relationKey)) {
                    buildName1 = userList.get(index).buildDisplayName();
                    break;
                }
            }
            if (TextUtils.isEmpty(buildName1)) {
                praiseText = getResources().getString(R.string.format_action_praise_n_praise, new Object[]{formatCount(praiseCount)});
            } else {
                praiseText = buildName1;
                text2 = getResources().getString(R.string.format_action_praise_and_other_n_people, new Object[]{formatCount(praiseCount - 1)});
            }
        }
        StringBuilder append = new StringBuilder().append(praiseText);
        // Guards the concatenation so a null from a format lookup never appears as the text
        // "null".
        if (TextUtils.isEmpty(text2)) {
            text2 = "";
        }
        return append.append(text2).toString();
    }

    /**
     * Prefers the action object's "contentId"; optString yields "" when the key is absent, so the
     * empty check also catches missing keys and falls back to the first DtContents entry of the
     * card. Any exception is logged and whatever value was read so far is returned, which may be
     * null or "".
     */
    private static String getContentId(JSONObject obj, BaseCard cardData) {
        String id = null;
        try {
            if (obj != null) {
                id = obj.optString("contentId");
            }
            if (TextUtils.isEmpty(id)) {
                List contentList = cardData.getDtContentsList();
                if (contentList != null && !contentList.isEmpty()) {
                    id = ((DtContents) contentList.get(0)).contentId;
                }
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return id;
    }

    // Writes the new done state and count of the given action type back into the card data and notifies listeners.
    void updateActionStatus(String widgetType, int done, int count) {
        JSONArray actions = this.mCardData.getTemplateDataJsonObj().optJSONArray("actions");
        if (actions != null && actions.length() > 0) {
            for (int i = 0; i < actions.length(); i++) {
                JSONObject action = actions.optJSONObject(i);
                if (action != null && StringUtils.equals(widgetType, action.optString("widgetType"))) {
                    try {
                        action.put("done", done);
                        action.put("count", count);
                    } catch (JSONException e) {
                        SocialLogger.error("cawd", e);
                    }
                    // Stops after the first match, so duplicate entries of the same widgetType
                    // keep their old values.
                    break;
                }
            }
        }
        this.mCardData.templateData = this.mCardData.getTemplateDataJsonObj().toString();
        // Recomputes the hash from the card after templateData was rewritten, so the hash reflects
        // the updated counts.
        setDataHashCode(this.mCardData.getDataHashCode());
        if (this.mCardDataChangedListener != null) {
            this.mCardDataChangedListener.onDataChanged(this.mCardData);
        }
    }

    // Reads the business parameters of an action, falling back to the card's own values.
    void fillBizParams(JSONObject object) {
        this.bizNo = object.optString("bizNo");
        this.bizType = object.optString("bizType");
        this.sceneCode = object.optString("sceneCode");
        if (TextUtils.isEmpty(this.bizNo)) {
            this.bizNo = this.mCardData.bizNo;
        }
        if (TextUtils.isEmpty(this.bizType)) {
            this.bizType = this.mCardData.bizType;
        }
        if (TextUtils.isEmpty(this.sceneCode)) {
            this.sceneCode = this.mCardData.sceneCode;
        }
    }

    /**
     * Same lookup order as getContentId, for "contentType": the action object first, then the
     * first DtContents entry, with exceptions logged.
     */
    private static String getContentType(JSONObject obj, BaseCard cardData) {
        String type = null;
        try {
            if (obj != null) {
                type = obj.optString("contentType");
            }
            if (TextUtils.isEmpty(type)) {
                List contentList = cardData.getDtContentsList();
                if (contentList != null && !contentList.isEmpty()) {
                    type = ((DtContents) contentList.get(0)).contentType;
                }
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return type;
    }

    /**
     * Same lookup order again, for "contentSource".
     */
    private static String getContentSource(JSONObject obj, BaseCard cardData) {
        String source = null;
        try {
            if (obj != null) {
                source = obj.optString("contentSource");
            }
            if (TextUtils.isEmpty(source)) {
                List contentList = cardData.getDtContentsList();
                if (contentList != null && !contentList.isEmpty()) {
                    source = ((DtContents) contentList.get(0)).contentSource;
                }
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return source;
    }

    /**
     * Bundles the praise action's content identifiers (via the fallback lookups above) with the
     * card's ids and both log-monitor values.
     */
    final Bundle getPraiseBundle() {
        Bundle params = new Bundle();
        params.putString("dtLogMonitor", this.dtLogMonitor);
        params.putString("contentType", getContentType(this.praiseObject, this.mCardData));
        params.putString("contentSource", getContentSource(this.praiseObject, this.mCardData));
        params.putString("contentId", getContentId(this.praiseObject, this.mCardData));
        params.putString("bizLogMonitor", this.mCardData.getTemplateDataJsonObj().optString("bizLogMonitor"));
        params.putString("cardBizType", this.mCardData.bizType);
        params.putString("cardId", this.mCardData.cardId);
        params.putString("cardSceneCode", this.mCardData.sceneCode);
        params.putString("templateId", this.mCardData.templateId);
        return params;
    }

    /**
     * rewardObject is dereferenced directly for "rewardedUid", so this may only be called after
     * bindData found a reward entry; the content type alone tolerates a null object.
     */
    final HashMap getRewardExtParam()
    {
        HashMap params = new HashMap();
        params.put("contentType", getContentType(this.rewardObject, this.mCardData));
        params.put("cardBizType", this.mCardData.bizType);
        params.put("cardId", this.mCardData.cardId);
        params.put("cardSceneCode", this.mCardData.sceneCode);
        params.put("dtLogMonitor", this.dtLogMonitor);
        params.put("templateId", this.mCardData.templateId);
        params.put("rewardedUid", this.rewardObject.optString("rewardedUid"));
        return params;
    }

    /**
     * mSourceTag comes from the base class; only the exact value "home" counts.
     */
    boolean isFromHome() {
        return "home".equals(this.mSourceTag);
    }
    
    private void refreshPraiseView() {
        // A missing praise entry or a non-positive count hides the praise row and detaches its
        // click listener, so a hidden row can't still receive taps.
        if (this.praiseObject == null || this.praiseObject.optInt("count") <= 0) {
            this.praiseUsernameView.setVisibility(Action.GONE);
            this.praiseLayout.setVisibility(Action.GONE);
            this.praiseLayout.setOnClickListener(null);
            this.praiseLayout.setClickable(false);
        } else {
            // The prize icon starts hidden on every refresh, so a view rebound from a card with a
            // prize does not keep the old icon.
            this.extIconView.setVisibility(Action.GONE);
            if (this.prizeInfoObject != null) {
                String puid = this.prizeInfoObject.optString("userId");
                if (!TextUtils.isEmpty(puid)) {
                    // When the current user is the prize's userId but has not praised (done != 1),
                    // the icon stays hidden and the state is only logged; in every other case with
                    // a non-empty userId the icon is loaded at the square praise_ext_icon_size,
                    // with the placeholder shown while loading.
                    if (TextUtils.equals(this.userInfo.getUserId(), puid) && this.praiseObject.optInt("done") != 1) {
                        SocialLogger.error("cawd", "自己中奖 done " + this.praiseObject.optInt("done"));
                    } else {
                        String icon = this.prizeInfoObject.optString("icon");
                        this.extIconView.setVisibility(Action.VISIBLE);
                        loadImage(icon, this.extIconView, new DisplayImageOptions.Builder().width(getResources().getDimensionPixelOffset(R.dimen.praise_ext_icon_size)).height(getResources().getDimensionPixelOffset(R.dimen.praise_ext_icon_size)).showImageOnLoading(this.placeholderDrawable).build(), this.mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
                    }
                }
            }
            int count = this.praiseObject.optInt("count");
            // done is true only for the exact value 1; any other value, including a missing key
            // read as 0, counts as not praised.
            boolean done = this.praiseObject.optInt("done") == 1 ? true : false;
            String praiseText = buildPraiseText(count, done, this.praiseUsers);
            this.praiseUsernameView.setText(praiseText);
            this.praiseUsernameView.setVisibility(VISIBLE);
            this.praiseLayout.setVisibility(VISIBLE);
            this.praiseLayout.setOnClickListener(this.praiseClickListener);
            this.praiseLayout.setClickable(true);
        }
    }
    
    final void refreshRewardView() {
        // The reward row counts both "rewardOpCount" and "count"; a combined total of zero or less
        // hides it and removes its click handling, then returns early.
        if (this.rewardObject == null || this.rewardObject.optInt("rewardOpCount") + this.rewardObject.optInt("count") <= 0) {
            this.rewardLayout.setOnClickListener(null);
            this.rewardLayout.setClickable(false);
            this.rewardLayout.setVisibility(GONE);
            return;
        }
        this.rewardLayout.setVisibility(VISIBLE);
        String formatString = null;
        this.rewardLayout.setOnClickListener(this.rewardClickListener);
        this.rewardLayout.setClickable(true);
        // The gap above the reward row is added only when the praise row is visible; otherwise the
        // margin is reset to 0, so a reused view doesn't keep a gap from an earlier card.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.rewardLayout.getLayoutParams();
        int topMargin = 0;
        if (this.praiseLayout.getVisibility() == VISIBLE) {
            topMargin = getResources().getDimensionPixelOffset(R.dimen.action_text_detail_bottom_padding);
        } 
        layoutParams.topMargin = topMargin;
        this.rewardLayout.setLayoutParams(layoutParams);
        this.rewardUsernameView.setVisibility(VISIBLE);
        int rewardTotal = this.rewardObject.optInt("rewardOpCount") + this.rewardObject.optInt("count");
        // If the user rewarded, totals of 1 and 2 get fixed strings and larger totals count the
        // others, e.g. 5 gives formatCount(4); if not, 1 gets its own string and anything else
        // shows formatCount(total).
        if (this.rewardObject.optInt("done") == 1) {
            if (rewardTotal == 1) {
                formatString = getResources().getString(R.string.format_action_rewards_you_reward);
            } else if (rewardTotal == 2) {
                formatString = getResources().getString(R.string.format_action_rewards_you_and_other_one_reward);
            } else {
                formatString = getResources().getString(R.string.format_action_rewards_you_and_other_n_reward, new Object[] {formatCount(rewardTotal - 1)});
            }
        } else {
            formatString = rewardTotal == 1 ? getResources().getString(R.string.format_action_rewards_detail_only_one) 
                    : getResources().getString(R.string.format_action_rewards_detail, new Object[] {formatCount(rewardTotal)});
        }
        this.rewardUsernameView.setText(formatString);
    }

    @Override
    public void bindData(BaseCard c, BaseMenuRouter r, CardDataChangedListener l, RelationProcessor processor) {
        CardOptionItem option;
        JSONArray praises;
        this.userInfo = BaseHelperUtil.obtainUserInfo();
        this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        this.mCardData = c;
        this.mCardDataChangedListener = l;
        this.relationProcessor = processor;
        JSONObject templateData = this.mCardData.getTemplateDataJsonObj();
        this.dtLogMonitor = templateData.optString("dtLogMonitor");
        this.logoUrl = "";
        this.isFriendParam = false;
        this.infoAreaId = "";
        this.isFriendParam = ActionUtils.checkFriendParam(templateData);
        JSONObject infoAreaObj = templateData.optJSONObject("infoArea");
        if (infoAreaObj != null) {
            this.logoUrl = infoAreaObj.optString("logo");
            this.infoAreaId = infoAreaObj.optString("id");
        }
        this.praiseAction = templateData.optString("praiseAction");
        this.rewardAction = templateData.optString("rewardAction");
        JSONArray actions = templateData.optJSONArray("actions");
        // Clearing these before parsing means a card without a given action type ends up with a
        // null object for it, which the refresh methods read as "hide".
        this.optionItems.clear();
        this.praiseUsers.clear();
        this.commentObject = null;
        this.rewardObject = null;
        this.praiseObject = null;
        this.messageObject = null;
        this.prizeInfoObject = null;
        if (actions != null && actions.length() > 0) {
            int index = 0;
            while (index < actions.length()) {
                JSONObject action = actions.optJSONObject(index);
                if (action != null) {
                    String type = action.optString("widgetType");
                    // Each praise entry adds its own option item; with duplicates, only the last
                    // one is kept in praiseObject and prizeInfoObject.
                    if (StringUtils.equals(TYPE_PRAISE, type)) {
                        option = new CardOptionItem();
                        option.type = TYPE_PRAISE;
                        option.count = action.optInt("count");
                        option.hasClicked = action.optInt("done") == 1;
                        this.optionItems.add(option);
                        this.praiseObject = action;
                        this.prizeInfoObject = action.optJSONObject("prizeInfo");
                    } else if (StringUtils.equals(TYPE_REWARD, type)) {
                        option = new CardOptionItem();
                        int rewardOpCount = action.optInt("rewardOpCount");
                        option.type = TYPE_REWARD;
                        option.official = false;
                        // The reward button's count is the same combined total that
                        // refreshRewardView and refreshDividerView test.
                        option.count = rewardOpCount + action.optInt("count");
                        option.hasClicked = action.optInt("done") == 1;
                        this.optionItems.add(option);
                        this.rewardObject = action;
                    } else if (StringUtils.equals("comment", type)) {
                        option = new CardOptionItem();
                        option.type = TYPE_COMMENT;
                        option.count = action.optInt("count");
                        this.optionItems.add(option);
                        this.commentObject = action;
                    } else if (StringUtils.equals("message", type)) {
                        option = new CardOptionItem();
                        option.type = TYPE_MESSAGE;
                        option.titleText = action.optString("name");
                        this.optionItems.add(option);
                        this.messageObject = action;
                    }
                }
                index++;
            }
            // The "praises" list is read only when "actions" is non-empty; otherwise praiseUsers
            // stays empty.
            praises = templateData.optJSONArray("praises");
            if (praises != null && praises.length() > 0) {
                for (int i=0; i < praises.length(); i++) {
                    JSONObject praise = praises.optJSONObject(i);
                    // Each entry's "userId" becomes relationKey, which buildPraiseText compares
                    // against the current user's id to skip self.
                    UserNameResolver rnUnionKey = new UserNameResolver(this, (byte) 0);
                    rnUnionKey.relationKey = praise.optString("userId");
                    rnUnionKey.firstName = praise.optString("userName");
                    rnUnionKey.secondName = praise.optString("sceneName");
                    this.praiseUsers.add(rnUnionKey);
                }
            }
        }
        // Passes the card-level "action" string to the base class after all per-action parsing is
        // done.
        setWholeAction(templateData.optString("action"));
    }

    @Override
    protected void forceRefreshView() {
        // Praise before reward: refreshRewardView reads the praise row's visibility to pick its
        // top margin, and the dividers depend on both.
        refreshPraiseView();
        refreshRewardView();
        refreshDividerView();
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_action, this);
        this.actionRootView = findViewById(R.id.action_root);
        this.dividerView = findViewById(R.id.divider);
        this.optionView = (CardOptionView) findViewById(R.id.action);

        this.extIconView = (APImageView) findViewById(R.id.ext_icon);

        this.detailsLayout = (APRelativeLayout) findViewById(R.id.details);
        this.praiseLayout = (APRelativeLayout) findViewById(R.id.praise_rl);
        this.praiseUsernameView = (APTextView) findViewById(R.id.praise_username);

        this.rewardLayout = (APRelativeLayout) findViewById(R.id.reward_rl);
        this.rewardUsernameView = (APTextView) findViewById(R.id.reward_username);

        this.detailsDividerView = findViewById(R.id.details_divider);

        this.placeholderDrawable = getResources().getDrawable(R.drawable.link_normal_color);
    }

    public void refreshDividerView() {
        boolean praiseVisible = false;
        // Despite its name, praiseVisible ends up true when either the reward row or the praise
        // row would be shown, using the same tests those refresh methods apply.
        if (this.rewardObject != null && this.rewardObject.optInt("rewardOpCount") + this.rewardObject.optInt("count") > 0) {
            praiseVisible = true;
        }

        if (praiseVisible || !(this.praiseObject == null || this.praiseObject.optInt("count") <= 0)) {
            praiseVisible = true;
        } else {
            praiseVisible = false;
        }

        // The comment count only affects the bottom padding and whether the details block appears;
        // no comment text row is drawn here.
        boolean commentVisible = (this.commentObject == null || this.commentObject.optInt("count") <= 0) ? false : true;
        int topPadding = getResources().getDimensionPixelSize(R.dimen.action_text_detail_top_padding);
        // With praise or reward text shown, the bottom padding is the smaller detail gap when
        // comments follow, else equal to the top padding; with neither shown, vertical padding is
        // removed.
        if (praiseVisible) {
            int bottomPadding;
            if (commentVisible) {
                bottomPadding = getResources().getDimensionPixelSize(R.dimen.action_text_detail_bottom_padding);
            } else {
                bottomPadding = topPadding;
            }
            this.detailsLayout.setPadding(this.textPadding, topPadding, this.textPadding, bottomPadding);
        } else {
            this.detailsLayout.setPadding(this.textPadding, 0, this.textPadding, 0);
        }

        // The details block and its divider are shown when either text rows or a positive comment
        // count exist, and hidden together otherwise.
        if (praiseVisible || commentVisible) {
            this.detailsDividerView.setVisibility(VISIBLE);
            this.detailsLayout.setVisibility(VISIBLE);
        } else {
            this.detailsDividerView.setVisibility(GONE);
            this.detailsLayout.setVisibility(GONE);
        }
        
        boolean showDividerLine = false;
        // Inside an article the outer divider is always hidden; elsewhere ActionUtils decides per
        // template id.
        if (this.inArticle) {
            showDividerLine = false;
        } else {
            showDividerLine = !ActionUtils.isHideDividerLine(this.mCardData.getTemplateId());
        }
        if (showDividerLine) {
            this.dividerView.setVisibility(VISIBLE);
        } else {
            this.dividerView.setVisibility(GONE);
        }
    }
    
    @Override
    public void refreshView() {
        // With no recognized actions the whole bar is hidden and none of the row refreshes run.
        if (this.optionItems.size() > 0) {
            if (this.inArticle) {
                this.optionView.setViewInfo(this.optionItems, false);
            } else {
                this.optionView.setViewInfo(this.optionItems, "text_not_change");
            }
            this.actionRootView.setVisibility(VISIBLE);
            // For card state 2 the option listener is removed, so the buttons are drawn but taps
            // on them are ignored.
            if (this.mCardData.state == 2) {
                this.optionView.setCardOptionListner(null);
            } else {
                this.optionView.setCardOptionListner(this.optionClickListener);
            }
            refreshPraiseView();
            refreshRewardView();
            refreshDividerView();
            return;
        }
        this.actionRootView.setVisibility(GONE);
    }

    /**
     * Only read during refreshView and refreshDividerView, so it must be set before the next
     * refresh to take effect.
     */
    public void setInArticle(boolean need) {
        this.inArticle = need;
    }
    
    /**
     * Assigned in both constructors, while the field declarations above run before the constructor
     * body, so it is non-null by the time any refresh uses it.
     */
    private CardOptionView.CardOptionClickListner optionClickListener;

}
