/*
 * Declares this bundle to the framework with an entry name, one application that starts O2oHomeApp
 * under a fixed app id, and two services marked lazy. Each service maps an interface to its
 * implementation class.
 */
package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * 生活圈bundle配置信息
 */
@SuppressWarnings("unchecked")
public class MetaInfo extends BaseMetaInfo {

	/**
	 * App id the share application below is registered under.
	 */
	public static final String socialShareAppId = "20000224";

	/**
	 * 构造方法
	 */
	public MetaInfo() {
		ApplicationDescription socialShareApp = new ApplicationDescription();
		socialShareApp.setName("socialO2oShare");
		socialShareApp.setClassName(O2oHomeApp.class.getName());
		socialShareApp.setAppId(socialShareAppId);
		setEntry("o2o");

		this.addApplication(socialShareApp);
		
		// Binds the O2oHomeService interface name to O2oHomeServiceImpl; the second service does
		// the same for O2oLorrezoService.
		ServiceDescription o2oHomeProviderService = new ServiceDescription();
		o2oHomeProviderService.setName("O2oHomeProviderService");
		o2oHomeProviderService.setClassName(O2oHomeServiceImpl.class.getName());
		o2oHomeProviderService.setInterfaceClass(O2oHomeService.class.getName());
		o2oHomeProviderService.setLazy(true);
		this.addService(o2oHomeProviderService);
		
		ServiceDescription o2oLorrezoProviderService = new ServiceDescription();
		o2oLorrezoProviderService.setName("O2oKoubeiProviderService");
		o2oLorrezoProviderService.setClassName(O2oLorrezoServiceImpl.class.getName());
		o2oLorrezoProviderService.setInterfaceClass(O2oLorrezoService.class.getName());
		o2oLorrezoProviderService.setLazy(true);
		this.addService(o2oLorrezoProviderService);
	}
}
