package com.alipay.android.phone.o2o.comment.personal.model.msg;

import com.alipay.android.phone.o2o.common.msg.BaseMsg;

/**
 * 传递消息数量数据
 */
public class MessageMsg extends BaseMsg{

}
