/*
 * AspectJ around-closure that replays a ContentResolver.query call: the constructor stores the
 * call's arguments as state, and run hands them to AlipayWalletUtil.runQuery in a fixed order.
 */
package com.alipay.security.mobile.util;

import android.content.ContentResolver;
import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlipayWalletUtil$QueryClosure extends AroundClosure{
    public AlipayWalletUtil$QueryClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices must match the array built in AlipayWalletUtil.getValue: resolver, URI,
        // projection, selection, selection args, sort order, join point.
        return AlipayWalletUtil.runQuery((ContentResolver)state[0], (Uri)state[1], (String[])state[2], (String)state[3], (String[])state[4], (String)state[5], (JoinPoint)state[6]);
    }
}
