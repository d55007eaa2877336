/*
 * Looks up the reader named by the connection's seName, checks that a secure element is present
 * and opens a session. The reader and session are stored on the connection, where openChannel and
 * CloseTask later use them.
 */
package com.calnelio.tsm.secureElementLayer.connection;

import com.calnelio.tsm.secureElementLayer.protocol.SENotPresentException;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;
import com.calnelio.tsm.secureElementLayer.service.SEServiceHelper;

import java.io.IOException;

final class OpenSessionTask extends ConnectionTask {
    final SecureElementConnection connection;

    OpenSessionTask(final SecureElementConnection parent) {
        this.connection = parent;
    }

    private Void openSecureElement() {
        try {
            this.connection.reader = SEServiceHelper.getInstance().getReader(this.connection.seName);
            if (!this.connection.reader.isSecureElementPresent()) {
                throw new SENotPresentException("Secure Element is not present");
            }
            this.connection.session = this.connection.reader.openSession();
            // The ATR is requested but not kept. An IOException from this call or from opening the
            // session is wrapped in SEException.
            this.connection.session.getATR();
        } catch (IOException e) {
            throw new SEException(e);
        }
        return null;
    }

    public final Object call() {
        return openSecureElement();
    }
}
