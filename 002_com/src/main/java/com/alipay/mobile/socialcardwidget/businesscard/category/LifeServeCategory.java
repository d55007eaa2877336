/*
 * Shows a bill card of a notice bar and two bill rows inflated from one XML layout, and serves as
 * their image loader. inflateLayout looks up the three components by id and creates one data
 * object for each. bindData overwrites those data objects from the template body, gives each
 * component its layout index and binds it. refreshView then refreshes all three; the data objects
 * are made once and reused on every bind.
 */
package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent;
import com.alipay.mobile.socialcardwidget.base.model.component.data.LifeServeComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.NoticeBarComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.component.LifeServeComponent;
import com.alipay.mobile.socialcardwidget.businesscard.component.NoticeBarComponent;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONObject;

/**
 * 生活缴费卡片。
 */
public class LifeServeCategory extends BaseCardView implements IBaseComponent.ImageDownloadProxy {

    /**
     * 用户提醒的组件
     */
    private NoticeBarComponent noticeBar;

    /**
     * 上半部分账单的组件
     */
    private LifeServeComponent upComponent;

    /**
     * 下半部分账单的组件
     */
    private LifeServeComponent downComponent;

    /**
     * 提醒的数据模型
     */
    private NoticeBarComponentData noticeBarData;

    /**
     * 上半部分账单数据模型
     */
    private LifeServeComponentData upComponentData;

    /**
     * 下半部分账单数据模型
     */
    private LifeServeComponentData downComponentData;

    /**
     * key为 imageView的hashcode, value为 当前imageView关联的url
     */
    private final SparseArray<String> imageUrlCache = new SparseArray<String>();

    public LifeServeCategory(Context context){
        // Delegates with null attributes, so both constructors share one setup path.
        this(context, null);
    }

    public LifeServeCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isImageChanged(int hashCode, String url){
        // Counts as changed on the first request for a view, on a different url, or when
        // hasFailImg reports the url; the url is cached before the result is returned.
        String cacheUrl = imageUrlCache.get(hashCode, null);
        imageUrlCache.put(hashCode, url);
        boolean urlChanged = !TextUtils.equals(cacheUrl, url);
        return urlChanged || hasFailImg(url);
    }

    @Override
    protected void bindData(BaseCard card, BaseMenuRouter router, CardDataChangedListener cardDataChangedListener, RelationProcessor relationProcessor) {
        JSONObject rl = card.getTemplateDataJsonObj();
        JSONObject body = null;
        if(rl != null){
            body = rl.optJSONObject("body");
        }
        // Missing template JSON or body leaves all three components showing their previous data,
        // since the shared data objects are not touched.
        if (body == null) return;
        // notice bar data
        noticeBarData.mPrefix = body.optString("noticePrefix");
        // The data objects are reused between binds, so each field is overwritten, with optString
        // turning an absent key into an empty string.
        noticeBarData.mSuffix = body.optString("noticeSuffix");
        noticeBarData.mAction = body.optString("noticeAction");

        // up side bill data
        upComponentData.mImage = body.optString("upsideLogo");
        // Up-row fields come from keys with the upside prefix; the label text color is not read
        // from JSON but set to a fixed value below.
        upComponentData.mLabelColor = body.optString("upsideMarkColor");
        upComponentData.mLabelText = body.optString("upsideMarkText");
        upComponentData.mTitle = body.optString("upsideTitle");
        upComponentData.mSubTitleLogo = body.optString("upsideSmallLogo");
        upComponentData.mSubTitle = body.optString("upsideSubTitle");
        upComponentData.mThirdTitle = body.optString("upsideThirdTitle");
        upComponentData.mAction = body.optString("upsideAction");
        // 上方标签文字颜色默认为蓝色
        upComponentData.mLabelTextColor = "#1E83E8";

        // down side bill data
        downComponentData.mImage = body.optString("downsideLogo");
        // Down-row fields mirror the up row with the downside prefix, again with a fixed label
        // text color.
        downComponentData.mLabelColor = body.optString("downsideMarkColor");
        downComponentData.mLabelText = body.optString("downsideMarkText");
        downComponentData.mTitle = body.optString("downsideTitle");
        downComponentData.mSubTitleLogo = body.optString("downsideSmallLogo");
        downComponentData.mSubTitle = body.optString("downsideSubTitle");
        downComponentData.mThirdTitle = body.optString("downsideThirdTitle");
        downComponentData.mAction = body.optString("downsideAction");
        // 下方标签文字颜色默认为红色
        downComponentData.mLabelTextColor = "#E8541E";

        ComponentLayoutData noticeLayoutData = new ComponentLayoutData();
        // Fresh layout objects are created each bind; the up row gets index 2, the down row 3 and
        // the notice bar 4, although the notice bar is bound first.
        noticeLayoutData.mLayoutIndex = 4;
        ComponentLayoutData upLayoutData = new ComponentLayoutData();
        upLayoutData.mLayoutIndex = 2;
        ComponentLayoutData downLayoutData = new ComponentLayoutData();
        downLayoutData.mLayoutIndex = 3;

        // Each component receives this view as its image loader, so its image requests pass
        // through loadComponentImage and the shared url cache.
        noticeBar.onBindData(card, noticeBarData, noticeLayoutData, this);
        upComponent.onBindData(card, upComponentData, upLayoutData, this);
        downComponent.onBindData(card, downComponentData, downLayoutData, this);
    }

