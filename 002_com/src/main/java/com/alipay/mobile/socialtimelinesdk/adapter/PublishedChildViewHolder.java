/*
 * Caches the views of one child row so that getChildView finds them only once per inflated layout
 * and reads them back from the row's tag when the row is recycled.
 */
package com.alipay.mobile.socialtimelinesdk.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

final class PublishedChildViewHolder {
    final PublishedExpandableListAdapter adapter;

    PublishedChildViewHolder(PublishedExpandableListAdapter adapter){
        this.adapter = adapter;
    }

    public APRelativeLayout itemView; // 分组标签根节点view
    public APImageView selectIcon; // 标签选中icon
    public APTextView title; // 分组默认标题
    public APTextView titleTips; // 分组默认下方提示文案
    public APTextView editText; // 管理标签编辑文案
}
