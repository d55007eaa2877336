/*
 * Marker interface with no members; PageBlock implements it.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

public interface IPageBlock {

}