    @Override
    protected void inflateLayout(Context context) {
        // The XML layout is inflated into this view before the lookups, so findViewById can find
        // the three components by id.
        inflate(context, R.layout.layout_life_serve, this);

        int leftPadding = getResources().getDimensionPixelOffset(R.dimen.card_padding_small);
        int sizePadding = getResources().getDimensionPixelOffset(R.dimen.category_shadow_left_right_size);
        // Same padding rule as the other cards: small card padding minus shadow size, never below
        // 0, with the shadow bottom padding underneath.
        int paddingHorizontal = leftPadding-sizePadding;
        int paddingVertical = getResources().getDimensionPixelOffset(R.dimen.category_shadow_bottom_padding);
        if (paddingHorizontal < 0) {
            paddingHorizontal = 0;
        }
        this.setPadding(paddingHorizontal,0, paddingHorizontal,paddingVertical);
        noticeBar = (NoticeBarComponent) findViewById(R.id.notice_bar_component);
        upComponent = (LifeServeComponent) findViewById(R.id.life_serve_component_up);
        downComponent = (LifeServeComponent) findViewById(R.id.life_serve_component_down);
        // Data objects are created only here and bindData writes into them, so inflation must come
        // before any bind.
        noticeBarData = new NoticeBarComponentData();
        upComponentData = new LifeServeComponentData();
        downComponentData = new LifeServeComponentData();
    }

    @Override
    public void loadComponentImage(ImageView view, int w, int h, String url) {
        if (view == null) {
            return;
        }

        // Only null is rejected; an empty url still goes through the cache check and to loadImage.
        if (url == null) {
            return;
        }

        if (!isImageChanged(view.hashCode(), url)) {
            return;
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder().width(w).height(h)
                .showImageOnLoading(mDefaultLoadDrawable).build();
        loadImage(url, view, options, mImgCallback, "AlipayHome");

    }

    @Override
    public void loadComponentImage(ImageView view, DisplayImageOptions options, String url) {
        if (view == null) {
            return;
        }

        if (options == null) {
            return;
        }

        if (url == null) {
            return;
        }

        // The cache is updated only once view, options and url are all non-null.
        if (!isImageChanged(view.hashCode(), url)) {
            return;
        }

        loadImage(url, view, options, mImgCallback, "AlipayHome");
    }

    @Override
    protected void refreshView() {
        // All three components refresh on every call; none are ever hidden.
        noticeBar.onRefreshView();

        upComponent.onRefreshView();

        downComponent.onRefreshView();
    }
}
