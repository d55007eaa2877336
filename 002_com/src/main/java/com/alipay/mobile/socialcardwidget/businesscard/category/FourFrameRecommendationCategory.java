/*
 * Renders a recommendation card as a grid of up to four RecommendationComponent children inside
 * one CategoryPairLayout, and acts as their image loader. inflateLayout builds the container, two
 * children and four reusable data and layout-data objects. bindData chooses four or two slots by
 * templateId and copies fields from the template JSON body into the data objects. It then hides
 * surplus children and binds each visible child with its data and layout data. Children are only
 * ever added, never removed, so visibleCount, not the list size, decides what is shown and what
 * refreshView and forceRefreshView touch.
 */
package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.category.CategoryPairLayout;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.RecommendationComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.RecommendationLayoutData;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.component.RecommendationComponent;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 四宫格（或两格）推荐卡片。
 */
public class FourFrameRecommendationCategory extends BaseCardView implements IBaseComponent.ImageDownloadProxy {

    /**
     * 实际显示的子组件的个数
     */
    private int visibleCount = 4;

    /**
     * 推荐分类都是N宫格的布局，我们以CategoryPairLayout为最终分类的容器
     */
    private CategoryPairLayout pairLayout;

    /**
     * 推荐的子组件。
     */
    private List components;

    /**
     * 推荐的数据模型
     */
    private List componentDataList;

    /**
     * 推荐的布局数据模型
     */
    private List layoutDataList;

    /**
     * 当前卡片所使用的模板id，不同的模板id数据也不一致
     */
    private String templateId;

    /**
     * 当前卡片是否有头部，如果有头部需要按照不同设计去布局
     */
    private boolean hasHeader;

    /**
     * 当前卡片是否有尾部，如果有尾部需要按照不同设计去布局
     */
    private boolean hasFooter;

    /**
     * 存放<imageViewHashCode, 图片url>
     */
    private final SparseArray<String> imageUrlCache = new SparseArray<String>();

    public FourFrameRecommendationCategory(Context context) {
        super(context);
    }

    /**
     * 初始化布局数据
     */
    private void initLayoutDataList() {
        // Four layout-data objects are created once and reused on every bind; bindData only
        // overwrites their padding and layout index, so the list stays at four entries even for
        // two-slot templates.
        layoutDataList = new ArrayList();
        RecommendationLayoutData layoutData = null;
        for (int i = 0; i < 4; i++) {
            layoutData = new RecommendationLayoutData();
            layoutDataList.add(layoutData);
        }
    }

    /**
     * 确保获得大于预期数量的组件，增补<br/>
     * 如果期待的数量超过4个，进行裁剪<br/>
     * @param context {@link Context}
     * @param expectCount 期待的数量
     */
    private void ensureComponents(Context context, int expectCount) {

        // 最终子组件的数量
        int finalCount = 0;

        // 父布局中可以容纳的子组件数量具体是多少
        this.visibleCount = expectCount > 4 ?
                4 : expectCount;

        // 最终子组件的数量
        finalCount = Math.min(expectCount, 4);

        // 如果组件列表是空的，就直接new就好了以及返回
        if (components == null) {
            // First call: the list is created and filled to the full target, e.g. the target of 2
            // from inflateLayout adds two children. pairLayout must already exist, because
            // addComponent attaches each child to it.
            components = new ArrayList();
            addComponent(context, finalCount);
            return;
        }

        // 当前组件的数量
        int currentCount = components.size();

        // 不需要增补，返回即可
        if (finalCount <= currentCount) {
            // The list never shrinks: with four children and a two-slot template nothing is added
            // here, and bindData later hides the extra two through visibleCount.
            return;
        }

        // Only the shortfall is created, e.g. two existing children and a target of four adds two
        // more.
        int size = finalCount - currentCount;
        addComponent(context, size);
    }

    /**
     * 添加指定的数量的Component，并add到pairLayout上
     * @param context
     * @param count
     */
    private void addComponent(Context context, int count) {

        RecommendationComponent component = null;

        // 当前缓存的组件数量不够，直接new
        for (int i = 0; i < count; i++) {
            // Each child goes into the components list and into pairLayout in the same order, so
            // list index i matches the i-th child view.
            component = new RecommendationComponent(context);

            // 添加到组件集合中
            components.add(component);

            // 添加到父布局中
            pairLayout.addView(component);
        }
    }

