/*
 * Hosts a pager of stock-market tabs whose set comes from a template list that TransformerEngine
 * caches under "ALIPAY_STOCKMARKET_LIST", with built-in plate tabs used when no cached list exists
 * yet. onMainLauncherResume does the main work: it compares the bound list with the cached one,
 * keeps or resets the selected index, rebuilds tabs through updateTabs or initDefaultTabs, asks
 * the engine for a newer list using the current lastModified, then forwards the resume to every
 * pager page. Hide/show events always drive resume and pause, while onResume and onPause forward
 * them only when the host activity's current tab is "quotation". The tab named by the "tab"
 * argument is selected once, on the first tab build, guarded by hasSwitched.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stock.MainActivity;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.StockLauncherLayout.IStockLauncherLayoutListener;
import com.belrovia.wealth.stock.common.tabLayout.AFWSTabLayout;
import com.belrovia.wealth.stock.common.tabLayout.AFWSTabLayoutModel;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.portfolio.PortfolioFragment;
import com.belrovia.wealth.stock.stockplate.template.PlateTemplate;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.model.TransformerTemplateListToRenderModel;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Must be attached to a MainActivity and created with an arguments Bundle; both are read without
 * checks.
 */
public class PlateContainerFragment extends Fragment {

    /**
     * Kept across onCreateView calls so the layout, tab layout and listeners are built only once
     * per fragment instance.
     */
    private View rootView ;
    private AFWSTabLayout tabLayout;
    private MainActivity mainActivity;

    ViewPager viewPager;

    /**
     * List currently bound to the tabs; null until the first cached list is bound, and compared
     * with the cache by lastModified on each resume.
     */
    private TransformerTemplateListToRenderModel templateList;
    private ArrayList tabModelList = new ArrayList();
    private ArrayList defaultTabModelList = new ArrayList();
    /**
     * Index handed to tabLayout.setTabs on the next rebuild; taken from the pager on resume,
     * forced to 0 when the layout changes, and reset to 0 after every updateTabs.
     */
    private int selectedTabIndex = 0;

