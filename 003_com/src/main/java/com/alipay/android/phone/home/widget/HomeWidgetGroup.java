/*
 * Hosts the home tab: it builds the tab indicator, lazily assembles the home content view, and
 * forwards lifecycle and key events to the HomeView it creates. Construction schedules a
 * PreloadAppListTask on an urgent executor, and onPreLoad inflates the home and header layouts
 * ahead of time; initContainer hands those views and initAppList to the HomeView.
 * setContext(Activity) and getIndicator must run before getView, because initContainer reads the
 * tab text view from tabView. Resume and return log a page start and throttle refreshes through
 * refreshData, while pause logs the matching page end.
 */
package com.alipay.android.phone.home.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IFragmentWidgetGroup;
import com.alipay.android.launcher.core.IWidget;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.launcher.tabbar.TabbarConfigModel;
import com.alipay.android.launcher.tabbar.TabbarConfigService;
import com.alipay.android.phone.home.homecontainer.HomeView;
import com.alipay.android.phone.home.util.CloseHardwareAccelerated;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class HomeWidgetGroup extends IBaseWidgetGroup
  implements IFragmentWidgetGroup, HomeWidgetGroupUiCallback
{
  static String TAG = "HomeWidgetGroup";
  private static final String SPMID = "a14.b62";
  private HomeWidgetGroupLayout container;
  private List<IWidget> widgets;
  private RelativeLayout tabView;
  private BadgeView alipayFlagText;
  private HomeView homeLayout;
  private IWidgetGroup iWidgetGroup;
  private View tabTextView;
  /**
   * Application context taken from the MicroApplicationContext and used for BadgeManager;
   * inflation and resources go through fragmentContext instead.
   */
  Context context;
  private String mId;
  /**
   * Never assigned in this class; whatever it holds when initContainer runs is handed to the
   * HomeView.
   */
  List<App> initAppList;
  private Activity fragmentContext;
  private MicroApplicationContext microApplicationContext;
  private ActivityApplication mApp;
  /**
   * Both are inflated in onPreLoad and stay null if it was not called or inflation failed; they
   * reach HomeView as they are.
   */
  View homeLayoutView;
  View homeHeadView;
  /**
   * Time of the last onResume or onReturn in milliseconds; starting at 0 means the first call is
   * always far enough from it to refresh.
   */
  private long lastRefreshTime = 0L;
  private static final String BIZCODE = "ALIPAYHOME";

  public HomeWidgetGroup()
  {
    // The global application context is used because setContext has not run yet during
    // construction.
    TaskScheduleService scheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
    Executor executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
    // The preload starts as soon as the group exists, before any view is requested.
    executor.execute(new PreloadAppListTask(this));
    if (Boolean.FALSE.booleanValue())
      ClassVerifier.class.toString();
  }

  public String getId()
  {
    return this.mId;
  }

  public void setContext(Activity activity)
  {
    this.fragmentContext = activity;
  }

  public void setContext(MicroApplicationContext context)
  {
    this.microApplicationContext = context;
    this.context = this.microApplicationContext.getApplicationContext();
  }

  public void setActApplication(ActivityApplication application)
  {
    this.mApp = application;
  }

  public void setId(String id)
  {
    this.mId = id;
  }

  /**
   * Builds a text color list from hex strings: the two state sets listed first take the pressed
   * color, the empty set takes the normal color. An empty pressed color falls back to normal, so
   * ("#333333", "") yields #333333 in every state; an empty normal color returns null.
   * Color.parseColor throws IllegalArgumentException on an unparsable string.
   */
  private ColorStateList addStateColor(String normalColor, String pressedColor)
  {
    if (TextUtils.isEmpty(normalColor))
      return null;
    String tempPressedColor = pressedColor;
    if (TextUtils.isEmpty(pressedColor))
    {
      tempPressedColor = normalColor;
    }
    int defaultColor = Color.parseColor(normalColor);
    int pressedColorInt = Color.parseColor(tempPressedColor);
    LoggerFactory.getTraceLogger().print(TAG, "normal color = " + normalColor + "pressedColor = " + tempPressedColor);
    int[] pressed = { 16842919 };
    int[] checked = { 16842913 };
    int[] defaultt = new int[0];

    // ColorStateList uses the first matching state set, so the empty set must stay last as the
    // catch-all.
    return new ColorStateList(new int[][] { pressed, checked, defaultt }, new int[] { pressedColorInt, pressedColorInt, defaultColor });
  }

  /**
   * Same scheme as addStateColor for drawables: a null pressed drawable falls back to the normal
   * one, and a null normal drawable returns null.
   */
  private StateListDrawable addStateDrawable(Drawable normalDrawable, Drawable pressedDrawable)
  {
    if (normalDrawable == null)
    {
      return null;
    }
    Drawable tempPressedDrawable = pressedDrawable;
    if (pressedDrawable == null)
    {
      tempPressedDrawable = normalDrawable;
    }
    StateListDrawable bg = new StateListDrawable();

    bg.addState(new int[] { 16842919 }, tempPressedDrawable);
    bg.addState(new int[] { 16842913 }, tempPressedDrawable);

    // Added last because StateListDrawable picks the first matching entry and an empty state set
    // matches any state.
    bg.addState(new int[0], normalDrawable);
    return bg;
  }

  public View getIndicator()
  {
    LoggerFactory.getTraceLogger().debug(TAG, "getIndicator");
    // Inflates with the Activity from setContext(Activity); the tabView stored here is read again
    // later by initContainer.
    this.tabView = ((APRelativeLayout)LayoutInflater.from(this.fragmentContext).inflate(R.layout.alipay_tab_msg_bar, null));

    updateTabView(this.tabView);

    this.alipayFlagText = ((BadgeView)this.tabView.findViewById(R.id.alipay_tab_flag));
    // The badge is registered through the application context and later handed to HomeView by
    // initContainer.
    BadgeManager.getInstance(this.context).registerBadgeView(this.alipayFlagText);

    return this.tabView;
  }

  /**
   * Bounds are set from the minimum size because setCompoundDrawables draws with the drawable's
   * existing bounds.
   */
  private Drawable getDefaultDrawable()
  {
    Drawable drawable = this.fragmentContext.getResources().getDrawable(R.drawable.tab_bar_alipay);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    return drawable;
  }

  /**
   * Styles the tab label from tabbar config 0 when it loaded successfully: both images present
   * enable a state drawable, and both title colors non-empty and starting with '#' allow custom
   * colors. Custom colors are applied only together with custom images, so valid colors with a
   * missing selected image give the default icon and default colors.
   */
  private void updateTabView(RelativeLayout tabView)
  {
    boolean success = false;
    boolean useDrawable = false;
    Drawable downImg = null;
    Drawable normalImg = null;
    TabbarConfigModel drawableItem = null;
    TabbarConfigService mTabbarConfigService = (TabbarConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TabbarConfigService.class.getName());
    if (null != mTabbarConfigService)
    {
      TabbarConfigModel item = mTabbarConfigService.getTabbarConfig(0);
      if ((null != item) && (item.success))
      {
        downImg = item.getSelectedImage();
        normalImg = item.getDefaultImage();
        // One image alone counts as no custom icon.
        useDrawable = (downImg != null) && (normalImg != null);
        String selectedTextColor = item.getSelectTitleColor();
        String defaultTextColor = item.getDefaultTitleColor();
        LoggerFactory.getTraceLogger().debug(TAG, "pressedColor = " + selectedTextColor + " ;normalColor = " + defaultTextColor);
        if ((!TextUtils.isEmpty(selectedTextColor)) && (selectedTextColor.startsWith("#")) && (!TextUtils.isEmpty(defaultTextColor)) && (defaultTextColor.startsWith("#")))
        {
          success = true;
        }
        drawableItem = item;
      }
    }

    Drawable tabDrawable = null;
    if (useDrawable)
    {
      tabDrawable = addStateDrawable(normalImg, downImg);
      // Custom icons are drawn as a square of home_tab_bar_alipay_width pixels, whatever the
      // images' own size.
      int tabDrawableSize = this.fragmentContext.getResources().getDimensionPixelSize(R.dimen.home_tab_bar_alipay_width);

      tabDrawable.setBounds(0, 0, tabDrawableSize, tabDrawableSize);
    }
    else
    {
      tabDrawable = getDefaultDrawable();
    }

    ColorStateList colors = null;
    if ((useDrawable) && (success))
      try
      {
        String selectedTextColor = drawableItem.getSelectTitleColor();
        String defaultTextColor = drawableItem.getDefaultTitleColor();
        colors = addStateColor(defaultTextColor, selectedTextColor);
      }
      catch (Exception e)
      {
        LoggerFactory.getTraceLogger().error(TAG, e.toString());
        colors = getDefaultColorStateList();
      }
    else
    {
      colors = getDefaultColorStateList();
    }

    TextView text = (TextView)tabView.findViewById(R.id.tab_description);
    text.setText(this.fragmentContext.getText(R.string.alipay));
    text.setTextColor(colors);
    text.setCompoundDrawables(null, tabDrawable, null, null);
  }

  /**
   * Reads tab_text_color from the activity's resources and, if that lookup throws, from the
   * resources of the android-phone-mobilecommon-ui bundle.
   */
  private ColorStateList getDefaultColorStateList()
  {
    ColorStateList colors;
    try
    {
      colors = this.fragmentContext.getResources().getColorStateList(com.alipay.mobile.ui.R.color.tab_text_color);
    }
    catch (Exception e1)
    {
      LoggerFactory.getTraceLogger().error(TAG, e1);
      Resources tabResource = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-mobilecommon-ui");
      colors = tabResource.getColorStateList(com.alipay.mobile.ui.R.color.tab_text_color);
    }
    return colors;
  }

  public View getView()
  {
    LoggerFactory.getTraceLogger().debug(TAG, "getView:" + System.currentTimeMillis());

    // The container is built once and the same view is returned afterwards; widgets holds only the
    // HomeView, so the loop attaches its view when that is non-null.
    if (this.container == null)
    {
      initContainer();

      for (IWidget widget : this.widgets)
      {
        if (widget == null)
          continue;
        View subView = widget.getView();
        if (subView == null)
          continue;
        this.container.addView(subView);
      }

    }

    return this.container;
  }

  private void initContainer()
  {
    this.container = new HomeWidgetGroupLayout(this.fragmentContext);

    this.container.setHomeWidgetGroupUiCallback(this);
    this.container.setOrientation(LinearLayout.VERTICAL);
    this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    this.widgets = new ArrayList();

    // Needs getIndicator to have run already, otherwise tabView is null here.
    this.tabTextView = this.tabView.findViewById(R.id.tab_description);

    this.homeLayout = new HomeView(this.fragmentContext, this.homeLayoutView, this.homeHeadView, this.initAppList, this.tabTextView, this.alipayFlagText);

    this.homeLayout.setContext(this.microApplicationContext);
    this.homeLayout.setActivityApplication(this.mApp);
    // When CloseHardwareAccelerated says so for this activity, the home view is drawn with a
    // software layer.
    if (CloseHardwareAccelerated.shouldCloseHardwareAccelerated(this.fragmentContext))
    {
      LoggerFactory.getTraceLogger().info(TAG, "CloseHardwareAccelerated");
      this.homeLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    this.widgets.add(this.homeLayout);
  }

  @Override
  public void onPause()
  {
    super.onPause();
    LoggerFactory.getTraceLogger().debug(TAG, "onPause");

    // Closes the page span opened by onResume and onReturn with the same SPM id and window.
    TrackIntegrator.getInstance().logPageEndWithSpmId("a14.b62", getSpmWindow(), "ALIPAYHOME", null);
  }

  /**
   * Looks up the widget group under "20000002" once and caches it; a null result is looked up
   * again on the next call.
   */
  private IWidgetGroup getSpmWindow()
  {
    if (this.iWidgetGroup == null)
      this.iWidgetGroup = IBaseWidgetGroup.getTabLauncherViewGetter().getWidgetGroup("20000002");
    return this.iWidgetGroup;
  }

  public void onResume()
  {
    LoggerFactory.getTraceLogger().debug(TAG, "onResume");

    TrackIntegrator.getInstance().logPageStartWithSpmId("a14.b62", getSpmWindow());
    refreshData();
    if (this.homeLayout != null)
      this.homeLayout.homePageOnResume();
  }

  public void onReturn()
  {
    LoggerFactory.getTraceLogger().debug(TAG, "onReturn");

    TrackIntegrator.getInstance().logPageStartWithSpmId("a14.b62", getSpmWindow());
    refreshData();
    if (this.homeLayout != null)
      this.homeLayout.homePageOnReturn();
  }

  public void onRefresh()
  {
    LoggerFactory.getTraceLogger().debug(TAG, "onRefresh");
    if (this.homeLayout != null)
      this.homeLayout.homePageOnRefresh();
  }

  @Override
  public void onLaunchFinish()
  {
    super.onLaunchFinish();
    LoggerFactory.getTraceLogger().debug(TAG, "onLaunchFinish");
    if (this.homeLayout != null)
      this.homeLayout.onLaunchFinish();
  }

  @Override
  public void onPreLoad(Activity act)
  {
    super.onPreLoad(act);
    try
    {
      this.homeLayoutView = LayoutInflater.from(act).inflate(R.layout.alipay_home_layout, null);
      this.homeHeadView = LayoutInflater.from(act).inflate(R.layout.alipay_home_head, null);
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error(TAG, "onPreLoad" + e.getMessage());
    }
  }

  @Override
  public void onRefreshIndicator()
  {
    super.onRefreshIndicator();
    LoggerFactory.getTraceLogger().debug(TAG, "onRefreshIndicator");
  }

  public void destroy()
  {
    LoggerFactory.getTraceLogger().debug(TAG, "HomeWidgetGroup destroy()");
    if (this.homeLayout != null)
      this.homeLayout.destroy();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back is consumed only when the HomeView handles it; any other key, or no HomeView yet,
    // returns false so the caller handles it.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.homeLayout != null) && (this.homeLayout.onKeyDownEvent()))
      return true;
    return false;
  }

  /**
   * Refreshes the HomeView only when more than 3000 ms passed since the previous call, and updates
   * the timestamp even when skipping. So calls at 10000, 12000 and 14000 ms refresh once at 10000
   * and skip twice, since each gap is 2000 ms; a gap of exactly 3000 ms also skips.
   */
  private void refreshData()
  {
    long currentTime = System.currentTimeMillis();

    if ((currentTime - this.lastRefreshTime > 3000L) && (this.homeLayout != null))
      this.homeLayout.onRefresh();
    this.lastRefreshTime = currentTime;
  }

  /**
   * Null until getView has run initContainer; afterwards it holds only the HomeView.
   */
  public List<IWidget> getAllWidgets()
  {
    return this.widgets;
  }

  @Override
  public void showGuide()
  {
  }

  /**
   * Returns the badge created in getIndicator, or null before that has run.
   */
  public View getBadgeView()
  {
    return this.alipayFlagText;
  }
}
