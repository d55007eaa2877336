/*
 * Shows the sub-category list for the service code passed in the fragment arguments.
 * loadCategories needs containerLayout, listView and tipView to be set first. It wires the adapter
 * and listeners, shows any disk-cached list and then calls fetchCategories. fetchCategories
 * queries the search facade and writes a successful result to the disk cache. Unless the fetch was
 * a quiet refresh, it also passes the result to showCategories. The optional callback hears when a
 * fetch starts and ends and when the user picks a category.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.publicadd.adapter.CategoryListAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.official.OfficialAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.LogEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicLogAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;
import com.alipay.publicexprod.core.client.request.OfficialTypeReq;

import java.nio.charset.Charset;
import java.util.List;

public class CategoryListFragment extends Fragment
{
  /**
   * Set from the "serviceCode" argument in loadCategories. It is used both as the query type and
   * as the suffix of the cache key.
   */
  String serviceCode = "";
  CategoryListAdapter adapter;
  protected LinearLayout containerLayout;
  protected ListView listView;
  protected APFlowTipView tipView;
  /**
   * Optional listener; every use of it in the list code checks it for null.
   */
  CategorySelectionCallback callback;
  private final OfficialAccountManager dataManager = OfficialAccountManager.getInstance();

  protected final void loadCategories()
  {
    this.serviceCode = null;
    // Empties an adapter left from an earlier load before a new adapter replaces it.
    if ((this.adapter != null) && (this.adapter.getCount() > 0))
    {
      this.adapter.clearItems();
      this.adapter.notifyDataSetChanged();
    }
    // Each load shows the list again and hides the error
    // tip.
    this.containerLayout.setVisibility(View.VISIBLE);
    this.tipView.setVisibility(View.GONE);
    this.serviceCode = getArguments().getString("serviceCode");
    this.adapter = new CategoryListAdapter(getActivity());
    this.listView.setAdapter(this.adapter);
    // TouchConsumeListener returns true, so every touch on the root view is reported as handled.
    getView().setOnTouchListener(new TouchConsumeListener(this));
    this.listView.setOnItemClickListener(new CategoryItemClickListener(this));
    this.tipView.setTips(getResources().getString(StringIds.ui_flow_network_error));
    this.tipView.setAction(getResources().getString(StringIds.ui_tryAgin), new RetryClickListener2(this));
    OfficialAccountManager manager = this.dataManager;
    String code = this.serviceCode;
    OfficialTypeListResult cachedResult = manager.categoryCache.loadCategoryList(code);
    // show the cached list at once and refresh it quietly, otherwise load with visible progress
    if (cachedResult != null)
    {
      showCategories(cachedResult);
      // Quiet refresh: with refresh true the fetch neither redraws the list nor shows the error
      // view, but it still updates the disk cache.
      fetchCategories(true);
    }
    else
    {
      fetchCategories(false);
    }
  }

  protected void showCategories(OfficialTypeListResult result)
  {
    if ((getActivity() != null) && (result != null))
    {
      // Only a resultCode of 200 is displayed; any other code leaves the current list as it is.
      if (result.resultCode != 200)
        return;
      List types = result.officialTypes;
      this.containerLayout.setVisibility(View.VISIBLE);
      this.tipView.setVisibility(View.GONE);
      // On the first display the adapter gets its items before it is attached, so no change
      // notification is needed.
      if (this.adapter == null)
      {
        this.adapter = new CategoryListAdapter(getActivity());
        this.adapter.addItems(types);
        this.listView.setAdapter(this.adapter);
        return;
      }
      this.adapter.clearItems();
      this.adapter.addItems(types);
      this.adapter.notifyDataSetChanged();
    }
  }

  protected void fetchCategories(boolean refresh)
  {
    // The callback hears that the fetch starts before the RPC. In finally it hears that the fetch
    // ended, even when the error is rethrown.
    if (this.callback != null)
      this.callback.onProgressChanged(refresh);
    OfficialTypeListResult result;
    try
    {
      OfficialAccountManager manager = this.dataManager;
      String code = this.serviceCode;
      OfficialTypeReq request = new OfficialTypeReq();
      request.officialType = code;
      result = manager.searchFacade.querySubOfficialType(request);
    }
    catch (RpcException e)
    {
      // On a quiet refresh any RpcException is swallowed and the result is treated as null.
      if (!refresh)
      {
        // only these error codes show the error view, any other is rethrown
        if ((e.getCode() != 7) && (e.getCode() != 2) && (e.getCode() != 4))
          throw e;
        showErrorView();
      }
      result = null;
    }
    finally
    {
      if (this.callback != null)
        this.callback.onLoadStateChanged(refresh);
    }
    if ((result != null) && (result.resultCode == 200))
    {
      // store the fresh list in the disk cache
      OfficialAccountManager manager = this.dataManager;
      String code = this.serviceCode;
      DiskCacheService service = (DiskCacheService) manager.categoryCache.context.findServiceByInterface(DiskCacheService.class.getName());
      String json = JSON.toJSONString(result);
      service.open();
      // Entries go to a fixed group under a fixed key prefix plus the service code, with
      // Integer.MAX_VALUE passed after the current time.
      service.put("public_category_index", "public_category_index_default_group",
          "query_queryVerifyPublicServiceCategoryRPCService" + code,
          json.getBytes(Charset.defaultCharset()), System.currentTimeMillis(), 2147483647L, "text/json");
      LoggerFactory.getTraceLogger().info("PublicCategoryCacheManager", "store " + code + " data, to disk");
      service.close();
    }
    // A failed non-refresh fetch passes null here, which showCategories ignores, so the error view
    // stays.
    if (!refresh)
      showCategories(result);
  }

  protected void showErrorView()
  {
    // Does nothing until both views have been bound.
    if ((this.containerLayout != null) && (this.tipView != null))
    {
      this.containerLayout.setVisibility(View.GONE);
      this.tipView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroy()
  {
    // Logs leaving the sub-category list, with the service code as the category.
    String code = this.serviceCode;
    LogEntry entry = new LogEntry("UC-SERVICE-22", "clicked", "public", "addServiceView", "subCategoryList", "backIcon", "");
    entry.category = code;
    PublicLogAgent.writeLog(entry);
    super.onDestroy();
  }
}
