/*
 * Reads A/B test parameters for the "social" business from the ABTestService, looked up through
 * MicroServiceUtil, and turns one parameter of one experiment into a boolean flag. Both methods
 * follow the same path: they fetch the experiment's parameter list, find the first entry with the
 * wanted key and compare its value with a fixed string. A missing service, an empty list or an
 * absent key each leave the result at false, so callers get false unless the parameter is present
 * with exactly the expected value.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentParam;
import com.alipay.mobile.beehive.util.ListUtil;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

/**
 * 实验组信息处理帮助类
 */
public final class ExperimentHelper {

	/** boxType参数所在实验ID */
	private static final String SOCIAL__SHARE_BOX_TAB_EXPERIMENT = "social__34f2001b0b2a525a423d";

	/** redPointStyle参数所在实验ID */
	private static final String SOCIAL_CREATE_RED_POINT_EXPERIMENT = "social__b388fadd000a30ed429f";

	/**
	 * 第一个boxType参数的值是否为noTabType
	 */
	public static boolean hasNoTabBoxType() {
		// Defaults to false, which is returned when the service, the parameters or the key are
		// missing.
		boolean boxType = false;
		ABTestService abtestService = MicroServiceUtil
				.getExtServiceByInterface(ABTestService.class);
		if (abtestService != null) {
			List<ExperimentParam> params = abtestService.getExperimentParams(
					"social", SOCIAL__SHARE_BOX_TAB_EXPERIMENT);
			if (!ListUtil.isEmpty(params)) {
				for (ExperimentParam param : params) {
					if (StringUtils.equals(param.getKey(), "boxType")) {
						boxType = StringUtils.equals(param.getValue(),
								"noTabType");
						// Only the first "boxType" entry counts; any later entry with the same key
						// is ignored.
						break;
					}
				}
			}
		}
		return boxType;
	}

	/**
	 * 第一个redPointStyle参数的值是否为noPoint
	 */
	public static boolean hasNoRedPointStyle() {
		// Same lookup as hasNoTabBoxType, but for the "redPointStyle" key in another experiment;
		// it defaults to false.
		boolean boxType = false;
		ABTestService abtestService = MicroServiceUtil
				.getExtServiceByInterface(ABTestService.class);
		if (abtestService != null) {
			List<ExperimentParam> params = abtestService.getExperimentParams(
					"social", SOCIAL_CREATE_RED_POINT_EXPERIMENT);
			if (!ListUtil.isEmpty(params)) {
				for (ExperimentParam param : params) {
					if (StringUtils.equals(param.getKey(), "redPointStyle")) {
						boxType = StringUtils.equals(param.getValue(),
								"noPoint");
						// Only the first "redPointStyle" entry decides the result.
						break;
					}
				}
			}
		}
		return boxType;
	}
}
