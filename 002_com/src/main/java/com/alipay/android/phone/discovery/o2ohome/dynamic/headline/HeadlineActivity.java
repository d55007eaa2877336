/*
 * Shows the headline page by hosting a content fragment declared in the layout, and mirrors that
 * fragment's load states in the page's own UI. onCreate wires a LoadListener to the fragment. The
 * listener drives a loading view, a lazily built error panel with a retry action, and the title
 * bar's right button label. onPause and onResume announce the page's visibility through local
 * broadcasts.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.RpcErrorRemind;
import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseFragmentActivity;
import com.alipay.mobile.antui.basic.AUTitleBar;

public class HeadlineActivity extends O2oBaseFragmentActivity {
    /**
     * Fixed page id; LcFollowGuide uses the same "a13.b1681." prefix for its click events when
     * this activity is its host.
     */
    public String getPageSpmId() {
        return "a13.b1681";
    }
    /**
     * Action strings for the local broadcasts sent from onPause and onResume.
     */
    public static final String ACTION_RESUME = "O2O.HeadlineActivity.onResume";
    public static final String ACTION_PAUSE = "O2O.HeadlineActivity.onPause";

    O2OLoadingView loadingView;
    AUTitleBar titleBar;
    RpcErrorRemind errorRemind;

    LifeCircleFragment lifeCircleFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kb_headline);

        // Clears the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);

        loadingView = (O2OLoadingView) findViewById(R.id.framework_loading);
        // The loading view is shown before the fragment reports anything; onLoadSuccess and both
        // error callbacks hide it, and onLoading shows it again.
        loadingView.setVisibility(View.VISIBLE);

        titleBar = (AUTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitleText(getString(R.string.kb_headline));
        // The right button starts with no text and only gets a label in onPageSuccess, but its
        // click listener is attached from the start.
        titleBar.setRightButtonText("");
        titleBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeadLineAskUtil.clickAskIcon(HeadlineActivity.this);
            }
        });

        // The fragment is declared in kb_headline, so it exists once setContentView has run; the
        // cast fails if that id holds another fragment type.
        lifeCircleFragment = (LifeCircleFragment) getSupportFragmentManager().findFragmentById(R.id.life_circle_fragment);
        lifeCircleFragment.setLoadListener(new LifeCircleFragment.LoadListener() {
            @Override
            public void onLoadBizError(String bizCode, String bizMsg, View.OnClickListener retryListener) {
                loadingView.setVisibility(View.GONE);
                // The error panel is built on the first business error only and reused afterwards;
                // it is placed in fragment_main, anchored to the title bar.
                if (errorRemind == null) {
                    RelativeLayout content = (RelativeLayout) findViewById(R.id.fragment_main);
                    errorRemind = new RpcErrorRemind(HeadlineActivity.this, content, R.id.titleBar);
                }
                // The retry click re-issues the fragment's RPC; the resulting onLoading callback
                // then removes this panel again.
                errorRemind.showErrorRemind(1001, bizMsg, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(lifeCircleFragment != null){
                            lifeCircleFragment.startRpcRequest();
                        }
                    }
                });
            }

            @Override
            public void onLoadGwError(int gwCode, String gwMsg) {
                // Gateway errors only hide the loading view; no error panel is shown for them.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onLoading() {
                // Removes any error panel left from an earlier failure, so a new load does not
                // show stale errors over the content.
                if (errorRemind != null) {
                    errorRemind.removeFromParent();
                }
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadSuccess() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onPageSuccess() {
                // The button is labelled only when the fragment reports that the answer entry is
                // needed; otherwise it is reset to empty.
                if(lifeCircleFragment != null && lifeCircleFragment.needShowAnswerEntry()){
                    titleBar.setRightButtonText("提问");
                } else {
                    titleBar.setRightButtonText("");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifeCircleFragment != null) {
            lifeCircleFragment.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The broadcasts carry only the action string, no extras.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_PAUSE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_RESUME));
    }
}
