/*
 * Binds a craftsman JSON object to an inflated craftsman card. The card's rounded border is styled
 * once, at construction. Each bind then loads the avatar, tags and exposes the card for spm
 * tracking, and installs a click listener that carries the same spm id and params.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.antui.basic.AUCircleImageView;

import java.util.HashMap;
import java.util.Map;

public class HeadLineSellerResolver$CraftsHolder {
    private View rootView;

    private AUCircleImageView avatarView;

    public HeadLineSellerResolver$CraftsHolder(View view) {
        this.rootView = view;
        this.rootView.setBackgroundDrawable(CommonShape.build().setColor(-1).setRadius(CommonUtils.dp2Px(3)).setStroke(1, -2236963).show());
        // The view is found by tag, so the inflated template must contain a view tagged
        // craftsman_avatar.
        this.avatarView = (AUCircleImageView)this.rootView.findViewWithTag("craftsman_avatar");
    }

    public void setCraftsData(JSONObject craftsmanObj, String labelIndex, String shopId, String contentId, String pageId) {
        String avatar = craftsmanObj.getString("avatar");
        // Only http avatar URLs are resized. The zoom=original part is replaced with a pixel size
        // derived from 48dp; for example, zoom=144x144xz where dp2Px(48) is 144.
        if (avatar != null && avatar.startsWith("http"))
            avatar = avatar.replace("zoom=original", "zoom=" + CommonUtils.dp2Px(48) + "x" + CommonUtils.dp2Px(48) + "xz");
        int defaultAvatarId = this.rootView.getResources().getIdentifier("@com.alipay.android.phone.o2o.o2ocommon:drawable/dynamic_detail_craftsman_def_avatar", null, null);
        ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", this.avatarView, avatar, defaultAvatarId, CommonUtils.dp2Px(45), CommonUtils.dp2Px(45), "O2O_HomePage");
        // Joins pageId and labelIndex. For example, page id P and label 2 give P.c300_2.d4556.
        String craftsmanSpm = String.format("%s.c300_%s.d4556", new Object[] { pageId, labelIndex });
        SpmMonitorWrap.setViewSpmTag(craftsmanSpm, this.rootView);
        Map<String, String> params = new HashMap<String, String>();
        // rectype 3 marks a craftsman card. Vouchers use 1 and goods use 2 with the same spm
        // format.
        params.put("rectype", "3");
        params.put("shopid", shopId);
        params.put("objectid", contentId);
        SpmMonitorWrap.behaviorExpose(this.rootView.getContext(), craftsmanSpm, (Map)params);
        this.rootView.setOnClickListener((View.OnClickListener)new HeadLineSellerResolver$CraftsClickListener(this, craftsmanSpm, (Map)params, craftsmanObj));
    }
}
