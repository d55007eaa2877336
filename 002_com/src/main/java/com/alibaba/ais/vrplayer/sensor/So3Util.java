package com.alibaba.ais.vrplayer.sensor;

/**
 * Utility class containing several rotation functions.
 */
public class So3Util {
    /**
     * Shared static scratch vectors and matrices: every call overwrites them, so calls from
     * different threads must not overlap.
     */
    private static Vector3d crossTemp = new Vector3d();

    // Reusable instances used for internal calculations. Defined here to avoid re-allocations at
    // runtime.
    private static Vector3d rotationAxis = new Vector3d();
    private static Vector3d fromVector = new Vector3d();
    private static Vector3d toVector = new Vector3d();
    private static Vector3d tempVector = new Vector3d();
    private static Matrix3x3d fromFrame = new Matrix3x3d();
    private static Matrix3x3d toFrame = new Matrix3x3d();
    private static Vector3d tempAxis = new Vector3d();
    private static Vector3d tempRotation = new Vector3d();

    /**
     * Converts a rotation matrix to a 3-dimensional rotation vector.
     *
     * @param matrix {@link Matrix3x3d} containing the rotation matrix.
     * @param vector {@link Vector3d} to receive the rotation vector.
     */
    public static void matrixToRotationVector(Matrix3x3d matrix, Vector3d vector) {
        // To convert a matrix in 3-dimensional rotation vector in the angle-axis form,
        // we must first compute the rotation axis. The antisymmetric part of the matrix
        // gives the rotation axis scaled by sin theta:
        vector.set(
                (matrix.get(2, 1) - matrix.get(1, 2)) / 2.0,
                (matrix.get(0, 2) - matrix.get(2, 0)) / 2.0,
                (matrix.get(1, 0) - matrix.get(0, 1)) / 2.0);

        // Let's compute cos theta from the trace
        double cosTheta = 0.5 * (matrix.get(0, 0) + matrix.get(1, 1) + matrix.get(2, 2) - 1);

        // The norm of the vector gives us sin theta
        double sinTheta = vector.length();

        // Pick the most stable way to recover the angle depending on the range of theta.
        if (cosTheta > Math.sqrt(2) / 2.0f) // theta in [-pi/4, pi/4]
        {
            // At sinTheta exactly 0 the vector is already zero, which is the identity rotation;
            // the guard avoids 0/0.
            if (sinTheta > 0) {
                // asin(s)/s turns the sin-scaled axis into an angle-scaled one. Example: theta 0.5
                // gives s 0.479 and a factor of 1.043.
                vector.scale(Math.asin(sinTheta) / sinTheta);
            }
            // else, sinTheta is 0 and thus the rotation angle is null.
        } else if (cosTheta > -Math.sqrt(2) / 2.0f) // theta in [pi/4, 3pi/4]
        {
            // Here sinTheta is at least about 0.707, so the division below stays bounded, and acos
            // is well conditioned away from +-1.
            double theta = Math.acos(cosTheta);
            vector.scale(theta / sinTheta);
        } else // theta in [3pi/4, pi]
        {
            // theta in [3*pi/4, pi]
            double theta = Math.PI - Math.asin(sinTheta);

            // Near pi the matrix is almost symmetric and (R - cos(theta) * I) is proportional
            // to axis * axis^T. Use the row with the greatest diagonal element to extract the axis.
            double xx = matrix.get(0, 0) - cosTheta;
            double yy = matrix.get(1, 1) - cosTheta;
            double zz = matrix.get(2, 2) - cosTheta;
            final Vector3d axis = tempAxis;
            // Near pi the antisymmetric part is too small to give the axis, so the axis comes from
            // the symmetric part. Example: pi about x gives diag(1,-1,-1), cos -1, xx 2, yy 0, zz
            // 0, axis (2,0,0).
            if (xx * xx > yy * yy && xx * xx > zz * zz) {
                axis.set(xx,
                        0.5 * (matrix.get(1, 0) + matrix.get(0, 1)),
                        0.5 * (matrix.get(0, 2) + matrix.get(2, 0)));
            } else if (yy * yy > zz * zz) {
                axis.set(0.5 * (matrix.get(1, 0) + matrix.get(0, 1)),
                        yy,
                        0.5 * (matrix.get(2, 1) + matrix.get(1, 2)));
            } else {
                axis.set(0.5 * (matrix.get(0, 2) + matrix.get(2, 0)),
                        0.5 * (matrix.get(2, 1) + matrix.get(1, 2)),
                        zz);
            }

            // Make the axis point the same way as the antisymmetric part, then scale it
            // by the angle.
            if (Vector3d.dot(axis, vector) < 0) {
                // The symmetric part fixes the axis only up to sign. At exactly pi the vector is
                // zero, the dot is 0, and either sign is a valid answer.
                axis.scale(-1);
            }

            // The chosen row's length scales with (1 - cos theta), so it is normalized before
            // being given length theta.
            axis.normalize();
            axis.scale(theta);
            // Copied out because axis is the shared tempAxis.
            vector.copyFrom(axis);
        }
    }

