/*
 * Holds one heart's position, scale, alpha and status, and moves them one step on each draw call,
 * so every speed is per frame. A heart starts at the bottom centre at a tenth of full size and
 * grows while it rises. It then sways between random side limits until it fades near the top and
 * stops. Status goes from READY to START once scale reaches 0.2, then to STOP.
 */
package com.alipay.mobile.beehive.template.animation.heart;

import com.alipay.mobile.beehive.template.opengles.GLUtil;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/*粒子类、用于保存和设置粒子的状态参数*/
public class Heart{
	private int	status;
	private float x;
	private float y;
	private float alpha;
	private float scale;
	private Random random;
	
	private float speedX;
	private float speedY;
	private float speedScale = 0.025f;
	private float speedYinScale;
	private float speedAlpha = 0.02f;

	private int imageType;
	
	private boolean xPositive = true;
	
	private int maxXPositiveShift = 10;
	private int maxXNegativeShift = -10;
	
	public static final int	STATUS_READY = 0;
	public static final int STATUS_START = 1;
	public static final int STATUS_STOP = 2;
	
	public Heart(Random random,int imageType) {
		this.random = random;
		this.scale = 0.1f;
		// MIN_VALUE marks the position as unset, so the first draw runs reset.
		this.x = Integer.MIN_VALUE;
		this.y = Integer.MIN_VALUE;
		this.status = STATUS_READY;
		this.imageType = imageType;
	}	
	
	private boolean needRest() {
		if((this.x == Integer.MIN_VALUE || this.y == Integer.MIN_VALUE) || (this.y <= -GLHeartRect.HEIGHT_BY_2)) {
			return true;						
		}
		return false;
	}
	
	private void reset() {
		if (!this.needRest()) {
			return;
		}
		this.alpha = 1.0f;
		this.x = 0;
		this.y = -GLHeartRect.HEIGHT_BY_2;
		this.speedX = 0.1f + random.nextFloat()/10;
		this.speedY = 1 + random.nextFloat()/10;
		this.speedYinScale = 1.5f + random.nextFloat()/10;
		this.xPositive = random.nextBoolean();
		this.maxXPositiveShift = 10 + random.nextInt(10);
		this.maxXNegativeShift = -(10 + random.nextInt(10));
	}
	
	public void draw(GL10 gl) {
		this.reset();
		gl.glTranslatef(x, y, 0);
		// While below full size the heart only rises, at speedYinScale, with no sway. Scale grows
		// 0.025 per frame, so from 0.1 it takes about 36 frames to reach 1.
		if (this.scale < 1.0f) {
			gl.glScalef(this.scale,this.scale,0);
			y = y + this.speedYinScale;		
		} else {
			
			if (xPositive) {
				if (x < maxXPositiveShift) {
					x += speedX;
				} else {
					// Reaching a limit reverses the direction, so x swings between
					// maxXNegativeShift and maxXPositiveShift.
					xPositive = xPositive ? false : true;
				}
			} else {
				if (x > maxXNegativeShift) {
					x -= speedX;
				} else {
					xPositive = xPositive ? false : true;
				}				
			}
			y += speedY;						
		}
		scale += speedScale;
		// Fading starts once y enters the top band of height FADE_OUT_HEIGHT and takes 0.02 off
		// per frame. The alpha check keeps alpha from going below zero.
		if (y > (GLHeartRect.HEIGHT_BY_2 - GLHeartRect.FADE_OUT_HEIGHT) && this.alpha >= speedAlpha) {
			alpha -= speedAlpha;
		}
		
		GLUtil.setAlpha(gl,alpha);
		// A heart stops on reaching the top edge or once fully faded, and GLHeart.draw then
		// removes it.
		if ((y >= GLHeartRect.HEIGHT_BY_2 || this.alpha < speedAlpha) && status != STATUS_STOP) {
			status = STATUS_STOP;
		}
		// Scale starts at 0.1 and adds 0.025 per frame, so it reaches 0.2 after about four draws;
		// that releases the next heart in GLHeart.draw.
		if (status == STATUS_READY && scale >= 0.2f) {
			status = STATUS_START;
		}
	}

	public int getImageType() {
		return imageType;
	}

	public boolean isReady() {
		return this.status == STATUS_READY;
	}
	
	public boolean isStarted() {
		return this.status == STATUS_START;
	}
	
	public boolean isStop() {
		return this.status == STATUS_STOP;
	}
	
	public void stop() {
		this.status = STATUS_STOP;
	}
}
