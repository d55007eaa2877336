/*
 * Receives the results of an advertisement space-info request and only logs them. On failure it
 * gets space-code strings and on success SpaceInfo objects. Each path adds a debug line for the
 * two search-bar space codes and changes no state.
 */
package com.alipay.android.launcher;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

class SpaceInfoCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * spaceCodeList must be non-null, since size() is called first; each element is cast to String
	 * in the loop.
	 */
	public void onFail(List spaceCodeList) {
		LoggerFactory.getTraceLogger()
				.debug("TabLauncherFragment",
						"spaceInfo collection-onfail-"
								+ spaceCodeList.size());
		if (spaceCodeList.size() > 0) {
			for (String spaceCode : (List<String>) spaceCodeList) {
				// Null or empty codes are skipped before the comparisons.
				if (TextUtils.isEmpty(spaceCode))
					continue;
				if (TextUtils
						.equals(spaceCode, "searchbar_friend")
						|| TextUtils.equals(spaceCode,
								"searchbar_wealth")) {
					LoggerFactory.getTraceLogger().debug("TabLauncherFragment",
							"tablauncher getSpaceInfo fail");
				}
			}
		}
	}

	/**
	 * Despite the parameter name, the success list holds SpaceInfo objects; null entries are
	 * skipped, and matching uses each object's spaceCode field.
	 */
	public void onSuccess(List spaceCodeList) {
		LoggerFactory.getTraceLogger()
				.debug("TabLauncherFragment",
						"spaceInfo collection-onsuccess-"
								+ spaceCodeList.size());
		if (spaceCodeList.size() > 0) {
			for (SpaceInfo spaceInfo : (List<SpaceInfo>) spaceCodeList) {
				if (spaceInfo != null) {
					if (TextUtils.equals(spaceInfo.spaceCode,
							"searchbar_friend")) {
						LoggerFactory
								.getTraceLogger()
								.debug("TabLauncherFragment",
										"searchbar_friend getSpaceInfo:"
												+ spaceInfo);

					} else if (TextUtils.equals(spaceInfo.spaceCode,
							"searchbar_wealth")) {
						LoggerFactory
								.getTraceLogger()
								.debug("TabLauncherFragment",
										"searchbar_wealth getSpaceInfo:"
												+ spaceInfo);
					}
				}
			}
		}
	}
}
