/*
 * Row view for one extra entry. After inflation it holds its icon and title views in
 * package-private fields, which ExtraEntryListView fills directly. It also holds a logger that
 * notes entries with no jump URL.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.util.TaggedLogger;

public class ExtraEntryItem extends LinearLayout {

    ImageView       iconImage;

    TextView        titleText;

    TaggedLogger    logger = TaggedLogger.forClass(ExtraEntryItem.class);

    public ExtraEntryItem(Context context) {
        this(context, null);
    }

    public ExtraEntryItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraEntryItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist in the inflated layout. Until this runs, the fields are null and
        // ExtraEntryListView cannot fill them.
        iconImage = (ImageView) findViewById(R.id.iv_entry_icon);
        titleText = (TextView) findViewById(R.id.tv_entry_title);
    }

}
