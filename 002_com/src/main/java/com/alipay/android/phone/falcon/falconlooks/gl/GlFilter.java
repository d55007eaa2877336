package com.alipay.android.phone.falcon.falconlooks.gl;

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
}
