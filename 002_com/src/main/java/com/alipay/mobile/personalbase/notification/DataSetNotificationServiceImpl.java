/*
 * Builds change uris from their parts, registers and unregisters observers, and dispatches
 * notifications through the observer tree. Every tree access holds the lock of the center's root
 * node, but notifyChange releases it before invoking any observer, so callbacks run over a list
 * gathered at one moment. Failures are logged rather than thrown to the caller.
 */
package com.alipay.mobile.personalbase.notification;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;

import java.util.ArrayList;

public class DataSetNotificationServiceImpl extends DataSetNotificationService
{
    /**
     * Each service instance has its own tree, so it only notifies observers registered on that
     * instance.
     */
    private DataSetNotificationCenter center = new DataSetNotificationCenter();

    @Override
    public void notifyChange(String authority, String entity, String action, String period, int version, Object payload)
    {
        final DataSetNotificationCenter center = this.center;
        // Without both authority and entity, no uri is built and no observer hears of the change.
        if ((TextUtils.isEmpty(authority)) || (TextUtils.isEmpty(entity)))
        {
            return;
        }
        final StringBuilder builder = new StringBuilder("content://" + authority + "/" + entity);

        if (!TextUtils.isEmpty(action))
        {
            builder.append("/" + action);
            if (!TextUtils.isEmpty(period))
            {
                builder.append("/" + period);
                if (version != 0)
                    builder.append("/" + version);
            }
        }

        String uriString = builder.toString();
        SocialLogger.info("pb", "notifyChange:变化uri " + uriString);
        Uri uri = Uri.parse(uriString);
        try
        {
            ArrayList calls = new ArrayList();
            // Only gathering the calls happens under the lock, so other threads registering or
            // unregistering wait for this walk and not for the callbacks.
            synchronized (center.rootNode)
            {
                center.rootNode.collectObserverCalls(uri, 0, calls);
            }
            int size = calls.size();
            for (int i = 0; i < size; i++)
            {
                DataSetNotificationCenter.ObserverCall call = (DataSetNotificationCenter.ObserverCall)calls.get(i);
                long start = System.currentTimeMillis();
                try
                {
                    call.observer.onChanged(uri, call.selfChange, payload);
                }
                catch (Exception ignored)
                {
                    // A failing observer is skipped; the remaining observers are still notified.
                    continue;
                }
                long end = System.currentTimeMillis();
                // Calls taking longer than 100 ms are logged as errors with the observer's simple
                // class name and the elapsed time.
                if (end - start > 100L)
                    SocialLogger.error("pb", "notifyChange:变化通知超时 " + uriString + " Observer:" + call.observer.getClass().getSimpleName() + " 用时" + (end - start));
            }
        }
        catch (Exception exception)
        {
            SocialLogger.error("pb", exception);
        }
    }

    @Override
    public void registerContentObserver(Uri uri, boolean notifyForDescendants, DataContentObserver observer)
    {
        DataSetNotificationCenter center = this.center;
        // A null uri or observer is logged and ignored, not thrown.
        if ((observer == null) || (uri == null))
        {
            try
            {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("You must pass a valid uri and observer");
                SocialLogger.error("pb", illegalArgumentException);
            }
            catch (Exception exception)
            {
                SocialLogger.error("pb", exception);
            }
            return;
        }
        try
        {
            SocialLogger.info("pb", "register: " + uri.toString());

            synchronized (center.rootNode)
            {
                // There is no duplicate check: registering one observer twice on the same uri
                // stores two entries, and one unregister removes only one of them per node.
                center.rootNode.addObserver(uri, 0, observer, notifyForDescendants);
                return;
            }
        }
        catch (Exception exception)
        {
            SocialLogger.error("pb", exception);
        }
    }

    @Override
    public void unregisterContentObserver(DataContentObserver observer)
    {
        DataSetNotificationCenter center = this.center;
        if (observer == null)
        {
            try
            {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("You must pass a valid observer");
                SocialLogger.error("pb", illegalArgumentException);
            }
            catch (Exception exception)
            {
                SocialLogger.error("pb", exception);
            }
            return;
        }
        try
        {
            synchronized (center.rootNode)
            {
                // Searches the whole tree; the returned emptiness flag is ignored, so the root
                // node is kept.
                center.rootNode.removeObserver(observer);
                return;
            }
        }
        catch (Exception exception)
        {
            SocialLogger.error("pb", exception);
        }
    }
}
