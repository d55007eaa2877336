package com.garletra.android.framework.agent;

public class FidoServiceException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	FidoServiceException(String msg){
		super(msg);
	}
}
