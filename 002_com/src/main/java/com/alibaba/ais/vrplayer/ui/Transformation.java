/*
 * Holds a node's position, rotation and scale and turns them into a model matrix. Each setter
 * compares the new value with the stored one and sets the dirty flag only on a change, so
 * computeMatrix rebuilds the matrix only after a real change and otherwise returns the cached one.
 * applyTo multiplies a caller's matrix by that result into a reused scratch matrix. Equality and
 * hash codes depend only on rotation, position and scale.
 */
package com.alibaba.ais.vrplayer.ui;

import com.alibaba.ais.vrplayer.ui.math.Matrix4;
import com.alibaba.ais.vrplayer.ui.math.Quaternion;
import com.alibaba.ais.vrplayer.ui.math.Vector3;

public class Transformation {
    
    private final Quaternion rotation = new Quaternion();
    private final Vector3 position = new Vector3();
    private final Vector3 scale = new Vector3();
    /**
     * Rotation axis last passed to rotateAround.
     */
    private final Vector3 axis = new Vector3();
    /**
     * Starts as the unit Z vector but serves as scratch: setScale(x, y) and rotateAround overwrite
     * it.
     */
    private final Vector3 reference = new Vector3(Vector3.UNIT_Z);
    /**
     * Scratch quaternion where a candidate rotation is built before it is compared with the
     * current one.
     */
    private final Quaternion rotationDelta = new Quaternion();
    private final Matrix4 matrix = new Matrix4();
    /**
     * Starts true so the first computeMatrix builds the matrix.
     */
    private boolean dirty;
    /**
     * Receives the products from applyTo; each call overwrites it.
     */
    private final Matrix4 tempMatrix = new Matrix4();

    public Transformation() {        
        this.rotation.setIdentity();
        this.position.set(0, 0, 0);
        this.scale.set(1, 1, 1);
        this.axis.set(Vector3.UNIT_Y);
        this.dirty = true;
    }
    
    /**
     * Sets z scale to 0 along with x and y; the reference vector is used only to compare the new
     * value with the current one.
     */
    public final Transformation setScale(float x, float y) {
        if(!scale.equals(reference.set(x, y, 0))){
            scale.set(x, y, 0);
            dirty = true;
        }
        return this;
    }

    /**
     * Builds a unit quaternion from an axis and an angle; the axis need not be normalized, since
     * each component is divided by its length.
     */
    public final Transformation setRotation(float x, float y, float z, float degrees) {
        final Quaternion q = this.rotationDelta;
        final float len = Vector3.length(x, y, z);
        // A zero-length axis gives the identity rotation whatever the angle.
        if (len == 0) {
            q.setIdentity();
        }
        else {
            // Example: axis (0, 0, 2) at 90 degrees gives len 2 and rl 0.5, and half the angle is
            // pi/4. That yields the cosine term 0.7071 first, then 0, 0 and 0.7071 * 2 * 0.5 =
            // 0.7071.
            final float rl = 1 / len;
            final float angle = (float) Math.toRadians(degrees);
            float sin = (float) Math.sin(angle * 0.5f);
            q.set((float) Math.cos(angle * 0.5f), sin * x * rl, sin * y * rl, sin * z * rl);
        }

        if (!this.rotation.equals(this.rotationDelta)) {
            this.rotation.set(this.rotationDelta);
            this.dirty = true;
        }
        return this;
    }

    public final Transformation setPosition(Vector3 position) {
        if (!this.position.equals(position)) {
            this.position.set(position);
            this.dirty = true;
        }
        return this;
    }
    
    /**
     * Sets the rotation that setFromVectors builds from the difference of point and position and
     * the given axis. The difference is computed into the reference scratch vector.
     */
    public final Transformation rotateAround(Vector3 point, Vector3 unitAxis) {        
        this.axis.set(unitAxis);
        this.rotationDelta.setFromVectors(Vector3.subtract(point, this.position, this.reference), this.axis);        
        if (!this.rotation.equals(this.rotationDelta)) {
            this.rotation.set(this.rotationDelta);
            this.dirty = true;
        }
        return this;
    }

    /**
     * The result is this object's scratch matrix, valid only until the next applyTo call.
     */
    public final Matrix4 applyTo(Matrix4 matrix) {
        return Matrix4.multiply(matrix, this.computeMatrix(), this.tempMatrix);
    }
    
    /**
     * Returns the live vector rather than a copy; changes made through it do not set the dirty
     * flag, so computeMatrix keeps its cached matrix until a setter marks it dirty.
     */
    public final Vector3 getPosition() {
        return this.position;
    }

    public final Transformation setScale(Vector3 scale) {
        if (!this.scale.equals(scale)) {
            this.scale.set(scale);
            this.dirty = true;
        }
        return this;
    }

    /**
     * Rebuilds only when dirty: identity, then scale, then the rotation, then the translation. It
     * returns the same cached matrix object every time.
     */
    public final Matrix4 computeMatrix() {
        if (this.dirty) {
            final Matrix4 matrix = this.matrix;
            final Vector3 position = this.position;
            final Quaternion rotation = this.rotation;
            final Vector3 scale = this.scale;
            float x = scale.x;
            float y = scale.y;
            float z = scale.z;

            matrix.setIdentity().scale(x, y, z).setFromQuaternion(rotation).setTranslation(position);
            this.dirty = false;
        }
        
        return this.matrix;
    }

    /**
     * Axis, reference and the cached matrices are left out of the comparison, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        }
        else if (o != null && this.getClass() == o.getClass()) {
            Transformation that = (Transformation) o;
            if (this.rotation.equals(that.rotation) && this.position.equals(that.position)) {
                result = this.scale.equals(that.scale);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = this.rotation.hashCode();
        result = 31 * result + this.position.hashCode();
        result = 31 * result + this.scale.hashCode();
        return result;
    }
}
