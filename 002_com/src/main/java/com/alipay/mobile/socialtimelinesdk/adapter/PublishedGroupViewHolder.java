/*
 * Caches the views of one group row: getGroupView fills them once when the layout is inflated and
 * reads them back from the row's tag when the row is recycled.
 */
package com.alipay.mobile.socialtimelinesdk.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

final class PublishedGroupViewHolder {
    final PublishedExpandableListAdapter adapter;

    PublishedGroupViewHolder(PublishedExpandableListAdapter adapter){
        this.adapter = adapter;
    }

    public APImageView selectIcon;
    public APImageView groupIcon;
    public APImageView expandIcon;   // 展开icon
    public APRelativeLayout itemView;// 分组跟节点view
    public APTextView title;         // 分组默认标题
    public APTextView titleTips;     // 分组默认下方提示文案
}
