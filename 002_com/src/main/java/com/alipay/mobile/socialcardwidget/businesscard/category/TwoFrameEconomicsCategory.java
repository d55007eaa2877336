/*
 * Shows one card as two EconomicsComponent frames side by side inside a CategoryPairLayout, and
 * serves as the frames' image loader. components, componentDataList and layoutDataList are
 * parallel lists of componentCount entries built in inflateLayout; index 0 is the left frame and
 * index 1 the right, and bindData must run after them. bindData copies the "left…" and "right…"
 * fields of the card's "body" JSON into the data entries, sets each frame's layout index according
 * to whether a "header" is present, and then binds each frame to its entries. refreshView and
 * forceRefreshView pass the matching refresh call to every frame, and the frames' image requests
 * come back through loadComponentImage.
 */
package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.category.CategoryPairLayout;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.EconomicsComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.EconomicsLayoutData;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.component.EconomicsComponent;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TwoFrameEconomicsCategory extends BaseCardView implements IBaseComponent.ImageDownloadProxy {

    private CategoryPairLayout pairLayout;

    /**
     * Sizes all three lists, and every per-frame loop runs up to this count.
     */
    private final int componentCount = 2;
    /**
     * The EconomicsComponent views, added to pairLayout in the same order.
     */
    private List components;
    private List componentDataList;
    private List layoutDataList;
    /**
     * Last URL requested for each ImageView, keyed by the view's hashCode; only shouldReloadImage
     * reads and writes it.
     */
    private final SparseArray imageUrls = new SparseArray();
	/**
	 * Set on each bind that has template JSON; when true, every frame's layout index moves up by
	 * one.
	 */
	private boolean hasHeader;

    public TwoFrameEconomicsCategory(Context context) {
        super(context);
    }

    private void initComponentDataList() {
        componentDataList = new ArrayList();
        for (int i = 0; i < componentCount; i++) {
            EconomicsComponentData componentData = new EconomicsComponentData();
            componentDataList.add(componentData);
        }
    }

    /**
     * Clears all four whole-frame paddings, then numbers the frame after the header slot when
     * there is one. Example: with a header, frame 0 gets 2 and frame 1 gets 3; without one, they
     * get 1 and 2. An index outside the list is ignored.
     */
    private void applyLayoutData(int components_index) {
        if (isValidIndex(components_index, layoutDataList)) {
            EconomicsLayoutData layoutData = (EconomicsLayoutData) layoutDataList.get(components_index);
            layoutData.mWholePaddingLeftByPx = 0;
            layoutData.mWholePaddingTopByPx = 0;
            layoutData.mWholePaddingRightByPx = 0;
            layoutData.mWholePaddingBottomByPx = 0;
            layoutData.mLayoutIndex = (hasHeader ? 2 : 1) + components_index;
        }
    }

    private void bindComponentData(String mEconomicsTopContent, String mEconomicsMiddleContent, String mEconomicsBottomDes, String mEconomicsAction, String mEconomicsWholeBgColor, String mEconomicsWholeBgImg, int components_index) {
        if (isValidIndex(components_index, componentDataList)) {
            EconomicsComponentData componentData = (EconomicsComponentData) componentDataList.get(components_index);
            componentData.mEconomicsTopContent = mEconomicsTopContent;
            // The hide flag is reset on every bind, so a frame keeps it only while the override
            // below applies.
            componentData.mEconomicsHideContent = false;
            // Only the left frame of a card whose current template is "presetNo5" is affected. Its
            // middle text comes from the "leftMergeSubTitle" title config and is flagged hidden
            // when that config has hidden input text; otherwise the JSON value is used, as for any
            // other frame.
            if(components_index==0&&TextUtils.equals(this.mCardData.templateId, "presetNo5")){
                UiFontConfig config = UiTagParser.getUiTagWithExConfig(getCardWidgetService(), mCardData, "leftMergeSubTitle", "view.css.title.texttype");
                if(config!= null&&config.getTextInputHidden() != null){
                  componentData.mEconomicsMiddleContent = config.getTextInputHidden();
                  componentData.mEconomicsHideContent = true;
                }else{
                  componentData.mEconomicsMiddleContent = mEconomicsMiddleContent;
                }
            }else{
              componentData.mEconomicsMiddleContent = mEconomicsMiddleContent;
            }
            componentData.mEconomicsBottomDes = mEconomicsBottomDes;
            componentData.mEconomicsAction = mEconomicsAction;
            componentData.mEconomicsWholeBgColor = mEconomicsWholeBgColor;
            componentData.mEconomicsWholeBgImg = mEconomicsWholeBgImg;
        }
    }

    /**
     * Guards every list access, so an index outside 0..size-1 is skipped instead of throwing.
     */
    private static boolean isValidIndex(int i, List list) {
        return i >= 0 && i < list.size();
    }

    private void initLayoutDataList() {
        layoutDataList = new ArrayList();
        for (int i = 0; i < componentCount; i++) {
            EconomicsLayoutData layoutData = new EconomicsLayoutData();
            layoutDataList.add(layoutData);
        }
    }


    /**
     * Records url as the view's latest URL first, then asks for a load when it differs from the
     * previous one or hasFailImg reports it. Example: "a" on a new view finds null and loads; "a"
     * again loads only if hasFailImg("a") is true; "b" loads again.
     */
    private boolean shouldReloadImage(int imgID, String url)
    {
        boolean reload = false;
        String oldUrl = (String)imageUrls.get(imgID, null);
        imageUrls.put(imgID, url);
        if(!TextUtils.equals(oldUrl, url) || hasFailImg(url))
            reload = true;
        else
            reload = false;
        return reload;
    }

    @Override
    protected void bindData(BaseCard card, BaseMenuRouter menuRouter, CardDataChangedListener dataChangedListener, RelationProcessor relationProcessor) {
        JSONObject json = card.getTemplateDataJsonObj();

        // Without template JSON nothing changes, not even hasHeader, and the frames keep their
        // previous data.
        if (json != null) {
        	hasHeader = json.has("header");
        	
        	JSONObject body = json.optJSONObject("body");
        	// A missing "body" is replaced by an empty object, so every field reads as "" and both
        	// frames are still bound, with blank content.
        	if (body == null) {
        	    body = new JSONObject();
        	}

            String leftTitle = body.optString("leftTitle");
            String leftMergeSubTitle = body.optString("leftMergeSubTitle");
            String leftThirdTitle = body.optString("leftThirdTitle");
            String leftAction = body.optString("leftAction");
            String leftBgColor = body.optString("leftBgColor");      
            String leftBgImg = body.optString("leftBgImg");

            bindComponentData(leftTitle, leftMergeSubTitle, leftThirdTitle, leftAction, leftBgColor, leftBgImg, 0);

            String rightTitle = body.optString("rightTitle");
            String rightMergeSubTitle = body.optString("rightMergeSubTitle");
            String rightThirdTitle = body.optString("rightThirdTitle");
            String rightAction = body.optString("rightAction");
            String rightBgColor = body.optString("rightBgColor");            
            String rightBgImg = body.optString("rightBgImg");

            bindComponentData(rightTitle, rightMergeSubTitle, rightThirdTitle, rightAction, rightBgColor, rightBgImg, 1);
            // Layout indices depend on the hasHeader value set above, so they are recomputed on
            // every bind.
            applyLayoutData(0);
            applyLayoutData(1);
            // processed data key 103 holds the number of frames
            card.putProcessedData(103, 2);
            for (int i = 0; i < componentCount; i++) {
                // A frame is bound only when all three lists have an entry at its index; passing
                // this as the image proxy routes its image requests to loadComponentImage.
                if (isValidIndex(i, components) && isValidIndex(i, componentDataList) && isValidIndex(i, layoutDataList)) {
                    ((EconomicsComponent) components.get(i)).onBindData(mCardData, (ComponentData) componentDataList.get(i), (ComponentLayoutData) layoutDataList.get(i), this);
                }
            }
            // Every frame in range is made visible on each bind.
            for (int i = 0; i < componentCount; i++) {
                if (isValidIndex(i, components)) {
                    if (i < componentCount) {
                        ((EconomicsComponent) components.get(i)).setVisibility(View.VISIBLE);
                    } else {
                        ((EconomicsComponent) components.get(i)).setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    protected void forceRefreshView() {
        // Works like refreshView, but calls onForceRefreshView on each frame.
        for (int i = 0; i < componentCount; i++) {
            if (isValidIndex(i, components)) {
                ((EconomicsComponent) components.get(i)).onForceRefreshView();
            }
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        pairLayout = new CategoryPairLayout(context);

        int category_divider_size = this.getResources().getDimensionPixelSize(R.dimen.two_frame_category_divider);
        int padding_size_middle_horizen = this.getResources().getDimensionPixelSize(R.dimen.two_frame_category_left_right_padding);
        int padding_size_middle_vertical = this.getResources().getDimensionPixelSize(R.dimen.two_frame_category_top_bottom_padding);

        pairLayout.setPadding(padding_size_middle_horizen, padding_size_middle_vertical, padding_size_middle_horizen, padding_size_middle_vertical);
        pairLayout.setDividerWidth(category_divider_size);
        pairLayout.setFrameColor(Color.TRANSPARENT);
        // Each component goes into components and pairLayout in the same order, so list index 0 is
        // also the first child of the pair layout.
        components = new ArrayList();
        for (int i = 0; i < componentCount; i++) {
            EconomicsComponent component = new EconomicsComponent(context);
            components.add(component);
            pairLayout.addView(component);
        }
        addView(pairLayout);
        // The data and layout lists are created after the views, each with one fresh entry per
        // frame.
        initComponentDataList();
        initLayoutDataList();
    }

    @Override
    public boolean isHoldSameData(BaseCard cardData) {
    	boolean result = false;
    	// Two presetNo5 cards are always bound again, as in SimpleTopBar: the hidden text of frame
    	// 0 comes from the external card config and categoryCode is not in the data hash.
    	result = super.isHoldSameData(cardData);
        // Only a true result from the base check is overridden, and only when both the bound card
        // and the incoming card use "presetNo5".
        if(result && TextUtils.equals(this.mCardData.templateId, "presetNo5") && TextUtils.equals(cardData.templateId, "presetNo5")){
            return false;
        }
        return result;
    }

    public void loadComponentImage(ImageView imageView, int reqWidth, int reqHeight, String imgUrl)
    {
        // A null view or a null URL loads nothing and leaves imageUrls untouched.
        if(imageView != null && imgUrl != null && shouldReloadImage(imageView.hashCode(), imgUrl))
        {
            // Uses the requested size with a centre crop, and shows mDefaultLoadDrawable while
            // loading.
            DisplayImageOptions option = (new DisplayImageOptions.Builder()).width(reqWidth).height(reqHeight).imageScaleType(CutScaleType.CENTER_CROP).showImageOnLoading(mDefaultLoadDrawable).build();
            loadImage(imgUrl, imageView, option, mImgCallback, "AlipayHome");
        }
    }

    public void loadComponentImage(ImageView imageView, DisplayImageOptions options, String imgUrl)
    {
        // Applies the same checks as above, but with options supplied by the caller.
        if(imageView != null && imgUrl != null && shouldReloadImage(imageView.hashCode(), imgUrl))
            loadImage(imgUrl, imageView, options, mImgCallback, "AlipayHome");
    }
    
    @Override
    protected void refreshView() {
        // Each frame in range redraws from the data bound last.
        for (int i = 0; i < componentCount; i++) {
            if (isValidIndex(i, components)) {
                ((EconomicsComponent) components.get(i)).onRefreshView();
            }
        }
    }

}
