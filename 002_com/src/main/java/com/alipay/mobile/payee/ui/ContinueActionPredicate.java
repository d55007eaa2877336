/*
 * Predicate used by FollowActionCallback when scanning trigger actions: it returns Boolean true
 * only for a non-null FollowAction whose type is "tfContinue".
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.model.FollowAction;
import com.alipay.mobile.payee.util.fp.Function1;

final class ContinueActionPredicate
    implements Function1
{
    final FollowActionCallback parent;

    ContinueActionPredicate(FollowActionCallback followactioncallback)
    {
        parent = followactioncallback;
    }

    public final Object apply(Object obj)
    {
        FollowAction followaction = (FollowAction)obj;
        // A null action gives false instead of failing, but an argument that is not a FollowAction
        // throws ClassCastException at the cast.
        boolean flag = false;
        if(followaction != null)
        {
            boolean flag1 = "tfContinue".equals(followaction.type);
            flag = false;
            if(flag1)
                flag = true;
        }
        return Boolean.valueOf(flag);
    }
}
