/*
 * Opens a community's page when a row of the joined-communities list is tapped. The adapter sets
 * one shared instance on every row, so this listener finds the item through the row's ViewHolder
 * tag and the position stored in it, then reads the Community from the adapter. It hides the soft
 * keyboard against the list's window and hands JumpUtil an app URL built from the community id,
 * the adapter's sourceId, the title and the logo URL.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;

final class JoinedItemClickListener implements View.OnClickListener {
    final MyJoinedListAdapter adapter;

    JoinedItemClickListener(MyJoinedListAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public final void onClick(View v) {
        if(v == null) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // The stored position is checked against the current count because the data may have been
        // replaced since the row was last bound.
        if (viewHolder != null && viewHolder.position < adapter.getCount()) {
            Object itemData = adapter.getItem(viewHolder.position);
            if (itemData != null && itemData instanceof Community) {
                // hide keyboard.
                InputMethodManager inputManger =
                        (InputMethodManager) adapter.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManger.hideSoftInputFromWindow(adapter.mListView.getWindowToken(), 0);
                Community community = (Community) itemData;
                String communityId = community.communityId;
                String originalName = community.title;
                String originalIcon = community.logoUrl;

                // 以Url的格式拼接跳转地址
                String targetURL = "alipays://platformapi/startApp?appId=20000943&path=homepage&groupId="
                        + communityId + "&sourceId=" + adapter.sourceId + "&title_need_validate="
                        + Uri.encode(originalName) + "&logo_need_validate=" + originalIcon;

                // Only the title is URI-encoded; the id, the sourceId and the logo URL go into the
                // URL as they are. Any error from the launch is logged, not propagated.
                try {
                    JumpUtil.startH5OrActivty(targetURL);
                } catch (Throwable tr) {
                    LogCatUtil.error("MyJoinedListAdapter", tr);
                }
            }
        }
    }
}
