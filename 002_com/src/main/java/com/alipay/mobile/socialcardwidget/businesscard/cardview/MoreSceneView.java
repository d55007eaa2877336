/*
 * Renders a scene card from the card's template JSON: a top row of equal-width small buttons and,
 * below it, up to two coloured large buttons. bindData parses smallButtonList, firstLargeButton
 * and secondLargeButton into SceneLinkData and SceneItemData entries in smallButtons and
 * largeButtons, and records the card-level action. refreshView then maps those lists onto row
 * views. It reuses holders kept in topItemHolders and midItemHolders and inflates new ones only
 * when the data outgrows them. inflateLayout must run before refreshView, because it finds both
 * rows and creates the holder lists. onSmallButtonClick and onLargeButtonClick pass a button's own
 * action, or cardAction when it has none, to BaseCardRouter.jump.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 场景卡片
 * 
 */
public class MoreSceneView extends BaseCardView implements View.OnClickListener {
    /***  上面的一块场景 */
    private APLinearLayout topLayout;
    /*** 记录子元素的holder */
    private ArrayList topItemHolders;
    /*** 中间一排场景 */
    private APLinearLayout midLayout;
    /*** 记录子元素的holder */
    ArrayList midItemHolders;
    /*** 卡片的场景 */
    ArrayList smallButtons;
    /**
     * Large-button entries in display order, first then second when present, so after bindData it
     * holds zero to two items.
     */
    ArrayList largeButtons;
    /** 用于加载网络图片回调 */
    private RichTextManager.OnNetImageLoadCallBack imageLoadCallback;
    /** 用于尺寸换算 */
    private DisplayMetrics displayMetrics;
    /**
     * Template JSON keys for the small-button array and the two large-button objects.
     */
    private final String smallButtonKey = "smallButtonList";
    private final String firstLargeButtonKey = "firstLargeButton";
    private final String secondLargeButtonKey = "secondLargeButton";
    /**
     * Created in inflateLayout and shown in each top icon while its network image loads.
     */
    private Drawable loadingDrawable;
    /**
     * Card-level action from the template's "action" field, used when a clicked button has no
     * action of its own; null until bindData reaches that field.
     */
    String cardAction;    

    /**
     * Both data lists exist from construction, so bindData and refreshView can iterate them even
     * before any card is bound.
     */
    public MoreSceneView(Context context) {
        super(context);
        smallButtons = new ArrayList();
        largeButtons = new ArrayList();
        imageLoadCallback = new ImageLoadedCallback(this);
    }

    /** 点击上面一排的场景，没有单独的action时使用整个卡片的action */
    void onSmallButtonClick(int index) {
        // Start from the card-level action, which may be null if bindData did not get as far as
        // reading it.
        String action = cardAction;
        // The index is checked against the list size, and a button whose url (its own "action"
        // string) is empty falls back to the card action; e.g. index 1 with url "" jumps to
        // cardAction.
        if (smallButtons != null && index < smallButtons.size() && !TextUtils.isEmpty(((SceneLinkData) smallButtons.get(index)).url)) {
            action = ((SceneLinkData) smallButtons.get(index)).url;
        }
        BaseCardRouter.jump(mCardData, action);
    }

    /** 点击中间一排的场景，没有单独的action时使用整个卡片的action */
    void onLargeButtonClick(int index) {
        String action = cardAction;
        // picUrl holds the large button's "action" string as parsed in bindData; an empty value or
        // an index out of range falls back to cardAction.
        if (largeButtons != null && index < largeButtons.size() && !TextUtils.isEmpty(((SceneItemData) largeButtons.get(index)).picUrl)) {
            action = ((SceneItemData) largeButtons.get(index)).picUrl;
        }
        BaseCardRouter.jump(mCardData, action);
    }

