/*
 * Empty common superclass shared by the request, response and model types.
 */
package com.lorrezo.kbretailprod.common.facade.model;

public class ToString {
}
