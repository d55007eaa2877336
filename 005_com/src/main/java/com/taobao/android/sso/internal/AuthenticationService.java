/*
 * Serves as an Android bound service whose onBind hands out the binder of an Authenticator, routed
 * through an AspectJ around-advice. onBind wraps the call as a join point, and onBindAround lets
 * the advice's aspect processor approve it before fetching the binder and reporting it back. The
 * authenticator exists only between onCreate and onDestroy.
 */
package com.taobao.android.sso.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.mobile.aspect.AspectAdvice;
import com.alipay.mobile.healthcommon.accountsync.Authenticator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * AuthenticationService is a standard Android service for communicating with
 * the sso client.
 */
public class AuthenticationService extends Service {

	/**
	 * Built once in the static block and shared by every join point created in onBind.
	 */
	private static final JoinPoint.StaticPart onBindStaticPart;

	private Authenticator authenticator;

	static {
		Factory factory = new Factory("AuthenticationService.java", AuthenticationService.class);
		onBindStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onBind", "com.taobao.android.sso.internal.AuthenticationService",
						"android.content.Intent", "intent", "", "android.os.IBinder"), 22);
	}

	/**
	 * Woven around-advice for onBind: the binder is only returned when the
	 * aspect processor allows it; failures are swallowed.
	 */
	private static final Object onBindAround(AuthenticationService service, AspectAdvice advice, JoinPoint point) {
		String kind = point.getKind();
		String declaringTypeName = point.getSignature().getDeclaringTypeName();
		String name = point.getSignature().getName();
		String signature = point.getSignature().toString();
		String sourceLocation = point.getSourceLocation().toString();
		Object thisObject = point.getThis();
		Object target = point.getTarget();
		Object[] args = point.getArgs();
		// Stays null unless the processor approves, so a refusal returns no binder.
		IBinder result = null;
		try {
			if (AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(advice)
					.prepareAspect(kind, declaringTypeName, name, signature, sourceLocation, thisObject, target, args)) {
				// Throws if onDestroy has already cleared the authenticator; the catch then
				// returns null.
				result = service.authenticator.getIBinder();
				AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(advice)
						.doAspect(kind, declaringTypeName, name, signature, sourceLocation, result, thisObject, target, args);
			}
			return result;
		} catch (Throwable e) {
			// If doAspect fails after the binder was fetched, the binder is still returned.
			return result;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is both this and target, with the intent as the only argument.
		JoinPoint point = Factory.makeJP(onBindStaticPart, this, this, intent);
		return (IBinder) onBindAround(this, AspectAdvice.aspectOf(), point);
	}

	@Override
	public void onCreate() {
		authenticator = new Authenticator(this);
	}

	@Override
	public void onDestroy() {
		authenticator = null;
	}
}
