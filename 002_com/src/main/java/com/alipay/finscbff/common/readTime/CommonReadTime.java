/*
 * Declares one operation turning a ReadTimeRequestPB into a ReadTimeResultPB.
 */
package com.alipay.finscbff.common.readTime;

public interface CommonReadTime {
  ReadTimeResultPB updateUserReadStatus(ReadTimeRequestPB request);
}
