/*
 * Wraps a List and folds it from first to last item through reduce.
 */
package com.alipay.mobile.payee.util.stream;

import com.alipay.mobile.payee.util.fp.Function2;

import java.util.List;

public class Stream {
    public List items;

    private Stream(List items) {
        this.items = items;
    }

    public static Stream of(List items) {
        return new Stream(items);
    }

    public final Object reduce(Object initial, Function2 fn) {
        Object accumulator;
        Object item;

        accumulator = initial;
        // A null or empty list returns initial without calling fn. For example, items [1, 2, 3]
        // with initial 0 and addition give 6.
        if (null != items && !items.isEmpty()) {
            for (Object o : items) {
                item = o;
                accumulator = fn.apply(accumulator, item);
            }
        }

        return accumulator;
    }
}
