/*
 * Key-only list item with no fields beyond the key it inherits.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

public class PlaceHolderData extends IntlDelegateData{

    public PlaceHolderData(String uniqueKey) {
        super(uniqueKey);
    }
}
