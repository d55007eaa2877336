/*
 * Interface that supplies the current user id.
 */
package com.belrovia.wealth.transformer.config.api;

public interface ITransformerConfigUserInfo {
	public String getUserId();
}
