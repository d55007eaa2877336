/*
 * Builds the falling-arc animation for eggs that move top to bottom. Each call picks a random
 * start x across the screen and an end x pushed sideways by a random share of the screen width. It
 * flips the end x to negative at random, and animates y from zero through a point four egg-heights
 * up down to the screen height. The other three directions return null, which the displayer treats
 * as no egg to add. Screen size and the shared Random are fixed at construction.
 */
package com.alipay.mobile.egg.chatapp;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import com.alipay.mobile.egg.EggEffect;
import com.alipay.mobile.egg.displayer.AnimationCreator;
import com.alipay.mobile.egg.displayer.ArcTranslateAnimation;

import java.util.Random;

public class InternalAnimationCreator extends AnimationCreator {
    private int                 mScreenWidth  = 0;
    private int                 mScreenHeight = 0;
    private Random              mRandom;
    private int                 DEFAULT_DURATION = 1000 * 2500 / 1000;
    private View                mTopReferenceView = null;
    private View                mBottomReferenceView = null;
    
    public void setReferenceView(View topReferenceView, View bottomReferenceView) {
        this.mTopReferenceView = topReferenceView;
        this.mBottomReferenceView = bottomReferenceView;
    }
    public InternalAnimationCreator(int screenWidth, int screenHeight, Random random) {
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
        mRandom = random;
    }
    
    @Override
    public Animation createTopToBottomAnimation(int width, int height, final EggEffect eggEffect) {
        int duration = eggEffect.getDuration();
        
        // Start anywhere in [0, mScreenWidth); nextInt throws if the width passed in is zero or
        // negative.
        int startLocationOfX = mRandom.nextInt(mScreenWidth);
        // 随机取 2~6 之间的值
        int countOfX = mRandom.nextInt(5) + 2;
        // 终点在起点基础上再偏移一段距离
        int endLocationOfX = startLocationOfX + 10 + width + mScreenWidth
                             / (countOfX);
        
        // 随机朝左或朝右
        if (mRandom.nextBoolean()) {
            // The whole value is negated, so 855 becomes -855, not a point mirrored around the
            // start.
            endLocationOfX = -endLocationOfX;
        }
        // 弧线下降动画
        int yPeekValue = height;
        
        // The x pair goes from startLocationOfX to endLocationOfX, and the y values pass 0, four
        // times the egg height as a negative value, and the full screen height.
        Animation translateAnimation = new ArcTranslateAnimation(0, startLocationOfX,
                0, endLocationOfX,
                0, yPeekValue * -4,
                0, mScreenHeight);
        translateAnimation.setDuration(2700);
        // The accelerating interpolator makes the egg move faster the longer it falls.
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.initialize(startLocationOfX, 0, 0, 0);
        return translateAnimation;
    }
    @Override
    public Animation createBottomToTopAnimation(int width, int height, final EggEffect eggEffect) {
        return null;
    }
    @Override
    public Animation createRightToLeftAnimation(int width, int height, final EggEffect eggEffect) {
        return null;
    }
    @Override
    public Animation createLeftToRightAnimation(int width, int height, final EggEffect eggEffect) {
        return null;
    }
    
}
