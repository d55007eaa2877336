/*
 * Shows a header bar card with a logo image or a tip icon beside a title, plus an optional
 * down-arrow menu button. bindData reads the logo URL and title from the template's header object,
 * and refreshView applies them. refreshView shows the arrow only when the card has menus and a
 * menu router is set. Tapping the arrow parses the template's menus array and opens the pop-up
 * menu for this card.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APRoundedImageView;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.MenuUtils;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 带标题栏的卡片
 * 
 */
public class SimpleTopBar extends BaseCardView implements OnClickListener{
	private APRoundedImageView titleImage;
	private TextView titleText;
	private ImageView rightImage;

    /**
     * Both lists are rebuilt from the template's menus array on each arrow tap, not in bindData.
     */
    private ArrayList menuList;
    private ArrayList menuModelList;
	
	private String logoUrl;
	private String topTitle;
	private Drawable tipDrawable;
	
	private int logoSize;

	
	public SimpleTopBar(Context context) {
		super(context);
	}

	@Override
	protected void inflateLayout(Context context) {
		inflate(context, R.layout.card_simple_top_bar, this);

		titleImage = (APRoundedImageView) findViewById(R.id.simple_top_bar_title_image);
		titleText = (TextView) findViewById(R.id.simple_top_bar_title_text);
		rightImage = (ImageView) findViewById(R.id.simple_top_bar_right_image);
		
		// setCompoundDrawables draws with the drawable's own bounds, so they are fixed once to its
		// intrinsic size here.
		tipDrawable = getResources().getDrawable(R.drawable.ic_simple_top_bar_blue_tip);
		tipDrawable.setBounds(0, 0, tipDrawable.getIntrinsicWidth(), tipDrawable.getIntrinsicHeight());
		
		logoSize = getResources().getDimensionPixelOffset(R.dimen.top_bar_logo_size);
		
		setOrientation(HORIZONTAL);
		// Only the left side gets padding.
		setPadding(getResources().getDimensionPixelSize(R.dimen.card_padding_small), 0, 0, 0);
		
		rightImage.setOnClickListener(this);
	}

	@Override
	protected void bindData(BaseCard cardData, BaseMenuRouter menuRouter,
			CardDataChangedListener dataListener, RelationProcessor relationProcessor) {

		JSONObject templateDataJsonObj = cardData.getTemplateDataJsonObj();
		
		JSONObject headerObj = templateDataJsonObj.optJSONObject("header");
		// Cleared first so a card without a header shows no logo or title instead of the previous
		// card's.
		logoUrl = null;
		topTitle = null;
		if (headerObj != null) {
			logoUrl = headerObj.optString("logo");
			topTitle = headerObj.optString("topTitle");
		}
	}

	@Override
	protected void refreshView() {
		
		// When there is a logo, the image view shows it and the tip icon is removed from the
		// title. Without a logo the image is hidden and the tip icon sits left of the title text.
		if (!TextUtils.isEmpty(logoUrl)) {
			titleImage.setVisibility(VISIBLE);
			titleText.setCompoundDrawables(null, null, null, null);

			DisplayImageOptions options = new DisplayImageOptions.Builder()
				.width(logoSize)
				.height(logoSize)
				.showImageOnLoading(mDefaultLoadDrawable)
				.build();
			loadImage(logoUrl, titleImage, options, mImgCallback, "AlipayHome");
		} else {
			titleImage.setVisibility(GONE);
			titleText.setCompoundDrawables(tipDrawable, null, null, null);
		}

		titleText.setText(topTitle);
		int arrow_padding = mContext.getResources().getDimensionPixelSize(R.dimen.top_bar_arrow_padding);
		if (mCardData.isMenuExist() && mMenuRouter != null) {
			// The arrow's bounds are two paddings plus the menu icon size plus 2 px. For example,
			// a padding of 10 and an icon height of 20 give a max height of 42.
			rightImage.setMaxHeight(arrow_padding + arrow_padding + getResources().getDimensionPixelOffset(R.dimen.top_bar_menu_h) + 2);
			rightImage.setMaxWidth(arrow_padding + arrow_padding + getResources().getDimensionPixelOffset(R.dimen.top_bar_menu_w) + 2);
			ImgResLoadUtil.loadResSync(rightImage, R.drawable.arrow_down);
			rightImage.setVisibility(View.VISIBLE);
		}else{
			rightImage.setVisibility(View.GONE);
		}
	}


	@Override
	public boolean isHoldSameData(BaseCard cardData) {
		// Returns true only when the base check matches and the card is not presetNo5, so
		// presetNo5 cards are never treated as already held. A null card passes the template test
		// and relies on the base result.
		if (super.isHoldSameData(cardData) && (cardData == null || !TextUtils.equals(cardData.templateId,"presetNo5"))){
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if(v == rightImage){
            // When the card or its template JSON is missing, the lists keep whatever the previous
            // tap produced, possibly null, and are passed as they are.
            if(mCardData != null && mCardData.getTemplateDataJsonObj() != null) {
                JSONArray menuListJson = mCardData.getTemplateDataJsonObj().optJSONArray("menus");
                // The relation map is null when no relation processor is set.
                menuList = MenuUtils.parseMenuList(mContext, menuListJson, mRelationProcessor != null ? mRelationProcessor.getRelationMap() : null); // get menus text data
                menuModelList = MenuUtils.parseMenuModelList(menuListJson);
            }
            MenuUtils.showMessagePopMenu(mContext, rightImage, mCardData, menuModelList, menuList, mMenuRouter);
		}
	}
}
