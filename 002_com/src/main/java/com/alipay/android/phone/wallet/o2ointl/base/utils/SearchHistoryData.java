/*
 * Serializable holder for a list of search-history SuggestInfo entries in one public field.
 */
package com.alipay.android.phone.wallet.o2ointl.base.utils;

import com.alipay.mobilesearch.common.service.facade.domain.SuggestInfo;

import java.io.Serializable;
import java.util.List;

public class SearchHistoryData implements Serializable {
    public List<SuggestInfo> history;
}
