/*
 * Creates StaticLayout instances by calling, through reflection, a StaticLayout constructor that
 * takes a text direction heuristic, an ellipsize width and a line limit. The static block resolves
 * the heuristic class; on APIs below JELLY_BEAN_MR2 it also reads six heuristic constants
 * reflectively from TextDirectionHeuristics. createStatic maps a support-library
 * TextDirectionHeuristicCompat to the matching platform heuristic. It then gets the constructor
 * from getConstructor, which caches it under a string key in a weak reference, and invokes it
 * through construct. Reflection failures are logged and lead to null results rather than
 * exceptions.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.os.Build;
import android.support.v4.text.TextDirectionHeuristicCompat;
import android.support.v4.text.TextDirectionHeuristicsCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.lorrezo.android.mist.util.KbdLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 文案布局兼容类
 */
public class LayoutCompat {

  //声明变量
  private static Class textDirectionHeuristicClass = null;
  /**
   * Filled only on APIs below JELLY_BEAN_MR2; on newer APIs, or when a reflective read fails, they
   * stay null.
   */
  private static Object ltrHeuristic = null;
  private static Object rtlHeuristic = null;
  private static Object firstStrongLtrHeuristic = null;
  private static Object firstStrongRtlHeuristic = null;
  private static Object anyRtlLtrHeuristic = null;
  private static Object localeHeuristic = null;
  /**
   * Maps a caller-chosen key to a WeakReference of a Constructor; it is a plain HashMap with no
   * locking of its own.
   */
  private static Map constructorCache = null;

