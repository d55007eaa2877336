/*
 * Holds one eye's field of view as the tangents of four angles given in degrees;
 * Distortion.buildMesh reads the span and origin from here. set is the only writer, so every value
 * stays zero until it runs.
 */
package com.alibaba.ais.vrplayer.impl.distortion;

public class DistortionMesh$VREyeViewPort {

    private float horizontalOffset;
    private float verticalOffset;
    private float spanX;
    private float spanY;
    private float originX;
    private float originY;

    final DistortionMesh mesh;

    public DistortionMesh$VREyeViewPort(DistortionMesh mesh) {
        this.mesh = mesh;
    }

    public final float getHorizontalOffset() {
        return horizontalOffset;
    }

    /**
     * Example: left = right = 45° gives tangents of 1, so spanX = 2 and originX = 1 + eyeY. eyeY
     * is stored as the horizontal offset and also shifts originX. The vertical offset is reset to
     * 0 on every call.
     */
    public final void set(float eyeY, float left, float right, float bottom, float top) {
        float OL = (float) Math.tan(Math.toRadians(left));
        float OR = (float) Math.tan(Math.toRadians(right));
        float OB = (float) Math.tan(Math.toRadians(bottom));
        float OT = (float) Math.tan(Math.toRadians(top));

        horizontalOffset = eyeY;
        verticalOffset = 0;
        spanX = OR + OL;
        spanY = OB + OT;
        originX = OL + eyeY;
        originY = OB;
    }

    /**
     * Where this viewport ends on the horizontal axis: its offset plus its span.
     */
    public final float getRightEdge() {
        return horizontalOffset + spanX;
    }

    public final float getOriginX() {
        return originX;
    }

    public final float getOriginY() {
        return originY;
    }

    public final float getSpanX() {
        return spanX;
    }

    public final float getSpanY() {
        return spanY;
    }

    public final float getVerticalOffset() {
        return verticalOffset;
    }
}
