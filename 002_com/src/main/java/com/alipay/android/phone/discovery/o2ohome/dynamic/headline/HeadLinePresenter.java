/*
 * Loads and accumulates the merchant list for one headline label and turns each entry into a
 * renderable template item. Requests start from startRpcRequest, refreshLabel, switchLabel or a
 * matching route message. Results come back through the RpcExecutor listener: onDataSuccessAtBg
 * builds display nodes, then onSuccess validates the response and either replaces or extends
 * shopAreaData before telling the fragment. The requesting flag keeps a second request from
 * starting while one is running, and refreshing makes the next response replace stored data and
 * restart numbering. Route subscriptions exist only between onResume and onStop.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListenerForData;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;

/**
 * 头条页面标签商户数据的请求与展示处理类。
 */
public class HeadLinePresenter implements OnRpcRunnerListenerForData, IRouteCallback {

  private final String logTag = getClass().getSimpleName();

  private HeadLineFragment fragment;
  private RpcExecutor rpcExecutor;
  /**
   * Reused across requests; startRpcRequest rewrites its parameters each time, while the executor
   * itself is dropped and rebuilt.
   */
  private HeadlineModel model;
  PARAM mParam;
  /**
   * Accumulated merchants for this label; null until the first successful response and reset to
   * null when a refresh response arrives.
   */
  private ShopAreaData shopAreaData;
  private boolean requesting; //是否在请求中
  private boolean refreshing; //是否在下拉刷新
  /**
   * Only route messages whose label id equals this value are acted on.
   */
  private String labelId;



  /**
   * 构造页面展示需要的核心三个对象。
   *  @param galaxy 用于页面更新
   * @param commonParam 公共请求参数
   * @param labelId this fragment's labelId
   */
  public HeadLinePresenter(HeadLineFragment galaxy, PARAM commonParam, String labelId) {
    this.fragment = galaxy;
    this.mParam = commonParam;
    this.labelId = labelId;
    initRpcExecutor();
  }

  /**
   * 取消掉rpc请求。
   */
  private void cancelRequest() {
    // Clearing the listener before dropping the executor keeps a late result from reaching this
    // presenter; requesting is reset so the next startRpcRequest is not blocked.
    if (rpcExecutor != null) {
      rpcExecutor.cancelRpc();
      rpcExecutor.clearListener();
      rpcExecutor = null;
    }
    requesting = false;
  }

  /**
   * 初始化rpc接口need的model与runner。
   */
  private void initRpcExecutor() {
    // The model survives cancelRequest, so normally only the executor is recreated here.
    if (model == null) {
      model = new HeadlineModel();
      model.setHasData(true);
    }
    if (rpcExecutor == null) {
      rpcExecutor = new RpcExecutor(model, fragment);
      rpcExecutor.setListener(this);
    }
  }

  /** 手动append标签数据。 */
  public void appendLabelData(ShopAreaData append) {
    // Tags each new merchant and then merges it; a response without labelShops is ignored
    // entirely.
    if (null != append && null != append.labelShops) {

      boolean hasDetailData = null != append.labelShops.shopDetails && !append.labelShops.shopDetails.isEmpty();
      if (hasDetailData) {
        // Continues numbering after what is already stored: with 10 merchants held, three new ones
        // get _index 11, 12 and 13.
        int index = getMemoryCount();
        LabelItem desc = mParam.getLabelById(append.labelShops.labelId);
        for (JSONObject obj : (List<JSONObject>) append.labelShops.shopDetails) {
          obj.put("fakeUrl", append.labelShops.dtLogMonitor);
          obj.put("_label", append.labelShops.labelId);
          obj.put("_index", ++index);
          obj.put("_traceId", append.traceId);
          if (null != desc) {
            obj.put("_labelName", desc.name);
            obj.put("_labelIndex", desc._index);
          }
        }
      }

      // When data already exists, only the paging fields, the merchant list and the templates are
      // merged, and other fields of the first response are kept; the first response instead
      // becomes the stored data and sets the template type on the shared request parameters.
      if (null != shopAreaData) {
        shopAreaData.labelShops.hasMore = append.labelShops.hasMore;
        shopAreaData.labelShops.hasShowNumber = append.labelShops.hasShowNumber;
        if (hasDetailData) {
          shopAreaData.labelShops.shopDetails.addAll(append.labelShops.shopDetails);
        }
        shopAreaData._processedTemplates.putAll(append._processedTemplates);
      } else {
        this.shopAreaData = ShopAreaData.copy(append);
        mParam.templateType = this.shopAreaData.templateType;
      }
    }
  }

  /** 内存中商户个数 */
  public int getMemoryCount() {
    // Zero when nothing has been loaded yet, which callers treat as the first page.
    return null != shopAreaData ? shopAreaData.labelShops.shopDetails.size() : 0;
  }

