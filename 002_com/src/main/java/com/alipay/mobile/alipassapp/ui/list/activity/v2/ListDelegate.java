package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * ListAdapter的委托接口
 */
public interface ListDelegate {
    /** 重建数据列表*/
    public void rebuildItems();

    /** 获取数量*/
    public int getItemCount();

    /** 获取类型*/
    public int getItemViewType(int index);

    /** 创建VH*/
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    /** 绑定VH数据*/
    public void bindViewHolder(RecyclerView.ViewHolder vh, int index);
}
