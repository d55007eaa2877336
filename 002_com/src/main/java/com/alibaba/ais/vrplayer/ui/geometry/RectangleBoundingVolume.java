/*
 * Tests a ray against a rectangle placed in world space. copyFrom stores the rectangle's local
 * corners, and transform maps them through a matrix into the corners array and rebuilds the plane
 * and the normal. intersects then finds where the ray meets that plane and checks the point
 * against each of the four edges. transform must run before intersects, because only transform
 * fills corners, plane and normal. Every call overwrites the shared scratch vectors.
 */
package com.alibaba.ais.vrplayer.ui.geometry;

import com.alibaba.ais.vrplayer.ui.math.Matrix4;
import com.alibaba.ais.vrplayer.ui.math.Vector3;
import com.alibaba.ais.vrplayer.ui.math.advance.Intersector;
import com.alibaba.ais.vrplayer.ui.math.advance.Plane;
import com.alibaba.ais.vrplayer.ui.math.advance.Ray;

final class RectangleBoundingVolume implements BoundingVolume {
	private final Vector3	topLeft		= new Vector3();
	private final Vector3	topRight	= new Vector3();
	private final Vector3	bottomRight	= new Vector3();
	private final Vector3	bottomLeft	= new Vector3();
	private final Plane		plane		= new Plane();
	/**
	 * Five slots: the fifth repeats the first transformed corner, so the edge loop can pair slot i
	 * with slot i + 1 and still close the quad.
	 */
	private final Vector3[]	corners		= new Vector3[] { new Vector3(), new Vector3(), new Vector3(), new Vector3(), new Vector3() };
	private final Vector3	edgeA		= new Vector3();
	private final Vector3	edgeB		= new Vector3();
	private final Vector3	hitPoint	= new Vector3();
	private final Vector3	normal		= new Vector3();

	// Sign of the cross product along the quad's normal tells on which side of the edge the point lies
	private boolean isOnLeftOfEdge(final Vector3 p, final Vector3 v1, final Vector3 v2) {
		// c aliases edgeA, a scratch field that the next call overwrites.
		final Vector3 c = edgeA.set(p).subtract(v2).cross(edgeB.set(v1).subtract(v2));
		return (c.x * normal.x + c.y * normal.y + c.z * normal.z > 0.0f);
	}

	@Override
	public BoundingVolume transform(final Matrix4 matrix) {
		corners[0].set(topLeft).transform(matrix);
		corners[1].set(topRight).transform(matrix);
		corners[2].set(bottomRight).transform(matrix);
		corners[3].set(bottomLeft).transform(matrix);
		corners[4].set(corners[0]);
		plane.set(corners[0], corners[1], corners[2]);
		// The normal is (topRight - topLeft) × (bottomRight - topLeft). Its direction decides
		// which side counts as left in isOnLeftOfEdge.
		normal.set(corners[1]).subtract(corners[0]).cross(edgeB.set(corners[2]).subtract(corners[0]));
		return this;
	}

	public void copyFrom(final Rectangle rect) {
		topLeft.set(rect.topLeft);
		topRight.set(rect.topRight);
		bottomRight.set(rect.bottomRight);
		bottomLeft.set(rect.bottomLeft);
	}

	@Override
	public boolean intersects(final Ray ray) {
		boolean result = false;
		// A null result means the ray does not meet the plane, and the method returns false.
		final Vector3 hitPoint = Intersector.intersect(this.plane, ray, this.hitPoint);
		if (hitPoint != null) {
			final Vector3[] corners = this.corners;
			// Four edges are checked: slots 0-1, 1-2, 2-3 and 3-4, where slot 4 equals slot 0.
			final int size = corners.length - 1;
			result = true;
			// The hit point is inside when it lies on the same side of every edge
			boolean left = isOnLeftOfEdge(corners[0], corners[1], hitPoint);
			// Any edge whose side differs from the first edge's side ends the test with false.
			for (int i = 1; i < size; ++i) {
				if (left != isOnLeftOfEdge(corners[i], corners[i + 1], hitPoint)) {
					result = false;
					break;
				}
			}
		}
		return result;
	}
}
