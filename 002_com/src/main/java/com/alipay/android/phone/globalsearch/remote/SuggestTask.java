/*
 * Asks a remote suggest facade for completions of a typed query and turns the reply into rows for
 * the search list. execute builds the request from the query, the caller's SearchRequest2 and the
 * location kept in CityLocation. It then calls the owning SuggestClient's facade, which blocks
 * until the reply arrives, maps each returned suggestion to a GlobalSearchModel and passes the
 * list to that client's listener. onError reports failures to the same listener as a count code,
 * so both paths depend on the owner's facade and listener.
 */
package com.alipay.android.phone.globalsearch.remote;

import android.text.TextUtils;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.SuggestionListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilesearch.biz.search.hybird.SuggestInfoHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.SuggestRequestHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.SuggestResultHybirdPB;

import java.util.ArrayList;

/**
 * One task carries one query; every field is fixed at construction and read again when execute
 * runs.
 */
public final class SuggestTask extends AsyncTaskBase {
  final SuggestClient owner;
  
  final String query;
  
  final String actionSrc;
  
  final SearchRequest2 context;
  
  final String source;
  
  public SuggestTask(SuggestClient client, String query, String actionSrc, String source, SearchRequest2 request) {
    this.owner = client;
    this.query = query;
    this.actionSrc = actionSrc;
    this.source = source;
    this.context = request;
  }
  
  @Override
  protected final void execute() {
    SuggestResultHybirdPB suggestResultHybirdPB;
    SuggestClient suggestClient = this.owner;
    String query = this.query;
    String actionSrc = this.actionSrc;
    String source = this.source;
    SearchRequest2 searchRequest2 = this.context;
    // Taken before the remote call so that a successful reply can log how long the round trip
    // took.
    long startTime = System.currentTimeMillis();
    SuggestRequestHybirdPB suggestRequestHybirdPB = new SuggestRequestHybirdPB();
    suggestRequestHybirdPB.query = query;
    suggestRequestHybirdPB.actionSrc = actionSrc;
    suggestRequestHybirdPB.sessionId = SearchUtils.getSessionId();
    // A city_code parameter in the request is used only for source "everywhere" or actionSrc
    // "jubao_suggest". Every other case uses the located city's adCode, which is null until
    // CityLocation.loadCurrentCity has found a city.
    if ("everywhere".equals(source) || "jubao_suggest".equals(actionSrc)) {
      if (searchRequest2.params.containsKey("city_code")) {
        suggestRequestHybirdPB.currentCity = (String)searchRequest2.params.get("city_code");
      } else {
        suggestRequestHybirdPB.currentCity = CityLocation.getAdCode();
      } 
    } else {
      suggestRequestHybirdPB.currentCity = CityLocation.getAdCode();
    } 
    // This is "0.0,0.0" until a location update has reached LocationListener.
    suggestRequestHybirdPB.location = CityLocation.getLocationString();
    suggestRequestHybirdPB.searchId = searchRequest2.deviceId;
    suggestRequestHybirdPB.size = SearchConfig.getTransferMode();
    suggestRequestHybirdPB.paramsMap = SearchUtils.toMapStringString(searchRequest2.loadParams(source));
    suggestRequestHybirdPB.selectedMenus = SearchUtils.toMapStringString(searchRequest2.extras);
    // The call blocks until the reply arrives. An exception thrown here leaves execute before the
    // listener is called.
    suggestResultHybirdPB = suggestClient.suggestFacade.suggest(suggestRequestHybirdPB);
    // A null reply hands the listener null with the original query. A non-null reply hands it a
    // list, possibly empty, with the query echoed by the server.
    if (suggestResultHybirdPB != null) {
      SearchTrackHelper.logPageOpen("suggest", query, actionSrc, System.currentTimeMillis() - startTime);
      ArrayList<GlobalSearchModel> arrayList = new ArrayList<GlobalSearchModel>();
      if (suggestResultHybirdPB.suggests != null) {
        int count = suggestResultHybirdPB.suggests.size();
        for (int index = 0; index < count; index++) {
          SuggestInfoHybirdPB suggestInfoHybirdPB = (SuggestInfoHybirdPB)suggestResultHybirdPB.suggests.get(index);
          GlobalSearchModel globalSearchModel = new GlobalSearchModel();
          globalSearchModel.bizId = suggestInfoHybirdPB.suggestId;
          boolean showDivider;
          // Every row except the last shows a footer divider, so three suggestions give true,
          // true, false.
          if (index < count - 1) {
            showDivider = true;
          } else {
            showDivider = false;
          } 
          globalSearchModel.showFooterDivider = showDivider;
          globalSearchModel.templateId = TemplateType.Suggest.templateId;
          // An empty groupId falls back to "suggest", and the group and groupId fields then hold
          // the same value.
          if (TextUtils.isEmpty(globalSearchModel.groupId))
            globalSearchModel.groupId = "suggest"; 
          globalSearchModel.group = globalSearchModel.groupId;
          globalSearchModel.groupIdForLog = source;
          globalSearchModel.icon = suggestInfoHybirdPB.icon;
          globalSearchModel.name = suggestInfoHybirdPB.word;
          // The suggested word is both the shown name and the action parameter; with actionType
          // null, no other action is set for the row.
          globalSearchModel.actionParam = suggestInfoHybirdPB.word;
          globalSearchModel.subName = suggestInfoHybirdPB.subTitle;
          globalSearchModel.desc = suggestInfoHybirdPB.desc;
          globalSearchModel.actionType = null;
          arrayList.add(globalSearchModel);
        } 
      } 
      suggestClient.listener.onSuggestionsLoaded(arrayList, suggestResultHybirdPB.query);
    } else {
      suggestClient.listener.onSuggestionsLoaded(null, query);
    } 
  }
  
  @Override
  protected final void onError(Exception exception) {
    // Codes 1002 and 1003 of an RpcException are passed through unchanged; any other RPC code
    // and any other exception type are reported as 0.
    if (exception instanceof RpcException) {
      RpcException rpcException = (RpcException)exception;
      if (rpcException.getCode() == 1002 || rpcException.getCode() == 1003) {
        if (this.owner.listener != null)
          this.owner.listener.onCountChanged(rpcException.getCode()); 
      } else if (this.owner.listener != null) {
        this.owner.listener.onCountChanged(0);
      } 
      // The server message is logged for every RpcException, whichever code was passed on.
      LogCatLog.i("searchRecommend", "rpcException : " + rpcException.getMsg());
    } else if (this.owner.listener != null) {
      this.owner.listener.onCountChanged(0);
    } 
  }
}
