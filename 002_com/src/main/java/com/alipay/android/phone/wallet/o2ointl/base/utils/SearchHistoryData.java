package com.alipay.android.phone.wallet.o2ointl.base.utils;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryData implements Serializable {
    /**
     * The list's elements must also be Serializable for this object to serialize.
     */
    public List history;
}
