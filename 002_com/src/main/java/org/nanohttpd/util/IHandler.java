/*
 * Untyped single-method handler that maps one input Object to a result Object.
 */
package org.nanohttpd.util;

public interface IHandler {

    public Object handle(Object input);

}