    /**
     * Rodrigues formula with an unnormalized axis: axis is the rotation vector of length theta,
     * sinTimesNormAxis is sin(theta)/theta and the last coefficient is (1 - cos theta)/theta^2.
     * Example: axis (0,0,pi/2) gives 2/pi and 4/pi^2, so m00 = 0 and m01 = -1, a quarter turn
     * about z.
     */
    private static void fillRotationMatrix(Vector3d axis, double sinTimesNormAxis, double
            oneminusCosTimesAxisSquared, Matrix3x3d matrix) {
        final double xx = axis.x * axis.x;
        final double yy = axis.y * axis.y;
        final double zz = axis.z * axis.z;

        matrix.set(0, 0, 1 - (yy + zz) * oneminusCosTimesAxisSquared);
        matrix.set(1, 1, 1 - (zz + xx) * oneminusCosTimesAxisSquared);
        matrix.set(2, 2, 1 - (xx + yy) * oneminusCosTimesAxisSquared);

        final double zs = axis.z * sinTimesNormAxis;
        final double xy = axis.x * axis.y * oneminusCosTimesAxisSquared;
        matrix.set(0, 1, xy - zs);
        matrix.set(1, 0, xy + zs);

        final double ys = axis.y * sinTimesNormAxis;
        final double xz = axis.x * axis.z * oneminusCosTimesAxisSquared;
        matrix.set(0, 2, xz + ys);
        matrix.set(2, 0, xz - ys);

        final double xs = axis.x * sinTimesNormAxis;
        final double yz = axis.y * axis.z * oneminusCosTimesAxisSquared;
        matrix.set(1, 2, yz - xs);
        matrix.set(2, 1, yz + xs);
    }

    /**
     * Converts a rotation vector to a rotation matrix. The rotation vector represents the
     * rotation axis scaled by the rotation angle in radians. This is equivalent to an angle-axis
     * representation of the rotation.
     *
     * @param vector A {@link Vector3d} containing the rotation vector.
     * @param matrix A {@link Matrix3x3d} to receive the computed rotation matrix.
     */
    public static void rotationVectorToMatrix(Vector3d vector, Matrix3x3d matrix) {
        final double theta2 = Vector3d.dot(vector, vector);

        final double sinTimesNormAxis;
        final double oneMinusCosTimesAxisSquared;

        final double theta = Math.sqrt(theta2);
        // theta2 below 1e-8 means theta below 1e-4. The series terms avoid dividing sin(theta) and
        // 1 - cos(theta) by a near-zero theta.
        if (theta2 < 1e-8) {
            // When the angle is sufficiently small, we approximate sin(theta)/theta by
            // 1 - theta2 / 6 and (1.0f - cos(theta)) / (theta * theta) by 1.0f / 2.0f.
            sinTimesNormAxis = 1.0 - theta2 * 0.16666667163372;
            oneMinusCosTimesAxisSquared = 0.5;
        } else if (theta2 < 1e-6) {
            // Using more precise methods, we approximate (1.0f - cos(theta)) / (theta * theta) by
            // 1.0f / 2.0f - theta2 / 24.0f.
            sinTimesNormAxis = 1.0 - (1.0 - theta2 * 0.16666667163372) * (theta2 * 0.16666667163372);
            oneMinusCosTimesAxisSquared = 0.5 - 0.0416666679084301 * theta2;
        } else {
            // Reached only when theta is at least 1e-3, so invTheta is finite.
            final double invTheta = 1f / theta;
            sinTimesNormAxis = (Math.sin(theta) * invTheta);
            oneMinusCosTimesAxisSquared = ((1.0f - Math.cos(theta)) * (invTheta * invTheta));
        }
        fillRotationMatrix(vector, sinTimesNormAxis, oneMinusCosTimesAxisSquared, matrix);
    }

