/*
 * Sends requests to a wearable through the shared BarcodeAdapter singleton and turns each reply
 * into an AuthenticatorResponse whose result is 100 for success or 101 for failure. A single
 * shared BarcodeService holds two fields, isFinish and currentRequest, and all reads and writes of
 * them happen while holding its monitor. Each send method resets isFinish, stores a fresh token in
 * currentRequest, and gives the adapter a callback. That callback delivers at most one response,
 * and only while its token is still the current one. init should run first so the adapter gets a
 * Context. Every send except the first watch request disconnects the adapter after its reply, and
 * disconnectAll ends the current request early.
 */
package com.alipay.security.mobile.barcode.api;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;
import com.alipay.security.mobile.barcode.adapter.BarcodeAdapter;
import com.alipay.security.mobile.barcode.adapter.BarcodeCallback;
import com.alipay.security.mobile.barcode.util.BarcodeMessageUtil;
import com.alipay.security.mobile.util.CommonUtils;
import com.alipay.security.mobile.wearable.config.WearableConfigModel;
import com.alipay.security.mobile.wearable.config.WearableConfigUtil;

import org.json.JSONObject;

public class BarcodeService {
	
	/**
	 * Created when the class is initialized, so every getInstance caller shares this one object
	 * and its request state.
	 */
	private static BarcodeService instance = new BarcodeService();	
	/**
	 * Null until init is called. It is handed to BarcodeAdapter.init before every send and before
	 * disconnectAll.
	 */
	private Context mContext;
	
	/**
	 * Set false when a request starts and true once a response has been delivered or disconnectAll
	 * runs. Callbacks check it, so one request never reports twice, for example an onSuccess
	 * followed by an onFail.
	 */
	boolean isFinish = false;
	// The latest request; replies that belong to an earlier request are dropped.
	private Object currentRequest;
	private BarcodeService() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public static final BarcodeService getInstance() {
		
		synchronized(BarcodeService.class){
			return instance;
		}
	}
	
	/**
	 * Stores the context and clears isFinish but leaves currentRequest alone. A callback still
	 * pending from an earlier send can therefore deliver after init.
	 */
	public void init(Context context){
		
		synchronized (this) {
			this.isFinish = false;
			this.mContext = context;
		}
		
	}
	
    /**
     * Looks the device up in the wearable config by MAC address. The result is false when no model
     * is found or the model does not support QR codes.
     */
    public boolean isSupportBarcode(String address){
    	
    	synchronized (this) {
    		
        	boolean result = false;
        	
            WearableConfigModel model = WearableConfigUtil.getConfig().getModelByMacAddress(address);
            if(null != model && model.isSupportQRCode()){
            	
                result = true;
                
            }
            return result;
		}
    	
    }
    
