/*
 * A transparent GL surface on top of the other views that renders the praise hearts continuously.
 * The GLHeart is built in onSurfaceCreated and its textures are loaded on the first onDrawFrame,
 * both on the render thread. addPraise may be called from the UI thread and is dropped until the
 * surface exists. onSurfaceChanged publishes the scene size in dp through GLHeartRect's statics,
 * which Heart reads for its start, fade and end heights.
 */
package com.alipay.mobile.beehive.template.animation.heart;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.alipay.mobile.beehive.template.opengles.GLViewDimension;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLPraiseView extends GLSurfaceView implements Renderer {
	private GLHeart glHeart;
	private float density;

	public GLPraiseView(Context context, AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	public GLPraiseView(Context context) {
		super(context);
		init();
	}
	
	private void init() {
        setZOrderOnTop(true); //使SurfaceView放到最顶层  
		// Requests RGBA at 8 bits each plus a 16-bit depth buffer. The alpha channel lets hearts
		// blend over the views beneath.
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		setRenderer(this);
        getHolder().setFormat(PixelFormat.RGBA_8888);//使窗口支持透明度  
		setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		density = dm.density;
		// createGLRect2DByBitmap divides bitmap pixels by this value, so quads use the same dp
		// units as the projection.
		GLViewDimension.SAMPLE = density;
	}

    private void processTexture(Context context,GL10 gl) {
		glHeart.processTexture(context, gl);
	}

	public void addPraise(int num,int type) {
        if(glHeart != null) {
        	glHeart.addPraise(num, type);       	
        }
	}	
	
    @Override
    public void onDrawFrame(GL10 gl) {
    	processTexture(getContext(), gl);

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT );
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Replace mode is set fresh each frame, but Heart.draw switches to modulate through
        // GLUtil.setAlpha so that its fade colour applies.
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        
        //draw
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnable(GL10.GL_BLEND);
        gl.glEnable(GL10.GL_TEXTURE_2D);//开启纹理
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);       
        glHeart.draw(gl);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }	

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    	// Example: a 1080x1920 px surface at density 3 gives 360x640, halves of 180 and 320, and a
    	// fade band of 106 (320/3 truncated).
    	GLHeartRect.WIDTH = (int) (width/density);
    	GLHeartRect.HEIGHT = (int) (height/density);
    	GLHeartRect.WIDTH_BY_2 = GLHeartRect.WIDTH >> 1;
    	GLHeartRect.HEIGHT_BY_2 =  GLHeartRect.HEIGHT >> 1;
    	GLHeartRect.FADE_OUT_HEIGHT =  ( GLHeartRect.HEIGHT_BY_2 / 3);
    	
        gl.glViewport(0,0,width,height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // The origin sits at the centre, so hearts start at y = -HEIGHT_BY_2, the bottom edge, and
        // stop at +HEIGHT_BY_2, the top.
        gl.glOrthof(-GLHeartRect.WIDTH_BY_2,GLHeartRect.WIDTH_BY_2,-GLHeartRect.HEIGHT_BY_2,GLHeartRect.HEIGHT_BY_2,-10.0f,10.0f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    	glHeart = new GLHeart();
    }
}
