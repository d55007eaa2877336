/*
 * Runs one over-the-air session between an HTTP server and a secure element reader. setRequest
 * checks the configuration and context, then opens and locks the reader and sets the connection
 * timeout. It then hands control to the subclass's prepareSession, which drives the exchange
 * through buildNextRequest, sendRequest and processScript. Those helpers record failures in
 * errorCode and stopReason, and setRequest reads both at the end to choose the code passed to
 * notifyEnd. apduResponse carries the last response script into the next request body.
 * computeDelay can schedule a ResumeTask whose timerExpired flag ends the APDU loop early from
 * another thread.
 */
package com.calnelio.tsm.agentlibrary.apdu;

import android.text.TextUtils;

import com.calnelio.tsm.agentlibrary.connection.ConnectionManager;
import com.calnelio.tsm.agentlibrary.notification.Notification;
import com.calnelio.tsm.agentlibrary.notification.UserNotification;
import com.calnelio.tsm.agentlibrary.proxy.Configuration;
import com.calnelio.tsm.agentlibrary.proxy.ProxyException;
import com.calnelio.tsm.agentlibrary.proxy.ServiceParameters;
import com.calnelio.tsm.agentlibrary.request.ProxyRequest;
import com.calnelio.tsm.agentlibrary.request.ProxyRequestBuilder;
import com.calnelio.tsm.agentlibrary.response.ProxyResponse;
import com.calnelio.tsm.common.utils.CommonUtils;
import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionException;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;
import com.calnelio.tsm.secureElementLayer.protocol.SESecurityException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

abstract class AbstractOtaSession implements ProxyListener
{
    private static final String TAG = AbstractOtaSession.class.getName();

    private SecureElementConnection seManager;

    private byte[] apduResponse;

    private Configuration configuration;

    private Notification notification;

    private UserNotification userNotification;

    /**
     * True from the start of setRequest until just before endSession. computeDelay only acts while
     * this is set.
     */
    private boolean running = false;

    /**
     * Zero means success. Helpers set it just before throwing ProxyException, and setRequest
     * resets it to 0 before each session.
     */
    private int errorCode;

    /**
     * When nonzero at the end of setRequest, this replaces errorCode unless errorCode is 1020.
     * setRequest does not clear it itself; clearStopReason and resetState change it.
     */
    private int stopReason;

    /**
     * Volatile because ResumeTask.run writes it on the timer thread while processScript reads it
     * on the session thread.
     */
    volatile boolean timerExpired = false;

    /**
     * At most one pending resume timer. computeDelay cancels the old one before replacing it, and
     * endSession cancels it.
     */
    private Timer resumeTimer;

    AbstractOtaSession(Configuration config, Notification notification, UserNotification userNotification)
    {
        configuration = config;
        this.notification = notification;
        this.userNotification = userNotification;
    }

    abstract void prepareSession(ProxyContext context);

    abstract void reset();

    @Override
    public final void onNotification(Notification notification)
    {
        this.notification = notification;
    }

    @Override
    public final void onUserNotification(UserNotification notification)
    {
        userNotification = notification;
    }

    @Override
    public final boolean accepts(ServiceParameters serviceParameters)
    {
        // Accepts only parameters with a URL and non-negative retry count and retry delay.
        return serviceParameters != null && serviceParameters.getUrl() != null && serviceParameters.getRetryCount() >= 0 && serviceParameters.getRetryDelay() >= 0;
    }

    @Override
    public final void setRequest(ProxyContext context)
    {
        // The subclass's reset runs before errorCode is cleared and running is raised, so it sees
        // the previous session's values.
        reset();
        this.errorCode = 0;
        running = true;
        if (configuration == null)
        {
            // A missing configuration or context is reported straight through endSession, with no
            // reader opened and no lock taken.
            endSession(6);
            running = false;
        }
        else if (context == null)
        {
            endSession(5);
            running = false;
        }
        else
        {
            int tmpErrorCode = openReader(context.getEndpoint());
            if (tmpErrorCode != 0)
            {
                endSession(tmpErrorCode);
                running = false;
            }
            else
            {
                // The context's max-retries value is used as the timeout when positive. Otherwise
                // the configured default is used, and if that is also not positive, 30000. For
                // example, maxRetries 0 with default 0 gives 30000.
                int timeOut;
                if (context.getMaxRetries() <= 0)
                {
                    timeOut = configuration.getDefaultConnectionTimeout();
                }
                else
                {
                    timeOut = context.getMaxRetries();
                }
                if (timeOut <= 0)
                {
                    timeOut = 30000;
                }

                ConnectionManager.getInstance().setTimeout(timeOut);
                // The connection manager is a shared singleton, so the timeout and notification
                // set here apply to every request prepareSession sends.
                ConnectionManager.getInstance().setNotification(notification);
                prepareSession(context);
                // Closes the SE session and releases the lock taken in openReader once
                // prepareSession returns.
                seManager.closeSession();
                this.seManager.releaseLock();

                // A stop reason takes precedence, except after an HTTP status error
                if (stopReason > 0 && errorCode != 1020)
                {
                    // For example, resetState leaves errorCode 1100 and stopReason 3, so 3 is
                    // reported. The 4xx branch of sendRequest leaves errorCode 1020 and stopReason
                    // 1, so 1020 is reported.
                    tmpErrorCode = stopReason;
                }
                else
                {
                    tmpErrorCode = errorCode;
                }

                running = false;
                endSession(tmpErrorCode);
            }
        }
    }

