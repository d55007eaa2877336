/*
 * Extends IComponentListener with its three callbacks unchanged, adding action codes 100 and 101
 * and type codes 1 to 3.
 */
package com.bellaza.inimage.callback;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ComponentLister extends IComponentListener {

	/**动画开始*/
	public static final int ACTION_ANIMATION_START = 100;
	/**动画结束*/
	public static final int ACTION_ANIMATION_END = 101;


	/**镜头裁剪*/
	public static final int TYPE_CROPPE = 1;

	/**镜头旋转*/
	public static final int TYPE_ROTATE = 2;

	/**镜头水印*/
	public static final int TYPE_WATERMARK = 3;

	/**
	 * Set once when the interface is initialized. begin$sInjector returns String.class because
	 * Boolean.TRUE unboxes to true.
	 */
	Class sInjector = begin$sInjector();

	static Class begin$sInjector() {
		Class c;
		if (Boolean.TRUE) {
			c = String.class;
		} else {
			c = ClassVerifier.class;
		}
		return c;
	}

}
