/*
 * Empty base class that business runners such as Counter extend.
 */
package com.alipay.mobile.forerunner.runner;

/**
 * 该类供业务runner接入使用
 * 
 *
 */
public class BaseRunner {
    public BaseRunner(){}
}
