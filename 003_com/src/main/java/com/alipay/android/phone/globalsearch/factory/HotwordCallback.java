/*
 * Receives one space's answer from the advertisement service and turns its objects into a
 * HotwordGroup stored in HotwordCache. It then notifies the listener registered for that space.
 * Every path, failure included, ends in notifyCallback, so the listener learns that the load
 * finished and reads the result from the cache.
 */
package com.alipay.android.phone.globalsearch.factory;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.globalsearch.SearchListener;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Map;

final class HotwordCallback implements IAdGetSingleSpaceInfoCallBack {

	private String spaceCode = null;

	public HotwordCallback(String spaceCode){
		this.spaceCode = spaceCode;
	}

	/**
	 * Looks the listener up when the answer arrives, so it reaches whoever registered last and
	 * nobody after removeHotword.
	 */
	private void notifyCallback() {
		Map<String,SearchListener> callbacks = HotwordCache.getInstance().callbacks;
		if (callbacks.containsKey(this.spaceCode)
				&& callbacks.get(this.spaceCode) != null) {
			callbacks.get(this.spaceCode).onResult(this.spaceCode);
		}
	}

	@Override
	public void onFail() {
		LogCatLog.i("searchHotword", "friendPageCallBack onFail");
		notifyCallback();
	}

	@Override
	public void onSuccess(SpaceInfo spaceInfo) {
		LogCatLog.d("searchHotword", "mainPageCallBack onSuccess");
		String spaceCode = this.spaceCode;
		if (spaceInfo == null) {
			// No space info drops any group stored under this callback's own code.
			HotwordCache.getInstance().hotwordsBySpace.remove(spaceCode);
			notifyCallback();
			return ;
		}
		// An empty object list leaves the previous group in place.
		if (spaceInfo.spaceObjectList != null && !spaceInfo.spaceObjectList.isEmpty()) {
			// Removes and stores under the code from the answer, which can differ from the code
			// this callback was made for.
			HotwordCache.getInstance().hotwordsBySpace.remove(spaceInfo.spaceCode);
			HotwordGroup hotwordGroup = new HotwordGroup();
			for (int fIdx = 0; fIdx < spaceInfo.spaceObjectList.size(); fIdx++) {
				SpaceObjectInfo spaceObjectInfo = spaceInfo.spaceObjectList.get(fIdx);
				try {
					String content = spaceObjectInfo.content;
					boolean useNew = false;
					if (spaceObjectInfo.bizExtInfo != null &&  spaceObjectInfo.bizExtInfo.containsKey("hot_word_value") ) {
						useNew = true;
					}
					// Objects with hot_word_value become one item each; older objects carry a list
					// in content, e.g. "{a:1,b:2}" is stripped to "a:1,b:2" and split into "a:1"
					// and "b:2".
					if (useNew){
						hotwordGroup.addItem(new HotwordItem(spaceObjectInfo));
					} else {
						//兼容旧的
						if (content.startsWith("{")) {
							content = content.substring(1, content.length());//去掉{
						}
						if (content.endsWith("}")) {
							content = content.substring(0, content.length()-1);//去掉}
						}
						String [] parts = content.split(",");
						LogCatLog.d("searchHotword", "start split");
						for (String part:parts) {
							try {
								hotwordGroup.addItem(new HotwordItem(part,spaceObjectInfo.objectId,spaceObjectInfo.mrpRuleId));
							} catch (Throwable e) {
								LogCatLog.printStackTraceAndMore(e);
							}
						}
						LogCatLog.d("searchHotword", "split end");
					}
				} catch (Throwable e) {
					LogCatLog.printStackTraceAndMore(e);	
				}
				// Each object with a bucketId overwrites the group's value, so the last one in the
				// list wins.
				if (spaceObjectInfo.bizExtInfo != null &&  spaceObjectInfo.bizExtInfo.containsKey("bucketId") ) {
					hotwordGroup.bucketId =  spaceObjectInfo.bizExtInfo.get("bucketId");
				}

			}
			LogCatLog.d("searchHotword", "addHotwordTomap , spaceCode = "+spaceInfo.spaceCode);
			HotwordCache.getInstance().hotwordsBySpace.put(spaceInfo.spaceCode, hotwordGroup);
		}
		notifyCallback();
	}

}