    /**
     * Calculates the rotation necessary to transform startVector to endVector.
     *
     * <p>Computed rotation is put inside param matrix
     *
     * @param startVector the start vector
     * @param endVector   the end vector
     * @param matrix      the matrix to store the result
     */
    public static void rotationBetween(Vector3d startVector, Vector3d endVector, Matrix3x3d matrix) {
        Vector3d.cross(startVector, endVector, rotationAxis);
        // Only exact collinearity takes this branch. A zero start or end vector also lands here,
        // and with a dot of 0 it yields the identity.
        if (rotationAxis.length() == 0) { // collinear
            if (Vector3d.dot(startVector, endVector) >= 0) {
                // Same direction, so there is no rotation necessary.
                matrix.setIdentity();
            } else {
                // Vectors are 180 degrees apart: rotate by pi around an axis perpendicular
                // to the start vector.
                Vector3d.setPerpendicular(startVector, tempVector);
                final Vector3d perp = tempVector;
                tempRotation.copyFrom(perp);
                // setPerpendicular returns a unit vector, so this gives length pi: a half turn.
                tempRotation.scale(Math.PI / tempRotation.length());
                final Vector3d rotation = tempRotation;
                // 0 and 0.2026... are sin(pi)/pi and (1 - cos pi)/pi^2 = 2/pi^2, the coefficients
                // fillRotationMatrix expects for a rotation vector of length pi.
                fillRotationMatrix(rotation, 0, 0.2026423672846756, matrix);
            }
        } else {
            // Build an orthonormal frame around each vector and the common rotation axis;
            // the rotation is toFrame multiplied by the transpose of fromFrame.
            fromVector.copyFrom(startVector);
            toVector.copyFrom(endVector);

            // rotationAxis is perpendicular to both inputs, so after normalizing, each frame's
            // columns are orthonormal.
            rotationAxis.normalize();
            fromVector.normalize();
            toVector.normalize();

            final Matrix3x3d fromFrame = So3Util.fromFrame;
            fromFrame.setColumn(0, fromVector);
            fromFrame.setColumn(1, rotationAxis);
            Vector3d.cross(rotationAxis, fromVector, crossTemp);
            fromFrame.setColumn(2, crossTemp);

            final Matrix3x3d toFrame = So3Util.toFrame;
            toFrame.setColumn(0, toVector);
            toFrame.setColumn(1, rotationAxis);
            Vector3d.cross(rotationAxis, toVector, crossTemp);
            toFrame.setColumn(2, crossTemp);

            // Transpose the matrix by hand.
            double temp;
            // Swapping the off-diagonal pairs 1-3, 2-6 and 5-7 of the nine-element array
            // transposes in place. For an orthonormal frame the transpose is the inverse.
            temp = fromFrame.values[1];
            fromFrame.values[1] = fromFrame.values[3];
            fromFrame.values[3] = temp;
            temp = fromFrame.values[2];
            fromFrame.values[2] = fromFrame.values[6];
            fromFrame.values[6] = temp;
            temp = fromFrame.values[5];
            fromFrame.values[5] = fromFrame.values[7];
            fromFrame.values[7] = temp;

            // toFrame times the inverse of fromFrame maps fromVector to toVector and leaves
            // rotationAxis fixed.
            Matrix3x3d.multiply(toFrame, fromFrame, matrix);
        }
    }
}
