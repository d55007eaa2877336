/*
 * Holds submitted requests through weak references so that cancelAll can cancel whichever are
 * still alive, alongside public priority, result-list and timeout fields that this class itself
 * never reads.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import com.alipay.mobile.common.transport.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RequestCanceller {
    public int priority;
    public List successItems;
    public List failedItems;
    public int timeoutSeconds;
    private List requests = new ArrayList();

    public final void cancelAll() {
        synchronized (this) {
            // A collected Request yields null and is skipped; entries are never removed, so the
            // list grows with each addRequest call.
            for (WeakReference weakReference : (List<WeakReference>) this.requests) {
                if (weakReference != null) {
                    Request request = (Request) weakReference.get();
                    if (request != null) {
                        request.cancel();
                    }
                }
            }
        }
    }

    public final void addRequest(Request request) {
        synchronized (this) {
            this.requests.add(new WeakReference(request));
        }
    }
}
