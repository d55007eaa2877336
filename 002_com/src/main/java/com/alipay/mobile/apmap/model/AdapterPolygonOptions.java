/*
 * Builds polygon options for whichever AMap SDK AdapterUtil.is2dMapSdk() selects. The constructor
 * creates only that SDK's PolygonOptions, and each chained setter forwards its argument to it and
 * returns this. The getter for the other SDK returns null.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.PolygonOptions;

/**
 *  类AdapterPolygonOptions.java的实现描述：2d和3d适配层
 */
public class AdapterPolygonOptions {

	private PolygonOptions polygonOptions_2d;

	private com.amap.api.maps.model.PolygonOptions polygonOptions_3d;

	/**
	 * Only one options object exists per instance. Every setter re-checks is2dMapSdk(), which
	 * caches its answer in a static flag that is never reset, so each call takes the same branch
	 * as the constructor and never reaches the null field.
	 */
	public AdapterPolygonOptions() {
		super();
		if (AdapterUtil.is2dMapSdk()) {
			polygonOptions_2d = new PolygonOptions();
		} else {
			polygonOptions_3d = new com.amap.api.maps.model.PolygonOptions();
		}
	}

	public AdapterPolygonOptions add(AdapterLatLng adapterLatLng) {
		if (AdapterUtil.is2dMapSdk()) {
			polygonOptions_2d.add(adapterLatLng.getLatLng_2d());
		} else {
			polygonOptions_3d.add(adapterLatLng.getLatLng_3d());
		}
		return this;
	}

	public AdapterPolygonOptions fillColor(int color) {
		if (AdapterUtil.is2dMapSdk()) {
			polygonOptions_2d.fillColor(color);
		} else {
			polygonOptions_3d.fillColor(color);
		}
		return this;
	}

	public PolygonOptions getPolygonOptions_2d() {
		return polygonOptions_2d;
	}

	public com.amap.api.maps.model.PolygonOptions getPolygonOptions_3d() {
		return polygonOptions_3d;
	}

	public AdapterPolygonOptions strokeColor(int color) {
		if (AdapterUtil.is2dMapSdk()) {
			polygonOptions_2d.strokeColor(color);
		} else {
			polygonOptions_3d.strokeColor(color);
		}
		return this;
	}

	public AdapterPolygonOptions strokeWidth(float width) {
		if (AdapterUtil.is2dMapSdk()) {
			polygonOptions_2d.strokeWidth(width);
		} else {
			polygonOptions_3d.strokeWidth(width);
		}
		return this;
	}

}
