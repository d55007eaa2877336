/*
 * Shows a header bar with an optional logo, a title and a right-hand footer text, each hidden when
 * its value is empty. bindData reads the header and footerArea objects from the template JSON. It
 * makes the whole bar clickable only when a footer action exists. refreshView loads the logo with
 * lazily built, cached image options. It renders both texts through RichTextManager, using the
 * relation map when a relation processor is available.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONObject;

/**
 * 带标题栏的卡片
 * 
 */
public class SimpleTopBar3 extends BaseCardView {
	private ImageView titleImage;
	private TextView titleText;
	private TextView rightText;
	
	private String logoUrl;
	private String topTitle;
	private int logoHeight;
	private int logoWidth;
	private DisplayImageOptions logoOptions;
	
	private String footerTitle;
	String footerAction;
	
	
	public SimpleTopBar3(Context context) {
		super(context);
	}

	@Override
	protected void inflateLayout(Context context) {
		inflate(context, R.layout.card_simple_top_bar3, this);
		setOrientation(HORIZONTAL);
		
		int paddingLR = getResources().getDimensionPixelSize(R.dimen.card_padding_small);
		// The top padding is 6 dp converted to pixels, with the small card padding on the left and
		// right.
		int paddingTop = CommonUtil.dip2px(context, 6);
		setPadding(paddingLR, paddingTop, paddingLR, 0);

		titleImage = (ImageView) findViewById(R.id.simple_top_bar3_title_image);
		titleText = (TextView) findViewById(R.id.simple_top_bar3_title_text);
		rightText = (TextView) findViewById(R.id.simple_top_bar3_right_text);
		
		// The logo is sized 13 dp wide by 21.5 dp high. These values feed the image options built
		// later.
		logoHeight = CommonUtil.dip2px(context, 21.5f);
		logoWidth = CommonUtil.dip2px(context, 13);
	}
	
	@Override
	public void OnBackgroundDrawable() {
		// Replaces the card background with the divider drawable for this bar.
		setBackgroundResource(R.drawable.divider_simpletopbar3);
	}



	@Override
	protected void bindData(BaseCard cardData, BaseMenuRouter menuRouter,
			CardDataChangedListener dataListener, RelationProcessor relationProcessor) {
		// All four values start empty so a null template, or a missing header or footerArea, hides
		// the matching views in refreshView.
		logoUrl = "";
		topTitle = "";
		footerTitle = "";
		footerAction = "";

		JSONObject templateDataJsonObj = cardData.getTemplateDataJsonObj();

		if( templateDataJsonObj != null ){
			JSONObject headerObj = templateDataJsonObj.optJSONObject("header");
			if (headerObj != null) {
				logoUrl = headerObj.optString("logo");
				topTitle = headerObj.optString("topTitle");
			}

			JSONObject footerObj = templateDataJsonObj.optJSONObject("footerArea");
			if (footerObj != null) {
				footerTitle = footerObj.optString("footerTitle");
				footerAction = footerObj.optString("footerAction");
			}
		}

		//设置点击事件
		if(TextUtils.isEmpty(footerAction)){
			// The listener is cleared when there is no action, so a reused view does not keep the
			// previous card's click.
			setOnClickListener(null);
		}else{
			setOnClickListener(footerClickListener);
		}
	}

	/**
	 * Builds the options on first use and reuses them for the life of the view. It relies on
	 * logoWidth and logoHeight having been set in inflateLayout.
	 */
	private DisplayImageOptions getTitleLogoOptions() {
		if (logoOptions == null) {
			logoOptions = new DisplayImageOptions.Builder()
				.width(logoWidth)
				.height(logoHeight)
				.setNullDefaultDrawable(false)
				.showImageOnLoading(getResources().getDrawable(R.drawable.recommendation_subtitle_logo_default))
				.build();
		}
		return logoOptions;
	}

	@Override
	protected void refreshView() {
		// Each of the logo, title and footer text is shown only when its value is non-empty.
		if (!TextUtils.isEmpty(logoUrl)) {
			titleImage.setVisibility(VISIBLE);
			loadImage(logoUrl, titleImage, getTitleLogoOptions(), mImgCallback, "AlipayHome");
		} else {
			titleImage.setVisibility(GONE);
		}
		if (TextUtils.isEmpty(topTitle)) {
			titleText.setVisibility(View.GONE);
		} else {
			titleText.setVisibility(View.VISIBLE);
			// The relation map is passed when a processor exists; otherwise the plain overload is
			// used.
			if (getRelationProcessor() != null) {
				RichTextManager.getInstance().setText(titleText, topTitle, getRelationProcessor().getRelationMap());
			} else {
				RichTextManager.getInstance().setText(titleText, topTitle);
			}
		}
		if (TextUtils.isEmpty(footerTitle)){
			rightText.setVisibility(View.GONE);
		}else {
			rightText.setVisibility(View.VISIBLE);
			if (getRelationProcessor() != null) {
				RichTextManager.getInstance().setText(rightText, footerTitle, getRelationProcessor().getRelationMap());
			} else {
				RichTextManager.getInstance().setText(rightText, footerTitle);
			}
		}
	}

	/**
	 * A single listener instance is kept for the view and attached in bindData only when
	 * footerAction is non-empty.
	 */
	private OnClickListener footerClickListener = new SimpleTopBarClickListener(this);

}
