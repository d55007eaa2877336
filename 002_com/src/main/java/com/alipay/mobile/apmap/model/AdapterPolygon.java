/*
 * Holds one AMap polygon, either a maps2d or a maps package Polygon depending on which constructor
 * ran. The other field stays null, so callers must read the matching getter.
 */
package com.alipay.mobile.apmap.model;

import com.amap.api.maps2d.model.Polygon;

/**
 * 类AdapterPolygon.java的实现描述：2d和3d适配层
 */
public class AdapterPolygon {

	private Polygon polygon_2d;

	private com.amap.api.maps.model.Polygon polygon_3d;

	/**
	 * 初始化3d
	 */
	public AdapterPolygon(com.amap.api.maps.model.Polygon polygon_3d) {
		this.polygon_3d = polygon_3d;
	}

	/**
	 * 初始化2d
	 */
	public AdapterPolygon(Polygon polygon_2d) {
		this.polygon_2d = polygon_2d;
	}

	public Polygon getPolygon_2d() {
		return polygon_2d;
	}

	public com.amap.api.maps.model.Polygon getPolygon_3d() {
		return polygon_3d;
	}

}
