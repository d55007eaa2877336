package com.lorrezo.android.asyncdisplay.compat;

import android.view.MotionEvent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.util.LG;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helpers for multi-touch MotionEvents. They build a bitmask of the event's pointer ids, split out
 * an event holding only chosen pointers through the event's split(int) method found by reflection,
 * and classify touch actions. The split method is cached in a weak reference and looked up again
 * if it has been collected.
 */
public class MotionEventCompat {
    private static final String TAG = "MotionEventCompat";

    /**
     * Holds the last resolved split method. It is null until the first call, and its referent may
     * be cleared by garbage collection at any time.
     */
    private static WeakReference<Method> split;

    public MotionEventCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static int getPointerIdBits(MotionEvent event) {
        int outBits = 0;
        for (int i = 0, count = event.getPointerCount(); i < count; ++i) {
            // Each pointer id sets its own bit. For example, pointers with ids 0 and 2 give 1 | 4
            // = 5.
            outBits |= 0x1 << event.getPointerId(i);
        }

        return outBits;
    }

    /**
     * idBits uses the same layout as getPointerIdBits. The method returns null when the method
     * cannot be found or the call fails.
     */
    public static MotionEvent split(MotionEvent event, int idBits) {
        Method method = split == null ? null : split.get();

        if (method == null) {
            try {
                // getDeclaredMethod only sees methods declared on the event's runtime class, not
                // inherited ones.
                method = event.getClass().getDeclaredMethod("split", new Class[] { int.class });
                if (method != null) {
                    method.setAccessible(true);

                    split = new WeakReference<Method>(method);
                }
            } catch (NoSuchMethodException e) {
                LG.e(TAG, "ClassNotFoundException", e);
            }
        }

        if (method != null) {
            try {
                return (MotionEvent) method.invoke(event, new Object[] { idBits });
            } catch (IllegalAccessException e) {
                LG.e(TAG, "IllegalAccessException", e);
            } catch (InvocationTargetException e) {
                LG.e(TAG, "InvocationTargetException", e);
            }
        }

        return null;
    }

    /**
     * The seven actions listed, including CANCEL and OUTSIDE, count as touch. Hover, scroll and
     * every other masked action return false.
     */
    public static boolean isTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                return true;

            default:
                return false;
        }
    }
}
