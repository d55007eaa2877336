package com.alipay.android.phone.falcon.falconlooks.gl;

import android.opengl.GLES11Ext;

/**
 * Shader sources of the falcon filters.
 */
public class GlFilter {

    /**
     * The vertex shader of the falcon filter programs: it turns the quad's position (attribute
     * position) by verMatrix and hands inputTextureCoordinate on as textureCoordinate.
     */
    public static String falconVertexShader() {
        return "attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n"
                + "uniform mat4 verMatrix;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    gl_Position = verMatrix * position;\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                + "}\n";
    }

    /**
     * The vertex shader of the camera copy: position (preview pixels) goes through uMVPMatrix, and
     * inputTextureCoordinate through uTexMatrix, the camera's texture transform.
     */
    public static String getStandardVertShader() {
        return "uniform mat4 uMVPMatrix;\n"
                + "uniform mat4 uTexMatrix;\n"
                + "attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    gl_Position = uMVPMatrix * position;\n"
                + "    textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n"
                + "}\n";
    }

    /**
     * The fragment shader that copies inputImageTexture: an external (camera) sampler when target is
     * GL_TEXTURE_EXTERNAL_OES, a 2D sampler otherwise.
     */
    public static String getStandardFragShader(int target) {
        boolean external = target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        return (external ? "#extension GL_OES_EGL_image_external : require\n" : "")
                + "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform " + (external ? "samplerExternalOES" : "sampler2D") + " inputImageTexture;\n"
                + "void main() {\n"
                + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
                + "}\n";
    }

    /** The vertex shader of the skin smoothing pass: falconVertexShader's, turned by verMatrix. */
    public static String getBeautySkinningVertShader() {
        return falconVertexShader();
    }

    /**
     * The skin smoothing pass: where the image and its blur (inputImageTexture2) differ little (skin)
     * the blur is mixed in, where they differ much (edges, eyes) the image is kept. How much is mixed
     * in for a difference d (0 to 1) is the red of inputImageTexture3 at (d, 0.5).
     */
    public static String getBeautySkinningFragShader() {
        return "precision highp float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform sampler2D inputImageTexture2;\n"
                + "uniform sampler2D inputImageTexture3;\n"
                + "void main() {\n"
                + "    vec4 origin = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec4 blur = texture2D(inputImageTexture2, textureCoordinate);\n"
                + "    float detail = clamp(length(origin.rgb - blur.rgb) * 4.0, 0.0, 1.0);\n"
                + "    float level = texture2D(inputImageTexture3, vec2(detail, 0.5)).r;\n"
                + "    gl_FragColor = vec4(mix(origin.rgb, blur.rgb, level), 1.0);\n"
                + "}\n";
    }

    /** The output pass: copies inputImageTexture as it is (with falconVertexShader). */
    public static String getfinalShader1() {
        return "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "void main() {\n"
                + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
                + "}\n";
    }

    /**
     * The vertex shader of the blur of getFragmentShaderForOptimizedBlurOfRadius: it hands the step
     * between taps (uniforms texelWidthOffset and texelHeightOffset) on as singleStepOffset.
     */
    public static String getVertexShaderForOptimizedBlurOfRadius(int radius, float sigma) {
        return "attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n"
                + "uniform float texelWidthOffset;\n"
                + "uniform float texelHeightOffset;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "varying highp vec2 singleStepOffset;\n"
                + "void main() {\n"
                + "    gl_Position = position;\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                + "    singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n"
                + "}\n";
    }

    /**
     * A Gaussian blur of the given radius (taps) and sigma over a cross: the centre and radius taps
     * each way along x and y, one step apart, weighted exp(-i*i / (2*sigma*sigma)) and summing to 1.
     * Two passes blur the whole neighbourhood.
     */
    public static String getFragmentShaderForOptimizedBlurOfRadius(int radius, float sigma) {
        float[] weights = new float[radius + 1];
        float total = 0f;
        for (int i = 0; i <= radius; i++) {
            weights[i] = (float) Math.exp(-(i * i) / (2.0 * sigma * sigma));
            total += i == 0 ? weights[i] : 4f * weights[i];
        }
        StringBuilder shader = new StringBuilder();
        shader.append("precision highp float;\n")
                .append("uniform sampler2D inputImageTexture;\n")
                .append("varying highp vec2 textureCoordinate;\n")
                .append("varying highp vec2 singleStepOffset;\n")
                .append("void main() {\n")
                .append("    vec4 sum = texture2D(inputImageTexture, textureCoordinate) * ")
                .append(weights[0] / total).append(";\n");
        for (int i = 1; i <= radius; i++) {
            String w = String.valueOf(weights[i] / total);
            String dx = "vec2(singleStepOffset.x * " + (float) i + ", 0.0)";
            String dy = "vec2(0.0, singleStepOffset.y * " + (float) i + ")";
            shader.append("    sum += texture2D(inputImageTexture, textureCoordinate + ").append(dx).append(") * ").append(w).append(";\n")
                    .append("    sum += texture2D(inputImageTexture, textureCoordinate - ").append(dx).append(") * ").append(w).append(";\n")
                    .append("    sum += texture2D(inputImageTexture, textureCoordinate + ").append(dy).append(") * ").append(w).append(";\n")
                    .append("    sum += texture2D(inputImageTexture, textureCoordinate - ").append(dy).append(") * ").append(w).append(";\n");
        }
        shader.append("    gl_FragColor = sum;\n").append("}\n");
        return shader.toString();
    }
}
