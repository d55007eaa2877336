/*
 * A relative-layout card component that shows a recommendation: a top line, a subtitle with an
 * optional logo, a third title and an image. Each of these is hidden when its text or URL is
 * empty. onInflate must run before onRefreshView, because refresh dereferences the views it finds
 * and the logo options read the sizes it loads. onBindData supplies the data, layout and image
 * proxy that refresh reads. A tap routes the card to the data's action, and the click listener is
 * set only while that action is non-empty.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions.Builder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.BaseRelativeComponentView;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent.ImageDownloadProxy;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.RecommendationComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.RecommendationLayoutData;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

/**
 * 推荐组件
 */
public class RecommendationComponent extends BaseRelativeComponentView implements OnClickListener {
    // 数据和布局
    private RecommendationComponentData data;
    private RecommendationLayoutData layoutData;

    public RecommendationComponent(Context context) {
        super(context);
    }

    public RecommendationComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // view
    public APTextView topContentView;
    public APTextView subTitleView;
    public APTextView thirdTitleView;
    public APImageView subTitleLogoView;
    public APImageView imageView;

    // 对应的图片宽高
    private int imageWidth;
    private int imageHeight;
    /**
     * Logo height and maximum width in pixels; they become the size given to the cached logo
     * display options.
     */
    private int subTitleLogoHeight;
    private int subTitleLogoMaxWidth;
    private DisplayImageOptions mSubTitleLogoOptions; // logo的options

    @Override
    public void onInflate(Context context) {
        // inflate布局
        inflate(context, R.layout.layout_recommendation_component, this);

        topContentView = (APTextView) findViewById(R.id.recommendation_top_content);
        subTitleView = (APTextView) findViewById(R.id.recommendation_sub_title);
        subTitleLogoView = (APImageView) findViewById(R.id.recommendation_sub_title_logo);
        thirdTitleView = (APTextView) findViewById(R.id.recommendation_third_title);
        imageView = (APImageView) findViewById(R.id.recommendation_image);
        // Target sizes for the main image come from dimension resources, truncated to whole pixels
        // by getDimensionPixelOffset.
        imageWidth = getResources().getDimensionPixelOffset(R.dimen.recommendation_img_width_default);
        imageHeight = getResources().getDimensionPixelOffset(R.dimen.recommendation_img_height_default);
        subTitleLogoHeight = getResources().getDimensionPixelOffset(R.dimen.recommendation_sub_title_logo_height);
        subTitleLogoMaxWidth = getResources().getDimensionPixelOffset(R.dimen.recommendation_sub_title_logo_max_width);
    }

    /**
     * Builds the logo options once and then reuses them. If this were called before onInflate, the
     * cached options would hold zero sizes, since both fields would still be 0. The default logo
     * drawable is shown while loading.
     */
    private DisplayImageOptions getSubTitleLogoOptions() {
        if (mSubTitleLogoOptions == null) {
            mSubTitleLogoOptions = new Builder().width(subTitleLogoMaxWidth).height(subTitleLogoHeight).setNullDefaultDrawable(false)
                    .showImageOnLoading(getResources().getDrawable(R.drawable.recommendation_subtitle_logo_default)).build();
        }
        return mSubTitleLogoOptions;
    }

    @Override
    public void onBindData(BaseCard cardData, ComponentData componentData, ComponentLayoutData layoutData, ImageDownloadProxy imageDownloadProxy) {
        mCardData = cardData;

        // Both casts fail with ClassCastException if another data or layout type is passed, while
        // null passes the cast and makes refresh skip that part.
        this.data = (RecommendationComponentData) componentData;
        this.layoutData = (RecommendationLayoutData) layoutData;
        this.mImageDownloadProxy = imageDownloadProxy;
    }

    @Override
    public void onRefreshView() {
        // With null data only the padding step runs, and the views keep whatever an earlier
        // refresh set.
        if (data != null) {
            // 设置顶部文本
            if (!TextUtils.isEmpty(data.mRecommendationTopContent)) {
                topContentView.setVisibility(View.VISIBLE);
                topContentView.setText(data.mRecommendationTopContent);
            } else {
                topContentView.setVisibility(View.GONE);
            }
            //设置第一行标题文本
            if (!TextUtils.isEmpty(data.mRecommendationSubTitleText)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(data.mRecommendationSubTitleText);
            } else {
                subTitleView.setVisibility(View.GONE);
            }

            //设置第二行标题文本
            if (!TextUtils.isEmpty(data.mRecommendationThirdTitleText)) {
                // Top content padding depends on whether a third title exists: with it, 2dp top
                // and 3dp bottom; without it, 1.3dp and 2dp, each converted to pixels by dip2px.
                topContentView.setPadding(0, CommonUtil.dip2px(mContext, 2.0f), 0, CommonUtil.dip2px(mContext, 3.0f));
                thirdTitleView.setVisibility(View.VISIBLE);
                thirdTitleView.setText(data.mRecommendationThirdTitleText);
            } else {
                topContentView.setPadding(0, CommonUtil.dip2px(mContext, 1.3f), 0, CommonUtil.dip2px(mContext, 2.0f));
                thirdTitleView.setVisibility(View.GONE);
            }

            //设置第三行标题logo
            if (!TextUtils.isEmpty(data.mRecommendationSubTitleLogo)) {
                subTitleLogoView.setVisibility(View.VISIBLE);
                // With no proxy the logo view is still made visible but nothing is loaded into it.
                if (mImageDownloadProxy != null) {
                    mImageDownloadProxy.loadComponentImage(subTitleLogoView, getSubTitleLogoOptions(), data.mRecommendationSubTitleLogo);
                }
            } else {
                subTitleLogoView.setVisibility(View.GONE);
            }
            // 设置图片
            if (!TextUtils.isEmpty(data.mRecommendationImgUrl)) {
                imageView.setVisibility(View.VISIBLE);
                if (mImageDownloadProxy != null) {
                    // The image is requested at the fixed default size read in onInflate, not at
                    // the view's measured size.
                    mImageDownloadProxy.loadComponentImage(imageView, imageWidth, imageHeight, data.mRecommendationImgUrl);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
            // 设置Click，如果有Action才可以点击
            if (!TextUtils.isEmpty(data.mRecommendationAction)) {
                // Clearing the listener when the action is empty removes one registered by an
                // earlier refresh, so the view stops reacting to taps.
                setOnClickListener(this);
            } else {
                setOnClickListener(null);
            }
        }

        // 需要设置子卡片相对父卡片的padding;
        if (layoutData != null) {
            // Only left and right padding come from layout data; top and bottom are set to zero on
            // every refresh.
            setPadding(layoutData.mWholePaddingLeftByPx, 0, layoutData.mWholePaddingRightByPx, 0);
        }
    }

    /**
     * A forced refresh changes nothing here; only onRefreshView updates the views.
     */
    @Override
    public void onForceRefreshView() {
        // Do Nothing Now
    }

    @Override
    public void onClick(View v) {
        // Without bound data a tap does nothing.
        if (data != null) {
            // When layout data is present, the spm string is stored under key 102 before the jump,
            // so it is on the card when routing happens.
            if (layoutData != null) {
                mCardData.putProcessedData(102, SocialLogUtil.getComponentSpmString(mCardData, layoutData.mLayoutIndex));
            }
            // Routing uses the card set in onBindData and the same action string whose presence
            // enabled the listener.
            BaseCardRouter.jump(mCardData, data.mRecommendationAction);
        }
    }

}
