/*
 * Base activity that hosts one MistItem's rendered view in a scrolling or plain container.
 * onCreate reads the title and scroll flag from the launching intent, builds the container and
 * calls the loadTemplate hook, which subclasses override and can answer by passing a MistItem to
 * reload. The same hook runs again when an options item is selected or when a local update
 * broadcast names this page's template. Pause and resume are announced as global broadcasts that
 * carry a state extra.
 */
package com.lorrezo.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.lorrezo.android.mist.core.internal.TemplateSystem;
import com.lorrezo.android.mist.flex.MistItem;

/**
 * 与要渲染的模版无关的通用Activity，需要渲染模版可以从此类继承，有两个动作：
 * 1. 渲染模版；
 * 2. 刷新模版。
 */
public class MistItemActivity extends Activity {

    /**
     * Intent extra keys; of these, only TEMPLATE_ID, TITLE and NEED_SCROLL are read here.
     */
    public static final String TEMPLATE_ID = "_template_id_";

    public static final String TEMPLATE_JSON = "_template_json_";

    public static final String TEMPLATE_DATA = "_template_data_";

    public static final String TITLE = "_title_";

    public static final String NEED_SCROLL = "_scroll_";

    public static final String ACTION_ACTIVITY_STATE = "broadcast_activity_state";

    protected MistItem mMistItem;

    private ViewGroup contentContainer;

    protected String getPageTemplateName() {
        return getIntent().getStringExtra(TEMPLATE_ID);
    }

    protected void initContaier() {
        String title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    protected void loadTemplate() {
    }

    protected boolean needScroll() {
        // A missing extra defaults to true, so the content goes into a ScrollView unless the
        // launcher passes false.
        return getIntent().getBooleanExtra(NEED_SCROLL, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContaier();
        // The container is built only once per instance, so loadTemplate runs from here at most
        // once; later loads come from the menu or from the update broadcast.
        if (contentContainer == null) {
            if (needScroll()) {
                contentContainer = new ScrollView(this);
            } else {
                contentContainer = new FrameLayout(this);
            }
            contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(contentContainer);
            loadTemplate();
        }
    }

    @Override
    protected void onDestroy() {
        TemplateSystem.getInstance().clearTemplateModelImpl(this);
        super.onDestroy();
        if (mMistItem != null) {
            mMistItem.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, whatever its id, triggers a reload and is reported as handled.
        loadTemplate();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Intent intent = new Intent(ACTION_ACTIVITY_STATE);
        intent.putExtra("state", "pause");
        sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.alipay.lorrezo.mist.update");
        // Unregistering first keeps the receiver from being registered twice across repeated
        // resumes; LocalBroadcastManager ignores an unregister for a receiver it does not hold.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(templateReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(templateReceiver, filter);
        Intent intent = new Intent(ACTION_ACTIVITY_STATE);
        intent.putExtra("state", "resume");
        sendBroadcast(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates are received only between onResume and onStop.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(templateReceiver);
    }

    protected void reload(MistItem newItem) {
        View convertView = null;
        if (mMistItem != null) {
            // The old item's view is handed to the new item as its convert view, so the new item
            // may reuse it.
            convertView = mMistItem.getConvertView();
        }
        mMistItem = newItem;
        // The container must already exist from onCreate, and newItem must be non-null.
        contentContainer.removeAllViews();
        contentContainer.addView(mMistItem.renderConvertView(this, contentContainer, convertView));
    }

    // Reloads the template when an update broadcast names this page's template
    private BroadcastReceiver templateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // TextUtils.equals treats two nulls as equal, so a broadcast without template_name
            // also matches a page launched without TEMPLATE_ID.
            if (intent != null && TextUtils.equals(intent.getAction(), "com.alipay.lorrezo.mist.update")
                    && TextUtils.equals(intent.getStringExtra("template_name"), getPageTemplateName())) {
                loadTemplate();
            }
        }
    };
}
