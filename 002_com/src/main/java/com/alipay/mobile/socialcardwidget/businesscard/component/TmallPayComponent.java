/*
 * A linear card component showing a top image, a main title and a subtitle. It hides itself
 * entirely when there is no data, or when title, subtitle, image URL and action are all empty.
 * onInflate finds the views and sizes, onBindData stores the card, data, layout and image proxy,
 * and onRefreshView applies them. A tap routes the card to the action. TmallPayComponent2 reuses
 * the protected fields and the binding, refresh and click logic, overriding only onInflate.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.BaseLinearComponentView;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent.ImageDownloadProxy;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.TmallPayComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

public class TmallPayComponent extends BaseLinearComponentView implements OnClickListener {

    // 数据
    protected TmallPayComponentData data;
    protected ComponentLayoutData layoutData;
    protected BaseCard cardData;

    public TmallPayComponent(Context context) {
        super(context);
    }

    public TmallPayComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // view
    protected APImageView topImageView;
    protected APTextView mainTitleView;
    protected APTextView subTitleView;
    // image size
    protected int imageWidth;
    protected int imageHeight;

    @Override
    public void onInflate(Context context) {
        // Padding comes from the shadow dimensions, with left and right sharing one value, and it
        // is paired with the shadow background drawable.
        setPadding(getResources().getDimensionPixelOffset(R.dimen.category_shadow_left_right_size), getResources().getDimensionPixelOffset(R.dimen.category_shadow_top_size), getResources().getDimensionPixelOffset(R.dimen.category_shadow_left_right_size), getResources().getDimensionPixelOffset(R.dimen.category_shadow_bottom_size));
        setBackgroundResource(R.drawable.shadow_bg);
        // inflate布局
        inflate(context, R.layout.tmall_pay_component, this);

        topImageView = (APImageView) findViewById(R.id.top_img);
        mainTitleView = (APTextView) findViewById(R.id.main_title);
        subTitleView = (APTextView) findViewById(R.id.sub_title);

        // The image is square: both sides take the recommendation default width.
        imageWidth = imageHeight = getResources().getDimensionPixelOffset(R.dimen.recommendation_img_width_default);
    }

    @Override
    public void onBindData(BaseCard cardData, ComponentData componentData, ComponentLayoutData layoutData, ImageDownloadProxy imageDownloadProxy) {
        this.cardData = cardData;
        // A non-TmallPayComponentData argument fails this cast; null passes and makes refresh hide
        // the component.
        this.data = (TmallPayComponentData) componentData;
        this.layoutData = layoutData;
        this.mImageDownloadProxy = imageDownloadProxy;
    }

    @Override
    public void onRefreshView() {
        // One non-empty field is enough to show the component; for example, an action alone leaves
        // it visible with empty titles, an invisible image and a click listener.
        if (data != null && (!TextUtils.isEmpty(data.mTitle) || !TextUtils.isEmpty(data.mSubTitle) || !TextUtils.isEmpty(data.mImageUrl) || !TextUtils.isEmpty(data.mAction))) {
            setVisibility(View.VISIBLE);
            // Both titles go through the base class's rich text helper rather than a plain
            // setText.
            refreshRichTextView(mainTitleView, data.mTitle);
            refreshRichTextView(subTitleView, data.mSubTitle);
            if (TextUtils.isEmpty(data.mImageUrl)) {
                // INVISIBLE rather than GONE keeps the image's space in the layout when there is
                // no URL.
                topImageView.setVisibility(View.INVISIBLE);
            } else {
                topImageView.setVisibility(View.VISIBLE);
                if (mImageDownloadProxy != null) {
                    mImageDownloadProxy.loadComponentImage(topImageView, imageWidth, imageHeight, data.mImageUrl);
                }
            }
            // 设置Click，如果有Action才可以点击
            if (!TextUtils.isEmpty(data.mAction)) {
                // The listener is cleared when the action is empty, so a tap cannot route with an
                // empty action.
                setOnClickListener(this);
            } else {
                setOnClickListener(null);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onForceRefreshView() {
        // Do Nothing Now
    }

    @Override
    public void onClick(View v) {
        if (data != null) {
            if (layoutData != null) {
                // Stores the spm string under key 102 before routing, only when layout data is
                // present.
                cardData.putProcessedData(102, SocialLogUtil.getComponentSpmString(cardData, layoutData.mLayoutIndex));
            }
            BaseCardRouter.jump(cardData, data.mAction);
        }
    }

}
