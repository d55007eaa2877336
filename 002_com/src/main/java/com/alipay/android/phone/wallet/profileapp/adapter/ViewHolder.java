package com.alipay.android.phone.wallet.profileapp.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * GridView的ViewHolder，用于缓存findViewById后的对象。
 */
public final class ViewHolder {

    /**
     * 头像view
     */
    public APImageView iconView;

    /**
     * 删除标记View
     */
    public APImageView deleteView;

    /**
     * 联系人姓名
     */
    public APTextView nameView;
}
