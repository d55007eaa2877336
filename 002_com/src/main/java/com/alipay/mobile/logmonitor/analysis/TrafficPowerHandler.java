/*
 * Collects network traffic and battery usage events, filters them, and sends the ones that pass to
 * monitoring logs and to a monitor service. A dataflow event goes first through preHandleDataflow,
 * which fills in host and params and may build a TrafficRecord. acceptTrafficConsume can refuse it
 * using remote config and per-host or per-URL degrade entries. noteDataflowConsume decides whether
 * the model is reported and at which logger level. recordTrafficConsume buffers the record under a
 * lock and sends batches through flushTrafficRecords. The instance methods need a single shared
 * instance built by createInstance before getInstance is called. The battery helpers are static
 * and keep no state.
 */
package com.alipay.mobile.logmonitor.analysis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.BatteryID;
import com.alipay.mobile.common.logging.api.monitor.BatteryModel;
import com.alipay.mobile.common.logging.api.monitor.DataflowID;
import com.alipay.mobile.common.logging.api.monitor.DataflowModel;
import com.alipay.mobile.logmonitor.analysis.traffic.OriginalMediaMonitor;
import com.alipay.mobile.logmonitor.analysis.traffic.TrafficRecord;
import com.alipay.mobile.monitor.analysis.power.TrafficConsumeInfo;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobile.monitor.util.NetUtils;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;

/**
 * Process-wide handler whose instance state is the record buffer, its lock, and the degrade/ignore
 * config cached from remote settings.
 */
public class TrafficPowerHandler {

	/**
	 * Used for shared preferences, the service intent's package and component, and
	 * TrafficConsumeInfo.
	 */
	public Context context;
    /**
     * Stays false until the first config refresh, so acceptTrafficConsume accepts everything for
     * the first 15 minutes after construction.
     */
    private boolean degradeEnabled;
    /**
     * Exact-match URLs that are refused in strict background when degrade is on; the Sw variants
     * on the next line are prefixes.
     */
    private String degradeUrl1 = "", degradeUrl2 = "", degradeUrl3 = "";
    private String degradeSwUrl1 = "", degradeSwUrl2 = "";
    /**
     * Exact-match URLs, plus the prefix Sw variants on the next line, that are always accepted
     * when degrade is on, before any refusal check runs.
     */
    private String ignoreUrl1 = "", ignoreUrl2 = "", ignoreUrl3 = "";
    private String ignoreSwUrl1 = "", ignoreSwUrl2 = "";
    /**
     * Starts at construction time, so the first config read happens only after
     * configRefreshIntervalMillis has passed.
     */
    private long lastConfigCheckTime;

    /**
     * Pending TrafficRecords waiting to be sent; read and changed only while holding lock.
     */
    private ArrayList records;

    private Object lock;

    /**
     * Divisor that turns epoch milliseconds into a day number for the daily warning counter.
     */
    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long configRefreshIntervalMillis = TimeUnit.MINUTES.toMillis(15);

    private TrafficPowerHandler(Context context) {
        this.context = context;
        this.records = new ArrayList<TrafficRecord>();
        this.lock = new Object();
        this.lastConfigCheckTime = System.currentTimeMillis();
        this.degradeEnabled = false;
    }

	private static TrafficPowerHandler instance;
    /**
     * Throws instead of creating lazily, because building the handler needs a Context that only
     * createInstance receives.
     */
    public static TrafficPowerHandler getInstance() {
    	if (instance == null) {
    		throw new IllegalStateException("need createInstance befor use");
    	}
    	return instance;
    }
    
    /**
     * Creates the instance only once under the class lock; later calls return the first instance
     * and ignore their Context.
     */
    public static TrafficPowerHandler createInstance(Context context) {
    	synchronized (TrafficPowerHandler.class) {
            if (instance == null) {
            	instance = new TrafficPowerHandler(context);
            }
        }
    	return instance;
    }

