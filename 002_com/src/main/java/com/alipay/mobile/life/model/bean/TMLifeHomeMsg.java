/*
 * Home-conversation message that keeps every TMLifeBaseMsg field and default, as its own type.
 */
package com.alipay.mobile.life.model.bean;

public class TMLifeHomeMsg extends TMLifeBaseMsg
{
}
