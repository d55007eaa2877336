/*
 * Lets a page save and read scheme parameters by key through SchemeService. setDTSchemeValue saves
 * the value on the calling thread and answers success. getDTSchemeValue moves the read onto the
 * "URGENT" executor as a SchemeParamTask holding the key and the bridge context. Both actions
 * reject an empty key with INVALID_PARAM.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Event.Error;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5DTSchemePlugin extends H5SimplePlugin {

	@Override
	public void onPrepare(H5EventFilter filter) {
		super.onPrepare(filter);
		filter.addAction(setDTSchemeValue);
		filter.addAction(getDTSchemeValue);
	}

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext context) {
		String action = event.getAction();

		if (TextUtils.equals(action, setDTSchemeValue)) {
			String key = H5Utils.getString(event.getParam(), "key");
			String value = H5Utils.getString(event.getParam(), "value");
			if (TextUtils.isEmpty(key)) {
				context.sendError(event, Error.INVALID_PARAM);
			} else {
				SchemeService schemeService = (SchemeService) NebulaBiz
						.findServiceByInterface(SchemeService.class.getName());
				// If SchemeService cannot be found, the value is not saved, yet the page still
				// gets success below.
				if (schemeService != null) {
					schemeService.saveSchemeParam(key, value);
				}

				context.sendSuccess();
			}
		} else if (TextUtils.equals(action, getDTSchemeValue)) {
			String key = H5Utils.getString(event.getParam(), "key");
			if (TextUtils.isEmpty(key)) {
				context.sendError(event, Error.INVALID_PARAM);
			} else {

				// handleEvent returns before the read runs; the task is given the bridge context
				// to answer with.
				H5Utils.getExecutor("URGENT")
						.execute(new SchemeParamTask(this, key, context));
			}
		}
		return true;
	}

	private static final String setDTSchemeValue = "setDTSchemeValue";
	private static final String getDTSchemeValue = "getDTSchemeValue";
}
