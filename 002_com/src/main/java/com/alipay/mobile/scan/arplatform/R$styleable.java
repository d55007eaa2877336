package com.alipay.mobile.scan.arplatform;

public final class R$styleable {
		/**
		 * Attribute ids in the order used for index lookup. Element 0 is the same value as
		 * R$attr.corner_radius.
		 */
		public static final int[] RoundedCornerLayout={
			0x28010000
		};
		/**
		 * Not final and not assigned in this class, so it holds Java's default of 0. That is the
		 * index of corner_radius in RoundedCornerLayout above.
		 */
		public static int RoundedCornerLayout_corner_radius;
	}
