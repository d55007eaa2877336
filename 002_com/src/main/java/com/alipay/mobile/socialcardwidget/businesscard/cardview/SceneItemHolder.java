/*
 * Holds the child views of one item built by a HorizontalCardAdapter, along with that item's key
 * and bizCode strings. The adapter is kept as owner.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SceneItemHolder
{

    private SceneItemHolder(HorizontalCardAdapter adapter)
    {
        owner = adapter;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    SceneItemHolder(HorizontalCardAdapter adapter, byte marker)
    {
        this(adapter);
    }

    public ImageView iconView;
    public TextView titleView;
    public TextView tagView;
    public TextView subtitleView;
    public TextView priceView;
    public TextView timeView;
    public TextView countView;
    public View divider;
    public View leftView;
    public View rightView;
    String key;
    String bizCode;
    View contentView;
    ImageView imageView;
    TextView descView;
    View bottomPanel;
    TextView gradeView;
    TextView subTitleView;
    TextView imageTitleView;
    TextView imageDescView;
    View imageCover;
    final HorizontalCardAdapter owner;
}
