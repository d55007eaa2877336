/*
 * Starts a dedicated looper thread at construction that initializes the Fido singleton and
 * forwards its connect result to the handler from RequestParams. Each process call is then handed
 * to a FidoSdkProcessAsync task. That task reads mRequest, mFido and mJSEvaulator directly from
 * this object, so they must be set before it runs.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garletra.android.framework.agent.api.ResultType;

public class FIDOSDK
{
    Context mContext = null;
    Fido mFido = null;
    Handler mFidoConnectedHandler = null;
    IJSEvaluator mJSEvaulator = null;
    RequestParams mRequest;
    ResultType mLastError = ResultType.SUCCESS;
    
    public FIDOSDK(Context context, RequestParams requestParams) {
        mRequest = requestParams;
        mFido = Fido.Instance();
        mContext = context;
        fidoSdkHandlerThread();
    }

    /**
     * The handler relays the first message's what code to the connected handler and then quits its
     * looper, so the thread ends after a single result. When init fails, the ResultType ordinal
     * itself is posted as that code.
     */
    private void fidoSdkHandlerThread()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				Looper.prepare();
				mFidoConnectedHandler = new Handler()
				{
					public void handleMessage(Message paramAnonymousMessage)
					{
						Handler handler = mRequest.getConnectedHandler();
						if (handler != null) {
							handler.sendEmptyMessage(paramAnonymousMessage.what);
						}
						Looper.myLooper().quit();
					}
				};
				mLastError = mFido.init(mContext, mFidoConnectedHandler);
				if (mLastError != ResultType.SUCCESS)
				{
					mFidoConnectedHandler.sendEmptyMessage(mLastError.ordinal());
				}			  
				Looper.loop();
			}
		}).start();
	}

	public void process(String agentRequest, String fingerprintObjects, String tag)
	{
		new FidoSdkProcessAsync(this).execute(new Object[] {agentRequest, fingerprintObjects, tag });
	}

	public void setJSEvaluator(IJSEvaluator jsEvaluator)
	{
		mJSEvaulator = jsEvaluator;
	}
}
