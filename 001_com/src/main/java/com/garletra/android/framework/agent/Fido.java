/*
 * Process-wide client for the bound Fido service. Every operation builds an AgentAPI JSON command
 * in a list, sends it through fido(), and reads the service's reply from index 1 of that list.
 * fido() rebinds lazily when the binder is missing or dead. cancelLock, processInProgress and
 * processIsCanceled coordinate cancellation: a cancel that arrives while a request runs is sent to
 * the service, while an earlier one makes the next process or processJson return CANCELED without
 * contacting it.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.garletra.android.framework.Version;
import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.agent.api.MfacOut;
import com.garletra.android.framework.agent.api.OstpIn;
import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.service.IFidoService;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Fido {

    /**
     * Static and shared by every caller. init replaces it, and drops the current binding, when a
     * different context is passed.
     */
    private static Context mContext = null;

    /**
     * Cached once; FidoConnection.validate maps service result codes to ResultType by indexing
     * this array.
     */
    static ResultType[] mResultTypeValues = com.garletra.android.framework.agent.api.ResultType
            .values();
    /**
     * Singleton created lazily by Instance and used directly by FidoConnection to unbind after
     * remote failures.
     */
    static Fido mFido = null;
    private Object cancelLock = new Object();
    private FidoConnection mFidoConnection = null;
    Object mLock = new Object();
    private Handler mFidoReconnectedHandler;
    /**
     * True only while a command from process or processJson is in flight. cancelProcess reads it
     * to decide whether to send a Cancel command.
     */
    private volatile boolean processInProgress = false;
    private volatile boolean processIsCanceled = false;

    private Fido() {
        mFidoReconnectedHandler = new FidoReconnectedHandler(this);
    }

    public static Fido Instance() {
        if (mFido == null)
            mFido = new Fido();
        return mFido;
    }

    /**
     * Returns a live connection. A stale one, whose service is null or whose binder no longer
     * answers a ping, is unbound first.
     */
    final FidoConnection fido() {
        if ((mFidoConnection != null && mFidoConnection.mFidoService == null)
                || (mFidoConnection != null && !mFidoConnection.mFidoService
                        .asBinder().pingBinder())) {
            mFido.uninit();
        }
        if (mFidoConnection == null) {
            // The reconnect runs inside mLock. After a successful init, this thread blocks on
            // mLock until another thread notifies it. A failed init or an interrupt becomes
            // FidoServiceException.
            synchronized (mLock) {
                try {
                    ResultType status = mFido.init(mContext,
                            mFidoReconnectedHandler);
                    if (!status.equals(ResultType.SUCCESS))
                        throw new InterruptedException();
                    mLock.wait();
                } catch (InterruptedException e) {
                    throw new FidoServiceException("Fido not connected");
                }
            }

            // A wake-up that still leaves no connection is treated as a failure.
            if (mFidoConnection == null)
                throw new FidoServiceException("Fido not connected");
        }
        return mFidoConnection;
    }

    /**
     * A null request id is ignored. The callback, if given, receives the resulting status.
     */
    public void NotifyResponse(String requestId, ProcessCallbacks callBack) {
        if (requestId == null)
            return;
        // From Honeycomb on, plain execute runs tasks one after another, so the thread pool is
        // requested to let the notify run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new FidoNotifyTask(this).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, requestId, callBack);
        else
            new FidoNotifyTask(this).execute(requestId, callBack);
    }

    /**
     * The state is read under the lock, but the Cancel command is sent outside it, so a request
     * may finish between the check and the send.
     */
    public void cancelProcess() {
        boolean inProgress;
        synchronized (cancelLock) {
            inProgress = processInProgress;
        }
    	 try {
             if (inProgress) {
                 Gson gson = JsonObjectAdapter.GsonBuilder().create();
                 AgentAPI apiInstance = new AgentAPI();
                 apiInstance.Op = AgentAPI.OpType.Cancel.name();
                 List<String> list = new ArrayList<String>();
                 list.add(gson.toJson(apiInstance));
                 fido().sendXmlCommand(list) ;
             } else {
                 // With nothing running, the cancel is stored and consumed by the next process or
                 // processJson call.
                 synchronized (cancelLock) {
                     processIsCanceled = true;
                 }
             }
         } catch (FidoServiceException e) {
             // cancelling is best effort, failures are ignored
         } catch (FidoRequestException e) {

         }
    }

    /**
     * Returns null when the service reports anything but SUCCESS or sends no Out section.
     */
    public MfacOut getMFACInfo() {
        Gson gson = JsonObjectAdapter.GsonBuilder().create();
        AgentAPI api = new AgentAPI();
        api.Op = AgentAPI.OpType.MFAC.name();

        List<String> list = new ArrayList<String>();
        list.add(gson.toJson(api));
        ResultType status = fido().sendXmlCommand(list);
        if (status == ResultType.SUCCESS)
        {
	        api = gson.fromJson(list.get(1), AgentAPI.class);
	        if (api.Out!=null){
	        	 MfacOut Out = gson.fromJson(api.Out,  MfacOut.class);
	        	 return Out;
	        }
        }
        return null;
    }

    /**
     * Binds to the service unless already bound, then reports SUCCESS, NOT_COMPATIBLE or
     * NOT_INSTALLED. An exception can also escape.
     */
    public ResultType init(Context context, Handler connectedHandler) {

        if (mContext == null)
            mContext = context;
        else if (!mContext.equals(context)) {
            uninit();
            mContext = context;
        }
        
        ResultType status = ResultType.NOT_INSTALLED;
        if (mFidoConnection == null) {
        	List<String> packageName = new ArrayList<String>();
        	// The version check fills packageName with the package to bind. Its result selects the
        	// status: 0 binds, 1 means incompatible and -1 means not installed.
        	switch(Version.checkServiceVersion(context, IFidoService.class.getName(), packageName))
        	{
        	case 0: //check succeed
                try {
                	FidoConnection fidoConnection = new FidoConnection(mContext, connectedHandler);
                    // The connection is kept only if bindService reports success. The service
                    // itself arrives later through the connected handler.
                    if (fidoConnection.bindService(packageName.get(0))) {
                        status = ResultType.SUCCESS;
                        mFidoConnection = fidoConnection;
                    }
                } catch (FidoServiceException e) {
                    mFido.uninit();
                }
            	break;
            case 1: //check failed
            	status = ResultType.NOT_COMPATIBLE;
            	break;
            case -1: // service not found								
            	status = ResultType.NOT_INSTALLED;
            	break;
            default:
            	// Any other check result is an illegal state and is thrown rather than mapped to a
            	// status.
            	throw new EnumConstantNotPresentException(null, "service version returned illegal state");
        	}
        } else {
        	// Already bound: the handler is told at once with message 0, just as a fresh
        	// connection would be.
        	connectedHandler.sendEmptyMessage(0);
        	status = ResultType.SUCCESS;
        }
        return status;
    }

    /**
     * Sends one OSTP request. A pending cancel returns CANCELED with no response, and service
     * exceptions propagate. In every case the in-progress flag is cleared by the finally block.
     */
    public FidoResponse process(OstpIn ostpIn, String origin, String serverInfo) {
        Gson gson = JsonObjectAdapter.GsonBuilder().create();
        AgentAPI apiInstance = new AgentAPI();
        apiInstance.Op = AgentAPI.OpType.OSTP.name();
        apiInstance.Origin = origin;
        // Only the four request fields are copied. A null ostpIn sends a default OstpIn.
        OstpIn inCopy =new OstpIn();
        if (ostpIn!=null)
        {
        	inCopy.request = ostpIn.request;
	        inCopy.checkPolicyOnly = ostpIn.checkPolicyOnly;
	        inCopy.requestParams = ostpIn.requestParams;
	        inCopy.deferredCommit = ostpIn.deferredCommit;
        }
        apiInstance.ServerInfo = serverInfo;
        apiInstance.In = (JsonObject) gson.toJsonTree(inCopy);

        List<String> list = new ArrayList<String>();
        list.add(gson.toJson(apiInstance));
        ResultType status = ResultType.CANCELED;
        try {
            synchronized (cancelLock) {
                if (processIsCanceled) {
                    processIsCanceled = false;
                    return new FidoResponse(status, null);
                }
                processInProgress = true;
            }
            status = fido().sendXmlCommand(list);
        } finally {
            synchronized (cancelLock) {
                processInProgress = false;
            }
        }
        // If no exception was thrown, the service reply is at index 1.
        return new FidoResponse(status, list.get(1));
    }

    /**
     * JSON-in and JSON-out variant that never throws service errors. Failures come back as an
     * AgentAPI whose Result is NOT_INSTALLED, and a pending cancel comes back as CANCELED.
     */
    public String processJson(String request) {
        List<String> list = new ArrayList<String>();
        list.add(request);
        Gson gson = JsonObjectAdapter.GsonBuilder().create();
        AgentAPI apiInstance = new AgentAPI();
        try {
            synchronized (cancelLock) {
                if (processIsCanceled) {
                    processIsCanceled = false;
                    apiInstance.Result = ResultType.CANCELED;
                    return gson.toJson(apiInstance);
                }
                processInProgress = true;
            }
            fido().sendXmlCommand(list);

        } catch (FidoServiceException e) {
            apiInstance.Result = ResultType.NOT_INSTALLED;
            // Inserting at index 1 makes the fallback reply the value returned below.
            list.add(1, gson.toJson(apiInstance));
        } catch (FidoRequestException e) {
            apiInstance.Result = ResultType.NOT_INSTALLED;
            list.add(1, gson.toJson(apiInstance));
        } finally {
            synchronized (cancelLock) {
                processInProgress = false;
            }
        }
        return list.get(1);
    }

    /**
     * Safe to call repeatedly; the second call finds no connection and only reassigns null.
     */
    public void uninit() {
        if (mFidoConnection != null)
            mFidoConnection.unbindService();
        mFidoConnection = null;
    }
}
