/*
 * The local-view screen: it shows the template page that its request data holds, rendered into its
 * root view, and takes the templates shown to its biz id (the request data's hash) while open. A
 * request with no page tells the caller by a local broadcast under its fail notification name.
 */
package com.alipay.android.app.local;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.birdnest.render.RenderUtils;
import com.alipay.android.app.util.LogUtils;

public class LocalViewActivity extends Activity implements LocalViewShower {
    private FrameLayout rootView;
    private int bizId;
    private boolean registered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new FrameLayout(this);
        setContentView(rootView);
        Intent intent = getIntent();
        String requestData = intent == null ? null : intent.getStringExtra("requestData");
        JSONObject page = null;
        try {
            page = JSON.parseObject(requestData);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        if (page == null) {
            String failNotifyName = intent == null ? null : intent.getStringExtra("failNotifyName");
            if (!TextUtils.isEmpty(failNotifyName)) {
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(failNotifyName));
            }
            finish();
            return;
        }
        bizId = requestData.hashCode();
        LocalViewManager.getInstance().addShower(bizId, this);
        registered = true;
        JSONArray template = new JSONArray();
        template.add(page);
        show(template);
    }

    /** Renders the templates into the screen's root view, in place of what it showed. */
    public void show(final JSONArray template) {
        if (template == null || isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            public void run() {
                RenderUtils.renderAll(LocalViewActivity.this, rootView, template, bizId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (registered) {
            LocalViewManager.getInstance().removeShower(bizId, this);
        }
        super.onDestroy();
    }
}
