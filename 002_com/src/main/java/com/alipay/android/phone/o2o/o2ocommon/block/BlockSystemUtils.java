/*
 * Holds the block system's log tag and lookup key, plus two template values read once from the
 * dynamic template service when the class is first loaded.
 */
package com.alipay.android.phone.o2o.o2ocommon.block;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

@SuppressWarnings("unchecked")
public class BlockSystemUtils {
	public static final String TAG = "BlockSystem";
	public static final String TEMPLATE_PARAMS;
	public static final String TEMPLATE_VERSION;
	public static final String Native_Id_key = "nativeId";

	static {
		// Runs once per class load; if the service lookup returns null, TEMPLATE_PARAMS and
		// TEMPLATE_VERSION both stay null for the whole process, so readers must allow for null.
		DynamicTemplateService dynamicTemplateService = (DynamicTemplateService)AlipayUtils.getExtServiceByInterface(DynamicTemplateService.class);
		TEMPLATE_PARAMS = dynamicTemplateService == null ? null : dynamicTemplateService.birdParams(null);
		TEMPLATE_VERSION = dynamicTemplateService == null ? null : (String)dynamicTemplateService.getBirdNestEnv().get("version");
	}
}
