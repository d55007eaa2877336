/*
 * Renders a news card from a NewsCardModel: a header, a content area shown either as an
 * auto-flipping ViewFlipper with two items per page or as a vertical list with dividers, and a row
 * of topic tiles. renderData first binds a card-level exposure group, then getContentView picks
 * flip or list style from styleScence, and getTopicsView builds the topics. Item and topic
 * exposures are bound into that group, so it must exist before they are built. In flip style,
 * displayedContents remembers the last list shown so an unchanged list is not rebuilt, and
 * exposureParams is rebuilt from the visible page. Lifecycle callbacks pause and resume flipping.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.alipay.android.render.engine.listener.IWidgetLifeCycleListener;
import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.manager.WidgetGroupCallBack;
import com.alipay.android.render.engine.model.NewsCardModel;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.DrawableUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.render.engine.viewcommon.DividerView;
import com.alipay.android.render.engine.viewcommon.HeaderView;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The view is its own lifecycle and exposure listener, and getView hands out this same instance.
 */
public class NewsCardView extends LinearLayout implements IWidgetLifeCycleListener, ExposureListener {
    private static final String TAG = "NewsCardView";

    /**
     * Set only when the constructor receives a non-null context; with a null context no child view
     * or list field is initialized.
     */
    private Context context;
    private View rootView;

    private HeaderView headerView;
    private LinearLayout contentContainer;
    private LinearLayout topicsContainer;
    private DividerView divider;
    private LinearLayout flipContainer;
    ViewFlipper flipper;
    private AUImageView flipIcon;

    /**
     * Holds the items last filled into the flipper; refreshFlip compares the model's list against
     * it, element by element, to skip rebuilding identical pages.
     */
    private List displayedContents;
    /**
     * Milliseconds, 1000 times the model's refreshInterval; a value of 0 makes both the flipper
     * and startFlip fall back to 3000 ms.
     */
    private int flipInterval;
    /**
     * Read by getFlipNewsView before getContentView updates it, so it holds the style of the
     * previous render and decides whether flipContainer has to be re-added.
     */
    private boolean isFlipStyle;//是否为翻页类型
    private AccessibilityManager accessibilityManager;

    /**
     * Obtained for the card's spmId in bindExposure; every list item and topic exposure is
     * attached to this group, so it must be set before items are bound.
     */
    private ExposureGroup exposureGroup;
    /**
     * Rebuilt by buildExposureParams each time exposeContents runs; the flip container click
     * listener receives the map present when getFlipNewsView creates it.
     */
    private Map exposureParams;//新闻曝光参数

    NewsCardModel model;

    public NewsCardView(Context context) {
        super(context);
        if (context != null) {
            this.context = context;
            displayedContents = new ArrayList();
            initView();
            // Fetched after initView; updateAccessibilityState reads it to choose the flip
            // interval.
            accessibilityManager = (AccessibilityManager) this.context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }
    }

    private void initView() {
        // Because this view is passed as the root, the layout is attached to it and the returned
        // rootView is this view itself, so hiding rootView hides the whole card.
        rootView = inflate(context, R.layout.fortune_home_view_news, this);
        headerView = (HeaderView) rootView.findViewById(R.id.fh_hv_header);

        contentContainer = (LinearLayout) rootView.findViewById(R.id.fh_ll_news_content);
        topicsContainer = (LinearLayout) rootView.findViewById(R.id.fh_ll_news_topics);
        divider = (DividerView) rootView.findViewById(R.id.fh_divider);
        // Inflated with no parent, so flipContainer stays detached and has no layout params until
        // layoutFlipContainer sets them and getFlipNewsView adds it to contentContainer.
        flipContainer = (LinearLayout) inflate(context, R.layout.fortune_home_view_news_content_flip, null);
        flipper = (ViewFlipper) flipContainer.findViewById(R.id.fh_vf_news_content_flip_container);
        flipIcon = (AUImageView) flipContainer.findViewById(R.id.fh_iv_news_content_flip_icon);

        layoutFlipContainer();
        // Flipping starts here before any page exists; pages are added later by fillFlipPages.
        flipper.startFlipping();
    }

    /**
     * 绑定内容数据
     */
    private void bindContentItem(int position, final NewsCardModel.NewsContent newsItem,
                                 final LinearLayout contentLayout) {
        // Each content item gets its own parameter map whose expo_spm combines the card spmId with
        // the item's list position.
        final Map params = SpmExpHelper.buildCardSpmMap(model, model.fagId, newsItem.obId,
                newsItem.obType);
        final String spmContent = SpmExpHelper.joinWithDot(model.spmId, String.valueOf(position));
        params.put("expo_spm", spmContent);
        final NewsContentExposure newsContentExposure = new NewsContentExposure(this, contentLayout,
                newsItem, params);
        // Any earlier exposure on the layout is removed first, then a new one is bound under the
        // key spmId_obId, e.g. spmId "x" and obId "7" give "x_7".
        ExposureTools.unbindExposure(contentLayout);
        ExposureTools.bindExposureToGroup(contentLayout, ExposureManager.getInstance().obtainExposure(
                newsContentExposure, String.format("%s_%s", model.spmId, newsItem.obId)), exposureGroup);
        // Only items with a followAction become clickable; setting a null listener otherwise
        // leaves no click handler on the layout.
        if (!TextUtils.isEmpty(newsItem.followAction)) {
            contentLayout.setOnClickListener(new NewsContentClickListener(this, contentLayout, spmContent,
                    params, newsItem));
        } else {
            contentLayout.setOnClickListener(null);
        }
    }

