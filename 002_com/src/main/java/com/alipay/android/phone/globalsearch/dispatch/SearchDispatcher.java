/*
 * Contract for a category dispatcher that takes result batches and serves display rows. In the
 * implementations here, setDataManager and bindListener come before addData, loadModels or reset,
 * and dispose ends the object's use.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.data.SearchCache;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

public interface SearchDispatcher extends IDisposable {
    /**
     * The implementations here cast data to a List of models.
     */
    void addData(Object data, SearchRequest2 request, int layoutType, long timestamp);

    void bindListener(String requester, ModelListener listener);

    void clear();

    DispatchParams getParams(String query);

    List<GlobalSearchModel> getModels();

    List<GlobalSearchModel> loadModels(String query, boolean userInput);

    void reset();

    void setDataManager(SearchCache manager);

    void setFlags(int whereAbout);
}
