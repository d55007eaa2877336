/*
 * Builds a stock-share card from the model's extend map. It fills the name, code, price and change
 * fields, then colors the price and both change views by a numeric status. It also formats an
 * optional timestamp, shows a thumbnail from raw bytes or a URL, and adds a source line when an
 * app id is set. getContent returns the extra-text field's text.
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

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareDialogStock extends ShareDialog {
	
	private APTextView stockCode;

	private APTextView stockPrice;
	
	private APTextView priceChange;
	
	private APTextView priceChangeRatio;
	
	private APTextView time;
	
	private APImageView thumb;
	
	private APTextView title;
	
	private APTextView fromView;
	
	public ShareDialogStock(Context context, ShareModel model) {
		super(context, model);
	}

	@Override
	protected final String getContent() {
		return extraEdit.getText().toString();
	}
	
	@Override
	protected final void initContent(Context context) {
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View layout = LayoutInflater.from(context).inflate(R.layout.share_dialog_stock, null);
		this.setContentView(layout);
		bindButtons(layout);
		thumb = (APImageView)layout.findViewById(R.id.thumb);
		title = (APTextView)layout.findViewById(R.id.title);
		stockCode = (APTextView)layout.findViewById(R.id.stockCode);
		stockPrice = (APTextView)layout.findViewById(R.id.stockPrice);
		priceChange = (APTextView)layout.findViewById(R.id.stockPriceChange);
		priceChangeRatio = (APTextView)layout.findViewById(R.id.stockPriceChangeRatio);
		time = (APTextView)layout.findViewById(R.id.time);
		extraEdit = (APEditText)layout.findViewById(R.id.extra);
		title = (APTextView)layout.findViewById(R.id.title);
		fromView = (APTextView)layout.findViewById(R.id.from);
		title.setText((String)model.getExtendMaps().get("stockName"));
		stockCode.setText((String)model.getExtendMaps().get("stockCode"));
		// String.valueOf turns a missing "stockPrice" into the text "null". The check below treats
		// that text as no data.
		String price = String.valueOf(model.getExtendMaps().get("stockPrice"));
		
		String priceChange_ = (String)model.getExtendMaps().get("stockPriceChange");
		String priceChangeRatio_ = (String)model.getExtendMaps().get("stockPriceChangeRatio");
		// An empty or missing change or ratio shows a double dash. These two entries must be
		// strings when present.
		priceChange.setText(TextUtils.isEmpty(priceChange_) ? "— —" : priceChange_);
		priceChangeRatio.setText(TextUtils.isEmpty(priceChangeRatio_) ? "— —" : priceChangeRatio_);
		
		// Uses the base class's stored context, which holds the same object as the parameter.
		stockPrice.setText(!TextUtils.isEmpty(price) && !"null".equals(price) ? price : this.context.getString(R.string.no_data_now));
		
		// A missing "status" counts as 0. When present, the value must be an Integer for the cast
		// to succeed.
		int status = (model.getExtendMaps().get("status") != null ? 
				(Integer) model.getExtendMaps().get("status") : 0);
		
		// The status picks one color for the price, change and ratio views. For example, status 2
		// selects color_stock_down for all three. Values outside 0..2 leave the layout colors.
		if (status >= 0 && status < colors.length) {
			stockPrice.setTextColor(context.getResources().getColor(colors[status]));
			priceChange.setTextColor(context.getResources().getColor(colors[status]));
			priceChangeRatio.setTextColor(context.getResources().getColor(colors[status]));
		}
		// A non-Long "time" entry is caught and treated as 0, like a missing one.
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

		// Only positive millisecond timestamps are formatted, in the device's default zone, as
		// month-day and time. Otherwise the time view keeps its layout text.
		if (timeLong > 0) {
			SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm:ss");
			Date date = new Date(timeLong);
			String timeStr = sf.format(date);
			time.setText(timeStr);
		}
		
		if (!model.isShowExtraWord()) {
			extraEdit.setVisibility(View.GONE);
		}

		// Non-empty raw bytes win over the thumb URL. The URL path requests an 80dp square with a
		// grey placeholder.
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

		// The source line appears only for a non-empty app id and shows the app name.
		if (!TextUtils.isEmpty(model.getAppId())) {
			fromView.setVisibility(View.VISIBLE);
			fromView.setText(String.format(context.getString(R.string.share_from_format), model.getAppName()));
		} else {
			fromView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Indexed by the "status" entry: 0 for exception, 1 for up, 2 for down. Entries are color
	 * resource ids, resolved through getColor when applied.
	 */
	private static int[] colors = new int[]{//文字颜色值
			R.color.color_stock_exception,
			R.color.color_stock_up,
			R.color.color_stock_down
	};
}
