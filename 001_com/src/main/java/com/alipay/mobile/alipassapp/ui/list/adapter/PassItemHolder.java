/*
 * View holder for one pass row in the list. The constructor looks up every child view by id once,
 * so binding code can write titles, assets, status, description, source icon and sharing details
 * without searching again. All fields are public and mutable, and the holder keeps no data of its
 * own. Any code that binds a recycled row must therefore reset every view it might have changed
 * for a previous pass.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.android.phone.o2o.common.widget.O2ODashedLineView;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 列表Item
 *
 */
public final class PassItemHolder extends RecyclerView.ViewHolder {

    public APRelativeLayout   itemLayout;                                          // item容器
    public APLinearLayout     logoTextLayout;
    public O2ODashedLineView  separatorView;                                       // 分割线
    public APLinearLayout     bottomLayout;
    public O2OCircleImageView logoImage;                                           // LOGO图片
    /**
     * Status shown as text, despite the iv_ prefix of its id; statusLabel below is a separate
     * view.
     */
    public APTextView         statusText;

    public APTextView         firstTitleText;                                      // 第一行标题
    public APTextView         secondTitleText;                                     // 第二行标题

    public APTextView         assetsText;                                          // 资产
    public APTextView         statusLabel;                                         // 状态标签
    public APTextView         descText;                                            // 描述
    public APImageView        sourceImage;                                         // 来源显示

    public View               firstLine;                                           // 第一行
    public APTextView         shareIngText;                                        // 分享中标识
    public O2OCircleImageView avatarImage;                                         // 头像
    public APTextView         shareText;
    public APTextView         shareTextView;

    public View               firstLeft;
    public APTextView         minusTagText;                                        // 减号

    /**
     * Each findViewById result is cast to the widget type the layout is expected to declare. A
     * mismatch throws ClassCastException when the holder is created, before any bind runs.
     */
    public PassItemHolder(View itemView) {
        super(itemView);
        itemLayout = (APRelativeLayout) itemView.findViewById(R.id.layout_list_item);
        logoTextLayout = (APLinearLayout) itemView.findViewById(R.id.layout_logo_text);
        separatorView = (O2ODashedLineView) itemView.findViewById(R.id.layout_separator);
        bottomLayout = (APLinearLayout) itemView.findViewById(R.id.layout_bottom);
        logoImage = (O2OCircleImageView) itemView.findViewById(R.id.iv_logo);
        statusText = (APTextView) itemView.findViewById(R.id.iv_item_status);

        firstTitleText = (APTextView) itemView.findViewById(R.id.tv_first_title);
        secondTitleText = (APTextView) itemView.findViewById(R.id.tv_second_title);

        assetsText = (APTextView) itemView.findViewById(R.id.tv_assets);
        statusLabel = (APTextView) itemView.findViewById(R.id.tv_status);
        descText = (APTextView) itemView.findViewById(R.id.tv_desc);
        sourceImage = (APImageView) itemView.findViewById(R.id.iv_source);

        firstLine = itemView.findViewById(R.id.first_line);
        shareIngText = (APTextView) itemView.findViewById(R.id.share_ing);
        avatarImage = (O2OCircleImageView) itemView.findViewById(R.id.iv_avatar);
        shareText = (APTextView) itemView.findViewById(R.id.tv_share);
        shareTextView = (APTextView) itemView.findViewById(R.id.tv_share_text);

          firstLeft = itemView.findViewById(R.id.first_left);
        minusTagText = (APTextView) itemView.findViewById(R.id.tv_minus_tag);

        // The sharing marker starts hidden in every new holder. Binding code has to show it for a
        // pass that is being shared, and hide it again when the row is rebound to a different
        // pass.
        shareIngText.setVisibility(View.GONE);
    }

}
