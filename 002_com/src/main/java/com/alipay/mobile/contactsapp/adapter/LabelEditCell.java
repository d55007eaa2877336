package com.alipay.mobile.contactsapp.adapter;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Views of one member cell in a row of the label edit list. The fields stay null until assigned.
 */
final class LabelEditCell {
    View itemView;
    APImageView iconView; // 头像
    APImageView deleteView; // 删除标记
    APTextView nameView; // 名字
}
