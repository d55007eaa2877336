package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

/**
 * Load-more footer of the message lists: shows loading, a failed load whose button
 * (getTextViewLayout) retries, or nothing once every page is in.
 */
public class ListViewFooterView extends APFrameLayout {
    private View failView;
    private TextView textView;
    private View loadingView;
    private View emptyView;

    public ListViewFooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.cc_msg_list_foot, this, true);
        failView = findViewById(ViewIds.list_more_fail);
        textView = (TextView) findViewById(ViewIds.list_more_text);
        loadingView = findViewById(ViewIds.list_more_loading);
        emptyView = findViewById(ViewIds.list_empty);
    }

    public final void showLoading() {
        failView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        textView.setText(getResources().getString(StringIds.footer_loading));
        textView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // No retry while a page is loading.
        failView.setEnabled(false);
    }

    public final void showFailure() {
        failView.setVisibility(View.VISIBLE);
        failView.setEnabled(true);
        loadingView.setVisibility(View.GONE);
        textView.setText(getResources().getString(StringIds.load_fail));
        textView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public final void hideAll() {
        emptyView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    /** The button of the footer; a click on it asks for the next page again. */
    public View getTextViewLayout() {
        return failView;
    }
}
