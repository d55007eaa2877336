/*
 * BaseRouteMessage subclass carrying a comment id and an int index as public fields that the
 * sender assigns directly.
 */
package com.alipay.android.phone.o2o.comment.message;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class CommentDelMessage extends BaseRouteMessage{
    public String commentId;
    public int index;
}
