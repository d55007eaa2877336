/*
 * Owns one binding to IFidoService. It binds by intent to the given package, forwards command
 * lists to the service, and turns the service's integer result into a ResultType or an exception.
 * The service field is set by the FidoServiceConnection callbacks and cleared on unbind. When a
 * remote call fails, the shared Fido singleton is unbound so the next fido() call rebinds.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.RemoteException;

import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.service.IFidoService;

import java.util.List;

class FidoConnection {

    private Context mContext = null;
    /* package */IFidoService mFidoService = null;
    private ServiceConnection mServiceConnection = null;

    FidoConnection(Context context, Handler connectedHandler)
            throws FidoServiceException {
        // Both arguments are required, because binding needs the context and the connection
        // callbacks report through the handler.
        if (connectedHandler == null || context == null)
            throw new FidoServiceException("Invalid parameter exception");

        mContext = context;
        mFidoService = null;
        mServiceConnection = new FidoServiceConnection(this, connectedHandler);
    }

    final boolean bindService(String packageName) {
        Intent i = new Intent(IFidoService.class.getName()).setPackage(packageName);
        return mContext.bindService(i, mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * The service is expected to append its reply to params. validate checks that index 1 exists
     * for any known result.
     */
    final ResultType sendXmlCommand(List<String> params) {
        ResultType status = ResultType.CANCELED;
        try {
            status = validate(mFidoService.processXmlCommand(params),
                    (params.size() > 1) ? params.get(1) : null);
        } catch (RemoteException e) {
            Fido.mFido.uninit();
            throw new FidoServiceException("Remote exception");
        } catch (NullPointerException e) {
            Fido.mFido.uninit();
            throw new FidoServiceException("Null pointer exception");
        }
        return status;
    }

    final void unbindService() {
        try {
            mContext.unbindService(mServiceConnection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        mFidoService = null;
    }

    /**
     * Codes 0 to length-1 map to ResultType by ordinal, length means a request error, and anything
     * else, including negatives, means a service error. The thrown message is the reply text, or a
     * fixed text when there is none.
     */
    private ResultType validate(int resultIndex, String xml)
            throws FidoRequestException, FidoServiceException {

        String message = (xml != null) ? xml : "Validate string is null";

        if (resultIndex >= 0
                && resultIndex < Fido.mResultTypeValues.length) {
            ResultType status = Fido.mResultTypeValues[resultIndex];
            if (xml == null)
                // a known result without a response string is an error
                throw new FidoServiceException(message);
            else
                return status;
        } else if (resultIndex == Fido.mResultTypeValues.length) {
            // one past the last result type signals a request error
            throw new FidoRequestException(message);
        } else
            // any other code is a service error
            throw new FidoServiceException(message);

    }

}
