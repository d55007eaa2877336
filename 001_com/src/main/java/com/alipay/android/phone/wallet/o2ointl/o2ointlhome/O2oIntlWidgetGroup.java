/*
 * Provides a launcher tab for the international home page: it builds the tab indicator, creates
 * the home view on the first getView, and passes framework lifecycle calls (pause, resume, return,
 * refresh, destroy) on to that view while sending local pause/resume broadcasts and logging page
 * behaviour. The tab icon and label colors can be swapped at runtime: the config value under
 * O2O_INTL_TAB_CHANGE_IMG is parsed into a bean, the normal image and then the pressed image are
 * loaded in a chain, and once both drawables exist a selected-state drawable and color list are
 * applied to the label. A config sync listener re-runs that chain when the value changes.
 * setContext(Activity) has to come before getIndicator or getView, since both use mActivity. The
 * last logged-in user id is kept so that a resume after an account change re-initialises the view
 * instead of only resuming it.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.alipay.android.launcher.core.IWidget;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper.OnDispayDrawableListener;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.AlipayMistConfig;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.invoke.IO2oIntlLorreZoCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.model.O2oIntlTabImgBean;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.utils.BackActivateReceiver;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget.O2oIntlHomeView;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.ConfigService.SyncReceiverListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.lorrezo.android.mist.api.MistCore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class O2oIntlWidgetGroup extends IBaseWidgetGroup implements IWidgetGroup {

    private static final String TAG = "O2oIntlWidgetGroup";

    public static final String ACTION_PAUSE = "com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause";
    public static final String ACTION_RESUME = "com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume";

    /**
     * Tab id, used both as the key for fetching the launch bundle and as the tag that
     * isCurrentActivityShow compares with the TabHost's current tab; setId overwrites it.
     */
    private String mAppId = "20000870";
    private Activity mActivity;
    private String mSourceId;
    /**
     * Stored by every getView call and compared in onResume to detect an account switch.
     */
    private String mLastLoginUserId;
    private static final String EXTRA_SOURCE_ID = "sourceId";

    private O2oIntlHomeView mIntlHomeView;

    private BadgeView mBadgeView;
    private APTextView mContentDesc;

    private IO2oIntlLorreZoCallback mLorrezoCallback;
    private BackActivateReceiver mBackActivateReceiver;
    /**
     * 52x26 dp, used both as the requested image size and as the bounds of the state drawable.
     */
    private Size mTabImageSize = new Size(CommonUtils.dp2Px(52), CommonUtils.dp2Px(26));
    /**
     * Set only by the image-loading callbacks; setDynamicImg does nothing until both this and
     * mProcessedDrawable are non-null.
     */
    Drawable             mNormalDrawable;
    Drawable             mProcessedDrawable;

    private static final String O2O_INTL_TAB_CHANGE_IMG = "O2O_INTL_TAB_CHANGE_IMG";
    private ConfigService mConfigService;
    private SyncReceiverListener mTabImgSyncListener;

    private static final String FLAG_YES                      = "yes";
    private static final String FLAG_NO                       = "no";
    private static final String TAB_IMAGE_BUSINESS_ID   = "intl_home_tab";

    /**
     * The Mist engine is initialised as soon as the group is constructed, before any view is
     * built.
     */
    public O2oIntlWidgetGroup() {
        MistCore.getInstance().init(AlipayMistConfig.create());
    }

    /**
     * The listener is registered even when no config value exists yet, so a later sync can still
     * apply custom images; getConfig must run first because it sets the mConfigService that
     * setTabImgChangeListener checks.
     */
    private void checkSwitchImage() {
        String switchImage = getConfig(O2O_INTL_TAB_CHANGE_IMG);
        LogCatLog.d(TAG, "SwitchImage value=" + switchImage);
        setTabImgChangeListener();
        if (null == switchImage) {
            return;
        }
        parseJson(switchImage);
    }

    /**
     * Updates mSourceId on every call as a side effect, setting it to null when no bundle is
     * returned.
     */
    private Bundle getBundleParse() {
        Bundle tabBundle = getTabLauncherController().getAndClearBundle(mAppId);
        mSourceId = tabBundle != null ? tabBundle.getString(EXTRA_SOURCE_ID) : null;
        return tabBundle;
    }

    /**
     * Also caches the looked-up service in mConfigService, which setTabImgChangeListener and
     * destroy depend on.
     */
    private String getConfig(final String key) {
        mConfigService = (ConfigService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (mConfigService != null) {
            return mConfigService.getConfig(key);
        }
        return null;
    }

    /**
     * The callback is created first so the view receives a non-null callback.
     */
    private void initIntlHomeView() {
        setCallback();
        mIntlHomeView = new O2oIntlHomeView(mActivity);
        mIntlHomeView.setLorrezoCallback(mLorrezoCallback);
        mIntlHomeView.onFrameworkInit(getBundleParse());
    }

    /**
     * An empty URL or a null drawable ends the chain silently; the pressed image is requested only
     * after a normal image has arrived.
     */
    private void loadNormalImage(final O2oIntlTabImgBean bean) {
        if (!TextUtils.isEmpty(bean.normalImgUrl)) {
            ImageBrowserHelper.getInstance().bindImage(null, bean.normalImgUrl, 0, 0,
                mTabImageSize.getWidth(), mTabImageSize.getHeight(),
                new OnDispayDrawableListener() {
                    @Override
                    public void displayDrawable(Drawable drawable) {
                        if (drawable != null) {
                            mNormalDrawable = drawable;
                            loadPressedImage(bean);
                        }
                    }
                }, TAB_IMAGE_BUSINESS_ID);
        }
    }

     void loadPressedImage(final O2oIntlTabImgBean bean) {
        if (!TextUtils.isEmpty(bean.pressedImgUrl)) {
            ImageBrowserHelper.getInstance().bindImage(null, bean.pressedImgUrl, 0, 0,
                mTabImageSize.getWidth(), mTabImageSize.getHeight(),
                new OnDispayDrawableListener() {
                    @Override
                    public void displayDrawable(Drawable drawable) {
                        if (drawable != null) {
                            mProcessedDrawable = drawable;
                            setDynamicImg(bean);
                        }
                    }
                }, TAB_IMAGE_BUSINESS_ID);
        }
    }

     /**
      * Only openFlag equal to "yes" in any case passes, e.g. "YES"; "no", empty or missing values
      * are rejected, and all four color and URL fields must also be non-empty. Malformed JSON
      * makes parseObject throw, which setTabContent catches around checkSwitchImage.
      */
     void parseJson(final String config) {
        O2oIntlTabImgBean bean = JSON.parseObject(config, O2oIntlTabImgBean.class);
        if (bean != null) {
            LogCatLog.d(TAG, "parseJson O2oIntlTabImgBean.openFlag=" + bean.openFlag);
            if (!TextUtils.isEmpty(bean.openFlag) && !TextUtils.equals(bean.openFlag, FLAG_NO)
                && FLAG_YES.equalsIgnoreCase(bean.openFlag) && !TextUtils.isEmpty(bean.normalColor)
                && !TextUtils.isEmpty(bean.normalImgUrl)
                && !TextUtils.isEmpty(bean.pressedColor)
                && !TextUtils.isEmpty(bean.pressedImgUrl)) {
                loadNormalImage(bean);
            }
        }
    }

    /**
     * Called from both onResume and onReturn to pass the latest launch bundle to the home view.
     */
    private void resumeScheme() {
        Bundle tabBundle = getBundleParse();
        if (mIntlHomeView != null) {
            mIntlHomeView.handleResumeScheme(tabBundle);
        }
    }

    /**
     * The view asks this callback whether the tab is on screen, and the answer comes from
     * isCurrentActivityShow.
     */
    private void setCallback(){
        mLorrezoCallback = new IO2oIntlLorreZoCallback() {
            @Override
            public boolean isLorrezoTabVisible() {
                return isCurrentActivityShow();
            }
        };
    }

    /**
     * Needs mContentDesc, which setTabContent sets during getIndicator. The two try blocks are
     * independent, so a color string that Color.parseColor rejects still leaves the new icons in
     * place.
     */
    void setDynamicImg(final O2oIntlTabImgBean bean) {
        if (mNormalDrawable != null && mProcessedDrawable != null) {
            try {
                StateListDrawable listDrawable = new StateListDrawable();
                // Not-selected state maps to the normal image and selected to the pressed one;
                // bounds are set explicitly because setCompoundDrawables does not measure the
                // drawable.
                listDrawable.addState(new int[] { -android.R.attr.state_selected },
                    mNormalDrawable);
                listDrawable.addState(new int[] { android.R.attr.state_selected },
                    mProcessedDrawable);
                listDrawable
                    .setBounds(0, 0, mTabImageSize.getWidth(), mTabImageSize.getHeight());
                mContentDesc.setCompoundDrawables(null, listDrawable, null, null);
            } catch (Exception e) {
                LogCatLog.e(TAG, e);
            }
            try {
                if (!TextUtils.isEmpty(bean.normalColor)
                    && !TextUtils.isEmpty(bean.pressedColor)) {
                    // Despite its name this is the not-selected state set, paired with normalColor
                    // at the same index in tabTextColors.
                    int[] colors = { -android.R.attr.state_selected };
                    int normalColor = Color.parseColor(bean.normalColor);
                    int presedColor = Color.parseColor(bean.pressedColor);
                    int[] stateHighLight = { android.R.attr.state_selected };
                    int[][] stateArrays = { colors, stateHighLight };
                    int[] tabTextColors = { normalColor, presedColor };

                    ColorStateList colorList = new ColorStateList(stateArrays, tabTextColors);
                    mContentDesc.setTextColor(colorList);
                }
            } catch (Exception e) {
                LogCatLog.e(TAG, e);
            }
        }
    }

    /**
     * The default icon and text are applied before the config check, so any failure in
     * checkSwitchImage leaves the default tab in place.
     */
    private void setTabContent(APRelativeLayout indicator) {
        mContentDesc = (APTextView) indicator.findViewById(R.id.tab_description);

        Drawable img = mActivity.getResources().getDrawable(R.drawable.intl_home_tab_bar_o2o);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        mContentDesc.setText(mActivity.getText(R.string.intl_tabname));
        mContentDesc.setCompoundDrawables(null, img, null, null);
        try {
            checkSwitchImage();
        } catch (Exception e) {
            LogCatLog.e(TAG, e);
        }
    }

    /**
     * The non-null listener check prevents registering twice when getIndicator is called more than
     * once.
     */
    private void setTabImgChangeListener() {
        if (mConfigService == null || mTabImgSyncListener != null) {
            return;
        }
        mTabImgSyncListener = new SyncReceiverListener() {
            @Override
            public List<String> getKeys() {
                List<String> keys = new ArrayList<String>();
                keys.add(O2O_INTL_TAB_CHANGE_IMG);
                return keys;
            }

            @Override
            public void onSyncReceiver(String key, String value) {
                // Empty keys or values are ignored, so an emptied config does not revert the tab
                // to its default icon.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (key.equals(O2O_INTL_TAB_CHANGE_IMG)) {
                        parseJson(value);
                    }
                }
            }
        };
        mConfigService.registerSyncReceiverListener(mTabImgSyncListener);
    }

    /**
     * Unregisters the sync listener and broadcast receiver, then tells the view to clean up and
     * detaches it from its parent; mIntlHomeView itself is kept.
     */
    @Override
    public void destroy() {
        if (mConfigService != null && mTabImgSyncListener != null) {
            mConfigService.unregisterSyncReceiverListener(mTabImgSyncListener);
            mTabImgSyncListener = null;
        }
        if (mBackActivateReceiver != null) {
            mBackActivateReceiver.unregisterBroadcast(mActivity);
        }
        if (mIntlHomeView != null) {
            mIntlHomeView.onFrameworkDestroy();
            ViewGroup parent = (ViewGroup) mIntlHomeView.getParent();
            if (parent != null) {
                parent.removeView(mIntlHomeView);
            }
        }
    }

    @Override
    public List<IWidget> getAllWidgets() {
        return null;
    }

    @Override
    public View getBadgeView() {
        return mBadgeView;
    }

    @Override
    public String getId() {
        return mAppId;
    }

    /**
     * Every call inflates a new indicator and replaces mBadgeView and mContentDesc with views from
     * that layout.
     */
    @Override
    public View getIndicator() {
        APRelativeLayout indicator = (APRelativeLayout) LayoutInflater.from(mActivity).inflate(
            R.layout.intl_kb_tab_bar_view, null);
        if (mLorrezoCallback == null) {
            setCallback();
        }
        setTabContent(indicator);
        mBadgeView = (BadgeView) indicator.findViewById(R.id.tab_flag);
        return indicator;
    }

    /**
     * The user id is recorded on every call, but the receiver and view are created only the first
     * time.
     */
    @Override
    public View getView() {
        /* 绑定账号后当前页面需要刷新 */
        mLastLoginUserId = GlobalConfigHelper.getCurUserId();
        if (mIntlHomeView != null) {
            return mIntlHomeView;
        }
        mBackActivateReceiver = new BackActivateReceiver();
        mBackActivateReceiver.registerBroadcast(mActivity);
        initIntlHomeView();
        // mSourceId here comes from the bundle read inside initIntlHomeView.
        BehaviourBuilder.newInstance("a108.b553").addExtParam("sourceid", mSourceId).onPageCreate(mActivity);

        return mIntlHomeView;
    }

    /**
     * True only when this group's activity is the top activity and the TabHost's current tab tag
     * equals getId(); a null activity, top reference or tabhost gives false.
     */
    public boolean isCurrentActivityShow() {
        if (mActivity == null) {
            return false;
        }
        WeakReference<Activity> activityRef = AlipayApplication.getInstance()
            .getMicroApplicationContext().getTopActivity();
        boolean actEquals = (activityRef != null) && (activityRef.get() == mActivity);
        if (!actEquals) {
            return false;
        }

        TabHost tabhost = (TabHost) mActivity.findViewById(android.R.id.tabhost);
        if (tabhost != null) {
            String currTabHostId = tabhost.getCurrentTabTag();
            if (getId().equals(currTabHostId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIntlHomeView != null) {
            mIntlHomeView.onFrameworkPause();
        }
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent(ACTION_PAUSE));
        BehaviourBuilder.newInstance("a108.b553").addExtParam("sourceid", mSourceId).onPagePause(mActivity, "");
    }

    @Override
    public void onRefresh() {
        if (mIntlHomeView != null) {
            mIntlHomeView.onFrameworkRefresh();
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal. Example: last user "A", current "B" means the
     * view is re-initialised with a fresh bundle and "B" is stored; the next resume as "B" only
     * resumes.
     */
    @Override
    public void onResume() {
        String curUserId = GlobalConfigHelper.getCurUserId();
        if (TextUtils.equals(curUserId, mLastLoginUserId)) {
            if (mIntlHomeView != null) {
                mIntlHomeView.onFrameworkResume();
            }
        } else {
            if (mIntlHomeView != null) {
                // On this path getBundleParse runs here and again in resumeScheme below.
                mIntlHomeView.onFrameworkInit(getBundleParse());
            }
            mLastLoginUserId = curUserId;
        }
        resumeScheme();
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent(ACTION_RESUME));
        BehaviourBuilder.newInstance("a108.b553").addExtParam("sourceid", mSourceId).onPageResume(mActivity);
    }

    /**
     * The back flag is read and reset, so only the first return after a back activation passes
     * true to the view.
     */
    @Override
    public void onReturn() {
        boolean fromBackFlag = false;
        if (mBackActivateReceiver != null) {
            fromBackFlag = mBackActivateReceiver.getFromBackFlag();
            if (fromBackFlag) {
                mBackActivateReceiver.setFromBackFlag(false);
            }
        }
        if (mIntlHomeView != null) {
            mIntlHomeView.onFrameworkReturn(fromBackFlag);
        }
        resumeScheme();
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent(ACTION_RESUME));
        // A return is logged as a page-create event, like the first getView.
        BehaviourBuilder.newInstance("a108.b553").addExtParam("sourceid", mSourceId).onPageCreate(mActivity);
    }

    @Override
    public void setContext(Activity context) {
        mActivity = context;
    }

    /**
     * The MicroApplicationContext passed in is ignored; services are looked up through the
     * application instance instead.
     */
    @Override
    public void setContext(MicroApplicationContext context) {
    }

    @Override
    public void setId(String id) {
        mAppId = id;
    }

}
