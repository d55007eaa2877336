/*
 * Describes one interface an app can call: its name, its configuration, the allowed method
 * invocation types (empty until filled) and the owning appId.
 */
package com.alipay.publiccore.common.service.facade.permission.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppInterface extends ToString implements Serializable {

    /**
     * 接口名
     */
    public String interfaceName;
    /**
     * 接口配置
     */
    public InterfaceConfig interfaceConfig;
    /**
     * 方法调用类型
     */
    public List methodInvokeType = new ArrayList();
    /**
	 * appId
	 */
	public String appId;
}
