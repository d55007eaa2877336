package com.lorrezo.android.asyncdisplay.node;

import android.view.MotionEvent;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Interface definition for a callback to be invoked when a touch event is
 * dispatched to this view.
 * 
 */
public interface ADNode$OnTouchListener {

    /**
     * Constant true condition: this always holds String.class, never ClassVerifier.class.
     */
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

	/**
	 * 接收Touch事件回调
	 */
    boolean onTouch(ADNode v, MotionEvent event);
}