    @Override
    public final boolean isRunning()
    {
        return running;
    }

    @Override
    public final void stop()
    {
        // seManager is still null if no session has opened a reader yet.
        if (seManager != null)
        {
            seManager.closeSession();
        }
    }

    @Override
    public final int computeDelay(long msTime)
    {
        // Returns 1 when the delay request was handled and 0 when no session is running.
        if (running)
        {
            if (msTime > 0)
            {
                // The resume time is absolute: msTime 5000 fires the task five seconds from now.
                Date resumeDate = new Date(System.currentTimeMillis() + msTime);
                if (resumeTimer != null)
                {
                    resumeTimer.cancel();
                }
                // Created as a daemon timer, so a pending resume does not keep the process alive.
                resumeTimer = new Timer(true);

                resumeTimer.schedule(new ResumeTask(this, msTime), resumeDate);
                return 1;
            }
            else
            {
                // A delay of zero or less stops at once: it marks error 1100 with stop reason 3,
                // then interrupts any blocked send.
                resetState();

                ConnectionManager.getInstance().interrupt();
                return 1;
            }
        }
        else
        {
            return 0;
        }
    }

    final void resetState()
    {
        errorCode = 1100;
        stopReason = 3;
        // Clearing the flag here keeps an earlier expiry from ending the next script.
        timerExpired = false;
    }

    final boolean isTimerExpired()
    {
        return timerExpired;
    }

    private void endSession(int error)
    {
        // Cancelled first so a pending ResumeTask cannot fire after the end has been reported.
        if (resumeTimer != null)
        {
            resumeTimer.cancel();
            resumeTimer = null;
        }
        if (notification != null)
        {
            notification.notifyEnd(error);
        }
        running = false;
    }

    private int openReader(String endPoint)
    {
        seManager = SecureElementConnection.getInstance();
        int result = 0;
        try
        {
            // A non-empty endpoint wins over the configured reader name. If both are empty, the
            // thrown SEConnectionException yields code 2.
            String readerName = endPoint;
            if (TextUtils.isEmpty(readerName))
            {
                readerName = configuration.getSEReaderName();
                if (TextUtils.isEmpty(readerName))
                {
                    throw new SEConnectionException("Reader name empty");
                }
            }
            seManager.connect(readerName);
            // The lock taken here is released by setRequest after prepareSession.
            seManager.acquireLock();
        } catch (SEConnectionException e)
        {
            // Connection failures give 2, and any other SE failure gives 1011.
            result = 2;
            return result;
        } catch (SEException e)
        {
            result = 1011;
        }

        return result;
    }

    final int getErrorCode() {
        return errorCode;
    }

    final void setErrorCode(int error) {
        this.errorCode = error;
    }

    final void clearStopReason()
    {
        stopReason = 0;
    }

    final void clearResponse()
    {
        // Wipes the previous response bytes before dropping the reference.
        CommonUtils.clearData(apduResponse);
        apduResponse = null;
    }

    final ProxyRequest buildNextRequest(ProxyContext session, ProxyResponse tmpResp, boolean connectionLost) throws ProxyException
    {
        if (session == null)
        {
            throw new ProxyException("Session cannot be null");
        }

        ProxyRequestBuilder request;
        try
        {
            // MMI info is passed only when a configuration exists.
            request = ProxyRequestBuilder.create(session, connectionLost, (configuration != null) ? configuration.getMmiInfo() : null);
        }
        catch (ProxyException e)
        {
            errorCode = 1;
            throw new ProxyException("Error while constructing the next request.\n" + e);
        }

        // The body is the last built response script, which may be null. The content type comes
        // from the previous response, or -1 when there is none.
        request.setBody(apduResponse, (tmpResp != null) ? tmpResp.getContentType() : -1);
        return request;
    }

