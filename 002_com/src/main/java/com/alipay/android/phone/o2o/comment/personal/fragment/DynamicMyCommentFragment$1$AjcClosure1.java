/*
 * Wraps the receiver, context, intent and join point in an AspectJ around-closure, so that the
 * aspect can later run the real broadcast handling for the comment fragment's receiver.
 */
package com.alipay.android.phone.o2o.comment.personal.fragment;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicMyCommentFragment$1$AjcClosure1 extends AroundClosure {

    public DynamicMyCommentFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order matches the array built in onReceive: receiver, context, intent, join
        // point. If either side is changed alone, these casts break.
        Object[] state = this.state;
        DynamicMyCommentFragment$1.onReceive_aroundBody0((DynamicMyCommentFragment$1)state[0], (Context)state[1], (Intent)state[2], (JoinPoint)state[3]);
        return null;
    }

}
