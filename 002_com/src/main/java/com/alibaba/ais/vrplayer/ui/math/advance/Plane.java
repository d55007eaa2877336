package com.alibaba.ais.vrplayer.ui.math.advance;

import com.alibaba.ais.vrplayer.ui.math.Vector3;

public class Plane {
	
	public final Vector3 getNormal() {
		return this.normal;
	}
	/**
	 * Normal is (p1-p2) x (p1-p3) and is not normalized, so distance scales with its length.
	 * Collinear points give a zero normal.
	 */
	public final void set(Vector3 point1,Vector3 point2,Vector3 point3) {
		this.edge1.set(point1).subtract(point2);
		this.edge2.set(point1).subtract(point3);
		this.normal.set(this.edge1).cross(this.edge2);
		this.distance = -this.normal.dot(point1);
	}
	public final float getDistance() {
		return distance;
	}

	private final Vector3 normal=new Vector3();
	// Hessian normal form is dot(n,x) + d = 0 with n being the normal and x a point on the plane  
	private float distance;
	/**
	 * Scratch vectors reused by set, so no allocation per call.
	 */
	private final Vector3 edge1 = new Vector3();
	private final Vector3 edge2 = new Vector3();
}
