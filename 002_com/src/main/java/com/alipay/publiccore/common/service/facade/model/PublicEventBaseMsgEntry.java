package com.alipay.publiccore.common.service.facade.model;

import java.io.Serializable;

/**
 * Base of the message entries a public account sends.
 */
public class PublicEventBaseMsgEntry implements Serializable {

}