    final ProxyResponse sendRequest(ProxyRequest request) throws ProxyException
    {
        ProxyResponse response = null;

        try
        {
            response = ConnectionManager.getInstance().send(request);
            int status = response.getStatus();

            // 3xx and 4xx statuses set stopReason 1 together with 1020, so setRequest reports 1020
            // and not the stop reason.
            if (status >= 300 && status < 500)
            {
                errorCode = 1020;
                stopReason = 1;
                throw new ProxyException("Bad HTTP response status code (= " + status + ")\n. The OTA session will be stopped.");
            }

            // Any other status besides 200 and 204, such as 500, gives the generic code 1.
            if (status != 200 && status != 204)
            {
                errorCode = 1;
                throw new ProxyException("Bad HTTP response status code (= " + status + ")\n");
            }

            // Only a 200 response must carry the admin protocol header; a 204 skips this check.
            if (response.getStatus() == 200)
            {
                String admin = response.getHeader("X-Admin-Protocol");
                if (TextUtils.isEmpty(admin) || !admin.equals("globalplatform-remote-admin/1.0"))
                {
                    errorCode = 1021;
                    throw new ProxyException("The field Admin-Protocol in the HTTP response is not consistent.\n = " + admin);
                }
            }

            // Content-Type
            int contentType = response.getContentType();
            if (contentType == -1)
            {
                errorCode = 1022;
                throw new ProxyException("The field Content-Type in the HTTP response is not consistent");
            }
            else if (contentType == 0)
            {
                // With content type 0, a positive or unknown (-1) length requires a body, and a
                // known length must match it exactly. A length of 0 is accepted only when an
                // X-Admin-Next-URI header is present; otherwise the code is 1023.
                long length = response.getContentLength();
                if (length > 0 || length == -1)
                {
                    byte[] content = response.getContent();
                    if (content == null)
                    {
                        errorCode = 1;
                        throw new ProxyException("Error while getting the body from the HTTP response.\n");
                    } else if (length > 0 && content.length != length)
                    {
                        errorCode = 1;
                        throw new ProxyException("Error while getting the body from the HTTP response.\n");
                    }
                } else if (TextUtils.isEmpty(response.getHeader("X-Admin-Next-URI")))
                {
                    errorCode = 1023;
                    throw new ProxyException("The HTTP response is not consistent. The body is empty and there is no NEXT-URI\n");
                }
            }
        } catch (ProxyException e)
        {
            // Code 7 is turned into the generic 1 before rethrowing; every other code is kept.
            if (errorCode == 7) {
                errorCode = 1;
            }
            throw e;
        }
        return response;
    }

    final void processScript(byte[] apduScript) throws ProxyException
    {
        long tmpTime = System.currentTimeMillis();

        List<ApduCommand> apduCommands;
        try
        {
            // The script bytes are wiped in the finally block whether parsing succeeds or fails.
            apduCommands = ExpandedScript.parseCommands(apduScript);
        } catch (ProxyException e)
        {
            errorCode = 1010;
            throw new ProxyException("Error while parsing the APDU script.\n" + e);
        } finally
        {
            CommonUtils.clearData(apduScript);
        }

        final int count = apduCommands.size();
        tmpTime = System.currentTimeMillis();

        // connect the SE
        try
        {
            // Failure to open the SE session gives 1011.
            seManager.openSession();
        } catch (SEException e)
        {
            errorCode = 1011;
            throw new ProxyException("Error while opening a connection with the secure element.\n" + e);
        }

        ApduCommand command;
        byte[] responseData;
        ApduResponse response;
        List<ApduResponse> responses = new ArrayList<ApduResponse>();
        boolean errorFound = false;
        int progress = 0;
        int executed = 0;
        if (userNotification != null)
        {
            userNotification.notifyProgress(progress);
        }
        // i advances only after a successful exchange. The loop ends after the first response
        // flagged as an error, when timerExpired is seen, or when an SE exception aborts the
        // method.
        for (int i = 0; !errorFound && i < count; )
        {
            int percent;
            executed++;
            try
            {
                command = apduCommands.get(i);
                boolean isLast = i == count - 1;

                responseData = seManager.exchange(command.rawBytes);

                // isLast tells the response whether its command was the final one in the script.
                response = new ApduResponse(responseData, command, isLast);
                responses.add(response);

                errorFound = response.isError();
                i++;

                if (userNotification != null)
                {
                    if (count > 0)
                    {
                        // For example, after 3 of 4 commands the progress is (int)(3 / 4.0 * 100)
                        // = 75.
                        percent = (int) (executed / (float) count * 100f);
                    }
                    else
                    {
                        percent = -1;
                    }
                    userNotification.notifyProgress(percent);
                }

                // The delayed stop timer ends the script execution
                if (timerExpired) {
                    errorFound = true;
                }
            } catch (SESecurityException e)
            {
                // A security failure gives 1044 and any other SE failure gives 1015. The message
                // records how many commands ran, e.g. "3/4".
                errorCode = 1044;
                throw new ProxyException("Error while executing the APDU command. " + executed + "/" + count + "\n" + e);
            } catch (SEException e)
            {
                errorCode = 1015;
                throw new ProxyException("Error while executing the APDU command. " + executed + "/" + count + "\n" + e);
            } finally
            {
                CommonUtils.clearData((byte[]) null);
            }
        }

        tmpTime = System.currentTimeMillis();

        try
        {
            // Every collected response, including an erroring one, goes into the script sent with
            // the next request. Failure to build it gives 1016.
            apduResponse = ExpandedScript.buildScript(responses);
        } catch (ProxyException e)
        {
            errorCode = 1016;
            throw new ProxyException("Error while creating the APDU response script.\n" + e);
        }
    }
}
