/*
 * Holds GLSL ES shader sources and static draw helpers that composite overlay textures onto a base
 * texture inside a framebuffer. The two-input shaders blend one overlay, the four-input shaders
 * chain three overlays onto a base, and the rotate shaders copy one texture through
 * caller-supplied coordinates. Each draw method activates the given GlProgram and feeds
 * 2-component vertex and texture-coordinate attributes. It then binds textures to units 1 and up
 * with matching sampler uniforms, binds the target framebuffer and draws a 4-vertex triangle
 * strip. A program must be built from the matching shader pair so that the attribute and uniform
 * names it sets exist.
 */
package com.alipay.android.phone.falcon.falconlooks.Tietu;

import android.opengl.GLES20;

import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;
import com.alipay.android.phone.falcon.falconlooks.gl.GlUtil;

public class Tietu {
    /**
     * Pass-through vertex shader: position is used unchanged, so vertex arrays must already be in
     * clip space (-1..1), and only the xy of the texture coordinate reaches the fragment stage.
     */
    public static String ROTATEVETEX = "attribute highp vec4 position; \n"+
            "attribute highp vec4 inputTextureCoordinate; \n"+
            "varying highp vec2 textureCoordinate; \n"+
            "void main() \n"+
            "{ \n"+
            "  gl_Position =  position; \n"+
            "  textureCoordinate = inputTextureCoordinate.xy; \n"+
            "} \n";
    /**
     * Outputs the sampled color unchanged, alpha included.
     */
    public static String ROTATEFRAG = "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            " \n" +
            " void main()\n" +
            " {\n" +
            "     mediump vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "\n" +
            "   gl_FragColor = textureColor;\n" +
            " }";

    /**
     * Forwards two independent coordinate sets, one for the base texture and one for the overlay.
     */
    public static String falconTietuVertextShader1 = "attribute highp vec4 position; \n" +
            "attribute highp  vec4 inputTextureCoordinate; \n" +
            "attribute highp vec4 inputTextureCoordinate2; \n" +
            "varying highp vec2 textureCoordinate; \n" +
            "varying highp vec2 textureCoordinate2; \n" +
            "\n" +
            "uniform highp vec4 params;  \n"+
            "void main() \n" +
            "{ \n" +
            " gl_Position =  position; \n" +
            " textureCoordinate = inputTextureCoordinate.xy; \n" +
            " \n" +
            " textureCoordinate2 = inputTextureCoordinate2.xy; \n" +
            "} ";


    /**
     * Over-blend that treats the overlay color as already multiplied by its alpha: base rgb times
     * (1 - overlay alpha) plus overlay rgb, with output alpha forced to 1. Example: base 0.8,
     * overlay rgb 0.2 with alpha 0.5 gives 0.8*0.5+0.2 = 0.6.
     */
    public static String falconTietuFragShader1 = "varying highp vec2 textureCoordinate; \n" +
            "varying highp vec2 textureCoordinate2; \n" +
            "\n" +
            "uniform highp sampler2D inputImageTexture; \n" +
            "uniform highp sampler2D inputImageTexture2; \n" +
            "\n" +
            "void main() \n" +
            "{ \n" +
            "  highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate); \n" +
            "  highp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate2); \n" +
            "  gl_FragColor = vec4(textureColor.rgb * vec3(1.0-textureColor2.a) + textureColor2.rgb,1.0); \n" +
            "} ";

    /**
     * Forwards four coordinate sets, one per sampler in the matching fragment shader.
     */
    public static String falconTietuVertextShader3 = "attribute highp vec4 position; \n" +
            "attribute highp vec4 inputTextureCoordinate; \n" +
            "attribute highp vec4 inputTextureCoordinate2; \n" +
            "attribute highp vec4 inputTextureCoordinate3; \n" +
            "attribute highp vec4 inputTextureCoordinate4; \n" +
            "varying highp vec2 textureCoordinate; \n" +
            "varying highp vec2 textureCoordinate2; \n" +
            "varying highp vec2 textureCoordinate3; \n" +
            "varying highp vec2 textureCoordinate4; \n" +
            "\n" +
            "void main()\n{" +
            " \ngl_Position =  position; \n" +
            "textureCoordinate = inputTextureCoordinate.xy; \n" +
            "textureCoordinate2 = inputTextureCoordinate2.xy; \n" +
            "textureCoordinate3 = inputTextureCoordinate3.xy; \n" +
            "textureCoordinate4 = inputTextureCoordinate4.xy; \n" +
            "} ";

