package com.garletra.android.framework.agent;

public class FidoRequestException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	FidoRequestException(String msg){
		super(msg);
	}
}
