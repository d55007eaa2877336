package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$styleable {
    public R$styleable() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	public static final int[] EmoiDragSortListView=new int[]{
		0x41010000
};
	/**
	 * This is an index into EmoiDragSortListView, not a resource id. Its slot holds
	 * R$attr.emoi_drag_id.
	 */
	public static final int EmoiDragSortListView_emoi_drag_id=0;
}
