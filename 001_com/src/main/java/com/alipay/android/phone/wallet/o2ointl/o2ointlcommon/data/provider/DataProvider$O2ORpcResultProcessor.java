package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

/**
 * Used with execute(resultProcessor) for RPCs that return SearchResult.
 */
public class DataProvider$O2ORpcResultProcessor extends BaseRpcResultProcessor<SearchResult>
  {
    final DataProvider provider;

    public DataProvider$O2ORpcResultProcessor(DataProvider provider)
    {
      super();
      this.provider = provider;
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }

    // the RPC counts as successful only when resultCode is 200
    @Override
    public boolean isSuccess(SearchResult searchResult)
    {
      // A null response also counts as a failure.
      return searchResult != null && searchResult.resultCode == 200;
    }
  }
