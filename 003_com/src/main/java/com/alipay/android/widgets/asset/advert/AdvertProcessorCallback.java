/*
 * Receives the ad service result for AdvertProcessor, rebuilds its widgetId-to-content map and
 * then notifies the processor's listener.
 */
package com.alipay.android.widgets.asset.advert;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.widgets.asset.listener.AdvertListener;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

final class AdvertProcessorCallback implements IAdGetSingleSpaceInfoCallBack {
	final AdvertProcessor processor;

	AdvertProcessorCallback(AdvertProcessor processor) {
		this.processor = processor;
	}

	@Override
	public void onSuccess(SpaceInfo spaceInfo) {
		// The map is cleared before the null checks, so a success with no space info or no object
		// list leaves it empty. For example, objects (w1,"x"), null, (w1,"y") give {w1:"y"}: null
		// entries are skipped and later duplicates overwrite earlier ones.
		processor.widgetContents.clear();
		if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
			for (SpaceObjectInfo objectInfo : spaceInfo.spaceObjectList) {
				if (objectInfo != null) {
					processor.widgetContents.put(objectInfo.widgetId,
							objectInfo.content);
				}
			}
		}

		AdvertListener listener = processor.listener;
		if (listener != null) {
			listener.onAdvertsLoaded();
		}
	}

	@Override
	public void onFail() {
	}
}
