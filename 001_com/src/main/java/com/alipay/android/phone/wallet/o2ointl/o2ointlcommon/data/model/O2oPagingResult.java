/*
 * Generic serializable page of results: one list of items plus a flag for whether more pages
 * follow.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oPagingResult<T> implements Serializable
{
    private static final long serialVersionUID = -8051494040134783175L;

    public List<T>            data;

    public boolean            hasMore;

}
