/*
 * Caches the views of a general result row for BaseItemRenderer, which fills them once on
 * inflation and reads them back from the view tag on each bind; divider handling comes from
 * DividerHolder.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.globalsearch.result.DividerHolder;

final class ItemHolder extends DividerHolder {
	public ItemHolder(BaseItemRenderer baseItemRenderer, View view) {
		super(view);
		this.owner = baseItemRenderer;
	}

	final BaseItemRenderer owner;

    /** 边框，图标和这个被绑定 */
    View border;
    /** 图标 */
    ImageView icon;
    /** 标题 */
    TextView title;
    /** 描述 */
    TextView desc;
    /** 额外描述 */
    TextView extraInfo;
}
