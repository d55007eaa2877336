/*
 * Plays one group of egg effects over a container view. fireEggs resolves the group, sorts its
 * effects into once and cycle lists, starts every once effect and a first batch of cycle effects,
 * and invalidates the container. Each started effect becomes an AnimateDrawable in animateList.
 * drawEggs is called per frame: it paints live items and drops ended ones, and every eggDensity
 * frames within the group's effect duration it adds another random batch of cycle eggs. One shared
 * listener counts running animations, reports the start when the count leaves zero and the finish
 * when it returns to zero, then resets all lists. Clearing stops every item, reports a cancel and
 * resets.
 */
package com.alipay.mobile.egg.displayer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.EggEffect;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.egg.EggType;
import com.alipay.mobile.egg.chatapp.EggMgr;
import com.alipay.mobile.egg.view.AnimateDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class AbsEggsEffectDisplayer<T> implements
                                                  EggsEffectDisplayer<T> {
   
    /**
     * Shared by the cycle-egg picks, the enlarged-egg picks and the size choice for enlarged eggs.
     */
    public Random                mRandom = new Random();
    
    private T                  mCurrentArgs = null;
    /**
     * Group now playing; passed to every listener callback and read by drawEggs for the batch size
     * and the time window.
     */
    EggEffectGroup               mCurrentEggsGroup;
    EffectDisplayerListener      mEffectDisplayerListener;
    private long                 mStartTime = 0;
    /**
     * Set by clearPreviousEffectDisplayer so isContinue turns false and drawEggs stops mid-loop;
     * each fireEggs sets it back to false.
     */
    private boolean              isCleared = false;

    /**
     * Number of animations started but not yet ended, across once, cycle and follow-up eggs.
     */
    int                          mAnimationCount = 0;
    boolean                      isInPlayingMode = false;
    
    /**
     * Draw counts at which one egg is drawn larger. All three slots are compared in
     * handleEggEffect; slots past totalBiggerNum are set to -1, which no draw count matches.
     */
    private int[] biggerNumber =  new int[3];
    /**
     * Counts drawEggs frames since the last reset; it is checked modulo eggDensity for batches and
     * against biggerNumber for enlargement.
     */
    private int   drawableCount;
    private boolean isBigger = false;
    /**
     * Allows at most one enlarged egg per batch; handleEggEffect clears it after enlarging, and
     * appendCycleEggs sets it again after each batch.
     */
    private boolean firstBig = true;
    /**
     * Frames between cycle batches, and also the multiplier that puts every biggerNumber value on
     * a batch frame.
     */
    private int     eggDensity = 20;
    private int     totalBiggerNum = 0;
    @Override
    public void setEffectDisplayerListener(
            EffectDisplayerListener effectDisplayerListener) {
        this.mEffectDisplayerListener = effectDisplayerListener;
    }
    
    Animation.AnimationListener mAnimationListener   = new Animation.AnimationListener() {
                                                                 @Override
                                                                 public void onAnimationStart(
                                                                         Animation animation) {
                                                                     // Only the first start of a run triggers
                                                                     // onPreEffectDisplay.
                                                                     if (mAnimationCount == 0) {
                                                                         isInPlayingMode = true;
                                                                         if (mEffectDisplayerListener != null) {
                                                                             mEffectDisplayerListener.onPreEffectDisplay(mCurrentEggsGroup);
                                                                         }
                                                                     }
                                                                     mAnimationCount += 1;
                                                                 }
                                                                 
                                                                 @Override
                                                                 public void onAnimationRepeat(
                                                                         Animation animation) {
                                                                     
                                                                 }
                                                                 
                                                                 @Override
                                                                 public void onAnimationEnd(
                                                                         Animation animation) {
                                                                     mAnimationCount -= 1;
                                                                     // When the last running animation ends, the finish
                                                                     // is reported and reset empties animateList, so the
                                                                     // next drawEggs returns early and stops asking for
                                                                     // frames.
                                                                     if (mAnimationCount <= 0) {
                                                                         if (mEffectDisplayerListener != null) {
                                                                             mEffectDisplayerListener.onFinishEffectDisplay(mCurrentEggsGroup);
                                                                         }
                                                                         isInPlayingMode = false;
                                                                         reset();
                                                                     }
                                                                 }
                                                             };
    /**
     * Wraps the shared listener for an effect that has follow-up effects, so that when it ends
     * those effects are started.
     */
    private Animation.AnimationListener getAnimationListener(
            final Resources resources, final ArrayList<EggEffect> eggs) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(
                    Animation animation) {
                mAnimationListener.onAnimationStart(animation);
            }
            
            @Override
            public void onAnimationRepeat(
                    Animation animation) {
                
            }
            @Override
            public void onAnimationEnd(
                    Animation animation) {
                // The follow-ups are added before this animation's end is counted down.
                for (EggEffect item : eggs) {
                    handleEggEffect(resources, item);
                }
                mAnimationListener.onAnimationEnd(animation);
            }
        };
    }
    /**
     * Synchronized because listener callbacks, fireEggs and drawEggs all change it; drawEggs walks
     * it by index, not by iterator.
     */
    private volatile List<AnimateDrawable>   animateList = Collections.synchronizedList(new ArrayList<AnimateDrawable>());
    /**
     * One loaded drawable per resource path for cycle effects, so repeated picks of the same cycle
     * egg share one image and its bounds.
     */
    private volatile Map<String, Drawable>    recycleDrawables = Collections
                                                                     .synchronizedMap(new HashMap<String, Drawable>());
    private volatile List<EggEffect> cycleEggEffects = Collections.synchronizedList(new ArrayList<EggEffect>());
    private volatile List<EggEffect> onceEggEffects = Collections.synchronizedList(new ArrayList<EggEffect>());
    public AbsEggsEffectDisplayer() {
        
    }
    
    /**
     * Stops every item at once, reports a cancel for the current group, then empties all lists and
     * counters.
     */
    public void clearPreviousEffectDisplayer(ViewGroup containerView) {
        isCleared = true;
        if (animateList != null && !animateList.isEmpty()) {
            for (AnimateDrawable item : animateList) {
                item.stopAnimationNow();
            }
        }
        if (mEffectDisplayerListener != null) {
            mEffectDisplayerListener.onCancelEffectDisplay(mCurrentEggsGroup);
        }
        reset();
    }
    
    /**
     * Same flow as the args-only overload, but with the group given directly; it keeps the
     * enlarged-egg picks from the last roll.
     */
    public void fireEggs(ViewGroup containerViewEx, EggEffectGroup eggsGroup,
            T args) {
        if (containerViewEx == null || eggsGroup == null
                || (isInPlayingMode() && args.equals(mCurrentArgs))) {
            return;
        }
        EggEffectGroup lastEggsGroup  = mCurrentEggsGroup;
        if (isInPlayingMode()) {
            // While a group is playing, firing the same group id again is ignored; a different
            // group cancels the current one first.
            if (lastEggsGroup != null && lastEggsGroup.getId() == eggsGroup.getId()) {
                return;
            }
            this.clearPreviousEffectDisplayer(containerViewEx);
        }
        mCurrentEggsGroup = eggsGroup;
        isCleared = false;
        mCurrentArgs = args;
        mStartTime = System.currentTimeMillis();
        // The lists must be filled before the append methods read them.
        prepareNextEffectDisplayer();
        appendOnceEggs(containerViewEx);
        appendCycleEggs(containerViewEx, mCurrentEggsGroup.getEffectGap());
        containerViewEx.invalidate();
    }
    
    @Override
    public void fireEggs(ViewGroup containerViewEx, T args) {
        if (containerViewEx == null || args == null || (isInPlayingMode() && args.equals(mCurrentArgs))) {
            return;
        }
        EggEffectGroup lastEggsGroup  = mCurrentEggsGroup;
        EggEffectGroup currentEggsGroup = getEggEffectGroupByArgs(args);
        if (currentEggsGroup == null) {
            return;
        }
        if (isInPlayingMode()) {
            if (lastEggsGroup != null && lastEggsGroup.getId() == currentEggsGroup.getId()) {
                return;
            }
            this.clearPreviousEffectDisplayer(containerViewEx);
        }
        mCurrentEggsGroup = currentEggsGroup;
        isCleared = false;
        // 随机选出放大显示的彩蛋序号
        totalBiggerNum = mRandom.nextInt(3) + 1;
        for ( int i = 0; i < biggerNumber.length; i++) {
            // Slot i falls in [(10i+1)*20, (10i+10)*20], so the slots start at 20, 220 and 420.
            // For example, totalBiggerNum 2 with rolls 4 and 7 gives 80, 340 and -1. Each value is
            // a multiple of eggDensity, so it lands on a frame where drawEggs adds a batch.
            biggerNumber[i] = i < totalBiggerNum ? (i * 10 + (mRandom.nextInt(10) + 1)) * eggDensity : -1; 
        }
        
        mCurrentArgs = args;
        mStartTime = System.currentTimeMillis();
        prepareNextEffectDisplayer();
        appendOnceEggs(containerViewEx);
        appendCycleEggs(containerViewEx, mCurrentEggsGroup.getEffectGap());
        containerViewEx.invalidate();
    }
    
    public boolean isInPlayingMode() {
        return isInPlayingMode;
    }
    
    private void appendOnceEggs(ViewGroup containerViewEx) {
        final Resources resources = containerViewEx.getResources();
        // Each once effect is started one time per fire.
        int size = onceEggEffects.size();
        for (int i = 0; i < size; i++) {
            handleEggEffect(resources, onceEggEffects.get(i));
        }
    }
    
    /**
     * Picks count effects at random, with repeats allowed, and starts each one; an empty cycle
     * list adds nothing.
     */
    private void appendCycleEggs(ViewGroup containerViewEx, int count) {
        Resources resources = containerViewEx.getResources();
        final int size = cycleEggEffects.size();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            // 随机选取循环彩蛋
            int randomIndex = mRandom.nextInt(size);
            EggEffect eggEffect = cycleEggEffects.get(randomIndex);
            handleEggEffect(resources, eggEffect);
        }
        firstBig = true;
    }
    
    final void handleEggEffect(final Resources resources,
                               final EggEffect EggEffect) {
        String resourcePath = EggEffect.getResourcePath();
        Drawable drawable = null;
        if (EggEffect.isCycle()) {
            drawable = recycleDrawables.get(resourcePath);
        }
        // Screens taller than 2000 px use a density of at least 5: a phone at density 3 and 2340
        // px tall draws 25 × 5 = 125 px eggs instead of 75 px.
        float density = resources.getDisplayMetrics().density;
        if (resources.getDisplayMetrics().heightPixels > 2000 && density < 5) {
        	density = 5;
        }
        if (drawable == null) {
            if (EggEffect.getEggType() == EggType.Image) {
                drawable = Drawable.createFromPath(resourcePath);
            }
            if (drawable == null) {
                return;
            }
            // A normal egg is a 25-density-unit square; the cached cycle drawable keeps these
            // bounds.
            int width = (int)(density * 25);
            int height = (int)(density * 25);
            drawable.setBounds(0, 0, width, height);
            if (EggEffect.isCycle()) {
                recycleDrawables.put(resourcePath, drawable);
            }
        }
        Drawable drawable2 = null;
        // Enlarge only on a frame that matches a picked slot, and only for the first egg of that
        // batch.
        if (
        (drawableCount == biggerNumber[0] || drawableCount == biggerNumber[1] || drawableCount == biggerNumber[2])
        		&& firstBig) {
        	// A fresh drawable is loaded so the cached cycle drawable keeps its normal bounds.
        	drawable2 = Drawable.createFromPath(resourcePath);
        	int width = 0, height = 0;
        	// The first slot is always 42 units; later slots choose 32 or 42 at random, at density
        	// 3 that is 96 or 126 px.
        	if (drawableCount == biggerNumber[0]) {
        		width = (int)(density * 42);
                height = (int)(density * 42);
        	} else {
        		// 随机取较小或较大的尺寸
        		boolean is2P5 = !mRandom.nextBoolean();
        		if (is2P5) {
        			width = (int)(density * 32);
                    height = (int)(density * 32);
        		} else {
        			width = (int)(density * 42);
                    height = (int)(density * 42);
        		}
        	}
            drawable2.setBounds(0, 0, width, height);
            isBigger = true;
            firstBig = false;
        }
        // The animation is sized from the image's intrinsic size, not from the bounds set above.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        try {
            Animation animation = null;
            if (getAnimationCreator() != null) {
                animation = getAnimationCreator().getEggEffectAnimation(width,
                    height, EggEffect);
            }
            // With no creator or no animation for this direction, no egg is added, though a cycle
            // drawable may already be cached.
            if (animation == null) {
                return;
            }
            if (EggEffect.getNextEggEffects() != null && !EggEffect.getNextEggEffects().isEmpty()) {
                animation.setAnimationListener(getAnimationListener(resources, EggEffect.getNextEggEffects()));
            } else {
                animation.setAnimationListener(mAnimationListener);
            }
            AnimateDrawable item = null;
            // isBigger is consumed by exactly one item, so only the egg that matched gets the
            // large drawable.
            if (isBigger) {
            	item = new AnimateDrawable(drawable2, animation);
            	isBigger = false;
            } else {
            	item = new AnimateDrawable(drawable, animation);
            }
            animateList.add(item);
            item.startAnimationNow();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(EggMgr.TAG, e);
        }
    }
    
    /**
     * Clears the lists and counters; mCurrentEggsGroup, isCleared and the biggerNumber picks are
     * left as they are.
     */
    final void reset() {
        isInPlayingMode = false;
        mAnimationCount = 0;
        drawableCount = 0;
        animateList.clear();
        recycleDrawables.clear();
        cycleEggEffects.clear();
        onceEggEffects.clear();
    }
    @Override
    public void drawEggs(final ViewGroup containerViewEx, Canvas canvas) {
        if (animateList == null || animateList.isEmpty()) {
            return;
        }
        // Walking backwards lets remove(i) drop ended items without shifting the ones not yet
        // visited.
        for (int i = animateList.size() - 1; i >= 0; i--) {
            if (!isContinue()) {
                return;
            }
            // The list can shrink during the loop when an end callback resets it, so the index is
            // checked again.
            if (i < animateList.size()) {
                AnimateDrawable item =  animateList.get(i);
                if (item.hasEnded()) {
                    animateList.remove(i);
                } else {
                    item.draw(canvas);
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = mStartTime;
        // With eggDensity 20, batches are added on frames 0, 20, 40 and so on, counted from the
        // last reset, and only while the elapsed time is within the group's effect duration.
        if (drawableCount % eggDensity == 0 && currentTimeMillis - startTime <= mCurrentEggsGroup.getEffectDuration()) {// 彩蛋显示时间
            appendCycleEggs(containerViewEx, mCurrentEggsGroup.getEffectGap());
        }
        drawableCount++;
        // Asking for the next frame keeps the loop running until animateList is empty.
        containerViewEx.invalidate();
    }
    
    protected boolean isContinue() {
        if (isCleared) {
            return false;
        }
        return true;
    }
    
    /**
     * Adds to the lists without clearing them, skipping null entries; the lists are emptied only
     * by reset.
     */
    public void prepareNextEffectDisplayer() {
        EggEffect eggEffect;
        for (int i = 0; i < mCurrentEggsGroup.getEffectsCount(); i++) {
            eggEffect = mCurrentEggsGroup.getEggEffectByIndex(i);
            if (eggEffect == null) {
                continue;
            }
            if (eggEffect.isCycle()) {
                cycleEggEffects.add(eggEffect);
            } else {
                onceEggEffects.add(eggEffect);
            }
        }
    }
    
    /**
     * Returning null makes the args-only fireEggs do nothing.
     */
    public abstract EggEffectGroup getEggEffectGroupByArgs(T args);
    
    public EffectDisplayerListener getEffectDisplayerListener() {
        return this.mEffectDisplayerListener;
    }
    
    public boolean isEnableAlpha() {
        return true;
    }
}
