package com.lorrezo.android.asyncdisplay;

public final class R {
	public R() {
	}

    /**
     * Attribute resource IDs of the styleables below.
     */
    public static final class attr {
    	public static final int layout = 1426128896;
    	public static final int preferredWidth = 1426128897;
    	public static final int preferredHeight = 1426128898;
    	public static final int ignoreTouchEvent = 1426128899;
    	public static final int reusePreviousSize = 1426128900;
    	public static final int animateSizeChange = 1426128901;
    	public static final int animationDuration = 1426128902;
    	public static final int shapeType = 1426128903;
    	public static final int cornerRadius = 1426128904;
    	public static final int strokeEnable = 1426128905;
    	public static final int strokeWidth = 1426128906;
    	public static final int strokeColor = 1426128907;

    	public attr() {
    	}
    }

    /**
     * View IDs; tag_proxy_node keys the proxy node kept on a real view.
     */
    public static final class id {
    	public static final int tag_proxy_node = 1426587663;

    	public id() {
    	}
    }

    /**
     * Styleables, read by index in the order given here.
     */
    public static final class styleable {
    	public static final int[] AsyncView = {1426128896, 1426128897, 1426128898, 1426128899, 1426128900, 1426128901, 1426128902};
    	public static final int[] ADShapeImageNode = {1426128903, 1426128904, 1426128905, 1426128906, 1426128907};

    	public styleable() {
    	}
    }
}
