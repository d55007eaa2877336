/*
 * An empty base class, so subclasses keep the toString of Object.
 */
package com.alipay.mobiletms.common.service.facade.model;

public class ToString
{
}
