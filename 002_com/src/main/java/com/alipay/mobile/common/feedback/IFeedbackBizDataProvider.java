/*
 * Declares one call that returns a FeedbackBizData object.
 */
package com.alipay.mobile.common.feedback;

public interface IFeedbackBizDataProvider {

	FeedbackBizData getFeedbackBizData();
}