    /**
     * 绑定话题数据
     */
    private void bindTopicItem(int position, final NewsCardModel.NewsTopic topic, final FrameLayout topicLayout) {
        // Topic exposure keys join spmId and obId with joinWithDot, unlike content items, which
        // use the underscore format.
        final String exposureKey = SpmExpHelper.joinWithDot(model.spmId, topic.obId);
        final Map params = SpmExpHelper.cardSpmMapByObId(model, topic.obId, topic.obType);
        final String spmTopic;
        // Only the first topic uses the d21015 suffix; every later position uses d21016, so with
        // three topics positions 1 and 2 share the same expo_spm.
        if (position == 0) {
            spmTopic = SpmExpHelper.joinWithDot(model.spmId, model.d21015);
            params.put("expo_spm", SpmExpHelper.joinWithDot(model.spmId, model.d21015));
        } else {
            spmTopic = SpmExpHelper.joinWithDot(model.spmId, model.d21016);
            params.put("expo_spm", SpmExpHelper.joinWithDot(model.spmId, model.d21016));
        }
        final NewsTopicExposure topicExposure = new NewsTopicExposure(this, topicLayout, topic, params);
        ExposureTools.unbindExposure(topicLayout);
        ExposureTools.bindExposureToGroup(topicLayout, ExposureManager.getInstance().obtainExposure(
                topicExposure, exposureKey), exposureGroup);
        if (!TextUtils.isEmpty(topic.followAction)) {
            topicLayout.setOnClickListener(new NewsTopicClickListener(this, topicLayout, spmTopic,
                    params, topic));
        } else {
            topicLayout.setOnClickListener(null);
        }
    }

