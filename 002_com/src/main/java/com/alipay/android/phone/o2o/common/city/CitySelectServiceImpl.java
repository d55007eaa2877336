/*
 * Exposes the city picker as O2OCitySelectService by delegating to one lazily created
 * CitySelectPresenter and forwarding its results to the registered ICitySelected. showActivity
 * builds the presenter on first use with that call's context, and destroy tears it down so the
 * next call builds a new one.
 */
package com.alipay.android.phone.o2o.common.city;

import android.content.Context;

import com.alipay.android.phone.o2o.o2ocommon.services.O2OCitySelectService;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OCitySelectService.ICitySelected;
import com.alipay.mobile.beehive.cityselect.model.CityVO;

public class CitySelectServiceImpl extends O2OCitySelectService {
	ICitySelected callBack;

	private CitySelectPresenter presenter;

	@Override
	public void destroy() {
		this.callBack = null;
		if (presenter != null) {
			presenter.destroy();
			presenter = null;
		}
	}

	@Override
	public void setCallBack(ICitySelected icallback) {
		this.callBack = icallback;
	}

	@Override
	public void showActivity(Context context, String bizSource, boolean overseas) {
		// The presenter keeps the context from the first call; later calls reuse it with a
		// different bizSource or tab.
		if (presenter == null) {
			presenter = new CitySelectPresenter(context) {
				@Override
				public void onCitySelected(CityVO vo) {
					if (callBack != null) {
						callBack.onCitySelect(vo);
					}
				}

				@Override
				public void onCityUnselected() {
					if (callBack != null) {
						callBack.onCitySelect(null);
					}
				}
			};
		}
		presenter.showActivity(bizSource, overseas);
	}
}
