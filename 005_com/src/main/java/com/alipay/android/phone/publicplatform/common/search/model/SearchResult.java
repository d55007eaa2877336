/*
 * Carries a search outcome: a message, a success flag and a list of SearchUiModel entries. The
 * list starts empty, so getSearchUiModel returns a non-null list unless a null one is set.
 */
package com.alipay.android.phone.publicplatform.common.search.model;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {
    private String  resultMsg;

    private boolean success;

    private List<SearchUiModel> searchUiModelList = new ArrayList<SearchUiModel>();

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * Returns the held list itself, so callers that add to it change this result.
     */
    public List<SearchUiModel> getSearchUiModel() {
        return searchUiModelList;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSearchUiModel(List<SearchUiModel> searchUiModelList) {
        this.searchUiModelList = searchUiModelList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
