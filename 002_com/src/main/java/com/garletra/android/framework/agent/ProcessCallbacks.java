/*
 * Receives the final ResultType of a notify request on the main thread, from FidoNotifyTask.
 */
package com.garletra.android.framework.agent;

import com.garletra.android.framework.agent.api.ResultType;

public interface ProcessCallbacks
{
	void NotifyResponseCompleted(ResultType result);
}
