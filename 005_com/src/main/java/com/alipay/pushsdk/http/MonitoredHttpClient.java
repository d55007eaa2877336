/*
 * Wraps a DefaultHttpClient so that each HttpClient.execute overload logs and gates the call
 * first, then records its traffic afterwards. Each overload builds an AspectJ JoinPoint from one
 * of eight static descriptors and reads the request out of its argument array. From the request it
 * derives a path key (the URI plus an optional operationType header), a Host header domain and,
 * for POST bodies, a send size. ClientMonitor is asked whether traffic for that key may go ahead;
 * if not, an InterruptedIOException is thrown before the wrapped client is called. After the
 * wrapped client returns, the response entity length is read and passed with the other values to
 * ClientMonitor.noteTraficConsume.
 */
package com.alipay.pushsdk.http;

import com.alipay.mobile.aspect.Monitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.ClientMonitor;

import java.io.IOException;
import java.io.InterruptedIOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Final, with a private constructor, so create is the only way to get one; getConnectionManager
 * and getParams pass straight through to the wrapped client.
 */
public final class MonitoredHttpClient implements HttpClient {
    // Static join point descriptors; their source locations are reported in the monitor logs.
    private static final JoinPoint.StaticPart EXECUTE_URI_REQUEST;
    /**
     * Each descriptor matches one execute overload by parameter list. The ResponseHandler variants
     * declare java.lang.Object as their return type; the others declare HttpResponse.
     */
    private static final JoinPoint.StaticPart EXECUTE_URI_REQUEST_CONTEXT;
    private static final JoinPoint.StaticPart EXECUTE_HOST_REQUEST;
    private static final JoinPoint.StaticPart EXECUTE_HOST_REQUEST_CONTEXT;
    private static final JoinPoint.StaticPart EXECUTE_URI_REQUEST_HANDLER;
    private static final JoinPoint.StaticPart EXECUTE_URI_REQUEST_HANDLER_CONTEXT;
    private static final JoinPoint.StaticPart EXECUTE_HOST_REQUEST_HANDLER;
    private static final JoinPoint.StaticPart EXECUTE_HOST_REQUEST_HANDLER_CONTEXT;
    /**
     * The client that does the actual work. It is a DelegateHttpClient built in the constructor,
     * and it is the target recorded in every JoinPoint.
     */
    private final DefaultHttpClient client;

