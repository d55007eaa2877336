/*
 * Shows one app as an icon with its name below or beside it, inside a relative layout that
 * inflates its own children. Each of the three constructors calls initView, so the icon and name
 * views exist before setApp is used. setApp asks the multimedia image service to load the app's
 * icon URL into the icon view, with the app's local drawable as the fallback, then sets the name
 * text and its color.
 */
package com.alipay.android.phone.home.market.AppReplace;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * 替换应用的图标与名称View
 *
 */
public class MarketAppReplaceItem extends APRelativeLayout {

	
	private ImageView appIconView;
	private TextView  appNameView;

	public MarketAppReplaceItem(Context context) {
		super(context);
		initView(context);
	}
	
	public MarketAppReplaceItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MarketAppReplaceItem(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot true the returned view is this layout itself, so the lookups below
		// find the children just added to it.
		View view = inflater.inflate(R.layout.change_app_item, this, true);
		appIconView = (ImageView) view.findViewById(R.id.app_iv);
		appNameView = (TextView) view.findViewById(R.id.app_tv);
		
	}
	
	/**
	 * 获取多媒体图片服务
	 */
	private MultimediaImageService getImageService() {
		// Fetched from the framework context on every call rather than kept in a field.
		return (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
	}
	
	private void setAppName(String text) {
		appNameView.setText(text);
	}
	
	public void setApp(App app,int textColor) {
		// Used as both requested width and height for the icon, 160 by 160.
		int size = 160;
		// The fallback drawable is keyed by the market stage, while the icon URL and the name
		// below use the main stage code.
		Drawable defaultIcon = app.getLocalDrawableByStage(AlipayHomeConstants.marketStageKey, null);
		String appIconUrl =  app.getIconUrl(MarketAppDataHelper.mainStageCode);
		
        getImageService().loadImage(appIconUrl, appIconView, defaultIcon, size, size,"wallet_home");
        setAppName(app.getName(MarketAppDataHelper.mainStageCode));
        appNameView.setTextColor(textColor);
	}

}
