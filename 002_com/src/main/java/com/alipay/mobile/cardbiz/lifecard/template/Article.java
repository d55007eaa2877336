/*
 * Renders a feed card for the life templates. bindData copies the card's template JSON into
 * fields, and refreshView turns those fields into text, visibility, padding, click state and an
 * image load on the views cached by inflateLayout, so refreshView must follow bindData.
 * forceRefreshView recomputes only the two relative-time texts. Clicks meet in onClick: the more
 * icon opens a report/delete drop menu, and the text area and the other registered views fire
 * action or secondaryAction. The event listener gets the first chance before the card router
 * jumps.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.antui.dialog.AUCardMenu;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.cardbiz.lifecard.CountFormatter;
import com.alipay.mobile.cardbiz.lifecard.LifeCardMenuRouter;
import com.alipay.mobile.cardbiz.lifecard.view.RatioImageView;
import com.alipay.mobile.cardbiz.lifecard.view.TemplateBottomView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.DateUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Article extends BaseCardView implements OnClickListener {

    /**
     * Outer layout. It is clickable only while action is non-empty.
     */
    private LinearLayout container;
    private View imageContainer, menuIcon;
    private RatioImageView articleImage;
    private ImageView playIcon;
    private TextView titleView, contentView;
    private LinearLayout textContainer;
    private TemplateBottomView bottomView;
    /**
     * action drives text-area clicks, while secondaryAction drives image-area and service-tag
     * clicks. secondaryAction equals action for the three recognised templates and stays null for
     * any other template.
     */
    private String action, secondaryAction, contentType, title, desc, imgTitle, rightTitle, leftSubtitle;
    private String commentText;
    /**
     * statusBar shows imgTitle over the image. timeView shows the top time, and divider follows
     * whether rightTitle is set.
     */
    private APTextView statusBar, timeView, divider;
    private boolean showActionBar = false;
    String imageUrl;
    /**
     * topBar.formatDate fills only one of these, depending on the template. timeStamp feeds
     * timeView and leftTimeStamp feeds the bottom view's left title; zero means no time is shown.
     */
    private long leftTimeStamp, timeStamp;
    /**
     * Target size for the image request, computed once in inflateLayout from the screen width.
     */
    private int imageWidth, imageHeight;
    /**
     * Taken from the first linkTags entry only, and shown as the bottom view's service tag.
     */
    private String serviceTitle;// 服务标记title

    /**
     * Builds one popup entry whose icon is the drawable resId and whose title is the string
     * textId.
     */
    private MessagePopItem buildMenuItem(int resId, int textId) {
        MessagePopItem item = new MessagePopItem();
        IconInfo icon = new IconInfo();
        icon.type = 3;
        icon.drawable = ContextCompat.getDrawable(mContext, resId);
        item.title = getResources().getString(textId);
        item.icon = icon;
        return item;
    }

    /**
     * Attached to articleImage only for the lifeImage template; refreshView clears it for the
     * others.
     */
    private OnClickListener imageClickListener = new ArticlePhotoClickListener(this);
    
    public Article(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout(Context context) {
    	// Caches the child views once. The text and image containers route their clicks to
    	// onClick, where they are told apart by identity.
    	inflate(context, R.layout.card_article, this);
        menuIcon = findViewById(R.id.ivMenu);
        container = (LinearLayout) findViewById(R.id.article_container);
        imageContainer = findViewById(R.id.article_image_container);
        articleImage = (RatioImageView) findViewById(R.id.article_image);
        playIcon = (ImageView) findViewById(R.id.article_play);
        titleView = (TextView) findViewById(R.id.article_title);
        contentView = (TextView) findViewById(R.id.article_content);
        textContainer = (LinearLayout) findViewById(R.id.article_text_container);
        statusBar = (APTextView) findViewById(R.id.article_status_bar);
        bottomView = (TemplateBottomView) findViewById(R.id.bottomView);
        divider = (APTextView) findViewById(R.id.tvDivider);
        timeView = (APTextView) findViewById(R.id.t_time);
        setDefaultBackgroundSelector(mContext, this);
        textContainer.setOnClickListener(this);
        imageContainer.setOnClickListener(this);
        // The border margin is subtracted twice, once for each side. For example, a 1080 px screen
        // with a 30 px margin gives 1020 px.
        imageWidth = CommonUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.article_border_margin);
        imageWidth = imageWidth - context.getResources().getDimensionPixelSize(R.dimen.article_border_margin);
        // 1.7777778 is 16/9, so a width of 1020 gives a height of 573 after truncation; the image
        // view uses the same ratio.
        imageHeight = (int) (imageWidth / 1.7777778F);
        articleImage.setRatio(1.7777778F);
        // Report comes before delete, the same order as the popup items built in onClick.
        ArrayList<MenuModel> menuModels = new ArrayList<MenuModel>();
        MenuModel reportModel = new MenuModel();
        reportModel.type = "report";
        menuModels.add(reportModel);
        MenuModel deleteModel = new MenuModel();
        deleteModel.type = "delete";
        menuModels.add(deleteModel);
        this.menuModels = menuModels;
    }

    @Override
    public void bindData(BaseCard baseCard, BaseMenuRouter baseMenuRouter,
                         CardDataChangedListener changedListener,
                         RelationProcessor relationProcessor) {

        // Only the card and the change listener are stored here. The other parameters are not read
        // in this method.
        mCardData = baseCard;
        mCardDataChangedListener = changedListener;

        JSONObject jsonObject = mCardData.getTemplateDataJsonObj();
        String templateId = mCardData.templateId;
        contentType = jsonObject.optString("contentType");
        // Per-card values are reset before parsing so that a previous bind's values don't survive
        // when this card's JSON or template leaves them out.
        secondaryAction = null;
        imageUrl = null;
        title = null;
        desc = null;
        imgTitle = null;
        serviceTitle = null;
        leftTimeStamp = 0;
        timeStamp = 0;
        leftSubtitle = null;
        commentText = null;
        rightTitle = null;
        showActionBar = jsonObject.optBoolean("showActionBar");
        // Only the first linkTags object is read. A missing or empty array, or a non-object first
        // entry, leaves serviceTitle null.
        JSONArray serviceTags = jsonObject.optJSONArray("linkTags");
        if (serviceTags != null && serviceTags.length() > 0) {
            JSONObject serviceObject = serviceTags.optJSONObject(0);
            if (serviceObject != null) {
                serviceTitle = serviceObject.optString("serviceTitle");
            }
        }
        action = jsonObject.optString("action");
        imgTitle = jsonObject.optString("imgTitle");
        String tempLeftSubtitle = null;
        // lifeSingleImageText reads desc from "desc", lifeSingle and lifeDetailSingle read it from
        // "content", and lifeImage has no title or desc. Any other templateId, for example
        // socialApplication, leaves image, title, desc, subtitle and secondaryAction null.
        if (TextUtils.equals(templateId, "lifeSingleImageText")) {
            imageUrl = jsonObject.optString("img");
            title = jsonObject.optString("title");
            desc = jsonObject.optString("desc");
            tempLeftSubtitle = jsonObject.optString("newViewInfo");
            secondaryAction = action;

        } else if (TextUtils.equals(templateId, "lifeSingle") || TextUtils.equals(templateId, "lifeDetailSingle")) {
            imageUrl = jsonObject.optString("img");
            desc = jsonObject.optString("content");
            title = jsonObject.optString("title");
            tempLeftSubtitle = jsonObject.optString("newViewInfo");
            secondaryAction = action;

        } else if (TextUtils.equals(templateId, "lifeImage")) {       // 图片特殊处理下
            imageUrl = jsonObject.optString("img");
            tempLeftSubtitle = jsonObject.optString("newViewInfo");
            title = null;
            secondaryAction = action;
            desc = null;
        }

        // For lifeSingle and lifeDetailSingle the date goes to the top timeView, and for every
        // other template to the bottom left title. optLong yields 0 when the key is missing, which
        // refreshView treats as no time.
        JSONObject topBar = jsonObject.optJSONObject("topBar");
        if (topBar != null) {
            if (TextUtils.equals(templateId, "lifeDetailSingle") || TextUtils.equals(templateId, "lifeSingle")) {
                timeStamp = topBar.optLong("formatDate");
            } else {
                leftTimeStamp = topBar.optLong("formatDate");
            }
        }
        leftSubtitle = tempLeftSubtitle;
        // The first object whose widgetType is "comment" decides, and the loop stops there even
        // when its count is zero, so a later comment entry is ignored. A count of 0 or less leaves
        // commentText null; 1500 becomes a unit-suffixed text through CountFormatter.
        JSONArray jsonActions = jsonObject.optJSONArray("actions");
        if (jsonActions != null && jsonActions.length() > 0) {
            JSONObject actionObject = null;
            for (int i = 0; i < jsonActions.length(); ++i) {
                actionObject = jsonActions.optJSONObject(i);
                if (actionObject != null && TextUtils.equals("comment", actionObject.optString("widgetType"))) {
                    int commentCount = actionObject.optInt("count");
                    if (commentCount > 0) {
                        commentText = CountFormatter.formatCount(commentCount, mContext);
                    }
                    break;
                }
            }
        }

        setWholeAction(action);
    }

    @Override
    public void refreshView() {
        // Default bottom padding under the image. The template branches below may zero it before
        // it is applied.
        int bottom = getResources().getDimensionPixelOffset(R.dimen.article_life_bottom_margin);
        int top = getResources().getDimensionPixelOffset(R.dimen.article_life_top_margin);
        // Fake bold is cleared on every refresh so that no earlier state persists.
        Paint paint = titleView.getPaint();
        if (paint != null)
            paint.setFakeBoldText(false);
        textContainer.setVisibility(View.VISIBLE);
        // lifeSingleImageText shows up to three lines of grey content and hides the text block
        // when both title and desc are empty.
        if (TextUtils.equals(mCardData.templateId, "lifeSingleImageText")) {
            container.setBackgroundResource(0);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.article_title_text_size_large));
            contentView.setSingleLine(false);
            contentView.setMaxLines(3);
            contentView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.article_life_text_margin), 0, 0);
            contentView.setTextColor(getResources().getColor(R.color.article_content_text_color_gray));
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
                textContainer.setVisibility(View.GONE);
            } else {
                textContainer.setPadding(0, top, 0, 0);
            }
            // The bottom margin survives only when the card has a bottom operation panel and the
            // text block is hidden. Example: empty title and desc with a panel keeps the margin
            // under the image; any visible text sets it to 0.
            if (!mCardData.hasBottomOperationPanel() || textContainer.getVisibility() != View.GONE) {
                bottom = 0;
            }

        } else {
            // Every other template lets content grow without a line limit in black text. The
            // bottom margin is always 0 here, and the top padding of the text block depends only
            // on whether there is an image.
            container.setBackgroundResource(0);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.article_title_text_size_large));
            contentView.setSingleLine(false);
            contentView.setMaxLines(Integer.MAX_VALUE);
            contentView.setTextColor(getResources().getColor(R.color.text_color_black));
            if (!TextUtils.isEmpty(title)) {
                contentView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.article_life_text_margin), 0, 0);
            } else {
                contentView.setPadding(0, 0, 0, 0);
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                bottom = 0;
                textContainer.setPadding(0, top, 0, 0);
            } else {
                bottom = 0;
                textContainer.setPadding(0, 0, 0, 0);
            }
        }

        // Titles are one line for lifeSingle and lifeDetailSingle and two lines for any other
        // template.
        if (TextUtils.equals(mCardData.templateId, "lifeDetailSingle") || TextUtils.equals(mCardData.templateId, "lifeSingle")) {
            titleView.setMaxLines(1);
        } else {
            titleView.setMaxLines(2);
        }

        // The image is requested at the size computed in inflateLayout, with a smart crop and a
        // top-centred region crop as the second choice, and the default drawable is shown while it
        // loads.
        if (!TextUtils.isEmpty(imageUrl)) {
            DisplayImageOptions options = new DisplayImageOptions.Builder().width(imageWidth).height(imageHeight)
                    .imageScaleType(CutScaleType.SMART_CROP).showImageOnLoading(mDefaultLoadDrawable).setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_TOP).build();
            loadImage(imageUrl, articleImage, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
            imageContainer.setVisibility(View.VISIBLE);
        } else if (!TextUtils.equals(mCardData.templateId, "lifeSingle") && !TextUtils.equals(mCardData.templateId, "lifeDetailSingle")
                && !TextUtils.equals(mCardData.templateId, "socialApplication")) {
            // Reached with no image URL for templates other than lifeSingle, lifeDetailSingle and
            // socialApplication; these still keep an image slot filled with the default drawable.
            articleImage.setImageDrawable(mDefaultLoadDrawable);
            imageContainer.setVisibility(View.VISIBLE);
        } else {
            // With no image URL, the three listed templates drop the image area entirely.
            imageContainer.setVisibility(View.GONE);
        }
        // Applied after the branches above so that the chosen bottom value takes effect whether or
        // not the image is shown.
        imageContainer.setPadding(0, 0, 0, bottom);

        // Text fields go through RichTextManager and are hidden when empty, so a card without a
        // value shows no blank row.
        if (TextUtils.isEmpty(imgTitle)) {
            statusBar.setVisibility(View.GONE);
        } else {
            statusBar.setVisibility(View.VISIBLE);
            RichTextManager.getInstance().setText(statusBar, imgTitle);
        }
        if (!TextUtils.isEmpty(title)) {
            RichTextManager.getInstance().setText(titleView, title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(desc)) {
            RichTextManager.getInstance().setText(contentView, desc);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        // The play overlay appears only when contentType is exactly "video".
        if (TextUtils.equals(contentType, "video")) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }

        // Both template branches above clear the container background, so with an action the
        // default selector is set again on each refresh.
        if (!TextUtils.isEmpty(action)) {
            container.setClickable(true);
            if (container.getBackground() == null) {
                setDefaultBackgroundSelector(mContext, container);
            }
        } else {
            container.setClickable(false);
        }

        // Only lifeImage makes the picture itself clickable through imageClickListener; for other
        // templates, taps on the image area reach onClick through imageContainer.
        if ("lifeImage".equals(mCardData.templateId)) {
            articleImage.setOnClickListener(imageClickListener);
            articleImage.setClickable(true);
        } else {
            articleImage.setOnClickListener(null);
            articleImage.setClickable(false);
        }
        // Relative times are measured against the card's base timestamp.
        if (timeStamp > 0) {
            String relativeTime = DateUtil.getCardTimeString(mContext, mCardData.getBaseTimeStamp(), timeStamp);
            timeView.setText(relativeTime);
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }

        // The bottom view stays visible if any one of left time, left subtitle, comment text or
        // right title is set, and is hidden only when all four are empty. hasRightTitle alone
        // decides the divider.
        boolean isLeftEmpty = true;
        boolean hasRightTitle = true;

        // Taps on the service tag fall into the last branch of onClick and fire secondaryAction.
        bottomView.setServiceTag(serviceTitle);
        bottomView.getServiceTagView().setOnClickListener(this);
        if (leftTimeStamp > 0) {
            String relativeTime = DateUtil.getCardTimeString(mContext, mCardData.getBaseTimeStamp(), leftTimeStamp);
            bottomView.setLeftTtile(relativeTime);
            isLeftEmpty = false;
        } else {
            bottomView.setLeftTtile(null);
        }

        if (!TextUtils.isEmpty(leftSubtitle)) {
            bottomView.setLeftTitle2(leftSubtitle);
            isLeftEmpty = false;
        } else {
            bottomView.setLeftTitle2(null);
        }

        if (!TextUtils.isEmpty(commentText)) {
            bottomView.setCommentText(commentText);
            isLeftEmpty = false;
        } else {
            bottomView.setCommentText(null);
        }

        if (!TextUtils.isEmpty(rightTitle)) {
            bottomView.setRightTitle(rightTitle);
            isLeftEmpty = false;
        } else {
            bottomView.setRightTitle(null);
            hasRightTitle = false;
        }

        if (isLeftEmpty) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }

        if (hasRightTitle) {
        	divider.setVisibility(View.VISIBLE);
        } else {
        	divider.setVisibility(View.GONE);
        }

        // The more icon is shown and listened to only when showActionBar is true; otherwise its
        // listener is removed.
        if (showActionBar) {
            menuIcon.setVisibility(View.VISIBLE);
            menuIcon.setOnClickListener(this);
        } else {
            menuIcon.setVisibility(View.GONE);
            menuIcon.setOnClickListener(null);
        }
    }

    @Override
    protected void forceRefreshView() {
        // Recomputes the two relative-time texts the same way refreshView does, without touching
        // any other view.
        super.forceRefreshView();

        if (leftTimeStamp > 0) {
            String relativeTime = DateUtil.getCardTimeString(mContext, mCardData.getBaseTimeStamp(), leftTimeStamp);
            bottomView.setLeftTtile(relativeTime);
        } else {
            bottomView.setLeftTtile(null);
        }

        if (timeStamp > 0) {
            String relativeTime = DateUtil.getCardTimeString(mContext, mCardData.getBaseTimeStamp(), timeStamp);
            timeView.setText(relativeTime);
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    /**
     * Filled in inflateLayout with the report and delete models.
     */
    ArrayList menuModels;

    @Override
    public void OnBackgroundDrawable() {
        super.OnBackgroundDrawable();
        // Gives the text container the default pressed selector after the base class has set its
        // own backgrounds.
        setDefaultBackgroundSelector(mContext, textContainer);
    }

    /**
     * Views are told apart by identity, so any registered view that is neither the more icon nor
     * the text container, such as the image container or the service tag, ends in the last branch.
     */
    @Override
    public void onClick(View v) {
        // 点击更多按钮
        if (v == menuIcon) {
            // Popup items are built on each tap, report then delete, with icons from the widget
            // library.
            ArrayList<MessagePopItem> itemList = new ArrayList<MessagePopItem>();
            MessagePopItem item1 = buildMenuItem(com.alipay.mobile.socialcardwidget.R.drawable.menu_report, R.string.report);
            itemList.add(item1);

            MessagePopItem item2 = buildMenuItem(com.alipay.mobile.socialcardwidget.R.drawable.menu_delete, R.string.delete);
            itemList.add(item2);

            AUCardMenu auCardMenu = new AUCardMenu(mContext);
            auCardMenu.setOnClickListener(new MenuItemClickListener(this, auCardMenu));
            // The menu drops from the tapped icon. Its item clicks go to MenuItemClickListener,
            // and a LifeCardMenuRouter is told about the tap after the menu is shown.
            auCardMenu.showDrop(v, itemList);

            //回调此方法说明点击更多按钮
            if (mMenuRouter instanceof LifeCardMenuRouter) {
                ((LifeCardMenuRouter) mMenuRouter).onCardMenuClick(mCardData);
            }
        } else if (v == textContainer) {
            // The listener may consume the event by returning true. The router jumps only when
            // there is no listener or it returns false.
            if (mEventListener == null || !mEventListener.onWholeEventTrigger(mCardData, action)) {
                BaseCardRouter.jump(mCardData, action);
            }
        } else {
            // Same rule as for the text area, but with secondaryAction, which is null for
            // templates bindData does not recognise.
            if (mEventListener == null || !mEventListener.onWholeEventTrigger(mCardData, secondaryAction)) {
                BaseCardRouter.jump(mCardData, secondaryAction);
            }
        }
    }

}
