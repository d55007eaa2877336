/*
 * Builds the wealth tab of a launcher tab host: a tab-bar indicator styled from tab bar config,
 * and an AssetHomeView that shows sections of modules. The sections come from two sources: the
 * WealthHome stage apps supplied by AppManageService, and the dynamic RPC result (module infos,
 * mark infos, extra info) delivered through the WealthInfoUpdateListener callbacks. Those are
 * merged into WealthHomeSection lists by buildSections. The Activity must be set before
 * getIndicator runs. getIndicator in turn wires the data and advert processors, the app observer
 * and mainHandler, and it must run before onResume, onReturn, onPullRefresh or any posted
 * callback. Stage loads run on an IO executor, while view updates are posted to the main looper.
 */
package com.alipay.android.widgets.asset;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidget;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.launcher.tabbar.TabbarConfigModel;
import com.alipay.android.launcher.tabbar.TabbarConfigService;
import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.advert.AdvertProcessor;
import com.alipay.android.widgets.asset.listener.AdvertListener;
import com.alipay.android.widgets.asset.listener.PullRefreshListener;
import com.alipay.android.widgets.asset.listener.WealthInfoUpdateListener;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
import com.alipay.android.widgets.asset.model.WealthHomeSection;
import com.alipay.android.widgets.asset.rpc.AssetDynamicDataProcessor;
import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.HardwareStateHelper;
import com.alipay.android.widgets.asset.utils.UserInfoCacher;
import com.alipay.asset.common.view.AssetHomeView;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeMarkInfoPB;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleInfoV99PB;
import com.alipay.mobilewealth.biz.service.gw.result.home.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.result.home.EntryStringWealthHomeMarkInfoPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.MapStringString;
import com.alipay.mobilewealth.biz.service.gw.result.home.MapStringWealthHomeMarkInfoPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ThreadPoolExecutor;

