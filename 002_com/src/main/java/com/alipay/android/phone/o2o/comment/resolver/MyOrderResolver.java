/*
 * Adapts the templating framework's IResolver to order rows. prepare makes one
 * MyOrderResolver$MyOrderViewHolder per inflated view, and resolve later hands that holder the
 * current ItemContentData. resolve styles the comment button, passes the order JSON and list type
 * to updateView, and installs the long-press delete listener. Rows whose data is missing, of
 * another type or failing to bind are hidden.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ItemContentData;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class MyOrderResolver implements IResolver {

    @Override
    public IResolver.ResolverHolder prepare(View view, Object param) {
        return new MyOrderResolver$MyOrderViewHolder(view);
    }

    @Override
    public boolean resolve(TemplateContext templateContext, IResolver.ResolverHolder resolverHolder) {
        Object data = templateContext.data;
        if (data != null) {
            final MyOrderResolver$MyOrderViewHolder myOrderViewHolder = (MyOrderResolver$MyOrderViewHolder) resolverHolder;
            if (data instanceof ItemContentData) {
                // Both obj (list metadata) and itemData (the order itself) are needed; either one
                // missing hides the row before any binding starts.
                if (((ItemContentData) data).obj == null) {
                    myOrderViewHolder.itemView.setVisibility(View.GONE);
                    return false;
                }
                if (((ItemContentData) data).itemData == null) {
                    myOrderViewHolder.itemView.setVisibility(View.GONE);
                    return false;
                }

                try {
                    ItemContentData itemContentData = (ItemContentData) data;
                    JSONObject data1 = ((ItemContentData) data).obj;

                    // list_type becomes the holder's fromSource, which picks tracking tags and URL
                    // parameters.
                    String comment_type = data1.getString("list_type");
                    // A missing position gives 0 through getIntValue; it is carried in the delete
                    // message so the list can locate the row.
                    int positionIndex = ((ItemContentData) (data)).obj.getIntValue("position");

                    CommonShape commonShape = CommonShape.build();
                    // Fill with an 18 dp corner radius, applied before updateView on every bind so
                    // recycled buttons keep the same look.
                    Drawable bgWithClickDrawable = commonShape.setColor(0xffff5900).setRadius(CommonUtils.dp2Px(18.0F)).show();
                    myOrderViewHolder.mLineView.setVisibility(View.VISIBLE);
                    myOrderViewHolder.commentBtn.setTextColor(Color.WHITE);
                    myOrderViewHolder.commentBtn.setBackgroundDrawable(bgWithClickDrawable);
                    if (itemContentData.itemData != null) {
                        JSONObject realData = (JSONObject) itemContentData.itemData;
                        myOrderViewHolder.updateView(realData, comment_type);
                        // Set after updateView, so the listener carries the same order object that
                        // was just displayed.
                        myOrderViewHolder.itemView.setOnLongClickListener(new OrderDeleteLongClickListener(this, realData, positionIndex));
                    } else {
                        myOrderViewHolder.itemView.setVisibility(View.GONE);
                    }
                    return false;
                } catch (Exception e) {
                }
            }
            // Unsupported data or a failure while binding hides the item
            myOrderViewHolder.itemView.setVisibility(View.GONE);

        }
        return false;
    }


}