    /**
     * Builds the record from the model and also changes the model in place: it fills in a host,
     * adds header and app params, and may replace the URL. Returns null for STATISTIC,
     * SAMPLE_STATS and HTTPCLIENT_MDAP, and for NBNET or WEB_SOCKET events whose request and
     * response sizes are both zero. Callers pass that null to recordTrafficConsume, which then
     * does nothing.
     */
    public static TrafficRecord preHandleDataflow(DataflowModel dataflowModel) {
        //特殊reqUrl处理
        if ((dataflowModel.extParams != null) && dataflowModel.extParams.containsKey("isPrintReqURL") && "false".equals(dataflowModel.extParams.get("isPrintReqURL")) ) {
            // Runs before urlStr is read, so the replacement URL also becomes the requestId and
            // the source of the host.
            dataflowModel.url = "http://www.donotshow.me/instead";
        }
        String urlStr = dataflowModel.url;
        // The URL is the default requestId; push and sync events replace it with their type
        // description, an underscore and the diagnose value, for example the AMNET_PUSH
        // description followed by "_chat".
        String requestId = urlStr;
    	boolean isRecord = true;
        TrafficRecord record = null;
        
    	/* 1. Get the requestId*/
		if (dataflowModel.type == DataflowID.STATISTIC) {
			isRecord = false;
		} else if (dataflowModel.type == DataflowID.SAMPLE_STATS) {
    		isRecord = false;
    	} else if (dataflowModel.type == DataflowID.HTTPCLIENT_MDAP) {
    		isRecord = false;
    	} else if (dataflowModel.type == DataflowID.AMNET_PUSH) {
    		if (null == dataflowModel.host) {
    			dataflowModel.host = "__host_push__";
    		}
    		requestId = DataflowID.AMNET_PUSH.getDes() + "_" + dataflowModel.diagnose;
    	} else if (dataflowModel.type == DataflowID.AMNET_SYNC) {
            if (null == dataflowModel.host) {
                dataflowModel.host = "__host_sync__";
            }
            requestId = DataflowID.AMNET_SYNC.getDes() + "_" + dataflowModel.diagnose;
        } else if (dataflowModel.type == DataflowID.HTTPCLIENT_NBNET) {
            if (null == dataflowModel.host) {
                dataflowModel.host = "__host_nbnet__";
            }

            // Dropped so this trace id does not reach the reported params.
            dataflowModel.removeParam("NBN_KEY_TRACE_ID");

			//NB短链没有体积不送了
			if(dataflowModel.reqSize == 0 && dataflowModel.respSize == 0) {
				isRecord = false;
			}
        } else if (dataflowModel.type == DataflowID.WEB_SOCKET) {
            if (TextUtils.isEmpty(dataflowModel.host)) {
                try {
                    URI _uri = new URI(dataflowModel.url);
                    dataflowModel.host = _uri.getHost();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("TrafficPowerHandler", "preHandleDataflowModel, webSocket url: " + dataflowModel.url + ", " + e);
                }
            }

            //webSocket没有体积不送了(注意, 需要在前面完成url转换)
            if(dataflowModel.reqSize == 0 && dataflowModel.respSize == 0) {
            	isRecord = false;
            }
        }
        
        /* 2. Check the requested host*/
        if (TextUtils.isEmpty(dataflowModel.host)) {
        	try {
    			URL urlObj = new URL(dataflowModel.url); 
    			dataflowModel.host = urlObj.getHost();
    		} catch (Throwable e) {
    			LoggerFactory.getTraceLogger().error("TrafficPowerHandler", "preHandleDataflowModel, url: " + dataflowModel.url + ", " + e);
    		}
        }

        /* 3. Save the response headers which are interesting */
        if (dataflowModel.respHeaders != null) {
        	for (Header header : dataflowModel.respHeaders) {
        		if (header != null) {
        			String headerName = header.getName();
        			String headerValue = header.getValue();
        			// Only caching and content headers are copied into params; Content-Type is
        			// later read by recordTrafficConsume to detect images.
        			if ("Content-Type".equals(headerName) ||
        				"Cache-Control".equals(headerName) ||
        				"Expires".equals(headerName) ||
        				"Last-Modified".equals(headerName) ||
        				"ETag".equals(headerName)) {
        				dataflowModel.putParam(headerName, headerValue);
        			}
        		}
			}
        }
        
        /* 4. Save the request headers which are interesting */
        if (dataflowModel.reqHeaders != null) {
        	for (Header header : dataflowModel.reqHeaders) {
        		if (header != null) {
        			String headerName = header.getName();
        			String headerValue = header.getValue();
        			if ("If-Modified-Since".equals(headerName) ||
        				"If-None-Match".equals(headerName)) {
        				dataflowModel.putParam(headerName, headerValue);
        			}
        		}
			}
        }

        /* 5. on strict back */
        if (TianyanLoggingStatus.isStrictBackground()) {
            // Device details are attached only when the app is in strict background.
            String romVersion = LoggerFactory.getDeviceProperty().getRomVersion();
            String phoneBrand = LoggerFactory.getDeviceProperty().getBrandName();
            dataflowModel.putParam("romVersion", romVersion);
            dataflowModel.putParam("phoneBrand", phoneBrand);
        }

        /* 6. Check current appID */
        String appID = LoggerFactory.getLogContext().getStorageParam("appID");
        if (!TextUtils.isEmpty(appID)) {
            dataflowModel.putParam("current_appid", appID);
        }
        
        //7. check appID again
        if (!TextUtils.isEmpty(dataflowModel.appId)) {
            dataflowModel.putParam("current_appid", dataflowModel.appId);
        }
        
        if (!TextUtils.isEmpty(dataflowModel.bizId)) {
            dataflowModel.putParam("mm_biztype", dataflowModel.bizId);
        }
        
        if (!TextUtils.isEmpty(dataflowModel.fileId)) {
            dataflowModel.putParam("nb_fileid", dataflowModel.fileId);
        }
        
        if (dataflowModel.isUpload) {
            dataflowModel.putParam("nb_upload", String.valueOf(dataflowModel.isUpload));
        }
       
        //ensure this step is last one
        if (isRecord) {
            record = TrafficRecord.create(requestId,
            		dataflowModel.host,
            		dataflowModel.reqSize,
            		dataflowModel.respSize, 
            		dataflowModel.type != null ? dataflowModel.type.getDes() : null, 
            		dataflowModel.appId);
        }
        
        return record;
    }

