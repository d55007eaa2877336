package com.alipay.mobile.publicadd.ui;

/**
 * Receives the topic name of a loaded topic account list.
 */
public interface TopicNameCallback {
	/**
	 * Sets the name of the loaded topic.
	 */
	void setTopicName(String name);
}
