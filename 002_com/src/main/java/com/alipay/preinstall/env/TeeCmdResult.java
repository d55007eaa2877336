package com.alipay.preinstall.env;

import java.io.Serializable;

/**
 * Answer of TeeFacade.getTeeFactor: the command for the trusted environment, as Base64 text.
 */
public class TeeCmdResult implements Serializable {
	private String cmd;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
}