    /**
     * Applies the same over step three times, in the order texture 2, then 3, then 4, so later
     * overlays cover earlier ones. Unlike the two-input shader, it keeps the base alpha. Example
     * for one channel: base 1.0, then an overlay with alpha 1 and rgb 0.3 gives 0.3, then an
     * overlay with alpha 0 and rgb 0 leaves 0.3.
     */
    public static String falconTietuFragShader3 = "varying highp vec2 textureCoordinate;  \n" +
            "varying highp vec2 textureCoordinate2;  \n" +
            "varying highp vec2 textureCoordinate3;  \n" +
            "varying highp vec2 textureCoordinate4;  \n" +
            "\n" +
            "uniform highp sampler2D inputImageTexture;  \n" +
            "uniform highp sampler2D inputImageTexture2;  \n" +
            "uniform highp sampler2D inputImageTexture3;  \n" +
            "uniform highp sampler2D inputImageTexture4;  \n" +
            "\n" +
            "void main()  \n" +
            "{  \n" +
            "highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);  \n" +
            "highp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate2);  \n" +
            "highp vec4 textureColor3 = texture2D(inputImageTexture3, textureCoordinate3);  \n" +
            "highp vec4 textureColor4 = texture2D(inputImageTexture4, textureCoordinate4);  \n" +
            "\n" +
            "highp vec4 temp = vec4(textureColor.rgb * vec3(1.0-textureColor2.a) + textureColor2.rgb,textureColor.a);  \n" +
            "highp vec4 temp1 = vec4(temp.rgb * vec3(1.0 - textureColor3.a) + textureColor3.rgb, temp.a);  \n" +
            "gl_FragColor = vec4(temp1.rgb * vec3(1.0 - textureColor4.a) + textureColor4.rgb, temp1.a);  \n" +
            "}  ";
    /**
     * Draws tex1 as the base on unit 1 and tex2 as the overlay on unit 2 into dstfbo. textCoord
     * addresses the base and textCoord2 the overlay. Each array must hold 4 vertices of 2 floats,
     * in triangle-strip order. The viewport is whatever the caller last set.
     */
    public static void drawTietuTexture(GlProgram program, int dstfbo,
                                        int tex1,int tex2, float[] vertex, float[] textCoord, float[] textCoord2){
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position",2, vertex);
        program.setVertexAttriArray("inputTextureCoordinate", 2, textCoord);
        program.setVertexAttriArray("inputTextureCoordinate2", 2, textCoord2);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex1);
        GlUtil.checkGlError("glBindTexture");
        // The sampler value must equal the unit index that was made active for this texture, here
        // 1 for GL_TEXTURE1.
        program.setSampler2D("inputImageTexture", 1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex2);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture2", 2);
        // Binding 0 targets the default framebuffer. Neither input texture may be a color
        // attachment of dstfbo, because GL leaves sampling from the texture being rendered to
        // undefined.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dstfbo);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Composites three overlays, tex[0] to tex[2] on units 2 to 4, over srctex on unit 1 into
     * dstfbo. tex must hold at least three entries or indexing throws.
     */
    public static void drawMultipleTietuTexture(GlProgram program, int dstfbo,
                                                int srctex, GlTexture[] tex , float[] vertex, float[] textCoord,float[] textCoord1, int num){
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position",2, vertex);
        program.setVertexAttriArray("inputTextureCoordinate", 2, textCoord);
        program.setVertexAttriArray("inputTextureCoordinate2", 2, textCoord1);
        // The same textCoord1 array feeds all three overlay coordinate attributes, so the three
        // overlays are always sampled at identical positions.
        program.setVertexAttriArray("inputTextureCoordinate3", 2, textCoord1);
        program.setVertexAttriArray("inputTextureCoordinate4", 2, textCoord1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, srctex);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture", 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0].getID());
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture2", 2);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[1].getID());
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture3", 3);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[2].getID());
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture4", 4);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dstfbo);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Copies tex1 into dstfbo through textCoord; any rotation or flip comes only from how the
     * caller orders the coordinates. It also sets a w x h viewport.
     */
    public static void drawTietuRotTexture(GlProgram program, int dstfbo,
                                           int tex1, float[] vertex, float[] textCoord, int w, int h){
        GLES20.glUseProgram(program.getID());
        program.setVertexAttriArray("position",2, vertex);
        program.setVertexAttriArray("inputTextureCoordinate", 2, textCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex1);
        GlUtil.checkGlError("glBindTexture");
        program.setSampler2D("inputImageTexture", 1);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, dstfbo);
        // Clearing to transparent black first means any part of the target the strip does not
        // cover ends up with alpha 0, not leftover content.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The viewport stays in effect after return, so later draws from the other helpers also
        // use w x h unless the caller resets it.
        GLES20.glViewport(0,0,w,h);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
