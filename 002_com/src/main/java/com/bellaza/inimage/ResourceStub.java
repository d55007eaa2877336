package com.bellaza.inimage;

/**
 * 空的占位类
 * 
 */
public final class ResourceStub {

}