public class AssetWidgetGroup
  extends IBaseWidgetGroup
  implements IWidgetGroup, AdvertListener, PullRefreshListener, WealthInfoUpdateListener, Observer
{
  /**
   * Passed to updateParentStages on every resume or return. The same "WealthHome" code keys every
   * per-app lookup below (name, icon, schema, display flag).
   */
  private static final String[] parentStageCodes = { "WealthHome" };
  private Activity activity;
  AccountService accountService;
  private final List<IWidget> allWidgets = new ArrayList();
  private AdvertProcessor advertProcessor;
  /**
   * A single instance that is reused for every build. Its fields are overwritten only when a
   * result carries a CERTIFY module info, so values from an earlier result remain when a later one
   * lacks it.
   */
  private final WealthHomeModule bannerModule;
  private BroadcastReceiver receiver;
  /**
   * The two registration flags make register and unregister happen at most once each, whichever of
   * initStagesAndLoad, getIndicator, destroy or access$9300 reaches them first.
   */
  private boolean receiverRegistered;
  AssetDynamicDataProcessor dynamicDataProcessor;
  AssetHomeView homeView;
  private RelativeLayout indicatorView;
  private final TaskScheduleService taskScheduleService;
  /**
   * Acquired in the constructor, so TaskScheduleService must already be registered when this group
   * is created; otherwise the call on the looked-up service fails.
   */
  private final ThreadPoolExecutor ioExecutor;
  AppManageService appManageService;
  private boolean observerRegistered;
  private String widgetId;
  /**
   * Mark infos keyed by app id. They are refilled from each dynamic result by updateMarkInfoMap
   * and read during section building to set markTag on matching modules.
   */
  private Map<String, WealthHomeMarkInfoPB> markInfoMap;
  /**
   * The latest dynamic RPC result, or null. A null result means sections are built with no module
   * info merged in.
   */
  WealthHomeDynamicV99ResultPB dynamicResult;
  List<Stage> stages;  private List<WealthHomeSection> sections;
  /**
   * Created in getIndicator. onAdvertPosted and update post to it, so both need getIndicator to
   * have run first.
   */
  Handler mainHandler;
  
  public AssetWidgetGroup()
  {
    this.receiverRegistered = false;
    this.observerRegistered = false;
    this.markInfoMap = new HashMap();
    this.bannerModule = new WealthHomeModule();
    this.receiver = new ClearMemoryReceiver(this);
    this.taskScheduleService = ((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
    this.ioExecutor = this.taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
  }
  
  /**
   * Custom colors apply only when both the images flag and the color flag are true. If the default
   * color is empty, the method returns null instead of a ColorStateList. An empty select color
   * falls back to the default. For example, default "#999999" with select "" gives #999999 in all
   * three states.
   */
  private ColorStateList getTabTextColor(TabbarConfigModel paramTabbarConfigModel, boolean paramBoolean1, boolean paramBoolean2)
  {
    if ((paramBoolean1) && (paramBoolean2))
    {
      try
      {
        String str1 = paramTabbarConfigModel.getDefaultTitleColor();
        String str2 = paramTabbarConfigModel.getSelectTitleColor();
        if (TextUtils.isEmpty(str1)) {
          return null;
        }
        String str3 = str2;
        if (TextUtils.isEmpty(str2)) {
          str3 = str1;
        }
        int i = Color.parseColor(str1);
        int j = Color.parseColor(str3);
        AssetLogger.logDebug("AssetWidgetGroup", "normal color = " + str1 + "pressedColor = " + str3);
        // states: pressed, selected, default
        return new ColorStateList(new int[][] { { 16842919 }, { 16842913 }, new int[0] }, new int[] { j, j, i });
      }
      catch (Exception localException)
      {
        // A parse failure is logged and control falls through to the resource colors below.
        AssetLogger.logError("AssetWidgetGroup", localException.toString());
      }
    }
    return this.activity.getResources().getColorStateList(com.alipay.mobile.ui.R.color.tab_text_color);
  }
  
  /**
   * Indexes the RPC module infos by appId and fills bannerModule from the CERTIFY entry. It then
   * builds fresh sections from the stages when there are any; otherwise it patches the cached
   * sections with the new info.
   */
  private List<WealthHomeSection> buildSections(List<Stage> paramList, List<WealthHomeModuleInfoV99PB> paramList1)
  {
    Map<String, WealthHomeModuleInfoV99PB> localMap;
    if (paramList1 != null)
    {
      localMap = new HashMap();
      Iterator localIterator = paramList1.iterator();
      while (localIterator.hasNext())
      {
        WealthHomeModuleInfoV99PB localModuleInfo = (WealthHomeModuleInfoV99PB)localIterator.next();
        if (localModuleInfo != null) {
          // Null entries are skipped. For a duplicate appId, the later entry replaces the earlier
          // one.
          localMap.put(localModuleInfo.appId, localModuleInfo);
        }
      }
    }
    else
    {
      AssetLogger.logDebug("AssetWidgetGroup", "getMapFromList wealthHomeModuleInfoList is null");
      localMap = null;
    }
    // The banner is filled only once the home view exists, so a result that arrives before the
    // view is created leaves the banner untouched.
    if ((this.homeView != null) && (localMap != null) && (localMap.get("CERTIFY") != null))
    {
      WealthHomeModuleInfoV99PB localCertifyInfo = (WealthHomeModuleInfoV99PB)localMap.get("CERTIFY");
      this.bannerModule.setAppId(localCertifyInfo.appId);
      this.bannerModule.setMainInfo(localCertifyInfo.mainInfo);
      this.bannerModule.setSchema(localCertifyInfo.jumpUrl);
      if ((this.markInfoMap != null) && (this.markInfoMap.get(localCertifyInfo.appId) != null)) {
        this.bannerModule.setMarkTag(((WealthHomeMarkInfoPB)this.markInfoMap.get(localCertifyInfo.appId)).markTag);
      }
    }
    if ((paramList != null) && (!paramList.isEmpty())) {
      return buildSectionsFromStages(paramList, localMap);
    }
    // The fallback is reported as a monitor event only while this tab is visibly selected.
    if (isCurrentTabActive()) {
      AssetLogger.reportMonitor("BIZ_WEALTHHOME", "STAGE_SHOW_DEFAULT");
    }
    // Returns null when nothing has been cached yet. createHomeView treats null sections as a cue
    // to show its default modules.
    return refreshCachedSections(localMap);
  }
  
  /**
   * Produces one section per stage that has at least one visible app. Each module's index is
   * section number × 100 + position among visible modules. For example, stage A with apps x
   * (shown), y (hidden) and z (shown) gives x=100 and z=101. An empty stage B is skipped, so stage
   * C's first app gets 200.
   */
  private List<WealthHomeSection> buildSectionsFromStages(List<Stage> paramList, Map<String, WealthHomeModuleInfoV99PB> paramMap)
  {
    ArrayList localArrayList = new ArrayList();
    int i = 1;
    Iterator localIterator1 = paramList.iterator();
    while (localIterator1.hasNext())
    {
      Stage localStage = (Stage)localIterator1.next();
      ArrayList localModules = new ArrayList();
      if ((localStage != null) && (localStage.getApps() != null) && (!localStage.getApps().isEmpty()))
      {
        int j = 0;
        Iterator localIterator2 = localStage.getApps().iterator();
        while (localIterator2.hasNext())
        {
          App localApp = (App)localIterator2.next();
          if (localApp != null)
          {
            WealthHomeModule localModule = new WealthHomeModule();
            localModule.setAppId(localApp.getAppId());
            localModule.setTitle(localApp.getName("WealthHome"));
            localModule.setIconUrl(localApp.getIconUrl("WealthHome"));
            localModule.setSchema(localApp.getStageSchemaUri("WealthHome"));
            boolean bool = localApp.isDisplay("WealthHome");
            // XOR with true negates the display flag, so an app that is not displayed starts
            // hidden.
            localModule.setHidden(bool ^ true);
            if ((paramMap != null) && (paramMap.containsKey(localApp.getAppId()))) {
              // Module info is applied before the hidden check, so a hiddenStr from the RPC
              // overrides the stage's display flag.
              applyModuleInfo(localModule, (WealthHomeModuleInfoV99PB)paramMap.get(localApp.getAppId()));
            }
            if ((this.markInfoMap != null) && (this.markInfoMap.get(localApp.getAppId()) != null)) {
              localModule.setMarkTag(((WealthHomeMarkInfoPB)this.markInfoMap.get(localApp.getAppId())).markTag);
            }
            // Hidden modules are dropped from the section entirely. They also consume no index
            // position.
            if (!localModule.isHidden())
            {
              // index encodes section number and position inside the section
              localModule.setIndex(i * 100 + j);
              j++;
              localModules.add(localModule);
            }
          }
        }
      }
      // Section numbers advance only for kept sections, so indexes stay dense even when stages are
      // empty.
      if (!localModules.isEmpty())
      {
        WealthHomeSection localSection = new WealthHomeSection();
        localSection.setModules(localModules);
        localArrayList.add(localSection);
        i++;
      }
    }
    return localArrayList;
  }
  
  /**
   * Applies fresh module info in place to the modules already held in sections and returns that
   * same list. Modules are not added, removed or re-filtered by hidden state here.
   */
  private List<WealthHomeSection> refreshCachedSections(Map<String, WealthHomeModuleInfoV99PB> paramMap)
  {
    if ((this.sections != null) && (!this.sections.isEmpty()))
    {
      Iterator localIterator = this.sections.iterator();
      while (localIterator.hasNext())
      {
        WealthHomeSection localWealthHomeSection = (WealthHomeSection)localIterator.next();
        if ((localWealthHomeSection != null) && (localWealthHomeSection.getModules() != null) && (localWealthHomeSection.getModules().size() > 0))
        {
          Iterator localIterator1 = localWealthHomeSection.getModules().iterator();
          while (localIterator1.hasNext())
          {
            WealthHomeModule localWealthHomeModule = (WealthHomeModule)localIterator1.next();
            // A module is touched only when the new map has an entry for its appId; the rest keep
            // their previous text.
            if ((localWealthHomeModule != null) && (paramMap != null) && (paramMap.containsKey(localWealthHomeModule.getAppId()))) {
              applyModuleInfo(localWealthHomeModule, (WealthHomeModuleInfoV99PB)paramMap.get(localWealthHomeModule.getAppId()));
            }
          }
        }
      }
      return this.sections;
    }
    return null;
  }
  
  /**
   * Returns null rather than an empty map for a null or empty input. Null entries are skipped, and
   * for duplicate keys the last one wins.
   */
  private static Map<String, String> toStringMap(MapStringString paramMapStringString)
  {
    if ((paramMapStringString != null) && (paramMapStringString.entries != null) && (paramMapStringString.entries.size() > 0))
    {
      Map<String, String> localMap = new HashMap();
      Iterator localIterator = paramMapStringString.entries.iterator();
      while (localIterator.hasNext())
      {
        EntryStringString localEntryStringString = (EntryStringString)localIterator.next();
        if (localEntryStringString != null) {
          localMap.put(localEntryStringString.key, localEntryStringString.value);
        }
      }
      return localMap;
    }
    return null;
  }
  
  /**
   * Reads the tab bar config at index 3. Custom icons need both images present. Custom colors need
   * both color strings to start with "#", so a value like "red" falls back to the default colors.
   */
  private void updateTabBarView(TextView paramTextView)
  {
    TabbarConfigService localTabbarConfigService = (TabbarConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TabbarConfigService.class.getName());
    TabbarConfigModel localTabbarConfigModel = null;
    boolean bool1 = false;
    boolean bool2 = false;
    if (localTabbarConfigService != null)
    {
      // A missing service or an unsuccessful config leaves both flags false, which selects the
      // built-in drawable and color resources.
      localTabbarConfigModel = localTabbarConfigService.getTabbarConfig(3);
      AssetLogger.logDebug("AssetWidgetGroup", "configModel is null:" + (localTabbarConfigModel == null));
      if ((localTabbarConfigModel != null) && (localTabbarConfigModel.success))
      {
        AssetLogger.logDebug("AssetWidgetGroup", "configModel is " + JSON.toJSONString(localTabbarConfigModel));
        Drawable localSelectedImage = localTabbarConfigModel.getSelectedImage();
        Drawable localDefaultImage = localTabbarConfigModel.getDefaultImage();
        bool1 = (localSelectedImage != null) && (localDefaultImage != null);
        String str1 = localTabbarConfigModel.getSelectTitleColor();
        String str2 = localTabbarConfigModel.getDefaultTitleColor();
        AssetLogger.logDebug("AssetWidgetGroup", "pressedColor = " + str1 + " ;normalColor = " + str2);
        bool2 = (!TextUtils.isEmpty(str1)) && (str1.startsWith("#")) && (!TextUtils.isEmpty(str2)) && (str2.startsWith("#"));
      }
    }
    paramTextView.setText(this.activity.getText(R.string.myAsset));
    paramTextView.setTextColor(getTabTextColor(localTabbarConfigModel, bool1, bool2));
    Drawable localObject1;
    if (bool1)
    {
      Drawable localSelectedImage = localTabbarConfigModel.getSelectedImage();
      Drawable localDefaultImage = localTabbarConfigModel.getDefaultImage();
      if (localDefaultImage == null)
      {
        localObject1 = null;
      }
      else
      {
        Drawable localPressedImage = localSelectedImage;
        if (localSelectedImage == null) {
          localPressedImage = localDefaultImage;
        }
        // states: pressed, selected, default
        StateListDrawable localStateListDrawable = new StateListDrawable();
        localStateListDrawable.addState(new int[] { 16842919 }, localPressedImage);
        localStateListDrawable.addState(new int[] { 16842913 }, localPressedImage);
        localStateListDrawable.addState(new int[0], localDefaultImage);
        localObject1 = localStateListDrawable;
      }
      // Custom icons are forced into a square of this dimension, whatever the drawables' own
      // sizes.
      int i = this.activity.getResources().getDimensionPixelSize(R.dimen.tab_bar_background_size);
      if (localObject1 != null) {
        localObject1.setBounds(0, 0, i, i);
      }
    }
    else
    {
      // The default drawable keeps its minimum intrinsic size as its bounds.
      localObject1 = this.activity.getResources().getDrawable(R.drawable.tab_bar_asset);
      localObject1.setBounds(0, 0, localObject1.getMinimumWidth(), localObject1.getMinimumHeight());
    }
    // The icon is placed in the top compound slot, above the tab label.
    paramTextView.setCompoundDrawables(null, localObject1, null, null);
  }
  
  /**
   * Static helper that runs updateStageInfo on the given group.
   */
  static void access$8600(AssetWidgetGroup paramAssetWidgetGroup, List paramList)
  {
    paramAssetWidgetGroup.updateStageInfo(paramList);
  }
  
  /**
   * Only non-empty text fields and jumpUrl overwrite the module. extInfos and useCache are always
   * replaced, so extInfos becomes null when the RPC sends none. hiddenStr changes visibility only
   * for the exact strings "true" or "false". Any other value, such as "TRUE", leaves the current
   * state.
   */
  private static void applyModuleInfo(WealthHomeModule paramWealthHomeModule, WealthHomeModuleInfoV99PB paramWealthHomeModuleInfoV99PB)
  {
    if ((paramWealthHomeModule != null) && (paramWealthHomeModuleInfoV99PB != null))
    {
      if (!TextUtils.isEmpty(paramWealthHomeModuleInfoV99PB.mainInfo)) {
        paramWealthHomeModule.setMainInfo(paramWealthHomeModuleInfoV99PB.mainInfo);
      }
      if (!TextUtils.isEmpty(paramWealthHomeModuleInfoV99PB.secondaryInfo)) {
        paramWealthHomeModule.setSecondaryInfo(paramWealthHomeModuleInfoV99PB.secondaryInfo);
      }
      paramWealthHomeModule.setExtInfos(toStringMap(paramWealthHomeModuleInfoV99PB.extInfos));
      paramWealthHomeModule.setUseCache(paramWealthHomeModuleInfoV99PB.useCache);
      if (!TextUtils.isEmpty(paramWealthHomeModuleInfoV99PB.hiddenStr))
      {
        if (TextUtils.equals(paramWealthHomeModuleInfoV99PB.hiddenStr, "true")) {
          paramWealthHomeModule.setHidden(true);
        } else if (TextUtils.equals(paramWealthHomeModuleInfoV99PB.hiddenStr, "false")) {
          paramWealthHomeModule.setHidden(false);
        }
      }
      if (!TextUtils.isEmpty(paramWealthHomeModuleInfoV99PB.jumpUrl)) {
        paramWealthHomeModule.setSchema(paramWealthHomeModuleInfoV99PB.jumpUrl);
      }
    }
  }
  
  private void updateMarkInfoMap(MapStringWealthHomeMarkInfoPB paramMapStringWealthHomeMarkInfoPB)
  {
    // Cleared first, so tags absent from the new result vanish, even when the new result has no
    // mark entries at all.
    this.markInfoMap.clear();
    if ((paramMapStringWealthHomeMarkInfoPB == null) || (paramMapStringWealthHomeMarkInfoPB.entries == null) || (paramMapStringWealthHomeMarkInfoPB.entries.size() <= 0))
    {
      AssetLogger.logDebug("AssetWidgetGroup", "getWealthHomeMarkInfoMap markInfoPB is null");
      return;
    }
    Iterator localIterator = paramMapStringWealthHomeMarkInfoPB.entries.iterator();
    while (localIterator.hasNext())
    {
      EntryStringWealthHomeMarkInfoPB localEntryStringWealthHomeMarkInfoPB = (EntryStringWealthHomeMarkInfoPB)localIterator.next();
      if (localEntryStringWealthHomeMarkInfoPB != null) {
        this.markInfoMap.put(localEntryStringWealthHomeMarkInfoPB.key, localEntryStringWealthHomeMarkInfoPB.value);
      }
    }
  }
  
  /**
   * Stores the stage list and rebuilds sections against the current dynamic result's module infos.
   * The list must be non-null, because its size is read right after. The loops below only log each
   * stage app.
   */
  private void updateStageInfo(List<Stage> paramList)
  {
    this.stages = paramList;
    List localList;
    if (this.dynamicResult == null) {
      localList = null;
    } else {
      localList = this.dynamicResult.moduleInfos;
    }
    this.sections = buildSections(this.stages, localList);
    AssetLogger.logDebug("AssetWidgetGroup", "updateStageInfo stages size = " + this.stages.size());
    Iterator localIterator1 = this.stages.iterator();
    while (localIterator1.hasNext())
    {
      Stage localStage = (Stage)localIterator1.next();
      if ((localStage != null) && (localStage.getApps() != null) && (!localStage.getApps().isEmpty()))
      {
        AssetLogger.logDebug("AssetWidgetGroup", "stage app size = " + localStage.getApps().size());
        Iterator localIterator = localStage.getApps().iterator();
        while (localIterator.hasNext())
        {
          App localApp = (App)localIterator.next();
          if (localApp != null) {
            AssetLogger.logDebug("AssetWidgetGroup", "Stage app Id = " + localApp.getAppId() + ", app Title = " + localApp.getName("WealthHome") + ", app IconUrl = " + localApp.getIconUrl("WealthHome") + ", app Schema = " + localApp.getStageSchemaUri("WealthHome") + ", app display = " + localApp.isDisplay("WealthHome"));
          }
        }
      }
    }
  }
  
  /**
   * Hands the stage load to the IO executor, passing the refresh flag through to ListLoadTask.
   */
  private void runStageUpdate(boolean paramBoolean)
  {
    AssetLogger.logDebug("AssetWidgetGroup", "stageExecutor, refreshUI : " + paramBoolean);
    this.ioExecutor.execute(new ListLoadTask(this, paramBoolean));
  }
  
  /**
   * Re-declares the parent stage codes and makes sure the app observer is attached. With no stages
   * yet, it schedules a stage load with UI refresh and skips the RPC. Otherwise it requests home
   * info tagged with the caller's action string ("resume" or "return").
   */
  private void initStagesAndLoad(String paramString)
  {
    if (this.appManageService != null)
    {
      this.appManageService.updateParentStages(parentStageCodes);
      if (!this.observerRegistered)
      {
        this.appManageService.addObserver(this);
        this.observerRegistered = true;
      }
    }
    if ((this.stages == null) || (this.stages.isEmpty()))
    {
      runStageUpdate(true);
      return;
    }
    this.dynamicDataProcessor.loadHomeInfo("HOME", paramString, true);
  }
  
  /**
   * When no sections have been built, it seeds a single default section with two fixed modules.
   * The second of these has an empty schema. The view then receives the sections list and this
   * group.
   */
  private void createHomeView()
  {
    if (this.sections == null)
    {
      ArrayList localArrayList = new ArrayList();
      WealthHomeSection localWealthHomeSection = new WealthHomeSection();
      ArrayList localArrayList1 = new ArrayList();
      localArrayList1.add(new WealthHomeModule("20000003", "bill", this.activity.getResources().getString(R.string.bill), this.activity.getString(R.string.view_detail_text), "alipays://platformapi/startapp?appId=20000003&returnHome=NO"));
      localArrayList1.add(new WealthHomeModule("20000032", "fund", this.activity.getResources().getString(R.string.yu_e_bao), this.activity.getString(R.string.view_detail_text), ""));
      localWealthHomeSection.setModules(localArrayList1);
      localArrayList.add(localWealthHomeSection);
      this.sections = localArrayList;
    }
    this.homeView = new AssetHomeView(this.activity, this.sections, this);
  }
  
  /**
   * Returns null when AppManageService was not found; update treats this as nothing to do.
   */
  final List<Stage> getWealthHomeStages()
  {
    if (this.appManageService != null) {
      return this.appManageService.getStagesCheckDisplay("WealthHome", false);
    }
    AssetLogger.logDebug("AssetWidgetGroup", "getWealthHomeAppStages, appManageService is null");
    return null;
  }
  
  /**
   * True only when this group's Activity is the top activity and the tab host's current tag equals
   * this widget's id. That id must have been set through setId before this is called.
   */
  final boolean isCurrentTabActive()
  {
    if (this.activity != null)
    {
      WeakReference localTopActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
      if ((localTopActivity == null) || (localTopActivity.get() != this.activity)) {
        return false;
      }
      // android.R.id.tabhost
      TabHost localTabHost = (TabHost)this.activity.findViewById(16908306);
      if (localTabHost != null)
      {
        String str = localTabHost.getCurrentTabTag();
        if (getId().equals(str)) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Resets view, result and stages, then detaches the observer. Unlike destroy, it does not check
   * appManageService for null, so the service must already be present.
   */
  static void access$9300(AssetWidgetGroup paramAssetWidgetGroup)
  {
    paramAssetWidgetGroup.homeView = null;
    paramAssetWidgetGroup.dynamicResult = null;
    paramAssetWidgetGroup.stages = null;
    paramAssetWidgetGroup.appManageService.removeObserver(paramAssetWidgetGroup);
    paramAssetWidgetGroup.observerRegistered = false;
  }
  
  @Override
  public final void onAdvertPosted()
  {
    // The advert work is posted to the main looper so that it runs on the UI thread whatever
    // thread called this.
    this.mainHandler.post(new AdvertPostTask(this));
  }
  
  @Override
  public final void onDynamicDataLoaded(WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB)
  {
    // Only the update time is refreshed here; sections are not rebuilt from this result.
    this.dynamicResult = paramWealthHomeDynamicV99ResultPB;
    if (this.homeView != null) {
      this.homeView.onRefreshUpdateTime(this.dynamicResult);
    }
  }
  
  @Override
  public final void updateWealthTab(WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB, boolean paramBoolean)
  {
    // The result is stored even when the view does not exist yet, so the next section build uses
    // it.
    AssetLogger.logDebug("AssetWidgetGroup", "updateWealthTab, null result:" + (paramWealthHomeDynamicV99ResultPB == null) + ",refreshUI:" + paramBoolean);
    UserInfoCacher.getInstance().refreshUserInfo();
    this.dynamicResult = paramWealthHomeDynamicV99ResultPB;
    if (this.homeView == null)
    {
      AssetLogger.logDebug("AssetWidgetGroup", "assetHomeView is null");
      return;
    }
    this.homeView.onRefreshUpdateTime(this.dynamicResult);
    if (this.dynamicResult == null)
    {
      // With no result, stage-built sections carry no RPC info, and cached sections come back
      // unchanged. A UI refresh also clears member status and the banner.
      this.sections = buildSections(this.stages, null);
      if (paramBoolean)
      {
        this.homeView.setData(this.sections);
        this.homeView.setMemberStatus("");
        this.homeView.setBannerView(null);
      }
      return;
    }
    Map<String, String> localExtraInfo = toStringMap(this.dynamicResult.extraInfo);
    // Marks must be refreshed before buildSections, because section building reads markInfoMap to
    // set each module's tag.
    updateMarkInfoMap(this.dynamicResult.markInfos);
    this.sections = buildSections(this.stages, this.dynamicResult.moduleInfos);
    if (paramBoolean)
    {
      this.homeView.setData(this.sections);
      this.homeView.setBannerView(this.bannerModule);
      if (localExtraInfo != null)
      {
        // memGrade and accountID come from the result's extra info. When extra info is absent, the
        // existing member status and subtitle stay.
        this.homeView.setMemberStatus((String)localExtraInfo.get("memGrade"));
        this.homeView.updateAccountSubtitle((String)localExtraInfo.get("accountID"));
      }
    }
  }
  
  @Override
  public final void onWealthRpcFinish(String paramString)
  {
    AssetLogger.logDebug("AssetWidgetGroup", "onWealthRpcFinish action:" + paramString);
    // Only the "pullrefresh" action ends the pull-to-refresh state; resume and return loads finish
    // silently.
    if ((!"pullrefresh".equals(paramString)) || (this.homeView == null)) {
      return;
    }
    this.homeView.finishRefresh();
  }
  
  @Override
  public final void onPullRefresh()
  {
    // Uses the same "pullrefresh" action string that onWealthRpcFinish checks, so the spinner
    // stops when this load completes.
    this.dynamicDataProcessor.loadHomeInfo("HOME", "pullrefresh", true);
  }
  
  public void destroy()
  {
    AssetLogger.logDebug("AssetWidgetGroup", "destroy");
    // The flag guards unregisterReceiver, which is called only while the flag is set, and the flag
    // is cleared first.
    if (this.receiverRegistered)
    {
      this.receiverRegistered = false;
      this.activity.unregisterReceiver(this.receiver);
    }
    if ((this.appManageService != null) && (this.observerRegistered))
    {
      this.appManageService.removeObserver(this);
      this.observerRegistered = false;
    }
  }
  
  public List<IWidget> getAllWidgets()
  {
    return this.allWidgets;
  }
  
  public View getBadgeView()
  {
    return null;
  }
  
  public String getId()
  {
    return this.widgetId;
  }
  
  /**
   * Inflates a fresh indicator on every call and replaces indicatorView. It also binds this group
   * as listener on the dynamic data and advert singletons, which onPullRefresh, initStagesAndLoad
   * and the posting callbacks rely on.
   */
  public View getIndicator()
  {
    AssetLogger.logDebug("AssetWidgetGroup", "getIndicator start");
    this.indicatorView = ((RelativeLayout)LayoutInflater.from(this.activity).inflate(R.layout.asset_tab_bar_view, null));
    TextView localTextView = (TextView)this.indicatorView.findViewById(R.id.tab_description);
    updateTabBarView(localTextView);
    this.dynamicDataProcessor = AssetDynamicDataProcessor.getInstance();
    this.dynamicDataProcessor.setWealthInfoUpdateListener(this);
    this.advertProcessor = AdvertProcessor.getInstance();
    this.advertProcessor.listener = this;
    this.appManageService = ((AppManageService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName()));
    if ((this.appManageService != null) && (!this.observerRegistered))
    {
      this.appManageService.addObserver(this);
      this.observerRegistered = true;
    }
    this.mainHandler = new Handler(Looper.getMainLooper());
    return this.indicatorView;
  }
  
  public View getView()
  {
    AssetLogger.logDebug("AssetWidgetGroup", "getView");
    MainLinkRecorder.getInstance().initLinkRecord("LINK_WEALTHHOME");
    // Starts the launch phase that onResume ends and commits.
    MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_WEALTHHOME", "PHASE_WEALTHHOME_LAUNCH");
    if (this.homeView == null)
    {
      // The SPM tag is applied only when the view is created here, not when onResume or onReturn
      // create it.
      createHomeView();
      TrackIntegrator.getInstance().tagViewSpm(this.homeView, "a18.b64");
    }
    return this.homeView;
  }
  
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }
  
  /**
   * Looks up the account service, which update needs, and then schedules a stage load without UI
   * refresh. On a user's first start, it pushes the current amount-hidden state to the card widget
   * config, then marks the user as seen in memory.
   */
  @Override
  public void onLaunchFinish()
  {
    AssetLogger.logDebug("AssetWidgetGroup", "onLaunchFinished");
    super.onLaunchFinish();
    this.accountService = ((AccountService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName()));
    runStageUpdate(false);
    UserInfo localUserInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
    if ((localUserInfo != null) && (!TextUtils.isEmpty(localUserInfo.getUserId())))
    {
      AssetCacheHelper localAssetCacheHelper = AssetCacheHelper.getInstance();
      String str = localUserInfo.getUserId();
      if (!localAssetCacheHelper.hideStates.containsKey(str)) {
        // The per-user first-start flag is cached in hideStates and read from preferences under
        // "first_start_" plus the user id, defaulting to true.
        localAssetCacheHelper.hideStates.put(str, Boolean.valueOf(localAssetCacheHelper.preferences.getBoolean("first_start_" + str, true)));
      }
      if (((Boolean)localAssetCacheHelper.hideStates.get(str)).booleanValue())
      {
        boolean bool = AssetCacheHelper.getInstance().isAmountHidden(localUserInfo.getUserId());
        AssetCacheHelper.getInstance().updateCardWidgetConfig(bool);
        localAssetCacheHelper = AssetCacheHelper.getInstance();
        // Only the in-memory flag is cleared here; the preference value is not written.
        localAssetCacheHelper.hideStates.put(localUserInfo.getUserId(), Boolean.valueOf(false));
      }
    }
  }
  
  public void onRefresh() {}
  
  @Override
  public void onRefreshIndicator()
  {
    // Needs getIndicator to have run, since indicatorView is set only there.
    updateTabBarView((TextView)this.indicatorView.findViewById(R.id.tab_description));
  }
  
  public void onResume()
  {
    AssetLogger.logDebug("AssetWidgetGroup", "onResume start");
    // Closes the phase opened in getView, then commits the link record.
    MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_WEALTHHOME", "PHASE_WEALTHHOME_LAUNCH");
    MainLinkRecorder.getInstance().commitLinkRecord("LINK_WEALTHHOME");
    // The view is ensured before loading, so callbacks arriving from the load find a non-null
    // homeView.
    if (this.homeView == null) {
      createHomeView();
    }
    UserInfoCacher.getInstance().refreshUserInfo();
    initStagesAndLoad("resume");
    AdvertProcessor.getInstance().loadAdverts(false);
    this.homeView.refreshOnResume();
    AssetLogger.logDebug("AssetWidgetGroup", "onResume end");
  }
  
  /**
   * Mirrors onResume without link recording, and additionally stores the hardware blocked state in
   * AssetCacheHelper.initialized.
   */
  public void onReturn()
  {
    AssetLogger.logDebug("AssetWidgetGroup", "onReturn start");
    if (this.homeView == null) {
      createHomeView();
    }
    UserInfoCacher.getInstance().refreshUserInfo();
    initStagesAndLoad("return");
    this.homeView.refreshOnResume();
    AdvertProcessor.getInstance().loadAdverts(false);
    AssetCacheHelper.getInstance().initialized = HardwareStateHelper.isHardwareBlocked(this.activity);
  }
  
  public void setContext(Activity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  public void setContext(MicroApplicationContext paramMicroApplicationContext) {}
  
  public void setId(String paramString)
  {
    this.widgetId = paramString;
  }
  
  @Override
  public void update(Observable paramObservable, Object paramObject)
  {
    // Reacts only to app change notices for the WealthHome parent stage.
    if ((paramObject != null) && ((paramObject instanceof MemoryAppsChangeNotify)))
    {
      paramObject = ((MemoryAppsChangeNotify)paramObject).getParentStageCode();
      if (paramObject.equals("WealthHome"))
      {
        AssetLogger.logDebug("AssetWidgetGroup", "MemoryAppsChangeNotify: parentStageCode = " + (String)paramObject);
        paramObject = getWealthHomeStages();
        // The update is ignored when there are no stages, when onLaunchFinish has not yet set
        // accountService, or when no user is logged in.
        if ((paramObject != null) && (!((List)paramObject).isEmpty()) && (this.accountService != null) && (!TextUtils.isEmpty(this.accountService.getCurrentLoginUserId())))
        {
          // Sections are rebuilt on the notifying thread, and then the view refresh is posted to
          // the main looper.
          updateStageInfo((List)paramObject);
          this.mainHandler.post(new GroupRefreshTask(this));
        }
      }
    }
  }
}
