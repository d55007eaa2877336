/*
 * Runs one proxy session in prepareSession: a missing unique ID is first read from the secure
 * element, then a loop builds a request from the context and the previous response, sends it,
 * passes any script content to processScript, and repeats until the error code is 0 or a value
 * UrlUtils flags, or remaining drops below zero. The response field carries over between passes,
 * so each next URL is resolved against the previous response's X-Admin-Next-URI header. After the
 * loop, a positive X-GTO-ResultCode header can replace the local code.
 */
package com.calnelio.tsm.agentlibrary.apdu;

import android.text.TextUtils;

import com.calnelio.tsm.agentlibrary.notification.Notification;
import com.calnelio.tsm.agentlibrary.notification.UserNotification;
import com.calnelio.tsm.agentlibrary.proxy.Configuration;
import com.calnelio.tsm.agentlibrary.proxy.ProxyException;
import com.calnelio.tsm.agentlibrary.request.ProxyRequest;
import com.calnelio.tsm.agentlibrary.response.ProxyResponse;

/**
 * Processes a proxy session by sending each generated command to its corresponding smart card and finally processing the expanded
 * scripts produced
 * 
 */
class ProxyProcessor extends AbstractOtaSession
{
    private static final String TAG = ProxyProcessor.class.getName();

    /**
     * Shared registry taken from the holder singleton, so every processor sees the same instance.
     */
    final ProxyRegistry registry = ProxyRegistry.getInstance();

    /**
     * Stays true until a pass ends with a code other than 1; while true, the URL is not
     * re-resolved from the previous response.
     */
    boolean initialRequest = true;
    boolean sessionReady = false;

    ProxyResponse response;

    ProxyProcessor(final Configuration config, final Notification notification, final UserNotification uiNotification)
    {
        super(config, notification, uiNotification);
    }


    /**
     * Resets the session flags
     */
    @Override
    final void reset()
    {
        this.initialRequest = true;
        this.sessionReady = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final void prepareSession(final ProxyContext context)
    {
        if (context == null)
        {
            setErrorCode(4);
            return;
        }

        // Code 7 marks work in progress; the loop below needs a nonzero code to start.
        setErrorCode(7);
        clearStopReason();
        this.initialRequest = true;
        this.sessionReady = false;

        if (TextUtils.isEmpty(context.getUniqueId()))
        {
        	String uid = "";
            try
            {
                // Reading the ID also closes the secure element session; if a ProxyException is
                // thrown, the empty string is stored.
                uid = SecureElementConnection.getInstance().getUniqueId();
            }
            catch (ProxyException pe)
            {
                // Ignored, an empty unique ID is kept
            }
            context.setUniqueId(uid);
        }

        int length = context.getUniqueId() == null ? 0 : context.getUniqueId().length();
        context.setAttempts(0);

        if (!this.sessionReady)
        {
            clearResponse();
        }

        while ((context.getRemaining() >= 0)
                && (getErrorCode() != 0)
                && !UrlUtils.isErrorCode(getErrorCode()))
        {
            if (context == null)
            {
                setErrorCode(1042);
                continue;
            }

            // Counts loop passes for this session, starting from the 0 set above.
            context.setAttempts(context.getAttempts() + 1);
            setErrorCode(7);
            try
            {
                if (!this.initialRequest)
                {
                    if (response == null)
                    {
                        setErrorCode(1023);
                        throw new ProxyException("Empty URL\n");
                    }

                    final String nextUri = response.getHeader("X-Admin-Next-URI");
                    context.setUrl(UrlUtils.resolveUrl(context.getUrl(), nextUri));
                    // Each follow-up pass restarts remaining from the initial count, so an initial
                    // count of 3 puts remaining back to 3.
                    context.setRemaining(context.getInitialCount());
                }

                final ProxyRequest request = buildNextRequest(context, response, this.sessionReady);
                this.sessionReady = false;

                if (TextUtils.isEmpty(context.getUrl()))
                {
                    setErrorCode(1041);
                    throw new ProxyException("Empty URL\n");
                }

                response = sendRequest(request);

                // Only content type 0 with a positive length is run as a script; other responses
                // are just used for their headers.
                if ((response.getContentType() == 0)
                        && (response.getContentLength() > 0))
                {

                    processScript(response.getContent());
                }

                // A missing next URI ends the session: code 0 fails the loop test, and the thrown
                // exception reaches the catch, which keeps 0 and sets remaining to -1.
                if (TextUtils.isEmpty(response.getHeader("X-Admin-Next-URI")))
                {
                    setErrorCode(0);
                    throw new ProxyException("Next URI empty");
                }
            }
            catch (final ProxyException ie)
            {

                // Only a code still at 7, meaning no step set a more specific one, becomes 1042.
                if ((getErrorCode() != 0)
                        && (getErrorCode() != 1)
                        && (getErrorCode() == 7))
                {

                    setErrorCode(1042);
                }
                // Remaining of -1 fails the loop test, so any ProxyException ends the session.
                context.setRemaining(-1);
            }
            finally
            {
                // A code of 1 keeps initialRequest true, so the next pass does not resolve the URL
                // from the previous response.
                if (getErrorCode() != 1)
                {
                    this.initialRequest = false;
                }
            }

            if (isTimerExpired())
            {
                resetState();
            }
        }

        if (response != null)
        {
            // A positive server result code overrides the local code unless the local code is 1 or
            // one UrlUtils flags.
            int remoteErrorCode = response.getIntHeader("X-GTO-ResultCode");
            if ((remoteErrorCode > 0)
                    && (getErrorCode() != 1)
                    && !UrlUtils.isErrorCode(getErrorCode()))
            {
                setErrorCode(remoteErrorCode);
            }
        }
    }
}
