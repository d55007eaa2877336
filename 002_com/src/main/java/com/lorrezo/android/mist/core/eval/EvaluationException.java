/*
 * A checked exception carrying an evaluation error message, an underlying cause, or both.
 */
package com.lorrezo.android.mist.core.eval;

/**
 * 计算错误类
 */
@SuppressWarnings("serial")
public class EvaluationException extends Exception {

	public EvaluationException(String message) {
		super(message);
	}

	public EvaluationException(String message, Exception e) {
		super(message, e);
	}

	public EvaluationException(Exception e) {
	    super(e);
    }

}
