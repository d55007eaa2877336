/*
 * Builds a new DefaultTempFileManager on every create() call.
 */
package org.nanohttpd.protocols.http.tempfiles;

import org.nanohttpd.util.IFactory;

public class DefaultTempFileManagerFactory implements IFactory {

	@Override
	public ITempFileManager create() {
		return new DefaultTempFileManager();
	}

}
