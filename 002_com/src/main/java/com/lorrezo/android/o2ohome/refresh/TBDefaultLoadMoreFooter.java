/*
 * Default load-more footer showing a spinner and a tip line that change with LoadMoreState. It
 * keeps two four-entry tip arrays: defaults from resources, and custom tips that start as the same
 * strings and can be replaced or cleared by setLoadMoreTips. changeToState falls back to the
 * defaults when the custom array is null. Each real state change is reported to the inherited
 * listener before it is applied.
 */
package com.lorrezo.android.o2ohome.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;

public class TBDefaultLoadMoreFooter extends TBLoadMoreFooter {
    private ProgressBar progressBar;
    private TextView tipText;

    /**
     * Field initialisers run before the constructor body, so its changeToState(NONE) meets the
     * same-state check and returns; the first look comes from the inflated layout.
     */
    private TBLoadMoreFooter.LoadMoreState currentState = TBLoadMoreFooter.LoadMoreState.NONE;

    /**
     * Index order: 0 push to load, 1 release to load, 2 loading, 3 all loaded.
     */
    private String[] defaultTips;
    private String[] customTips;

    public TBDefaultLoadMoreFooter(Context context) {
        super(context);
        defaultTips = new String[4];
        defaultTips[0] = getContext().getString(R.string.uik_load_more);
        defaultTips[1] = getContext().getString(R.string.uik_release_to_load);
        defaultTips[2] = getContext().getString(R.string.uik_loading);
        defaultTips[3] = getContext().getString(R.string.uik_load_more_finished);

        customTips = new String[4];
        customTips[0] = getContext().getString(R.string.uik_load_more);
        customTips[1] = getContext().getString(R.string.uik_release_to_load);
        customTips[2] = getContext().getString(R.string.uik_loading);
        customTips[3] = getContext().getString(R.string.uik_load_more_finished);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uik_swipe_refresh_footer, this, true);
        // Opaque light grey background.
        this.setBackgroundColor(0xfff4f4f4);

        progressBar = (ProgressBar) findViewById(R.id.uik_load_more_footer_progress);
        tipText = (TextView) findViewById(R.id.uik_load_more_footer_text);
        changeToState(LoadMoreState.NONE);
    }

    @Override
    public void changeToState(LoadMoreState state) {
        // Skips repeated states, and any call made before the constructor has found tipText.
        if (tipText == null || currentState == state) {
            return;
        }
        if (mPushLoadMoreListener != null) {
            // The listener gets the old and new states before currentState is updated.
            mPushLoadMoreListener.onLoadMoreStateChanged(this.currentState, state);
        }
        this.currentState = state;
        switch (currentState) {
            // NONE shows the all-loaded tip and, unlike the other states, leaves the footer's
            // visibility as it is.
            case NONE:
                progressBar.setVisibility(GONE);
                //这里如果在已经加载全部数据之后，而且customTips没有设置的情况下，很有可能customTips[3]是处于一种未设置的状态，默认值就是null，会fc，所以做一个处理
                tipText.setText((customTips == null) ? defaultTips[3] : customTips[3]);
                break;
            case PUSH_TO_LOAD:
                progressBar.setVisibility(GONE);
                tipText.setText((customTips == null) ? defaultTips[0] : customTips[0]);
                setVisibility(VISIBLE);
                break;
            case RELEASE_TO_LOAD:
                progressBar.setVisibility(GONE);
                tipText.setText((customTips == null) ? defaultTips[1] : customTips[1]);
                setVisibility(VISIBLE);
                break;
            case LOADING:
                progressBar.setVisibility(VISIBLE);
                tipText.setText((customTips == null) ? defaultTips[2] : customTips[2]);
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setProgress(float progress) {
        //do nothing
    }

    @Override
    public LoadMoreState getCurrentState() {
        return currentState;
    }

    @Override
    public TextView getLoadMoreTipView() {
        return tipText;
    }

    @Override
    public void setLoadMoreTipColor(int color) {
        if (tipText != null) {
            tipText.setTextColor(color);
        }
    }

    @Override
    public void setLoadMoreTips(String[] loadMoreTips) {
        // Takes only an array of exactly four strings, and keeps it by reference, so later edits
        // to it show on the next state change. Anything else clears the custom tips and the
        // defaults are used. A tip already on screen stays until the state changes.
        if (loadMoreTips == null || loadMoreTips.length != 4) {
            customTips = null;
        } else {
            customTips = loadMoreTips;
        }
    }
}
