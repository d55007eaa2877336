/*
 * A clickable text span that, when tapped, opens an activity page for its objectId and logs the
 * click with ids read from the comment JSON; it draws its text in a fixed colour with no
 * underline.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.HashMap;
import java.util.Map;

public class ActivitySpannableClickable extends ClickableSpan {

  private String objectId;
  private JSONObject comment;
  private String source;
  private int position;
  private View view;

  public ActivitySpannableClickable(String objectId, View view, JSONObject comment, String source,
      int position) {
    this.objectId = objectId;
    this.view = view;
    this.comment = comment;
    this.source = source;
    this.position = position;
  }

  @Override
  public void onClick(View widget) {
    // Taps that isFastClick reports as too close together do nothing, neither opening the page nor
    // logging.
    if (!CommonUtils.isFastClick()) {
      AlipayUtils.executeUrl(String.format(
          "alipays://platformapi/startapp?appId=66666702&url=/www/activity.html&activityId=%s&startMultApp=YES&appClearTop=false",
          objectId));
      Map<String, String> map = new HashMap<String, String>();
      map.put("objectid", objectId);
      map.put("commid", comment.getString("commentId"));
      // A missing itemInfo logs an empty itemid, while a missing shopInfo leaves the shopid key
      // out of the map entirely.
      JSONObject itemInfo = comment.getJSONObject("itemInfo");
      if (itemInfo == null) {
        map.put("itemid", "");
      } else {
        map.put("itemid", itemInfo.getString("itemId"));
      }
      if (comment.getJSONObject("shopInfo") != null) {
        map.put("shopid", comment.getJSONObject("shopInfo").getString("shopId"));
      }
      // A "list" source appends the span's position to the spm code, so each list row logs under
      // its own id; every other source shares one fixed code.
      if (TextUtils.equals("list", source)) {
        SpmMonitorWrap
            .behaviorClick(view.getContext(), "a13.b49.c126.d22493_" + position, map);
      } else {
        SpmMonitorWrap
            .behaviorClick(view.getContext(), "a13.b47.c12333.d22524", map);
      }
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setUnderlineText(false);
    ds.setColor(0xFF576D9D);
  }
}
