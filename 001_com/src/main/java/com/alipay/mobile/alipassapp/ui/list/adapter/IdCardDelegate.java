/*
 * Binds PassTextInfo items to id-card rows. primaryText becomes the title, secondaryText the
 * subtitle, and tertiaryText, when present, is the url opened on tap. Each bind also records an
 * exposure event and tags the row view for click tracking.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.PassTextInfo;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public final class IdCardDelegate extends AdapterDelegate<List<Object>> {
    private LayoutInflater inflater;

    KbBaseListActivity activity;

    public IdCardDelegate(Activity activity) {
        super(4);
        this.inflater = activity.getLayoutInflater();
        // Requires a KbBaseListActivity host; IdCardClickListener reads this activity for its
        // tracking call.
        this.activity = (KbBaseListActivity) activity;
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof PassTextInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new IdCardHolder(this, inflater.inflate(R.layout.kb_list_idcard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder) {

        List<Object> idcard = items;
        IdCardHolder idCardHolder = (IdCardHolder) holder;
        PassTextInfo info = (PassTextInfo) idcard.get(position);

        SpmMonitorWrap.behaviorExpose(idCardHolder.owner.activity, "a5.b12.c581", null, new String[]{});
        SpmMonitorWrap.setViewSpmTag("a5.b12.c581.d894", idCardHolder.itemView);
        idCardHolder.titleText.setText(info.primaryText);
        idCardHolder.subtitleText.setText(info.secondaryText);
        // A recycled holder may still carry a listener from an earlier item, so the listener is
        // cleared when the new item has no url. Without this, a tap would open the previous item's
        // link.
        if (StringUtils.isNotEmpty(info.tertiaryText)){
            idCardHolder.itemView.setOnClickListener(new IdCardClickListener(idCardHolder, info));
        } else {
            idCardHolder.itemView.setOnClickListener(null);
        }
    }
}
