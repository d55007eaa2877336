/*
 * Groups a topic's source, image and name as plain public strings that start out null.
 */
package com.alipay.secuprod.biz.service.gw.community.model.speech.comment;

import java.io.Serializable;

public class TopicData implements Serializable {

	public String topicSource;
	public String topicImage;
	public String topicName;

}
