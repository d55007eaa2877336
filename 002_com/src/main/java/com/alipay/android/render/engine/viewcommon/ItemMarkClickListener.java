/*
 * Click handler for a HorizontalItemView that first reports and logs each mark attached to the
 * item's data, then runs the item's followAction with its appId through FollowActionHelper.
 * itemView.data is read on every click, so the item's current data is what gets reported and
 * followed. Null mark entries are skipped.
 */
package com.alipay.android.render.engine.viewcommon;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.model.BaseMarkModel;
import com.alipay.android.render.engine.utils.FollowActionHelper;
import com.alipay.android.render.engine.utils.LoggerUtils;

import java.util.List;
import java.util.Map;

class ItemMarkClickListener extends OnClickListenerWithLog {
    final HorizontalItemView itemView;

    ItemMarkClickListener(HorizontalItemView itemView, View view, String spmTag,
                          Map<String, String> utParam) {
        super(view, spmTag, utParam);
        this.itemView = itemView;
    }

    @Override
    public void onValidClick(View v) {
        // mark track
        if (itemView.data.mark != null) {
            // Unchecked cast: mark is treated as a list of BaseMarkModel, so entries of another
            // type would fail here.
            for (BaseMarkModel model : (List<BaseMarkModel>) itemView.data.mark) {
                if (model != null) {
                    // Only report types 0 and 1 go to reportClick, but every non-null mark is
                    // still logged below.
                    if (model.reportType == 0 || model.reportType == 1) {
                        itemView.reportClick(model);
                    }
                    LoggerUtils.logFortuneEvent(model.assetType, model.markType, false);
                }
            }
        }
        FollowActionHelper.processFollowActionWithAppId(itemView.getContext(),
                itemView.data.appId, itemView.data.followAction, null);
    }
}
