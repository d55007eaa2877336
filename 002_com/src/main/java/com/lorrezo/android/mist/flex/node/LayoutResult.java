/*
 * Holds a node's computed position, size, margin and border, either as defaults or unpacked from
 * one flat array.
 */
package com.lorrezo.android.mist.flex.node;

public class LayoutResult {
    // [0]:x, [1]:y
    public float[] position = {0.f, 0.f};

    // [0]:width, [1]:height
    public float[] size = {0.f, 0.f};

    // [0]:left,[1]:top,[2]:right,[3]:bottom
    public float[] margin = {0.f, 0.f, 0.f, 0.f};

    // [0]:left,[1]:top,[2]:right,[3]:bottom
    public float[] border = {Float.NaN , Float.NaN, Float.NaN, Float.NaN};

    public LayoutResult() {
    }

    /**
     * Needs at least twelve floats: 0-1 position, 2-3 size, 4-7 margin, 8-11 border. Null yields
     * all zeros, including border, which the no-argument constructor leaves as NaN.
     */
    public LayoutResult(float[] results) {
        if (results != null) {
            System.arraycopy(results, 0, position, 0, 2);
            System.arraycopy(results, 2, size, 0, 2);
            System.arraycopy(results, 4, margin, 0, 4);
            System.arraycopy(results, 8, border, 0, 4);
        } else {
            position = new float[]{0.f, 0.f};
            size = new float[]{0.f, 0.f};
            margin = new float[]{0.f, 0.f, 0.f, 0.f};
            border = new float[]{0.f, 0.f, 0.f, 0.f};
        }
    }
}
