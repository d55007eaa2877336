/*
 * Renders the paging row that stands for a MessageMsg entry in the mixed message list. The row
 * shows only its inflated layout; binding attaches a tap handler that logs the click and posts the
 * list item to RouteManager, which passes it to whatever is listening there.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.model.msg.MessageMsg;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import android.app.Activity;

import java.util.List;

/**
 * 消息 分页
 */
public class MoreAdapterDelegate extends AdapterDelegate<List<Object>> {

    /**
     * Used only as the context for click logging.
     */
    Activity         activity;
    private LayoutInflater inflater;

    public MoreAdapterDelegate(Activity activity, int viewType) {
        super(viewType);
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(List<Object> item, int position) {
        return item.get(position) instanceof MessageMsg;
    }

    @Override
    public void onBindViewHolder(final List items, final int position, RecyclerView.ViewHolder holder) {
        CommentMoreViewHolder viewHolder = (CommentMoreViewHolder) holder;
        SpmMonitorWrap.setViewSpmTag("a13.b48.c123.d196", viewHolder.itemView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MonitorLogWrap.behavorClick("UC-KB-151222-129","oldmsg");
                SpmMonitorWrap.behaviorClick(activity, "a13.b48.c123.d196");
                RouteManager.getInstance().post(items.get(position));
            }
        });
        // Clears any long-click listener, so a long press does nothing on this row.
        viewHolder.itemView.setOnLongClickListener(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CommentMoreViewHolder(inflater.inflate(R.layout.list_item_my_more, parent, false));
    }

    /**
     * Holds no child views, because bind only touches itemView.
     */
    static class CommentMoreViewHolder extends RecyclerView.ViewHolder {

        public CommentMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
