/*
 * Holds one pending bind request (a data object, its callback and an id for that data) and guards
 * it with its own lock, since the class is itself a ReentrantLock. set stores or clears all three
 * under that lock and returns the id now in effect. onBound drops the data and callback but keeps
 * the id, so idEquals can still match it afterwards. Ids come from the data's own DataId when it
 * has one, else from its hashCode.
 */
package com.lorrezo.android.asyncdisplay.data;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.node.AsyncView;

import java.util.concurrent.locks.ReentrantLock;

public class BindData extends ReentrantLock {
    private AsyncView.BindCallback mCallback;
    private Object mData;
    private Object mDataId;

    public BindData() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Null data gives a null id and DataId data supplies its own id. Any other object gives its
     * boxed hashCode, so two unequal objects with the same hash get equal ids.
     */
    public static Object getDataId(Object data) {
        Object dataId;
        if (data == null) {
            dataId = null;
        } else if (data instanceof DataId) {
            dataId = ((DataId)data).getDataId();
        } else {
            dataId = data.hashCode();
        }

        return dataId;
    }

    public static boolean idEquals(Object first, Object second) {
        boolean equal;
        // True for the same reference (both null included) or when equals holds; false when
        // exactly one side is null.
        if (first != second && (first == null || second == null || !first.equals(second))) {
            equal = false;
        } else {
            equal = true;
        }

        return equal;
    }

    public AsyncView.BindCallback getCallback() {
        return this.mCallback;
    }

    public Object getData() {
        return this.mData;
    }

    public Object getDataId() {
        return this.mDataId;
    }

    public boolean idEquals(Object dataId) {
        return idEquals(dataId, this.mDataId);
    }

    /**
     * Runs without the lock and leaves mDataId set, so the last id stays comparable.
     */
    public void onBound() {
        this.mData = null;
        this.mCallback = null;
    }

    public Object set(Object data, AsyncView.BindCallback callback) {
        return this.set(data, callback, null);
    }

    /**
     * If data or callback is null, all three fields are cleared and null is returned. A non-null
     * dataId overrides the derived one; for example, set(obj, cb) with a plain obj stores and
     * returns obj.hashCode() boxed.
     */
    public Object set(Object data, AsyncView.BindCallback callback, Object dataId) {
        // Locked before the try so that finally only unlocks a lock this thread holds.
        this.lock();

        try {
            if (data != null && callback != null) {
                this.mData = data;
                this.mCallback = callback;
                if (dataId == null) {
                    dataId = getDataId(this.mData);
                }

                this.mDataId = dataId;
            } else {
                this.mData = null;
                this.mCallback = null;
                this.mDataId = null;
                dataId = null;
            }
        } finally {
            this.unlock();
        }

        return dataId;
    }
}
