/*
 * Base list item for the delegates: it stores the key and returns it through the IDelegateData
 * uniqueKey() method.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

import com.lorrezo.android.block.IDelegateData;

public class IntlDelegateData implements IDelegateData{

    public String uniqueKey;


    public IntlDelegateData(String uniqueKey){
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String uniqueKey() {
        return uniqueKey;
    }
}
