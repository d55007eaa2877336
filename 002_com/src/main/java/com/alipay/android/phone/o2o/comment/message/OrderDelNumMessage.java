/*
 * BaseRouteMessage subclass whose only own state is a public type string, which the constructor
 * sets.
 */
package com.alipay.android.phone.o2o.comment.message;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class OrderDelNumMessage extends BaseRouteMessage{
    /**
     * The argument is stored unchanged, null included.
     */
    public OrderDelNumMessage(String s){
        this.type = s;
    }
    public String type;
}
