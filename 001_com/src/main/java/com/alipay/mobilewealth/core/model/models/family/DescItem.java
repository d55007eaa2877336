package com.alipay.mobilewealth.core.model.models.family;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * One row of a FamilyUserDesc: desc is the row text (may carry "$key" words to replace), action
 * the clickable text after it, and actionType what a click on it does ("APPLY" or "TRANSFER").
 */
public class DescItem extends ToString implements Serializable {

	public String desc;

	public String action;

	public String actionType;
}
