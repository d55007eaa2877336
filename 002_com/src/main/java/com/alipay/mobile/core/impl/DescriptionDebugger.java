/*
 * Listens for two in-process debug broadcasts and acts on each one on its own background thread.
 * The verify action loads every lazy bundle, logs all description maps and warns about three
 * things: bundles wrongly marked lazy, bundles that could be lazy, and description classes that
 * fail to load. The update action passes the added and removed bundle names from the intent extras
 * to QuinoxAgent.updateBundles. It then refreshes descriptions through DescriptionManager. The
 * description maps come from init and are shared with whoever supplied them, so init must run
 * before a verify broadcast arrives.
 */
package com.alipay.mobile.core.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.alipay.mobile.framework.DescriptionManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.alipay.mobile.framework.pipeline.ValveDescription;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself as a receiver as soon as it is built, so constructing an instance is enough to
 * start listening.
 */
public class DescriptionDebugger extends BroadcastReceiver implements Runnable {

    private static final String TAG = DescriptionDebugger.class.getSimpleName();
    private Context context;
    private Intent intent;
    /**
     * Each map is keyed by bundle name; the casts below treat activity and service values as maps
     * of descriptions and receiver and valve values as lists.
     */
    private Map serviceDescriptions;
    private Map activityDescriptions;
    private Map receiverDescriptions;
    private Map valveDescriptions;

