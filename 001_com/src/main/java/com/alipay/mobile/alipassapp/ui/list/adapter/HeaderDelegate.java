/*
 * Draws separator and tip rows for LabelHolder items in the pass list, with the label string
 * choosing what the header shows. PAST and CURRENT give the stub a full-width layout 14dp high,
 * and PRESENTABLE replaces the stub's children with the presentable-tip layout. Any other label
 * leaves the recycled holder as it was.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.LabelHolder;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

/**
 * 卡包列表区域分隔线和提示
 *
 */
public final class HeaderDelegate extends AdapterDelegate<List<Object>> {

    private KbBaseListActivity activity;
    private LayoutInflater inflater;

    public HeaderDelegate(Activity activity) {
        super(3);
        // The cast requires a KbBaseListActivity host; any other Activity throws
        // ClassCastException.
        this.activity = (KbBaseListActivity) activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof LabelHolder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.kb_list_header_item, parent, false);

        return new HeaderHolder(this, view);
    }

    @Override
    public void onBindViewHolder(List<Object> item, int position, RecyclerView.ViewHolder holder) {
        List<Object> items = item;
        HeaderHolder headerHolder = (HeaderHolder) holder;
        LabelHolder labelHolder = (LabelHolder) items.get(position);

        // Nothing is changed when either the activity or the label holder is missing.
        if (activity == null || labelHolder == null) {
            return;
        }

        if (StringUtils.equals(labelHolder.label, "PAST") || StringUtils.equals(labelHolder.label, "CURRENT")) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    DensityUtil2.dpToPx(PassUtils.getApplication(), 14.0F));
            headerHolder.frameStub.setLayoutParams(params);
        } else if (StringUtils.equals(labelHolder.label, "PRESENTABLE")) {
            // Clearing the stub first stops a rebind from stacking a second tip view inside it.
            headerHolder.frameStub.removeAllViews();
            // attachToRoot is true, so the inflated tip is added straight into the stub.
            inflater.inflate(R.layout.kb_list_presentable_tip_item, headerHolder.frameStub, true);
        }
    }
}