    /**
     * Only writes a trace log line, and only when isSwitchToDB is true; nothing is stored or
     * reported here.
     */
    public static void notePowerConsume(BatteryModel model, boolean isSwitchToDB) {
        if (isSwitchToDB) {
            String bgStatus = MonitorUtils.getBackgroundStatus("1", "0", ", ");
            String modelStr = MonitorUtils.serializeMap(model.params, ", ", "=");

            StringBuilder buff = new StringBuilder("notePowerConsume");
            buff.append(", ").append(bgStatus);
            buff.append(", ").append(model.type);
            buff.append(", time=").append(model.time);
            buff.append(", power=").append(model.power);
            buff.append(", bundle=").append(model.bundle);
            buff.append(", diagnose=").append(model.diagnose);
            buff.append(", ").append(modelStr);
            LoggerFactory.getTraceLogger().info("TrafficPowerHandler", buff.toString());
        }
    }

	/**
	 * Returns false for STATISTIC, SAMPLE_STATS and SEND_BROADCAST. The current app id is attached
	 * to the model whatever the result.
	 */
	public static boolean isBatteryReportable(BatteryModel model) {
		boolean result = (model.type != BatteryID.STATISTIC && model.type != BatteryID.SAMPLE_STATS 
		        && model.type != BatteryID.SEND_BROADCAST);

        // attach current appID
        String appID = LoggerFactory.getLogContext().getStorageParam("appID");
        if (!TextUtils.isEmpty(appID)) {
            model.putParam("current_appid", appID);
        }

		return result;
	}
	
	/**
	 * Sets the upload size for the dataflow and battery categories to 100 each.
	 */
	public static void setUploadSizeLimits() {
	    LoggerFactory.getMonitorLogger().setUploadSize("dataflow", 100);
        LoggerFactory.getMonitorLogger().setUploadSize("battery", 100);
	}

    /**
     * SEND_BROADCAST is never reported. A LOCATION event is skipped only outside strict background
     * when mode is "once" and gpsEnable is "F"; in strict background every location event is
     * reported.
     */
    public static void reportBatteryIfNeeded(BatteryModel model) {
        boolean isReport = false;
        if (model.type == BatteryID.LOCATION) {
            if (!TianyanLoggingStatus.isStrictBackground()) {
                String modeStr = model.getParam("mode");
                String gpsEnable = model.getParam("gpsEnable");
                if ("once".equals(modeStr) && "F".equals(gpsEnable)) {
                    isReport = false;
                } else {
                    isReport = true;
                }
            } else {
                isReport = true;
            }
        } else {
            if (model.type != BatteryID.SEND_BROADCAST) {
                isReport = true;
            }
        }

        if (isReport) {
            model.report();
        }
    }

