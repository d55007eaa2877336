/*
 * Builds a fund-share card from string and number entries in the model's extend map. Each entry
 * goes into its view, and the optional thumbnail, source line, style colors and placeholders are
 * applied. Empty or missing values fall back to a no-data text or a dash in the exception color.
 * The extra-text field is what getContent returns.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.util.StyleValue;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareDialogFund extends ShareDialog {
	
	private TextView fundCode;

	private TextView fundPrice;
	
	private TextView dayIncreaseValue;
	
	private TextView dayIncrease;
	
	private TextView weekIncreaseValue;
	
	private TextView weekIncrease;
	
	private TextView time;
	
	private ImageView thumb;
	
	private TextView title;
	
	private TextView fromView;
	
	private TextView tag;

	public ShareDialogFund(Context context, ShareModel model) {
		super(context, model);
	}

	@Override
	protected final String getContent() {
		// Reads the field even when it was hidden because isShowExtraWord is false. In that case
		// it returns whatever the field holds.
		return extraEdit.getText().toString();
	}
	
	@Override
	protected final void initContent(Context context) {
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View layout = LayoutInflater.from(context).inflate(R.layout.share_dialog_fund, null);
		this.setContentView(layout);
		bindButtons(layout);
		tag = (TextView)layout.findViewById(R.id.tag);
		thumb = (ImageView)layout.findViewById(R.id.thumb);
		title = (TextView)layout.findViewById(R.id.title);
		fundCode = (TextView)layout.findViewById(R.id.fund_code);
		fundPrice = (TextView)layout.findViewById(R.id.fund_Price);
		dayIncrease = (TextView)layout.findViewById(R.id.day_increase);
		dayIncreaseValue = (TextView)layout.findViewById(R.id.day_increase_value);
		weekIncrease = (TextView)layout.findViewById(R.id.week_increase);
		weekIncreaseValue = (TextView)layout.findViewById(R.id.week_increase_value);
		time = (TextView)layout.findViewById(R.id.time);
		extraEdit = (APEditText)layout.findViewById(R.id.extra);
		// Each extend-map read is cast to String, so these keys must hold strings or be absent. A
		// null entry leaves the view with null text.
		title.setText((String)model.getExtendMaps().get("fundName"));
		fromView = (APTextView)layout.findViewById(R.id.from);

		// The tag view is hidden for a missing or empty "tag" entry and shown with its text
		// otherwise.
		if(TextUtils.isEmpty((String)model.getExtendMaps().get("tag"))) {
			tag.setVisibility(View.GONE);
		} else {
			tag.setVisibility(View.VISIBLE);
			tag.setText((String)model.getExtendMaps().get("tag"));
		}

		dayIncrease.setText((String)model.getExtendMaps().get("tip1"));
		weekIncrease.setText((String)model.getExtendMaps().get("tip2"));
		fundCode.setText((String)model.getExtendMaps().get("code"));
		// String.valueOf turns a missing price into the text "null". The later checks treat that
		// text as no data.
		String price = String.valueOf(model.getExtendMaps().get("price"));
		dayIncreaseValue.setText((String)model.getExtendMaps().get("dayIncrease"));
		weekIncreaseValue.setText((String)model.getExtendMaps().get("weekIncrease"));

		// A "time" entry that is not a Long makes the cast throw. The catch turns that into 0, the
		// same as a missing entry.
		Long timeLong = 0l;
		try {
			if(model.getExtendMaps().get("time") != null) {
				timeLong = (Long)model.getExtendMaps().get("time");
			} else {
				timeLong = 0l;
			}
		} catch (Exception e) {
			timeLong = 0l;
		}
		
		// Only positive millisecond timestamps are shown, formatted in the device's default zone.
		// For example, a timeLong for 3 March 14:05:09 displays as "03-03 14:05:09". Otherwise the
		// time view keeps its layout text.
		if (timeLong > 0) {
			SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm:ss");
			Date date = new Date(timeLong);
			String timeStr = sf.format(date);
			time.setText(timeStr);
		}
		
		if (!model.isShowExtraWord()) {
			extraEdit.setVisibility(View.GONE);
		}

		// Non-empty raw image bytes win over the thumb URL. The URL path shows a light grey
		// placeholder and requests an 80dp square.
		if (model.getImageByte() != null && model.getImageByte().length > 0) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(model.getImageByte(), 0, model.getImageByte().length);
			thumb.setImageBitmap(bitmap);
		} else {
			imageService.loadImage(
					model.getThumb(), 
					thumb, 
					new ColorDrawable(0xFFEEEEEE), 
					DensityUtil.dip2px(context, 80), 
					DensityUtil.dip2px(context, 80), 
					MultiCleanTag.ID_OTHERS
					);
		}

		// The source line appears only when an app id is set, but its text uses the app name.
		if (!TextUtils.isEmpty(model.getAppId())) {
			fromView.setVisibility(View.VISIBLE);
			fromView.setText(String.format(context.getString(R.string.share_from_format), model.getAppName()));
		} else {
			fromView.setVisibility(View.GONE);
		}

		// Style values index the StyleValue color arrays. Each index is applied only when it is
		// below the array length, so a larger index leaves that view's layout color.
		if (model.getUi() != null && model.getUi().style != null) {
			String priceStr = String.valueOf(model.getExtendMaps().get("price"));
			// Computed the same way as price, so a missing price gives "null" and marks the data
			// as faulty.
			boolean isDataException = (TextUtils.isEmpty(priceStr) || "null".equals(priceStr));
			if (model.getUi().style.tagBgColor < StyleValue.FUND_TAG_BG_COLOR_ARRAY.length)
				tag.setBackgroundColor(StyleValue.FUND_TAG_BG_COLOR_ARRAY[model.getUi().style.tagBgColor]);
			if (model.getUi().style.priceColor < StyleValue.FUND_TEXT_COLOR_ARRAY.length)
				fundPrice.setTextColor(isDataException ? StyleValue.FUND_TEXT_COLOR_EXCEPTION : StyleValue.FUND_TEXT_COLOR_ARRAY[model.getUi().style.priceColor]);
			if (model.getUi().style.dayIncreaseColor < StyleValue.FUND_TEXT_COLOR_ARRAY.length)
				dayIncreaseValue.setTextColor(isDataException ? StyleValue.FUND_TEXT_COLOR_EXCEPTION : StyleValue.FUND_TEXT_COLOR_ARRAY[model.getUi().style.dayIncreaseColor]);
			if (model.getUi().style.weekIncreaseColor < StyleValue.FUND_TEXT_COLOR_ARRAY.length)
				weekIncreaseValue.setTextColor(isDataException ? StyleValue.FUND_TEXT_COLOR_EXCEPTION : StyleValue.FUND_TEXT_COLOR_ARRAY[model.getUi().style.weekIncreaseColor]);
			if (model.getUi().style.timeColor < StyleValue.FUND_TEXT_COLOR_ARRAY.length)
				time.setTextColor(StyleValue.FUND_TEXT_COLOR_ARRAY[model.getUi().style.timeColor]);
		}
		// Placed after the style block, which only colors views. A missing price shows the no-data
		// string.
		fundPrice.setText(!TextUtils.isEmpty(price) && !"null".equals(price) ? price : context.getString(R.string.no_data));
		// These dash fallbacks run after the style block, so their exception color overrides any
		// style color for an empty label or value.
		if (TextUtils.isEmpty((String)model.getExtendMaps().get("tip1"))) {
			dayIncrease.setText(" —");
			dayIncrease.setTextColor(StyleValue.FUND_TEXT_COLOR_EXCEPTION);
		}
		if (TextUtils.isEmpty((String)model.getExtendMaps().get("tip2"))) {
			weekIncrease.setText(" —");
			weekIncrease.setTextColor(StyleValue.FUND_TEXT_COLOR_EXCEPTION);
		}
		if (TextUtils.isEmpty((String)model.getExtendMaps().get("dayIncrease"))) {
			dayIncreaseValue.setText(" —");
			dayIncreaseValue.setTextColor(StyleValue.FUND_TEXT_COLOR_EXCEPTION);
		}
		if (TextUtils.isEmpty((String)model.getExtendMaps().get("weekIncrease"))) {
			weekIncreaseValue.setText(" —");
			weekIncreaseValue.setTextColor(StyleValue.FUND_TEXT_COLOR_EXCEPTION);
		}
	}
}
