/*
 * Dismisses the dialog fragment held by a WithdrawAnim once that animation ends; the other
 * callbacks do nothing.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.anim;

import com.alipay.android.hackbyte.ClassVerifier;
import com.nineoldandroids.animation.Animator;

final class DismissOnEndListener implements Animator.AnimatorListener 
{
	final WithdrawAnim withdrawAnim;
	
	DismissOnEndListener(WithdrawAnim withdrawAnim) 
	{
		this.withdrawAnim = withdrawAnim;
		if (false) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
		
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		// The parent is read at end time, so calling clearParent first keeps the dialog open.
		if(withdrawAnim.parentFragment != null)
		{
			withdrawAnim.parentFragment.dismiss();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
		
	}

	@Override
	public void onAnimationRepeat(Animator animation)
	{
		
	}
}
