/*
 * Handles the advertisement service's reply for one space code. It turns the returned space
 * objects into a HotWordGroup and stores it in AdCache.hotwords. After success or failure it
 * invokes the callback AdCache holds for that code, passing the code itself.
 */
package com.alipay.android.phone.globalsearch.util;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.globalsearch.StringCallback;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Map;

final class SpaceInfoCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
  private String spaceCode;
  
  public SpaceInfoCallback(String spaceCode) {
    this.spaceCode = spaceCode;
  }
  
  /**
   * The callback is looked up when the reply arrives, so the latest one registered for the code is
   * used, and none is used if clearHotword removed it.
   */
  private void notifyCallback() {
    Map<String, StringCallback> map = AdCache.getInstance().callbacks;
    if (map.containsKey(this.spaceCode) && map.get(this.spaceCode) != null)
      map.get(this.spaceCode).accept(this.spaceCode); 
  }
  
  public final void onFail() {
    LogCatLog.i("searchHotword", "friendPageCallBack onFail");
    notifyCallback();
  }
  
  public final void onSuccess(SpaceInfo info) {
    LogCatLog.d("searchHotword", "mainPageCallBack onSuccess");
    try {
      String code = this.spaceCode;
      // A null reply removes the group for the requested code, while a reply with an empty object
      // list leaves any cached group in place.
      if (info == null) {
        AdCache.getInstance().hotwords.remove(code);
      } else if (info.spaceObjectList != null && !info.spaceObjectList.isEmpty()) {
        // Here the group is removed and stored again under the code named in the reply, not the
        // code this callback was created with.
        AdCache.getInstance().hotwords.remove(info.spaceCode);
        HotWordGroup hotWordGroup = new HotWordGroup();
        for (int index = 0; index < info.spaceObjectList.size(); index++) {
          SpaceObjectInfo objectInfo = info.spaceObjectList.get(index);
          try {
            // objectId is overwritten for each object, so the group keeps the last object's id;
            // bucketId below works the same way.
            hotWordGroup.objectId = objectInfo.objectId;
            String content = objectInfo.content;
            boolean hasHotWordValue;
            if (objectInfo.bizExtInfo != null && objectInfo.bizExtInfo.containsKey("hot_word_value")) {
              hasHotWordValue = true;
            } else {
              hasHotWordValue = false;
            } 
            // An object carrying hot_word_value becomes a single word; any other object's content
            // is parsed as a list.
            if (hasHotWordValue) {
              hotWordGroup.add(new HotWord(objectInfo));
            } else {
              // content is a brace-wrapped, comma separated list of "name:value" entries
              if (content.startsWith("{"))
                content = content.substring(1, content.length()); 
              if (content.endsWith("}"))
                content = content.substring(0, content.length() - 1); 
              // For example "{Tea:12, Coffee:8}" becomes "Tea:12" and " Coffee:8", and HotWord
              // trims the parts of each.
              String[] entries = content.split(",");
              LogCatLog.d("searchHotword", "start split");
              for (int i = 0; i < entries.length; i++) {
                try {
                  hotWordGroup.add(new HotWord(entries[i], objectInfo.objectId, objectInfo.mrpRuleId));
                } catch (Throwable throwable) {
                  LogCatLog.printStackTraceAndMore(throwable);
                } 
              } 
              LogCatLog.d("searchHotword", "split end");
            } 
          } catch (Throwable throwable) {
            LogCatLog.printStackTraceAndMore(throwable);
          } 
          if (objectInfo.bizExtInfo != null && objectInfo.bizExtInfo.containsKey("bucketId"))
            hotWordGroup.bucketId = objectInfo.bizExtInfo.get("bucketId"); 
        } 
        LogCatLog.d("searchHotword", "addHotwordTomap , spaceCode = " + info.spaceCode);
        AdCache.getInstance().hotwords.put(info.spaceCode, hotWordGroup);
      } 
    } catch (Exception exception) {
      LogCatLog.printStackTraceAndMore(exception);
    } 
    // The callback runs even if parsing threw, so a waiting caller is notified whether or not a
    // group was stored.
    notifyCallback();
  }
}
