/*
 * Finds where a ray meets a plane, writing the point into a caller-supplied vector, or returns
 * null.
 */
package com.alibaba.ais.vrplayer.ui.math.advance;

import com.alibaba.ais.vrplayer.ui.math.Vector3;

public class Intersector
{
	public static Vector3 intersect(final Plane plane, final Ray ray, final Vector3 result) {
		Vector3 intersection = null;
	
		final float d = -plane.getNormal().dot( ray.getDirection() );
		
		// Zero means the ray runs parallel to the plane, so no point exists.
		if( 0 != d ) {
			float t = ( plane.getNormal().dot( ray.getOrigin() ) + plane.getDistance() ) / d;
			// Rejects hits behind the origin, where t is negative.
			if(!Float.isNaN(t) && !Float.isInfinite(t) && !(t<0.0f))
			intersection = ray.getPointAt( t, result);
		}
		return intersection;
	}
}