  static {
    // From JELLY_BEAN_MR2 the interface is referenced directly, and createStatic reads
    // TextDirectionHeuristics itself, so the heuristic fields are left null there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      textDirectionHeuristicClass = TextDirectionHeuristic.class;
    } else {
      try {
        ClassLoader classLoader = LayoutCompat.class.getClassLoader();
        textDirectionHeuristicClass = classLoader.loadClass("android.text.TextDirectionHeuristic");
        Class<?> textDirectionHeuristicsClass = classLoader.loadClass("android.text.TextDirectionHeuristics");

        // Fields are read in order, and the first exception ends the sequence, so every heuristic
        // after the failing one stays null.
        Field ltr = textDirectionHeuristicsClass.getDeclaredField("LTR");
        // get(null) works because these are static fields.
        ltrHeuristic = ltr.get(null);
        Field rtl = textDirectionHeuristicsClass.getDeclaredField("RTL");
        rtlHeuristic = rtl.get(null);
        Field firstStringLTR = textDirectionHeuristicsClass.getDeclaredField("FIRSTSTRONG_LTR");
        firstStrongLtrHeuristic = firstStringLTR.get(null);
        Field firstStringRTL = textDirectionHeuristicsClass.getDeclaredField("FIRSTSTRONG_RTL");
        firstStrongRtlHeuristic = firstStringRTL.get(null);
        Field anyRTLLTR = textDirectionHeuristicsClass.getDeclaredField("ANYRTL_LTR");
        anyRtlLtrHeuristic = anyRTLLTR.get(null);
        Field local = textDirectionHeuristicsClass.getDeclaredField("LOCALE");
        localeHeuristic = local.get(null);

      } catch (ClassNotFoundException e) {
        KbdLog.e("LayoutCompatClassNotFoundException", e);
      } catch (IllegalAccessException e) {
        KbdLog.e("LayoutCompat IllegalAccessException", e);
      } catch (NoSuchFieldException e) {
        KbdLog.e("LayoutCompat NoSuchFieldException", e);
      }
    }
    // Created after both branches, so the cache exists even when the reflective lookups above
    // failed.
    constructorCache = new HashMap();
  }


  /**
   * Returns null when c is null or when instantiation throws one of the three caught exceptions,
   * which are logged; unchecked exceptions such as IllegalArgumentException for mismatched
   * arguments are not caught and propagate.
   */
  public static Object construct(Constructor c, Object... args) {
    try {
      if (c != null) {
        return c.newInstance(args);
      } else {
        return null;
      }
    } catch (IllegalAccessException e) {
      KbdLog.e("LayoutCompatconstruct IllegalAccessException", e);
    } catch (InvocationTargetException e) {
      KbdLog.e("LayoutCompatconstruct InvocationTargetException", e);
    } catch (InstantiationException e) {
      KbdLog.e("LayoutCompatconstruct InstantiationException", e);
    }
    return null;
  }


  public static StaticLayout createStatic(CharSequence source,
                                          int bufStart,
                                          int bufEnd,
                                          TextPaint paint, int outerWidth,
                                          Layout.Alignment align, TextDirectionHeuristicCompat textDir, float spacingMult,
                                          float spacingAdd, boolean includePad,
                                          TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int maxLines) {
    // The class lock serializes use of the unsynchronized constructor cache on this path.
    synchronized (LayoutCompat.class) {
      // The key "StaticLayout.<init>" always names this 13-argument signature; textDir is matched
      // by identity against six compat constants, and any other value, including null, is passed
      // as a null heuristic.
      return (StaticLayout) construct(getConstructor("StaticLayout.<init>",
          StaticLayout.class, CharSequence.class, int.class, int.class, TextPaint.class, int.class,
          Layout.Alignment.class, textDirectionHeuristicClass, float.class, float.class, boolean.class, TextUtils.TruncateAt.class, int.class, int.class),
          source,
          bufStart,
          bufEnd,
          paint,
          outerWidth,
          align,
          Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? (textDir == TextDirectionHeuristicsCompat.LTR ? ltrHeuristic :
              textDir == TextDirectionHeuristicsCompat.RTL ? rtlHeuristic :
                  textDir == TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR ? firstStrongLtrHeuristic :
                      textDir == TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL ? firstStrongRtlHeuristic :
                          textDir == TextDirectionHeuristicsCompat.ANYRTL_LTR ? anyRtlLtrHeuristic :
                              textDir == TextDirectionHeuristicsCompat.LOCALE ? localeHeuristic :
                                  null) :
              textDir == TextDirectionHeuristicsCompat.LTR ? TextDirectionHeuristics.LTR :
                  textDir == TextDirectionHeuristicsCompat.RTL ? TextDirectionHeuristics.RTL :
                      textDir == TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR ? TextDirectionHeuristics.FIRSTSTRONG_LTR :
                          textDir == TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL ? TextDirectionHeuristics.FIRSTSTRONG_RTL :
                              textDir == TextDirectionHeuristicsCompat.ANYRTL_LTR ? TextDirectionHeuristics.ANYRTL_LTR :
                                  textDir == TextDirectionHeuristicsCompat.LOCALE ? TextDirectionHeuristics.LOCALE :
                                      null,
          spacingMult,
          spacingAdd,
          includePad,
          ellipsize,
          ellipsizedWidth,
          maxLines);
    }
  }


  /**
   * Looks the constructor up only by cacheKey, so a key must always stand for the same class and
   * parameter list, or a cached constructor with a different signature is returned. A cleared weak
   * reference causes a fresh reflective lookup. setAccessible lets non-public constructors be
   * invoked. Returns null on NoSuchMethodException.
   */
  public static Constructor getConstructor(final String cacheKey, Class c,
                                           final Class... parameter) {
    Constructor res = null;
    WeakReference ref = (WeakReference) constructorCache.get(cacheKey);
    if (ref == null) {
      res = null;
    } else {
      res = (Constructor) ref.get();
    }
    if (res == null) {
      try {
        res = c.getDeclaredConstructor(parameter);
        if (res != null) {
          res.setAccessible(true);
          constructorCache.put(cacheKey, new WeakReference(res));
        }

      } catch (NoSuchMethodException e) {
        KbdLog.e("LayoutCompatgetConstructor NoSuchMethodException", e);
      }
    }
    return res;
  }


}
