/*
 * Hosts a ViewPager of stock tabs, one PortfolioFragment page plus PlateFragment pages, built
 * either from the template list cached by TransformerEngine under "STOCKMARKET_LIST" or from a
 * fixed default set. On each main-launcher resume it compares the cached list with the one it last
 * used, by lastModified and by each tab's type and ids, rebuilds the tabs, and asks the engine for
 * a newer list. The pager position survives a rebuild only when the tab structure matches.
 * selectedTabIndex is that shared state: it is set by updateSelectedTabIndex or
 * onMainLauncherResume, consumed once by buildTabs, then reset. A header view is shown or hidden
 * from a cached switch model, from "stock_trade_open_tag" events, and from an RPC run each time
 * the fragment is unhidden. Pause, resume, theme, scroll and refresh calls are forwarded to the
 * page fragments. afterViewCreated must run first, because it finds the views and creates
 * tabLayout.
 */
package com.belrovia.wealth.stock;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.base.kiraFragment.KiraFragment;
import com.belrovia.wealth.stock.common.Utils.SPSaveObjectUtil;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.common.tabLayout.AFWSTabLayout;
import com.belrovia.wealth.stock.common.tabLayout.AFWSTabLayoutModel;
import com.belrovia.wealth.stock.portfolio.PortfolioFragment;
import com.belrovia.wealth.stock.portfolio.model.TradeSwitchModel;
import com.belrovia.wealth.stock.portfolio.widget.PortfolioHeaderView;
import com.belrovia.wealth.stock.stockplate.fragment.PlateFragment;
import com.belrovia.wealth.stock.stockplate.template.PlateTemplate;
import com.belrovia.wealth.stockcommon.SpmInterface;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.themeuiwidget.StockSplitView;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.model.TransformerTemplateListToRenderModel;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.uiwidget.theme.OnThemeChangedListener;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;

import java.io.Serializable;
import java.util.ArrayList;

