/*
 * Reads and writes a View's click listener through reflection on the framework's private fields.
 * The single instance resolves those fields once, in its constructor. On API 14 and above the
 * listener is held in the View's mListenerInfo holder object; below that it sits directly in
 * View.mOnClickListener. Lookup failures are swallowed and leave the fields null, so the public
 * methods then return null or do nothing instead of throwing.
 */
package com.alipay.android.launcher.gesture;

import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;

import java.lang.reflect.Field;

public class TrackReflector {
    private static TrackReflector INSTANCE = null;

    /**
     * Each of these stays null if its lookup failed, and every accessor checks them before use.
     */
    Class mClassView = null;
    Field mFieldView_mOnClickListener = null;
    Field mFieldView_mListenerInfo = null;
    Class mClassViewListenerInfo = null;
    Field mFieldViewListenerInfo_mOnClickListener = null;

    private TrackReflector() {
        String className = "android.view.View";
        try {
            mClassView = Class.forName(className);
        } catch (ClassNotFoundException e) {
        } catch (ClassCastException e) {
        }
        // The fields resolved here depend on the running SDK level. The public methods branch on
        // the same test, so only the matching set is ever read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            String name = "mListenerInfo";
            if (mClassView != null) {
                try {
                    mFieldView_mListenerInfo = mClassView.getDeclaredField(name);
                    mFieldView_mListenerInfo.setAccessible(true);
                } catch (NoSuchFieldException e) {
                }
            }
            if (mClassView != null) {
                className = "android.view.View$ListenerInfo";
                try {
                    mClassViewListenerInfo = Class.forName(className);
                    name = "mOnClickListener";
                    mFieldViewListenerInfo_mOnClickListener = mClassViewListenerInfo.getDeclaredField(name);
                    mFieldViewListenerInfo_mOnClickListener.setAccessible(true);
                } catch (NoSuchFieldException e) {
                } catch (ClassNotFoundException e) {
                }
            }
        } else if (mClassView != null) {
            String name = "mOnClickListener";
            try {
                mFieldView_mOnClickListener = mClassView.getDeclaredField(name);
                if (!mFieldView_mOnClickListener.isAccessible()) {
                    mFieldView_mOnClickListener.setAccessible(true);
                }
            } catch (NoSuchFieldException e) {
            }
        }
    }

    /**
     * Builds the instance on the first call, so the reflective lookups run once and later calls
     * reuse their results.
     */
    public static TrackReflector getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new TrackReflector();
        }

        return INSTANCE;
    }

    private OnClickListener getOnClickListenerV(View view) {
        OnClickListener onClickListener = null;
        if (mFieldView_mOnClickListener != null) {
            try {
                onClickListener = (OnClickListener) this.mFieldView_mOnClickListener.get(view);
            } catch (IllegalAccessException e) {
                onClickListener = null;
            }
        }
        return onClickListener;
    }

    private OnClickListener getOnClickListenerV14(View view) {
        OnClickListener onClickListener = null;
        // Needs both the holder field and the listener field inside it. If the view has no holder
        // object yet, null is returned.
        if (!(mFieldView_mListenerInfo == null || mFieldViewListenerInfo_mOnClickListener == null)) {
            try {
                Object mListenerInfo = this.mFieldView_mListenerInfo.get(view);
                if (mListenerInfo != null) {
                    onClickListener = (OnClickListener) mFieldViewListenerInfo_mOnClickListener.get(mListenerInfo);
                }
            } catch (IllegalAccessException e) {
            }
        }
        return onClickListener;
    }

    private void setOnClickListenerV(View view, OnClickListener onClickListener) {
        if (mFieldView_mOnClickListener != null && view != null) {
            try {
                mFieldView_mOnClickListener.setAccessible(true);
                mFieldView_mOnClickListener.set(view, onClickListener);
            } catch (IllegalAccessException e) {
            }
        }
    }

    /**
     * When the view has no holder object yet, the listener is not stored, because nothing here
     * creates one.
     */
    private void setOnClickListenerV14(View view, OnClickListener onClickListener) {
        if (mFieldView_mListenerInfo != null && mFieldViewListenerInfo_mOnClickListener != null && view != null) {
            try {
                Object mListenerInfo = this.mFieldView_mListenerInfo.get(view);
                if (mListenerInfo != null) {
                    mFieldViewListenerInfo_mOnClickListener.setAccessible(true);
                    mFieldViewListenerInfo_mOnClickListener.set(mListenerInfo, onClickListener);
                }
            } catch (IllegalAccessException e) {
            }
        }
    }

    /**
     * Returns null when the reflection setup failed, when the view has no listener, or when access
     * is denied.
     */
    public OnClickListener getOnClickListener(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return getOnClickListenerV14(view);
        }
        return getOnClickListenerV(view);
    }

    public void setOnClickListener(View view, OnClickListener onClickListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setOnClickListenerV14(view, onClickListener);
        } else {
            setOnClickListenerV(view, onClickListener);
        }
    }

}
