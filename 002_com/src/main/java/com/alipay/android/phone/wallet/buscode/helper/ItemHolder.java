/*
 * Holds a mutable list of items with initial capacity five.
 */
package com.alipay.android.phone.wallet.buscode.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Items holder.
 *
 */
public final class ItemHolder {
    public List items = new ArrayList(5);

}
