/*
 * Unchecked exception for a request the service rejected, raised by FidoConnection.validate.
 */
package com.garletra.android.framework.agent;

public class FidoRequestException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	
	FidoRequestException(String msg){
		super(msg);
	}
}
