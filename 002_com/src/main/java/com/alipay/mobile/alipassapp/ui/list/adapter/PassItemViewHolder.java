/*
 * Looks up, once at creation, every view a pass list row needs, so binding code can fill them
 * directly without searching the tree. The views cover layout containers, images, status, text and
 * sharing. The holder has no owner and keeps no data, and only the sharing indicator gets an
 * initial state here. Every other view keeps what the layout gives it until it is bound.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.common.widget.O2ODashedLineView;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public final class PassItemViewHolder extends RecyclerView.ViewHolder
{

    /**
     * Fields are public and not final, so binding code reads them directly. Each field is null if
     * the inflated layout lacks its id.
     */
    public APRelativeLayout itemLayout;
    public APLinearLayout logoTextLayout;
    public O2ODashedLineView separatorLine;
    public APLinearLayout bottomLayout;
    public O2OCircleImageView logoImage;
    public ImageView statusIcon;
    public APTextView firstTitle;
    public APTextView secondTitle;
    public APTextView assetsText;
    public APTextView statusText;
    public APTextView descText;
    public APImageView sourceImage;
    /**
     * firstLine and firstLeft are kept as plain Views, so only generic View operations apply to
     * them without a cast.
     */
    public View firstLine;
    public APTextView shareIngView;
    public O2OCircleImageView avatarImage;
    public APTextView shareText;
    public APTextView shareTextLabel;
    public View firstLeft;
    public APTextView minusTagText;

    /**
     * Expects a view inflated from the pass item layout. A view of the wrong type at any of these
     * ids throws ClassCastException here.
     */
    public PassItemViewHolder(View view)
    {
        super(view);
        itemLayout = (APRelativeLayout)view.findViewById(R.id.layout_list_item);
        logoTextLayout = (APLinearLayout)view.findViewById(R.id.layout_logo_text);
        separatorLine = (O2ODashedLineView)view.findViewById(R.id.layout_separator);
        bottomLayout = (APLinearLayout)view.findViewById(R.id.layout_bottom);
        // logoImage and avatarImage both use the circular image widget, while sourceImage is a
        // plain APImageView.
        logoImage = (O2OCircleImageView)view.findViewById(R.id.iv_logo);
        statusIcon = (ImageView)view.findViewById(R.id.iv_item_status);
        firstTitle = (APTextView)view.findViewById(R.id.tv_first_title);
        secondTitle = (APTextView)view.findViewById(R.id.tv_second_title);
        assetsText = (APTextView)view.findViewById(R.id.tv_assets);
        statusText = (APTextView)view.findViewById(R.id.tv_status);
        descText = (APTextView)view.findViewById(R.id.tv_desc);
        sourceImage = (APImageView)view.findViewById(R.id.iv_source);
        firstLine = view.findViewById(R.id.first_line);
        shareIngView = (APTextView)view.findViewById(R.id.share_ing);
        avatarImage = (O2OCircleImageView)view.findViewById(R.id.iv_avatar);
        shareText = (APTextView)view.findViewById(R.id.tv_share);
        shareTextLabel = (APTextView)view.findViewById(R.id.tv_share_text);
        firstLeft = view.findViewById(R.id.first_left);
        minusTagText = (APTextView)view.findViewById(R.id.tv_minus_tag);
        // The sharing indicator starts hidden and takes no space, and binding
        // must show it explicitly. The layout must contain share_ing, or this line throws a
        // NullPointerException.
        shareIngView.setVisibility(View.GONE);
    }
}