  @Override
  public void onDataSuccessAtBg(RpcExecutor rpcRunner, Object result) {
    ShopAreaData original = (ShopAreaData) result;
    // Entries are processed only when templates, label shops and details are all present.
    if (null != original && null != original.blockTemplates && null != original.labelShops && null != original.labelShops.shopDetails) {
      Env mistEnv = HomeBlockDealer.getBlockConfig();
      mistEnv.bizCode = "O2O_HeadlinePage";
      HomeBlockDealer.dealSubTemplateInWorker(original, mistEnv);
      // Example: with 20 merchants stored and no refresh, three results get _index 20, 21 and 22;
      // during a refresh they get 0, 1 and 2.
      int index = refreshing ? 0 : getMemoryCount(); //这里需要数据的个数进行增量，使得json模板上的index是连续的
      LabelItem desc = mParam.getLabelById(original.labelShops.labelId);
      for (int i = 0, size = original.labelShops.shopDetails.size(); i < size; i++) {
        JSONObject data = (JSONObject) original.labelShops.shopDetails.get(i);
        String templateId = data.getString("templateId");
        TemplateModel tplModel = (TemplateModel) original._processedTemplates.get(templateId);
        // Only entries whose template is cross-platform get a display node, but index still
        // advances for the others so numbering stays tied to list position.
        if (null != tplModel && tplModel.isCrossplatform()) {//模板可用
          data.put("_index", index);
          data.put("_isTravel_", false);
          if (null != desc) {
            data.put("_labelIndex_", desc._index);
            data.put("_labelName_", desc.name);
          }
          data.put("_isHeadline_", fragment.getContext() instanceof HeadlineActivity);
          data.put("_isLorrezoClient_", TextUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID"));
          data.put("_traceId_", original.traceId);
          data.put("_dtLogMonitor", original.labelShops.dtLogMonitor);
          MistItem item = new MistItem(fragment.getContext(), mistEnv, tplModel.getImplement(), data);
          item.buildDisplayNode();
          // Keyed by position in this response, matching the entry's place in shopDetails.
          original.labelShops.nodeInfo.put(i, item);
        }
        index++;
      }
    }
  }

  /**
   * Fragment被destroy时需要进行rpc请求的detach。
   */
  public void onDestroy() {
    cancelRequest();
  }

  @Override
  public void onFailed(RpcExecutor currentRunner, String errorCode, String errorMessage, boolean isOtherError) {
    O2OLog.getInstance().debug(logTag, "onFailed, bizCode: " + errorCode + " describe: " + errorMessage);
    // Business failures reach the fragment with the fixed code 1001 rather than the server's error
    // code.
    fragment.onMerchantFailed(labelId, 1001, errorMessage);
    // Clearing both flags lets the next request start and keeps a failed refresh from wiping data
    // on a later success.
    requesting = false;
    refreshing = false;
  }

  @Override
  public void onGwException(RpcExecutor currentRunner, int exceptCode, String message) {
    O2OLog.getInstance().debug(logTag, "onFailed, gwCode: " + exceptCode + " describe: " + message);
    fragment.onMerchantFailed(labelId, exceptCode, message);
    requesting = false;
    refreshing = false;
  }

  /**
   * Fragment处于Resumed周期时，进行消息注册。
   */
  public void onResume() {
    RouteManager.getInstance().subscribe(RouteMsgMerchantRequest.class, this);
    RouteManager.getInstance().subscribe(RouteMsgHeadlineRemoveItem.class, this);

  }

  @Override
  public void onRouteMessage(Object o) {
    if (o instanceof RouteMsgMerchantRequest) {
      RouteMsgMerchantRequest routeMessage = (RouteMsgMerchantRequest) o;
      if (TextUtils.equals(routeMessage.getLabelId(), labelId)) {
        O2OLog.getInstance().debug(logTag, "onRouteMessage " + routeMessage.getLabelId());
        if ("refresh".equals(routeMessage.getIdentifier())) {
          fragment.scrollToTop();
          refreshing = true;
          fragment.startRefresh();
        }
        // With stored data the request counts as load-more, which turns on flow-limit throwing; if
        // a request is already running, startRpcRequest ignores this call.
        startRpcRequest(getMemoryCount() > 0);//根据内存中商户的个数，标示是否是分页请求
      }
    } else if (o instanceof RouteMsgHeadlineRemoveItem) {
      RouteMsgHeadlineRemoveItem msg = (RouteMsgHeadlineRemoveItem) o;
      // An index of 0 or below is ignored; the adapter row and the list entry are removed at the
      // same position, so _index 3 removes position 2, and the remaining merchants are renumbered
      // from 1.
      if (TextUtils.equals(msg.labelId, labelId) && msg._index > 0) {
        int index = msg._index -1; //传过来的index是从1开始的
        if (shopAreaData != null && shopAreaData.labelShops.shopDetails.size() > index) {
          fragment.getAdapter().removeItem(index);
          shopAreaData.labelShops.shopDetails.remove(index);
          //删除了数据，需要修改剩余的index
          int tmp = 0;
          for (JSONObject data : (List<JSONObject>) shopAreaData.labelShops.shopDetails) {
            data.put("_index", ++tmp);
          }
        }
      }

    }
  }

  /**
   * Fragment处于Resumed不可见周期时，进行消息反注册。
   */
  public void onStop() {
    RouteManager.getInstance().unSubscribe(RouteMsgMerchantRequest.class, this);
    RouteManager.getInstance().unSubscribe(RouteMsgHeadlineRemoveItem.class, this);
  }

  /** 显示rpc请求成功之后的后续页面逻辑 */
  @Override
  public void onSuccess(RpcExecutor currentRunner, Object result, boolean retry) {
    boolean isOk = true;
    String errorCode = null;
    String errorMessage = null;
    ShopAreaData recommendRsp = (ShopAreaData) result;
    // Checks run in order and the first failure wins: missing payload, missing label id, no
    // merchants on an empty page, then failed template processing.
    if (null == recommendRsp || null == recommendRsp.labelShops) {
      errorCode = "-109001";
      errorMessage = "";
      isOk = false;
      O2OLog.getInstance().debug(logTag, "onSuccess_3, recommendRsp.shopRecomend == null");
    } else if (TextUtils.isEmpty(recommendRsp.labelShops.labelId)) {
      errorCode = "-109001";
      errorMessage = "";
      isOk = false;
      O2OLog.getInstance().debug(logTag, "onSuccess_1, recommendRsp.shopRecomend.initSelectLabelId is null");
    } else if (recommendRsp.labelShops.shopDetails == null || (getMemoryCount() == 0 && recommendRsp.labelShops.shopDetails.size() == 0)) {
      errorCode = "-1000";
      errorMessage = fragment.getResources().getString(R.string.kb_merchant_empty);
      isOk = false;
    } else if (!recommendRsp._processResult) {
      O2OLog.getInstance().error("MIST-Home", "download MRP template fail.");
      errorCode = "-1000";
      errorMessage = fragment.getResources().getString(R.string.kb_template_download_fail);
      isOk = false;
    }

    boolean finalReplace = true;
    if (!isOk) {
      // Reuses the failure path so the fragment gets the same callback and both flags are cleared.
      onFailed(null, errorCode, errorMessage, false);
      refreshing = false;
    } else {
      // finalReplace tells the fragment to replace its list; it is false only for a page appended
      // to existing data, for example 10 stored merchants and no refresh.
      if (getMemoryCount() != 0 && !refreshing) {
        finalReplace = false;
      }
      if (refreshing) {
        // Dropping stored data before appending makes the refreshed response the new base,
        // numbered from 1.
        shopAreaData = null;
        refreshing = false;
      }
      appendLabelData(recommendRsp);
      requesting = false;
      fragment.onMerchantSuccess(recommendRsp, finalReplace);
      fragment.notifyMerchantDataChanged();
    }
  }

  /**
   * 刷新当前标签：取消之前的请求，然后重新请求数据。
   */
  public void refreshLabel() {
    cancelRequest();
    // cancelRequest clears requesting, so this call always starts a fresh request.
    refreshing = true;
    startRpcRequest(true);
  }

  /**
   * 开始rpc请求之前，进行一些参数的设定。
   * @param isLoadMore 是否为加载更多，决定是否抛出限流
   */
  public void startRpcRequest(boolean isLoadMore) {


    // A call made while a request is running is dropped, not queued.
    if (!requesting) {
      cancelRequest();
      initRpcExecutor();
      requesting = true;
      // Sends how many merchants were already shown; it is 0 during a refresh or before any data
      // exists.
      int count = refreshing || null == shopAreaData ? 0 : shopAreaData.labelShops.hasShowNumber;
      model.setParam(mParam).setHasShowNumber(count).setLabelId(labelId);
      if (null != shopAreaData) {
        // The transParam from the stored response is sent with the next request.
        model.setTransParam(shopAreaData.transParam);
      }
      rpcExecutor.setNeedThrowFlowLimit(isLoadMore);
      rpcExecutor.run();
    }
  }

  /**
   * 在切换标签的时候，首先取消之前的请求，
   * 然后进入loading状态。
   */
  public void switchLabel() {
    // Cancelling first lets the new label's request start even if an old one was running; the
    // adapter shows a loading state until a callback arrives.
    cancelRequest();
    fragment.getAdapter().showMerchantLoading();
    startRpcRequest(false);
    fragment.notifyMerchantDataChanged();
  }

}
