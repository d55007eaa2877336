package com.lorrezo.android.asyncdisplay.node;

/**
 * Unchecked, so inflation failures propagate without throws clauses. The four constructors mirror
 * those of RuntimeException.
 */
public class InflateException extends RuntimeException {
  /**
   * Creates a new {@code InflateException} with no detail message.
   */
  public InflateException() {
    super();
  }

  /**
   * Constructs a new {@code InflateException} with the specified detail
   * message.
   * 
   * @param detailMessage
   *          the detail message for this exception.
   */
  public InflateException(String detailMessage) {
    super(detailMessage);
  }

  /**
   * Constructs a new {@code InflateException} with the specified detail
   * message and cause.
   * 
   * @param detailMessage
   *          the detail message for this exception.
   * @param throwable
   *          the cause of this exception.
   */
  public InflateException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }

  /**
   * Constructs a new {@code InflateException} with the specified cause.
   * 
   * @param throwable
   *          the cause of this {@code InflateException}.
   */
  public InflateException(Throwable throwable) {
    super(throwable);
  }

}
