/*
 * Represents a 3x3 double matrix stored row-major in a flat array of nine values, with row i and
 * column j at index 3*i+j. Every operation writes into an existing matrix or vector instead of
 * allocating. Static helpers add, multiply, and apply a matrix to a Vector3d. multiply and
 * multiplyVector read all inputs into locals before writing, so dest may be one of the operands.
 */
package com.alibaba.ais.vrplayer.sensor;

public class Matrix3x3d
{

	/**
	 * Row-major storage: for example, values[5] is row 1, column 2.
	 */
	public double values[];

	public Matrix3x3d()
	{
		values = new double[9];
	}

	/**
	 * get(1, 2) reads values[5].
	 */
	public final double get(int i, int j)
	{
		return values[3 * i + j];
	}

	public final void setZero()
	{
		values[0] = values[1] = values[2] = values[3] = values[4] = values[5] = values[6] = values[7] = values[8] = 0.0d;
	}

	/**
	 * Writes only the diagonal and keeps the other entries, so a scaled identity needs setZero
	 * first.
	 */
	public final void setDiagonal(double v)
	{
		values[0] = values[4] = values[8] = v;
	}

	public final void setAll(double m00, double m01, double m02, double m10, double m11, double m12, double m20, double m21, double m22)
	{
		values[0] = m00;
		values[1] = m01;
		values[2] = m02;
		values[3] = m10;
		values[4] = m11;
		values[5] = m12;
		values[6] = m20;
		values[7] = m21;
		values[8] = m22;
	}

	public final void set(int i, int j, double v)
	{
		values[3 * i + j] = v;
	}

	/**
	 * setColumn(1, v) writes values[1], values[4] and values[7].
	 */
	public final void setColumn(int j, Vector3d v)
	{
		values[j] = v.x;
		values[3 + j] = v.y;
		values[6 + j] = v.z;
	}

	public final void copyFrom(Matrix3x3d source)
	{
		values[0] = source.values[0];
		values[1] = source.values[1];
		values[2] = source.values[2];
		values[3] = source.values[3];
		values[4] = source.values[4];
		values[5] = source.values[5];
		values[6] = source.values[6];
		values[7] = source.values[7];
		values[8] = source.values[8];
	}

	public final void setIdentity()
	{
		values[1] = values[2] = values[3] = values[5] = values[6] = values[7] = 0.0d;
		values[0] = values[4] = values[8] = 1.0d;
	}

	/**
	 * When dest is this matrix, entries 3, 6 and 7 are read before their slots are overwritten, so
	 * only the three upper-triangle entries need saving; the diagonal stays in place.
	 */
	public final void transposeTo(Matrix3x3d dest)
	{
		// Saved first so that dest may be this matrix.
		double m10 = values[1], m20 = values[2], m21 = values[5];

		dest.values[0] = values[0];
		dest.values[1] = values[3];
		dest.values[2] = values[6];
		dest.values[3] = m10;
		dest.values[4] = values[4];
		dest.values[5] = values[7];
		dest.values[6] = m20;
		dest.values[7] = m21;
		dest.values[8] = values[8];
	}

	/**
	 * Element-wise sum; each index is read and written once, so dest may be m1 or m2.
	 */
	public static void add(Matrix3x3d m1, Matrix3x3d m2, Matrix3x3d dest)
	{
		dest.values[0] = m1.values[0] + m2.values[0];
		dest.values[1] = m1.values[1] + m2.values[1];
		dest.values[2] = m1.values[2] + m2.values[2];
		dest.values[3] = m1.values[3] + m2.values[3];
		dest.values[4] = m1.values[4] + m2.values[4];
		dest.values[5] = m1.values[5] + m2.values[5];
		dest.values[6] = m1.values[6] + m2.values[6];
		dest.values[7] = m1.values[7] + m2.values[7];
		dest.values[8] = m1.values[8] + m2.values[8];
	}

	/**
	 * Computes dest = m·v; with row 0 equal to (1,2,3) and v = (1,1,1), x becomes 6. Locals let
	 * dest be v itself.
	 */
	public static void multiplyVector(Matrix3x3d m, Vector3d v, Vector3d dest)
	{
		double x = m.values[0] * v.x + m.values[1] * v.y + m.values[2] * v.z;
		double y = m.values[3] * v.x + m.values[4] * v.y + m.values[5] * v.z;
		double z = m.values[6] * v.x + m.values[7] * v.y + m.values[8] * v.z;
		dest.x = x;
		dest.y = y;
		dest.z = z;
	}

	/**
	 * Computes dest = m1·m2, row by column; all 18 inputs are copied first, so dest may be m1 or
	 * m2.
	 */
	public static void multiply(Matrix3x3d m1, Matrix3x3d m2, Matrix3x3d dest)
	{
		double ma00, ma01, ma02, ma10, ma11, ma12, ma20, ma21, ma22;
		double mb00, mb01, mb02, mb10, mb11, mb12, mb20, mb21, mb22;

		ma00 = m1.values[0];
		ma01 = m1.values[1];
		ma02 = m1.values[2];
		ma10 = m1.values[3];
		ma11 = m1.values[4];
		ma12 = m1.values[5];
		ma20 = m1.values[6];
		ma21 = m1.values[7];
		ma22 = m1.values[8];

		mb00 = m2.values[0];
		mb01 = m2.values[1];
		mb02 = m2.values[2];
		mb10 = m2.values[3];
		mb11 = m2.values[4];
		mb12 = m2.values[5];
		mb20 = m2.values[6];
		mb21 = m2.values[7];
		mb22 = m2.values[8];

		// Arguments go in row-major order, so entry (0,1) is row 0 of m1 dotted with column 1 of
		// m2.
		dest.setAll(ma00 * mb00 + ma01 * mb10 + ma02 * mb20, ma00 * mb01 + ma01 * mb11 + ma02 * mb21, ma00 * mb02 + ma01 * mb12 + ma02 * mb22,

		ma10 * mb00 + ma11 * mb10 + ma12 * mb20, ma10 * mb01 + ma11 * mb11 + ma12 * mb21, ma10 * mb02 + ma11 * mb12 + ma12 * mb22,

		ma20 * mb00 + ma21 * mb10 + ma22 * mb20, ma20 * mb01 + ma21 * mb11 + ma22 * mb21, ma20 * mb02 + ma21 * mb12 + ma22 * mb22);
	}
}