    /**
     * Decides in two passes. First it decides whether the event is worth keeping (isStore), then
     * whether to report it (isReport) and at which logger level. Example: outside strict
     * background on WIFI, a 10 KB request plus a 4 KB response (14336 bytes) is kept but not
     * reported, because it is below 16384.
     */
    public static void noteDataflowConsume(DataflowModel model) {
        boolean isStore = true;
        boolean isReport = false;     
        long totalSize = 0;
        
        // Network type is cached here so that it is queried at most once per call.
        String status = null; //wifi or 2g/3g
        
        if (model.type == DataflowID.HTTPCLIENT_MDAP) {
        	isStore = false;
        } else if (model.type == DataflowID.MDAP_LOG) {
        	// MDAP log traffic is dropped on WIFI only outside strict background; in strict
        	// background it is always kept.
        	if (!TianyanLoggingStatus.isStrictBackground()) {
            	status = NetUtils.getNetworkTypeOptimized();
                if ("WIFI".equals(status)) {
                    isStore = false;
                }
            }
        } else if (model.type == DataflowID.AMNET_PUSH) {
            // Push traffic is kept only in strict background, and even then not for the chat
            // diagnose value.
            if (!TianyanLoggingStatus.isStrictBackground()) {
                isStore = false;
            } else if ("chat".equalsIgnoreCase(model.diagnose)) {
                isStore = false;
            }
        } else if (model.type == DataflowID.AMNET_SYNC) {
            if (!TianyanLoggingStatus.isStrictBackground()) {
                isStore = false;
            } else if ("UCHAT".equalsIgnoreCase(model.diagnose)) {
                isStore = false;
            } else if ("UCHAT-G".equalsIgnoreCase(model.diagnose)) {
                isStore = false;
            }
        } else if (model.type == DataflowID.HTTPCLIENT_NBNET) {
			//NB短链没有体积不送了
			if(model.reqSize == 0 && model.respSize == 0) {
				isStore = false;
			}
        } else if (model.type == DataflowID.WEB_SOCKET) {
            //webSocket没有体积不送了
            if(model.reqSize == 0 && model.respSize == 0) {
                isStore = false;
            }
        }

        if (isStore) {
            // Outside strict background, anything not on WIFI is reported, and WIFI traffic is
            // reported only from 16 KB up. In strict background everything that was kept is
            // reported.
            if (!TianyanLoggingStatus.isStrictBackground()) {
                if (null == status) {
                	status = NetUtils.getNetworkTypeOptimized();
                }
                if (!"WIFI".equals(status)) {
                    // 后台模式监控: 非 WIFI
                    isReport = true;
                } else {
                    totalSize = model.reqSize + model.respSize;
                    if (totalSize >= 16 * 1024) {
                        isReport = true;
                    }
                }
            } else { // 严格后台模式 全存
                isReport = true;
            }
        }

        if (isReport) {
        	if (null == status) {
                status = NetUtils.getNetworkTypeOptimized();
            }
            // Level 1 is used for monitor background and for transfers of 512 KB (524288 bytes) or
            // more. Smaller transfers get level 2 off WIFI and level 3 on WIFI.
            if (!TianyanLoggingStatus.isMonitorBackground()) {
                // 设置输出级别
                totalSize = model.reqSize + model.respSize;
                if (totalSize < 512 * 1024) {
                	// Uses a case-insensitive compare, unlike the case-sensitive WIFI checks
                	// above.
                	if (!"WIFI".equalsIgnoreCase(status)) {
                		model.setLoggerLevel(2);
					} else {
						model.setLoggerLevel(3);
					}
                } else {
                	model.setLoggerLevel(1);
                }
            } else {
            	model.setLoggerLevel(1);
            }
        }

        String costTimeStr = model.getParam("tmp_cost_time");
        // Stays at Long.MAX_VALUE when the timestamp is missing or not a number, so the warning
        // below is always logged in that case.
        long costUptimeMillis = Long.MAX_VALUE; // 默认为较大值

        // Removed before report() so the temporary timestamp is not included in the uploaded
        // params.
        model.removeParam("tmp_cost_time");
        if (isReport) {
            model.report();
        }

        if (!TextUtils.isEmpty(costTimeStr)) {
            try {
                // The stored value is an uptime timestamp; for example, stored 1000 with uptime
                // now 1015 gives 15 ms, which is over 10 and is logged. abs() keeps the value
                // positive if the stored time is ahead.
                costUptimeMillis = SystemClock.uptimeMillis() - Long.parseLong(costTimeStr);
                costUptimeMillis = Math.abs(costUptimeMillis);
            } catch (Throwable e) {
            }
        }

        if (MonitorUtils.isDebuggable() || costUptimeMillis > 10) {
            LoggerFactory.getTraceLogger().warn("TrafficPowerHandler", "noteTraficConsume cost uptime millis: " + costUptimeMillis);
        }
    }

