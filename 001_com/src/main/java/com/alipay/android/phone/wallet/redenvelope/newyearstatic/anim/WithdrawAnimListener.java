/*
 * Listens to WithdrawAnim's set and, when it ends, dismisses the owner's parentFragment if one is
 * set; start, repeat and cancel do nothing.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.anim;

import com.nineoldandroids.animation.Animator;

final class WithdrawAnimListener implements Animator.AnimatorListener {
    final WithdrawAnim owner;
    
	public final void onAnimationCancel(Animator animator) { }
	
	WithdrawAnimListener(WithdrawAnim anim) {
		owner = anim;
	}
	
	 public final void onAnimationRepeat(Animator animator) { }

     public final void onAnimationStart(Animator animator) { }

     public final void onAnimationEnd(Animator animator)
     {
         // parentFragment is read at end time, so calling clearParent after start still prevents
         // the dismissal.
         if(owner.parentFragment != null){
        	 owner.parentFragment.dismiss();
         }
     }
}
