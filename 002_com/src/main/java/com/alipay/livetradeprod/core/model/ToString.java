/*
 * Empty base class with no members; PayChannelModel extends it.
 */
package com.alipay.livetradeprod.core.model;

public class ToString {
}
