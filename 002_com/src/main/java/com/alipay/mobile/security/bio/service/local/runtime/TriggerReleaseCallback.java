/*
 * Receives the lifecycle events of one dynamic-release trigger and writes each to the trace log
 * under the BIOLOGY tag, prefixed with its scene; cancellation and failure are logged as warnings,
 * the other stages as debug.
 */
package com.alipay.mobile.security.bio.service.local.runtime;

import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class TriggerReleaseCallback extends DynamicReleaseCallback {

		
		final AlipayDynamicReleaseService owner;
		/**
		 * Echoed in every log line so that events from triggers for different scenes can be told
		 * apart.
		 */
		final String scene;
		
		
		TriggerReleaseCallback(AlipayDynamicReleaseService aOwner, String aScene) {
			owner = aOwner;
			scene = aScene;
		}


		@Override
		public final void onCancelled() {
			LoggerFactory.getTraceLogger().warn("BIOLOGY", "trigDynamicRelease("+scene+").onCancelled()");
		}

		@Override
		public final void onFailed(int error, String des) {
			LoggerFactory.getTraceLogger().warn("BIOLOGY", "trigDynamicRelease("+scene+").onFailed("+error+","+des+")");
		}

		@Override
		public final void onFinish() {
			LoggerFactory.getTraceLogger().debug("BIOLOGY", "trigDynamicRelease("+scene+").onFinish()");
		}

		@Override
		public final void onPostExecute() {
			LoggerFactory.getTraceLogger().debug("BIOLOGY", "trigDynamicRelease("+scene+").onPostExecute()");
		}

		@Override
		public final void onPreExecute() {
			LoggerFactory.getTraceLogger().debug("BIOLOGY", "trigDynamicRelease("+scene+").onPreExecute()");
		}

		/**
		 * Progress values are dropped without logging.
		 */
		@Override
		public final void onProgressUpdate(double progress) {
		}
		
	}
