/*
 * Renders a marketing card block of up to three text rows over a background that is either a
 * downloaded image or a solid color, and opens the bound action on tap. The host calls onInflate
 * once to build the view tree, then onBindData to hand over the card, the component data, its
 * layout data and the image loader, then onRefreshView to push that state into the views.
 * onRefreshView relies on the views found by onInflate and on the fields stored by onBindData.
 * onClick reads the same stored fields to log and route.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.BaseRelativeComponentView;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent.ImageDownloadProxy;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.EconomicsComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.EconomicsLayoutData;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

/**
 * ${营销金融}Component Visual
 */
public class EconomicsComponent extends BaseRelativeComponentView implements OnClickListener{

    APImageView backgroundImage;//整体背景Background
    private APTextView topContentView;//上区域文案TextView
    private APTextView middleContentView;//中区域文案TextView
    private APTextView hiddenMiddleContentView;//(隐藏/显示)中区域文案TextView
    private APTextView bottomContentView;//下区域文案TextView
    /**
     * Null until onBindData runs; while it is null, onRefreshView skips every content step and
     * only the padding may change.
     */
    EconomicsComponentData economicsData;
    private EconomicsLayoutData economicsLayoutData;

    public EconomicsComponent(Context context) {
        super(context);
    }

    /**
     * onBindData
     * @see com.alipay.mobile.socialcardwidget.base.component.IBaseComponent#onBindData(BaseCard, ComponentData, ComponentLayoutData, ImageDownloadProxy)
     */
    @Override
    public void onBindData(BaseCard cardData, ComponentData componentData, ComponentLayoutData componentLayoutData, ImageDownloadProxy mImageDownloadProxy) {
        // The casts throw ClassCastException if the host passes data or layout of another subtype;
        // only references are kept, so the next onRefreshView reads whatever these objects hold at
        // that time.
        mCardData = cardData;
        economicsData = (EconomicsComponentData) componentData;
        economicsLayoutData = (EconomicsLayoutData) componentLayoutData;
        this.mImageDownloadProxy = mImageDownloadProxy;
    }

    /**
     * @see com.alipay.mobile.socialcardwidget.base.component.IBaseComponent#onForceRefreshView()
     */
    @Override
    public void onForceRefreshView() {

    }

    /**
     * onInflate 加载布局文件
     * @see com.alipay.mobile.socialcardwidget.base.component.IBaseComponent#onInflate(android.content.Context)
     */
    @Override
    public void onInflate(Context context) {
        // Inflates with this view as parent, so the layout's children become children of the
        // component and the lookups below resolve against it.
        inflate(context, R.layout.layout_economics_component, this);
        topContentView = (APTextView)findViewById(R.id.economics_top_content);
        middleContentView = (APTextView)findViewById(R.id.economics_middle_content);
        bottomContentView = (APTextView)findViewById(R.id.economics_bottom_content);
        backgroundImage = (APImageView)findViewById(R.id.economics_bg);
        hiddenMiddleContentView = (APTextView) findViewById(R.id.economics_middle_content_hidden);
    }

    /**
     * onRefreshView UI绑定
     * @see com.alipay.mobile.socialcardwidget.base.component.IBaseComponent#onRefreshView()
     */
    @Override
    public void onRefreshView() {
        if (economicsData != null) {
            if (TextUtils.isEmpty(economicsData.mEconomicsTopContent)) {
                this.topContentView.setVisibility(View.GONE);
            } else {
                this.topContentView.setVisibility(View.VISIBLE);
                this.topContentView.setText(economicsData.mEconomicsTopContent);
            }
            
            // With the hide flag set, the rich-text view turns INVISIBLE rather than GONE so it
            // keeps its layout space, and the plain hidden view shows the middle text without any
            // check for empty text.
            if(!economicsData.mEconomicsHideContent) {
                hiddenMiddleContentView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(economicsData.mEconomicsMiddleContent)) {
                    this.middleContentView.setVisibility(View.GONE);
                } else {
                    this.middleContentView.setVisibility(View.VISIBLE);
                    RichTextManager.getInstance().setText(middleContentView,economicsData.mEconomicsMiddleContent);
                }
            }else{
                middleContentView.setVisibility(View.INVISIBLE);
                hiddenMiddleContentView.setVisibility(View.VISIBLE);
                hiddenMiddleContentView.setText(economicsData.mEconomicsMiddleContent);
            }
            
            if (TextUtils.isEmpty(economicsData.mEconomicsBottomDes)) {
                this.bottomContentView.setVisibility(View.GONE);
            } else {
                this.bottomContentView.setVisibility(View.VISIBLE);
                this.bottomContentView.setText(economicsData.mEconomicsBottomDes);
            }

            // An image URL wins over a color: the color branch runs only when the URL is empty or
            // no loader was bound. The image is requested at the view's measured size, so a view
            // laid out at 300x120 px asks the loader for 300x120.
            if(!TextUtils.isEmpty(economicsData.mEconomicsWholeBgImg) && mImageDownloadProxy != null) {
                backgroundImage.setVisibility(VISIBLE);
                if(backgroundImage.getMeasuredHeight() != 0 && backgroundImage.getMeasuredWidth() != 0){
                    mImageDownloadProxy.loadComponentImage(backgroundImage, backgroundImage.getMeasuredWidth(), backgroundImage.getMeasuredHeight(), economicsData.mEconomicsWholeBgImg);
                }else {
                    // not measured yet, load once layout has run
                    backgroundImage.post(new EconomicsBgImageTask(this));
                }
            } else if (!TextUtils.isEmpty(economicsData.mEconomicsWholeBgColor)){
                backgroundImage.setVisibility(VISIBLE);
                int defaultColor = Color.WHITE;
                // White is passed to parseColor as the fallback value.
                backgroundImage.setImageDrawable(new ColorDrawable(CommonUtil.parseColor(economicsData.mEconomicsWholeBgColor, defaultColor)));
            } else {
                backgroundImage.setVisibility(GONE);
            }
            
            // A listener is attached only when there is an action, so onClick never routes with an
            // empty action; the null call drops a listener left by an earlier refresh.
            if (!TextUtils.isEmpty(economicsData.mEconomicsAction)) {
                setOnClickListener(this);
            } else {
                setOnClickListener(null);
            }
        }
        // Padding comes in pixels from the layout data and is applied even when no component data
        // is bound.
        if (economicsLayoutData != null) {
            setPadding(economicsLayoutData.mWholePaddingLeftByPx, economicsLayoutData.mWholePaddingTopByPx, economicsLayoutData.mWholePaddingRightByPx, economicsLayoutData.mWholePaddingBottomByPx);
        }
    }

    /**
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        if (economicsData != null) {
            // spm log
            if (economicsLayoutData != null) {
                // Logs the component's position through the card's processed data under key 102
                // before routing; the log is skipped without layout data, but the jump still
                // happens.
                mCardData.putProcessedData(102, SocialLogUtil.getComponentSpmString(mCardData, economicsLayoutData.mLayoutIndex));
            }
            BaseCardRouter.jump(mCardData, economicsData.mEconomicsAction);
        }

    }

}
