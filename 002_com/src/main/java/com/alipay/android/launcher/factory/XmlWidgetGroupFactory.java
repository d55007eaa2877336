/*
 * Builds the launcher's widget groups as soon as it is constructed. Each definition from
 * WidgetGroupDao is loaded through its bundle's class loader, instantiated reflectively and given
 * its id. The distinct class loaders it touched, plus the onsite-pay bundle's, are kept and
 * returned by getClassloaders. Loading ends by asking the bundle context to replace the tab
 * launcher bundle's resources for the activity's base context with a fixed bundle list.
 */
package com.alipay.android.launcher.factory;

import android.app.Activity;

import com.alipay.android.launcher.beans.WidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroupFactory;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.reflect.ReflectUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.BundleContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This factory loads the widget group definitions and instantiates them from their bundles.
 *
 */
public class XmlWidgetGroupFactory implements IWidgetGroupFactory {
    private static final String TAG     = "XmlWidgetGroupFactory";

    /**
     * 存放主页的widget/widgetgroup业务本身的记录，而非具体View。
     */
    private List                mWidgetGroups;
    /**
     * Its base context is used at the end of every load, so it must not be null.
     */
    private Activity            mActivity;
    /**
     * Distinct class loaders from the most recent load; its contents are replaced, not appended,
     * on each call.
     */
    private List                mClassloaders;

    /**
     * Target bundle whose resources are replaced at the end of loading.
     */
    private static final String TABLAUNCHER = "android-phone-businesscommon-tablauncher";

    public XmlWidgetGroupFactory(Activity activity) {
        mActivity = activity;
        // Must exist before loadWidgetDefinitions runs, because that method clears and refills
        // this list.
        mClassloaders = new ArrayList();
        loadWidgetDefinitions();
    }

    /**
     * @see com.alipay.android.launcher.core.IWidgetGroupFactory#getAllWidgetGroups()
     */
    @Override
    public List getAllWidgetGroups() {
        // Holds only the groups that loaded, instantiated and cast without error, in the DAO's
        // order.
        return mWidgetGroups;
    }

    /**
     * @see com.alipay.android.launcher.core.IWidgetGroupFactory#getWidgetGroup(java.lang.String)
     */
    @Override
    public IWidgetGroup getWidgetGroup(String id) {
        return null;
    }

    /**
     * @see com.alipay.android.launcher.core.IWidgetGroupFactory#getClassloaders()
     */
    @Override
    public List getClassloaders() {
        return mClassloaders;
    }

    public void loadWidgetDefinitions() {

        final BundleContext bundleContext = AlipayApplication.getInstance().getBundleContext();
        // A set, so a loader shared by several groups appears once in mClassloaders.
        final Set<ClassLoader> bSet = new HashSet<ClassLoader>();
        final WidgetGroupDao dao = new WidgetGroupDao();
        final List<WidgetGroup> widgetGroupList = dao.getWidgetGroups();
        // A fresh list on each call, so instances from an earlier load are dropped, not reused.
        mWidgetGroups = new ArrayList();
        IWidgetGroup widgetGroup = null;
        String bundleName = null;
        String bundles[] = new String[widgetGroupList.size()];
        int i = 0;
        ClassLoader classLoader =null;

        WidgetGroup wg = null;
        int size = widgetGroupList.size();

        for (i = 0; i < size; i++) {
            wg = widgetGroupList.get(i);

            // A null entry is logged and skipped so the remaining definitions still load.
            if(wg==null){
                LogCatLog.e(TAG, "loadWidgetDefinitions exception(details widgetGroupList: "+widgetGroupList.toString()+ ", i: "+i);
                continue;
            }

            bundleName = widgetGroupList.get(i).getBundleName();
            bundles[i] = bundleName;

            classLoader = bundleContext.findClassLoaderByBundleName(bundleName);
            bSet.add(classLoader);
            // Any Throwable, such as a missing class or a failed cast, is logged to the trace and
            // monitor loggers, and that group is simply left out.
            try {
                final Class<?> clazz = classLoader.loadClass(wg.getClassName());
                widgetGroup = (IWidgetGroup) ReflectUtil.getInstance(clazz);
                // The id comes from the definition record, not from the class.
                widgetGroup.setId(wg.getId());
                mWidgetGroups.add(widgetGroup);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
                LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR,
                    new RuntimeException("TabLauncher.loadWidgetDefinitions() exception.", e));
            }
        }

        // This bundle's loader is kept even though it defines no group here; loading this class
        // ahead of time only logs a warning on failure.
        bundleName = "android-phone-wallet-onsitepay";
        try{
            classLoader = bundleContext.findClassLoaderByBundleName(bundleName);
            bSet.add(classLoader);
            classLoader.loadClass("com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment_");
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }

        // Clearing first keeps a repeated call from piling up loaders; the set gives no particular
        // order.
        mClassloaders.clear();
        mClassloaders.addAll(bSet);

        bundles = new String[]{
            "android-phone-wallet-openplatformhome",
            "android-phone-wallet-o2ohome",
            "android-phone-wallet-socialwidget",
            "android-phone-wallet-wealthhome",
            "android-phone-wallet-o2ointlhome",
            "android-phone-wallet-onsitepay",
            "android-phone-wallet-fortunehome"
        };

        LoggerFactory.getTraceLogger().info(TAG, StringUtils.join(bundles, ","));

        // The replacement list is fixed and does not depend on which definitions loaded.
        bundleContext.replaceResourcesByBundleName(
                mActivity.getBaseContext(),
                TABLAUNCHER,bundles);
    }
}
