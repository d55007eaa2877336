/*
 * Shows a prompt card offering to add an app to the home stage, with the app's icon, a tip naming
 * the app, and a cancel control and an add control. Each constructor inflates the layout and looks
 * up the image and app-management services. setAppId then fills in the icon and tip from the app
 * record. Either click starts a zoom-out animation, posts a task that hides the view 200 ms later,
 * and reports the choice to the app-management service and through SpmLogUtil.
 */
package com.alipay.mobile.framework.service.ext.openplatform.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.SpmLogUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.openplatform.common.R;

public class AddToHomeComponent extends FrameLayout implements View.OnClickListener {
	private Context context;
	private ImageView appImageView;
	private TextView tipsTv;
	// 图片服务，根据url获取图片
	private MultimediaImageService imageService;
	/**
	 * Set by setAppId and passed to the service and log calls in onClick.
	 */
	private String appId;

	private AppManageService appManageService;

	private OpenplatformAdapterService openplatformAdapterService;

	public AddToHomeComponent(Context paramContext) {
		super(paramContext);
		initView(paramContext);
	}

	public AddToHomeComponent(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		initView(paramContext);
	}

	public AddToHomeComponent(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		initView(paramContext);
	}

	/**
	 * Looks the adapter service up once and caches it. If the lookup fails, it logs and returns
	 * null, and the next call tries the lookup again.
	 */
	private OpenplatformAdapterService getOpenplatformAdapterService() {
		if (openplatformAdapterService == null) {
			openplatformAdapterService = (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
		}
		if (openplatformAdapterService == null) {
			LoggerFactory.getTraceLogger().info("AddToHomeComponent", "openplatformAdapterService is null start pfq");
		}

		return openplatformAdapterService;
	}

	private void initView(Context paramContext) {
		context = paramContext;
		// attachToRoot is true, so the returned view is this component and the child lookups
		// search its own tree.
		View view = LayoutInflater.from(paramContext).inflate(R.layout.add_to_home_component, this, true);
		appImageView = (ImageView) view.findViewById(R.id.app_iv);
		tipsTv = (TextView) view.findViewById(R.id.tips_tv);
		imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(MultimediaImageService.class.getName());

		appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AppManageService.class.getName());
		view.findViewById(R.id.cancel_ly).setOnClickListener(this);
		view.findViewById(R.id.add_button).setOnClickListener(this);
	}

	private void setAppImageView(String paramString) {
		int i = 160;
		// Requests the icon at 160 by 160 under the openplatform business tag, with no default
		// drawable.
		imageService.loadImage(paramString, appImageView, null, i, i, "openplatform");
	}

	private void setTipsTv(String paramString) {
		this.tipsTv.setText(getResources().getString(R.string.add_app_home_tip, new Object[] { paramString }));
	}

	public void disappearAction() {
		startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
		// The view stays visible and keeps its space while the zoom-out animation runs; the posted
		// task sets it GONE 200 ms later.
		postDelayed(new AddToHomeHideTask(this), 200L);
	}

	/**
	 * Both branches hide the card first. Cancel records the dismissal through deleteComponentLog,
	 * and add asks the service to put the app on the home stage.
	 */
	public void onClick(View paramView) {
		if (paramView.getId() == R.id.cancel_ly) {
			disappearAction();
			appManageService.deleteComponentLog(appId);
			// 记录日志
			SpmLogUtil.AddComponentCloseAction(appId);
		} else if (paramView.getId() == R.id.add_button) {
			disappearAction();
			appManageService.addAppToHomeStage(appId);
			// 记录日志
			SpmLogUtil.AddComponentAddAction(appId);
		}
	}

	public void setAppId(String appId) {
		this.appId = appId;
		// If no app matches the id, the icon and tip keep their layout defaults; the market stage
		// selects which icon URL and name are shown.
		App app = appManageService.getAppById(appId);
		if (app != null) {
			setAppImageView(app.getIconUrl(getOpenplatformAdapterService().getMarketStage()));
			setTipsTv(app.getName(getOpenplatformAdapterService().getMarketStage()));
		}
	}

}
