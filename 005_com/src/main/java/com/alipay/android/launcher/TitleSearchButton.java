/*
 * Title-bar search button that inflates its layout and reacts to taps on the search container.
 * When the inherited getCurrentTab reports index 1, it opens a fixed scheme URI through the
 * framework's SchemeService. For any other index, it starts app "20001003" through goTargetApp,
 * tagging the launch with the tab it came from. Errors from the service lookup or app start are
 * logged and the tap otherwise does nothing.
 */
package com.alipay.android.launcher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.launcher.core.TitleBarItemView;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SchemeService;

public class TitleSearchButton extends TitleBarItemView{
	
	public TitleSearchButton(Context context) {
		super(context);
		initView(context);
	}

	public TitleSearchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);		
	}

	public TitleSearchButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {

		LayoutInflater.from(context).inflate(R.layout.title_search_button, this, true);
		View containerView = findViewById(R.id.search_container);
		containerView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (getCurrentTab() == 1) {
					try {
						// A lookup that throws, or a null service causing a NullPointerException
						// on process, lands in the catch and is only logged.
						SchemeService schemeService = (SchemeService) AlipayApplication.getInstance()
								.getMicroApplicationContext()
								.findServiceByInterface(SchemeService.class.getName());
						Uri uri = Uri
								.parse("alipays://platformapi/startApp?appId=20000238&target=searchHome&showSwitch=YES");
						schemeService.process(uri);
					} catch (Exception e) {
						LoggerFactory.getTraceLogger().error(LOG_TAG, e);
					}
				} else {
					// getCurrentTab is called a second time here rather than reusing the value
					// tested above.
					goTargetApp("20001003", getCurrentTab());
				}
			}
		});
	}
	
	/**
	 * Bundle key and values passed to the started app to say which tab launched it.
	 */
	public static final String ACTIONSRC = "actionSrc";
	public static final String LOG_TAG = "TitleSearchButton";
	public static final String ACTIONSRC_HOMETAB = "homeTab";
	public static final String ACTIONSRC_FRIENDTAB = "friendTab";
	public static final String ACTIONSRC_FUNDTAB = "fundTab";

	/**
	 * 跳转到应用程序
	 * 
	 * @param appID
	 */
	public static void goTargetApp(String appID, int whichTabIndex) {
		// Maps index 0 to homeTab, 2 to friendTab and 3 to fundTab. Any other index, such as 1 or
		// 5, sends an empty bundle with no actionSrc.
		Bundle bundle = new Bundle();
		if (whichTabIndex == 0) {
			bundle.putString(ACTIONSRC, ACTIONSRC_HOMETAB);
		} else if (whichTabIndex == 2) {
			bundle.putString(ACTIONSRC, ACTIONSRC_FRIENDTAB);
		} else if (whichTabIndex == 3) {
			bundle.putString(ACTIONSRC, ACTIONSRC_FUNDTAB);
		}
		try {
			// A failed start raises AppLoadException, which is only logged, so callers get no
			// failure signal.
			AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, appID, bundle);
		} catch (AppLoadException e) {
			LoggerFactory.getTraceLogger().error(LOG_TAG, e);
		}
	}

}