    /**
     * 填充推荐组件的数据
     * @param recommendationTopContent 推荐的topContetn
     * @param recommendationSubTitleText 副标题
     * @param recommendationThirdTitleText 副标题-第三行的标题文字
     * @param recommendationSubTitleLogo 副标题-logo
     * @param recommendationImgUrl 推荐图片的url
     * @param recommendationAction scheme
     * @param index
     */
    private void fillComponentData(
            String recommendationTopContent,
            String recommendationSubTitleText,
            String recommendationThirdTitleText,
            String recommendationSubTitleLogo,
            String recommendationImgUrl,
            String recommendationAction,
            int index) {

        // 非法索引的赋值直接放弃
        if (isValidIndex(index, componentDataList)) {
            // Data objects are reused between binds, so every field is assigned on each call.
            // Fields a template does not use are set to an empty string rather than left over from
            // a previous card: third-line text is kept only for presetNo6 and presetNo2.
            RecommendationComponentData recommendationComponentData = (RecommendationComponentData) componentDataList.get(index);

            // 标题
            recommendationComponentData.mRecommendationTopContent = recommendationTopContent;

            // 副标题-前缀文本
            recommendationComponentData.mRecommendationSubTitleText = recommendationSubTitleText;

            // 副标题-第三行的标题文字
            if (TextUtils.equals(templateId, "presetNo6")
                    || TextUtils.equals(templateId, "presetNo2")) {
                recommendationComponentData.mRecommendationThirdTitleText = recommendationThirdTitleText;
            } else {
                recommendationComponentData.mRecommendationThirdTitleText = "";
            }

            // 副标题-Logo
            if (TextUtils.equals(templateId, "presetNo2")) {
                // The sub-title logo is kept only for presetNo2; presetNo6 callers pass an empty
                // string anyway.
                recommendationComponentData.mRecommendationSubTitleLogo = recommendationSubTitleLogo;
            } else {
                recommendationComponentData.mRecommendationSubTitleLogo = "";
            }

            // 图片url
            recommendationComponentData.mRecommendationImgUrl = recommendationImgUrl;

            // 跳转地址
            recommendationComponentData.mRecommendationAction = recommendationAction;
        }
    }

    /**
     * 图片是否有变化，无变化就不需要去请求网络
     * @param imageViewHashCode 图片控件的hashcode值
     * @param imageUrl 图片地址
     * @return
     */
    private boolean isImageChanged(int imageViewHashCode, String imageUrl) {
        // Returns true on the first request for a view (cached value null), on a different url, or
        // when hasFailImg reports the url; e.g. the same view asked twice for the same good url
        // loads only the first time.
        String cacheUrl = imageUrlCache.get(imageViewHashCode, null);
        // The new url is stored before the result is computed from the old one, so the cache holds
        // the last url requested for that view whatever the load outcome.
        imageUrlCache.put(imageViewHashCode, imageUrl);
        return !TextUtils.equals(cacheUrl, imageUrl) || hasFailImg(imageUrl);
    }

    private static boolean isValidIndex(int index, List list) {
        // Lets callers read the components list, which may hold only two children, with indices up
        // to 3 without going out of range.
        return index >= 0 && index < list.size();
    }

