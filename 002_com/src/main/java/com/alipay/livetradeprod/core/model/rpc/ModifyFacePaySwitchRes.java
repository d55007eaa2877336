/*
 * Declares no fields; it carries only the inherited shared result fields and Serializable from its
 * parent.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.base.OnsiteBaseRes;

public class ModifyFacePaySwitchRes extends OnsiteBaseRes {
}