    public DescriptionDebugger(Context context) {
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.mobile.framework.desc.verify");
        intentFilter.addAction("com.alipay.mobile.framework.desc.update");
        // On API 33 and above a runtime receiver must declare whether it is exported; this one is
        // marked not exported, so other apps cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this, intentFilter);
        }
    }

    /**
     * Expects init to have been called, since all four maps are dereferenced with no null check.
     */
    private void verifyDescriptions() {
        TraceLogger.w(TAG, "verify");
        //trigger load lazy bundle into memory
        Map lazyBundles = LauncherApplicationAgent.getInstance().getLazyBundles();
        if (lazyBundles != null) {
            // Loading each lazy bundle first brings its classes into memory before the class
            // checks further down.
            for (Iterator i = lazyBundles.keySet().iterator(); i.hasNext();) {
                String bundleName = (String) i.next();
                LauncherApplicationAgent.getInstance().getBundleContext().loadBundle(bundleName);
            }
        }

        //descriptions
        for (Iterator i = activityDescriptions.keySet().iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            TraceLogger.i(TAG, "====" + bundleName);
            TraceLogger.v(TAG, "===>" + activityDescriptions.get(bundleName));
        }
        for (Iterator i = serviceDescriptions.keySet().iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            TraceLogger.i(TAG, "====" + bundleName);
            TraceLogger.v(TAG, "===>" + serviceDescriptions.get(bundleName));
        }
        for (Iterator i = receiverDescriptions.keySet().iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            TraceLogger.i(TAG, "====" + bundleName);
            TraceLogger.v(TAG, "===>" + receiverDescriptions.get(bundleName));
        }
        for (Iterator i = valveDescriptions.keySet().iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            TraceLogger.i(TAG, "====" + bundleName);
            TraceLogger.v(TAG, "===>" + valveDescriptions.get(bundleName));
        }

        //verify whether a lazy bundle contains active description
        if (lazyBundles != null) {
            // A lazy bundle should hold no description that must be active at startup. Every valve
            // or receiver description counts as such, but a service description counts only when
            // isLazy is false.
            for (Iterator i = lazyBundles.keySet().iterator(); i.hasNext();) {
                String bundleName = (String) i.next();
                List list = (List) (valveDescriptions.get(bundleName));
                if (list != null) {
                    for (Iterator c = list.iterator(); c.hasNext();) {
                        ValveDescription vd = (ValveDescription) c.next();
                        TraceLogger.w(TAG, "bundle containing ValveDescription can't be lazy, bundle=" + bundleName + ", class=" + vd.getClassName());
                    }
                }
                list = (List) (receiverDescriptions.get(bundleName));
                if (list != null) {
                    for (Iterator j = list.iterator(); j.hasNext();) {
                        BroadcastReceiverDescription bd = (BroadcastReceiverDescription) j.next();
                        TraceLogger.w(TAG, "bundle containing BroadcastReceiverDescription can't be lazy, bundle=" + bundleName + ", class=" + bd.getClassName());
                    }
                }
                Map map = (Map) (serviceDescriptions.get(bundleName));
                if (map != null && map.values() != null) {
                    for (Iterator j = map.values().iterator(); j.hasNext();) {
                        ServiceDescription ss = (ServiceDescription) j.next();
                        if (!ss.isLazy()) {
                            TraceLogger.w(TAG, "bundle containing active ServiceDescription can't be lazy, bundle=" + bundleName + ", class=" + ss.getClassName());
                        }
                    }
                }
            }
        }

        //verify whether any non-lazy bundle contains no active description and can be lazy
        Set nonBaselineBundles = new HashSet();
        nonBaselineBundles.addAll(activityDescriptions.keySet());
        nonBaselineBundles.addAll(serviceDescriptions.keySet());
        nonBaselineBundles.addAll(receiverDescriptions.keySet());
        nonBaselineBundles.addAll(valveDescriptions.keySet());
        if (lazyBundles != null) {
            nonBaselineBundles.removeAll(lazyBundles.keySet());
        }
        for (Iterator i = nonBaselineBundles.iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            boolean serviceHasActiveDesc = false;
            // A bundle with any receiver or valve entry counts as active, even if that entry is an
            // empty list.
            boolean otherHasActiveDesc = receiverDescriptions.get(bundleName) != null ||
                    valveDescriptions.get(bundleName) != null;
            Map map = (Map) (serviceDescriptions.get(bundleName));
            if (map != null && map.values() != null) {
                for (Iterator j = map.values().iterator(); j.hasNext();) {
                    ServiceDescription ss = (ServiceDescription) j.next();
                    if (!ss.isLazy()) {
                        serviceHasActiveDesc = true;
                        break;
                    }
                }
            }
            // Only a bundle with no receiver or valve entry and no non-lazy service gets the
            // suggestion to become lazy.
            if (!otherHasActiveDesc && !serviceHasActiveDesc) {
                TraceLogger.w(TAG, "bundle containing no active description can be lazy, bundle=" + bundleName);
            }
        }
        //verify class not found bugs for descriptions
        for (Iterator i = activityDescriptions.keySet().iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            Map map = (Map) (activityDescriptions.get(bundleName));
            if (map != null) {
                verifyDescriptionClasses(bundleName, map.values());
            }
        }
        for (Iterator i = serviceDescriptions.keySet().iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            Map map = (Map) (serviceDescriptions.get(bundleName));
            if (map != null) {
                verifyDescriptionClasses(bundleName, map.values());
            }
        }
        for (Iterator i = valveDescriptions.keySet().iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            verifyDescriptionClasses(bundleName, (Collection) (valveDescriptions.get(bundleName)));
        }
        for (Iterator i = receiverDescriptions.keySet().iterator(); i.hasNext();) {
            String bundleName = (String) i.next();
            verifyDescriptionClasses(bundleName, (Collection) (receiverDescriptions.get(bundleName)));
        }
    }

    /**
     * For each description it takes the description's class loader. If there is none, it looks one
     * up by bundle name and stores it on the description. It then tries to load the class. Any
     * exception is logged as a failed check, and the loop goes on.
     */
    private static void verifyDescriptionClasses(String bundleName, Collection collection) {
        if (collection != null) {
            for (Iterator i = collection.iterator(); i.hasNext();) {
                MicroDescription md = (MicroDescription) i.next();
                try {
                    if (md != null) {
                        ClassLoader classLoader = md.getClassLoader();
                        if (classLoader == null) {
                            // An error in the lookup is logged here, and the loadClass attempt
                            // below still runs.
                            try {
                                classLoader = QuinoxAgent.getInstance().findClassLoaderByBundleName(bundleName);
                                if (classLoader != null) {
                                    md.setClassLoader(classLoader);
                                } else {
                                    TraceLogger.e(TAG, "classloader not found for:" + bundleName);
                                }
                            } catch (Exception ex) {
                                TraceLogger.e(TAG, ex);
                            }
                        }
                    }
                    md.getClassLoader().loadClass(md.getClassName());
                } catch (Exception e) {
                    TraceLogger.e(TAG, bundleName + ":verify fail, description not found for:" + md.getClassName());
                }
            }
        }
    }

    /**
     * Stores references to the caller's maps, so later changes the caller makes are seen at the
     * next verify.
     */
    public void init(Map activityDescriptions, Map serviceDescriptions, Map receiverDescriptions, Map valveDescriptions) {
        this.activityDescriptions = activityDescriptions;
        this.serviceDescriptions = serviceDescriptions;
        this.receiverDescriptions = receiverDescriptions;
        this.valveDescriptions = valveDescriptions;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.intent = intent;
        final Intent received = intent;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                handle(received);
            }
        }, TAG);
        thread.start();
    }

    /**
     * Handles the intent last stored by onReceive, so it has something to act on only after at
     * least one broadcast has arrived.
     */
    public void run() {
        handle(intent);
    }

    /**
     * Actions other than update and verify are ignored.
     */
    private void handle(Intent intent) {
        String action = intent.getAction();
        if ("com.alipay.mobile.framework.desc.update".equals(action)) {
            Intent intent1 = intent;
            TraceLogger.w(TAG, "update");
            List add = new ArrayList();
            String addName = intent1.getStringExtra("add");
            // Each list always holds exactly one name; a missing extra becomes an empty string
            // instead of an empty list.
            add.add(addName != null ? addName : "");
            List remove = new ArrayList();
            String removeName = intent1.getStringExtra("remove");
            remove.add(removeName != null ? removeName : "");
            // The same set is passed to updateBundles and then to
            // updateDescriptionsFromMetaInfoCfg, together with the effective flag, so descriptions
            // are refreshed only after the bundle update.
            Set effectBundles = new HashSet();
            try {
                boolean effective = QuinoxAgent.getInstance().updateBundles(add, remove, effectBundles);
                DescriptionManager.getInstance().updateDescriptionsFromMetaInfoCfg(remove, effectBundles, effective);
                TraceLogger.i(TAG, "updateBundles:" + add + ",effective=" + effective);
            } catch (Throwable e) {
                TraceLogger.e(TAG, "updateBundles fail", e);
            }
        } else if ("com.alipay.mobile.framework.desc.verify".equals(action))
            verifyDescriptions();
    }
}