    @Override
    protected void bindData(BaseCard card, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor relationProcessor) {

        // 卡片的模板id，用来区分填充数据的方式
        templateId = card.templateId;

        // 获得模板json
        JSONObject rl = card.getTemplateDataJsonObj();
        // Returns before touching any child, so they keep the previous card's content, although
        // templateId has already been replaced.
        if (rl == null) {
            return;
        }

        // 是否有头部
        hasHeader = rl.has("header");

        // 是否有尾部
        hasFooter = rl.has("footerArea");

        // 获得body
        JSONObject body = rl.optJSONObject("body");
        if (body == null) {
            // A missing body becomes an empty object, so optString yields empty strings and the
            // slots are still cleared and rebound.
            body = new JSONObject();
        }

        // 通过模板id区分填充数据
        if (TextUtils.equals(templateId, "presetNo1")
                || TextUtils.equals(templateId, "presetNo2")
                || TextUtils.equals(templateId, "presetNo3")) {

            // Four-slot templates: ensureComponents grows the children to four and sets
            // visibleCount to 4 before the fills; slots 0 to 3 read keys suffixed 1 to 4.
            ensureComponents(mContext, 4);

            fillComponentData(
                    body.optString("title1"),
                    body.optString("subTitle1"),
                    body.optString("thirdTitle1"),
                    body.optString("subTitleLogo1"),
                    body.optString("bannerImg1"),
                    body.optString("action1"),
                    0);

            fillComponentData(
                    body.optString("title2"),
                    body.optString("subTitle2"),
                    body.optString("thirdTitle2"),
                    body.optString("subTitleLogo2"),
                    body.optString("bannerImg2"),
                    body.optString("action2"),
                    1);

            fillComponentData(
                    body.optString("title3"),
                    body.optString("subTitle3"),
                    body.optString("thirdTitle3"),
                    body.optString("subTitleLogo3"),
                    body.optString("bannerImg3"),
                    body.optString("action3"),
                    2);

            fillComponentData(
                    body.optString("title4"),
                    body.optString("subTitle4"),
                    body.optString("thirdTitle4"),
                    body.optString("subTitleLogo4"),
                    body.optString("bannerImg4"),
                    body.optString("action4"),
                    3);
        } else if (TextUtils.equals(templateId, "presetNo6")) {

            // Two-slot template: visibleCount becomes 2 and the left and right keys fill slots 0
            // and 1. An empty logo is passed because fillComponentData would discard it for this
            // template.
            ensureComponents(mContext, 2);

            fillComponentData(
                    body.optString("leftTitle"),
                    body.optString("leftSubTitle"),
                    body.optString("leftThirdTitle"),
                    "",
                    body.optString("leftImg"),
                    body.optString("leftAction"),
                    0);

            fillComponentData(
                    body.optString("rightTitle"),
                    body.optString("rightSubTitle"),
                    body.optString("rightThirdTitle"),
                    "",
                    body.optString("rightImg"),
                    body.optString("rightAction"),
                    1);
        }

        // 可见组件的数量存入卡片数据模型
        card.putProcessedData(103, visibleCount);

        // A template matched by neither branch leaves visibleCount from the previous call (2 right
        // after inflateLayout) and the data objects unchanged. Children at index visibleCount and
        // above are set to GONE, e.g. after a presetNo1 card the list holds four children and a
        // following presetNo6 card hides indices 2 and 3.
        RecommendationComponent component = null;
        // 设置组件的visibility
        for (int index = 0; index < 4; index++) {

            // The list may hold only two children, so indices 2 and 3 are skipped rather than
            // read.
            if (!isValidIndex(index, components)) {
                continue;
            }

            component = (RecommendationComponent) components.get(index);
            if (index < visibleCount) {
                component.setVisibility(View.VISIBLE);
            } else {
                component.setVisibility(View.GONE);
            }
        }

        RecommendationLayoutData layoutData = null;
        // RecommendationLayoutData(pixel) mWholePaddingLeftByPx
        for (int index = 0; index < visibleCount; index++) {
            if (!isValidIndex(index, layoutDataList)) {
                continue;
            }

            // Padding comes from the same dimension resources for every slot; only mLayoutIndex
            // differs. That index is 1-based and moves one further when a header exists, e.g. slot
            // 0 gets 2 with a header and 1 without.
            layoutData = (RecommendationLayoutData) layoutDataList.get(index);
            layoutData.mWholePaddingLeftByPx = getResources().
                    getDimensionPixelOffset(R.dimen.recommendation_padding_left);

            // RecommendationLayoutData(pixel) mWholePaddingTopByPx
            layoutData.mWholePaddingTopByPx = getResources().
                    getDimensionPixelOffset(R.dimen.recommendation_padding_top);

            // RecommendationLayoutData(pixel) mWholePaddingRightByPx
            layoutData.mWholePaddingRightByPx = getResources().
                    getDimensionPixelOffset(R.dimen.recommendation_padding_right);

            // RecommendationLayoutData(pixel) mWholePaddingBottomByPx
            layoutData.mWholePaddingBottomByPx = getResources().
                    getDimensionPixelOffset(R.dimen.recommendation_padding_bottom);

            // 有头部时布局索引后移一位
            layoutData.mLayoutIndex = hasHeader ? index + 2 : index + 1;
        }

        // 绑定子组件的数据，组件、数据和布局数据的索引都需合法
        for (int index = 0; index < visibleCount; index++) {
            // Binding runs after visibility, padding and layout index are set, so each child
            // receives fully prepared layout data; each list is checked on its own.
            if (!isValidIndex(index, components)) {
                continue;
            }

            if (!isValidIndex(index, componentDataList)) {
                continue;
            }

            if (!isValidIndex(index, layoutDataList)) {
                continue;
            }

            component = (RecommendationComponent) components.get(index);
            // Passes mCardData, the base-class card field, rather than the card argument, with
            // this view as the image loader.
            component.onBindData(
                    mCardData,
                    (ComponentData) componentDataList.get(index),
                    (ComponentLayoutData) layoutDataList.get(index),
                    this);
        }
    }

