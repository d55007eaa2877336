/*
 * Logs a tap on a comment's image grid, choosing the tracking calls by the business name in the
 * holder's supportConfig, with the bound comment's shop id in each record.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.comment.widget.O2OCommentImgGridLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.HashMap;

class ImageGridClickCallback implements O2OCommentImgGridLayout.OnClickCallback {
    final ListResolver.CommentViewHolder holder;

    ImageGridClickCallback(ListResolver.CommentViewHolder holder) {
        this.holder = holder;
    }

    public void onClick() {
        // Only these two business values log anything; any other value, null included, passes
        // through without logging.
        if(TextUtils.equals(this.holder.supportConfig.business, "merchantDetail")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-32", "commentarea", new String[]{"pic", this.holder.mCommentBo.getShopId()});
        } else if(TextUtils.equals(this.holder.supportConfig.business, "myCommentDetailList")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-126", "commlist", new String[]{"pic", this.holder.mCommentBo.getShopId()});
            // This business reports the tap twice: once through MonitorLogWrap above, and once
            // through SpmMonitorWrap with shop and comment ids.
            HashMap params = new HashMap();
            params.put("shopid", this.holder.mCommentBo.getShopId());
            params.put("objectid", this.holder.mCommentBo.getCommentId());
            SpmMonitorWrap.behaviorClick(this.holder.mContext, "a13.b47.c117.d190", params);
        }

    }
}
