/*
 * Builds text layouts and queries layout positions through reflection, so callers can pass a
 * support-library text direction where the framework constructors and methods expect a
 * TextDirectionHeuristic. The static initializer resolves the framework heuristic type once, and
 * below API 18 it also resolves the six heuristic constants; convert then maps each compat
 * constant to its framework counterpart by identity. Every public entry point looks up a Method or
 * Constructor through ReflectionUtil, passes convert(dir) in the direction slot and narrows the
 * untyped result. Layout creation holds the LayoutCompat class monitor, so builds from different
 * threads run one at a time.
 */
package com.lorrezo.android.asyncdisplay.compat.text;

import android.os.Build;
import android.support.v4.text.TextDirectionHeuristicCompat;
import android.support.v4.text.TextDirectionHeuristicsCompat;
import android.text.BoringLayout;
import android.text.BoringLayout.Metrics;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.compat.ReflectionUtil;
import com.lorrezo.android.asyncdisplay.util.LG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 处理android.text.Layout中由于系统版本升级造成的兼容问题
 */
public class LayoutCompat {
    /**
     * Log tag passed with each exception caught in the static initializer.
     */
    private static final String TAG = "LayoutCompat";

    /**
     * Fully qualified names used only below API 18, where the heuristic interface and its
     * constants holder are loaded by name through the class loader instead of being referenced
     * directly.
     */
    private static final String TEXT_DIR_CLASS = "android.text.TextDirectionHeuristic";
    private static final String TEXT_DIRS_CLASS = "android.text.TextDirectionHeuristics";
    /**
     * Parameter type for the direction slot in the StaticLayout and DynamicLayout constructor
     * lookups; it stays null if loading fails below API 18.
     */
    private static Class TextDirClazz = null;
    /**
     * Framework heuristic constants read reflectively below API 18 and returned by convert; on API
     * 18 and later they stay null because convert returns the public constants instead.
     */
    private static Object TextDir_LTR = null;
    private static Object TextDir_RTL = null;
    private static Object TextDir_FIRSTSTRONG_LTR = null;
    private static Object TextDir_FIRSTSTRONG_RTL = null;
    private static Object TextDir_ANYRTL_LTR = null;
    private static Object TextDir_LOCALE = null;

