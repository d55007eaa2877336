/*
 * Hosts the international home page as one tab of a tab launcher and reports its lifecycle to that
 * page. getIndicator builds the tab button once: label, default icon and badge view. A remote
 * config value can replace the icon with two downloaded images and selected/unselected text
 * colors. getView creates the home view once and feeds it the pending launch bundle. The pause,
 * resume, return, refresh and destroy callbacks forward to that view, send local broadcasts and
 * update page tracking. setContext(Activity) must come first, because inflation, broadcasts and
 * tracking all use the stored activity.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.alibaba.fastjson.JSON;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.homepage.invoke.IO2oIntlHomePageCallback;
import com.alipay.android.phone.wallet.o2ointl.homepage.model.O2oIntlTabImgBean;
import com.alipay.android.phone.wallet.o2ointl.homepage.presenter.IntlTabIconPresenter;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.BackActivateReceiver;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.O2oIntlHomeChInfoManager;
import com.alipay.android.phone.wallet.o2ointl.homepage.widget.O2oIntlHomeView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.IntlBizDynamicUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class O2oIntlWidgetGroup extends IBaseWidgetGroup implements IWidgetGroup, IO2oIntlHomePageCallback,
  IntlTabIconPresenter.IntlTabIconCallback {
  /**
   * Sent through LocalBroadcastManager from onPause; ACTION_RESUME is sent from both onResume and
   * onReturn.
   */
  public static final String ACTION_PAUSE = "com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause";
  public static final String ACTION_RESUME = "com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume";
  private static final String TAG = "O2oIntlWidgetGroup";
  private Activity activity;
  /**
   * Returned by getId, compared with the TabHost's current tag, and used as the key for the
   * pending launch bundle; setId replaces it.
   */
  private String tabId = "20000870";
  private O2oIntlHomeView homeView;
  /**
   * User id recorded by getView and onResume; a change seen in onResume triggers a full re-init of
   * the home view.
   */
  private String userId;

  private BackActivateReceiver backActivateReceiver;
  private APRelativeLayout indicatorView;
  private BadgeView badgeView;
  /**
   * Receives this as callback; fetchTabIconConfig is started in getIndicator and its result
   * arrives later through showTabIcon.
   */
  private IntlTabIconPresenter tabIconPresenter = new IntlTabIconPresenter(this);

  public O2oIntlWidgetGroup() {
    // 初始化Mist框架
    IntlBizDynamicUtils.initMistSdk();
  }

  /**
   * 获取一个SpmTracker对象
   */
  private IntlSpmTracker newSpmTracker() {
    // A new tracker is built on each call; with a home view it carries that view's spm handler and
    // extra params, otherwise a null handler.
    IntlSpmTracker tracker;
    if (homeView != null) {
      tracker = (IntlSpmTracker) IntlSpmTracker.newInstance(homeView.getSpmHandler(), "a108.b553")
        .addExtParams(homeView.getExtParam());
    } else {
      tracker = IntlSpmTracker.newInstance(null, "a108.b553");
    }
    return tracker;
  }

  /**
   * Filled asynchronously by the image loads in applyTabImgConfig; they are combined only once
   * both are non-null.
   */
  Drawable normalDrawable, pressedDrawable;

  /**
   * Assigned in getIndicator, which is the only caller of applyTabImgConfig, so the image
   * callbacks find it set.
   */
  APTextView descriptionView;

  /**
   * Both downloaded icons use 52x26 dp converted to pixels, as load size and as drawable bounds.
   */
  Size iconSize = new Size(CommonUtils.dp2Px(52), CommonUtils.dp2Px(26));

  // 不处理按键事件
  public boolean onKeyDown(final int i, final KeyEvent keyEvent) {
    // Returning false leaves every key event to other handlers.
    return false;
  }

  final void applyTabImgConfig(String json) {
    O2oIntlTabImgBean bean = JSON.parseObject(json, O2oIntlTabImgBean.class);
    if (bean != null) {
      LogCatLog.d(TAG, "parseJson O2oIntlTabImgBean.openFlag=" + bean.openFlag);
      // Only an openFlag equal to "yes" in any letter case passes; for example "YES" continues,
      // while "no", "1" or empty return with the default icon kept.
      if (TextUtils.isEmpty(bean.openFlag) || TextUtils.equals(bean.openFlag, "no")
        || !"yes".equalsIgnoreCase(bean.openFlag)) {
        return;
      }
      // All four fields must be non-empty; a partial config changes nothing.
      if (TextUtils.isEmpty(bean.normalColor) || TextUtils.isEmpty(bean.normalImgUrl)
        || TextUtils.isEmpty(bean.pressedColor) || TextUtils.isEmpty(bean.pressedImgUrl)
        || TextUtils.isEmpty(bean.normalImgUrl)) {
        return;
      }
      // Loads are chained: the pressed image is requested only after the normal one arrives
      // non-null, and a null result at either step leaves the tab unchanged.
      ImageBrowserHelper.getInstance().bindImage(null, bean.normalImgUrl, 0, 0, iconSize.getWidth(),
        iconSize.getHeight(), new ImageBrowserHelper.OnDispayDrawableListener() {
          @Override
          public void displayDrawable(Drawable drawable) {
            if (drawable != null) {
              normalDrawable = drawable;
              if (!TextUtils.isEmpty(bean.pressedImgUrl)) {
                ImageBrowserHelper.getInstance().bindImage(null, bean.pressedImgUrl, 0, 0, iconSize.getWidth(),
                  iconSize.getHeight(), new ImageBrowserHelper.OnDispayDrawableListener() {

                    @Override
                    public void displayDrawable(Drawable drawable) {
                      if (drawable != null) {
                        pressedDrawable = drawable;
                        if (normalDrawable != null && pressedDrawable != null) {
                          try {
                            StateListDrawable stateListDrawable = new StateListDrawable();
                            //unselected
                            int[] pressedState = {-android.R.attr.state_selected};
                            // Unselected state maps to normalDrawable and selected state to
                            // pressedDrawable, so the selected tab shows the pressed image.
                            stateListDrawable.addState(pressedState, normalDrawable);
                            //selected
                            int[] normalState = {android.R.attr.state_selected};
                            stateListDrawable.addState(normalState, pressedDrawable);
                            // setCompoundDrawables draws with the drawable's existing bounds, so
                            // they are set explicitly here.
                            stateListDrawable.setBounds(0, 0, iconSize.getWidth(),
                              iconSize.getHeight());
                            descriptionView.setCompoundDrawables(null, stateListDrawable, null, null);
                          } catch (Exception e) {
                            LogCatLog.e(TAG, e);
                          }
                          // Colors sit in their own try so a malformed color string, which makes
                          // Color.parseColor throw, cannot undo the icon already set.
                          try {
                            if (!TextUtils.isEmpty(bean.normalColor) && !TextUtils.isEmpty(bean.pressedColor)) {
                              // Rows match the drawable states: index 0 unselected gets
                              // normalColor, index 1 selected gets pressedColor, e.g. "#999999"
                              // and "#FF6600".
                              int[][] states = new int[2][1];
                              states[0] = new int[]{-android.R.attr.state_selected};
                              states[1] = new int[]{android.R.attr.state_selected};
                              ColorStateList colorList = new ColorStateList(states,
                                new int[]{Color.parseColor(bean.normalColor), Color.parseColor(bean.pressedColor)});
                              descriptionView.setTextColor(colorList);
                            }
                          } catch (Exception e) {
                            LogCatLog.e(TAG, e);
                          }
                        }
                      }
                    }
                  }, "intl_home_tab");
              }
            }
          }
        }, "intl_home_tab");
    }

  }
  /**
   * 添加角标
   */
  @Override
  public View getBadgeView() {
    // Null until getIndicator has run.
    return badgeView;
  }

  /**
   * 生成Tabbar图标显示
   */
  @Override
  public View getIndicator() {
    // The indicator is built once and cached; later calls return the same view without re-reading
    // config.
    if (indicatorView != null) {
      return indicatorView;
    }
    indicatorView = (APRelativeLayout) LayoutInflater.from(activity).inflate(R.layout.intl_kb_tab_bar_view, null);
    ((O2oPerformanceTrackHelper) O2oPerformanceTrackHelper.newInstance(
            "UC_Global_076",
            "overseas_home_tab_created")
            .setParam1AsSiteId())
            .openPage();
    descriptionView = (APTextView) indicatorView.findViewById(R.id.tab_description);
    Drawable draw = activity.getResources().getDrawable(R.drawable.intl_home_tab_bar_o2o);
    // Bounds come from the drawable's minimum size, as setCompoundDrawables requires.
    draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
    descriptionView.setText(activity.getText(R.string.intl_tabname));
    descriptionView.setCompoundDrawables(null, draw, null, null);

    //读取配置,配置Tab图标tab字体等
    try{
      MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
      String key = "O2O_INTL_TAB_CHANGE_IMG";
      // Kept in a field so destroy can unregister the sync listener.
      configService = (ConfigService) context.findServiceByInterface(ConfigService.class.getName());
      String value = null;
      if (configService != null) {
        // The current value is applied right away below; the listener covers later updates.
        value = configService.getConfig(key);
      }
      LogCatLog.d(TAG, "SwitchImage value=" + value);
      if (configService != null) {
        // The listener is stored for destroy; it reacts only to this one key and ignores an empty
        // key or value.
        configService.registerSyncReceiverListener(tabImgSyncListener = new ConfigService.SyncReceiverListener() {
            @Override
            public List getKeys() {
              List keys = new ArrayList();
              keys.add("O2O_INTL_TAB_CHANGE_IMG");
              return keys;
            }

            @Override
            public void onSyncReceiver(String key, String value) {
              if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (key.equals("O2O_INTL_TAB_CHANGE_IMG")) {
                   applyTabImgConfig(value);
                }
              }
            }
          }
        );
      }
      if (value != null) {
        applyTabImgConfig(value);
      }
    } catch(Exception e) {
      // Any failure here keeps the default icon and label.
      LogCatLog.e(TAG, e);
    }

    badgeView = (BadgeView) indicatorView.findViewById(R.id.tab_flag);
    // 获取小角标样式接口
    tabIconPresenter.fetchTabIconConfig();
    return indicatorView;
  }
  private ConfigService configService;
  private ConfigService.SyncReceiverListener tabImgSyncListener;
  @Override
  public View getView() {
    LogCatLog.e(TAG, "getView");
    // Recorded on every call, before the cached return, so onResume compares against the latest
    // value.
    userId = GlobalConfigHelper.getCurUserId();
    // The home view is created once and then reused.
    if (homeView != null) {
      return homeView;
    }
    ((O2oPerformanceTrackHelper) O2oPerformanceTrackHelper.newInstance(
            "UC_Global_077",
            "overseas_home_page_created").
            setParam1AsSiteId()).openPage();
    // Registered here and unregistered in destroy.
    backActivateReceiver = new BackActivateReceiver();
    backActivateReceiver.registerBroadcast(activity);
    homeView = new O2oIntlHomeView(activity);
    homeView.setIntlHomePageCallback(this);
    // Taking the bundle clears it in the controller, so resumeScheme will not hand the same
    // parameters over again.
    Bundle bundle = takePendingBundle();
    homeView.onFrameworkInit(bundle);
    // Opening the page removes any badge shown on the tab.
    clearBadge();

    newSpmTracker().onPageCreate(activity);
    return homeView;
  }

  /**
   * 首页tab是否可见
   */
  public boolean isLorrezoTabVisible() {
    // True only when an activity is set, the top activity is this same activity, and the TabHost's
    // current tag equals getId.
    if (null == activity) {
      return false;
    }
    WeakReference<Activity> activityWeakReference = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
    if (null != activityWeakReference && activityWeakReference.get() == this.activity) {
      TabHost tabHost = (TabHost) this.activity.findViewById(android.R.id.tabhost);
      if(null != tabHost) {
        String selectId = tabHost.getCurrentTabTag();
        if (this.getId().equals(selectId)) {
          return true;
        } else {
          return false;
        }
      }
    }
    return false;
  }

  @Override
  public String getId() {
    return tabId;
  }

  /**
   * Ignored; only the Activity overload stores a context.
   */
  public void setContext(MicroApplicationContext microApplicationContext) {
    // do nothing
  }

  public void setContext(Activity acti) {
    activity = acti;
  }

  public void setId(String id) {
    tabId = id;
  }

  @Override
  public void onPause() {
    LogCatLog.e(TAG, "onPause");
    super.onPause();
    if (homeView != null) {
      homeView.onFrameworkPause();
    }
    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ACTION_PAUSE));

    newSpmTracker().onPagePause(activity, O2oIntlHomeChInfoManager.getInstance().getChInfo());
    // The badge is cleared on pause as well as on first view creation.
    clearBadge();
  }

  @Override
  public void onRefresh() {
    if (homeView != null) {
      homeView.onFrameworkRefresh();
    }
  }

  @Override
  public void onResume() {
    LogCatLog.e(TAG, "onResume");
    String curUserId = GlobalConfigHelper.getCurUserId();
    //切换了帐号 注销后，重新加载数据
    if (!TextUtils.equals(curUserId, userId)) {
      if (homeView != null) {
        Bundle bundle = takePendingBundle();
        homeView.onFrameworkInit(bundle);
      }
      userId = curUserId;
    } else if (homeView != null) {
      homeView.onFrameworkResume();
    }
    // Any bundle delivered since the last take is passed to the view as a scheme.
    resumeScheme();

    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ACTION_RESUME));

    newSpmTracker().onPageResume(activity);
  }

  @Override
  public void onReturn() {
    LogCatLog.e(TAG, "onReturn");
    boolean isFromBack = false;
    if(backActivateReceiver != null){
      // The from-back flag is consumed: it is reset after reading, so the next return reports
      // false unless the receiver sets it again.
      isFromBack = backActivateReceiver.getFromBackFlag();
      if(isFromBack){
        backActivateReceiver.setFromBackFlag(false);
      }
    }
    if (homeView != null) {
      homeView.onFrameworkReturn(isFromBack);
    }
    resumeScheme();

    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ACTION_RESUME));
    // A return is tracked as a page creation, not a resume.
    newSpmTracker().onPageCreate(activity);
  }

  private void clearBadge() {
    if (badgeView != null) {
      // Style NONE with count 0 hides the badge.
      badgeView.setStyleAndMsgCount(BadgeStyle.NONE, 0);
    }
  }

  /**
   * 处理用户投递SCHEME
   */
  private void resumeScheme() {
    // The bundle is taken even when there is no home view, so it is dropped rather than kept.
    Bundle bundle = takePendingBundle();
    if (homeView != null) {
      homeView.handleResumeScheme(bundle);
    }
  }

  private Bundle takePendingBundle() {
    // Keyed by tabId, so setId changes which pending bundle is read.
    return getTabLauncherController().getAndClearBundle(tabId);
  }

  @Override
  public void destroy() {

    // 释放广播
    if(backActivateReceiver != null){
      backActivateReceiver.unregisterBroadcast(activity);
    }
    // Unregisters only if a listener was registered; nulling it makes a second destroy skip this
    // step.
    if (configService != null && tabImgSyncListener != null) {
      configService.unregisterSyncReceiverListener(tabImgSyncListener);
      tabImgSyncListener = null;
    }

    // 销毁首页视图
    if (homeView != null) {
      homeView.onFrameworkDestroy();
      // The home view is detached from its parent so it no longer stays in the tab's view
      // hierarchy.
      ViewGroup parent = (ViewGroup) homeView.getParent();
      if (parent != null) {
        parent.removeView(homeView);
      }
    }

    // 销毁spm
    IntlSpmTracker.onPageDestroy(activity);
  }

  @Override
  public List getAllWidgets() {
    return null;
  }

  @Override
  public void showTabIcon(BadgeStyle badgeStyle, SpaceObjectInfo spaceObjectInfo) {
    if (badgeView != null) {
      // 若当前处于本Tab，则不显示角标
      if (isLorrezoTabVisible()) {
        LogCatLog.i(TAG, "is Discovery-Tab Now! Don't show TabIcon!!");
        return ;
      }
      // Count is 1 for any visible style and 0 for NONE.
      int msgCount = 0;
      if (badgeStyle != BadgeStyle.NONE) {
        msgCount = 1;
      }
      badgeView.setStyleAndMsgCount(badgeStyle, msgCount);

      Resources res = badgeView.getResources();
      // Bottom padding depends on style: POINT uses intl_badge_point_bottom, every other style
      // uses intl_badge_other_bottom, converted to pixels.
      int BottomPoint = R.dimen.intl_badge_other_bottom;
      if (badgeStyle == BadgeStyle.POINT) {
        BottomPoint = R.dimen.intl_badge_point_bottom;
      }
      int Bottom = res.getDimensionPixelSize(BottomPoint);
      badgeView.setPadding(badgeView.getPaddingLeft(), badgeView.getPaddingTop(), badgeView.getPaddingRight(),
        Bottom);
      // The presenter is notified only when the badge was actually set, never when it is
      // suppressed or badgeView is null.
      tabIconPresenter.notifyTabIconShown(spaceObjectInfo);
    }
  }
}
