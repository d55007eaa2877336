/*
 * Models a radial lens distortion and uses it to fill a DistortionMesh with a warped 40×40 grid.
 * initFromDisplay records the screen sides in pixels and a meters-per-pixel factor. The caller
 * sets the public lens fields and coefficients. buildMesh then reads those values together with
 * the mesh's eye viewport, which DistortionMesh.updateEyeViewPort fills first. For each grid point
 * buildMesh inverts distort() and writes nine floats per vertex, plus a triangle-strip index list,
 * into the mesh's public arrays. buildMesh divides by lensScale, so lensScale must be nonzero.
 */
package com.alibaba.ais.vrplayer.impl.distortion;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class Distortion {

    /**
     * Number of polynomial terms. Each instance sizes coefficients from this value when it is
     * created, and distort() loops up to the current value, so it must not grow after an instance
     * exists.
     */
    public static int DISTORTION_ORDER = 2;

    // short side of the screen, in pixels
    public int screenShortSide;
    // long side of the screen, in pixels
    public int screenLongSide;
    /**
     * Physical height of one pixel, used to turn pixel sides into meters wherever lens distances
     * are compared.
     */
    public float metersPerPixel;

    /**
     * Lens distances are in meters, like the screen sides after they are multiplied by
     * metersPerPixel. The code only ever uses the two center offsets as the difference Y minus X.
     */
    public float lensSeparation;
    public float lensCenterOffsetX;
    public float lensCenterOffsetY;

    /**
     * Divisor that converts meters into the radius units that distort() expects.
     */
    public float lensScale;
    /**
     * coefficients[0] multiplies r² and coefficients[1] multiplies r⁴.
     */
    public float coefficients[] = new float[DISTORTION_ORDER];

    public void initFromDisplay(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        Point size = new Point();
        display.getSize(size);

        // sides are taken regardless of the current orientation
        screenShortSide = size.x < size.y ? size.x : size.y;
        screenLongSide = size.x > size.y ? size.x : size.y;
        // There are 0.0254 meters per inch and ydpi pixels per inch, so a 400 dpi panel gives
        // 6.35e-5 m per pixel.
        metersPerPixel = 0.0254f / displayMetrics.ydpi;
    }

    /**
     * Returns the radial scale 1 + k0·r² + k1·r⁴, and callers multiply a radius by it. Example
     * with coefficients {0.1, 0.02} and r = 0.5: r² = 0.25, so the result is 1 + 0.025 +
     * 0.02·0.0625 = 1.02625.
     */
    public final float distort(float radius) {

        float radiusSquared = radius * radius;
        float distort = radiusSquared;
        float ret = 1.0f;
        for (int i = 0; i < DISTORTION_ORDER; i++) {
            ret += coefficients[i] * distort;
            distort *= radiusSquared;
        }

        return ret;
    }

    /**
     * Math.max is applied last, so min wins if min exceeds max.
     */
    private static float clamp(float val, float min, float max) {
        return Math.max(min, Math.min(max, val));
    }

    public final void buildMesh(DistortionMesh mesh, boolean onLeft) {
        // U covers half the long side, meaning one eye. V covers the whole short side. Both are in
        // lens units.
        float eyeToSourceUVScaleU = screenLongSide * metersPerPixel / lensScale / 2;
        float eyeToSourceUVScaleV = screenShortSide * metersPerPixel / lensScale;
        float eyeToSourceUOffset;
        // For the left half, the lens center sits half the screen width minus half the separation
        // from the outer edge. For the right half it sits half the separation from the screen
        // center.
        if (onLeft) {
            eyeToSourceUOffset = screenLongSide * metersPerPixel / 2 - lensSeparation / 2;
        } else {
            eyeToSourceUOffset = lensSeparation / 2;
        }
        eyeToSourceUOffset /= lensScale;

        float eyeToSourceVOffset = lensCenterOffsetY - lensCenterOffsetX;
        eyeToSourceVOffset /= lensScale;

        // u is normalized by twice the viewport's X span and v by its Y span. x and y below are
        // the lens center in the same tangent units.
        float r1 = mesh.eyeViewPort.getSpanX() * 2;
        float r2 = mesh.eyeViewPort.getSpanY();

        float x = mesh.eyeViewPort.getOriginX();
        float y = mesh.eyeViewPort.getOriginY();

        float viewportOffsetX = mesh.eyeViewPort.getHorizontalOffset();
        float viewportOffsetY = mesh.eyeViewPort.getVerticalOffset();
        float viewportWidth = mesh.eyeViewPort.getSpanX();
        float viewportHeight = mesh.eyeViewPort.getSpanY();

        // distribute vertex in source viewport. like UVs.
        for (int row = 0, vertexOffset = 0; row < DistortionMesh.MESH_TILE_HEIGHT; row++) {
            for (int col = 0; col < DistortionMesh.MESH_TILE_WIDTH; col++, vertexOffset += 9) {
                // Grid points regularly spaced in the source viewport.
                float u = (col / (float) (DistortionMesh.MESH_TILE_WIDTH - 1)) * (viewportWidth / r1) + viewportOffsetX / r1;
                float v = (row / (float) (DistortionMesh.MESH_TILE_HEIGHT - 1)) * (viewportHeight / r2) + viewportOffsetY / r2;

                // offset from the lens center.
                float devUs = u * r1 - x;
                float devVs = v * r2 - y;
                float devR = (float) Math.sqrt(devUs * devUs + devVs * devVs);
                float r3CrossDev;
                // The center point has radius 0 and keeps a ratio of 1, which avoids dividing by
                // devR.
                if (devR > 0.0f) {
                    // invert the distortion with the secant method
                    float r2CrossDev = devR / 0.9f;
                    float r1CrossDev = devR * 0.9f;
                    // Only the newer guess is re-evaluated in each pass; the older guess's
                    // residual is carried over.
                    float r2RatioVal = devR - distort(r2CrossDev) * r2CrossDev;
                    while (Math.abs(r1CrossDev - r2CrossDev) > 0.0001f) {
                        float r1RatioVal = devR - distort(r1CrossDev) * r1CrossDev;
                        float rmaVal = r1CrossDev - (r1CrossDev - r2CrossDev) / (r1RatioVal - r2RatioVal) * r1RatioVal;
                        r2CrossDev = r1CrossDev;
                        r1CrossDev = rmaVal;
                        r2RatioVal = r1RatioVal;
                    }
                    r3CrossDev = r1CrossDev / devR;
                } else {
                    r3CrossDev = 1.0f;
                }
                float devXr = devUs * r3CrossDev;
                float devYr = devVs * r3CrossDev;

                // The screen position is mapped into 0..1 across one eye's half, and later into
                // -1..1 clip space.
                float normalDevXr = ((devXr + eyeToSourceUOffset) / eyeToSourceUVScaleU);
                float normalDevYr = ((devYr + eyeToSourceVOffset) / eyeToSourceUVScaleV);

                // Because r·distort(r) ≈ devR, the texture coordinates below land close to the
                // source point u, v.
                float rCrossDev = devR * r3CrossDev;

                // red
                float distortionFactor = rCrossDev > 0.0 ? distort(rCrossDev) : 1;
                float redU = (distortionFactor * devXr + x) / r1;
                float redV = (distortionFactor * devYr + y) / r2;

                // green
                distortionFactor = rCrossDev > 0.0 ? distort(rCrossDev) : 1;
                float greenU = (distortionFactor * devXr + x) / r1;
                float greenV = (distortionFactor * devYr + y) / r2;

                // Vignette Factor.
                float vigs = 0.002f / r3CrossDev;
                float devXs = u * r1;
                float devYs = v * r2;
                float vix = devXs - clamp(devXs, viewportOffsetX + vigs, viewportOffsetX + viewportWidth - vigs);
                float viy = devYs - clamp(devYs, viewportOffsetY + vigs, viewportOffsetY + viewportHeight - vigs);
                float vd = (float) Math.sqrt(vix * vix + viy * viy);
                float vf = 1.0f - clamp((vd / vigs), 0.0f, 1.0f);

                // Layout: clip x, clip y, vignette, red uv, green uv, then the plain u, v, which
                // the shader reads as blue.
                mesh.vertices[vertexOffset + 0] = (2 * normalDevXr - 1);
                mesh.vertices[vertexOffset + 1] = (2 * normalDevYr - 1);
                mesh.vertices[vertexOffset + 2] = vf;
                mesh.vertices[vertexOffset + 3] = redU;
                mesh.vertices[vertexOffset + 4] = redV;
                mesh.vertices[vertexOffset + 5] = greenU;
                mesh.vertices[vertexOffset + 6] = greenV;
                mesh.vertices[vertexOffset + 7] = u;
                mesh.vertices[vertexOffset + 8] = v;

            }
        }

        // Builds a single serpentine strip. Even rows walk left to right and odd rows walk right
        // to left, each column emitting a vertex and the one below it, and each new row begins by
        // repeating the last index. With width 40, row 0 emits 0,40,1,41…39,79. Row 1 then emits
        // 79 again, followed by 79,119,78,118 and so on, for 3158 indices in all.
        int vIndex = 0;
        int iIndex = 0;
        for (int row = 0; row < DistortionMesh.MESH_TILE_HEIGHT - 1; row++) {
            if (row > 0) {
                mesh.vIndices[iIndex] = mesh.vIndices[iIndex - 1];
                iIndex++;
            }

            for (int col = 0; col < DistortionMesh.MESH_TILE_WIDTH; col++) {
                if (col > 0) {
                    if (row % 2 == 0) {
                        vIndex++;
                    } else {
                        vIndex--;
                    }
                }

                mesh.vIndices[iIndex++] = (short) vIndex;
                mesh.vIndices[iIndex++] = (short) (vIndex + DistortionMesh.MESH_TILE_WIDTH);
            }
            // Moves to the same column one row down, where the reversed walk of the next row
            // begins.
            vIndex = vIndex + DistortionMesh.MESH_TILE_WIDTH;
        }
    }

}
