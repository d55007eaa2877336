package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Camera;
import android.graphics.Matrix;

import com.alipay.android.hackbyte.ClassVerifier;

class ADNode$TransformationInfo {

    boolean mMatrixIsIdentity = true;
    
    float mRotationY = 0f;
    float mRotationX = 0f;
    float mRotation = 0f;
    float mTranslationX = 0f;
    float mTranslationY = 0f;
    float mScaleX = 1f;
    float mScaleY = 1f;
    float mPivotX = 0f;
    float mPivotY = 0f;
    float mAlpha = 1f;
    float mTransitionAlpha = 1f;

	final Matrix mMatrix = new Matrix();
	boolean mMatrixDirty = false;
	/**
	 * True because mInverseMatrix has not been computed yet.
	 */
	boolean mInverseMatrixDirty = true;
	Camera mCamera = null;
	Matrix matrix3D = null;

	Matrix mInverseMatrix;

	/**
	 * -1 differs from any real width or height, so the first size seen never matches.
	 */
	int mPrevWidth = -1;
	int mPrevHeight = -1;

	ADNode$TransformationInfo() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
