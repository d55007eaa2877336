/*
 * BaseRouteMessage subclass pairing an int position with a fastjson JSONObject, both public and
 * assigned directly by the sender.
 */
package com.alipay.android.phone.o2o.comment.message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class CommentRefreshMessage extends BaseRouteMessage {
    public int position;
    public JSONObject object;
}