    static {
        // The Factory ties the descriptors to this class and to the file name given here. That
        // name and the integer passed last to each makeSJP call form the source location that the
        // log lines print through getSourceLocation.
        Factory factory = new Factory("AndroidHttpClient.java", MonitoredHttpClient.class);
        // Signature strings list parameter types and parameter names separated by colons, in the
        // overload's argument order, and list the declared exceptions the same way.
        EXECUTE_URI_REQUEST = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "execute", "org.apache.http.impl.client.DefaultHttpClient",
                "org.apache.http.client.methods.HttpUriRequest", "request",
                "java.io.IOException:org.apache.http.client.ClientProtocolException", "org.apache.http.HttpResponse"),
                123);
        EXECUTE_URI_REQUEST_CONTEXT = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "execute", "org.apache.http.impl.client.DefaultHttpClient",
                "org.apache.http.client.methods.HttpUriRequest:org.apache.http.protocol.HttpContext", "request:context",
                "java.io.IOException:org.apache.http.client.ClientProtocolException", "org.apache.http.HttpResponse"),
                129);
        EXECUTE_HOST_REQUEST = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "execute", "org.apache.http.impl.client.DefaultHttpClient",
                "org.apache.http.HttpHost:org.apache.http.HttpRequest", "target:request",
                "java.io.IOException:org.apache.http.client.ClientProtocolException", "org.apache.http.HttpResponse"),
                135);
        EXECUTE_HOST_REQUEST_CONTEXT = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "execute", "org.apache.http.impl.client.DefaultHttpClient",
                "org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.protocol.HttpContext",
                "target:request:context", "java.io.IOException:org.apache.http.client.ClientProtocolException",
                "org.apache.http.HttpResponse"), 142);
        // From here on the descriptors cover the ResponseHandler overloads, whose result is
        // recorded as java.lang.Object because the handler decides what is returned.
        EXECUTE_URI_REQUEST_HANDLER = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "execute", "org.apache.http.impl.client.DefaultHttpClient",
                "org.apache.http.client.methods.HttpUriRequest:org.apache.http.client.ResponseHandler",
                "request:responseHandler", "java.io.IOException:org.apache.http.client.ClientProtocolException",
                "java.lang.Object"), 148);
        EXECUTE_URI_REQUEST_HANDLER_CONTEXT = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "execute", "org.apache.http.impl.client.DefaultHttpClient",
                "org.apache.http.client.methods.HttpUriRequest:org.apache.http.client.ResponseHandler:org.apache.http.protocol.HttpContext",
                "request:responseHandler:context", "java.io.IOException:org.apache.http.client.ClientProtocolException",
                "java.lang.Object"), 155);
        EXECUTE_HOST_REQUEST_HANDLER = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "execute", "org.apache.http.impl.client.DefaultHttpClient",
                "org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.client.ResponseHandler",
                "target:request:responseHandler", "java.io.IOException:org.apache.http.client.ClientProtocolException",
                "java.lang.Object"), 161);
        EXECUTE_HOST_REQUEST_HANDLER_CONTEXT = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "execute", "org.apache.http.impl.client.DefaultHttpClient",
                "org.apache.http.HttpHost:org.apache.http.HttpRequest:org.apache.http.client.ResponseHandler:org.apache.http.protocol.HttpContext",
                "target:request:responseHandler:context",
                "java.io.IOException:org.apache.http.client.ClientProtocolException", "java.lang.Object"), 168);
    }

    /**
     * Private, so construction goes through create; the connection manager and params are handed
     * on to the DelegateHttpClient.
     */
    private MonitoredHttpClient (final ClientConnectionManager ccm, final HttpParams params) {
    	this.client = new DelegateHttpClient(ccm, params, (byte) 0);
    }
    
    /**
     * Builds the HTTP parameters and a thread-safe pooled connection manager, then wraps them.
     * userAgent becomes the User-Agent value for every request sent through this client.
     */
    public static MonitoredHttpClient create (final String userAgent) {
    	final HttpParams params = new BasicHttpParams();

        // With stale checking off, a pooled connection is not probed before it is reused. This
        // saves a check per request, but a connection the server has closed is only noticed when
        // it is used.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        // The connect timeout and the socket read timeout are both 45000 ms, that is 45 seconds;
        // the socket buffer is 8192 bytes.
        HttpConnectionParams.setConnectionTimeout(params, 45000);
        HttpConnectionParams.setSoTimeout(params, 45000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        
        // Redirects are followed by the wrapped client, and the User-Agent is set on the same
        // shared params.
        HttpClientParams.setRedirecting(params, true);
        HttpProtocolParams.setUserAgent(params, userAgent);
        
        // The registry holds only the plain http scheme on port 80, and the connection manager
        // looks up each route's socket factory here.
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        final ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);
        // These pool limits go on the same params object the manager was built with. A caller
        // waits up to 60000 ms (60 s) for a free pooled connection, with at most 10 connections
        // per route and 50 in total.
        ConnManagerParams.setTimeout(params, 60000);
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));
        ConnManagerParams.setMaxTotalConnections(params, 50);

        return new MonitoredHttpClient(ccm, params);
    }
    
	/**
	 * For a handler call, the value returned is whatever the handler produced. Unless the handler
	 * returns an HttpResponse, the size step below logs an unknown response type and receiveSize
	 * stays -1.
	 */
	@Override
	public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> handler) throws IOException, ClientProtocolException {
		// Defaults for when the request cannot be read: the key stays n/a, domain stays null and
		// sendSize stays -1. These values still reach the traffic check and the record.
		String fullPath = "n/a";
		String domain = null;
		long sendSize = -1;
		// The JoinPoint carries this wrapper, the wrapped client as target and both arguments. Its
		// argument array feeds the request lookup below, and its static part supplies the logged
		// source location.
		JoinPoint point = Factory.makeJP(EXECUTE_URI_REQUEST_HANDLER, this, client, request, handler);
		// The aspect instance is fetched but not kept; AspectJ's aspectOf throws if no instance is
		// bound, which would end the call here.
		Monitor.aspectOf();
		Object[] args = point.getArgs();
		if (args != null) {
			// the request is the first argument, or the second one after the target host
			HttpRequest req = null;
			// Here args[0] is the HttpUriRequest, so the first test matches unless request is
			// null. In that case neither test matches and the else branch logs an error.
			if (args.length > 0 && args[0] instanceof HttpRequest) {
				req = (HttpRequest) args[0];
			} else if (args.length > 1 && args[1] instanceof HttpRequest) {
				req = (HttpRequest) args[1];
			}
			if (req != null) {
            if (req.getRequestLine() != null) {
            	String path = req.getRequestLine().getUri();
            	Header optype = req.getFirstHeader("operationType");
            	if (optype != null && optype.getValue() != null) {
            		fullPath = path + "#" + optype.getValue();
            	} else {
            		fullPath = path;
            	}
            }
            
            // Only a Host header already set on the request object is read. Without one, domain
            // stays null and is recorded as null.
            Header dm = req.getFirstHeader("Host");
            if (dm != null) {
            	domain = dm.getValue();
            }
            
            // Only POST bodies count toward sendSize; every other request type keeps -1.
            // getContentLength itself returns a negative value when the body length is unknown,
            // for example for a chunked stream.
            if (req instanceof HttpPost) {
            	HttpPost post = (HttpPost)req;
            	HttpEntity en = post.getEntity();
            	if (en != null) {
            		sendSize = en.getContentLength();
            	}
            }
			} else {
				// Reached when neither argument position holds an HttpRequest. The call still goes
				// ahead with the default key n/a.
				LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
			}
		}
        
        
        // The log comes before the traffic check, so calls that are then rejected still show in
        // the trace log.
        LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " 
        		+ fullPath
    			+ " at: "
    			+ point.getStaticPart().getSourceLocation());

        // The gate runs before the wrapped client is used. If ClientMonitor refuses the key, the
        // caller gets an InterruptedIOException, an IOException subtype the throws clause allows,
        // and nothing is sent or recorded.
        if (!ClientMonitor.getInstance().isTraficConsumeAccept(fullPath)) {
        	throw new InterruptedIOException("trafic beyond limit");
        }

        // execute
        Object resp = client.execute(request, handler);
        // Sizes are read only after execute returns. If execute throws, the exception propagates,
        // noteTraficConsume is skipped and nothing is recorded for this call.
        long receiveSize = -1;
        if (resp != null) {
        	if (resp instanceof HttpResponse) {
        		HttpResponse r = (HttpResponse)resp;
            	HttpEntity en = r.getEntity();
            	if (en != null) {
            		receiveSize = en.getContentLength();
            	}
        	} else {
        		LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + resp.getClass().getName());
        	}
        }
        
        // Records one completed call: domain, key, bytes sent and bytes received, where -1 or any
        // other negative length means unknown.
        ClientMonitor.getInstance().noteTraficConsume(domain, fullPath, sendSize, receiveSize);
        // Unchecked cast; resp is the handler's own result from the wrapped client, so it already
        // has the caller's type at runtime.
        return (T)resp;
	}

	/**
	 * Same flow as the two-argument handler overload. The context is added to the JoinPoint
	 * arguments after the handler and passed unchanged to the wrapped client.
	 */
	@Override
	public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> handler, HttpContext context) throws IOException, ClientProtocolException {
		String fullPath = "n/a";
		String domain = null;
		long sendSize = -1;
		// Three or more arguments go to makeJP as an explicit array. The shorter overloads use the
		// makeJP forms that take one or two arguments directly.
		JoinPoint point = Factory.makeJP(EXECUTE_URI_REQUEST_HANDLER_CONTEXT, this, client, new Object[]{request, handler, context});
		Monitor.aspectOf();
		Object[] args = point.getArgs();
		if (args != null) {
			// the request is the first argument, or the second one after the target host
			HttpRequest req = null;
			// The array order is request, handler, context, so args[0] is the request here.
			if (args.length > 0 && args[0] instanceof HttpRequest) {
				req = (HttpRequest) args[0];
			} else if (args.length > 1 && args[1] instanceof HttpRequest) {
				req = (HttpRequest) args[1];
			}
			if (req != null) {
            if (req.getRequestLine() != null) {
            	String path = req.getRequestLine().getUri();
            	Header optype = req.getFirstHeader("operationType");
            	if (optype != null && optype.getValue() != null) {
            		fullPath = path + "#" + optype.getValue();
            	} else {
            		fullPath = path;
            	}
            }
            
            Header dm = req.getFirstHeader("Host");
            if (dm != null) {
            	domain = dm.getValue();
            }
            
            if (req instanceof HttpPost) {
            	HttpPost post = (HttpPost)req;
            	HttpEntity en = post.getEntity();
            	if (en != null) {
            		sendSize = en.getContentLength();
            	}
            }
			} else {
				LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
			}
		}
        
        
        LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " 
        		+ fullPath
    			+ " at: "
    			+ point.getStaticPart().getSourceLocation());

        // A rejection here happens before the wrapped client ever sees the context, so the context
        // is left untouched.
        if (!ClientMonitor.getInstance().isTraficConsumeAccept(fullPath)) {
        	throw new InterruptedIOException("trafic beyond limit");
        }

        // execute
        Object resp = client.execute(request, handler, context);
        // As in the other handler overloads, a handler that returns something other than an
        // HttpResponse leaves this at -1.
        long receiveSize = -1;
        if (resp != null) {
        	if (resp instanceof HttpResponse) {
        		HttpResponse r = (HttpResponse)resp;
            	HttpEntity en = r.getEntity();
            	if (en != null) {
            		receiveSize = en.getContentLength();
            	}
        	} else {
        		LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + resp.getClass().getName());
        	}
        }
        
        ClientMonitor.getInstance().noteTraficConsume(domain, fullPath, sendSize, receiveSize);
        return (T)resp;
	}

	/**
	 * The plain overload: there is no handler, so the wrapped client's HttpResponse is returned as
	 * is and its entity length, when present, becomes receiveSize.
	 */
	@Override
	public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
		String fullPath = "n/a";
		String domain = null;
		long sendSize = -1;
		// With one argument, getArgs yields a one-element array holding just the request.
		JoinPoint point = Factory.makeJP(EXECUTE_URI_REQUEST, this, client, request);
		Monitor.aspectOf();
		Object[] args = point.getArgs();
		if (args != null) {
			// the request is the first argument, or the second one after the target host
			HttpRequest req = null;
			if (args.length > 0 && args[0] instanceof HttpRequest) {
				req = (HttpRequest) args[0];
			} else if (args.length > 1 && args[1] instanceof HttpRequest) {
				req = (HttpRequest) args[1];
			}
			if (req != null) {
            if (req.getRequestLine() != null) {
            	String path = req.getRequestLine().getUri();
            	Header optype = req.getFirstHeader("operationType");
            	if (optype != null && optype.getValue() != null) {
            		fullPath = path + "#" + optype.getValue();
            	} else {
            		fullPath = path;
            	}
            }
            
            Header dm = req.getFirstHeader("Host");
            if (dm != null) {
            	domain = dm.getValue();
            }
            
            if (req instanceof HttpPost) {
            	HttpPost post = (HttpPost)req;
            	HttpEntity en = post.getEntity();
            	if (en != null) {
            		sendSize = en.getContentLength();
            	}
            }
			} else {
				LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
			}
		}
        
        
        LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " 
        		+ fullPath
    			+ " at: "
    			+ point.getStaticPart().getSourceLocation());

        if (!ClientMonitor.getInstance().isTraficConsumeAccept(fullPath)) {
        	// An InterruptedIOException from this point carries only the message text; the key
        	// that was refused is not included.
        	throw new InterruptedIOException("trafic beyond limit");
        }

        // execute
        HttpResponse resp = client.execute(request);
        // When the response has no entity, for example a status-only reply, receiveSize stays -1.
        long receiveSize = -1;
        if (resp != null) {
        	if (resp instanceof HttpResponse) {
            	HttpEntity en = resp.getEntity();
            	if (en != null) {
            		receiveSize = en.getContentLength();
            	}
        	} else {
        		LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + resp.getClass().getName());
        	}
        }
        
        ClientMonitor.getInstance().noteTraficConsume(domain, fullPath, sendSize, receiveSize);
        // The response is returned with its entity unread, so the caller must still consume or
        // close it to release the pooled connection.
        return resp;
	}

	/**
	 * Adds an HttpContext to the plain overload. The context is stored in the JoinPoint and handed
	 * to the wrapped client, and nothing else here reads it.
	 */
	@Override
	public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException, ClientProtocolException {
		String fullPath = "n/a";
		String domain = null;
		long sendSize = -1;
		// The two-argument makeJP form puts request and context in the array in that order, so
		// args[0] is still the request.
		JoinPoint point = Factory.makeJP(EXECUTE_URI_REQUEST_CONTEXT, this, client, request, context);
		Monitor.aspectOf();
		Object[] args = point.getArgs();
		if (args != null) {
			// the request is the first argument, or the second one after the target host
			HttpRequest req = null;
			if (args.length > 0 && args[0] instanceof HttpRequest) {
				req = (HttpRequest) args[0];
			} else if (args.length > 1 && args[1] instanceof HttpRequest) {
				req = (HttpRequest) args[1];
			}
			if (req != null) {
            if (req.getRequestLine() != null) {
            	String path = req.getRequestLine().getUri();
            	Header optype = req.getFirstHeader("operationType");
            	if (optype != null && optype.getValue() != null) {
            		fullPath = path + "#" + optype.getValue();
            	} else {
            		fullPath = path;
            	}
            }
            
            Header dm = req.getFirstHeader("Host");
            if (dm != null) {
            	domain = dm.getValue();
            }
            
            if (req instanceof HttpPost) {
            	HttpPost post = (HttpPost)req;
            	HttpEntity en = post.getEntity();
            	if (en != null) {
            		sendSize = en.getContentLength();
            	}
            }
			} else {
				LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
			}
		}
        
        
        LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " 
        		+ fullPath
    			+ " at: "
    			+ point.getStaticPart().getSourceLocation());

        if (!ClientMonitor.getInstance().isTraficConsumeAccept(fullPath)) {
        	// The same rejection path as the other overloads; the context-aware call below is
        	// never made.
        	throw new InterruptedIOException("trafic beyond limit");
        }

        // execute
        HttpResponse resp = client.execute(request, context);
        long receiveSize = -1;
        if (resp != null) {
        	if (resp instanceof HttpResponse) {
            	HttpEntity en = resp.getEntity();
            	if (en != null) {
            		// The entity's declared length is recorded as is; a length that is unknown
            		// comes back negative and is passed on unchanged.
            		receiveSize = en.getContentLength();
            	}
        	} else {
        		LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + resp.getClass().getName());
        	}
        }
        
        // The domain comes only from the request's Host header, as in the other overloads.
        ClientMonitor.getInstance().noteTraficConsume(domain, fullPath, sendSize, receiveSize);
        return resp;
	}

	/**
	 * The target host comes first here, so the request lookup falls through to args[1].
	 */
	@Override
	public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> handler) throws IOException, ClientProtocolException {
		String fullPath = "n/a";
		String domain = null;
		long sendSize = -1;
		// The array order is target, request, handler, matching the descriptor's parameter list.
		JoinPoint point = Factory.makeJP(EXECUTE_HOST_REQUEST_HANDLER, this, client, new Object[]{target, request, handler});
		Monitor.aspectOf();
		Object[] args = point.getArgs();
		if (args != null) {
			// the request is the first argument, or the second one after the target host
			HttpRequest req = null;
			// args[0] is the HttpHost, which is not an HttpRequest, so this test fails and the
			// second branch picks up the request.
			if (args.length > 0 && args[0] instanceof HttpRequest) {
				req = (HttpRequest) args[0];
			} else if (args.length > 1 && args[1] instanceof HttpRequest) {
				req = (HttpRequest) args[1];
			}
			if (req != null) {
            if (req.getRequestLine() != null) {
            	String path = req.getRequestLine().getUri();
            	Header optype = req.getFirstHeader("operationType");
            	if (optype != null && optype.getValue() != null) {
            		fullPath = path + "#" + optype.getValue();
            	} else {
            		fullPath = path;
            	}
            }
            
            // The target HttpHost argument is not consulted. If a call names its host only through
            // target and sets no Host header, it records a null domain.
            Header dm = req.getFirstHeader("Host");
            if (dm != null) {
            	domain = dm.getValue();
            }
            
            // The request here is a plain HttpRequest, so only an HttpPost instance contributes a
            // send size.
            if (req instanceof HttpPost) {
            	HttpPost post = (HttpPost)req;
            	HttpEntity en = post.getEntity();
            	if (en != null) {
            		sendSize = en.getContentLength();
            	}
            }
			} else {
				LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
			}
		}
        
        
        LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " 
        		+ fullPath
    			+ " at: "
    			+ point.getStaticPart().getSourceLocation());

        if (!ClientMonitor.getInstance().isTraficConsumeAccept(fullPath)) {
        	throw new InterruptedIOException("trafic beyond limit");
        }

        // execute
        Object resp = client.execute(target, request, handler);
        long receiveSize = -1;
        if (resp != null) {
        	if (resp instanceof HttpResponse) {
        		HttpResponse r = (HttpResponse)resp;
            	HttpEntity en = r.getEntity();
            	if (en != null) {
            		receiveSize = en.getContentLength();
            	}
        	} else {
        		LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + resp.getClass().getName());
        	}
        }
        
        ClientMonitor.getInstance().noteTraficConsume(domain, fullPath, sendSize, receiveSize);
        return (T)resp;
	}

	/**
	 * The widest overload: target, request, handler and context go into the JoinPoint array, and
	 * then to the wrapped client, in that order.
	 */
	@Override
	public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> handler, HttpContext context) throws IOException, ClientProtocolException {
		String fullPath = "n/a";
		String domain = null;
		long sendSize = -1;
		JoinPoint point = Factory.makeJP(EXECUTE_HOST_REQUEST_HANDLER_CONTEXT, this, client, new Object[]{target, request, handler, context});
		Monitor.aspectOf();
		Object[] args = point.getArgs();
		if (args != null) {
			// the request is the first argument, or the second one after the target host
			HttpRequest req = null;
			if (args.length > 0 && args[0] instanceof HttpRequest) {
				req = (HttpRequest) args[0];
			} else if (args.length > 1 && args[1] instanceof HttpRequest) {
				// With four arguments the request still sits at args[1], after the target.
				req = (HttpRequest) args[1];
			}
			if (req != null) {
            if (req.getRequestLine() != null) {
            	String path = req.getRequestLine().getUri();
            	Header optype = req.getFirstHeader("operationType");
            	if (optype != null && optype.getValue() != null) {
            		fullPath = path + "#" + optype.getValue();
            	} else {
            		fullPath = path;
            	}
            }
            
            Header dm = req.getFirstHeader("Host");
            if (dm != null) {
            	domain = dm.getValue();
            }
            
            if (req instanceof HttpPost) {
            	HttpPost post = (HttpPost)req;
            	HttpEntity en = post.getEntity();
            	if (en != null) {
            		sendSize = en.getContentLength();
            	}
            }
			} else {
				LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
			}
		}
        
        
        LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " 
        		+ fullPath
    			+ " at: "
    			+ point.getStaticPart().getSourceLocation());

        if (!ClientMonitor.getInstance().isTraficConsumeAccept(fullPath)) {
        	// As everywhere in this class, the check is by key only, so two calls with the same
        	// URI and operationType are judged alike whatever their target.
        	throw new InterruptedIOException("trafic beyond limit");
        }

        // execute
        Object resp = client.execute(target, request, handler, context);
        long receiveSize = -1;
        if (resp != null) {
        	if (resp instanceof HttpResponse) {
        		HttpResponse r = (HttpResponse)resp;
            	HttpEntity en = r.getEntity();
            	if (en != null) {
            		receiveSize = en.getContentLength();
            	}
        	} else {
        		LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + resp.getClass().getName());
        	}
        }
        
        ClientMonitor.getInstance().noteTraficConsume(domain, fullPath, sendSize, receiveSize);
        // The cast is unchecked; the caller's handler decides the runtime type.
        return (T)resp;
	}

	/**
	 * Target plus request with no handler or context; the wrapped client's HttpResponse is
	 * returned directly.
	 */
	@Override
	public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException, ClientProtocolException {
		String fullPath = "n/a";
		String domain = null;
		long sendSize = -1;
		// The two-argument makeJP form with target and request, so the request is found at
		// args[1].
		JoinPoint point = Factory.makeJP(EXECUTE_HOST_REQUEST, this, client, target, request);
		Monitor.aspectOf();
		Object[] args = point.getArgs();
		if (args != null) {
			// the request is the first argument, or the second one after the target host
			HttpRequest req = null;
			if (args.length > 0 && args[0] instanceof HttpRequest) {
				req = (HttpRequest) args[0];
			} else if (args.length > 1 && args[1] instanceof HttpRequest) {
				req = (HttpRequest) args[1];
			}
			if (req != null) {
            if (req.getRequestLine() != null) {
            	String path = req.getRequestLine().getUri();
            	Header optype = req.getFirstHeader("operationType");
            	if (optype != null && optype.getValue() != null) {
            		fullPath = path + "#" + optype.getValue();
            	} else {
            		fullPath = path;
            	}
            }
            
            Header dm = req.getFirstHeader("Host");
            if (dm != null) {
            	domain = dm.getValue();
            }
            
            if (req instanceof HttpPost) {
            	HttpPost post = (HttpPost)req;
            	HttpEntity en = post.getEntity();
            	if (en != null) {
            		sendSize = en.getContentLength();
            	}
            }
			} else {
				LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
			}
		}
        
        
        LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " 
        		+ fullPath
    			+ " at: "
    			+ point.getStaticPart().getSourceLocation());

        if (!ClientMonitor.getInstance().isTraficConsumeAccept(fullPath)) {
        	throw new InterruptedIOException("trafic beyond limit");
        }

        // execute
        HttpResponse resp = client.execute(target, request);
        long receiveSize = -1;
        if (resp != null) {
        	if (resp instanceof HttpResponse) {
            	HttpEntity en = resp.getEntity();
            	if (en != null) {
            		// The length comes from the response entity's declared size, not from bytes
            		// actually read, so the body stays unread for the caller.
            		receiveSize = en.getContentLength();
            	}
        	} else {
        		LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + resp.getClass().getName());
        	}
        }
        
        ClientMonitor.getInstance().noteTraficConsume(domain, fullPath, sendSize, receiveSize);
        return resp;
	}

	/**
	 * Target, request and context; the request again sits at args[1] of the JoinPoint array.
	 */
	@Override
	public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException, ClientProtocolException {
		String fullPath = "n/a";
		String domain = null;
		long sendSize = -1;
		// An explicit three-element array in the order target, request, context.
		JoinPoint point = Factory.makeJP(EXECUTE_HOST_REQUEST_CONTEXT, this, client, new Object[]{target, request, context});
		Monitor.aspectOf();
		Object[] args = point.getArgs();
		if (args != null) {
			// the request is the first argument, or the second one after the target host
			HttpRequest req = null;
			if (args.length > 0 && args[0] instanceof HttpRequest) {
				req = (HttpRequest) args[0];
			} else if (args.length > 1 && args[1] instanceof HttpRequest) {
				req = (HttpRequest) args[1];
			}
			if (req != null) {
            if (req.getRequestLine() != null) {
            	String path = req.getRequestLine().getUri();
            	Header optype = req.getFirstHeader("operationType");
            	if (optype != null && optype.getValue() != null) {
            		fullPath = path + "#" + optype.getValue();
            	} else {
            		fullPath = path;
            	}
            }
            
            Header dm = req.getFirstHeader("Host");
            if (dm != null) {
            	domain = dm.getValue();
            }
            
            if (req instanceof HttpPost) {
            	HttpPost post = (HttpPost)req;
            	HttpEntity en = post.getEntity();
            	if (en != null) {
            		sendSize = en.getContentLength();
            	}
            }
			} else {
				LoggerFactory.getTraceLogger().error("Monitor", "unkown request type:" + point.getStaticPart().getSourceLocation());
			}
		}
        
        
        LoggerFactory.getTraceLogger().info("Monitor", " HttpClient.execute(): " 
        		+ fullPath
    			+ " at: "
    			+ point.getStaticPart().getSourceLocation());

        if (!ClientMonitor.getInstance().isTraficConsumeAccept(fullPath)) {
        	throw new InterruptedIOException("trafic beyond limit");
        }

        // execute
        HttpResponse resp = client.execute(target, request, context);
        long receiveSize = -1;
        if (resp != null) {
        	if (resp instanceof HttpResponse) {
            	HttpEntity en = resp.getEntity();
            	if (en != null) {
            		receiveSize = en.getContentLength();
            	}
        	} else {
        		LoggerFactory.getTraceLogger().error("Monitor", "unkown response type:" + resp.getClass().getName());
        	}
        }
        
        // Values are recorded only after a successful execute; a rejection or a thrown exception
        // leaves no record.
        ClientMonitor.getInstance().noteTraficConsume(domain, fullPath, sendSize, receiveSize);
        return resp;
	}

	/**
	 * A pass-through to the wrapped client, so shutting down the pool here affects every overload
	 * of this wrapper.
	 */
	@Override
	public ClientConnectionManager getConnectionManager() {
		return client.getConnectionManager();
	}

	/**
	 * Returns the wrapped client's params; changes made to them affect all later calls through
	 * this wrapper.
	 */
	@Override
	public HttpParams getParams() {
		return client.getParams();
	}
}