    static {
        // On API 18 (JELLY_BEAN_MR2) and later the type can be referenced directly, so nothing
        // else is resolved here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            TextDirClazz = TextDirectionHeuristic.class;
        } else {
            ClassLoader loader = LayoutCompat.class.getClassLoader();
            // The lookups run in order, so an exception leaves the failing field and every later
            // one null, and convert then returns null for those directions.
            try {
                TextDirClazz = loader.loadClass(TEXT_DIR_CLASS);
                Class textDirsClazz = loader.loadClass(TEXT_DIRS_CLASS);
                TextDir_LTR = textDirsClazz.getDeclaredField("LTR").get(null);
                TextDir_RTL = textDirsClazz.getDeclaredField("RTL").get(null);
                TextDir_FIRSTSTRONG_LTR = textDirsClazz.getDeclaredField("FIRSTSTRONG_LTR").get(null);
                TextDir_FIRSTSTRONG_RTL = textDirsClazz.getDeclaredField("FIRSTSTRONG_RTL").get(null);
                TextDir_ANYRTL_LTR = textDirsClazz.getDeclaredField("ANYRTL_LTR").get(null);
                TextDir_LOCALE = textDirsClazz.getDeclaredField("LOCALE").get(null);
            } catch (ClassNotFoundException e) {
                LG.e(TAG, "ClassNotFoundException", e);
            } catch (IllegalAccessException e) {
                LG.e(TAG, "IllegalAccessException", e);
            } catch (NoSuchFieldException e) {
                LG.e(TAG, "NoSuchFieldException", e);
            }
        }
    }

    public LayoutCompat() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /** 
     * Transform a newer text direction heuristic object to an older 
     * 
     * @param dir - newer text direction heuristic object
     * @return older text direction heuristic object
     */
    private static Object convert(TextDirectionHeuristicCompat dir) {
        // Mapping is by reference identity against the compat singletons; for example
        // FIRSTSTRONG_LTR on API 21 yields TextDirectionHeuristics.FIRSTSTRONG_LTR, while on API
        // 16 it yields the object read into TextDir_FIRSTSTRONG_LTR.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (dir == TextDirectionHeuristicsCompat.LTR) {
                return TextDirectionHeuristics.LTR;
            } else if (dir == TextDirectionHeuristicsCompat.RTL) {
                return TextDirectionHeuristics.RTL;
            } else if (dir == TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR) {
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
            } else if (dir == TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL) {
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            } else if (dir == TextDirectionHeuristicsCompat.ANYRTL_LTR) {
                return TextDirectionHeuristics.ANYRTL_LTR;
            } else if (dir == TextDirectionHeuristicsCompat.LOCALE) {
                return TextDirectionHeuristics.LOCALE;
            }
        } else {
            if (dir == TextDirectionHeuristicsCompat.LTR) {
                return TextDir_LTR;
            } else if (dir == TextDirectionHeuristicsCompat.RTL) {
                return TextDir_RTL;
            } else if (dir == TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR) {
                return TextDir_FIRSTSTRONG_LTR;
            } else if (dir == TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL) {
                return TextDir_FIRSTSTRONG_RTL;
            } else if (dir == TextDirectionHeuristicsCompat.ANYRTL_LTR) {
                return TextDir_ANYRTL_LTR;
            } else if (dir == TextDirectionHeuristicsCompat.LOCALE) {
                return TextDir_LOCALE;
            }
        }
        // A null dir, or any heuristic other than the six compat constants, falls through to here,
        // and that null is then passed on as the direction argument.
        return null;
    }

    /**
     * @see android.text.BoringLayout#isBoring(CharSequence, TextPaint, TextDirectionHeuristic, Metrics)
     */
    public static BoringLayout.Metrics isBoring(
            CharSequence text,
            TextPaint paint,
            TextDirectionHeuristicCompat dir,
            BoringLayout.Metrics metrics) {
        final String funcName = "BoringLayout.isBoring";
        // Resolves the four-argument static overload that takes a TextDirectionHeuristic; the
        // funcName string is handed to ReflectionUtil alongside the lookup.
        Method getMethod = ReflectionUtil.getMethod(
                funcName,
                BoringLayout.class,
                "isBoring",
                CharSequence.class,
                TextPaint.class,
                TextDirectionHeuristic.class,
                Metrics.class);
        // The method is static, so the receiver is null; any result that is not a Metrics
        // instance, including null, makes this method return null.
        Object result = ReflectionUtil.invoke(null, getMethod, text, paint, convert(dir), metrics);
        if (result instanceof BoringLayout.Metrics) {
            return (BoringLayout.Metrics)result;
        }
        return null;
    }

    /**
     * @see android.text.Layout#getPrimaryHorizontal(int, boolean)
     */
    public static float getPrimaryHorizontal (
            Layout layout,
            int offset,
            boolean clamped) {
        final String funcName = "Layout.getPrimaryHorizontal";
        // Resolves the two-argument overload that takes an offset and a clamping flag.
        Method getMethod = ReflectionUtil.getMethod(
                funcName,
                Layout.class,
                "getPrimaryHorizontal",
                int.class, boolean.class);
        // Invoked on the given layout with offset and clamped boxed; a Float result is unboxed,
        // and any other result, including null, gives 0f, which looks the same as a real position
        // of 0.
        Object result = ReflectionUtil.invoke(layout, getMethod, offset, clamped);
        if (result instanceof Float) {
            return ((Float)result).floatValue();
        }
        return 0f;
    }

    /**
     * @see android.text.StaticLayout#StaticLayout(CharSequence, int, int,
     *          TextPaint, int, Alignment, TextDirectionHeuristic, float, float,
     *          boolean, TruncateAt, int, int);
     */
    public static StaticLayout createStatic(CharSequence source,
            int bufstart, int bufend,
            TextPaint paint, int outerwidth,
            Alignment align,
            TextDirectionHeuristicCompat dir,
            float spacingmult, float spacingadd,
            boolean includepad,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth,
            int maxLines) {
        // Holds the LayoutCompat class monitor across both the lookup and the construction.
        synchronized (LayoutCompat.class) {
            final String funcName = "StaticLayout.<init>";
            // The direction parameter type is TextDirClazz from the static initializer, matching
            // the thirteen-argument constructor that also takes ellipsizing settings and maxLines.
            Constructor constructor = ReflectionUtil.getConstructor(
                    funcName,
                    StaticLayout.class,
                    CharSequence.class, int.class, int.class,
                    TextPaint.class, int.class, Alignment.class, TextDirClazz,
                    float.class, float.class, boolean.class,
                    TruncateAt.class, int.class, int.class);
            // The cast accepts null, so a null from construct is returned as is; convert(dir)
            // fills the direction slot.
            StaticLayout layout = (StaticLayout) ReflectionUtil.construct(
                    constructor,
                    source, bufstart, bufend,
                    paint, outerwidth, align, convert(dir),
                    spacingmult, spacingadd, includepad,
                    ellipsize, ellipsizedWidth,
                    maxLines);
            return layout;
        }
    }

    /**
     * @see android.text.DynamicLayout#DynamicLayout(CharSequence, CharSequence,
     *          TextPaint, int, Alignment, TextDirectionHeuristic, float,
     *          float, boolean, TruncateAt, int)
     */
    public static DynamicLayout createDynamic(
            CharSequence base,
            CharSequence display,
            TextPaint paint,
            int width,
            Alignment align,
            TextDirectionHeuristicCompat dir,
            float spacingmult, float spacingadd,
            boolean includepad,
            android.text.TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        synchronized (LayoutCompat.class) {
            final String funcName = "DynamicLayout.<init>";
            Constructor constructor = null;
            DynamicLayout layout = null;
            // From API 23 (M) the constructor resolved here takes break-strategy and
            // hyphenation-frequency ints between includepad and ellipsize; below that, the
            // eleven-parameter form without them is used.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                constructor = ReflectionUtil.getConstructor(
                        funcName,
                        DynamicLayout.class,
                        CharSequence.class, CharSequence.class,
                        TextPaint.class, int.class, Alignment.class, TextDirClazz,
                        float.class, float.class,
                        boolean.class,
                        int.class, int.class,
                        TruncateAt.class, int.class
                        );
                // These are fixed to simple line breaking with no hyphenation, so callers have no
                // say over these settings on either path.
                layout = (DynamicLayout)ReflectionUtil.construct(
                        constructor,
                        base, display,
                        paint, width, align, convert(dir),
                        spacingmult, spacingadd,
                        includepad,
                        StaticLayout.BREAK_STRATEGY_SIMPLE, StaticLayout.HYPHENATION_FREQUENCY_NONE,
                        ellipsize, ellipsizedWidth);
            } else {
                constructor = ReflectionUtil.getConstructor(
                        funcName,
                        DynamicLayout.class,
                        CharSequence.class, CharSequence.class,
                        TextPaint.class, int.class, Alignment.class, TextDirClazz,
                        float.class, float.class, boolean.class,
                        TruncateAt.class, int.class);
                layout = (DynamicLayout)ReflectionUtil.construct(
                        constructor,
                        base, display,
                        paint, width, align, convert(dir),
                        spacingmult, spacingadd, includepad,
                        ellipsize, ellipsizedWidth);
            }
            return layout;
        }
    }

    /**  
     * See createStatic(CharSequence, int, int, TextPaint, int, Alignment,
        TextDirectionHeuristicCompat, float, float, boolean, TruncateAt, int, int)
     */
    public static StaticLayout createStatic(CharSequence source,
            TextPaint paint, int outerwidth,
            Alignment align,
            TextDirectionHeuristicCompat dir,
            float spacingmult, float spacingadd,
            boolean includepad) {
        // Java monitors are reentrant, so taking the class lock here and again inside the
        // thirteen-argument overload does not deadlock.
        synchronized (LayoutCompat.class) {
            // Lays out the whole source from 0 to source.length(), so source must be non-null; a
            // null ellipsize with width 0 turns ellipsizing off, and Integer.MAX_VALUE as maxLines
            // sets no line cap.
            return createStatic(source,
                    0, source.length(),
                    paint, outerwidth,
                    align,
                    dir,
                    spacingmult, spacingadd,
                    includepad,
                    null, 0,
                    Integer.MAX_VALUE);
        }
    }
}