public class StockLauncherLayout extends KiraFragment
  implements IEventSubscriber, OnThemeChangedListener
{
  /**
   * Static, so it is shared by every instance; the header is shown only when this is true and the
   * other trade-entrance flag or event flag is also true.
   */
  public static boolean tradeSwitchEnabled = true;
  private AFWSTabLayout tabLayout;
  private View rootView2;
  ViewPager viewPager;
  private StockSplitView splitLine;
  /**
   * Filled only by buildTabs; onPagePause and onPageResume index into it by the current pager
   * item.
   */
  private ArrayList tabModels = new ArrayList();
  StockLauncherLayout.TitleBarThemeShowListener titleBarThemeShowListener;
  private PortfolioHeaderView headerView;
  /**
   * Passed to setTabs as the initial selection on the next buildTabs call and reset to 0 right
   * after, so any stored value is used once.
   */
  private int selectedTabIndex = 0;
  /**
   * Null until onMainLauncherResume first finds a cached list; its lastModified is compared with
   * the engine's cache to decide whether to rebuild.
   */
  private TransformerTemplateListToRenderModel templateList;
  /**
   * Filled only by loadDefaultTabs; onMainLauncherResume compares it with the first cached list,
   * and onDestroy clears it.
   */
  private ArrayList<AFWSTabLayoutModel> tabModelList = new ArrayList();

  /**
   * Builds four fixed tabs, the portfolio page and then plates 0, 1 and 2 of
   * PlateTemplate.getPlates(), and selects tab 0. The type and id fields are set so
   * onMainLauncherResume can later match them against a cached template list. getPlates() must
   * hold at least three entries, or get throws.
   */
  private void loadDefaultTabs()
  {
    this.tabModelList.clear();
    AFWSTabLayoutModel localAFWSTabLayoutModel1 = new AFWSTabLayoutModel();
    PortfolioFragment localPortfolioFragment = new PortfolioFragment();
    localAFWSTabLayoutModel1.title = "自选";
    localAFWSTabLayoutModel1.fragment = localPortfolioFragment;
    localAFWSTabLayoutModel1.type = "OTHERS";
    localAFWSTabLayoutModel1.clientTemplateId = "SELF_SELECTED";
    this.tabModelList.add(localAFWSTabLayoutModel1);
    AFWSTabLayoutModel localAFWSTabLayoutModel2 = new AFWSTabLayoutModel();
    PlateFragment localPlateFragment1 = new PlateFragment();
    // The position is the plate index plus one, because position 0 belongs to the portfolio tab.
    setPlateArguments(localPlateFragment1, (TransformerTemplateToRenderModel)PlateTemplate.getPlates().get(0), 1);
    localAFWSTabLayoutModel2.title = "沪深";
    localAFWSTabLayoutModel2.fragment = localPlateFragment1;
    localAFWSTabLayoutModel2.type = "LEGO";
    localAFWSTabLayoutModel2.legoTemplateId = "178";
    this.tabModelList.add(localAFWSTabLayoutModel2);
    AFWSTabLayoutModel localAFWSTabLayoutModel3 = new AFWSTabLayoutModel();
    PlateFragment localPlateFragment2 = new PlateFragment();
    setPlateArguments(localPlateFragment2, (TransformerTemplateToRenderModel)PlateTemplate.getPlates().get(1), 2);
    localAFWSTabLayoutModel3.title = "港股";
    localAFWSTabLayoutModel3.fragment = localPlateFragment2;
    localAFWSTabLayoutModel3.type = "LEGO";
    localAFWSTabLayoutModel3.legoTemplateId = "88";
    this.tabModelList.add(localAFWSTabLayoutModel3);
    AFWSTabLayoutModel localAFWSTabLayoutModel4 = new AFWSTabLayoutModel();
    PlateFragment localPlateFragment3 = new PlateFragment();
    setPlateArguments(localPlateFragment3, (TransformerTemplateToRenderModel)PlateTemplate.getPlates().get(2), 3);
    localAFWSTabLayoutModel4.title = "美股";
    localAFWSTabLayoutModel4.fragment = localPlateFragment3;
    localAFWSTabLayoutModel4.type = "LEGO";
    localAFWSTabLayoutModel4.legoTemplateId = "159";
    this.tabModelList.add(localAFWSTabLayoutModel4);
    // Uses tabModelList, not tabModels, and always starts on the first tab.
    this.tabLayout.setTabs(this.tabModelList, 0);
  }

  /**
   * Uses the same bundle keys as the plate branch of buildTabs, so PlateFragment receives the same
   * arguments whichever path created it.
   */
  private static void setPlateArguments(Fragment paramFragment, TransformerTemplateToRenderModel paramTransformerTemplateToRenderModel, int paramInt) {
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("template_model_key", paramTransformerTemplateToRenderModel);
    localBundle.putInt("platefragment_position", paramInt);
    paramFragment.setArguments(localBundle);
  }

  /**
   * Creates one tab per template model, in order. A model with type "OTHERS" and clientTemplateId
   * "SELF_SELECTED" becomes a PortfolioFragment whose portfolio_type is its index; every other
   * model becomes a PlateFragment given its index and the model itself. For example, models
   * [SELF_SELECTED, LEGO, LEGO] give Portfolio(0), Plate(1), Plate(2). A null or empty list leaves
   * tabModels as it was and still calls setTabs.
   */
  private void buildTabs(TransformerTemplateListToRenderModel paramTransformerTemplateListToRenderModel)
  {
    int i = 0;
    if ((paramTransformerTemplateListToRenderModel != null) && (paramTransformerTemplateListToRenderModel.templateModels != null) && (!paramTransformerTemplateListToRenderModel.templateModels.isEmpty()))
    {
      this.tabModels.clear();
      AFWSTabLayoutModel localAFWSTabLayoutModel;
      while (i < paramTransformerTemplateListToRenderModel.templateModels.size())
      {
        if (("OTHERS".equals(paramTransformerTemplateListToRenderModel.templateModels.get(i).type)) && ("SELF_SELECTED".equals(paramTransformerTemplateListToRenderModel.templateModels.get(i).clientTemplateId)))
        {
          localAFWSTabLayoutModel = new AFWSTabLayoutModel();
          PortfolioFragment localPortfolioFragment = new PortfolioFragment();
          Bundle localBundle = new Bundle();
          localBundle.putInt("portfolio_type", i);
          localBundle.putBoolean("hasNewTemplate", true);
          localPortfolioFragment.setArguments(localBundle);
          localAFWSTabLayoutModel.title = paramTransformerTemplateListToRenderModel.templateModels.get(i).templateName;
          // An empty template name falls back to the same fixed title that loadDefaultTabs uses.
          if (TextUtils.isEmpty(localAFWSTabLayoutModel.title)) {
            localAFWSTabLayoutModel.title = "自选";
          }
          localAFWSTabLayoutModel.fragment = localPortfolioFragment;
        }
        else {
          localAFWSTabLayoutModel = new AFWSTabLayoutModel();
          Bundle localBundle = new Bundle();
          localBundle.putInt("platefragment_position", i);
          // If the model is not Serializable at runtime, this cast throws ClassCastException. The
          // callers in onMainLauncherResume catch that and fall back to loadDefaultTabs.
          localBundle.putSerializable("template_model_key", (Serializable)paramTransformerTemplateListToRenderModel.templateModels.get(i));
          PlateFragment localPlateFragment = new PlateFragment();
          localPlateFragment.setArguments(localBundle);
          localAFWSTabLayoutModel.title = paramTransformerTemplateListToRenderModel.templateModels.get(i).templateName;
          localAFWSTabLayoutModel.fragment = localPlateFragment;
        }

        this.tabModels.add(localAFWSTabLayoutModel);
        i++;
      }
    }
    // The pager index preserved by onMainLauncherResume is applied here. Resetting it afterwards
    // means a later rebuild starts on the first tab unless the index is set again.
    this.tabLayout.setTabs(this.tabModels, this.selectedTabIndex);
    this.selectedTabIndex = 0;
  }

  // Records the page the pager moved to, for the next tab rebuild.
  static void updateSelectedTabIndex(StockLauncherLayout layout, int index) {
    layout.selectedTabIndex = index;
  }

  // Forwards a value to the title bar listener, if one is set.
  static void notifyTitleBarThemeShow(StockLauncherLayout layout, int value) {
    if (layout.titleBarThemeShowListener != null) {
      layout.titleBarThemeShowListener.onTitleBarThemeChanged(value);
    }
  }

  protected void afterViewCreated()
  {
    LoggerFactory.getTraceLogger().error("jdoe", ".......StockLauncherLayout-afterViewCreated()--start");
    // The themed page background is applied to rootView2 in initAllViews, so the outer root is
    // cleared here.
    this.rootView.setBackgroundResource(0);
    // Views are looked up again only when any cached reference is missing, and HIDE_LOADING_KEY is
    // posted only on that path.
    if ((rootView2 == null) || (headerView == null) || (viewPager == null) || (splitLine == null)) {
      initAllViews();
      EventBusManager.getInstance().postByName("HIDE_LOADING_KEY");
    }
    // Keeps one page on each side of the current page alive.
    viewPager.setOffscreenPageLimit(1);
    ThemeManager.getInstance().registerOnThemeChangedListener("StockLauncherLayout", this);
    // Events are delivered on the UI thread to onEvent; onDestroy unregisters the same name.
    EventBusManager.getInstance().register(this, ThreadMode.UI, new String[] { "stock_trade_open_tag" });
    // Built on rootView2, so initAllViews must already have run. The tab listener and page
    // listener each receive this fragment.
    this.tabLayout = new AFWSTabLayout.AFWSTabLayoutBuilder((Activity)getContext(), this.rootView2, R.id.portfolo_main_tablayout_view, R.id.portfolo_main_viewpager_view).withIndicatorStyle().withSelectedStyle().build();
    this.tabLayout.listener = new StockLauncherTabListener(this);
    this.viewPager.addOnPageChangeListener(new StockLauncherPageListener(this));
    // On first show, the header uses the TradeSwitchModel saved under "stock_switch_cache_key",
    // but only when both switches are on; otherwise it is hidden.
    if ((StockWidgetGroup.tradeEntranceShown) && (tradeSwitchEnabled))
    {
      TradeSwitchModel localTradeSwitchModel = (TradeSwitchModel)SPSaveObjectUtil.readObject(getContext(), "stock_switch_cache_key");
      this.headerView.setHeaderViewShow(localTradeSwitchModel);
    }
    else {
      this.headerView.setHeaderViewHidden();
    }
    LoggerFactory.getTraceLogger().error("jdoe", ".......StockLauncherLayout-afterViewCreated()--end");
  }

  /**
   * Picks a fixed exposure id for pages 0, 1 and 2, and a shared fourth id for every later page,
   * then reports it through SpmTracker. Nothing is reported before the pager exists.
   */
  public void expose()
  {
    if (this.viewPager == null)
    {
      LoggerFactory.getTraceLogger().error("StockLauncherLayout", "StockLauncherLayout -> expose -> mViewPager == null");
      return;
    }

    String str;
    if (this.viewPager.getCurrentItem() == 0)
      str = "SJS64.b1896.c3848.d5851";
    else if (this.viewPager.getCurrentItem() == 1)
      str = "SJS64.b1840.c3741.d5660";
    else if (this.viewPager.getCurrentItem() == 2)
      str = "SJS64.b1841.c3746.d5666";
    else
      str = "SJS64.b1842.c3750.d5670";
    SpmTracker.expose(this, str, Constants.MONITOR_BIZ_CODE);
  }

  protected int getContentViewId() {
    return R.layout.stock_portfolio_activity;
  }

  /**
   * The header id comes from the portfolio package's R class; the other ids come from this
   * package's R. rootView2 is null-checked before its background is set.
   */
  public void initAllViews() {
    this.rootView2 = findViewById(R.id.portfolo_main_activity);
    if (this.rootView2 != null) {
      this.rootView2.setBackgroundResource(ThemeUtils.getNightResourceId(getContext(), R.color.stock_plate_page_background_color));
    }
    this.headerView = ((PortfolioHeaderView)findViewById(com.belrovia.wealth.stock.portfolio.R.id.stock_trade_btn));
    this.viewPager = ((ViewPager)findViewById(R.id.portfolo_main_viewpager_view));
    this.splitLine = ((StockSplitView)findViewById(R.id.split_line));
  }

  /**
   * Unregisters from the event bus and theme manager with the same name and key used at
   * registration.
   */
  public void onDestroy()
  {
    super.onDestroy();
    EventBusManager.getInstance().unregister(this, new String[] { "stock_trade_open_tag" });
    ThemeManager.getInstance().unregisterOnThemeChangedListener("StockLauncherLayout");
    this.tabModelList.clear();
  }

  /**
   * Ignores other event names, a null payload and any payload that is not a TradeSwitchModel. It
   * shows the header only when the event flag and tradeSwitchEnabled are both true. It hides the
   * header only when the flag is false and the header's visibility is not 8 (View.GONE). If the
   * flag is true but tradeSwitchEnabled is false, nothing changes.
   */
  public void onEvent(String paramString, Object paramObject)
  {
    if ((TextUtils.equals(paramString, "stock_trade_open_tag")) && (this.headerView != null) && (paramObject != null) && ((paramObject instanceof TradeSwitchModel))) {
      TradeSwitchModel localTradeSwitchModel = (TradeSwitchModel)paramObject;
      if ((localTradeSwitchModel.isShowTradeEntrance) && (tradeSwitchEnabled))
        this.headerView.setHeaderViewShow((TradeSwitchModel)paramObject);
      else if ((!localTradeSwitchModel.isShowTradeEntrance) && (this.headerView.getViewVisible() != 8))
        this.headerView.setHeaderViewHidden();
    }
  }

  /**
   * Each time the fragment becomes visible (paramBoolean false), it reruns the trade query.
   * Network errors and warnings are shown, and the result goes to a TradeOpenSubscriber holding
   * this fragment.
   */
  public void onHiddenChanged(boolean paramBoolean) {
    super.onHiddenChanged(paramBoolean);
    if (!paramBoolean) {
      RpcRunConfig localRpcRunConfig = new RpcRunConfig();
      localRpcRunConfig.showNetError = true;
      localRpcRunConfig.showWarn = true;
      RpcRunner.run(localRpcRunConfig, new StockLauncherLayout$QueryConfigRunnable(), new TradeOpenSubscriber(this));
    }
  }

  /**
   * Casts every adapter page to IStockLauncherLayoutListener, so each page fragment must implement
   * it or a ClassCastException is thrown.
   */
  public void onMainLauncherPause() {
    FragmentPagerAdapter localFragmentPagerAdapter;
    if (this.viewPager != null) {
      localFragmentPagerAdapter = (FragmentPagerAdapter)this.viewPager.getAdapter();
      if (localFragmentPagerAdapter != null)
        for (int i = 0; i < localFragmentPagerAdapter.getCount(); i++) {
          StockLauncherLayout.IStockLauncherLayoutListener localIStockLauncherLayoutListener = (StockLauncherLayout.IStockLauncherLayoutListener)localFragmentPagerAdapter.getItem(i);
          localIStockLauncherLayoutListener.onMainLauncherPause();
        }
      }
  }

  /**
   * Handles four cases. With no cache, it loads the defaults and requests a list since time 0. On
   * the first cache seen, it compares the cache with the default tabs and builds from it. When the
   * cache's lastModified differs, it compares the old and new lists and rebuilds. Otherwise it
   * only requests a refresh. Finally it forwards resume to every page.
   */
  public void onMainLauncherResume() {
    TransformerTemplateListToRenderModel localTransformerTemplateListToRenderModel;
    if (this.viewPager != null) {
      // The current page is captured before any rebuild, so the selection survives when the tab
      // structure is unchanged.
      this.selectedTabIndex = this.viewPager.getCurrentItem();
      localTransformerTemplateListToRenderModel = TransformerEngine.INSTANCE.getCachedTemplateList("STOCKMARKET_LIST");
      if (localTransformerTemplateListToRenderModel == null) {
        loadDefaultTabs();
        // A lastModified of 0 asks for the list regardless of age.
        TransformerEngine.INSTANCE.requestTemplateListRpc("STOCKMARKET_LIST", 0L);
      } else if (this.templateList == null) {
        this.templateList = localTransformerTemplateListToRenderModel;
        if ((this.templateList == null) || (this.templateList.templateModels == null) || (this.templateList.templateModels.isEmpty()))
          this.selectedTabIndex = 0;
        else if (this.tabModelList.size() != this.templateList.templateModels.size()) {
          this.selectedTabIndex = 0;
        } else {
          for (int j = 0; j < this.tabModelList.size(); j++) {
            AFWSTabLayoutModel localAFWSTabLayoutModel1 = this.tabModelList.get(j);
            TransformerTemplateToRenderModel localTransformerTemplateToRenderModel1 = this.templateList.templateModels.get(j);
            // Positions are matched pairwise. Types must agree, then "OTHERS" tabs compare
            // clientTemplateId and "LEGO" tabs compare legoTemplateId with legoTemplateID; other
            // types are compared by type alone. The first mismatch resets the index and stops the
            // loop.
            if (!localAFWSTabLayoutModel1.type.equals(localTransformerTemplateToRenderModel1.type)) {
              this.selectedTabIndex = 0;
              break;
            }
            if ("OTHERS".equals(localAFWSTabLayoutModel1.type)) {
              if (!localAFWSTabLayoutModel1.clientTemplateId.equals(localTransformerTemplateToRenderModel1.clientTemplateId)) {
                this.selectedTabIndex = 0;
                break;
              }
            }
            else if (("LEGO".equals(localAFWSTabLayoutModel1.type)) && 
              (!localAFWSTabLayoutModel1.legoTemplateId.equals(localTransformerTemplateToRenderModel1.legoTemplateID))) {
              this.selectedTabIndex = 0;
              break;
            }
          }
        }

        // If building from the template list throws, the fixed default tabs are shown instead.
        try
        {
          buildTabs(this.templateList);
        } catch (Exception localException2) {
          LoggerFactory.getTraceLogger().error("StockLauncherLayout", localException2);
          loadDefaultTabs();
        }
        // Passes the held list's lastModified so the engine can tell whether a newer list exists.
        TransformerEngine.INSTANCE.requestTemplateListRpc("STOCKMARKET_LIST", this.templateList.lastModified);
      } else if (this.templateList.lastModified != localTransformerTemplateListToRenderModel.lastModified) {
        if ((localTransformerTemplateListToRenderModel == null) || (localTransformerTemplateListToRenderModel.templateModels == null) || (localTransformerTemplateListToRenderModel.templateModels.isEmpty()))
          this.selectedTabIndex = 0;
        else if ((this.templateList.templateModels == null) || (this.templateList.templateModels.size() != localTransformerTemplateListToRenderModel.templateModels.size())) {
          this.selectedTabIndex = 0;
        } else {
          for (int i = 0; i < this.templateList.templateModels.size(); i++) {
            TransformerTemplateToRenderModel localTransformerTemplateToRenderModel2 = this.templateList.templateModels.get(i);
            TransformerTemplateToRenderModel localTransformerTemplateToRenderModel3 = localTransformerTemplateListToRenderModel.templateModels.get(i);
            // Here the old list is checked against the new one. An empty type or id in the old
            // entry counts as a mismatch, so the index resets to 0.
            if (TextUtils.isEmpty(localTransformerTemplateToRenderModel2.type)) {
              this.selectedTabIndex = 0;
              break;
            }
            if (!localTransformerTemplateToRenderModel2.type.equals(localTransformerTemplateToRenderModel3.type)) {
              this.selectedTabIndex = 0;
              break;
            }
            if ("OTHERS".equals(localTransformerTemplateToRenderModel2.type)) {
              if ((TextUtils.isEmpty(localTransformerTemplateToRenderModel2.clientTemplateId)) || (!localTransformerTemplateToRenderModel2.clientTemplateId.equals(localTransformerTemplateToRenderModel3.clientTemplateId))) {
                this.selectedTabIndex = 0;
                break;
              }
            }
            else if (("LEGO".equals(localTransformerTemplateToRenderModel2.type)) && 
              ((TextUtils.isEmpty(localTransformerTemplateToRenderModel2.legoTemplateID)) || (!localTransformerTemplateToRenderModel2.legoTemplateID.equals(localTransformerTemplateToRenderModel3.legoTemplateID)))) {
              this.selectedTabIndex = 0;
              break;
            }
          }

        }

        // The held list is replaced only after the comparison, so the comparison always sees the
        // previous list.
        this.templateList = localTransformerTemplateListToRenderModel;
        try
        {
          buildTabs(this.templateList);
        } catch (Exception localException3) {
          LoggerFactory.getTraceLogger().error("StockLauncherLayout", localException3);
          loadDefaultTabs();
        }
        TransformerEngine.INSTANCE.requestTemplateListRpc("STOCKMARKET_LIST", this.templateList.lastModified);
      } else {
        // The cache has the same lastModified, so the tabs are left as they are and only a newer
        // list is requested.
        TransformerEngine.INSTANCE.requestTemplateListRpc("STOCKMARKET_LIST", this.templateList.lastModified);
      }
    }
    // Resume is forwarded to every page even when the tabs were just rebuilt. The same
    // IStockLauncherLayoutListener cast rule applies.
    if (this.viewPager != null) {
      FragmentPagerAdapter localFragmentPagerAdapter = (FragmentPagerAdapter)this.viewPager.getAdapter();
      if (localFragmentPagerAdapter != null)
        for (int i = 0; i < localFragmentPagerAdapter.getCount(); i++) {
          StockLauncherLayout.IStockLauncherLayoutListener localIStockLauncherLayoutListener = (StockLauncherLayout.IStockLauncherLayoutListener)localFragmentPagerAdapter.getItem(i);
          localIStockLauncherLayoutListener.onMainLauncherResume();
        }
    }
  }

  /**
   * Forwards only to the tab at the current pager index within tabModels, and only if that
   * fragment implements SpmInterface. An index outside tabModels does nothing.
   */
  public void onPagePause() {
    if (this.viewPager == null) {
      LoggerFactory.getTraceLogger().error("StockLauncherLayout", "StockLauncherLayout -> onPagePause -> mViewPager == null");
      return;
    }

    int i = this.viewPager.getCurrentItem();
    if ((i >= 0) && (i < this.tabModels.size())) {
      Fragment localFragment = ((AFWSTabLayoutModel)this.tabModels.get(i)).fragment;
      if ((localFragment instanceof SpmInterface))
        ((SpmInterface)localFragment).onPagePause();
    }
  }

  /**
   * Mirrors onPagePause with the same index bounds and SpmInterface check.
   */
  public void onPageResume()
  {
    if (this.viewPager == null)
    {
      LoggerFactory.getTraceLogger().error("StockLauncherLayout", "StockLauncherLayout -> onPageResume -> mViewPager == null");
      return;
    }

    int i = this.viewPager.getCurrentItem();
    if ((i >= 0) && (i < this.tabModels.size())) {
      Fragment localFragment = ((AFWSTabLayoutModel)this.tabModels.get(i)).fragment;
      if ((localFragment instanceof SpmInterface))
        ((SpmInterface)localFragment).onPageResume();
    }
  }

  /**
   * A fragment pause also pauses every pager page through onMainLauncherPause.
   */
  public void onPause() {
    super.onPause();
    onMainLauncherPause();
  }

  public void onResume() {
    super.onResume();
  }

  /**
   * Reapplies the page background, refreshes the tab adapter, and forwards the theme value to each
   * tab fragment that implements OnThemeChangedListener. It then lets the header recheck its
   * colours and recolours the split line. Each step is skipped when its view or list is null.
   */
  public void onThemeChanged(int paramInt) {
    if (this.rootView2 != null) {
      this.rootView2.setBackgroundResource(ThemeUtils.getNightResourceId(getContext(), R.color.stock_plate_page_background_color));
    }
    AFWSTabLayout localAFWSTabLayout;
    if (this.tabLayout != null) {
      localAFWSTabLayout = this.tabLayout;
      if (localAFWSTabLayout.adapter != null) {
        localAFWSTabLayout.adapter.notifyDataSetChanged();
      }
      if (localAFWSTabLayout.tabs != null)
        for (int i = 0; i < localAFWSTabLayout.tabs.size(); i++) {
          Fragment localFragment = localAFWSTabLayout.tabs.get(i).fragment;
          if ((localFragment instanceof OnThemeChangedListener)) {
            ((OnThemeChangedListener)localFragment).onThemeChanged(paramInt);
          }
        }
    }
    if (this.headerView != null) {
      this.headerView.checkThemeColor();
    }
    if (this.splitLine != null)
      this.splitLine.setBackgroundColor(ThemeUtils.getThemedColor(getContext(), R.color.stock_plate_cell_line_color));
  }

  public void setHeaderViewHidden()
  {
    if (this.headerView != null) {
      this.headerView.setHeaderViewHidden();
    }
  }

  /**
   * Only an index below the adapter's page count is applied; larger values are ignored.
   */
  public void setViewPagerMoveTo(int paramInt) {
    if ((this.viewPager != null) && (this.viewPager.getAdapter() != null) && (paramInt < this.viewPager.getAdapter().getCount())) {
      this.viewPager.setCurrentItem(paramInt);
    }
  }

  /**
   * Stores the listener that notifyTitleBarThemeShow calls; null turns those notifications off.
   */
  public void setmTitleBarThemeShowListener(StockLauncherLayout.TitleBarThemeShowListener paramTitleBarThemeShowListener) {
    this.titleBarThemeShowListener = paramTitleBarThemeShowListener;
  }

  /**
   * Only the current page is told to scroll. A null page, adapter or pager skips the call.
   */
  public void smoothScrollToTop() {
    FragmentPagerAdapter localFragmentPagerAdapter;
    if (this.viewPager != null) {
      localFragmentPagerAdapter = (FragmentPagerAdapter)this.viewPager.getAdapter();
      if (localFragmentPagerAdapter != null)
      {
        LoggerFactory.getTraceLogger().error("jdoe", "smoothScrollToTop....mViewpager.getCurrentItem()=" + this.viewPager.getCurrentItem());
        StockLauncherLayout.IStockLauncherLayoutListener localIStockLauncherLayoutListener = (StockLauncherLayout.IStockLauncherLayoutListener)localFragmentPagerAdapter.getItem(this.viewPager.getCurrentItem());
        if (localIStockLauncherLayoutListener != null)
          localIStockLauncherLayoutListener.smoothScrollToTop();
      }
    }
  }

  /**
   * Like smoothScrollToTop, this starts the refresh on the current page only.
   */
  public void startRefreshingWithAnim()
  {
    FragmentPagerAdapter localFragmentPagerAdapter;
    if (this.viewPager != null) {
      localFragmentPagerAdapter = (FragmentPagerAdapter)this.viewPager.getAdapter();
      if (localFragmentPagerAdapter != null) {
        LoggerFactory.getTraceLogger().error("jdoe", ".startRefreshingWithAnim...mViewpager.getCurrentItem()=" + this.viewPager.getCurrentItem());
        StockLauncherLayout.IStockLauncherLayoutListener localIStockLauncherLayoutListener = (StockLauncherLayout.IStockLauncherLayoutListener)localFragmentPagerAdapter.getItem(this.viewPager.getCurrentItem());
        if (localIStockLauncherLayoutListener != null)
          localIStockLauncherLayoutListener.startRefreshingWithAnim();
      }
    }
  }

    /**
     * Each pager page must implement this, because the pause, resume, scroll and refresh paths
     * cast adapter items to it.
     */
    public abstract interface IStockLauncherLayoutListener
    {
      public abstract void smoothScrollToTop();

      public abstract void onMainLauncherPause();

      public abstract void onMainLauncherResume();

      public abstract void onStockLauncherLayoutChanged(int paramInt);

      public abstract void startRefreshingWithAnim();
    }

    /**
     * Set through setmTitleBarThemeShowListener and called from notifyTitleBarThemeShow with the
     * value it is given.
     */
    public abstract interface TitleBarThemeShowListener
    {
      public abstract void onTitleBarThemeChanged(int paramInt);
    }
}
