/*
 * Serializable holder of search hotword data: an activity word, a raw List of hotwords, search
 * text and a success flag.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class SearchHotwordInfo implements Serializable {
    public ActivitySearchWord activitySearchWord;
    public String recommendId;
    public List searchHotwords;
    public SearchHotword searchText;
    public boolean success;
}