	public static boolean isSupported() {
        return true;
    }

    /**
     * Builds an explicit intent for the monitor service with action = package name + action
     * suffix. setPackage is wrapped in try so that a failure there still returns a usable intent.
     */
    public final Intent createServiceIntent(String action) {
        Intent service = new Intent();
        service.setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
        service.setAction(context.getPackageName() + action);
        try {
            service.setPackage(context.getPackageName());
        } catch (Throwable e) {
        }
        return service;
    }

    /**
     * Logs the event, buffers the record, and then runs the original-media check. A null record,
     * as produced by preHandleDataflow for unrecorded types, makes the call return immediately.
     */
    public final void recordTrafficConsume(DataflowModel dataflowModel, TrafficRecord record) {
    	if (null == record) {
    		return;
    	}
    	
    	String bgStatus = MonitorUtils.getBackgroundStatus("1", "0", ", ");
        // Despite the variable name, this is the network type string, and it overwrites the
        // record's requestId below.
        String requestId = NetUtils.getNetworkTypeOptimized(); 
        String modelStr = MonitorUtils.serializeMap(dataflowModel.params, ", ", "=");
        String extParamsStr = MonitorUtils.serializeMap(dataflowModel.extParams, ", ", "=");
 
        StringBuilder buff = new StringBuilder("noteTraficConsume");
        buff.append(", ").append(bgStatus);
        buff.append(", ").append(requestId);
        buff.append(", ").append(record);
        buff.append(", ").append(dataflowModel.type);
        buff.append(", bundle=").append(dataflowModel.bundle);
        buff.append(", appId=").append(dataflowModel.appId);
        buff.append(", diagnose=").append(dataflowModel.diagnose);
        buff.append(", isUpload=").append(dataflowModel.isUpload);
        buff.append(", fileId=").append(dataflowModel.fileId);
        buff.append(", bizId=").append(dataflowModel.bizId);
        buff.append(", ").append(modelStr);
        buff.append(", ").append(extParamsStr);

        LoggerFactory.getTraceLogger().info("TrafficPowerHandler", buff.toString());
        
        // flushTrafficRecords takes the same lock again, which Java allows because monitors are
        // reentrant. The check-and-flush therefore cannot interleave with another thread's add.
        synchronized (lock) {
        	record.requestId = requestId;
        	records.add(record);
        	// Flushes at once in monitor background, when 15 records are waiting, or when this
        	// single record moved more than 51200 bytes (50 KB).
        	if (TianyanLoggingStatus.isMonitorBackground() || records.size() >= 15 || (record.bytesReceived + record.bytesSent) > 50 * 1024) {
        		flushTrafficRecords();
        	}
        }
        
        OriginalMediaMonitor originalMediaMonitor = OriginalMediaMonitor.getInstance();
        if (dataflowModel.type == DataflowID.HTTPCLIENT_H5 || 
        		dataflowModel.type == DataflowID.HTTPCLIENT_DJANGO || 
        		dataflowModel.type == DataflowID.HTTPCLIENT_NBNET || 
                dataflowModel.type == DataflowID.HTTPCLIENT_DOWNLOAD) {
        	long currentTime = System.currentTimeMillis();
        	// abs() makes a backwards clock change still count as elapsed time, so the config is
        	// reread rather than waiting indefinitely.
        	long interval = currentTime - originalMediaMonitor.startTime;
        	interval = Math.abs(interval);
        	if (interval > OriginalMediaMonitor.CHECK_INTERVAL_MS) {
        		originalMediaMonitor.startTime = currentTime;
        		String closeTag = TianyanLoggingStatus.getConfigValueByKey("OriginalMediaMonitor_CloseFeature", "");
        		// The flag is read again at most once per CHECK_INTERVAL_MS, and the marking below
        		// runs only while it is false.
        		originalMediaMonitor.enabled = "true".equals(closeTag);
        	}
        	
        	if (!originalMediaMonitor.enabled) {
        		try {
        			if (dataflowModel.type == DataflowID.HTTPCLIENT_NBNET) { // nb请求
        				if (dataflowModel.extParams != null) {
        					String thumb = dataflowModel.extParams.get("thumb");
        					// NB requests count as original media unless extParams marks them as a
        					// thumbnail; when extParams is null nothing is marked.
        					if (!"true".equalsIgnoreCase(thumb)) {
        						dataflowModel.putParam("nbnet_media", "true");
        						OriginalMediaMonitor.markOriginalMedia(dataflowModel, "thumb_false");
        					}
        				}
        			} else { // django/h5请求
        			    if (!TextUtils.isEmpty(dataflowModel.url)) {
                            String contentType = dataflowModel.getParam("Content-Type");
    						// Only image responses are checked, using the Content-Type param that
    						// preHandleDataflow copied from the response headers.
    						if (!TextUtils.isEmpty(contentType) && contentType.startsWith("image/")) {
    							// A host in originalHosts is treated the same as a Django request.
    							boolean isDjangoMedia = dataflowModel.type == DataflowID.HTTPCLIENT_DJANGO || originalMediaMonitor.originalHosts.contains(dataflowModel.host);
    							if (!isDjangoMedia) {
    								dataflowModel.putParam("django_media", "false");
    								OriginalMediaMonitor.markOriginalMedia(dataflowModel, "not_django");
    							} else if (!dataflowModel.url.contains("&zoom=") && !dataflowModel.url.contains("&amp;zoom=")) {
    								dataflowModel.putParam("django_media", "true");
    								OriginalMediaMonitor.markOriginalMedia(dataflowModel, "no_zoom");
    							} else if (dataflowModel.url.contains("&zoom=original") || dataflowModel.url.contains("&amp;zoom=original")) {
    								dataflowModel.putParam("django_media", "true");
    								OriginalMediaMonitor.markOriginalMedia(dataflowModel, "zoom_orgin");
    							}
    						}
        			    }
        			}
        		} catch (Throwable e) {
        			LoggerFactory.getTraceLogger().error("OriginalMediaMonitor", "noteTraficConsume", e);
        		}
        	}
        }
    }
    
