/*
 * Exposes the uri observer tree through the service interface. Register and unregister change the
 * tree. notifyChange builds a content uri from its parts, gathers the matching observers and calls
 * each one. Every tree access holds the lock on the center's root node, but observers are called
 * only after that lock is released. Bad arguments and exceptions are logged, not thrown.
 */
package com.alipay.mobile.personalbase.notification;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;

import java.util.ArrayList;

public class DataSetNotificationServiceImpl extends DataSetNotificationService {
    private DataSetNotificationCenter center = new DataSetNotificationCenter();

    public DataSetNotificationServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void registerContentObserver(Uri uri, boolean notifyDescendants, DataContentObserver dataContentObserver) {
        DataSetNotificationCenter dataSetNotificationCenter = this.center;
        // A null uri or observer is logged and ignored.
        if (dataContentObserver == null || uri == null) {
            try {
                SocialLogger.error("pb", new IllegalArgumentException("You must pass a valid uri and observer"));
                return;
            } catch (Exception e) {
                SocialLogger.error("pb", e);
                return;
            }
        }
        try {
            SocialLogger.info("pb", "register: " + uri.toString());
            // Tree changes are serialized on the root node, the same lock that notifyChange
            // gathers under.
            synchronized (dataSetNotificationCenter.rootNode) {
                dataSetNotificationCenter.rootNode.addObserver(uri, 0, dataContentObserver, notifyDescendants);
            }
        } catch (Exception e) {
            SocialLogger.error("pb", e);
        }
    }

    @Override
    public void unregisterContentObserver(DataContentObserver dataContentObserver) {
        DataSetNotificationCenter dataSetNotificationCenter = this.center;
        if (dataContentObserver == null) {
            try {
                SocialLogger.error("pb", new IllegalArgumentException("You must pass a valid observer"));
                return;
            } catch (Exception e) {
                SocialLogger.error("pb", e);
                return;
            }
        }
        try {
            synchronized (dataSetNotificationCenter.rootNode) {
                // Removes the observer from every node it was registered on and prunes empty
                // branches; an unknown observer leaves the tree unchanged.
                dataSetNotificationCenter.rootNode.removeObserver(dataContentObserver);
            }
        } catch (Exception e) {
            SocialLogger.error("pb", e);
        }
    }

    @Override
    public void notifyChange(String authority, String path, String subPath, String itemPath, int itemIndex, Object data) {
        DataSetNotificationCenter dataSetNotificationCenter = this.center;
        if (!TextUtils.isEmpty(authority) && !TextUtils.isEmpty(path)) {
            StringBuilder stringBuilder = new StringBuilder("content://" + authority + "/" + path);
            if (!TextUtils.isEmpty(subPath)) {
                stringBuilder.append("/" + subPath);
                if (!TextUtils.isEmpty(itemPath)) {
                    stringBuilder.append("/" + itemPath);
                    if (itemIndex != 0) {
                        stringBuilder.append("/" + itemIndex);
                    }
                }
            }
            SocialLogger.info("pb", "notifyChange:变化uri " + stringBuilder.toString());
            Uri changedUri = Uri.parse(stringBuilder.toString());
            try {
                ArrayList<DataSetNotificationCenter.ObserverCall> calls = new ArrayList<>();
                // Only the gathering holds the lock, so an observer can register or unregister
                // inside onChanged without changing the list being delivered.
                synchronized (dataSetNotificationCenter.rootNode) {
                    dataSetNotificationCenter.rootNode.collectObservers(changedUri, 0, calls);
                }
                int size = calls.size();
                for (int callIndex = 0; callIndex < size; callIndex++) {
                    DataSetNotificationCenter.ObserverCall observerCall = calls.get(callIndex);
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // The flag is true when the observer sits at the changed uri or below it.
                        // It is false when the observer sits above it and registered with
                        // notifyDescendants.
                        observerCall.observer.onChanged(changedUri, observerCall.notifyDescendants, data);
                    } catch (Exception e) {
                        // a failing observer is logged and skipped, and does not stop the others
                        SocialLogger.error("pb", e);
                        continue;
                    }
                    long finishedTimeMillis = System.currentTimeMillis();
                    // An observer that returns normally but takes over 100 ms is logged with its
                    // class name and the time taken.
                    if (finishedTimeMillis - currentTimeMillis > 100) {
                        SocialLogger.error("pb", "notifyChange:变化通知超时 " + stringBuilder.toString() + " Observer:" + observerCall.observer.getClass().getSimpleName() + " 用时" + (finishedTimeMillis - currentTimeMillis));
                    }
                }
            } catch (Exception e) {
                SocialLogger.error("pb", e);
            }
        }
    }
}
