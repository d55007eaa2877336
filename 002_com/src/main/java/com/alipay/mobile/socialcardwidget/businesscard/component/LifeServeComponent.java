/*
 * Shows a service entry as a horizontal row: a square image, a title with an optional colored
 * label, and a subtitle line with a small logo, a subtitle and a trailing text; any tap routes to
 * the bound action. Child views are looked up in onFinishInflate once the XML is inflated.
 * onInflate sets the orientation, the click listener and the pixel sizes for images; onBindData
 * stores the card, data, layout data and image loader; and onRefreshView copies the data into the
 * views. The label's rounded background drawable is created once and kept for later refreshes.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.BaseLinearComponentView;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent.ImageDownloadProxy;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.LifeServeComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

public class LifeServeComponent extends BaseLinearComponentView implements OnClickListener {
    /**
     * Set by onBindData; onRefreshView does nothing while it is null.
     */
    private LifeServeComponentData lifeServeData;
    private ComponentLayoutData layoutData;
    private TextView titleView, labelView, subTitleView, subTitleTailView;
    private ImageView imageView;
    private ImageView subTitleLogoView;
    /**
     * Pixel sizes passed to the image loader, filled in onInflate from dimension resources; both
     * sides of each pair share one value, so both images are requested square.
     */
    private int imageHeight;
    private int imageWidth;
    private int subLogoWidth;
    private int subLogoHeight;
    /**
     * Created on the first refresh that has label text and reused after that; only its fill color
     * changes between refreshes.
     */
    private ShapeDrawable labelBackground;

    public LifeServeComponent(Context context) {
        this(context, null);
    }

    public LifeServeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindData(BaseCard cardData, ComponentData componentData, ComponentLayoutData componentLayoutData, ImageDownloadProxy mImageDownloadProxy) {
        mCardData = cardData;
        // Throws ClassCastException if the data is not LifeServeComponentData; the layout data is
        // kept as the base type since only its layout index is read.
        lifeServeData = (LifeServeComponentData) componentData;
        layoutData = componentLayoutData;;
        this.mImageDownloadProxy = mImageDownloadProxy;
    }

    @Override
    public void onClick(View v) {
        if (lifeServeData != null) {
            if(layoutData != null){
                // The position log under key 102 is skipped without layout data, yet the jump to
                // the action still runs.
                mCardData.putProcessedData(102, SocialLogUtil.getComponentSpmString(mCardData, layoutData.mLayoutIndex));
            }
            BaseCardRouter.jump(mCardData, lifeServeData.mAction);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.life_serve_component_image);
        labelView = (TextView) findViewById(R.id.life_serve_component_title_label);

        titleView = (TextView) findViewById(R.id.life_serve_component_title);

        subTitleLogoView = (ImageView) findViewById(R.id.life_serve_component_sub_title_logo);

        subTitleView = (TextView) findViewById(R.id.life_serve_component_sub_title);

        subTitleTailView = (TextView) findViewById(R.id.life_serve_component_sub_title_tail);
    }

    @Override
    public void onForceRefreshView() {

    }

    @Override
    public void onInflate(Context context) {
        setOrientation(HORIZONTAL);
        // The listener is set once for the whole row regardless of whether an action exists, so
        // onClick also runs for data with no action.
        setOnClickListener(this);

        // getDimensionPixelOffset converts the dimension to pixels and truncates to int.
        imageHeight = imageWidth = getResources().getDimensionPixelOffset(R.dimen.recommendation_img_width_default);
        subLogoHeight = subLogoWidth = getResources().getDimensionPixelOffset(R.dimen.component_life_serve_sub_logo_size);
    }

    @Override
    public void onRefreshView() {

    	if(lifeServeData != null){
    	    
            refreshTextView(titleView,lifeServeData.mTitle);
            refreshTextView(subTitleView,lifeServeData.mSubTitle);
            refreshTextView(subTitleTailView,lifeServeData.mThirdTitle);
            refreshTextView(titleView,lifeServeData.mTitle);
            
            if(TextUtils.isEmpty(lifeServeData.mImage)){
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                // With no image loader the view is still made visible but nothing is requested for
                // it.
                if(mImageDownloadProxy != null){
                    mImageDownloadProxy.loadComponentImage(imageView, imageWidth, imageHeight, lifeServeData.mImage);
                }
            }
            
            if(TextUtils.isEmpty(lifeServeData.mSubTitleLogo)){
                subTitleLogoView.setVisibility(View.GONE);
            } else {
                subTitleLogoView.setVisibility(View.VISIBLE);
                if(mImageDownloadProxy != null){
                    mImageDownloadProxy.loadComponentImage(subTitleLogoView, subLogoWidth, subLogoHeight, lifeServeData.mSubTitleLogo);
                }
            }
            
            if(TextUtils.isEmpty(lifeServeData.mLabelText)){
                labelView.setVisibility(View.GONE);
            } else {
                if(labelBackground == null){
                	int radius = 0;
                	labelBackground = new ShapeDrawable(new RoundRectShape(new float[] { radius, radius, radius, radius, radius, radius, radius, radius }, null, null));
                	labelBackground.getPaint().setStyle(Style.FILL);
                }
                // The label_bg_orange color resource is the fallback for the background color, and
                // white is the fallback for the label text color, both passed to parseColor.
                labelBackground.getPaint().setColor(
                        CommonUtil.parseColor(lifeServeData.mLabelColor, getResources().getColor(R.color.label_bg_orange)));
                
                labelView.setVisibility(View.VISIBLE);
                int defaultColor = Color.WHITE;
                labelView.setTextColor(CommonUtil.parseColor(lifeServeData.mLabelTextColor, defaultColor));
                labelView.setText(lifeServeData.mLabelText);
                labelView.setBackground(labelBackground);
            }
    	}
    }

}
