/*
 * Holds a ray as an origin and a direction, stored into the ray's own vectors by set, and computes
 * points along it.
 */
package com.alibaba.ais.vrplayer.ui.math.advance;

import com.alibaba.ais.vrplayer.ui.math.Vector3;

public class Ray {
	
	public final Vector3 getOrigin() {
		return origin;
	}
	/**
	 * Writes origin + direction * distance into result and returns it; distance counts in
	 * direction lengths, as nothing here normalises direction.
	 */
	public final Vector3 getPointAt(final float distance,final Vector3 result) {
		return result.set(this.direction).scale(distance).add(this.origin);
	}
	public final void set(Vector3 origin,Vector3 direction) {
		this.origin.set(origin);
		this.direction.set(direction);
	}
	public final Vector3 getDirection() {
		return this.direction;
	}
	
	@Override
	public String toString() {
		return String.format("startPoint:%s,direction:%s", this.origin,this.direction);
	}

	private final Vector3 origin = new Vector3();
	private final Vector3 direction = new Vector3();
}
