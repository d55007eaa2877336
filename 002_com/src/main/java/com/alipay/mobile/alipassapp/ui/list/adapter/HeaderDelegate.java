/*
 * Binds KbHeader elements to a header row whose frame layout serves as a stub. For past and
 * current lists the stub gets a fixed 14 dp height. For the presentable list a tip layout is
 * inflated into it. Any other list type leaves the stub as it was inflated.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.list.activity.KbBaseListActivity;
import com.alipay.mobile.alipassapp.ui.list.model.KbHeader;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public final class HeaderDelegate extends AdapterDelegate<List>
{

    private LayoutInflater inflater;
    private KbBaseListActivity activity;

    public HeaderDelegate(Activity activity1)
    {
        super(3);
        activity = (KbBaseListActivity)activity1;
        inflater = activity1.getLayoutInflater();
    }

    public final boolean isForViewType(List list, int position)
    {
        return list.get(position) instanceof KbHeader;
    }

    public final void onBindViewHolder(List list, int position, RecyclerView.ViewHolder viewholder)
    {
        HeaderViewHolder2 headerviewholder = (HeaderViewHolder2)viewholder;
        KbHeader header = (KbHeader)list.get(position);
        // A null header or activity leaves the recycled holder as it was.
        if (activity == null || header == null)
        {
            return;
        }
        // StringUtils.equals compares null-safely, so a null list type matches no branch and
        // nothing changes.
        if (StringUtils.equals(header.getListType(), "PAST") || StringUtils.equals(header.getListType(), "CURRENT"))
        {
            // -1 is MATCH_PARENT for the width. The height converts 14 dp to pixels, giving 42 px
            // at a density of 3.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, DimenUtils.dpToPx(PassUtils.getApplication(), 14F));
            headerviewholder.stubLayout.setLayoutParams(params);
        } else
        if (StringUtils.equals(header.getListType(), "PRESENTABLE"))
        {
            // The tip is inflated straight into the stub with attachToRoot true. Earlier
            // children are removed first, so each bind leaves a single tip view.
            headerviewholder.stubLayout.removeAllViews();
            inflater.inflate(R.layout.kb_list_presentable_tip_item, headerviewholder.stubLayout, true);
            return;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup)
    {
        return new HeaderViewHolder2(this, inflater.inflate(R.layout.kb_list_header_item, viewgroup, false));
    }
}
