/*
 * Builds the falling motion for chat eggs. Only top-to-bottom produces an animation: it starts at
 * a random x above the screen and ends at the bottom edge, at an x of plus or minus a random
 * distance. The other three directions return null.
 */
package com.alipay.mobile.egg.chatapp;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import com.alipay.mobile.egg.EggEffect;
import com.alipay.mobile.egg.displayer.AnimationCreator;
import com.alipay.mobile.egg.displayer.ArcTranslateAnimation;

import java.util.Random;

public class InternalAnimationCreator extends AnimationCreator {

    private int mScreenWidth = 0;
    private Random mRandom;
    private int mScreenHeight = 0;
    
    private int DEFAULT_DURATION = 2500;
    
    public InternalAnimationCreator(int screenWidth, int screenHeight, Random random) {
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
        
        mRandom = random;
    }
    
    @Override
    public Animation createLeftToRightAnimation(int xOffset, int yOffset,
            EggEffect effect) {
        return null;
    }

    @Override
    public Animation createRightToLeftAnimation(int xOffset, int yOffset,
            EggEffect effect) {
        return null;
    }

    @Override
    public Animation createTopToBottomAnimation(int xOffset, int yOffset,
            EggEffect effect) {
        
        effect.getDuration();
        // mScreenWidth must be positive; otherwise nextInt throws IllegalArgumentException.
        int x1 = mRandom.nextInt(mScreenWidth);
        // Starts above the top edge by four times yOffset; a yOffset of 50 gives y1 = -200.
        int y1 = 0 - yOffset * 4;
        // 水平偏移量，随机生成
        int random_x = 10 + x1 + xOffset + mScreenWidth / (2 + mRandom.nextInt(5));
        int x2; // 左右偏移的位置
        if (mRandom.nextBoolean()) {
            x2 = -random_x;
        } else {
            x2 = random_x;
        }
        int y2 = mScreenHeight;
        return getArcTranslateAnimation(x1, y1, x2, y2);
    }
    
    private Animation getArcTranslateAnimation(int startX, int startY, int stopX, int stopY) {

        ArcTranslateAnimation translateAnimation = new ArcTranslateAnimation(
                Animation.ABSOLUTE, startX, Animation.ABSOLUTE, stopX,
                Animation.ABSOLUTE, startY, Animation.ABSOLUTE, stopY);

        // The duration is fixed at 2700 ms and does not repeat; the accelerate interpolator makes
        // the fall speed up toward the end.
        translateAnimation.setDuration(2700L);
        Interpolator interpolator = new AccelerateInterpolator();
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setRepeatCount(0);

        translateAnimation.initialize(startX, 0, 0, 0);

        return translateAnimation;
    }

    @Override
    public Animation createBottomToTopAnimation(int xOffset, int yOffset,
            EggEffect effect) {
        return null;
    }

    private View mTopReferenceView = null;
    private View mBottomReferenceView = null;
    @Override
    public void setReferenceView(View topView, View bottomView) {
        mTopReferenceView = topView;
        mBottomReferenceView = bottomView;
    }
}
