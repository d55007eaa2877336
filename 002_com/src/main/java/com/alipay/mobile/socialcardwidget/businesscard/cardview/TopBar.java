/*
 * Renders the header strip of a feed card. bindData reads the card's template JSON (topBar,
 * infoArea, topTitle or altTopTitle, action, commonTopOptionButton) and builds a display name, a
 * time line and a top title. It turns them into Spanned text through RichTextManager and caches
 * the name and title spans on the BaseCard under processed-data keys 1 and 2. refreshView then
 * applies that state to the child views that inflateLayout looked up: logo, name, time, top title,
 * divider, menu arrow, and a follow button inflated from a ViewStub on demand. State passes
 * between the methods only through fields, so inflateLayout must run before refreshView, and
 * bindData must run before refreshView for each card.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.recyclabilitylist.generator.CardViewGenerator;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.RichTextView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.businesscard.utils.MenuUtils;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;
import com.alipay.mobile.socialcardwidget.utils.DateUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopBar extends BaseCardView {
    /**
     * Stays null until refreshView first needs a follow button; a non-null value is what stops the
     * ViewStub from being inflated a second time.
     */
    View followButton;
    /** base card state. */
    int cardState;
    /** top-bar's logo image URL */
    private String logoUrl;
    /** account id */
    private String accountId;
    /** top-bar's display name */
    String displayName;
    /** top-bar's sub-title */
    String timeString;
    /** top-bar's name object */
    private Spanned nameText;
    /** top-bar's time title object */
    private Spanned timeText;
    /** whether only the info area is shown */
    private boolean showInfoAreaOnly;
    /** top-bar's follow button content */
    private String commonTopOptionButton;

    /** logo */
    private ImageView logoView;
    /** top title string */
    private Spanned topTitleText;
    /** top title */
    String topTitle;
    /** event action */
    String actionUrl;
    /** menu list */
    ArrayList legacyItems;
    /** menu router **/
    BaseMenuRouter menuRouter;
    /** content type in feed detail. */
    private boolean isSocialFeed;

    ArrayList extraItems;

    /**
     * Receives nameText through RichTextManager and gets a new tag-event listener on every refresh
     * where a name exists.
     */
    RichTextView nameView;
    TextView timeView;
    ImageView menuView;
    private View divider;

    TextView topTitleView;
    /**
     * Loading placeholder used only for social-feed cards; other cards use mDefaultLoadDrawable
     * while the logo loads.
     */
    private Drawable defaultLogo;
    /**
     * Pixel size chosen in bindData: head size for social feeds, logo size otherwise. refreshView
     * keeps the layout's own size when this is not positive and falls back to head size for the
     * image request.
     */
    private int logoSize;
    /**
     * bindData overwrites this with black or grey on every bind, so a custom color from
     * setTitleColor must be set after bindData and before refreshView.
     */
    private int titleColor;
    /**
     * Set to grey in inflateLayout and changed only by setDateTextColor, so a custom date color
     * survives later binds.
     */
    private int dateTextColor;

    private View textArea;

    private ViewStub followViewStub;

    private View infoArea;

    /**
     * True when bindData dropped the info area; refreshView then hides infoArea whatever name or
     * time text exists.
     */
    private boolean infoAreaHidden = false;

    /**
     * Records whether the JSON carried an infoArea object, taken before the suppression branch can
     * null it.
     */
    private boolean hasInfoArea;

    /**
     * Passed to every getSpannedString call so images fetched for rich text can report back to
     * this view; each constructor creates one per instance.
     */
    private RichTextManager.OnNetImageLoadCallBack netImageLoadCallBack;

    public TopBar(Context context) {
        super(context);
        netImageLoadCallBack = new NetImageLoadCallback(this);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        netImageLoadCallBack = new NetImageLoadCallback(this);
    }

    @Override
    public void bindData(BaseCard cardData, BaseMenuRouter menuRouter,
                         CardDataChangedListener callback, RelationProcessor relationProcessor) {
        // Delegates to the four-argument overload using the card's template JSON object.
        JSONObject dataJSON = cardData.getTemplateDataJsonObj();
        bindData(cardData, dataJSON, menuRouter, relationProcessor);
    }

    /**
     * bind data.
     * @param cardData data
     * @param dataJSON JSON data
     * @param baseMenuRouter menu router
     * @param relationProcessor relation provider
     */
    public void bindData(BaseCard cardData, JSONObject dataJSON, BaseMenuRouter baseMenuRouter, RelationProcessor relationProcessor) {
        // String fields are cleared first so values from an earlier bind can't carry over into
        // this card.
        mCardData = cardData;
        menuRouter = baseMenuRouter;
        cardState = cardData.state;
        displayName = null;
        timeString = null;
        topTitle = null;

        // 1. data parsing
        JSONObject topBarJSON = dataJSON.optJSONObject("topBar");
        JSONObject infoAreaJSON = dataJSON.optJSONObject("infoArea");
        // A non-empty altTopTitle wins: altTopTitle "A" with topTitle "B" yields "A". This local
        // shadows the topTitle field, which is only assigned in step 4.
        String altTopTitle = dataJSON.optString("altTopTitle");
        String topTitle;
        if (TextUtils.isEmpty(altTopTitle)) {
            topTitle = dataJSON.optString("topTitle");
        } else {
            topTitle = altTopTitle;
        }
        String action = dataJSON.optString("action");
        // Taken before the branch below may null infoAreaJSON, so refreshView still knows the data
        // had an info area.
        hasInfoArea = infoAreaJSON != null;
        infoAreaHidden = false;

        this.commonTopOptionButton = null;

        // Stays null unless topBar is present; a null here leaves timeText null and hides the time
        // view.
        String anotherTime = null;

        // When neither condition holds, topBar and infoArea are discarded and infoAreaHidden is
        // set, so only the top title can render.
        if (CommonUtil.isShowTopTitleOnly(cardData) || showInfoAreaOnly) {
            // Need show both
        } else {
            // Need show top title only
            topBarJSON = null;
            infoAreaHidden = true;
            infoAreaJSON = null;
        }

        // 2. bind user info
        String displayName = "";
        // Reset to empty strings so that, without an infoArea, refreshView's emptiness checks on
        // logoUrl and actionUrl take their no-data branches.
        logoUrl = "";
        actionUrl = "";
        accountId = "";
        if (infoAreaJSON != null) {
            displayName = infoAreaJSON.optString("name");
            logoUrl = infoAreaJSON.optString("logo");
            actionUrl = infoAreaJSON.optString("action");
            accountId = infoAreaJSON.optString("id");
            String tag = infoAreaJSON.optString("tag");
            ContactAccount account = null;

            // 一度人员，进入直接携带必要信息
            String accountType = infoAreaJSON.optString("type");
            // Only accounts of type "alipay" get the loginId enrichment and the relation-map
            // lookup.
            if (TextUtils.equals(accountType, "alipay")) {
                String loginId = infoAreaJSON.optString("loginId");
                // loginId is filled only when it is missing and the account id equals the
                // logged-in user's id. It is written into infoAreaJSON and, if actionUrl is
                // non-blank, appended to it as a query parameter.
                if (TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(accountId)) {
                    UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
                    if (userInfo != null && TextUtils.equals(userInfo.getUserId(), accountId)) {
                        try {
                            infoAreaJSON.put("loginId", userInfo.getLogonId());
                        } catch (JSONException e) {
                            SocialLogger.error("cawd", "put loginId error: " + e.getMessage());
                        }
                        if (StringUtils.isNotBlank(actionUrl)) {
                            actionUrl = actionUrl + "&loginId=" + userInfo.getLogonId();
                        }
                    }
                }
                // A relation-map hit keyed by accountId replaces logoUrl with the contact's
                // headImageUrl and extends a non-blank actionUrl with source and clear-top
                // parameters.
                Map relationMap = relationProcessor != null ? relationProcessor.getRelationMap() : null;
                if (relationMap != null && !TextUtils.isEmpty(accountId)) {
                    account = (ContactAccount) relationMap.get(accountId);
                }
                if (account != null) {
                    logoUrl = account.headImageUrl;
                    if (StringUtils.isNotBlank(actionUrl)) {
                        actionUrl = actionUrl + "&source=by_persnal_feed&appClearTop=false";
                        if (StringUtils.isNotBlank(logoUrl)) {
                            String encodedUrl = "";
                            try{
                                // The logo URL is UTF-8 URL-encoded before it becomes the iconUrl
                                // parameter; if encoding throws, an empty iconUrl is still
                                // appended.
                                encodedUrl = URLEncoder.encode(logoUrl, "UTF-8");
                            }catch (Exception e){
                                SocialLogger.error("cawd","logoUrl parse error");
                            }

                            actionUrl = actionUrl + "&iconUrl=" + encodedUrl;
                        }
                    }
                }
            }

            //尽可能的生成友好的用户显示名称
            displayName = generateBaseUserName(displayName, infoAreaJSON.optString("sceneName"), account);

            // 2.1 add alipay tag
            String from = action;
            // On the personal-profile source the tag is built from the card's action; elsewhere it
            // is built from actionUrl, and only when that is non-blank.
            if ("personalProfile".equals(mSourceTag)) {
                displayName = CommonUtil.buildAlipayUserTag(displayName, from);
            } else if (StringUtils.isNotBlank(actionUrl)) {
                displayName = CommonUtil.buildAlipayUserTag(displayName, actionUrl);
            }

            // contactName is appended in parentheses: name "Tom" with contactName "Li" becomes
            // "Tom(Li)".
            String contactName = infoAreaJSON.optString("contactName");
            if (!TextUtils.isEmpty(contactName)) {
                displayName = displayName + "(" + contactName + ")";
            }
            // 2.2 add tag, if necessary
            if (StringUtils.isNotBlank(tag)) {
                // The tag is wrapped in rich-text padding markup on both sides, which
                // RichTextManager parses later when nameText is built.
                String space = "<alipay:padding width=\"4dp\"></alipay:padding>";
                displayName = displayName + space;
                displayName = displayName + tag;
                displayName = displayName + space;
            }
        }

        // 3. bind time
        if (topBarJSON != null) {
            // The time line starts from DateUtil using the card's base timestamp and topBar's
            // formatDate, which optLong reads as 0 when absent.
            String timeStr = DateUtil.getCardTimeString(mContext, cardData.getBaseTimeStamp(),
                    topBarJSON.optLong("formatDate"));

            // location and title are appended straight onto the display name with no separator.
            String tempDisplayName = topBarJSON.optString("location");
            if (StringUtils.isNotEmpty(tempDisplayName)) {
                displayName = displayName + tempDisplayName;
            }
            tempDisplayName = topBarJSON.optString("title");
            if (StringUtils.isNotEmpty(tempDisplayName)) {
                displayName = displayName + tempDisplayName;
            }
            String prefixDesc = topBarJSON.optString("prefixDesc");
            if (StringUtils.isNotEmpty(prefixDesc)) {
                timeStr = timeStr + " " + prefixDesc;
            }

            // A non-empty appName takes precedence over country: time "2h" with appName "X" gives
            // "2h · X"; with no appName and country "CN" it gives "2h CN".
            JSONObject appInfo = topBarJSON.optJSONObject("appInfo");
            if (appInfo != null && !(TextUtils.isEmpty(appInfo.optString("appName")))) {
                timeStr = timeStr + " \u00b7 " + appInfo.optString("appName");
            } else {

                String appName = topBarJSON.optString("country");
                if (StringUtils.isNotEmpty(appName)) {

                    timeStr = timeStr + " " + appName;
                }

            }

            // desc is appended after the app or country part.
            String desc = topBarJSON.optString("desc");
            if (StringUtils.isNotEmpty(desc)) {
                timeStr = timeStr + " " + desc;
            }

            // star is prepended on its own line, so "★" turns "2h · X" into "★\n2h · X".
            String star = topBarJSON.optString("star");
            if (StringUtils.isNotEmpty(star)) {
                timeStr =  star + "\n" + timeStr;
            }


            anotherTime = timeStr;
        }

        // 4. bind info
        this.displayName = displayName;
        this.timeString = anotherTime;
        this.topTitle = topTitle;

        RichTextManager richTextManager = RichTextManager.getInstance();
        // The link color is registered as a global style before the spans are built and removed by
        // resetGlobalStyle in step 5, so it affects only the spans built in between.
        richTextManager.addGlobalStyle("linkColor", "#ff1c1c1c");

        // The name span is read from processed-data slot 1 and built only on a miss, then stored
        // back; a later bind of the same card reuses it instead of rebuilding from displayName.
        // With a miss and a blank name, nameText stays null.
        nameText = (Spanned)cardData.getProcessedData(1);
        if (null == this.nameText && StringUtils.isNotBlank(this.displayName)) {

            // 设置内容和富文本
            this.nameText = richTextManager.getSpannedString(this.displayName, relationProcessor != null ? relationProcessor.getRelationMap() : null, netImageLoadCallBack);
            cardData.putProcessedData(1, this.nameText);

        }

        // Unlike the name and title, the time span is rebuilt on every bind and set to null when
        // the string is blank.
        if (StringUtils.isNotBlank(this.timeString)) {

            this.timeText = richTextManager.getSpannedString(this.timeString, relationProcessor != null ? relationProcessor.getRelationMap() : null, netImageLoadCallBack);
        } else {
            this.timeText = null;
        }

        // The top title uses the same cache-then-build pattern through processed-data slot 2.
        topTitleText = (Spanned) cardData.getProcessedData(2);
        if (null == topTitleText && StringUtils.isNotBlank(topTitle)) {


            topTitleText = richTextManager.getSpannedString(topTitle, relationProcessor != null ? relationProcessor.getRelationMap() : null, netImageLoadCallBack);
            cardData.putProcessedData(2, topTitleText);

        }
        // 5. add click event
        richTextManager.resetGlobalStyle();
        setWholeAction(action);

        // Social feeds get a black title and the head-size logo; all other cards get a grey title
        // and the logo size.
        isSocialFeed = CommonUtil.isSocialFeed(cardData);
        int titleColor = Color.parseColor("#000000");

        if (isSocialFeed) {
            logoSize = getResources().getDimensionPixelOffset(R.dimen.top_bar_head_size);
        } else {
            titleColor = Color.parseColor("#888888");
            logoSize = getResources().getDimensionPixelOffset(R.dimen.top_bar_logo_size);
        }
        this.titleColor = titleColor;

        // Read last. refreshView shows the follow button for "1" (follow label) or "0" (view
        // label) and hides it for any other value, including empty.
        this.commonTopOptionButton = dataJSON.optString("commonTopOptionButton");
    }

    @Override
    protected void inflateLayout(Context context) {
        // Inflates card_top_bar into this view and keeps references to its children; refreshView
        // relies on every one of them being found here.
        inflate(context, R.layout.card_top_bar, this);
        logoView = (ImageView) findViewById(R.id.top_bar_logo);

        nameView = (RichTextView) findViewById(R.id.top_bar_name);
        timeView = (TextView) findViewById(R.id.top_bar_time);
        menuView = (ImageView) findViewById(R.id.top_bar_menu);
        topTitleView = (TextView) findViewById(R.id.top_bar_top_title);
        textArea = findViewById(R.id.top_bar_text_area);
        divider = findViewById(R.id.divider);
        infoArea = findViewById(R.id.info_area);
        defaultLogo = getResources().getDrawable(R.drawable.logo_default);

        // The menu listener is attached once here rather than per refresh.
        menuView.setOnClickListener(new MenuClickListener(this));
        titleColor = Color.parseColor("#000000");
        dateTextColor = Color.parseColor("#888888");
        // A global generator flag switches this view to a software layer.
        if (CardViewGenerator.mCloseHardwareAccelerated) {
            SocialLogger.error("cawd", "关闭topbar的硬件加速");
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        // The stub stays un-inflated until refreshView needs a follow button.
        followViewStub = (ViewStub) findViewById(R.id.top_bar_follow);
    }

    @Override
    public boolean isHoldSameData(BaseCard data) {

        // Returning false for every card means no incoming data is ever treated as the same as
        // what is bound.
        return false;
    }

    public boolean isTimeShow() {
        // True exactly when the last bindData produced non-empty time text.
        return this.timeText != null;
    }

    @Override
    public void refreshView() {
        // Social feeds let the name and top title wrap without limit and leave the logo at its
        // default gravity; other cards use single ellipsized lines and a vertically centered logo.
        if (isSocialFeed) {
            //header view is used in detail page
            nameView.setMaxLines(Integer.MAX_VALUE);
            nameView.setEllipsize(null);

            topTitleView.setMaxLines(Integer.MAX_VALUE);
            topTitleView.setEllipsize(null);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.NO_GRAVITY;
                // A non-positive logoSize keeps the width and height already in the layout.
                if (logoSize > 0) {
                    layoutParams.width = logoSize;
                    layoutParams.height = logoSize;
                }
                logoView.setLayoutParams(layoutParams);
            }

        } else {
            nameView.setMaxLines(1);
            nameView.setEllipsize(TextUtils.TruncateAt.END);

            topTitleView.setMaxLines(1);
            topTitleView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER_VERTICAL;

                if (logoSize > 0) {
                    layoutParams.width = logoSize;
                    layoutParams.height = logoSize;
                }
                logoView.setLayoutParams(layoutParams);
            }

        }

        // One arrow padding seeds all menu paddings. The bottom is zeroed below when the logo is
        // hidden and there is no time, and the top is replaced when a top title is shown.
        int menuRightPadding = mContext.getResources().getDimensionPixelSize(R.dimen.top_bar_arrow_padding);
        int MenuTopPadding = menuRightPadding;
        int MenuBottomPadding = menuRightPadding;

        // The logo is clickable only when there is an action URL and the source is not the
        // personal profile.
        if (StringUtils.isNotBlank(actionUrl) && !"personalProfile".equals(mSourceTag)) {
            logoView.setOnClickListener(new LogoClickListener(this));
        } else {
            logoView.setOnClickListener(null);

        }

        // The logo is hidden for "biz…" templates with no logo URL, except biz028. For example,
        // biz030 with an empty logo is GONE, while biz028 stays VISIBLE and loads an empty URL
        // behind the placeholder.
        if (TextUtils.isEmpty(logoUrl) &&
                mCardData.getTemplateId() != null &&
                mCardData.getTemplateId().startsWith("biz") &&
                !mCardData.getTemplateId().equals("biz028")) {
            logoView.setVisibility(GONE);

            if (null == timeText) {
                MenuBottomPadding = 0;
            }
        } else {
            logoView.setVisibility(VISIBLE);
            int logoSize = this.logoSize;
            if (logoSize <= 0) {
                logoSize = getResources().getDimensionPixelSize(R.dimen.top_bar_head_size);
            }

            // An empty account id becomes a null aliasPath in the image options.
            String objectId = TextUtils.isEmpty(accountId) ? null : accountId;
            DisplayImageOptions ubbImgOptions;

            if (isSocialFeed) {
                ubbImgOptions = new DisplayImageOptions.Builder()
                        .width(logoSize)
                        .height(logoSize)
                        .showImageOnLoading(defaultLogo)
                        .aliasPath(objectId)
                        .build();
            } else {
                ubbImgOptions = new DisplayImageOptions.Builder()
                        .width(logoSize)
                        .height(logoSize)
                        .showImageOnLoading(mDefaultLoadDrawable)
                        .aliasPath(objectId)
                        .build();
            }

            // The cache scene follows the source: circle or circleDetail map to club,
            // publicPlatform to life, collapseCard to collapse, other non-social cards to
            // AlipayHome, and social feeds keep MultiCleanTag.ID_ICON.
            String scene = MultiCleanTag.ID_ICON;
            if (TextUtils.equals(mSourceTag, "circle") || TextUtils.equals(mSourceTag, "circleDetail")) {
                scene = "club";
            } else if (TextUtils.equals(mSourceTag, "publicPlatform")) {
                scene = "life";
            } else if (TextUtils.equals(mSourceTag, "collapseCard")) {
                scene = "collapse";
            } else {
                if (!isSocialFeed) {
                    scene = "AlipayHome";
                }
            }

            loadImage(logoUrl, logoView, ubbImgOptions, mImgCallback, scene);
        }

        if (timeText != null) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setTextColor(dateTextColor);

            RichTextManager richTextManager = RichTextManager.getInstance();
            richTextManager.setText(timeView, timeText);
        } else {
            timeView.setVisibility(View.GONE);
        }

        // showInfoAreaOnly hides the top title even when title text exists.
        if (topTitleText != null && !showInfoAreaOnly) {
            topTitleView.setVisibility(View.VISIBLE);
            topTitleView.setTextColor(titleColor);

            RichTextManager richTextManager = RichTextManager.getInstance();
            richTextManager.setText(topTitleView, topTitleText);

            // With a top title, the menu's top padding switches to top_title_arrow_padding_top
            // while the bottom padding keeps its value.
            int menuTopPadding = mContext.getResources().getDimensionPixelSize(R.dimen.top_title_arrow_padding_top);
            MenuTopPadding = menuTopPadding;
            menuView.setPadding(menuRightPadding, MenuTopPadding, menuRightPadding, MenuBottomPadding);
        } else {
            topTitleView.setVisibility(View.GONE);
            menuView.setPadding(menuRightPadding, menuRightPadding, menuRightPadding, MenuBottomPadding);
        }

        // The info area is hidden when bindData suppressed it, or when there was no infoArea JSON
        // and both the name and time are empty.
        if (infoAreaHidden || (!hasInfoArea && TextUtils.isEmpty(nameText) && TextUtils.isEmpty(timeText))) {
            infoArea.setVisibility(View.GONE);
        } else {
            infoArea.setVisibility(View.VISIBLE);
        }
        if (nameText != null) {
            nameView.setTextColor(titleColor);

            nameView.setOnTagEventListener(new TitleTagClickListener(this));
            RichTextManager richTextManager = RichTextManager.getInstance();

            richTextManager.setText(nameView, nameText);
        } else {
            nameView.setText("");
        }

        // The divider appears only when both the info area and the top title are visible.
        if (infoArea.getVisibility() == View.VISIBLE && topTitleView.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        int topTitleVerticalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.top_bar_toptitle_h);

        int textLeftPadding = mContext.getResources().getDimensionPixelSize(R.dimen.top_bar_text_left_padding);
        int textRightPadding = mContext.getResources().getDimensionPixelSize(R.dimen.top_bar_text_right_padding);

        int textRightPaddingMin = mContext.getResources().getDimensionPixelSize(R.dimen.top_bar_text_right_padding_min);
        // Without a logo, the text area starts flush at the left edge.
        if (logoView.getVisibility() == View.GONE) {
            textLeftPadding = 0;
        }
        // The menu arrow appears only when the card has menu data and a router was supplied to
        // bindData.
        if (MenuUtils.isMenuDataExist(mCardData)
                && menuRouter != null) {
            // card state 2: publishing failed
            menuView.setEnabled(2 != cardState);
            if (2 == cardState) {
                // The maximum bounds are the icon size plus paddings plus 2 px. With padding 10,
                // bottom 10 and fail size 20, the height is 10+10+20+2 = 42 and the width is
                // 2*10+20+2 = 42.
                menuView.setMaxHeight(MenuBottomPadding + MenuTopPadding + getResources().getDimensionPixelOffset(R.dimen.top_bar_menu_fail_size) + 2);
                menuView.setMaxWidth(2 * menuRightPadding + getResources().getDimensionPixelOffset(R.dimen.top_bar_menu_fail_size) + 2);

                ImgResLoadUtil.loadResSync(menuView, R.drawable.published_fail);
            } else {
                menuView.setMaxHeight(MenuBottomPadding + MenuTopPadding + getResources().getDimensionPixelOffset(R.dimen.top_bar_menu_h) + 2);
                menuView.setMaxWidth(2 * menuRightPadding + getResources().getDimensionPixelOffset(R.dimen.top_bar_menu_w) + 2);
                // Template biz030 gets the white arrow; every other template gets the default one.
                if ("biz030".equals(mCardData.templateId)){
                    ImgResLoadUtil.loadResSync(menuView, R.drawable.arrow_down_white);
                }else {
                    ImgResLoadUtil.loadResSync(menuView, R.drawable.arrow_down);
                }
            }
            menuView.setVisibility(View.VISIBLE);
            // With the menu visible, the text gets the full right padding to leave room for the
            // arrow; without it, the minimum padding is used.
            textArea.setPadding(textLeftPadding, 0, textRightPadding, 0);
            topTitleView.setPadding(textRightPaddingMin, topTitleVerticalPadding, textRightPadding, topTitleVerticalPadding);
        } else {
            menuView.setVisibility(View.GONE);
            textArea.setPadding(textLeftPadding, 0, textRightPaddingMin, 0);
            topTitleView.setPadding(textRightPaddingMin, topTitleVerticalPadding, textRightPaddingMin, topTitleVerticalPadding);
        }

        // Only the values "1" and "0" show the follow button; they differ only in the label set
        // below.
        if ((TextUtils.equals(commonTopOptionButton, "1")) || (TextUtils.equals(commonTopOptionButton, "0"))) {
            // The stub is inflated at most once, and the click listener is attached at the same
            // time.
            if (followButton == null) {
                followViewStub.inflate();
                followButton = findViewById(R.id.public_platform_follow_btn);
                followText = (TextView) findViewById(R.id.public_platform_follow_tv);
                followProgress = (ProgressBar) findViewById(R.id.public_platform_follow_progress);

                followButton.setTag("follow");
                followButton.setOnClickListener(new SubViewClickListener(this));
            }
            followButton.setVisibility(VISIBLE);

            // While the card's follow_status extra is "showProgressbar", the spinner replaces the
            // label.
            String followStatus = mCardData.getFeedExtInfo("follow_status");
            if (TextUtils.equals(followStatus, "showProgressbar")) {
                followText.setVisibility(GONE);
                followProgress.setVisibility(VISIBLE);
                followProgress.invalidate();
            } else {
                followText.setVisibility(VISIBLE);
                followProgress.setVisibility(GONE);
                if (TextUtils.equals(commonTopOptionButton, "1")) {
                    followText.setText(R.string.top_bar_follow);
                } else if (TextUtils.equals(commonTopOptionButton, "0")) {
                    followText.setText(R.string.top_bar_view);
                }
            }
            // When there is no visible top title, the menu arrow is hidden, so the follow button
            // and arrow never share a row without a title.
            if (topTitleView.getVisibility() != View.VISIBLE && menuView.getVisibility() == VISIBLE) {
                menuView.setVisibility(GONE);
            }
        } else {
            // A button inflated for an earlier card is hidden, not removed.
            if (followButton != null) {
                followButton.setVisibility(GONE);
            }
        }

    }

    /**
     * Assigned only when the follow stub is inflated, so they are null until then.
     */
    private TextView followText;
    private ProgressBar followProgress;

    /**
     * bindData overwrites this color, so call it after binding and before refreshView.
     */
    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    /**
     * Persists across binds, since only inflateLayout sets the default.
     */
    public void setDateTextColor(int color) {
        this.dateTextColor = color;
    }

    /**
     * Read by the next bindData, which keeps the top bar and info area, and by refreshView, which
     * hides the top title.
     */
    public void setShowInfoAraeOnly(boolean value) {
        showInfoAreaOnly = value;
    }
}
