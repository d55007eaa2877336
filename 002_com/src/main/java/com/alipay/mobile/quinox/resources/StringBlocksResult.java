/*
 * Holds a check code and message; UNKNOWN, with code -1, means no string-block check was recorded.
 */
package com.alipay.mobile.quinox.resources;

final class StringBlocksResult
{
  static final StringBlocksResult UNKNOWN = new StringBlocksResult(-1, "unknown");

  final int code;
  final String message;

  StringBlocksResult(int code, String message)
  {
    this.code = code;
    this.message = message;
  }
}
