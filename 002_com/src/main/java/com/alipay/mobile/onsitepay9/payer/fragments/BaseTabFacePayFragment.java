/*
 * Abstract base for the tabbed pay-code screens, tying the fragment lifecycle to the on-site pay
 * loop and pay-code services. onAttach must run first: it sets up the activity, the ActivityHelper
 * and the FragmentAdapter that onCreate and the payment callbacks use. onCreate reads the tab
 * configuration and service handles; when either required service is missing it shows a toast and
 * destroys the fragment app. Otherwise it wires executors and helpers into the services and
 * registers the result receiver. onResume registers a local broadcast receiver for the subclass's
 * action name, onPause unregisters it, and pause, stop and destroy each stop the loop query.
 * Payment callbacks are ignored once isFragmentActive reports the fragment gone.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.fragment.BaseFragment;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.payer.BarcodePayerFragmentApp;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay9.payer.PayTabInfo;
import com.alipay.mobile.onsitepay9.utils.MemberGradeEnum;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService.LoopCallBack;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.OspOtpCallBack;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseTabFacePayFragment extends BaseFragment
    implements FragmentHost, LoopCallBack, OspOtpCallBack
{

    /**
     * Log tag shared by every trace call in this class.
     */
    public static String TAG = "BaseTabFacePayFragment";
    protected ActivityHelper activityHelper;
    protected FragmentActivity activity;
    protected String appName;
    protected FragmentAdapter linkHelper;
    protected OtpManager otpManager;
    /**
     * Passed to doCashierConfirmAndPay on confirmation; the constructor sets it to "normal".
     */
    protected String payMode;
    protected OnsitepayPayCodeService payCodeService;
    private BroadcastReceiver receiver;
    protected SdkOtpManagerImpl seedHelper;
    protected LinearLayout tabsLayout;
    protected int tabCount;
    /**
     * Sized to tabCount in onCreate and filled by setupTabs in the same order as tabs.
     */
    protected View tabViews[];
    protected List tabs;
    protected MemberGradeEnum memberGrade;
    protected OnsitepayLoopService loopService;
    protected String pendingAction;
    protected boolean pendingFlag;
    protected String sourceAppId;

    public BaseTabFacePayFragment()
    {
        payMode = "normal";
    }

    /**
     * A user counts as verified when realNamed is null or equals "REALNAMED" ignoring case, or
     * when isCertified is "Y". For example, realNamed "UNREAL" with isCertified "N" gives false,
     * while realNamed null gives true whatever isCertified holds. With no UserInfo at all the
     * result is false.
     */
    protected static boolean isUserVerified()
    {
        boolean flag = true;
        boolean result = false;
        UserInfo userinfo = ServiceUtil2.getAuthService().getUserInfo();
        if (userinfo != null)
        {
            String realNamed = userinfo.getRealNamed();
            LoggerFactory.getTraceLogger().debug(TAG, new StringBuilder("User realNamed = ").append(realNamed).toString());
            boolean flag1;
            boolean flag2;
            if (realNamed != null && !"REALNAMED".equalsIgnoreCase(realNamed))
                flag = false;
            flag1 = flag;
            flag2 = "Y".equalsIgnoreCase(userinfo.getIsCertified());
            if (flag1 || flag2)
                result = true;
        }
        return result;
    }

    static LocalBroadcastManager getLocalBroadcastManager()
    {
        // Uses the application context, so receivers registered here are not tied to the hosting
        // activity.
        return LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext());
    }

    protected final void setupTabs(Context context, View view)
    {
        if (view == null)
        {
            LoggerFactory.getTraceLogger().error(TAG, "rootView == null");
        } else
        {
            // Looked up only once; a layout set earlier is reused on later calls.
            if (this.tabsLayout == null)
                this.tabsLayout = (LinearLayout)view.findViewById(IdResources.osp_tabs);
            // With zero or one tab the strip is hidden (visibility 8, GONE) and no tab views are
            // built.
            if (this.tabCount > 1)
            {
                LayoutInflater layoutinflater = LayoutInflater.from(context);
                View view1 = null;
                // Loops over tabs.size() while writing into tabViews sized from tabCount; both
                // come from the same list in onCreate, so they match unless tabs changes later.
                for (int i = 0; i < this.tabs.size(); i++)
                {
                    PayTabInfo paytabinfo = (PayTabInfo)this.tabs.get(i);
                    view1 = layoutinflater.inflate(LayoutResources.osp_tab_icon, null);
                    ((ImageView)view1.findViewById(IdResources.tab_icon)).setImageResource(paytabinfo.iconResId);
                    ((TextView)view1.findViewById(IdResources.tab_text)).setText(getString(paytabinfo.titleResId));
                    view1.setTag(paytabinfo.tag);
                    // Only the bus-code tab gets a badge: its BadgeView is registered with the
                    // badge manager under a fixed widget id and made visible (0 is VISIBLE).
                    if ("buscode".equals(paytabinfo.tag))
                    {
                        BadgeView badgeview = (BadgeView)view1.findViewById(IdResources.tab_badge);
                        badgeview.setWidgetId("51100001");
                        BadgeManager badgemanager = BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
                        badgemanager.registerBadgeView(badgeview);
                        badgeview.setVisibility(0);
                        OnsitepayActions.onBusCodeTabAdded(this.activity);
                    }
                    // MATCH_PARENT in both directions with weight 1 gives each tab an equal share
                    // of the strip's width.
                    android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -1);
                    layoutparams.weight = 1.0F;
                    view1.setLayoutParams(layoutparams);
                    view1.setOnClickListener(new TabClickListener(this));
                    this.tabsLayout.addView(view1);
                    this.tabViews[i] = view1;
                }

                // The first tab starts selected; the loop clears the rest, and since l stays below
                // the size, (l + 0) % size is just l, so indices 1 to n-1 are cleared.
                this.tabViews[0].setSelected(true);
                for (int l = 1; l < this.tabs.size(); l++)
                    this.tabViews[(l + 0) % this.tabs.size()].setSelected(false);

                this.tabsLayout.setVisibility(0);
            } else
            {
                this.tabsLayout.setVisibility(8);
            }
        }
    }

    protected abstract String getActionName();

    protected abstract void refresh();

    public void deleteSeed()
    {
        // Seed deletion runs on a background executor, off the UI thread.
        BackgroundExecutor.execute(new DeleteSeedRunnable(this));
    }

    /**
     * Hands the delay to the fragment app, which finishes itself after it.
     */
    public void exit(long l)
    {
        ((BarcodePayerFragmentApp)getFragmentApplication()).finishAppDelayed(l);
    }

    protected final boolean isFragmentActive()
    {
        boolean flag;
        // All four must hold: an activity exists, it is not finishing, the fragment is added, and
        // it is resumed. A paused fragment therefore counts as inactive.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded() && isResumed())
        {
            flag = true;
        } else
        {
            LoggerFactory.getTraceLogger().debug(TAG, "fragment is not enable");
            flag = false;
        }
        return flag;
    }

    @Override
    public String getBundleName()
    {
        return "android-phone-wallet-onsitepay";
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        LoggerFactory.getTraceLogger().debug(TAG, new StringBuilder("onAttach: context=").append(context).toString());
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        activity = (FragmentActivity)context;
        activityHelper = new ActivityHelper(activity);
        // linkHelper is created here and used by onCreate and onDestroy, so those depend on
        // onAttach having run.
        linkHelper = new FragmentAdapter(activity, this);
        sourceAppId = ((BarcodePayerFragmentApp)getFragmentApplication()).getSource();
        LoggerFactory.getTraceLogger().debug(TAG, new StringBuilder("get source app id: ").append(sourceAppId).toString());
    }

    public abstract void onAutoPaySuccess(JSONObject jsonobject);

    public void onC2BConfirm(JSONObject jsonobject, String s)
    {
        if (!isFragmentActive())
        {
            LoggerFactory.getTraceLogger().debug(TAG, "onC2BConfirm: fragment already destroyed.");
        } else
        {
            // Closes the waiting-for-payment phase and opens the paying phase of the pay-code link
            // timing before the cashier is invoked.
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
            linkHelper.doCashierConfirmAndPay(jsonobject, s, sourceAppId, payMode);
            linkHelper.refreshStatus();
        }
    }

    public void onC2BFail(String s, String s1)
    {
        if (!isFragmentActive())
        {
            LoggerFactory.getTraceLogger().debug(TAG, "onC2BFail: fragment already destroyed.");
        } else
        {
            // The first argument picks the dialog: "refresh" shows a single confirm button,
            // "showChannelList" shows confirm and cancel. Any other value shows nothing.
            if (StringUtils.equals(s, "refresh"))
            {
                AUNoticeDialog aunoticedialog1 = new AUNoticeDialog(activity, "", s1, getString(StringIds.Ensure), "", false);
                aunoticedialog1.setPositiveListener(new ConfirmDialogListener(this));
                aunoticedialog1.show();
            } else
            if (StringUtils.equals(s, "showChannelList"))
            {
                AUNoticeDialog aunoticedialog = new AUNoticeDialog(activity, "", s1, getString(StringIds.Ensure), getString(StringIds.Cancel), true);
                aunoticedialog.setPositiveListener(new PayDialogPositiveListener(this));
                aunoticedialog.setNegativeListener(new NegativeDialogListener(this));
                aunoticedialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate");
        tabs = ((BarcodePayerFragmentApp)getFragmentApplication()).getTabsConfig();
        // tabCount and tabViews are fixed here from the configured list; setupTabs relies on these
        // sizes.
        tabCount = tabs.size();
        tabViews = new View[tabCount];
        memberGrade = OspHelper.getMemberGrade();
        loopService = ServiceUtil2.getOnsitepayLoopService();
        payCodeService = ServiceUtil2.getOnsitepayPayCodeService();
        otpManager = ServiceUtil2.getOtpManager();
        // If either the loop or pay-code service is unavailable, the fragment app is destroyed and
        // none of the wiring below runs, leaving seedHelper null.
        if (loopService == null || payCodeService == null)
        {
            LoggerFactory.getTraceLogger().warn(TAG, "service == null");
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "service startup failed!", 0).show();
            getFragmentApplication().destroy(null);
        } else
        {
            // Gives the loop service the pay-code service and a query executor that wraps it, so
            // both share the same pay-code instance.
            loopService.setPayCodeService(payCodeService);
            loopService.setQueryRpcExcuter(new QueryRpcExecutor(payCodeService));
            payCodeService.setDynamicRpcExcuter(new DynamicRpcExecutor());
            payCodeService.setAuthHelper(new AuthHelperImpl());
            seedHelper = new SdkOtpManagerImpl(otpManager);
            linkHelper.registerResultReceiver();
        }
    }

    public abstract void onDelSeedAndIndexSuccess();

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LoggerFactory.getTraceLogger().debug(TAG, "onDestroy");
        // Guarded because onCreate may have found no loop service.
        if (loopService != null)
            loopService.stopLoopQuery();
        linkHelper.unregisterResultReceiver();
    }

    public abstract void onGetDynamicID(boolean flag, String s, Map map);

    public abstract void onNetWorkDisconnect();

    @Override
    public void onPause()
    {
        super.onPause();
        LoggerFactory.getTraceLogger().debug(TAG, "onPause");
        // Mirrors onResume: the broadcast receiver registered there is removed here, and the loop
        // query is stopped while the screen is not in front.
        unRegisterFacepaymentService();
        if (loopService != null)
            loopService.stopLoopQuery();
    }

    public void onPreAuthAutoPaySuccess(JSONObject jsonobject)
    {
    }

    public void onPreAuthConfirmPay(JSONObject jsonobject, String s)
    {
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LoggerFactory.getTraceLogger().debug(TAG, "onResume");
        // The receiver is created once and reused on every resume; it is built from the services
        // and action name current at first resume.
        if (receiver == null)
            receiver = new BasicFacePayFragment.PayCodeBroadcastReceiver(loopService, payCodeService, getActionName());
        // A new filter for the subclass's action name is registered on each resume, paired with
        // the unregister in onPause.
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(getActionName());
        getLocalBroadcastManager().registerReceiver(receiver, intentfilter);
        LoggerFactory.getTraceLogger().debug(TAG, new StringBuilder("regist facepay long link with ").append(getActionName()).toString());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        LoggerFactory.getTraceLogger().debug(TAG, "onStart");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        LoggerFactory.getTraceLogger().debug(TAG, "onStop");
        // The loop query is stopped in pause, stop and destroy, each time guarded against a null
        // service.
        if (loopService != null)
            loopService.stopLoopQuery();
    }

    public void startActivityFromFragment(Intent intent)
    {
        // Launches through the micro-application context with this fragment's app as the owner,
        // not through the activity.
        AlipayApplication.getInstance().getMicroApplicationContext().startActivity(getFragmentApplication(), intent);
    }

    public void unRegisterFacepaymentService()
    {
        // Uses the same receiver instance that onResume registered.
        getLocalBroadcastManager().unregisterReceiver(receiver);
        LoggerFactory.getTraceLogger().debug(TAG, new StringBuilder("UNREGIST facepay long link with ").append(getActionName()).toString());
    }
}
