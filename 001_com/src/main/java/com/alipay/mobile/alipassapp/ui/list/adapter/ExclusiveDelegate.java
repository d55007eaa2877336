/*
 * Builds and binds the exclusive-feedback row for ExclusiveState items. Each bind shows or hides
 * the new marker and loads the logo image. It then gives the holder's flipper a fresh
 * SingleInfoAdapter over the state's info list, starts it flipping, records an exposure event and
 * installs an ExclusiveClickListener, which resolves the tapped page through that same flipper.
 * SingleInfoAdapter and the listener read the inflater and activity fields through their owner
 * reference.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.ExclusiveState;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

/**
 * 专属回馈Delegate
 * */
public final class ExclusiveDelegate extends AdapterDelegate<List<Object>> {
    LayoutInflater inflater;

    KbBaseListActivity activity;

    public ExclusiveDelegate(Activity activity) {
        super(1);
        this.inflater = activity.getLayoutInflater();
        // The cast means this delegate can only be built from a KbBaseListActivity; any other
        // Activity throws ClassCastException here.
        this.activity=(KbBaseListActivity) activity;
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof ExclusiveState;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ExclusiveHolder(this, inflater.inflate(R.layout.kb_list_exclusive_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder) {
        List<Object> exclusives = items;
        ExclusiveHolder exclusiveHolder = (ExclusiveHolder) holder;
        ExclusiveState exclusiveState = (ExclusiveState) exclusives.get(position);


        // The new marker is visible when hasExclusive is false and hidden when it is true.
        if (!exclusiveState.hasExclusive)
            exclusiveHolder.newIcon.setVisibility(View.VISIBLE);
        else
            exclusiveHolder.newIcon.setVisibility(View.GONE);
        // The bundled logo drawable is passed as the default image for the message value.
        ImageBrowserHelper.getInstance().bindImage(exclusiveHolder.logoImage,exclusiveState.message,R.drawable.kb_exclusive_logo,180,90,"ALPPass");

        // A new adapter is created on every bind, so each SingleInfoAdapter's view cache lasts
        // only until this holder is bound again.
        SingleInfoAdapter exclusiveInfoAdapter = new SingleInfoAdapter(exclusiveHolder.owner, exclusiveState.exclusiveInfos);
        exclusiveHolder.flipper.setAdapter(exclusiveInfoAdapter);
        exclusiveHolder.flipper.startFlipping();
        SpmMonitorWrap.behaviorExpose(exclusiveHolder.owner.activity, "a5.b12.c38", null, new String[]{});
        SpmMonitorWrap.setViewSpmTag("a5.b12.c38.d259", exclusiveHolder.itemView);
        // The listener captures this holder and state, and it replaces any listener left from an
        // earlier bind of the recycled row.
        exclusiveHolder.itemView.setOnClickListener(new ExclusiveClickListener(exclusiveHolder, exclusiveState));
    }
}
