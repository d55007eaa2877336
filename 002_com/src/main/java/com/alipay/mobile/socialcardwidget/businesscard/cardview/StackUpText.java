/*
 * Renders a card with a left and a right text panel, an optional center image and a bottom tip
 * row, all fed from the card's template JSON. bindData copies strings and title font configs out
 * of the JSON into fields, and refreshView later reads only those fields to set text, visibility
 * and image loads on the views that inflateLayout looked up. refreshView therefore needs
 * inflateLayout to have run first, and shows content only after bindData has filled the fields.
 * Errors in either method are logged and swallowed, so views and fields keep whatever state was
 * reached before the failure.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.TextPropertyUtil;

import org.json.JSONObject;

public class StackUpText extends BaseCardView {
	/**
	 * Raw template strings; optString turns a missing key into an empty string, so the
	 * TextUtils.isEmpty checks in refreshView treat a missing key and an empty value alike.
	 */
	private String	leftTitle;
	private String	leftDesc;
	private String	rightTitle;
	private String	rightDesc;
	private String	centerTip;
	private String	centerImage;
	private String	centerTipExt;
	/**
	 * One image URL, read from the JSON key sideImg, that is loaded into both the left and the
	 * right icon.
	 */
	private String	sideImage;
	private String	action;
	private APTextView	leftTitleView;
	private APTextView	leftContentView;
	private APTextView	rightTitleView;
	private APTextView	rightContentView;
	private APTextView	bottomInfoView;
	private APTextView	bottomInfoRightView;
	private APImageView	centerImageView;
	private APImageView	leftIconView;
	private APImageView	rightIconView;
	private View		bottomDividerView;
	private ViewGroup	leftPanel;
	private ViewGroup	rightPanel;
	private ViewGroup	bottomPanel;
	/**
	 * Font configs parsed from the same keys as the titles; refreshView applies them after the
	 * default color and size.
	 */
	private UiFontConfig leftTitleFontConfig;
	private UiFontConfig rightTitleFontConfig;
	public StackUpText(Context context) {
		super(context);
	}
	
	@Override
	public void OnBackgroundDrawable() {
		super.OnBackgroundDrawable();
		setDefaultBackgroundSelector(mContext, this);
	}

	@Override
	public void bindData(BaseCard card, BaseMenuRouter menuRouter, CardDataChangedListener cardDataChangedListener, RelationProcessor processor) {
		// One try covers the whole parse: if getTemplateDataJsonObj returns null the first
		// optString throws and every field keeps its value from an earlier bind, and a failure
		// midway leaves earlier fields updated and later ones stale.
		try {
			JSONObject obj = card.getTemplateDataJsonObj();
			this.leftTitle = obj.optString("leftTitle");
			this.leftTitleFontConfig = UiTagParser.getUiTag(obj, "leftTitle");
			this.leftDesc = obj.optString("leftDesc");
			this.rightTitle = obj.optString("rightTitle");
			this.rightTitleFontConfig = UiTagParser.getUiTag(obj, "rightTitle");
			this.rightDesc = obj.optString("rightDesc");
			this.action = obj.optString("action");
			this.centerTip = obj.optString("centerTip");
			this.centerImage = obj.optString("centerImage");
			sideImage = obj.optString("sideImg");
			centerTipExt = obj.optString("centerTipExt");
		} catch (Exception e) {
			SocialLogger.error("cawd", e);
		}
	}

	@Override
	protected void forceRefreshView() {
		super.forceRefreshView();

	}

	@Override
	protected void inflateLayout(Context context) {
		// Attaches the card_stackup_text layout to this view; every lookup below depends on the
		// ids in that layout.
		inflate(context, R.layout.card_stackup_text, this);
		leftTitleView = (APTextView) findViewById(R.id.left_title);
		leftContentView = (APTextView) findViewById(R.id.left_content);
		rightTitleView = (APTextView) findViewById(R.id.right_title);
		rightContentView = (APTextView) findViewById(R.id.right_content);
		bottomInfoView = (APTextView) findViewById(R.id.bottom_info);
		centerImageView = (APImageView) findViewById(R.id.center_img);

		leftPanel = (ViewGroup) findViewById(R.id.stackup_left_panel);
		rightPanel = (ViewGroup) findViewById(R.id.stackup_right_panel);
		leftIconView = (APImageView) findViewById(R.id.left_icon);
		rightIconView = (APImageView) findViewById(R.id.right_icon);
		bottomDividerView = findViewById(R.id.bottom_divider);
		bottomPanel = (ViewGroup) findViewById(R.id.bottom_panel);
		bottomInfoRightView = (APTextView) findViewById(R.id.bottom_info_right);
		setDefaultBackgroundSelector(context,this);
	}

	@Override
	public void refreshView() {
		try {
			// Top and bottom padding both come from the same dimension.
			int topPadding = getResources().getDimensionPixelSize(R.dimen.biz004_container_top_padding);
			setPadding(0, topPadding, 0, getResources().getDimensionPixelSize(R.dimen.biz004_container_top_padding));
			Resources res = mContext.getResources();
			
			// Both side panels are hidden only when all four texts are empty; if, say, only
			// leftTitle is set, the right panel still shows with its children invisible.
			boolean leftAndRightNone = TextUtils.isEmpty(leftTitle) && TextUtils.isEmpty(leftDesc) && TextUtils.isEmpty(rightTitle) && TextUtils.isEmpty(rightDesc);
			
			// The two icons share one image, so they are shown or hidden together.
			if(TextUtils.isEmpty(sideImage)) {
				leftIconView.setVisibility(View.GONE);
				rightIconView.setVisibility(View.GONE);
			} else {
				leftIconView.setVisibility(View.VISIBLE);
				rightIconView.setVisibility(View.VISIBLE);
			}
			
			// INVISIBLE rather than GONE keeps the title's space in the layout, so the description
			// below it does not move up.
			if(TextUtils.isEmpty(this.leftTitle)) {
				leftTitleView.setVisibility(View.INVISIBLE);
			} else {
				leftTitleView.setVisibility(View.VISIBLE);
				leftTitleView.setText(leftTitle);
				// Default color and size are set first, and TextPropertyUtil then applies the
				// parsed font config on top of them.
				leftTitleView.setTextColor(res.getColor(R.color.text_color_deep_grey));
				leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								res.getDimension(R.dimen.biz003_left_right_title_textSize));
				TextPropertyUtil.setTextProperty(mContext, leftTitleView, this.leftTitleFontConfig);
			}

			if(TextUtils.isEmpty(this.leftDesc)) {
				leftContentView.setVisibility(View.INVISIBLE);
			} else {
				leftContentView.setVisibility(View.VISIBLE);
				leftContentView.setText(leftDesc);
			}

			leftPanel.setVisibility(leftAndRightNone ? View.GONE : View.VISIBLE);

			// Same rules as the left side: an empty text makes its view invisible while keeping
			// its space.
			if(TextUtils.isEmpty(this.rightTitle)) {
				rightTitleView.setVisibility(View.INVISIBLE);
			} else {
				rightTitleView.setVisibility(View.VISIBLE);
				rightTitleView.setText(rightTitle);
				rightTitleView.setTextColor(res.getColor(R.color.text_color_deep_grey));
				rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								res.getDimension(R.dimen.biz003_left_right_title_textSize));
				TextPropertyUtil.setTextProperty(mContext, rightTitleView, this.rightTitleFontConfig);
			}

			if(TextUtils.isEmpty(this.rightDesc)) {
				rightContentView.setVisibility(View.INVISIBLE);
			} else {
				rightContentView.setVisibility(View.VISIBLE);
				rightContentView.setText(rightDesc);
			}
			rightPanel.setVisibility(leftAndRightNone ? View.GONE : View.VISIBLE);


			// The bottom row depends only on centerTip; a non-empty centerTipExt with an empty
			// centerTip shows nothing.
			if(TextUtils.isEmpty(this.centerTip)) {
				bottomPanel.setVisibility(View.GONE);
				bottomInfoView.setVisibility(View.GONE);
			} else {
				bottomPanel.setVisibility(View.VISIBLE);
				bottomInfoView.setVisibility(View.VISIBLE);
				bottomInfoView.setText(centerTip);
				if(TextUtils.isEmpty(centerTipExt)) {
					bottomDividerView.setVisibility(View.GONE);
					bottomInfoRightView.setVisibility(View.GONE);
				} else  {
					bottomDividerView.setVisibility(View.VISIBLE);
					bottomInfoRightView.setVisibility(View.VISIBLE);
					bottomInfoRightView.setText(centerTipExt);
			}
			}

			// The divider shows only when both strings are non-empty, e.g. tip "a" with an empty
			// ext gives GONE.
			bottomDividerView.setVisibility(TextUtils.isEmpty(centerTip) || TextUtils.isEmpty(centerTipExt) ? View.GONE : View.VISIBLE);
			centerImageView.setVisibility(TextUtils.isEmpty(centerImage) ? View.GONE : View.VISIBLE);
 
			if(!TextUtils.isEmpty(centerImage)) {
				// The view's layout sizes are used as the decode size; if either is zero or
				// negative, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), both fall back to
				// dimension resources.
				ViewGroup.LayoutParams lp  = centerImageView.getLayoutParams();
				int width = lp.width;
				int height = lp.height;
				if(height<=0 || width<=0) {
					height = getResources().getDimensionPixelOffset(R.dimen.card_stackup_txt_center_img_h);
					width = getResources().getDimensionPixelOffset(R.dimen.card_stackup_txt_center_img_w);
				}

				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.width(width)
						.height(height)
						.build();

				loadImage(centerImage, centerImageView,options, mImgCallback, "AlipayHome");
			}
			if(!TextUtils.isEmpty(sideImage)) {
				// Sizes are read from the left icon only and the same options serve both icons.
				ViewGroup.LayoutParams lp = leftIconView.getLayoutParams();
				int width = lp.width;
				int height = lp.height;
				if(height<=0 || width<=0) {
					height = getResources().getDimensionPixelOffset(R.dimen.card_stackup_txt_side_img_h);
					width = getResources().getDimensionPixelOffset(R.dimen.card_stackup_txt_side_img_w);
				}

				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.width(width)
						.height(height)
						.build();
				loadImage(sideImage, leftIconView,options, mImgCallback, "AlipayHome");
				loadImage(sideImage, rightIconView,options, mImgCallback, "AlipayHome");
			}
			// Sets the whole-card click action, even when action is an empty string.
			setWholeAction(action);
		} catch (Exception e) {
			SocialLogger.error("cawd", e);
		}
	}
}
