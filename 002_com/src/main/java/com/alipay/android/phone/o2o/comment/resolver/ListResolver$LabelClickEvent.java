package com.alipay.android.phone.o2o.comment.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.util.SpmPrintTool;
import com.alipay.android.phone.o2o.comment.widget.CommentCompareDialog;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.HashMap;

/**
 * Opens the comparison dialog for a comment's person-feature labels. The dialog data is built
 * fresh on every click.
 */
public class ListResolver$LabelClickEvent implements View.OnClickListener {
    private JSONObject config;
    private JSONObject detail;
    final /* synthetic */ ListResolver resolver;

    public ListResolver$LabelClickEvent(ListResolver resolver, JSONObject detail, JSONObject config) {
        this.resolver = resolver;
        this.detail = detail;
        this.config = config;
    }

    public void onClick(View view) {
        // Nothing happens when either detail or config is null.
        if(this.detail != null && this.config != null) {
            JSONObject dialogData = new JSONObject();
            UserInfo userInfo = AlipayUtils.getUserInfo();
            String userAvatar;
            // With no logged-in user, the avatar falls back to an empty string.
            if(userInfo != null) {
                userAvatar = userInfo.getUserAvatar();
            } else {
                userAvatar = "";
            }

            dialogData.put("commentMyImg", userAvatar);
            dialogData.put("_config", this.config);
            dialogData.put("_close_spm", "a13.b50.c3208.d4581");
            dialogData.put("_know_spm", "a13.b50.c3208.d4580");
            dialogData.put("shopId", this.resolver.shopId);
            dialogData.put("commentUserImg", this.detail.getString("commentUserImg"));
            JSONArray featureList = this.detail.getJSONArray("personFeatureList");
            // The compare-label spm is printed on every click, before the feature list is checked,
            // so it is logged even when no dialog opens.
            SpmPrintTool.doSpmPrintCompareLabel(this.resolver.shopId, this.resolver.source, view.getContext());
            // access$500 decides whether the dialog opens. The title read below uses
            // getJSONObject(0), so this check passing must imply the list has at least one entry.
            if(ListResolver.access$500(this.resolver, featureList)) {
                dialogData.put("personFeatureList", featureList);
                dialogData.put("title", featureList.getJSONObject(0).getString("title"));
                HashMap params = new HashMap();
                params.put("shopid", this.resolver.shopId);
                SpmMonitorWrap.behaviorExpose(view.getContext(), "a13.b43.c3208", params);
                (new CommentCompareDialog(view.getContext(), this.resolver, dialogData)).show();
            }
        }

    }
}
