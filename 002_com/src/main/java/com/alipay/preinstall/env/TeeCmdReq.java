/*
 * Serializable request holding a scene and a package name; PreInstall sets the scene to its report
 * tag and the package to its own.
 */
package com.alipay.preinstall.env;

import java.io.Serializable;

public class TeeCmdReq implements Serializable{
	private String scene;
	
	private String packageName;
	
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getScene() {
		return scene;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}
	
}
