/*
 * Contract for a shape that a matrix can move and that can be tested against a ray.
 */
package com.alibaba.ais.vrplayer.ui.geometry;

import com.alibaba.ais.vrplayer.ui.math.Matrix4;
import com.alibaba.ais.vrplayer.ui.math.advance.Ray;

public interface BoundingVolume {
	public BoundingVolume transform(Matrix4 matrix);

	public boolean intersects(Ray ray);
}
