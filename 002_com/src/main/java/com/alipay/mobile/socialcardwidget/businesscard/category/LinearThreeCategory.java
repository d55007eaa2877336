/*
 * Shows one card as a horizontal row of three equally weighted TmallPayComponent2 frames (left,
 * mid, right) and serves as their image loader. inflateLayout builds the frames plus one data
 * object and one layout object per frame. bindData must come after it, because it fills those
 * objects from the card's "body" JSON and hands each set to its frame. refreshView then redraws
 * the frames and picks the background from the template flag that bindData set. Image requests
 * from the frames come back through loadComponentImage, which uses imageUrls to skip a URL already
 * requested for the same ImageView.
 */
package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent;
import com.alipay.mobile.socialcardwidget.base.model.component.data.TmallPayComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.component.TmallPayComponent2;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONObject;

public class LinearThreeCategory extends BaseCardView implements IBaseComponent.ImageDownloadProxy {
	private TmallPayComponent2 leftComponent;
	private TmallPayComponent2 midComponent;
	private TmallPayComponent2 rightComponent;
	private TmallPayComponentData leftData;
	private TmallPayComponentData midData;
	private TmallPayComponentData rightData;
	private ComponentLayoutData leftLayout;
	private ComponentLayoutData midLayout;
	private ComponentLayoutData rightLayout;
    /**
     * Last URL requested for each ImageView, keyed by the view's hashCode; only shouldReloadImage
     * reads and writes it.
     */
    private final SparseArray imageUrls = new SparseArray();
	/**
	 * Set in bindData when the template id is "presetA3"; refreshView uses it to choose the
	 * divider drawable over a plain white background.
	 */
	private boolean isPresetA3;

	public LinearThreeCategory(Context context) {
		super(context);
	}

    /**
     * Stores url as the view's latest URL before deciding, then asks for a load when it differs
     * from the stored one or hasFailImg reports it. Example: a first call for a view with "a"
     * finds null, so it loads; a second call with "a" loads only if hasFailImg("a") is true; a
     * call with "b" loads again.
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
	protected void bindData(BaseCard card, BaseMenuRouter menuRouter,
			CardDataChangedListener dataChangedListener, RelationProcessor relationProcessor) {
		JSONObject json = card.getTemplateDataJsonObj();

		// With no template JSON or no "body", the frames keep the data from the previous bind;
		// only isPresetA3 is updated.
		if (json != null) {
			JSONObject jsonObject = json.optJSONObject("body");

			if (jsonObject != null) {
				// optString returns "" for a missing key, so an absent field clears the old value
				// rather than keeping it.
				leftData.mTitle = jsonObject.optString("leftTitle");
				leftData.mSubTitle = jsonObject.optString("leftSubTitle");
				leftData.mImageUrl = jsonObject.optString("leftImg");
				leftData.mAction = jsonObject.optString("leftAction");

				midData.mTitle = jsonObject.optString("midTitle");
				midData.mSubTitle = jsonObject.optString("midSubTitle");
				midData.mImageUrl = jsonObject.optString("midImg");
				midData.mAction = jsonObject.optString("midAction");

				rightData.mTitle = jsonObject.optString("rightTitle");
				rightData.mSubTitle = jsonObject.optString("rightSubTitle");
				rightData.mImageUrl = jsonObject.optString("rightImg");
				rightData.mAction = jsonObject.optString("rightAction");

				// Each frame gets the same fixed index on every bind: left 2, mid 3, right 4.
				leftLayout.mLayoutIndex = 2;
				midLayout.mLayoutIndex = 3;
				rightLayout.mLayoutIndex = 4;

		        // Passing this as the image proxy routes the frames' image requests to
		        // loadComponentImage below.
		        leftComponent.onBindData(card, leftData, leftLayout, this);
		        midComponent.onBindData(card, midData, midLayout, this);
		        rightComponent.onBindData(card, rightData, rightLayout, this);
			}
		}
		isPresetA3 = TextUtils.equals(card.getTemplateId(), "presetA3");
	}

	@Override
	protected void inflateLayout(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
		int padding = getResources().getDimensionPixelOffset(R.dimen.card_padding_small);
		setPadding(padding, 0, padding, 0);
		// A ViewGroup skips onDraw by default; clearing the flag lets this view draw itself.
		setWillNotDraw(false);
		leftComponent = new TmallPayComponent2(context);
		midComponent = new TmallPayComponent2(context);
		rightComponent = new TmallPayComponent2(context);
		// Equal weights of 1.0 split the row width evenly among the three frames.
		this.addView(leftComponent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
		this.addView(midComponent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
		this.addView(rightComponent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
		leftData = new TmallPayComponentData();
		midData = new TmallPayComponentData();
		rightData = new TmallPayComponentData();
		leftLayout = new ComponentLayoutData();
		midLayout = new ComponentLayoutData();
		rightLayout = new ComponentLayoutData();
	}

	public void loadComponentImage(ImageView imageView, int reqWidth, int reqHeight, String imgUrl)
	{
		// A null view or a null or empty URL loads nothing and leaves imageUrls untouched.
		if(imageView != null && !TextUtils.isEmpty(imgUrl))
			if(shouldReloadImage(imageView.hashCode(), imgUrl)) {
				DisplayImageOptions option = (new DisplayImageOptions.Builder()).width(reqWidth).height(reqHeight).showImageOnLoading(mDefaultLoadDrawable).build();
				loadImage(imgUrl, imageView, option, mImgCallback, "AlipayHome");
			}
    }

	public void loadComponentImage(ImageView imageView, DisplayImageOptions options, String imgUrl)
	{
		if(imageView != null && !TextUtils.isEmpty(imgUrl))
			if(shouldReloadImage(imageView.hashCode(), imgUrl))
				loadImage(imgUrl, imageView, options, mImgCallback, "AlipayHome");
    }

	@Override
	protected void refreshView() {
		leftComponent.onRefreshView();
		midComponent.onRefreshView();
		rightComponent.onRefreshView();
		// The background follows the template bound last; every template other than presetA3 gets
		// white.
		if(isPresetA3){
			setBackgroundResource(R.drawable.divider_preseta3);
		}else{
			setBackgroundColor(getResources().getColor(R.color.white_color));
		}
	}

}
