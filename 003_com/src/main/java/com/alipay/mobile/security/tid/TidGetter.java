/*
 * Builds a Tid from the device certification data that DeviceService returns. The constructor
 * looks up the service once from the application context. Each getClientTid call logs a trace and
 * then queries the service again, so nothing is cached between calls.
 */
package com.alipay.mobile.security.tid;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobilesecurity.core.model.Tid;

public class TidGetter {
	private MicroApplicationContext context;
	private DeviceService deviceService;
	public TidGetter(MicroApplicationContext context) {
		this.context = context;
		deviceService = (DeviceService) this.context.
				getExtServiceByInterface(DeviceService.class.getName());
	}
	
	private Tid buildTid(){
		Tid tid = new Tid();
		// The certification bean is fetched fresh on every build. Its six values are copied field
		// by field into the new Tid.
		MspDeviceInfoBean mspDeviceInfoBean = deviceService.queryCertification();
		tid.setClientKey(mspDeviceInfoBean.getMspkey());
		tid.setImei(mspDeviceInfoBean.getImei());
		tid.setImsi(mspDeviceInfoBean.getImsi());
		tid.setTid(mspDeviceInfoBean.getTid());
		tid.setVimei(mspDeviceInfoBean.getVimei());
		tid.setVimsi(mspDeviceInfoBean.getVimsi());
		return tid;
	}
	
	public Tid getClientTid() {
		LoggerFactory.getTraceLogger().debug("TidGetter", "getClientTid");
		return buildTid();
	}
}