    /**
     * send the first watch request
     */
    public void getWearableAuthInfo(final String connectorId, final AuthenticatorCallback callback){
    	
    	synchronized (this) {
    		// Clears the flag so this new request can deliver, even if an earlier one had already
    		// finished.
    		this.isFinish = false;
        	final BarcodeAdapter barcodeAdapter = BarcodeAdapter.getInstance();
        	
            barcodeAdapter.init(mContext);
            // A new object compared only by reference. Any later send replaces it, so callbacks
            // from this request stop delivering once a newer request has started.
            final Object token = this.currentRequest = new Object();
            // The reply string is passed through unparsed as the response data. Unlike the other
            // send methods, neither callback here disconnects the adapter afterwards.
            barcodeAdapter.sendDataToDevice(connectorId, BarcodeMessageUtil.getFirstWatchRequestData(), new BarcodeCallback() {
                
                @Override
                public void onSuccess(String data) {
                    
                    synchronized(BarcodeService.this) {
                        
                            try {
                                
                                AuthenticatorResponse response = new AuthenticatorResponse();
                                response.setResult(100);
                                response.setData(data);
                                // Both checks must hold. If isFinish is already true, or a newer
                                // request has replaced the token, the response is dropped.
                                if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                    BarcodeService.this.isFinish = true;
                                    callback.callback(response);
                                }
                            } catch (Exception e) {
                                AuthenticatorLOG.error(e);
                                AuthenticatorResponse response = new AuthenticatorResponse();
                                response.setResult(101);
                                if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                    BarcodeService.this.isFinish = true;
                                    callback.callback(response);
                                }
                            }
                        }
                    
                }
                
                @Override
                public void onFail(int code) {
                    // onFail ignores the failure code and always reports 101. An exception thrown
                    // while delivering is only logged.
                    synchronized(BarcodeService.this){
                        try {
                            AuthenticatorResponse response = new AuthenticatorResponse();
                            response.setResult(101);
                            if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                BarcodeService.this.isFinish = true;
                                callback.callback(response);
                            }
                        } catch (Exception e) {
                            AuthenticatorLOG.error(e);
                        }
                    }
                    
                }
            });
		}
        
    }
    
    /**
     * qrcode send normal code 
     */
    public void sendNormalData(String connectorId, String request, final AuthenticatorCallback callback){
    	
    	synchronized(this){
    		// Same reset and token scheme as getWearableAuthInfo, but the caller supplies the
    		// request payload as is.
    		this.isFinish = false;
    		final BarcodeAdapter barcodeAdapter = BarcodeAdapter.getInstance();
           
           barcodeAdapter.init(mContext);
           final Object token = this.currentRequest = new Object();
           barcodeAdapter.sendDataToDevice(connectorId, request, new BarcodeCallback() {
               
               @Override
               public void onSuccess(String data) {
                   synchronized (BarcodeService.this) {
                       try {
                           
                           AuthenticatorResponse response = new AuthenticatorResponse();
                           response.setResult(100);
                           response.setData(data);
                           // On success the raw reply is forwarded as data with result 100. No
                           // content check is made here, unlike sendRegisterInfo and unbindWatch.
                           if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                           	BarcodeService.this.isFinish = true;
                               callback.callback(response);
                           }
                       } catch (Exception e) {
                           AuthenticatorLOG.error(e);
                           AuthenticatorResponse response = new AuthenticatorResponse();
                           response.setResult(101);
                           if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                           	BarcodeService.this.isFinish = true;
                               callback.callback(response);
                           }
                       } finally{
                       	try {
                       		if(BarcodeService.this.currentRequest == token){
                       			barcodeAdapter.disconnect();
                       		}
                       	} catch (Exception e2) {
						}                      	
                       }
                   }
               }
               
               @Override
               public void onFail(int code) {
                   // Failure path: reports 101 once and then disconnects on the same token
                   // condition as onSuccess.
                   synchronized(BarcodeService.this){
                       try {
                           AuthenticatorResponse response = new AuthenticatorResponse();
                           response.setResult(101);
                           if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                           	BarcodeService.this.isFinish = true;
                               callback.callback(response);
                           }
                       } catch (Exception e) {
                           AuthenticatorLOG.error(e);
                       }finally{
                       	try {
                       		if(BarcodeService.this.currentRequest == token){
                       			barcodeAdapter.disconnect();
                       		}
                       	} catch (Exception e2) {
						}                      	
                       }
                   }
                   
               }
           });
		}
    	
    }
    
    /**
     * begin send action
     */
    public void sendRegisterInfo(String connectorId, String userName, String newRPToken, String tokenSeed, String timestamp, final AuthenticatorCallback callback){
    	
    	synchronized(this){
    		this.isFinish = false;
        	final BarcodeAdapter barcodeAdapter = BarcodeAdapter.getInstance();
        	
            barcodeAdapter.init(mContext);
            final Object token = this.currentRequest = new Object();
            // The payload is built from the user name, token, seed and timestamp, and the reply is
            // then read as JSON.
            barcodeAdapter.sendDataToDevice(connectorId, BarcodeMessageUtil.getSecondWatchRequestData(userName, newRPToken, tokenSeed, timestamp), new BarcodeCallback() {
                
                @Override
                public void onSuccess(String data) {
                    synchronized (BarcodeService.this) {
                        
                        
                            try {
                                AuthenticatorLOG.debug("receive send data, " + data);
                                // getInt throws if "type" or "ack" is missing or not numeric, and
                                // so does the parse on text that is not JSON. All of these end in
                                // the catch below and report 101.
                                JSONObject json = new JSONObject(data);
                                AuthenticatorResponse response = new AuthenticatorResponse();
                                int type = json.getInt("type");
                                int ack = json.getInt("ack");
                                
                                // Success needs both values. For example, {"type":11,"ack":0}
                                // gives 100, while {"type":11,"ack":1} or {"type":12,"ack":0}
                                // gives 101.
                                if (type == 11 && ack == 0)
                                {
                                    response.setResult(100);
                                }else {
                                    response.setResult(101);
                                }
                                if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                    BarcodeService.this.isFinish = true;
                                    AuthenticatorLOG.debug("sendRegisterInfo callback result:" + response.getResult());
                                    callback.callback(response);
                                }
                            } catch (Exception e) {
                                AuthenticatorLOG.error(e);
                                AuthenticatorResponse response = new AuthenticatorResponse();
                                response.setResult(101);
                                if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                    BarcodeService.this.isFinish = true;
                                    callback.callback(response);
                                }
                            }finally{
                                // Runs after either branch above, so the adapter is disconnected
                                // whether the reply was accepted or not, as long as this request
                                // is still current.
                                try {
									if(BarcodeService.this.currentRequest == token){
										barcodeAdapter.disconnect();
									}
								} catch (Exception e) {
								}
                            }
                        }
                    
                }
                
                @Override
                public void onFail(int code) {
                    synchronized(BarcodeService.this){
                        try {
                            AuthenticatorResponse response = new AuthenticatorResponse();
                            response.setResult(101);
                            // The failure code is ignored here as well. The adapter is still
                            // disconnected in the finally block when the token matches.
                            if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                BarcodeService.this.isFinish = true;
                                callback.callback(response);
                            }
                        } catch (Exception e) {
                            AuthenticatorLOG.error(e);
                        }finally{
                        	try {
                        		if(BarcodeService.this.currentRequest == token){
                        			barcodeAdapter.disconnect();
                        		}
							} catch (Exception e2) {
							}
                        }
                    }
                    
                }
            });
		}
        
    }
    
    /**
     * unbind watch
     */
    public void unbindWatch(String connectorId, final AuthenticatorCallback callback){
    	
    	synchronized (this) {
    		// A blank connector id returns at once. No request is sent and the callback is never
    		// called.
    		if (CommonUtils.isBlank(connectorId)) {
    			return;
    		}else {
    			if (!connectorId.contains("#")) {
    				// Ids without a '#' get the "#spp" suffix, so "AA:BB" becomes "AA:BB#spp".
    				connectorId = connectorId + "#spp";
    			}else {
    				// "elb" connections are not unbound here
    				String[] split = connectorId.split("#");
    				// The request proceeds with the id unchanged unless the part after the first
    				// '#' is "elb" in any case. So "x#ELB" returns silently, while "x#spp"
    				// continues. "x#" also continues, because split drops trailing empty strings
    				// and leaves a length of 1.
    				if (split.length < 2 || !"elb".equalsIgnoreCase(split[1])) {
    				}else{
    					return;
    				}
    			}
    		}
    		// Reached only for ids that pass the checks above, so an early return leaves isFinish
    		// and currentRequest untouched.
    		this.isFinish = false;
        	final BarcodeAdapter barcodeAdapter = BarcodeAdapter.getInstance();
        	
            barcodeAdapter.init(mContext);
            final Object token = this.currentRequest = new Object();
            barcodeAdapter.sendDataToDevice(connectorId, BarcodeMessageUtil.getUnbindRequestData(), new BarcodeCallback() {
                
                @Override
                public void onSuccess(String data) {
                    synchronized (BarcodeService.this) {
                            try {
                                AuthenticatorLOG.debug("receive send data, " + data);
                                // Parsed the same way as in sendRegisterInfo, but the accepted
                                // type value differs.
                                JSONObject json = new JSONObject(data);
                                AuthenticatorResponse response = new AuthenticatorResponse();
                                int type = json.getInt("type");
                                int ack = json.getInt("ack");
                                
                                // For example, {"type":12,"ack":0} gives 100, and anything else
                                // gives 101.
                                if (type == 12 && ack == 0)
                                {
                                    response.setResult(100);
                                }else {
                                    response.setResult(101);
                                }
                                if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                    BarcodeService.this.isFinish = true;
                                    AuthenticatorLOG.debug("sendRegisterInfo callback result:" + response.getResult());
                                    // Unlike the other send methods, this callback may be null.
                                    // Every delivery is checked, so an unbind can be sent without
                                    // a listener.
                                    if(null != callback){
                                        callback.callback(response);
                                    }
                                }
                            } catch (Exception e) {
                                AuthenticatorLOG.error(e);
                                AuthenticatorResponse response = new AuthenticatorResponse();
                                response.setResult(101);
                                if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                    BarcodeService.this.isFinish = true;
                                    if(null != callback){
                                        callback.callback(response);
                                    }
                                }
                            }finally{
                                try {
									if(BarcodeService.this.currentRequest == token){
										// Disconnects only while this unbind is still the current
										// request, whatever the reply was.
										barcodeAdapter.disconnect();
									}
								} catch (Exception e) {
								}
                            }
                        }
                    
                }
                
                @Override
                public void onFail(int code) {
                    synchronized(BarcodeService.this){
                        try {
                            AuthenticatorResponse response = new AuthenticatorResponse();
                            response.setResult(101);
                            if(!BarcodeService.this.isFinish && BarcodeService.this.currentRequest == token){
                                BarcodeService.this.isFinish = true;
                                // A null callback still leads to isFinish being set and to the
                                // disconnect in the finally block.
                                if(null != callback){
                                    callback.callback(response);
                                }
                            }
                        } catch (Exception e) {
                            AuthenticatorLOG.error(e);
                        }finally{
                        	try {
                        		if(BarcodeService.this.currentRequest == token){
                        			barcodeAdapter.disconnect();
                        		}
							} catch (Exception e2) {
							}
                        }
                    }
                    
                }
            });
		}
    }
    
    /**
     * Marks the current request as finished, so its pending callbacks no longer deliver, and then
     * disconnects the adapter. currentRequest is left as it is, so a late callback from that
     * request still reaches its own disconnect in its finally block.
     */
    public void disconnectAll(){
    	synchronized (this) {
    		try {
    			this.isFinish = true;
    			final BarcodeAdapter adapter = BarcodeAdapter.getInstance();
    			adapter.init(mContext);
    			// Any exception from init or disconnect is logged rather than passed to the
    			// caller.
    			adapter.disconnect();
			} catch (Exception e) {
				AuthenticatorLOG.error(e);
			}
		}
    }
    
}
