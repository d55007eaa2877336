package com.lorrezo.android.asyncdisplay.node;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Register a callback to be invoked when the system visibility changes.
 * 
 */
public interface ADNode$OnSystemUiVisibilityChangeListener {

    /**
     * The condition is constant true, so this always holds String.class; ClassVerifier is only
     * referenced.
     */
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
	
	/**
	 * 系统UI可见性变化时的回调
	 * 
	 * @param visibility 新的系统UI可见性标志
	 */
	public void onSystemUiVisibilityChange(int visibility);
}
