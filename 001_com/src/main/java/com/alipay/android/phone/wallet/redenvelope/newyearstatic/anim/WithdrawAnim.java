/*
 * Runs a two-phase exit animation: mainView spins, shrinks and slides toward anchorView's top-left
 * corner while fading, then mainView and anchorView fade out together. The AnimatorSet is built on
 * the first startAnim call and reused after that. When the set ends, WithdrawAnimListener
 * dismisses parentFragment, so setParent must be called before the animation finishes, and
 * clearParent stops the dismissal.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.anim;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * DialogFragment 的退场动画
 */
public class WithdrawAnim {
    
    private View mainView; 
    private View anchorView; 
    private View extraView;
    /**
     * Built only on the first startAnim, so the translation targets come from the layout positions
     * at that moment.
     */
    private AnimatorSet animatorSet;
    
    /**
     * Package-visible so WithdrawAnimListener can dismiss it at the end; when it is null, nothing
     * is dismissed.
     */
    DialogFragment parentFragment;
    final Interpolator linearInterpolator = new LinearInterpolator();
    final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    final Interpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * 构造 WithdrawAnim 的新实例
     * @param mainView
     * @param anchor
     * @param extra
     */
    public WithdrawAnim(View mainView, View anchor, View extra) {
        this.mainView = mainView;
        this.anchorView = anchor;
        this.extraView = extra;
    }
	
	 public void clearParent() {
		 parentFragment = null;
	    }
    public void setParent(DialogFragment parent) {
    	parentFragment = parent;
    }
    
	public void startAnim() {
		// getHandler returns null while the view is not attached to a window, so an unattached or
		// missing view gets no animation and no dismissal.
		if(mainView == null || mainView.getHandler() == null)
			return;
		if (animatorSet == null) {
           animatorSet = new AnimatorSet();
           // Phase one: all children start together and the phase lasts 800 ms, the longest child
           // duration; scaling ends at 600 ms.
           AnimatorSet shrinkAnim = new AnimatorSet();
           
           //缩放
           ObjectAnimator animatorScalexx = ObjectAnimator.ofFloat(mainView, "scaleX", 1.0f, 0.1F);
           animatorScalexx.setDuration(600);
           animatorScalexx.setInterpolator(decelerateInterpolator);
           ObjectAnimator animatorScaleyy = ObjectAnimator.ofFloat(mainView, "scaleY", 1.0f, 0.1F);
           animatorScaleyy.setDuration(600);
           animatorScaleyy.setInterpolator(decelerateInterpolator);
           ObjectAnimator animatorRotate = ObjectAnimator.ofFloat(mainView, "rotation", 0, -360);
		   animatorRotate.setDuration(800);
		   animatorRotate.setInterpolator(linearInterpolator);

	       ObjectAnimator animatorAlpha211122 = ObjectAnimator.ofFloat(mainView, "alpha", 1.0f, 0.3F);
           animatorAlpha211122.setDuration(800);
           animatorAlpha211122.setInterpolator(decelerateInterpolator);
           //移动
           float startX = anchorView.getLeft();  
           float startY = anchorView.getTop();
           
          
		  // Moves the point 40% across and 45% down the unscaled mainView onto the anchor's
		  // top-left; e.g. anchor left 50, main left 100, width 200 gives 50 - (100 + 80) = -130
		  // px.
		  ObjectAnimator animatorTranslatex = ObjectAnimator.ofFloat(mainView, "translationX", startX-(mainView.getLeft() + 0.4F*mainView.getWidth()));
	      animatorTranslatex.setDuration(800);
	      animatorTranslatex.setInterpolator(linearInterpolator);
		  ObjectAnimator  animatorTranslatey = ObjectAnimator.ofFloat(mainView, "translationY",startY - (mainView.getTop() + 0.45F*mainView.getHeight()));
		  animatorTranslatey.setDuration(800);
		  animatorTranslatey.setInterpolator(linearInterpolator);
		  
		  // The anchor, and the extra view if present, fade in from 0 to 0.3 while mainView fades
		  // from 1 to 0.3.
		  ObjectAnimator animatorAlpha21122 = ObjectAnimator.ofFloat(anchorView, "alpha", 0.0F, 0.3F);
		  animatorAlpha21122.setDuration(800);
		  animatorAlpha21122.setInterpolator(decelerateInterpolator);
		  
		  ObjectAnimator extraAlphaAnim = null;
		  if(extraView != null) {
			  extraAlphaAnim = ObjectAnimator.ofFloat(extraView, "alpha",0.0F, 0.3F);
			  extraAlphaAnim.setDuration(800);
			  extraAlphaAnim.setInterpolator(decelerateInterpolator);
		  }
		  
		  // extraView is optional; without it this phase has seven children instead of eight.
		  if(extraAlphaAnim != null) {
			  shrinkAnim.playTogether(animatorScalexx, animatorScaleyy, animatorRotate, animatorAlpha211122, animatorTranslatex, animatorTranslatey, animatorAlpha21122, extraAlphaAnim);
		  }else {
			  shrinkAnim.playTogether(animatorScalexx, animatorScaleyy, animatorRotate, animatorAlpha211122, animatorTranslatex, animatorTranslatey, animatorAlpha21122);
		  }
		  
		  
		  // Phase two, 100 ms: mainView and anchorView fade from 0.3 to 0; extraView is not
		  // animated here, so it stays at 0.3.
		  AnimatorSet alphaAnim = new AnimatorSet();
	      new ObjectAnimator(); 
          ObjectAnimator animatorAlpha2 = ObjectAnimator.ofFloat(mainView, "alpha", 0.3f, 0.0f);
		  animatorAlpha2.setDuration(100);
		  animatorAlpha2.setInterpolator(accelerateInterpolator);
          new ObjectAnimator();
          ObjectAnimator animatorAlpha3 = ObjectAnimator.ofFloat(anchorView, "alpha",0.3F, 0.0F );
		  animatorAlpha3.setDuration(100);
		  animatorAlpha3.setInterpolator(accelerateInterpolator);
          alphaAnim.playTogether(animatorAlpha2, animatorAlpha3);
          // The full run is about 900 ms; the listener is added once because this block runs only
          // while animatorSet is null.
          animatorSet.playSequentially(shrinkAnim, alphaAnim);
          animatorSet.addListener(new WithdrawAnimListener(this));  
        }
        animatorSet.start();
	}
}
