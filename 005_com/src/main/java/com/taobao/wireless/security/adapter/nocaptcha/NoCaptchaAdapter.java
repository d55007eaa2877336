/*
 * Bridges a no-captcha check between an Android UI and the native JNICLibrary. Touch traces and
 * init and verify requests go down to the native side, while results come back through the static
 * bridge methods and reach the UI as Messages on a weakly held Handler. Only initNoCaptcha stores
 * that Handler in the static handlerRef, so it must run before noCaptchaVerification or
 * postNoCaptchaDataToUIBridge, which read it but never set it; because the field is static, all
 * instances share the latest Handler. The two server bridge methods make blocking HTTP GET and
 * POST requests and return the response body as one string, or null on failure. Each connection
 * open and stream fetch goes through an AspectAdvice wrapper that may refuse the call before it
 * happens.
 */
package com.taobao.wireless.security.adapter.nocaptcha;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.alibaba.wireless.security.open.SecException;
import com.alipay.mobile.aspect.AspectAdvice;
import com.taobao.wireless.security.adapter.JNICLibrary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class NoCaptchaAdapter {
	// Join point descriptors for the network calls routed through AspectAdvice
	private static JoinPoint.StaticPart openConnectionPoint1;
	/**
	 * getInputStreamPoint1 pairs with openConnectionPoint1 for the GET request; the remaining
	 * three describe the POST request's open, write and read calls.
	 */
	private static JoinPoint.StaticPart getInputStreamPoint1;
	private static JoinPoint.StaticPart openConnectionPoint2;
	private static JoinPoint.StaticPart getOutputStreamPoint;
	private static JoinPoint.StaticPart getInputStreamPoint2;

	/**
	 * Taken from JNICLibrary.getInstance(); each instance method checks it and treats null as
	 * invalid input.
	 */
	private JNICLibrary jniLibrary;
	/**
	 * Static and weak: all instances share it, and the UI can release the Handler, after which
	 * get() returns null and messages are skipped.
	 */
	private static WeakReference handlerRef;

	static {
		// Built once when the class loads; each descriptor records the called method, its
		// declaring type, the exception it throws and its return type, and is turned into a fresh
		// JoinPoint on every call.
		Factory factory = new Factory("<Unknown>", NoCaptchaAdapter.class);
		openConnectionPoint1 = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException",
				"java.net.URLConnection"), 0);
		getInputStreamPoint1 = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "getInputStream", "java.net.HttpURLConnection", "", "",
				"java.io.IOException", "java.io.InputStream"), 0);
		openConnectionPoint2 = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "openConnection", "java.net.URL", "", "", "java.io.IOException",
				"java.net.URLConnection"), 0);
		getOutputStreamPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "getOutputStream", "java.net.HttpURLConnection", "", "",
				"java.io.IOException", "java.io.OutputStream"), 0);
		getInputStreamPoint2 = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "getInputStream", "java.net.HttpURLConnection", "", "",
				"java.io.IOException", "java.io.InputStream"), 0);
	}
	
	/**
	 * The Context argument is not used; only the native library singleton is kept.
	 */
	public NoCaptchaAdapter(Context context) {
		jniLibrary = JNICLibrary.getInstance();
	}
	
	/**
	 * Validates the parameters, reports the outcome to the Handler with what=1, and on success
	 * passes the parameters to the native library. A null handler argument keeps the previously
	 * stored Handler.
	 */
	public void initNoCaptcha(String appKey, String scene, int sceneId, int timeout, int retryCount, Handler handler){
		if(handler != null){
			handlerRef = new WeakReference(handler);
		}
		// Null if no Handler was ever stored or the stored one has been collected.
		Handler tmpHandler = handlerRef == null ? null : (Handler)handlerRef.get();
		// Invalid means a null or empty appKey or scene, a non-positive sceneId or timeout, a
		// negative retryCount, or no native library; retryCount 0 is accepted.
		if (appKey == null || appKey.length() <= 0 ||
				scene == null || scene.length() <= 0 ||
				sceneId <= 0 || timeout <= 0 || 
				retryCount < 0 || jniLibrary == null) {
			
			if(tmpHandler != null){
				Message msg = tmpHandler.obtainMessage();
				msg.what = 1;
				Bundle data = new Bundle();
				data.putInt("status", 105);
				data.putInt("errorCode", 1201);
				msg.setData(data);
        		msg.sendToTarget();
				// The exception is thrown only when a live Handler exists; with none, invalid
				// input returns quietly without reaching the native library.
				throw sneakyThrow(new SecException("", 301));
			}
		}
		else {
			// The status 100 message is sent before the native call, so the UI receives it
			// whatever the native initialization then does.
			if(tmpHandler != null){
				Message msg = tmpHandler.obtainMessage();
				msg.what = 1;
				Bundle data = new Bundle();
				data.putInt("status", 100);
				msg.setData(data);
        		msg.sendToTarget();
			}
			jniLibrary.initNoCaptcha(appKey, scene, sceneId, timeout, retryCount);
		}
	}
		
	/**
	 * Forwards one touch sample (action, x, y) to the native library and returns its acceptance
	 * flag; a null event or missing library throws SecException code 301 without a throws clause.
	 */
	public boolean putNoCaptchaTraceRecord(MotionEvent event){
		if (event == null ||
				jniLibrary == null) {
			throw sneakyThrow(new SecException("", 301));
		}
		
		boolean bRet = false;
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		bRet = jniLibrary.putNoCaptchaTraceRecord(action, x, y);
		return bRet;
	}
	
	/**
	 * Unlike initNoCaptcha, this throws on invalid input whether or not a Handler is live, and it
	 * never stores a Handler.
	 */
	public void noCaptchaVerification(String sessionId){
		
		Handler tmpHandler = handlerRef == null ? null : (Handler)handlerRef.get();
		
		if(sessionId == null || sessionId.length() <= 0 ||
				jniLibrary == null){
			
			if(tmpHandler != null){
				Message msg = tmpHandler.obtainMessage();
				// The failure message uses what=1201, the same value as errorCode, while the
				// success message below uses what=2.
				msg.what = 1201;
				Bundle data = new Bundle();
				data.putInt("status", 105);
				data.putInt("errorCode", 1201);
				msg.setData(data);
        		msg.sendToTarget();
			}
			
			throw sneakyThrow(new SecException("", 301));
		}
		else{
			if(tmpHandler != null){
				Message msg = tmpHandler.obtainMessage();
				msg.what = 2;
				Bundle data = new Bundle();
				data.putInt("status", 100);
				msg.setData(data);
        		msg.sendToTarget();
			}
			jniLibrary.noCaptchaVerification(sessionId);
		}
	}
	
	/**
	 * Relays results to the UI and returns true only when a message went out with a non-zero what.
	 * With no stored or live Handler it sends nothing and returns false.
	 */
	public static boolean postNoCaptchaDataToUIBridge(String token, String sig, String sessionId, int what, int errorCode, float x1, float y1, float x2, float y2){
		boolean bRet = false;
		Handler tmpHandler = null;
		
		if (null != handlerRef){
			// The incoming errorCode doubles as the status: for example 100 goes out as status 100
			// with errorCode 0, while 1201 exceeds 200 and goes out as status 105 with errorCode
			// 1201.
			int status = errorCode;
			errorCode = 0;
			
			// Values above 200 are error codes reported under status 105
			if(status > 200){
				errorCode = status;
				status = 105;
			}
			
			Bundle data = new Bundle();
			// The Bundle is built before this check but used only when the Handler is still alive.
			tmpHandler = (Handler)handlerRef.get();
			if (tmpHandler != null){
				
				Message msg = tmpHandler.obtainMessage();
				msg.what = what;
				data.putInt("status", status); 
				data.putInt("errorCode", errorCode);
				
				data.putFloat("x1", x1);
				data.putFloat("y1", y1);
				data.putFloat("x2", x2);
				data.putFloat("y2", y2);
				
				// token, sig and sessionId are added only as a set: if any of them is null or
				// empty, none goes into the Bundle, while status, errorCode and the four
				// coordinates are always sent.
				if(token == null || "".equals(token) ||
						sig == null || "".equals(sig) ||
						sessionId == null || "".equals(sessionId)){
					
				}
				else{
					data.putString("token", token);
					data.putString("sig", sig);
					data.putString("sessionId", sessionId);
				}
				
				msg.setData(data);
				
				msg.sendToTarget();
				
				// msg.what came from the argument, so the return value reflects only whether what
				// is non-zero, not whether the message was handled.
				if(msg.what != 0){
					bRet = true;
				}
			}
		}

		return bRet;
	}
	
	/**
	 * Issues a GET to url with 10-second connect and read timeouts and returns the body with line
	 * breaks removed, since readLine strips terminators and lines are joined directly. Any
	 * exception, such as a malformed url or an HTTP status of 400 or above making getInputStream
	 * throw, yields null.
	 */
	public static String getNoCaptchaInitParaFromServerBridge(String url){
		HttpURLConnection connection = null;
		InputStreamReader isr = null;
		StringBuffer responseBuffer = null;
		String strRet = null;
    	try{
    		URL serverUrl = new URL(url);
    		// The JoinPoint carries the URL as its target so the aspect processor sees which
    		// address is opened; if the processor refuses the call, connection is null and the
    		// NullPointerException on the next line is caught, returning null.
    		JoinPoint openPoint = Factory.makeJP(openConnectionPoint1, null, serverUrl);
    		connection = (HttpURLConnection)NoCaptchaAdapter.openUrlConnectionAdvised(serverUrl, openPoint, AspectAdvice.aspectOf(), null, openPoint);
    		connection.setConnectTimeout(10000);
    		connection.setReadTimeout(10000);
    		JoinPoint inputPoint = Factory.makeJP(getInputStreamPoint1, null, connection);
    		isr = new InputStreamReader((InputStream)NoCaptchaAdapter.fetchInputStreamAdvised(connection, inputPoint, AspectAdvice.aspectOf(), null, inputPoint));
    		BufferedReader reader = new BufferedReader(isr);
    		responseBuffer = new StringBuffer();
    		String line = null;
    		while((line = reader.readLine())!=null){
    			responseBuffer.append(line);
    		}
    		strRet = responseBuffer.toString();
    	}
    	catch(Exception ex){
    		strRet = null;
    	}
    	finally{
    		if(connection!=null){
        		connection.disconnect();
        	}
        	if(isr!=null){
        		try{
        			isr.close();
        		}catch (IOException e) {
        		}
        	}
    	}
    	return strRet;
	}

	/**
	 * POSTs post_param as a form body to verifyUrl and returns the body only for status 200; other
	 * statuses and any exception give null, and null or empty inputs return null without
	 * connecting.
	 */
	public static String getNoCaptchaVeriResFromServerBridge(String verifyUrl, String post_param){
		String result = null;
		InputStreamReader isr = null;
		HttpURLConnection connection = null;
		if(null == verifyUrl || 0==verifyUrl.length() || null == post_param || 0 == post_param.length()){
			return null;
		}
		
		// In a form-urlencoded body a literal plus decodes as a space, so pluses are escaped
		// first: "a+b=c" is sent as "a%2Bb=c". Other characters are sent as given.
		post_param = post_param.replace("+", "%2B");
		
		try {
			URL url = new URL(verifyUrl);
			JoinPoint openPoint = Factory.makeJP(openConnectionPoint2, null, url);
			connection=(HttpURLConnection) NoCaptchaAdapter.openUrlConnection2Advised(url, openPoint, AspectAdvice.aspectOf(), null, openPoint);
			OutputStream os = null;
	        // These settings must come before getOutputStream, which starts the request; changing
	        // them on a connected HttpURLConnection throws IllegalStateException.
	        connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            // The bytes use the platform default charset, and their count, not the string length,
            // goes into Content-length; the two differ for non-ASCII text.
            byte[] data = post_param.getBytes();
            connection.setConnectTimeout(10000);
            // The read timeout here is 20 seconds, twice that of the GET bridge, while the connect
            // timeout stays at 10 seconds.
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-length", "" + data.length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            JoinPoint outputPoint = Factory.makeJP(getOutputStreamPoint, null, connection);
            os = (OutputStream)NoCaptchaAdapter.fetchOutputStreamAdvised(connection, outputPoint, AspectAdvice.aspectOf(), null, outputPoint);
            os.write(data);
            os.close();
            // The status is read only after the body has been written and the stream closed; only
            // 200 leads to reading the response.
            if(200 == connection.getResponseCode()){
            	JoinPoint inputPoint = Factory.makeJP(getInputStreamPoint2, null, connection);
            	isr = new InputStreamReader((InputStream)NoCaptchaAdapter.fetchInputStream2Advised(connection, inputPoint, AspectAdvice.aspectOf(), null, inputPoint));
            	BufferedReader reader = new BufferedReader(isr);
        		StringBuffer responseBuffer = new StringBuffer();
        		String line = null;
        		while((line = reader.readLine())!=null){
        			responseBuffer.append(line);
        		}
        		result = responseBuffer.toString();
            }
	
		} catch (Exception e) {
			result = null;
		}
		finally{
			if(connection!=null){
        		connection.disconnect();
        	}
        	if(isr!=null){
        		try{
        			isr.close();
        		}catch (IOException e) {
        		}
        	}
		}
		return result;
	}
	
	/**
	 * Plain call that the advised wrapper below delegates to; trace is not used.
	 */
	private static final OutputStream fetchOutputStream(HttpURLConnection url, JoinPoint trace) throws IOException {
		return url.getOutputStream();
	}

	// Performs the call only if the aspect processor allows it, then reports the result to it
	private static final Object fetchOutputStreamAdvised(HttpURLConnection url, JoinPoint trace, AspectAdvice aspectInstance, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IOException {
		// The join point's kind, signature parts, source location, this, target and args are read
		// once and passed to both prepareAspect and doAspect.
		Object kind = thisJoinPoint.getKind();
		Object declaringTypeName = thisJoinPoint.getSignature().getDeclaringTypeName();
		Object methodName = thisJoinPoint.getSignature().getName();
		Object signatureString = thisJoinPoint.getSignature().toString();
		Object stackTraceElement = thisJoinPoint.getSourceLocation().toString();
		Object caller = thisJoinPoint.getThis();
		Object target = thisJoinPoint.getTarget();
		Object args = thisJoinPoint.getArgs();
		Object result = null;
		try {
			boolean flag = AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).prepareAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, caller, target, (Object[]) args);
			// When prepareAspect returns false the real call is skipped and null is returned, so
			// callers receive null for a refused call.
			if (flag) {
				result = NoCaptchaAdapter.fetchOutputStream(url, trace);
				AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).doAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, result, caller, target, (Object[]) args);
			}
		} catch (Throwable throwable) {
			// Any Throwable, from the processor or the real call, reaches the caller as an
			// IOException wrapping it.
			throw new IOException(throwable);
		}
		return result;
	}
	
	private static final InputStream fetchInputStream(HttpURLConnection url, JoinPoint trace) throws IOException {
		return url.getInputStream();
	}

	// Performs the call only if the aspect processor allows it, then reports the result to it
	private static final Object fetchInputStreamAdvised(HttpURLConnection url, JoinPoint trace, AspectAdvice aspectInstance, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IOException {
		// Same flow as fetchOutputStreamAdvised, for the GET bridge's getInputStream; a refused
		// call leaves a null stream, the InputStreamReader constructor then throws
		// NullPointerException, and the bridge returns null.
		Object kind = thisJoinPoint.getKind();
		Object declaringTypeName = thisJoinPoint.getSignature().getDeclaringTypeName();
		Object methodName = thisJoinPoint.getSignature().getName();
		Object signatureString = thisJoinPoint.getSignature().toString();
		Object stackTraceElement = thisJoinPoint.getSourceLocation().toString();
		Object caller = thisJoinPoint.getThis();
		Object target = thisJoinPoint.getTarget();
		Object args = thisJoinPoint.getArgs();
		Object result = null;
		try {
			boolean flag = AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).prepareAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, caller, target, (Object[]) args);
			if (flag) {
				result = NoCaptchaAdapter.fetchInputStream(url, trace);
				AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).doAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, result, caller, target, (Object[]) args);
			}
		} catch (Throwable throwable) {
			throw new IOException(throwable);
		}
		return result;
	}
	
	private static final InputStream fetchInputStream2(HttpURLConnection url, JoinPoint trace) throws IOException {
		return url.getInputStream();
	}

	// Performs the call only if the aspect processor allows it, then reports the result to it
	private static final Object fetchInputStream2Advised(HttpURLConnection url, JoinPoint trace, AspectAdvice aspectInstance, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IOException {
		// Same flow for the POST bridge's body read, reached only after a 200 status.
		Object kind = thisJoinPoint.getKind();
		Object declaringTypeName = thisJoinPoint.getSignature().getDeclaringTypeName();
		Object methodName = thisJoinPoint.getSignature().getName();
		Object signatureString = thisJoinPoint.getSignature().toString();
		Object stackTraceElement = thisJoinPoint.getSourceLocation().toString();
		Object caller = thisJoinPoint.getThis();
		Object target = thisJoinPoint.getTarget();
		Object args = thisJoinPoint.getArgs();
		Object result = null;
		try {
			boolean flag = AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).prepareAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, caller, target, (Object[]) args);
			if (flag) {
				result = NoCaptchaAdapter.fetchInputStream2(url, trace);
				AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).doAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, result, caller, target, (Object[]) args);
			}
		} catch (Throwable throwable) {
			throw new IOException(throwable);
		}
		return result;
	}
	
	private static final URLConnection openUrlConnection(URL url, JoinPoint trace) throws IOException {
		return url.openConnection();
	}

	// Performs the call only if the aspect processor allows it, then reports the result to it
	private static final Object openUrlConnectionAdvised(URL url, JoinPoint trace, AspectAdvice aspectInstance, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IOException {
		// Same flow for the GET bridge's openConnection; the caller casts the result to
		// HttpURLConnection, so a url whose scheme yields another connection type fails with
		// ClassCastException, which also ends in null.
		Object kind = thisJoinPoint.getKind();
		Object declaringTypeName = thisJoinPoint.getSignature().getDeclaringTypeName();
		Object methodName = thisJoinPoint.getSignature().getName();
		Object signatureString = thisJoinPoint.getSignature().toString();
		Object stackTraceElement = thisJoinPoint.getSourceLocation().toString();
		Object caller = thisJoinPoint.getThis();
		Object target = thisJoinPoint.getTarget();
		Object args = thisJoinPoint.getArgs();
		Object result = null;
		try {
			boolean flag = AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).prepareAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, caller, target, (Object[]) args);
			if (flag) {
				result = NoCaptchaAdapter.openUrlConnection(url, trace);
				AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).doAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, result, caller, target, (Object[]) args);
			}
		} catch (Throwable throwable) {
			throw new IOException(throwable);
		}
		return result;
	}
	
	private static final URLConnection openUrlConnection2(URL url, JoinPoint trace) throws IOException {
		return url.openConnection();
	}

	// Performs the call only if the aspect processor allows it, then reports the result to it
	private static final Object openUrlConnection2Advised(URL url, JoinPoint trace, AspectAdvice aspectInstance, AroundClosure aroundClosure, JoinPoint thisJoinPoint) throws IOException {
		// Same flow for the POST bridge's openConnection, built from its own descriptor
		// openConnectionPoint2.
		Object kind = thisJoinPoint.getKind();
		Object declaringTypeName = thisJoinPoint.getSignature().getDeclaringTypeName();
		Object methodName = thisJoinPoint.getSignature().getName();
		Object signatureString = thisJoinPoint.getSignature().toString();
		Object stackTraceElement = thisJoinPoint.getSourceLocation().toString();
		Object caller = thisJoinPoint.getThis();
		Object target = thisJoinPoint.getTarget();
		Object args = thisJoinPoint.getArgs();
		Object result = null;
		try {
			boolean flag = AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).prepareAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, caller, target, (Object[]) args);
			if (flag) {
				result = NoCaptchaAdapter.openUrlConnection2(url, trace);
				AspectAdvice.ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(aspectInstance).doAspect((String) kind, (String) declaringTypeName, (String) methodName, (String) signatureString, (String) stackTraceElement, result, caller, target, (Object[]) args);
			}
		} catch (Throwable throwable) {
			throw new IOException(throwable);
		}
		return result;
	}

	// Throws the given exception without requiring a throws clause
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original exception object is rethrown
		// unchanged; callers write throw sneakyThrow(...) only to satisfy flow analysis, since the
		// method never returns normally.
		throw (T) thrown;
	}
	
}
