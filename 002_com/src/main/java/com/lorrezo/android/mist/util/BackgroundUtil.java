/*
 * Builds state-aware colors and backgrounds from lists of StateInfo pairs, each a platform state
 * set paired with either an Integer color or a Drawable. STATE_IDS_MAP turns state names into the
 * state sets that callers put into StateInfo. createColorStateList handles lists that hold only
 * colors. createStateListDrawable turns each entry into a rounded background, passing Drawable
 * entries to createRoundedDrawable, which rasterizes them into a clipped bitmap.
 */
package com.lorrezo.android.mist.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;
import java.util.List;

public class BackgroundUtil {
    /**
     * Matched to STATE_SETS by index; "highlighted" and "active" share the same
     * enabled-and-pressed set.
     */
    static String[]                                  STATES    = { "normal", "active", "disable",
            "highlighted"                                     };

    static int[][]                                   STATE_SETS = {
            { +android.R.attr.state_enabled, -android.R.attr.state_pressed },
            { +android.R.attr.state_enabled, +android.R.attr.state_pressed },
            { -android.R.attr.state_enabled },
            { +android.R.attr.state_enabled, +android.R.attr.state_pressed } };

    /**
     * Filled by an instance initializer that reads STATES and STATE_SETS; this works because both
     * are declared above it and are therefore initialized first.
     */
    public static final HashMap<String, int[]>               STATE_IDS_MAP = new HashMap<String, int[]>() {
                                                                           {
                                                                               for (int i = 0; i < STATES.length; i++) {
                                                                                   put(
                                                                                       STATES[i],
                                                                                       STATE_SETS[i]);
                                                                               }
                                                                           }
                                                                       };
    public static class StateInfo {
        int[] stateSet;
        Object value;
        public StateInfo(int[] stateSet, Object value){
            this.stateSet = stateSet;
            this.value = value;
        }
    }
    /**
     * Each value must be an Integer color, otherwise the cast throws. List order is kept, and a
     * ColorStateList answers with the first entry whose state set matches, so more specific sets
     * should come first.
     */
    public static ColorStateList createColorStateList(List<StateInfo> stateInfos){
        int[][] statesArray = new int[stateInfos.size()][];
        int[] colorArray  = new int[statesArray.length];
        StateInfo stateInfo;
        for (int i = 0; i < stateInfos.size(); i++){
            stateInfo = stateInfos.get(i);
            statesArray[i] = stateInfo.stateSet;
            colorArray[i] = (Integer)stateInfo.value;
        }
        return new ColorStateList(statesArray, colorArray);
    }
    /**
     * size is width then height in pixels, and radius holds eight values, an x/y pair per corner.
     * A Drawable gets bounds of that size, which changes the caller's object. It is drawn onto a
     * new ARGB_8888 bitmap clipped to the rounded rectangle and returned wrapped as a
     * BitmapDrawable. An Integer becomes a rounded GradientDrawable rectangle of that color. Any
     * other type, null included, is logged and yields null.
     */
    public static Drawable createRoundedDrawable(Context ctx, int[] size, Object origin, float[] radius) {

        Drawable drawable = null;
        if (origin instanceof Drawable) {
            drawable = (Drawable)origin;
            drawable.setBounds(0, 0, size[0], size[1]);
            RectF rectF = new RectF(0, 0, size[0], size[1]);
            Path path = new Path();
            path.addRoundRect(rectF, radius, Path.Direction.CW);
            Bitmap output = Bitmap.createBitmap(size[0],
                                                size[1],
                                                Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.clipPath(path);
            drawable.draw(canvas);
            drawable = new BitmapDrawable(ctx.getResources(), output);
        } else if (origin instanceof Integer) {
            GradientDrawable shapeDrawable = new GradientDrawable();
            shapeDrawable.setShape(GradientDrawable.RECTANGLE);
            shapeDrawable.setColor((Integer) origin);
            shapeDrawable.setCornerRadii(radius);
            drawable = shapeDrawable;
        } else {
            KbdLog.w("unknown type of origin object[" + origin + "].");
        }
        return drawable;
    }

    /**
     * Entries are added in list order, and a StateListDrawable uses the first state that matches,
     * so the order sets priority. An entry whose value is neither an Integer nor a Drawable is
     * added with a null drawable.
     */
    public static Drawable createStateListDrawable(Context ctx, int[] size, List<StateInfo> stateInfos, float[] radius) {

        Drawable stateDrawable;
        StateListDrawable stateListDrawable = new StateListDrawable();
        StateInfo stateInfo;
        for (int i = 0; i < stateInfos.size(); i++) {
            stateInfo = stateInfos.get(i);
            if (stateInfo.value instanceof Integer){
                GradientDrawable shapeDrawable = new GradientDrawable();
                shapeDrawable.setShape(GradientDrawable.RECTANGLE);
                shapeDrawable.setColor((Integer)stateInfo.value);
                shapeDrawable.setCornerRadii(radius);
                stateDrawable = shapeDrawable;
            } else if (stateInfo.value instanceof Drawable) {
                stateDrawable = createRoundedDrawable(ctx, size, stateInfo.value, radius);
            } else {
                stateDrawable = null;
            }
            stateListDrawable.addState(stateInfo.stateSet, stateDrawable);
        }
        return stateListDrawable;
    }

}
