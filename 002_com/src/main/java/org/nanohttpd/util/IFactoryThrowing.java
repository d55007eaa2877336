/*
 * Same as IFactory, but creation may fail with an IOException, as socket setup can.
 */
package org.nanohttpd.util;

import java.io.IOException;

public interface IFactoryThrowing {

	public Object create() throws IOException;

}
