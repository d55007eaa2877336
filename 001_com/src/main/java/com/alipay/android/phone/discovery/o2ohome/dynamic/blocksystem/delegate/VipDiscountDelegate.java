package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgVipDiscount;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.VipDiscountView;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

/**
 * Shows the VipDiscountBlock's RouteMsgVipDiscount in a VipDiscountView. The view's coupon
 * switcher draws its items with the template's "sub" sub-template.
 */
public class VipDiscountDelegate extends DynamicDelegate<List<IDelegateData>> {
    /**
     * Number of items in the block's list, as the block counted them.
     */
    private int mItemSize;

    public VipDiscountDelegate(TemplateModel templateModel, int viewType, int itemSize) {
        super(templateModel, viewType);
        mItemSize = itemSize;
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return RouteMsgVipDiscount.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        VipDiscountHolder holder = (VipDiscountHolder) viewHolder;
        RouteMsgVipDiscount data = (RouteMsgVipDiscount) items.get(position);
        if (holder != null && data != null) {
            holder.refreshView(data);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        VipDiscountView vipDiscountView = new VipDiscountView(viewGroup.getContext());
        vipDiscountView.init(model, BlockConstants.getSubTemplate(model, "sub"));
        return new VipDiscountHolder(vipDiscountView);
    }

    class VipDiscountHolder extends RecyclerView.ViewHolder {

        public VipDiscountHolder(View itemView) {
            super(itemView);
        }

        public void refreshView(RouteMsgVipDiscount data) {
            ((VipDiscountView) itemView).updateView(data);
        }
    }
}
