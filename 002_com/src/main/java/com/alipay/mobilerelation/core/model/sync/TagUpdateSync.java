/*
 * Serializable sync payload that carries only a tag version number.
 */
package com.alipay.mobilerelation.core.model.sync;

import java.io.Serializable;

public class TagUpdateSync implements Serializable {
    public long tagVersion;
}