    @Override
    protected void forceRefreshView() {

        RecommendationComponent component = null;

        // Only visible slots are refreshed; hidden children keep their old content until a later
        // bind shows them again.
        for (int index = 0; index < visibleCount; index++) {
            if (!isValidIndex(index, components)) {
                continue;
            }

            component = (RecommendationComponent) components.get(index);
            component.onForceRefreshView();
        }
    }

    @Override
    protected void inflateLayout(Context context) {

        // 创建布局
        pairLayout = new CategoryPairLayout(context);

        // 分隔线颜色
        pairLayout.setFrameColor(getResources().getColor(R.color.category_divider_color));

        // 预先创建两个子组件
        ensureComponents(context, 2);

        // The container is attached after its first two children are created; that
        // ensureComponents call also sets visibleCount to 2.
        this.addView(pairLayout);

        // 四个推荐的数据模型
        componentDataList = new ArrayList();

        // Four data objects exist whatever the template, so fillComponentData can write any slot 0
        // to 3; bindData reuses them rather than replacing them.
        for (int index = 0; index < 4; index++) {
            componentDataList.add(new RecommendationComponentData());
        }

        // 初始化布局数据
        initLayoutDataList();
    }

    @Override
    public void loadComponentImage(ImageView view, int w, int h, String url) {
        // Only null is rejected; an empty url still reaches the cache check and loadImage.
        if (view == null) {
            return;
        }

        if (url == null) {
            return;
        }

        if (!isImageChanged(view.hashCode(), url)) {
            return;
        }

        // Options are built per request from the requested size and the base class's loading
        // placeholder.
        DisplayImageOptions options = new DisplayImageOptions.Builder().width(w).height(h)
                .showImageOnLoading(mDefaultLoadDrawable).build();
        loadImage(url, view, options, mImgCallback, "AlipayHome");
    }

    @Override
    public void loadComponentImage(ImageView view, DisplayImageOptions options, String url) {
        if (view == null) {
            return;
        }

        // This overload uses the caller's options and ignores the request when they are null
        // instead of building defaults.
        if (options == null) {
            return;
        }

        if (url == null) {
            return;
        }

        if (!isImageChanged(view.hashCode(), url)) {
            return;
        }

        loadImage(url, view, options, mImgCallback, "AlipayHome");
    }

    @Override
    protected void refreshView() {

        Resources resources = getResources();

        // 分隔线的宽度，高度
        int frameWidth = resources.getDimensionPixelSize(R.dimen.four_frame_category_divider);
        // The divider width also serves as the top padding under a header and the bottom padding
        // above a footer, e.g. a header-only card gets padding (0, frameWidth, 0, 0).
        pairLayout.setDividerWidth(frameWidth);

        // pairLayout的上下间距
        int top = 0;

        if (hasHeader) {
            top = frameWidth;
        }

        int bottom = 0;
        if (hasFooter) {
            bottom = frameWidth;
        }

        pairLayout.setPadding(0, top, 0, bottom);

        RecommendationComponent component = null;

        // Children refresh after the container padding is set, and only up to visibleCount.
        for (int index = 0; index < visibleCount; index++) {
            if (!isValidIndex(index, components)) {
                continue;
            }

            component = (RecommendationComponent) components.get(index);
            component.onRefreshView();
        }
    }
}
