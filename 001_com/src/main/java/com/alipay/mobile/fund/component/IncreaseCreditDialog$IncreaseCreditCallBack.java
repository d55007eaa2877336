package com.alipay.mobile.fund.component;

import com.alipay.android.hackbyte.ClassVerifier;

public interface IncreaseCreditDialog$IncreaseCreditCallBack
{
    /**
     * Always String.class, because Boolean.TRUE unboxes to true.
     */
    static Class tokenClass = resolveTokenClass();
    
	public abstract void onConfirm();
	
	static Class resolveTokenClass(){
		if(Boolean.TRUE){
			return String.class;
		}else{
			return ClassVerifier.class;
		}
	}
}
