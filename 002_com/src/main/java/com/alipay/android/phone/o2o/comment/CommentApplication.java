/*
 * Opens one comment-module screen for each start. onCreate and onRestart store the start Bundle.
 * onStart reads its "target" string, falls back to the business comment list route, and looks the
 * target up in RouteMap. It then starts that Activity with the Bundle as extras. onRestart calls
 * onStart directly, so a restart with new arguments opens another screen.
 */
package com.alipay.android.phone.o2o.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.lorrezo.android.o2oadapter.api.utils.O2OUtils;

public class CommentApplication extends ActivityApplication {

    public static final String APP_ID = "20000797";

    private Bundle startArguments;

    @Override
    protected void onCreate(Bundle bundle) {
        startArguments = bundle;
    }

    @Override
    protected void onStart() {
        // A null Bundle and an empty or missing target both end at the default route.
        String target = startArguments == null ? null : startArguments.getString("target");
        if (TextUtils.isEmpty(target)) {
            // 默认跳转到评论列表页面
            target = CommentConstants.ROUTE_COMMENT_LIST;
        }
        Class<?> clz = RouteMap.getTargetClass(target);
        // Targets unknown to RouteMap resolve to null, and nothing is started.
        if (clz != null) {
            Context context = O2OUtils.getInstance().getApplicationContext();
            Intent intent = new Intent();
            intent.setClass(context, clz);
            // The bundle version is written into the stored Bundle itself before it is copied into
            // the Intent. With no Bundle, the Activity gets no extras at all.
            if (startArguments != null) {
                startArguments.putString("bundle_version", O2oCommentBizUtil.getBundleVersion());
                intent.putExtras(startArguments);
            }
            AlipayUtils.startActivity(intent);
        }
    }

    @Override
    protected void onRestart(Bundle bundle) {
        startArguments = bundle;
        onStart();

    }

    @Override
    protected void onStop() {

    }


    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public String getEntryClassName() {
        return null;
    }
}
