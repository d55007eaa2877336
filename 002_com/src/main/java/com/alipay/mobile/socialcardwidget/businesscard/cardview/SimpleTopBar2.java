/*
 * Shows a title-only header bar: bindData reads topTitle from the template's header object and
 * refreshView puts it into the single text view.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONObject;

/**
 * 带标题栏的卡片, title不带图片
 * 
 */
public class SimpleTopBar2 extends BaseCardView {
	private TextView titleText;
	private String topTitle;
	
	public SimpleTopBar2(Context context) {
		// Delegates with null attributes so both constructors share one path.
		this(context, null);
	}
	
	public SimpleTopBar2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void inflateLayout(Context context) {
		inflate(context, R.layout.card_simple_top_bar2, this);
		
		int padding = getResources().getDimensionPixelSize(R.dimen.card_padding_small);
		// Equal small padding on the left and right and none on the top or bottom.
		setPadding(padding, 0, padding, 0);

		titleText = (TextView) findViewById(R.id.simple_top_bar2_title_text);
	}

	@Override
	protected void bindData(BaseCard cardData, BaseMenuRouter menuRouter,
			CardDataChangedListener dataListener, RelationProcessor relationProcessor) {

		JSONObject templateDataJsonObj = cardData.getTemplateDataJsonObj();
		
		JSONObject headerObj = templateDataJsonObj.optJSONObject("header");
		// Reset so that a card with no header does not keep the previous card's title.
		topTitle = null;
		if (headerObj != null) {
			topTitle = headerObj.optString("topTitle");
		}
	}

	@Override
	protected void refreshView() {
		// topTitle is null when the bound card has no header.
		titleText.setText(topTitle);
	}

}
