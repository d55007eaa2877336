package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Views of one group type row. The fields stay null until assigned.
 */
final class ChatRoomTypeHolder {
    APImageView imageView; // 类型图标
    APTextView titleView; // 类型名称
    APTextView descriptionView; // 类型说明
    APTextView indexView; // 分类区标题
}