    /**
     * utName of the tab to open on the first build; replaced by a non-empty "tab" argument in
     * onCreate.
     */
    private String defaultTab = "market_mri_hs";
    private boolean hasSwitched = false; // whether the initial tab has been selected

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not MainActivity; the reference is
        // later read by isQuotationTabSelect.
        this.mainActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so creating this fragment without an arguments
        // Bundle throws NullPointerException.
        String tab = getArguments().getString("tab");
        if (!TextUtils.isEmpty(tab)) {
            defaultTab = tab;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reusing rootView means a recreated view keeps its pager and tab layout, and the
        // page-change listener is not added a second time.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_plate_container_layout, container, false);
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

            // The builder locates the tab view and the pager by id inside rootView; getContext()
            // is cast to Activity, which holds while attached to MainActivity.
            tabLayout= new AFWSTabLayout.AFWSTabLayoutBuilder((Activity) getContext(), rootView, R.id.portfolo_main_tablayout_view, R.id.viewpager).withIndicatorStyle().withSelectedStyle().build();
            // Child fragment manager so the page fragments are nested under this fragment rather
            // than the activity.
            tabLayout.fragmentManager = getChildFragmentManager();
            tabLayout.listener = new PlateContainerTabListener(this);
            viewPager.addOnPageChangeListener(new PlateContainerPageChangeListener(this));
        }

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again runs the full resume path, so a template list that changed
        // while hidden is applied then.
        if (hidden) {
            onMainLauncherPause();
        } else {
            onMainLauncherResume();
        }
    }

    /**
     * Runs only after onCreateView has set viewPager; before that it does nothing, not even
     * forwarding to pages.
     */
    public void onMainLauncherResume(){
        if (viewPager != null) {
            // Captured first so an unchanged tab layout is rebuilt on the same page; every branch
            // that detects a different layout overwrites it with 0.
            selectedTabIndex = viewPager.getCurrentItem();

            final TransformerTemplateListToRenderModel cacheTemplateList = TransformerEngine.INSTANCE.getCachedTemplateList("ALIPAY_STOCKMARKET_LIST");
            // 本地没有缓存的配置，使用默认的 tab
            if (cacheTemplateList == null) {

                // Builds the built-in tabs only while nothing is bound and they do not exist yet,
                // so repeated resumes without a cache do not recreate the fragments.
                if (templateList == null && defaultTabModelList.isEmpty()) {
                    initDefaultTabs();
                }

                // Passes 0 as the last-modified value because no cached list exists to compare
                // against.
                TransformerEngine.INSTANCE.requestTemplateListRpc("ALIPAY_STOCKMARKET_LIST", 0);
            } else if (templateList == null) {
                // 还没绑定，绑上就行
                templateList = cacheTemplateList;

                // 下载下来的默认模板是空的
                if (templateList == null || templateList.templateModels == null || templateList.templateModels.isEmpty()) {
                    selectedTabIndex = 0;
                } else {
                    // 如果当前是初始化模板，并且返回的相同的模板，那么就不需要刷新初始化知识
                    if (defaultTabModelList.size() == templateList.templateModels.size()) {
                        // Positional comparison with the built-in tabs: e.g. three cached entries
                        // all LEGO with matching legoTemplateID keep the index, while an OTHERS
                        // entry at position 1 resets it to 0.
                        for (int i = 0; i < defaultTabModelList.size(); i++) {
                            AFWSTabLayoutModel model = (AFWSTabLayoutModel) defaultTabModelList.get(i);
                            TransformerTemplateToRenderModel templateModel = templateList.templateModels.get(i);

                            if (!model.moduleType.equals(templateModel.type)) {
                                // type 不同
                                selectedTabIndex = 0;
                                break;
                            }

                            if ("OTHERS".equals(model.moduleType)) {
                                if (!model.clientTemplateId.equals(templateModel.clientTemplateId)) {
                                    // 当前是其它模板
                                    selectedTabIndex = 0;
                                    break;
                                }
                            } else if ("LEGO".equals(model.moduleType)) {
                                // 和默认的模板比较
                                if (!model.legoTemplateId.equals(templateModel.legoTemplateID)) {
                                    selectedTabIndex = 0;
                                    break;
                                }
                            }
                        }
                    } else {
                        selectedTabIndex = 0;
                    }
                }

                try {
                    // Any exception while building tabs from the cached list is logged and the
                    // built-in tabs are built instead.
                    updateTabs(templateList);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("StockLauncherLayout", e);
                    initDefaultTabs();
                }

                // 更新完成之后继续请求最新的版本
                TransformerEngine.INSTANCE.requestTemplateListRpc("ALIPAY_STOCKMARKET_LIST", templateList.lastModified);
            } else if (templateList.lastModified == cacheTemplateList.lastModified) {
                // 本地已经绑定，同时已经是最新，只请求更新
                TransformerEngine.INSTANCE.requestTemplateListRpc("ALIPAY_STOCKMARKET_LIST", templateList.lastModified);
            } else if (templateList.lastModified != cacheTemplateList.lastModified) {
                // 缓存的模板已更新，比较后重新绑定
                if (cacheTemplateList == null || cacheTemplateList.templateModels == null || cacheTemplateList.templateModels.isEmpty()) {
                    selectedTabIndex = 0;
                } else {
                    // 看看其中的 tab 类型是否不一样，如果不一样那么跳转到 0
                    if (templateList.templateModels.size() == cacheTemplateList.templateModels.size()) {
                        // 相同的个数，按照 tab 逐个比较
                        for (int i = 0; i < templateList.templateModels.size(); i++) {
                            // Positional comparison of bound and cached entries: an empty or
                            // differing type resets to 0, a LEGO entry resets when its
                            // legoTemplateID is empty or differs, and an OTHERS entry only logs,
                            // never resetting.
                            TransformerTemplateToRenderModel model = templateList.templateModels.get(i);
                            TransformerTemplateToRenderModel cacheModel = cacheTemplateList.templateModels.get(i);

                            if (TextUtils.isEmpty(model.type)) {
                                // 这种情况，默认调到 0
                                selectedTabIndex = 0;
                                break;
                            }

                            if (!model.type.equals(cacheModel.type)) {
                                // type 不同
                                selectedTabIndex = 0;
                                break;
                            }

                            if ("OTHERS".equals(model.type)) {
                                if (!TextUtils.isEmpty(model.clientTemplateId) && model.clientTemplateId.equals(model.clientTemplateId)) {
                                    // 当前是其它模板
                                } else {
                                    LoggerFactory.getTraceLogger().debug("StockLauncherLayout", "other type template skip it");
                                }
                            } else if ("LEGO".equals(model.type)) {
                                if (!TextUtils.isEmpty(model.legoTemplateID) && cacheModel.legoTemplateID.equals(model.legoTemplateID)) {

                                } else {
                                    // 和默认的模板比较
                                    selectedTabIndex = 0;
                                    break;
                                }
                            }
                        }
                    } else {
                        selectedTabIndex = 0;
                    }
                }

                // Rebinding happens after the comparison because the comparison still needs the
                // previously bound list.
                templateList = cacheTemplateList;
                try {
                    updateTabs(templateList);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("StockLauncherLayout", e);
                    initDefaultTabs();
                }

                // 更新完成之后继续请求最新的版本
                TransformerEngine.INSTANCE.requestTemplateListRpc("ALIPAY_STOCKMARKET_LIST", templateList.lastModified);
            }


            // After any branch every page is told to resume; each page fragment must implement
            // IStockLauncherLayoutListener or the cast throws ClassCastException.
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) viewPager.getAdapter();
            if (adapter != null) {
                for (int index = 0; index < adapter.getCount(); index++) {
                    ((IStockLauncherLayoutListener) adapter.getItem(index)).onMainLauncherResume();
                }
            }
        }
    }

    /**
     * Only forwards the pause to every page; no template checks or requests happen here.
     */
    public void onMainLauncherPause() {
        if (viewPager != null) {
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) viewPager.getAdapter();
            if (adapter != null) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    ((IStockLauncherLayoutListener) adapter.getItem(i)).onMainLauncherPause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle events while another main tab is showing are not forwarded, so pages refresh
        // only when the quotation tab is visible.
        boolean isTabSelect = isQuotationTabSelect();
        Logger.logInfo("StockLauncherLayout", "[stock]", "-->onResume, isTabSelect: " + isTabSelect);
        if (isTabSelect) {
            onMainLauncherResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isTabSelect = isQuotationTabSelect();
        Logger.logInfo("StockLauncherLayout", "[stock]", "-->onPause, isTabSelect: " + isTabSelect);
        if (isTabSelect) {
            onMainLauncherPause();
        }
    }

    /**
     * 是否是行情选中
     */
    public boolean isQuotationTabSelect(){
        // Calling equals on the literal keeps a null currentTabId from throwing; it simply yields
        // false.
        return "quotation".equals(mainActivity.currentTabId);
    }

    /**
     * Linear search by utName returning the first matching index, or -1 for a null list, an empty
     * tab, no match, or a null entry met before a match; e.g. built-in tabs hs, hk, us with
     * "market_mri_hk" give 1.
     */
    private static int getTabPosition(ArrayList pageRunData, String tab) {
        int res = -1;
        LoggerFactory.getTraceLogger().debug("StockLauncherLayout", "getItemInt called" + pageRunData + "tab = " + tab);
        if (pageRunData == null || TextUtils.isEmpty(tab)) {
            res = -1;
            LoggerFactory.getTraceLogger().debug("StockLauncherLayout", "pageRunData = " + pageRunData + "tab = " + tab);
        } else {
            AFWSTabLayoutModel model = null;
            for (int i = 0; i < pageRunData.size(); i++) {
                model = (AFWSTabLayoutModel) pageRunData.get(i);
                if (model == null) {
                    res = -1;
                    LoggerFactory.getTraceLogger().debug("StockLauncherLayout", "model = " + model);
                    break;
                } else if (TextUtils.equals(model.utName, tab)) {
                    LoggerFactory.getTraceLogger().debug("StockLauncherLayout", "model = " + model);
                    res = i;
                    break;
                }
            }

            // Logs the utName of every entry after the search, for tracing which tabs were
            // present.
            for (Object tmp: pageRunData) {
                LoggerFactory.getTraceLogger().debug("StockLauncherLayout", "model = " + ((AFWSTabLayoutModel) tmp).utName);
            }
        }
        return res;
    }

    /**
     * Fills defaultTabModelList with three LEGO plate tabs, each given the same-index entry of
     * PlateTemplate.getPlates(), so that list needs at least three entries.
     */
    private void initDefaultTabs() {
        // Cleared first so a second call, such as the fallback after a failed updateTabs, does not
        // append duplicate tabs.
        defaultTabModelList.clear();
        AFWSTabLayoutModel pfModel = new AFWSTabLayoutModel();
        PortfolioFragment portfolioFragment = new PortfolioFragment();
        pfModel.title = "自选";
        pfModel.fragment = portfolioFragment;
        pfModel.moduleType = "OTHERS";
        pfModel.clientTemplateId = "SELF_SELECTED";

        AFWSTabLayoutModel um = new AFWSTabLayoutModel();
        PlateFragment plate = new PlateFragment();
        setPlateArguments(plate, (TransformerTemplateToRenderModel) PlateTemplate.getPlates().get(0), 0);
        um.title = "沪深";
        um.utName = "market_mri_hs";
        um.fragment = plate;
        um.moduleType = "LEGO";
        // These legoTemplateId values are what onMainLauncherResume compares against a cached
        // list's legoTemplateID to decide whether the current index survives.
        um.legoTemplateId = "178";
        defaultTabModelList.add(um);

        AFWSTabLayoutModel am = new AFWSTabLayoutModel();
        PlateFragment plate1 = new PlateFragment();
        setPlateArguments(plate1, (TransformerTemplateToRenderModel) PlateTemplate.getPlates().get(1), 1);
        am.title = "港股";
        am.utName = "market_mri_hk";
        am.fragment = plate1;
        am.moduleType = "LEGO";
        am.legoTemplateId = "88";
        defaultTabModelList.add(am);

        AFWSTabLayoutModel nm = new AFWSTabLayoutModel();
        PlateFragment plate2 = new PlateFragment();
        setPlateArguments(plate2, (TransformerTemplateToRenderModel) PlateTemplate.getPlates().get(2), 2);
        nm.title = "美股";
        nm.utName = "market_mri_us";
        nm.fragment = plate2;
        nm.moduleType = "LEGO";
        nm.legoTemplateId = "159";
        defaultTabModelList.add(nm);

        // Starts on index 0; selectInitialTab may then move the pager to defaultTab on the first
        // build.
        tabLayout.setTabs(defaultTabModelList, 0);
        selectInitialTab(defaultTabModelList);
    }

    /**
     * Builds one plate tab per template entry; when the token has no entries, tabModelList is not
     * cleared and its previous contents are applied again.
     */
    private void updateTabs(TransformerTemplateListToRenderModel token) {
        if (token != null
                && token.templateModels != null
                && !token.templateModels.isEmpty()) {

            // Cleared so each rebuild replaces the tab list rather than appending to it.
            tabModelList.clear();

            // 去掉绑定了自选的模块
            Iterator iterator = token.templateModels.iterator();
            // Removing through the Iterator avoids ConcurrentModificationException; this edits
            // token.templateModels in place, so the bound templateList also loses those entries
            // and later size comparisons see the shorter list.
            while (iterator.hasNext()) {
                TransformerTemplateToRenderModel templateModel = (TransformerTemplateToRenderModel) iterator.next();
                if ("OTHERS".equals(templateModel.type) && "SELF_SELECTED".equals(templateModel.clientTemplateId)) {
                    iterator.remove();
                }
            }

            // 根据模板生成 tab
            PlateFragment plate = null;
            // Each remaining entry becomes a PlateFragment whose arguments carry its index and
            // template model; templateUTName becomes utName so defaultTab can be found.
            for (int i = 0; i < token.templateModels.size(); i++) {
                if ("OTHERS".equals(token.templateModels.get(i).type) && "SELF_SELECTED".equals(token.templateModels.get(i).clientTemplateId)) {
                    AFWSTabLayoutModel dm = new AFWSTabLayoutModel();
                    PortfolioFragment portfolioFragment = new PortfolioFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("portfolio_type", i);
                    bundle.putBoolean("hasNewTemplate", true);
                    portfolioFragment.setArguments(bundle);
                    dm.title = token.templateModels.get(i).templateName;
                    if (TextUtils.isEmpty(dm.title)) {
                        dm.title = "自选";
                    }
                    dm.fragment = portfolioFragment;
                } else {
                    AFWSTabLayoutModel dm = new AFWSTabLayoutModel();

                    Bundle bundle = new Bundle();
                    bundle.putInt("platefragment_position", i);
                    bundle.putSerializable("template_model_key", token.templateModels.get(i));
                    plate = new PlateFragment();
                    plate.setArguments(bundle);

                    dm.title = token.templateModels.get(i).templateName;
                    dm.utName = token.templateModels.get(i).templateUTName;
                    dm.fragment = plate;
                    tabModelList.add(dm);
                }
            }
        }
        // Restores the index computed in onMainLauncherResume, e.g. 2 when the layout matched and
        // the user was on the third tab.
        tabLayout.setTabs(tabModelList, selectedTabIndex);
        // Reset after use so a stale index is not reused on a later rebuild that skipped the
        // comparison; selectInitialTab may still set it.
        selectedTabIndex = 0;
        selectInitialTab(tabModelList);
    }

    /**
     * Acts only on its first call: e.g. defaultTab "market_mri_us" in the built-in list gives
     * position 2 and the pager moves there; a result of 0 or -1 leaves the page chosen by setTabs.
     */
    private void selectInitialTab(ArrayList dataList) {
        LoggerFactory.getTraceLogger().debug("StockLauncherLayout",  this + "hasSwitch = " + hasSwitched);
        if (!hasSwitched) {
            int tabPos = getTabPosition(dataList, defaultTab);
            LoggerFactory.getTraceLogger().debug("StockLauncherLayout", String.valueOf(tabPos));
            if (tabPos > 0) {
                viewPager.setCurrentItem(tabPos);
                selectedTabIndex = tabPos;
            }
            hasSwitched = true;
        }
    }

    /**
     * Uses the same argument keys as updateTabs, so a PlateFragment reads its template and
     * position the same way for built-in and downloaded tabs.
     */
    private static void setPlateArguments(Fragment fragment, TransformerTemplateToRenderModel templateModel, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("template_model_key", templateModel);
        bundle.putInt("platefragment_position", position);
        fragment.setArguments(bundle);
    }
}