    /**
     * 渲染话题栏目视图
     *
     * @param iconView 背景大图
     * @param reason   话题原因
     */
    private void bindTopicStyle(int position, AUImageView iconView, AUTextView reason, AUTextView title,
                                AUTextView subTitle) {
        // Default background image id for even positions; each branch below may replace it.
        String url = "-9U1DLHJR62tw7U_jrO_sgAAACMAAQED";
        int colorTypeOne = getResources().getColor(R.color.fh_news_topics_left_text_color);
        int colorTypeTwo = getResources().getColor(R.color.fh_news_topics_right_text_color);
        int colorTypeThree = getResources().getColor(R.color.fh_title);
        // The reason view's background must be a GradientDrawable, because it is cast and
        // recoloured in place rather than replaced.
        GradientDrawable drawable = (GradientDrawable) reason.getBackground();
        // Even positions get the left styling and odd positions the right, e.g. three topics are
        // styled left, right, left; positions are never negative, so one branch always applies.
        if (position % 2 == 0) {
            url = "-9U1DLHJR62tw7U_jrO_sgAAACMAAQED";
            drawable.setColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "TOPIC_BLOCK_LEFT", false, colorTypeOne));
            title.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "TOPIC_TITLE_LEFT", true, colorTypeOne));
            subTitle.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "TOPIC_SUBTITLE_LEFT", true, colorTypeThree));
        } else if (position % 2 == 1) {
            url = "tY1wYqJ1RZeEVI-fFboJvQAAACMAAQED";
            drawable.setColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "TOPIC_BLOCK_RIGHT", false, colorTypeTwo));
            title.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "TOPIC_TITLE_RIGHT", true, colorTypeTwo));
            subTitle.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "TOPIC_SUBTITLE_RIGHT", true, colorTypeThree));
        }
        // With no config for this position, the theme colours set above stay and the default image
        // for the side is loaded.
        if (ToolsUtils.isEmptyList(model.topicConfigs) || position >= model.topicConfigs.size()) {
            ImageLoadUtils.loadImageFullWidth(iconView, url, 0);
            return;
        }
        // A per-position config overrides the background when non-empty, and its titleColor is
        // applied to both the reason block and the title text.
        url = model.topicConfigs.get(position).background;
        if (position % 2 == 0) {
            url = TextUtils.isEmpty(model.topicConfigs.get(position).background) ? "-9U1DLHJR62tw7U_jrO_sgAAACMAAQED" : model.topicConfigs.get(position).background;
            // The theme colour still applies when the config colour is empty, since the theme
            // colours were already set above.
            if (!TextUtils.isEmpty(model.topicConfigs.get(position).titleColor)) {
                drawable.setColor(ColorUtils.getColorOrDefault(model.cardTypeId, "TOPIC_BLOCK_LEFT", false, model.topicConfigs.get(position).titleColor, colorTypeOne));
                title.setTextColor(ColorUtils.getColorOrDefault(model.cardTypeId, "TOPIC_TITLE_LEFT", true, model.topicConfigs.get(position).titleColor, colorTypeOne));
            }
            if (!TextUtils.isEmpty(model.topicConfigs.get(position).subTitleColor)) {
                subTitle.setTextColor(ColorUtils.getColorOrDefault(model.cardTypeId, "TOPIC_SUBTITLE_LEFT", true, model.topicConfigs.get(position).subTitleColor, colorTypeOne));
            }
        } else if (position % 2 == 1) {
            // Odd positions fall back to their own default image when the configured background is
            // empty.
            url = TextUtils.isEmpty(model.topicConfigs.get(position).background) ? "tY1wYqJ1RZeEVI-fFboJvQAAACMAAQED" : model.topicConfigs.get(position).background;
            if (!TextUtils.isEmpty(model.topicConfigs.get(position).titleColor)) {
                drawable.setColor(ColorUtils.getColorOrDefault(model.cardTypeId, "TOPIC_BLOCK_RIGHT", false, model.topicConfigs.get(position).titleColor, colorTypeTwo));
                title.setTextColor(ColorUtils.getColorOrDefault(model.cardTypeId, "TOPIC_TITLE_RIGHT", true, model.topicConfigs.get(position).titleColor, colorTypeTwo));
            }
            if (!TextUtils.isEmpty(model.topicConfigs.get(position).subTitleColor)) {
                subTitle.setTextColor(ColorUtils.getColorOrDefault(model.cardTypeId, "TOPIC_SUBTITLE_RIGHT", true, model.topicConfigs.get(position).subTitleColor, colorTypeTwo));
            }
        }
        ImageLoadUtils.loadImageFullWidth(iconView, url, 0);
    }

    /**
     * 渲染新闻内容的文字部分
     *
     * @param category 新闻类型部分
     * @param title    新闻标题部分
     */
    private void bindContentText(final NewsCardModel.NewsContent newsInfo, AUTextView category, AUTextView title,
                                 AUTextView subTitle) {
        /**
         * 新闻category分类部分渲染
         */
        if (!TextUtils.isEmpty(newsInfo.category)) {
            // The category label is shown only when the item has one; otherwise it is removed from
            // the layout with GONE.
            category.setVisibility(View.VISIBLE);
            category.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "B_CATEGORY", true, getResources().getColor(R.color.fh_news_content_list_category_text_color)));
            category.setText(newsInfo.category);
        } else {
            category.setVisibility(View.GONE);
        }
        /**
         * 新闻title分类部分渲染
         */
        title.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "B_TITLE", true, getResources().getColor(R.color.fh_title)));
        // The title text is applied through setBoldText of the AUTextView.
        title.setBoldText(newsInfo.title);
        // The subtitle joins the read count, comment count and reason, each only when non-empty,
        // e.g. "12", "" and "Hot" give "12 Hot"; without a reason a trailing space remains.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(newsInfo.readCount)) {
            builder.append(newsInfo.readCount).append(" ");
        }
        if (!TextUtils.isEmpty(newsInfo.commentCount)) {
            builder.append(newsInfo.commentCount).append(" ");
        }
        if (!TextUtils.isEmpty(newsInfo.reason)) {
            builder.append(newsInfo.reason);
        }
        subTitle.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId, "B_SUBTITLE", true, getResources().getColor(R.color.fh_sub_title)));
        subTitle.setText(builder.toString());
    }

    /**
     * Replaces the card-level exposure binding with a group for the given spmId; renderData calls
     * it before building content and topics because their bindings refer to exposureGroup.
     */
    private void bindExposure(String spmId) {
        ExposureTools.unbindExposure(this);
        exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, spmId);
        ExposureTools.bindExposure(this, exposureGroup);
    }

    /**
     * Hides the reason view with GONE when the reason text is empty and shows it otherwise.
     */
    private void setReasonVisibility(String reason, AUTextView reasonView) {
        if (TextUtils.isEmpty(reason)) {
            reasonView.setVisibility(View.GONE);
        } else {
            reasonView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 翻页的时候当前页面曝光
     */
    void exposeContents(List newsItems) {
        // Computes the indices of the items on the displayed page, rebuilds exposureParams from
        // them, and then reports; reportExposure depends on the map built in the first step.
        buildExposureParams(newsItems, getExpItems());
        reportExposure(newsItems);
    }

    /**
     * Joins the obIds and obTypes of the given indices with ";" in index order, e.g. a page
     * showing items whose obIds are "a" and "b" gives "a;b"; expo_spm uses the d21014 suffix.
     */
    private void buildExposureParams(List newsItems, int[] expItems) {
        StringBuilder builderId = new StringBuilder();
        StringBuilder builderType = new StringBuilder();
        for (int i = 0; i < expItems.length; i++) {
            if (i == expItems.length - 1) {
                builderId.append(((NewsCardModel.NewsContent) newsItems.get(expItems[i])).obId);
                builderType.append(((NewsCardModel.NewsContent) newsItems.get(expItems[i])).obType);
            } else {
                builderId.append(((NewsCardModel.NewsContent) newsItems.get(expItems[i])).obId).append(";");
                builderType.append(((NewsCardModel.NewsContent) newsItems.get(expItems[i])).obType).append(";");
            }
        }
        exposureParams = SpmExpHelper.buildCardSpmMap(model, model.fagId, builderId.toString(),
                builderType.toString());
        exposureParams.put("expo_spm", SpmExpHelper.joinWithDot(model.spmId, model.d21014));
    }

    private boolean isSameContents(List oldNewsContents, List newsContents) {
        // An empty previous list always counts as different, so the first flip render always fills
        // pages.
        if (ToolsUtils.isEmptyList(oldNewsContents) || ToolsUtils.isEmptyList(newsContents)) {
            return false;
        }
        if (oldNewsContents.size() != newsContents.size()) {
            return false;
        }
        for (int i = 0; i < oldNewsContents.size(); i++) {
            NewsCardModel.NewsContent newsInfo = (NewsCardModel.NewsContent) oldNewsContents.get(i);
            // Items are compared by position with NewsContent.equals, so the same items in a
            // different order count as different.
            if (newsInfo.equals(newsContents.get(i))) {
                LoggerUtils.logDebug(TAG, "i = " + i + "数据isSame true");
            } else {
                return false;
            }
        }
        return true;
    }

    private void refreshFlip() {
        // The model's list is read once and used for the comparison, the page fill, the stored
        // copy and the exposure.
        final List tmpContents = model.contentList;
        if (!isSameContents(displayedContents, tmpContents)) {
            // Auto-flipping is stopped before the pages are replaced.
            if (flipper.isFlipping()) {
                flipper.stopFlipping();
            }
	        LoggerUtils.logDebug(TAG, "createOrUpdateFlip 数据不相同，更新数据或者创建布局");
            fillFlipPages(tmpContents);
            // addAll makes a shallow copy, so later changes to the model's list itself do not
            // alter displayedContents.
            displayedContents.clear();
            displayedContents.addAll(tmpContents);
            flipper.startFlipping();
        } else {
	        LoggerUtils.logDebug(TAG, "createOrUpdateFlip 前后数据相同，不用更新");
        }
        // Exposure and the animation listener are refreshed even when the pages were not rebuilt,
        // so every render reports the currently visible page.
        exposeContents(tmpContents);
        setAnimaExposure(tmpContents);
    }

    private void stopFlip(String msg) {
        // The null check covers a view built with a null context, where the flipper was never
        // inflated.
        if (flipper != null) {
	        LoggerUtils.logDebug(TAG, String.format("%s,%s", msg, "stop Fliper"));
            // Removes a pending flipRunnable posted by startFlip before stopping the flipper's own
            // auto-flip.
            flipper.removeCallbacks(flipRunnable);
            flipper.stopFlipping();
        }
    }

    private void reportExposure(List newsContents) {
        // Without a model or list nothing is reported; otherwise exposureParams is expected to be
        // filled by buildExposureParams just before.
        if (model == null || newsContents == null) {
            LoggerUtils.logWarn(TAG, "onExposure:contentItem no valid data found.");
            return;
        }
        SpmTrackerEvent event = new SpmTrackerEvent(getContext(), model.spmId, "FORTUNEAPP",
                exposureParams, 2);
        // The report key is derived from the same exposureParams and spmId used for the event.
        final String url = SpmExpHelper.buildExposureKey(exposureParams, model.spmId);
        SpmTrackerManager.getInstance().report(url, event);
    }

    private void layoutFlipContainer() {
        LinearLayout.LayoutParams layoutParams = null;
        // flipContainer has no parent at first, so on first layout the params are built as full
        // width by the dimension resource height.
        if (flipContainer.getLayoutParams() == null) {
            int height = getResources().getDimensionPixelSize(R.dimen.fh_news_flip_container_h);
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams = (LayoutParams) flipContainer.getLayoutParams();
        }
        // 12dp horizontal margins are applied whether the params were new or reused.
        layoutParams.leftMargin = DensityUtil.dip2px(context, 12f);
        layoutParams.rightMargin = DensityUtil.dip2px(context, 12f);
        flipContainer.setGravity(Gravity.CENTER_VERTICAL);
        flipContainer.setLayoutParams(layoutParams);
    }

    /**
     * 启动轮播
     *
     * @param msg 原因
     */
    private void startFlip(String msg) {
        if (flipper != null) {
	        LoggerUtils.logDebug(TAG, String.format("%s,%s", msg, "start Fliper"));
            // Removing earlier posts first keeps repeated resume or return calls from queuing
            // several runnables.
            flipper.removeCallbacks(flipRunnable);
            // This delay uses the raw interval, not the fivefold value chosen for accessibility,
            // e.g. 0 gives 3000 ms.
            flipper.postDelayed(flipRunnable, flipInterval == 0 ? 3000
                    : flipInterval);
        }
    }

    /**
     * Each page holds items i and i+1, giving ceil(n/2) pages, e.g. five items give pages [0,1],
     * [2,3] and [4].
     */
    private void fillFlipPages(List newsContents) {
        flipper.removeAllViews();
        for (int i = 0; i < newsContents.size(); i = i + 2) {
            NewsCardModel.NewsContent newsInfo = (NewsCardModel.NewsContent) newsContents.get(i);
            LinearLayout flipItemView = (LinearLayout) inflate(context, R.layout.fortune_home_view_news_content_flip_item, null);
            LinearLayout downContainer = (LinearLayout) flipItemView.findViewById(R.id.fh_ll_news_flip_container_down);
            // The three colours are theme lookups with resource fallbacks: reason background,
            // reason text and title text.
            final int colorTypeOne = ColorUtils.getThemeColorByKey(model.cardTypeId, "A_REASON", false, getResources().getColor(R.color.fh_fin_shop_equity_background_color));
            final int colorTypeTwo = ColorUtils.getThemeColorByKey(model.cardTypeId, "A_REASON", true, getResources().getColor(R.color.fh_fin_shop_equity_text_color));
            final int colorTypeThree = ColorUtils.getThemeColorByKey(model.cardTypeId, "A_TITLE", true, getResources().getColor(R.color.fh_title_black));
            AUTextView flipReason = (AUTextView) flipItemView.findViewById(R.id.fh_tv_news_flip_reason_up);
            AUTextView flipTitle = (AUTextView) flipItemView.findViewById(R.id.fh_tv_news_flip_title_up);
            flipReason.setBackground(DrawableUtils.createRoundedDrawable(colorTypeOne, 1, colorTypeOne, DensityUtil.dip2px(context, 1f), Color.TRANSPARENT));
            flipReason.setPadding(DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context, 0.5f), DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context, 1f));
            //做一个边距矫正
            final float emSpec = flipReason.getPaint().measureText("一");
            // The reason must be non-null here, because its length is read before any emptiness
            // check.
            final float emWidth = emSpec * newsInfo.reason.length();
            final float strWidth = flipReason.getPaint().measureText(newsInfo.reason);
            int pad = ((int) ((emWidth + DensityUtil.dip2px(context, 4f) * 2) - strWidth)) / 2;
            flipReason.setPadding(pad, DensityUtil.dip2px(context, 0.5f), pad, DensityUtil.dip2px(context, 1f));
            flipReason.setTextColor(colorTypeTwo);
            flipReason.setText(newsInfo.reason);
            setReasonVisibility(newsInfo.reason, flipReason);

            flipTitle.setTextColor(colorTypeThree);
            flipTitle.setText(newsInfo.title);

            // With an odd count the last page has no second item; INVISIBLE rather than GONE keeps
            // that page at two-row height.
            if ((i + 1) >= newsContents.size()) {
                downContainer.setVisibility(View.INVISIBLE);
            } else {
                downContainer.setVisibility(View.VISIBLE);
                NewsCardModel.NewsContent newsInfoTwo = (NewsCardModel.NewsContent) newsContents.get(i + 1);
                AUTextView flipReasonTwo = (AUTextView) flipItemView.findViewById(R.id.fh_tv_news_flip_reason_down);
                AUTextView flipTitleTwo = (AUTextView) flipItemView.findViewById(R.id.fh_tv_news_flip_title_down);

                GradientDrawable backgroundTwo = DrawableUtils.createRoundedDrawable(colorTypeOne, 1, colorTypeOne,
                        DensityUtil.dip2px(context, 1f), Color.TRANSPARENT);
                flipReasonTwo.setBackground(backgroundTwo);
                //下方一项同样做边距矫正
                final float tmpEmSpec = flipReason.getPaint().measureText("一");
                final float tmpWidth = tmpEmSpec * newsInfoTwo.reason.length();
                final float tmpStrWidth = flipReason.getPaint().measureText(newsInfoTwo.reason);
                int tmpPad = ((int) ((tmpWidth + DensityUtil.dip2px(context, 4f) * 2) - tmpStrWidth)) / 2;
                flipReasonTwo.setPadding(tmpPad, DensityUtil.dip2px(context, 0.5f), tmpPad, DensityUtil.dip2px(context, 1f));
                flipReasonTwo.setTextColor(colorTypeTwo);
                flipReasonTwo.setText(newsInfoTwo.reason);
                setReasonVisibility(newsInfoTwo.reason, flipReasonTwo);

                flipTitleTwo.setTextColor(colorTypeThree);
                flipTitleTwo.setText(newsInfoTwo.title);
            }
            // Pages are added in order, so child index p shows items 2p and 2p+1, which
            // getExpItems and buildFlipClickUrl rely on.
            flipper.addView(flipItemView);
        }
        // Fewer than three items fit on one page, so flipping is stopped and the animations are
        // cleared; with no in-animation, setAnimaExposure attaches no listener.
        if (newsContents.size() < 3) {
            stopFlip("one Page");
            flipper.setInAnimation(null);
            flipper.setOutAnimation(null);
        } else {
            flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.fh_news_flip_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fh_news_flip_out));
        }
    }

    /**
     * Posted by startFlip and removed by stopFlip and startFlip.
     */
    private Runnable flipRunnable = new NewsFlipRunnable(this);

    /**
     * Orders all items with those on the visible page first and the rest in ascending index order,
     * encodes each as obId_reason_obType joined by "__", and appends the URL-encoded result to the
     * model's followAction.
     */
    final String buildFlipClickUrl() {
        int[] sortArr = new int[model.contentList.size()];
        int[] exps;
        // The visible page has a single item only when the count is odd and it is the last page,
        // e.g. five items with child 2 shown give 2 * 2 + 1 = 5, so only index 4 is visible.
        if (model.contentList.size() % 2 == 1 && flipper.getDisplayedChild() * 2 + 1 == model.contentList.size()) {
            exps = new int[1];
            exps[0] = (flipper.getDisplayedChild() * 2);
            sortArr[0] = exps[0];
        } else {
            exps = new int[2];
            exps[0] = (flipper.getDisplayedChild() * 2);
            exps[1] = (flipper.getDisplayedChild() * 2 + 1);
            sortArr[0] = exps[0];
            sortArr[1] = exps[1];
        }

        StringBuilder builder = new StringBuilder();
        int num = exps.length;
        // For each index j, k counts the visible indices that differ from j; reaching exps.length
        // means j is not visible, so it is appended at num. E.g. five items with child 1 shown
        // give sortArr [2, 3, 0, 1, 4].
        for (int j = 0; j < model.contentList.size(); j++) {
            int i = 0;
            int k = 0;
            while (i < exps.length && j != exps[i]) {
                k++;
                if (k == exps.length) {
                    sortArr[num] = j;
                    num++;
                }
                i++;
            }
        }
        for (int n = 0; n < sortArr.length; n++) {
            if (n == sortArr.length - 1) {
                builder.append(((NewsCardModel.NewsContent) model.contentList.get(sortArr[n])).obId).append("_").append(((NewsCardModel.NewsContent) model.contentList.get(sortArr[n])).reason).append("_").append(((NewsCardModel.NewsContent) model.contentList.get(sortArr[n])).obType);
            } else {
                builder.append(((NewsCardModel.NewsContent) model.contentList.get(sortArr[n])).obId).append("_").append(((NewsCardModel.NewsContent) model.contentList.get(sortArr[n])).reason).append("_").append(((NewsCardModel.NewsContent) model.contentList.get(sortArr[n])).obType).append("__");
            }
	        LoggerUtils.logDebug(TAG, "onclick flipSort = " + sortArr[n]);
        }
        // The single-argument URLEncoder.encode uses the platform default charset.
        String url = String.format("%s%s", model.followAction, URLEncoder.encode(builder.toString()));
	    LoggerUtils.logDebug(TAG, "onclick flip followAction = " + url);
        return url;
    }

    /**
     * A freshly created DividerView has no layout params, so new full-width params of the divider
     * height are built, with a 12dp left inset and a 14dp bottom margin.
     */
    private void addDivider() {
        DividerView dividerView = new DividerView(context);
        dividerView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.fh_header_divider));
        dividerView.setBackgroundColor(context.getResources().getColor(R.color.fh_divider));
        LinearLayout.LayoutParams params = null;
        if (dividerView.getLayoutParams() == null) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.fh_header_divider));
        } else {
            params = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
        }
        params.leftMargin = DensityUtil.dip2px(context, 12f);
        params.bottomMargin = DensityUtil.dip2px(context, 14f);
        dividerView.setLayoutParams(params);
        contentContainer.addView(dividerView);
    }

    private int[] getExpItems() {
        int[] exps;
        // Uses the same page rule as buildFlipClickUrl, e.g. four items with child 1 shown give
        // [2, 3], while three items with child 1 shown give [2].
        if (model.contentList.size() % 2 == 1 && flipper.getDisplayedChild() * 2 + 1 == model.contentList.size()) {
            exps = new int[1];
            exps[0] = flipper.getDisplayedChild() * 2;
        } else {
            exps = new int[2];
            exps[0] = flipper.getDisplayedChild() * 2;
            exps[1] = flipper.getDisplayedChild() * 2 + 1;
        }
        return exps;
    }


    /**
     * Runs before isFlipStyle is updated, so flipContainer is attached only when the previous
     * render was not flip style, which keeps it from being added twice.
     */
    private void getFlipNewsView() {
        ImageLoadUtils.loadImageWithSize(flipIcon, model.leftIcon, R.drawable.ic_place_holder,
                R.dimen.fh_news_flip_icon_w);
        if (!isFlipStyle) {
            // Clearing the container first also removes any rows and dividers left from list
            // style.
            contentContainer.removeAllViews();
            contentContainer.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 5f));
            contentContainer.addView(flipContainer);
        }
        // E.g. a refreshInterval of "4" gives 4000 ms; a result of 0 later falls back to 3000 ms.
        flipInterval = 1000 * ToolsUtils.parseIntSafely(model.refreshInterval, TAG);
        // With accessibility and touch exploration on, pages stay five times longer, e.g. 4000 ms
        // becomes 20000 ms, or 15000 ms when the interval is 0.
        if(updateAccessibilityState()){
            flipper.setFlipInterval(flipInterval == 0 ? 3000 * 5 : flipInterval * 5);
        }else{
            flipper.setFlipInterval(flipInterval == 0 ? 3000 : flipInterval);
        }
        // refreshFlip runs before the click listener is created, so the listener receives the
        // freshly built exposureParams for the visible page.
        refreshFlip();
        flipContainer.setOnClickListener(new NewsCardClickListener(this, flipContainer, SpmExpHelper.joinWithDot(model.spmId, model.d21014), exposureParams));
    }

    private void getListView() {
        // The list is rebuilt from scratch on each render, with 10dp top padding in place of the
        // flip style's bottom padding.
        contentContainer.removeAllViews();
        contentContainer.setPadding(0, DensityUtil.dip2px(getContext(), 10f), 0, 0);
        List newsContents = model.contentList;
        if (!ToolsUtils.isEmptyList(newsContents)) {
            for (int i = 0; i < newsContents.size(); i++) {
                final NewsCardModel.NewsContent newsInfo = (NewsCardModel.NewsContent) newsContents.get(i);
                LinearLayout contentLayout = (LinearLayout) inflate(context,
                        R.layout.fortune_home_view_news_content_list_item, null);
                AUImageView icon = (AUImageView) contentLayout.findViewById(R.id.fh_iv_news_content_list_icon);
                AUTextView category = (AUTextView) contentLayout
                        .findViewById(R.id.fh_iv_news_content_list_category);
                AUTextView title = (AUTextView) contentLayout.findViewById(R.id.fh_iv_news_content_list_title);
                AUTextView subTitle = (AUTextView) contentLayout
                        .findViewById(R.id.fh_iv_news_content_list_subtitle);
                ImageLoadUtils.loadImageWithOptions(icon, newsInfo.icon, R.drawable.ic_place_holder,
                        R.dimen.fh_news_list_icon_w, R.dimen.fh_news_list_icon_h, model.isGetImageWithSizeDisabled);
                // The category background is a theme colour with a resource fallback, used for
                // both fill and stroke and drawn with zero corner radius.
                int backgroundColor = ColorUtils.getThemeColorByKey(model.cardTypeId, "reason_fill", false ,getResources().getColor(R.color.fh_news_list_reason_background_color));
                GradientDrawable backgroundTwo = DrawableUtils.createRoundedDrawable(backgroundColor,
                        1, backgroundColor, 0, Color.TRANSPARENT);
                category.setBackground(backgroundTwo);
                category.setPadding(DensityUtil.dip2px(context, 2f), DensityUtil.dip2px(context, 0f),
                        DensityUtil.dip2px(context, 2f), DensityUtil.dip2px(context, 0f));
                bindContentText(newsInfo, category, title, subTitle);
                contentContainer.addView(contentLayout);
                // A divider follows every row except the last, so n rows get n - 1 dividers.
                if (i != newsContents.size() - 1) {
                    addDivider();
                }
                // Exposure and click are bound after the row is added, using the row's index as
                // its position.
                bindContentItem(i, newsInfo, contentLayout);
            }
        }
    }

    private void getTopicsView() {
        // Topics are rebuilt on each render; an empty or missing list hides the row with GONE.
        topicsContainer.removeAllViews();
        List topicsModel = model.topics;
        if (!ToolsUtils.isEmptyList(topicsModel)) {
            topicsContainer.setVisibility(VISIBLE);
            for (int i = 0; i < topicsModel.size(); i++) {
                final NewsCardModel.NewsTopic newTopicsModel = (NewsCardModel.NewsTopic) topicsModel.get(i);
                FrameLayout topicsLayout = (FrameLayout) inflate(context,
                        R.layout.fortune_home_view_news_topics_item, null);
                // Tiles are 100dp high and share the width equally through weight 1.
                int height = DensityUtil.dip2px(getContext(), 100f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, height, 1f);
                // The last-item check comes first, so a single topic, being both first and last,
                // gets last-item margins and then the shadow padding added below.
                if (i == topicsModel.size() - 1) {
                    layoutParams.leftMargin = DensityUtil.dip2px(context, 1f);
                    layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.fh_margin_shadow);
                } else if ( i == 0 ){
                    layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.fh_margin_shadow);
                    layoutParams.rightMargin = DensityUtil.dip2px(context, 1f);
                } else {
                    layoutParams.leftMargin = DensityUtil.dip2px(context, 1f);
                    layoutParams.rightMargin = DensityUtil.dip2px(context, 1f);
                }
                topicsLayout.setLayoutParams(layoutParams);
                AUImageView backgroundImg = (AUImageView) topicsLayout
                        .findViewById(R.id.fh_iv_news_topics_icon);
                LinearLayout topicsTitleLayout = (LinearLayout) topicsLayout
                        .findViewById(R.id.fh_ll_news_topics_title_container);
                AUTextView reason = (AUTextView) topicsLayout.findViewById(R.id.fh_tv_news_topics_icon);
                AUTextView title = (AUTextView) topicsLayout.findViewById(R.id.fh_tv_news_topics_title);
                final AUTextView subTitle = (AUTextView) topicsLayout.findViewById(R.id.fh_tv_news_topics_subtitle);
                bindTopicStyle(i, backgroundImg, reason, title, subTitle);
                // An empty title hides the title block with INVISIBLE, so the tile keeps its
                // layout space.
                if (!TextUtils.isEmpty(newTopicsModel.title)) {
                    title.setBoldText(newTopicsModel.title);
                    topicsTitleLayout.setVisibility(View.VISIBLE);
                } else {
                    topicsTitleLayout.setVisibility(View.INVISIBLE);
                }
                // The subtitle is set even when empty.
                subTitle.setBoldAutoSplitText(newTopicsModel.subTitle);
                bindTopicItem(i, newTopicsModel, topicsLayout);
                topicsContainer.addView(topicsLayout);
                if (topicsModel.size() == 1) {
                    topicsLayout.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.fh_margin_shadow), 0, DensityUtil.dip2px(context, 1f), 0);
                }
            }
            // A lone topic gets an empty spacer of equal weight beside it, so the tile takes half
            // the row instead of the full width.
            if (topicsModel.size() == 1) {
                View proxyPadding = new View(context);
                int height = DensityUtil.dip2px(getContext(), 100f);
                LinearLayout.LayoutParams layoutParamsProxy = new LinearLayout.LayoutParams(0, height, 1);
                proxyPadding.setLayoutParams(layoutParamsProxy);
                topicsContainer.addView(proxyPadding);
            }
        } else {
            topicsContainer.setVisibility(GONE);
        }

    }

    /**
     * The listener goes on the in-animation, so it receives each page change; pages under three
     * items have no animation and get no listener.
     */
    private void setAnimaExposure(final List newsContents) {
        // 单页时没有进入动画
        Animation inAnimation = flipper.getInAnimation();
        if (inAnimation != null) {
            inAnimation.setAnimationListener(new NewsAnimationListener(this, newsContents));
        }
    }

    /**
     * 渲染内容新闻部分，如果为空，则隐藏该部分
     */
    public void getContentView() {
        // An empty content list hides the whole content area, and isFlipStyle keeps its previous
        // value.
        if (ToolsUtils.isEmptyList(model.contentList)) {
            contentContainer.setVisibility(GONE);
        } else {
            contentContainer.setVisibility(VISIBLE);
            // Only the exact styleScence "style_a" selects flip style; any other value, including
            // null, selects the list.
            if (!TextUtils.isEmpty(model.styleScence) && "style_a".equals(model.styleScence)) {
                getFlipNewsView();
                // Set after getFlipNewsView so that the method still sees the previous style.
                isFlipStyle = true;
            } else {
                getListView();
                isFlipStyle = false;
            }
        }
    }

    /**
     * The space object id is ignored; this view is always returned.
     */
    public View getView(String spaceObjectId) {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new WidgetGroupCallBack instance receives this view when attached, and another clears
        // the listener on detach.
        new WidgetGroupCallBack().setListener(this);
	    LoggerUtils.logDebug(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
	    LoggerUtils.logDebug(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        new WidgetGroupCallBack().clearListener();
    }

    /**
     * Left empty; exposures go through the per-item exposure objects and reportExposure.
     */
    @Override
    public void onExposure(String spaceObjectId) {

    }

    @Override
    public void onPause() {
        // Stops both auto-flipping and any pending flipRunnable.
        stopFlip("onPause");
    }

    @Override
    public void onResume() {
        // Resumes through a delayed post of flipRunnable instead of calling startFlipping
        // directly.
        startFlip("onResume");
    }

    @Override
    public void onReturn() {
        startFlip("onReturn");
    }

    public void renderData(NewsCardModel cardModel) {
        model = cardModel;
        // A null model hides the whole card, because rootView is this view.
        if (model == null) {
            rootView.setVisibility(GONE);
        } else {
            rootView.setVisibility(VISIBLE);
            // The exposure group is bound before content and topics, which attach their exposures
            // to it.
            bindExposure(model.spmId);
            headerView.setData(model, model.d21017, false);
            getContentView();
            getTopicsView();
            divider.isHideDivider(model.isHideDivider);
        }

    }

    /**
     * Returns true only when accessibility and touch exploration are both enabled; any Throwable,
     * e.g. from a missing manager, is logged and gives false.
     */
    public boolean updateAccessibilityState(){
        try {
            boolean accessible = accessibilityManager.isEnabled();
            boolean touch = accessibilityManager.isTouchExplorationEnabled();
            return accessible && touch;
        } catch (Throwable t) {
            LoggerUtils.logErrorMessage("NewsCardView", "解读是否是盲人模式异常：" + t);
        }
        return false;

    }
}
