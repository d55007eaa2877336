/*
 * Adapter over a list of ShareItem objects that prefers each item's own icon id and name, falling
 * back to the shared type lookups when they are 0 or empty.
 */
package com.alipay.mobile.commonui.widget.hgridview.share;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.share.ShareItem;

import java.util.ArrayList;

/**
 * @description 传入 List<ShareItem>
 */
public class ShareListAdapter extends ShareItemAdapter {

    public ShareListAdapter(Context context, ArrayList items) {
        super(context, items);
    }

    @Override
    int getBackgroundResource(ArrayList items, int position) {
        // Elements must be ShareItem or the cast throws; a null element yields background 0 here
        // and an empty label in getName.
        ShareItem shareItem = (ShareItem) items.get(position);
        if(shareItem == null){
            return 0;
        }
        int resId = shareItem.getResId();
        // An id of 0 falls back to the stock icon for the item's share type.
        if(resId == 0){
            resId = getIconResId(shareItem.getShareType());
        }
        return resId;
    }

    @Override
    String getName(ArrayList items, int position) {
        ShareItem shareItem = (ShareItem) items.get(position);
        if(shareItem == null){
            return "";
        }
        String name = shareItem.getName(); // 用分享item 自定义的name优先

        if (TextUtils.isEmpty(name)) {
            name = getName(shareItem.getShareType());
        }
        return name;
    }
}
