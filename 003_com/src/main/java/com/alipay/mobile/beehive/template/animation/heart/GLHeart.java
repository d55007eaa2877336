/*
 * Keeps a queue of floating hearts that is safe across threads, and draws them each frame with one
 * of twelve preloaded textures. addPraise enqueues new hearts from any thread. createTexture,
 * reached through processTexture, must run on the GL thread before draw. draw both renders the
 * hearts and drops finished ones. Hearts in the queue are released in sequence: each waits until
 * the live heart before it has started.
 */
package com.alipay.mobile.beehive.template.animation.heart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.template.opengles.GLRect2D;
import com.alipay.mobile.beehive.template.opengles.GLTexture;
import com.alipay.mobile.beehive.template.opengles.GLUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.opengles.GL10;

public class GLHeart extends GLTexture {
	/**
	 * A heart's image type indexes both texture arrays, so any type passed to addPraise must lie
	 * in 0 to 11.
	 */
	private static final int	HEART_BITMAP_ID[] = {R.drawable.heart0,R.drawable.heart1,R.drawable.heart2,R.drawable.heart3,R.drawable.heart4,R.drawable.heart5,R.drawable.heart6,R.drawable.heart7,R.drawable.heart8,R.drawable.heart9,R.drawable.heart10,R.drawable.heart11};
	private int	heartTextureIds[];
	private GLRect2D heartRects[];
	private Queue<Heart> heartList = new ConcurrentLinkedQueue<Heart>();

	/**
	 * 增加赞的数量
	 */
	public void addPraise(int num,int type) {
		// One generator serves the whole batch, so each heart draws different speeds and sway
		// limits from it.
		Random random = new Random(System.currentTimeMillis());
		List<Heart> hearts = new ArrayList<Heart>();
		for (int i = 0; i < num; i++) {
			Heart heart = new Heart(random,type);
			hearts.add(heart);
		}
		this.heartList.addAll(hearts);
	}

	@Override
	public void createTexture(Context context, GL10 gl) {
		heartRects = new GLRect2D[HEART_BITMAP_ID.length];
		heartTextureIds = new int[HEART_BITMAP_ID.length];
		for(int i = 0; i < HEART_BITMAP_ID.length;i++){
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), HEART_BITMAP_ID[i]);
			// The rectangle is sized from the bitmap before loadTexture runs, because loadTexture
			// recycles the bitmap after upload.
			heartRects[i] = GLUtil.createGLRect2DByBitmap(bitmap);
			heartTextureIds[i] = GLUtil.loadTexture(bitmap,gl);
		}
	}	

	public void draw(GL10 gl) {
		int index = 0;
		Heart pre = null;
		for (Iterator<Heart> iterator = this.heartList.iterator();iterator.hasNext();) {
			Heart heart = iterator.next();
			//已经结束的赞需要先remove掉
			if (heart.isStop()) {
				iterator.remove();
				continue;
			}
			//前一个赞开始后才绘制下一个赞
			if (index == 0 || ((pre != null) && pre.isStarted())) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D,heartTextureIds[heart.getImageType()]);
				// Resets the modelview so that each heart's translate and scale do not stack on
				// the previous heart's.
				gl.glLoadIdentity();
				heart.draw(gl);
				heartRects[heart.getImageType()].draw(gl);
			}
			index++;
			pre = heart;
		}
	}


	public void shutdown(GL10 gl) {
		GLUtil.deleteTexture(gl,heartTextureIds);
	}

	/**
	 * Marks every queued heart stopped, and the next draw removes them.
	 */
	public void stop() {
		for (Iterator<Heart> iterator = this.heartList.iterator();iterator.hasNext();) {
			Heart heart = iterator.next();
			heart.stop();
		}		
	}
}
