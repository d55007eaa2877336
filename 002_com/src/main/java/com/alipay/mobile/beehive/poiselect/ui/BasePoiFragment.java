/*
 * Base fragment for POI screens that looks up the POI selection service and the geocode service
 * from the launcher's micro-application context, and gives subclasses a page size of 20 and a cap
 * of 100 results.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.beehive.global.impl.BeehiveBaseFragment;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.GeocodeService;

public class BasePoiFragment extends BeehiveBaseFragment {
	/** 每页数据量*/
	protected static final int PAGE_SIZE = 20;
	/** 最大加载数据量*/
	protected static final int MAX_RESULT = 100;
	/**
	 * Each call repeats the lookup; if it finds nothing, the null passes through the cast
	 * unchanged.
	 */
	protected PoiSelectService findPoiSelectService() {
		 return (PoiSelectService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(PoiSelectService.class.getName());
    }
	
	protected GeocodeService getGeocodeService() {
		return (GeocodeService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(GeocodeService.class.getName());
	}
}
