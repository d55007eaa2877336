/*
 * Unchecked exception for a service exchange that fails, finds no binding or returns an
 * unparseable reply.
 */
package com.garletra.android.framework.agent;

public class FidoServiceException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	
	FidoServiceException(String msg){
		super(msg);
	}
}
