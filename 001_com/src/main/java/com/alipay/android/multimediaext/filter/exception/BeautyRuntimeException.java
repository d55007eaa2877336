/*
 * Unchecked exception that carries one of the negative error codes declared below, plus a message
 * that can be replaced after construction. getMessage and toString report that stored message, not
 * one passed to the superclass.
 */
package com.alipay.android.multimediaext.filter.exception;

import com.alipay.android.hackbyte.ClassVerifier;

public class BeautyRuntimeException extends RuntimeException {
	public static final int ERR_CODE_OVER_OPENGL_SIZE = -1;
	public static final int ERR_CODE_INPUT_FILE_NOT_EXISTS = -2;
	public static final int ERR_CODE_OUTPUT_FILE_CREATE_FAIL = -3;
	public static final int ERR_CODE_OUT_OF_MEMORY = -4;
	public static final int ERR_CODE_PROCESS_INTERRUPT = -5;
	public static final int ERR_CODE_PROCESS_ERROR = -6;
	public static final int ERR_CODE_SAVE_ERROR = -7;
	public static final int ERR_CODE_DECODE_ERROR = -8;
	private final int errorCode;
	private String message;

	public BeautyRuntimeException(int errorCode){
		this.errorCode = errorCode;
		// The default message is built from the code, so code -4 gives "errorCode: -4".
		message = "errorCode: " + this.errorCode;
		// Boolean.FALSE unboxes to false, so this block never runs.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public BeautyRuntimeException(int errorCode,String message){
		this.errorCode = errorCode;
		this.message = message;
	}

	public int getErrorCode(){
		return errorCode;
	}
	/**
	 * Throwable.toString reads getMessage, so super.toString below also shows this field.
	 */
	public String getMessage(){
		return message;
	}

	public void setMessage(String message){
		this.message = message;
	}

	@Override
	public String toString() {
		return "BeautyRuntimeException{" +
				"errorCode=" + errorCode +
				", message='" + message + '\'' +
				'}' + "\n"+super.toString();
	}

}
