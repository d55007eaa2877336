/*
 * Predicate that returns Boolean true when a FollowAction's triggerType equals the string given at
 * construction. That string must be non-null, while a null triggerType simply gives false.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.model.FollowAction;
import com.alipay.mobile.payee.util.fp.Function1;

final class FollowActionTypeMatcher
    implements Function1
{
    final FollowActionCallback parent;
    final String type;

    FollowActionTypeMatcher(FollowActionCallback followactioncallback, String s)
    {
        parent = followactioncallback;
        type = s;
    }

    public final Object apply(Object obj)
    {
        FollowAction followaction = (FollowAction)obj;
        return Boolean.valueOf(type.equals(followaction.triggerType));
    }
}