    @Override
    protected void refreshView() {
        int i = 0;
        // Count of top holders already created; slots below it are reused, slots at or above it
        // get a newly inflated item.
        int displayCount = topItemHolders.size();
        SceneImageHolder holder;
        for (Object sceneObj : this.smallButtons) {
            SceneLinkData data = (SceneLinkData) sceneObj;
            if (i < displayCount) {
                holder = (SceneImageHolder) topItemHolders.get(i);
                holder.root.setVisibility(View.VISIBLE);
            } else {
                // No holder exists yet for this slot, so an item view is inflated, wired and
                // appended to the top row.
                holder = new SceneImageHolder(this, (byte) 0);
                try {
                    holder.root = inflate(mContext, R.layout.card_more_scene_top_item, null);
                    holder.imageView = (APImageView) holder.root.findViewById(R.id.img_top);
                    holder.textView = (APTextView) holder.root.findViewById(R.id.txt_title);
                    // 新增时，隐藏contentview的无障碍功能
                    ViewCompat.setImportantForAccessibility(holder.imageView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

                    // The listener is given the slot index at creation, so a reused holder keeps
                    // the index of the position it occupies.
                    holder.root.setOnClickListener(new SceneIndexClickListener(this, i));

                    // 利用权重来平分宽度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                            1.0f);
                    topLayout.addView(holder.root, params);// 需要将params设置上去
                } catch (Exception e) {
                    SocialLogger.error("cawd", e);
                    // If inflation fails the item is skipped without adding a holder or advancing
                    // i, so the next item takes this slot.
                    continue;
                }
                topItemHolders.add(holder);
            }

            // 给imageview赋值
            if (TextUtils.isEmpty(data.title)) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                try {
                    // The image is requested at the square logo size with loadingDrawable as
                    // placeholder; a failure here is logged and leaves the text and click handling
                    // intact.
                    int defaultSize = getResources().getDimensionPixelOffset(R.dimen.top_bar_logo_size);
                    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().width(defaultSize).height(defaultSize).showImageOnLoading(loadingDrawable).build();

                    loadImage(data.title, holder.imageView, displayOptions, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
                } catch (Exception wee) {
                    SocialLogger.error("cawd", wee);
                }
            }
            // 给textview赋值
            holder.textView.setText(data.desc);
            holder.root.setContentDescription(holder.textView.getText());// 无障碍功能
            i++;
        }
        if (i == 0) { // 一个都没有，关闭
            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }
        // 如果有的多出来，隐藏起来
        for (; i < displayCount; i++) {
            holder = (SceneImageHolder) topItemHolders.get(i);
            holder.root.setVisibility(View.GONE);
        }

        // 中间
        i = 0;
        // The middle row uses the same reuse scheme as the top row for the zero to two large
        // buttons.
        displayCount = midItemHolders.size();
        SceneItemViews midHolder = null;
        for (Object obj : largeButtons) {
            SceneItemData data = (SceneItemData) obj;
            if (i < displayCount) {
                midHolder = (SceneItemViews) midItemHolders.get(i);
                midHolder.root.setVisibility(View.VISIBLE);
            } else {
                midHolder = new SceneItemViews(this, (byte) 0);
                try {
                    midHolder.root = inflate(mContext, R.layout.card_more_scene_mid_item, null);
                    midHolder.titleView = (APTextView) midHolder.root.findViewById(R.id.txt_title);
                    midHolder.descView = (APTextView) midHolder.root.findViewById(R.id.txt_subtitle);

                    // Like the top row, the click listener carries the slot index assigned when
                    // the holder was created.
                    midHolder.root.setOnClickListener(new SceneSecondClickListener(this, i));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(APLinearLayout.LayoutParams.MATCH_PARENT, APLinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    // 低于14时手动设置左边距
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH && i != 0) {
                        params.setMargins((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics)), 0, 0, 0);
                    }

                    midLayout.addView(midHolder.root, params);// 需要将params设置上去
                } catch (Exception e) {
                    SocialLogger.error("cawd", e);
                    continue;
                }
                midItemHolders.add(midHolder);
            }
            // 给View赋值
            midHolder.titleView.setTextColor(data.picHeight);
            midHolder.descView.setTextColor(data.picHeight);
            // A GradientDrawable background is mutated before recolouring so the new colour does
            // not spread to other views sharing the same drawable state; with no background a
            // plain colour is set.
            GradientDrawable bgDrawable = (GradientDrawable) midHolder.root.getBackground();
            if (bgDrawable == null) {
                midHolder.root.setBackgroundColor(data.picWidth);
            } else {
                ((GradientDrawable) bgDrawable.mutate()).setColor(data.picWidth);
            }

            midHolder.titleView.setText(data.nameText);
            midHolder.descView.setText(data.descText);
            // Title and subtitle joined form the accessibility description of the whole item.
            midHolder.root.setContentDescription(midHolder.titleView.getText() + "" + midHolder.descView.getText());// 无障碍功能
            i++;
        }
        // Holders beyond the current number of large buttons are hidden, not removed, so a later
        // bind can show them again.
        for (; i < displayCount; i++) {
            midHolder = (SceneItemViews) midItemHolders.get(i);
            midHolder.root.setVisibility(View.GONE);
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        // Kept for refreshView, which needs it to convert the 7dp margin to pixels.
        displayMetrics = getContext().getResources().getDisplayMetrics();
        View view = inflate(context, R.layout.card_more_scene_view, this);
        topLayout = (APLinearLayout) view.findViewById(R.id.ll_top);
        midLayout = (APLinearLayout) view.findViewById(R.id.ll_mid);
        // Holder lists are created only when absent, so holders that already exist survive a
        // repeated call.
        if (topItemHolders == null) {
            topItemHolders = new ArrayList();
        }
        if (midItemHolders == null) {
            midItemHolders = new ArrayList();
        }
        loadingDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_loading, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindData(BaseCard card, BaseMenuRouter butonYroute, CardDataChangedListener cardStateChanged, RelationProcessor relationProcessor) {
        // Cleared first so that if parsing throws before the action field is read, clicks fall
        // back to null rather than the previous card's action.
        cardAction = null;
        if (smallButtons == null) {
            smallButtons = new ArrayList();
        }
        if (largeButtons == null) {
            largeButtons = new ArrayList();
        }
        // Both lists are emptied on every bind so refreshView shows only this card's buttons.
        smallButtons.clear();
        largeButtons.clear();
        JSONObject templateObj = card.getTemplateDataJsonObj();
        try {
            // A missing smallButtonList leaves the top row empty; getJSONObject throws on a
            // non-object entry, which ends all further parsing through the catch below.
            JSONArray listArray = templateObj.optJSONArray(smallButtonKey);
            if (listArray != null) {
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject itemObject = listArray.getJSONObject(i);
                    if (itemObject != null) {
                        SceneLinkData data = new SceneLinkData(this, (byte) 0);
                        // Mapping: "icon" goes to title (image URL), "action" to url, and "title"
                        // to desc (label text).
                        data.title = itemObject.optString("icon");
                        data.url = itemObject.optString("action");
                        data.desc = itemObject.optString("title");
                        smallButtons.add(data);
                    }
                }
            }

            JSONObject object = templateObj.optJSONObject(firstLargeButtonKey);
            if (object != null) {
                // The first large button takes its own action, rich-text title and subtitle, and
                // blue default colours.
                SceneItemData data = new SceneItemData(this, (byte) 0);
                data.picUrl = object.optString("action");

                String titleContent = object.optString("title");
                String descContent = object.optString("subTitle");

                if (!TextUtils.isEmpty(titleContent)) {
                    data.linkUrl = titleContent;
                    // Title and subtitle become spanned rich text, using the relation map when a
                    // processor is given; empty strings leave nameText and descText unset.
                    data.nameText = RichTextManager.getInstance().getSpannedString(titleContent, relationProcessor != null ? relationProcessor.getRelationMap() : null,
                            imageLoadCallback);

                }

                if (!TextUtils.isEmpty(descContent)) {
                    data.imageKey = descContent;
                    data.descText = RichTextManager.getInstance().getSpannedString(descContent, relationProcessor != null ? relationProcessor.getRelationMap() : null,
                            imageLoadCallback);
                }
                // Default text colour; unlike the background, it is not taken from the UI tag
                // config.
                data.picHeight = Color.parseColor("#236891");//  默认前景色深蓝色

                // A background colour from the card's UI tag config replaces the default;
                // Color.parseColor throws on a malformed string, which is caught below and skips
                // every later step, including the card action.
                UiFontConfig uiFontConfig = UiTagParser.getUiTag(templateObj, firstLargeButtonKey);
                if (uiFontConfig != null && !TextUtils.isEmpty(uiFontConfig.getBackgroundColorStr())) {
                    data.picWidth = Color.parseColor(uiFontConfig.getBackgroundColorStr());// 背景颜色
                } else {
                    data.picWidth = Color.parseColor("#cfefff");// 默认背景色浅蓝
                }
                largeButtons.add(data);
            }

            // The second large button is parsed the same way but with yellow default colours.
            object = templateObj.optJSONObject(secondLargeButtonKey);
            if (object != null) {
                SceneItemData data = new SceneItemData(this, (byte) 0);
                data.picUrl = object.optString("action");

                String titleContent = object.optString("title");
                String descContent = object.optString("subTitle");

                if (!TextUtils.isEmpty(titleContent)) {
                    data.linkUrl = titleContent;
                    data.nameText = RichTextManager.getInstance().getSpannedString(titleContent, relationProcessor != null ? relationProcessor.getRelationMap() : null,
                            imageLoadCallback);
                }

                if (!TextUtils.isEmpty(descContent)) {
                    data.imageKey = descContent;
                    data.descText = RichTextManager.getInstance().getSpannedString(descContent, relationProcessor != null ? relationProcessor.getRelationMap() : null,
                            imageLoadCallback);

                }
                data.picHeight = Color.parseColor("#aa8814");// 默认深黄色
                UiFontConfig uiFontConfig = UiTagParser.getUiTag(templateObj, secondLargeButtonKey);
                if (uiFontConfig != null && !TextUtils.isEmpty(uiFontConfig.getBackgroundColorStr())) {
                    data.picWidth = Color.parseColor(uiFontConfig.getBackgroundColorStr());// 背景颜色
                } else {
                    data.picWidth = Color.parseColor("#ffeebc");// 默认背景色浅黄
                }
                largeButtons.add(data);
            }

            // Read last, so the card-level action is set only when everything above parsed without
            // an exception.
            cardAction = templateObj.optString("action");
            setWholeAction(cardAction);
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