    /**
     * Returns false to refuse a traffic event. The checks run in this order: empty URL, ignore
     * lists (accept), degrade lists in strict background (refuse), then per-host and per-URL
     * degrade entries in the "trafficDegrade" preferences (refuse). All checks are skipped when
     * degrade is off, and any exception returns true.
     */
    public final boolean acceptTrafficConsume(String host, String url) {
        boolean isValid = true;
        boolean shouldRefresh = false;

        try {
        	long currentTimeMillis = System.currentTimeMillis();
    		// Reads remote config at most once per 15 minutes; abs() also triggers a reread if the
    		// clock moved backwards by that much.
    		if (Math.abs(currentTimeMillis - lastConfigCheckTime) >= configRefreshIntervalMillis) {
    			lastConfigCheckTime = currentTimeMillis;
    			shouldRefresh = true;
    		}

    		if (shouldRefresh) {
    			String tag = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficDegradeEnable", ""); 
    			degradeEnabled = "true".equals(tag); 
    			degradeUrl1 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficDegradeUrl_1", "");
    			degradeUrl2 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficDegradeUrl_2", "");
    			degradeUrl3 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficDegradeUrl_3", "");
    			degradeSwUrl1 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficDegradeSwUrl_1", "");
    			degradeSwUrl2 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficDegradeSwUrl_2", "");
    			ignoreUrl1 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficIgnoreUrl_1", "");
    			ignoreUrl2 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficIgnoreUrl_2", "");
    			ignoreUrl3 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficIgnoreUrl_3", "");
    			ignoreSwUrl1 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficIgnoreSwUrl_1", "");
    			ignoreSwUrl2 = TianyanLoggingStatus.getConfigValueByKey("monitor_TraficIgnoreSwUrl_2", "");
    			if (degradeEnabled) {
    				StringBuilder buff = new StringBuilder("tryToCheckConfigs: DegradeEnable");
    				buff.append(", DegradeUrl_1: ").append(degradeUrl1);
    				buff.append(", DegradeUrl_2: ").append(degradeUrl2);
    				buff.append(", DegradeUrl_3: ").append(degradeUrl3);
    				buff.append(", DegradeSwUrl_1: ").append(degradeSwUrl1);
    				buff.append(", DegradeSwUrl_2: ").append(degradeSwUrl2);
    				buff.append(", IgnoreUrl_1: ").append(ignoreUrl1);
    				buff.append(", IgnoreUrl_2: ").append(ignoreUrl2);
    				buff.append(", IgnoreUrl_3: ").append(ignoreUrl3);
    				buff.append(", IgnoreSwUrl_1: ").append(ignoreSwUrl1);
    				buff.append(", IgnoreSwUrl_2: ").append(ignoreSwUrl2);
    				LoggerFactory.getTraceLogger().warn("TrafficPowerHandler", buff.toString());
    			}
    		}

            if (degradeEnabled) {
            	if (TextUtils.isEmpty(url)) {
            		isValid = false;
            		return isValid;
            	}
            	// The prefix matches are guarded with isEmpty checks because startsWith("") is
            	// always true and would otherwise match every URL.
            	if (url.equals(ignoreUrl1) ||
            		url.equals(ignoreUrl2) ||
            		url.equals(ignoreUrl3) ||
            		(!TextUtils.isEmpty(ignoreSwUrl1) && url.startsWith(ignoreSwUrl1)) ||
            		(!TextUtils.isEmpty(ignoreSwUrl2) && url.startsWith(ignoreSwUrl2))) {
                    LoggerFactory.getTraceLogger().warn("TrafficPowerHandler", "ignore TraficConsumeAccept, config: " + url);
                    return isValid;
            	}
            	boolean isStrict = TianyanLoggingStatus.isStrictBackground();
            	// The degrade URL lists refuse events only in strict background; in other states
            	// the checks continue to the preference entries.
            	if (isStrict && 
            		(url.equals(degradeUrl1) ||
                     url.equals(degradeUrl2) ||
                     url.equals(degradeUrl3) || 
            		 (!TextUtils.isEmpty(degradeSwUrl1) && url.startsWith(degradeSwUrl1)) || 
            		 (!TextUtils.isEmpty(degradeSwUrl2) && url.startsWith(degradeSwUrl2)))) {
                    LoggerFactory.getTraceLogger().warn("TrafficPowerHandler", "refuse TraficConsumeAccept, config: " + url);
                    isValid = false;
                    return isValid;

            	}

            	// check if host in this
            	if (TextUtils.isEmpty(host)) {
        			try {
        				URL urlObj = new URL(url); 
        				host = urlObj.getHost();
        			} catch (Throwable e) {
        				LoggerFactory.getTraceLogger().error("TrafficPowerHandler", "TraficConsumeAccept, url: " + url + ", " + e);
        			}
            	}
            	// MODE_MULTI_PROCESS makes this file reread across processes, so degrade entries
            	// written elsewhere are seen here.
            	SharedPreferences sharedPref = context.getSharedPreferences(
    				      "trafficDegrade", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);

            	if (!TextUtils.isEmpty(host)) {
            		String degradeInfo = sharedPref.getString(host, null);
            		// An entry under the host key refuses the event only if its value contains
            		// "host". The same idea applies to the URL key and "url" below.
            		if (degradeInfo != null && degradeInfo.contains("host")) { // 根据host不报
                        LoggerFactory.getTraceLogger().warn("TrafficPowerHandler", "refuse TraficConsumeAccept, host: " + host + ", degrade: " + degradeInfo);
                        warnDegradeOrException("degrade_by_host", host, degradeInfo);
                        isValid = false;
                        return isValid;
            		}
            	}
            	
            	// check if url in this
            	String degradeInfo = sharedPref.getString(url, null);
            	if (degradeInfo != null && degradeInfo.contains("url")) { // 根据url不报
                    LoggerFactory.getTraceLogger().warn("TrafficPowerHandler", "refuse TraficConsumeAccept, url: " + url + ", degrade: " + degradeInfo);
                    warnDegradeOrException("degrade_by_url", url, degradeInfo);
                    isValid = false;
                    return isValid;
            	}
            }
        } catch (Throwable e) {
            // An error during the checks does not block traffic. isValid is still true here,
            // because each refusal returns at once.
            LoggerFactory.getTraceLogger().error("TrafficPowerHandler", "TraficConsumeAccept", e);
            try {
            	String exception = Log.getStackTraceString(e);
                warnDegradeOrException("occur_exception", e.toString(), exception);
            } catch (Throwable ignored) {
			}
            return isValid;
        }
    	return isValid;
    }
    /**
     * Reports at most one mtbiz event per day per process alias. The count is stored in a
     * preferences file named after the alias, so each process has its own limit. Errors are only
     * logged.
     */
    private void warnDegradeOrException(String type, String reason, String detail) {
		try {
			String warningSpPrefix = "trafficDegradeWarning_";
			String spName = warningSpPrefix + LoggerFactory.getProcessInfo().getProcessAlias();
			// Each process alias gets its own file and therefore its own
			// daily counter.
			SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);  
			// Day number in UTC; for example, any time within the first 86400000 ms after the
			// epoch is day 0.
			long curDays = System.currentTimeMillis() / dayMillis;
			long lastDays = sp.getLong("mtbiz_days", 0);  
			long count = 0;
			// The second call on the same day finds a count of 1 and returns without reporting. A
			// negative stored count is reset, so that day still gets one report.
			if (lastDays == curDays) {
				count = sp.getLong("mtbiz_count", 0);
				
				if (count < 0) {
					count = 0;
				}
	
				if (count >= 1) {
		            LoggerFactory.getTraceLogger().warn("TrafficPowerHandler", "warningTraficDegradOrException, refused by count " + count);
		            return;
				}
				
				count++;
				sp.edit().putLong("mtbiz_count", count).commit();
				
			} else {
				// The first call on a new day resets the counter and stores the new day in the
				// same commit.
				count = 1;
				
				sp.edit().putLong("mtbiz_days", curDays).putLong("mtbiz_count", count).commit();
			}
	
			LoggerFactory.getTraceLogger().warn("TrafficPowerHandler", "warningTraficDegradOrException, permitted by count " + count + " and reason " + reason);
			
			Map<String, String> extInfo = null;
			if (!TextUtils.isEmpty(detail)) {
				extInfo = new HashMap<String, String>();
				extInfo.put("detail", detail);
			}
			
			LoggerFactory.getMonitorLogger().mtBizReport("mtbiz_trafic_degrade", type, reason, extInfo);
		} catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("TrafficPowerHandler", "warningTraficDegradOrException", e);
        }
    }

    /**
     * Always returns an object; if load throws, the error is logged and the object is returned as
     * it is after the failed load.
     */
    public final TrafficConsumeInfo loadTrafficConsumeInfo() {
    	TrafficConsumeInfo trafficConsumeInfo = new TrafficConsumeInfo(context);
    	try {
    		long startTime = System.currentTimeMillis();
            trafficConsumeInfo.load(true);
    		long endTime = System.currentTimeMillis();
    		LoggerFactory.getTraceLogger().info("TrafficPowerHandler", "loadTrafficConsumeInfo, spend: " + (endTime - startTime));
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("TrafficPowerHandler", "loadTrafficConsumeInfo", e);
        }
        return trafficConsumeInfo;
	}

    /**
     * Sends all buffered records to the monitor service as one parcelable list and then empties
     * the buffer. An empty buffer sends nothing.
     */
    public final void flushTrafficRecords() {
    	synchronized (lock) {
	        try {
	            int count = records.size();
	            if (count != 0) {
	                Intent intent = createServiceIntent(".monitor.action.NOTE_TRAFIC_CONSUME");
	    
	                intent.putParcelableArrayListExtra("TrafficRecordList", records);
	                context.startService(intent);
	
	                LoggerFactory.getTraceLogger().info("TrafficPowerHandler", "flushTraficConsume, " + "push service will upload, records size: " + count);
	                // Cleared only after startService succeeds; if it throws, the records stay
	                // buffered for the next flush.
	                records.clear();
	            }
	        } catch (Throwable e) {
	            LoggerFactory.getTraceLogger().error("TrafficPowerHandler", "flushTraficConsume", e);
	        }
    	}
    }

}
