/*
 * Turns coordinates into addresses, addresses into coordinates, and keyword or location queries
 * into lists of nearby points of interest, returning results either directly or through listener
 * callbacks. Address lookups call the geo RPC service and map its response objects onto the map
 * model types. The most detailed reverse lookup first checks a shared cache keyed by latitude,
 * longitude and level. Point-of-interest searches pass through one dispatcher, which picks between
 * an RPC search and the Foursquare venues API from a config switch and the request's flag, then
 * runs the chosen task on a new thread. Both search paths report outcome, parameters and timing to
 * the monitor logger.
 */
package com.alipay.mobilelbs.biz.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.GeocodeService;
import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.map.exception.GeocodeException;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.SearchPoiRequest;
import com.alipay.mobile.map.model.geocode.Crossroad;
import com.alipay.mobile.map.model.geocode.GeocodeResult;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobile.map.model.geocode.RegeocodeRoad;
import com.alipay.mobile.map.model.geocode.StreetNumber;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.alipay.mobilelbs.rpc.geo.req.GeocodeRequestPB;
import com.alipay.mobilelbs.rpc.geo.req.ReGeocodeRequestPB;
import com.alipay.mobilelbs.rpc.geo.resp.GeocodePB;
import com.alipay.mobilelbs.rpc.geo.resp.GeocodeResponsePB;
import com.alipay.mobilelbs.rpc.geo.resp.POIPB;
import com.alipay.mobilelbs.rpc.geo.resp.ReGeocodeResponsePB;
import com.alipay.mobilelbs.rpc.geo.resp.RoadInterPB;
import com.alipay.mobilelbs.rpc.geo.resp.RoadPB;
import com.alipay.mobilelbs.rpc.spatial.search.GeoSearchService;
import com.alipay.mobilelbs.rpc.spatial.search.req.GeoSearchRequestPB;
import com.alipay.mobilelbs.rpc.spatial.search.resp.GeoSearchResponsePB;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GeocodeServiceImpl extends GeocodeService {
	
	/**
	 * Cache shared by the level-aware reverse lookups; it is assigned only in onCreate, so those
	 * lookups need onCreate to have run first.
	 */
	private CacheManager2 reGeocodeCache;
	
	private static final String TAG = "GeocodeServiceImpl";
	/**
	 * Pipe-separated type filter sent with an RPC search whenever the request's own types are
	 * empty; the performance record reports the same value in that case.
	 */
	private String defaultPoiTypes = "05|0601|0602|0603|0604|0605|0606|0607|0610|0613|0711|072001|08|0901|0902|"
			+ "10|11|1201|1202|120301|120302|130100|1400|1401|1402|1403|1404|1405|1406|1407|1408|1409|1410|1411|1412|"
			+ "150104|150200|150300|170100|1902|190500|190600|190700|22";
	/**
	 * Used only when the config switch for the Foursquare client id returns an empty value; the
	 * secret below follows the same rule.
	 */
	private String defaultClientId = "YOUR_FOURSQUARE_CLIENT_ID";
	private String defaultClientSecret = "YOUR_FOURSQUARE_CLIENT_SECRET";
	
	@Override
	protected void onCreate(Bundle bundle) {
		// Only stores the cache reference; no other setup happens here.
		this.reGeocodeCache = CacheManager2.getInstance();
	}

	@Override
	protected void onDestroy(Bundle bundle) {
	}

	/**
	 * Same lookup with no business name, so the request's appKey is sent as null.
	 */
	@Override
	public List reGeocode(LatLonPoint point, float range) throws GeocodeException {
		return reGeocode(point, range, null);
	}

	/**
	 * Builds a single ReGeocodeResult from a regeocodeAll RPC and returns it in a one-element
	 * list. A missing point, a failed call, a null response or status 0 each throw
	 * GeocodeException; any other response yields a result, even one whose fields are all empty.
	 */
	@Override
	public List reGeocode(LatLonPoint point, float range, String bizName) throws GeocodeException {
		LoggerFactory.getTraceLogger().info(TAG, "reGeocode start");

		if (point == null) {
			LoggerFactory.getTraceLogger().error(TAG, "point == null");
			throw new GeocodeException();
		}

		// The proxy comes from the framework's RpcService, looked up by its interface name on each
		// call.
		com.alipay.mobilelbs.rpc.geo.GeocodeService geocodeService = ((RpcService) LauncherApplicationAgent
				.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
				.getRpcProxy(com.alipay.mobilelbs.rpc.geo.GeocodeService.class);
		ReGeocodeRequestPB req = new ReGeocodeRequestPB();
		req.latitude = point.getLatitude();
		req.longitude = point.getLongitude();
		// The cast truncates the float radius, so 99.9 metres is sent as 99.
		req.radius = (int) range;
		req.appKey = bizName;

		ReGeocodeResponsePB resp = null;
		try {
			resp = geocodeService.regeocodeAll(req);
		} catch (Throwable e) {
			throw new GeocodeException(e);
		}

		// A status of 0 marks failure and is treated the same way as a null response.
		if (resp == null || resp.status == 0) {
			throw new GeocodeException("resp is null");
		}

		LoggerFactory.getTraceLogger().info(TAG, "reGeocode resp = " + resp.toString());

		// Each part of the response below is parsed in its own try block, so an error in one part
		// is logged and the remaining parts are still filled in.
		List<ReGeocodeResult> result = new ArrayList();
		ReGeocodeResult reResult = new ReGeocodeResult();
		if (resp.regeocode != null) {
			try {
				reResult.setCity(resp.regeocode.city);
				reResult.setCityCode(resp.regeocode.cityCode);
				reResult.setDistrict(resp.regeocode.district);
				reResult.setFormatAddress(resp.regeocode.address);
				reResult.setProvince(resp.regeocode.province);
				reResult.setTownship(resp.regeocode.township);
				reResult.setAdcode(resp.regeocode.adcode);
				reResult.setCountryCode(resp.regeocode.countryCode);
				reResult.setMunicipality(resp.regeocode.isMunicipality);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
		}

		if (resp.pois != null) {
			try {
				List<PoiItem> pois = new ArrayList();
				// The try sits inside the loop, so one bad entry, such as one with a null distance
				// or coordinate, is skipped while the rest of the list is kept.
				for (POIPB pb : (List<POIPB>) resp.pois) {
					try {
						PoiItem item = new PoiItem();
						item.setAdName(pb.address);
						item.setDirection(pb.direction);
						// The server's fractional distance is truncated to whole units, so 12.8
						// becomes 12.
						item.setDistance((int) pb.distance.doubleValue());
						item.setLatLonPoint(new LatLonPoint(pb.latitude.doubleValue(), pb.longitude.doubleValue()));
						item.setPoiId(pb.id);
						item.setTitle(pb.name);
						item.setTypeDes(pb.type);
						item.setTel(pb.tels);
						pois.add(item);
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().error(TAG, e);
					}
				}
				reResult.setPois(pois);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
		}

		if (resp.roads != null) {
			try {
				List<RegeocodeRoad> roads = new ArrayList();
				for (RoadPB pb : (List<RoadPB>) resp.roads) {
					try {
						RegeocodeRoad road = new RegeocodeRoad();
						road.setDirection(pb.direction);
						// The distance goes double to string to float, so 35.5 is stored as the
						// float 35.5; a null distance throws here and drops only this road.
						road.setDistance(Float.parseFloat(String.valueOf(Double.valueOf(pb.distance.doubleValue()))));
						road.setId(pb.id);
						road.setLatLngPoint(new LatLonPoint(pb.latitude.doubleValue(), pb.longitude.doubleValue()));
						road.setName(pb.name);
						roads.add(road);
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().error(TAG, e);
					}
				}
				reResult.setRoads(roads);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
		}

		// Road intersections follow the same per-entry skip rule as the POIs and roads above.
		if (resp.roadInters != null) {
			try {
				List<Crossroad> crossRoads = new ArrayList();
				for (RoadInterPB pb : (List<RoadInterPB>) resp.roadInters) {
					try {
						Crossroad crossRoad = new Crossroad();
						crossRoad.setDirection(pb.direction);
						crossRoad.setDistance(pb.distance.floatValue());
						crossRoad.setFirstRoadId(pb.firstId);
						crossRoad.setFirstRoadName(pb.firstName);
						crossRoad.setSecondRoadId(pb.secondId);
						crossRoad.setSecondRoadName(pb.secondName);
						crossRoads.add(crossRoad);
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().error(TAG, e);
					}
				}
				reResult.setCrossroads(crossRoads);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
		}

		// Street and number are handled after the lists, in their own try block, so a failure
		// there does not undo the address fields set earlier.
		if (resp.regeocode != null) {
			try {
				StreetNumber streetNum = new StreetNumber();
				streetNum.setStreet(resp.regeocode.street);
				streetNum.setNumber(resp.regeocode.number);
				reResult.setStreetNumber(streetNum);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
		}

		// The list always holds exactly one result when this point is reached.
		result.add(reResult);
		return result;
	}

	/**
	 * Runs the level-0 reverse lookup synchronously on the caller's thread and hands its result to
	 * the listener. When the listener is null no lookup happens at all; lookup errors propagate as
	 * GeocodeException and the listener is not called.
	 */
	@Override
	public void reverse(LatLonPoint latLonPoint, float range, String appkey, OnReGeocodeListener reGeocodeListener) throws GeocodeException {

		LoggerFactory.getTraceLogger().info(TAG, "reverse has OnReGeocodeListener start ");

		if (reGeocodeListener != null) {
			ReGeocodeResult result = reverse(latLonPoint, range, appkey, 0);
			reGeocodeListener.onReGeocoded(result);
		}
	}

	/**
	 * Forwards with a null app key, so doSearchPoiByRpc later falls back to the listener's class
	 * name.
	 */
	@Override
	public void searchpoi(Context context, OnPoiSearchListener searchListener, SearchPoiRequest reuqestParams) {
		searchpoi(context, (String) null, searchListener, reuqestParams);
	}

	/**
	 * Forwards with a null app key; the overload it reaches applies the default radius and
	 * disables Foursquare.
	 */
	@Override
	public void searchpoi(Context context, LatLonPoint latLon, String keywords, int pagesize, int pagenum,
			OnPoiSearchListener listener) {
		searchpoi(context, (String) null, latLon, keywords, pagesize, pagenum, listener);
	}

	/**
	 * The app key given here travels through the dispatcher into the RPC tasks; the Foursquare
	 * task is not given it.
	 */
	@Override
	public void searchpoi(Context context, String appKey, OnPoiSearchListener searchListener,
			SearchPoiRequest reuqestParams) {
		dispatchSearchPoi(context, searchListener, reuqestParams, appKey);
	}

	/**
	 * Checks the request and picks the search backend. A null request, a null listener, or a
	 * request with neither coordinates nor keywords returns at once without calling the listener.
	 * Any other request starts exactly one search task on a new thread, so results arrive off the
	 * caller's thread.
	 */
	private void dispatchSearchPoi(Context context, OnPoiSearchListener searchListener, SearchPoiRequest reuqestParams,
			String appKey) {

		if (reuqestParams == null) {
			LoggerFactory.getTraceLogger().error(TAG, "request = null");
			return;
		}
		if (searchListener == null) {
			LoggerFactory.getTraceLogger().error(TAG, "listener = null");
			return;
		}
		// A request needs at least a location or a non-empty keyword; either one alone is enough
		// to continue.
		if ((reuqestParams.getLatlng() == null) && (TextUtils.isEmpty(reuqestParams.getKeywords()))) {
			LoggerFactory.getTraceLogger().error(TAG, "latlng = null && keywords = null");
			return;
		}
		if (reuqestParams.getLatlng() != null) {
			LoggerFactory.getTraceLogger().info(TAG,
					"switchSearchPoi keywords = " + reuqestParams.getKeywords() + " | pagesize = "
							+ reuqestParams.getPagesize() + " | pagenum = " + reuqestParams.getPagenum()
							+ " | radius = " + reuqestParams.getRadius() + " | latitude = "
							+ reuqestParams.getLatlng().getLatitude() + " | longitude = "
							+ reuqestParams.getLatlng().getLongitude() + " | isByfoursquare = "
							+ reuqestParams.isByfoursquare() + "|appKey = " + appKey);
		} else {
			LoggerFactory.getTraceLogger().info(TAG, "switchSearchPoi keywords = " + reuqestParams.getKeywords()
					+ " | pagesize = " + reuqestParams.getPagesize() + " | pagenum = " + reuqestParams.getPagenum()
					+ " | radius = " + reuqestParams.getRadius() + " | latitude = " + "0.0"
					+ " | longitude = " + "0.0" + " | isByfoursquare = "
					+ reuqestParams.isByfoursquare() + "|appKey = " + appKey);
		}

		// When the switch equals 1, every search goes to PoiSearchTask, even one whose request
		// asks for Foursquare.
		boolean foutSquareServiceEnable = (LBSSwitchConfig.getSwitchValueFromConfig("poi_search_all_with_rpc") == 1);
		if (foutSquareServiceEnable) {
			new Thread(new PoiSearchTask(this, reuqestParams, searchListener, appKey)).start();
		} else if (reuqestParams.isByfoursquare()) {
			// Foursquare is used only when the switch is not 1 and the request's flag is set.
			new Thread(new FoursquareSearchTask(this, context, searchListener, reuqestParams)).start();
		} else {
			// The default path when the switch is off and the request does not ask for Foursquare.
			new Thread(new PoiSearchRetryTask(this, reuqestParams, searchListener, appKey)).start();
		}
	}

	/**
	 * Runs one RPC search and reports it to the listener; the search tasks are expected to call
	 * it. The request must be non-null because it is read before any check, while a null listener
	 * returns at once.
	 */
	void doSearchPoiByRpc(SearchPoiRequest reuqestParams, OnPoiSearchListener searchListener, String appKey) {
		if (searchListener == null) {
			LoggerFactory.getTraceLogger().error(TAG, "listener=null");
			return;
		}
		if (reuqestParams.getLatlng() == null) {
			LoggerFactory.getTraceLogger().info(TAG,
					"doSearchPoiByRpc, keywords=" + reuqestParams.getKeywords() + "|pagesize="
							+ reuqestParams.getPagesize() + "|pagenum=" + reuqestParams.getPagenum() + "|radius="
							+ reuqestParams.getRadius() + "|latitude=0.0|longitude=0.0|city="
							+ reuqestParams.getCity() + "|appKey=" + appKey + "|types=" + reuqestParams.getTypes());
		} else {
			LoggerFactory.getTraceLogger().info(TAG,
					"doSearchPoiByRpc, keywords=" + reuqestParams.getKeywords() + "|pagesize="
							+ reuqestParams.getPagesize() + "|pagenum=" + reuqestParams.getPagenum() + "|radius="
							+ reuqestParams.getRadius() + "|latitude=" + reuqestParams.getLatlng().getLatitude()
							+ "|longitude=" + reuqestParams.getLatlng().getLongitude() + "|city="
							+ reuqestParams.getCity() + "|appKey=" + appKey + "|types=" + reuqestParams.getTypes());
		}
		// Taken before the RPC call, so the elapsed time recorded in the performance record covers
		// the whole network round trip.
		long startTime = System.currentTimeMillis();
		// fall back to the listener class name when no app key is given
		if (TextUtils.isEmpty(appKey)) {
			appKey = searchListener.getClass().getName();
		}
		// Returns null on a thrown RPC error, which the handler below treats as a failed search.
		GeoSearchResponsePB resp = requestGeoSearch(reuqestParams, appKey);
		handleRpcSearchResponse(reuqestParams, resp, searchListener, startTime);
	}

	/**
	 * Turns the RPC response into listener items and one monitor record. Success needs a non-null
	 * response, a non-zero status and a non-null POI list; anything else calls the listener with a
	 * null list and page -1.
	 */
	private void handleRpcSearchResponse(SearchPoiRequest reuqestParams, GeoSearchResponsePB resp,
			OnPoiSearchListener searchListener, long startTime) {
		// Built after the RPC returns, so its elapsed-time value already includes the request
		// time.
		Performance performance = createSearchPerformance(reuqestParams, searchListener.getClass().getName(), "RPC",
				startTime);
		if (resp != null && resp.status != 0 && resp.pois != null) {
			LoggerFactory.getTraceLogger().info(TAG, "doSearchPoiByRpc,resp.pois.size=" + resp.pois.size());
			List<PoiItem> items = new ArrayList();
			String poisString = "";
			// Null entries are skipped, so the item count can be smaller than the reported
			// response size.
			for (POIPB pb : (List<POIPB>) resp.pois) {
				if (pb != null) {
					items.add(poiToItem(pb, resp.dtLogMonitor));
					poisString += pb.name + "|";
					LoggerFactory.getTraceLogger().info(TAG,
							"poiItem id=" + pb.id + "|snippet=" + pb.address + "|title=" + pb.name);
				}
			}
			// Removes the trailing separator: names A and B build "A|B|", which becomes "A|B";
			// with no names the string stays empty.
			if (!TextUtils.isEmpty(poisString)) {
				poisString = poisString.substring(0, poisString.length() - 1);
			}
			LoggerFactory.getTraceLogger().info(TAG, "doSearchPoiByRpc,items.count=" + items.size());
			searchListener.onPoiSearched(items, reuqestParams.getPagenum(), reuqestParams.getPagesize());
			performance.setParam3("Succcess");
			performance.addExtParam("pois", poisString);
			LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
		} else {
			LoggerFactory.getTraceLogger().info(TAG,
					"doSearchPoiByRpc,resp=null || geoSearchService.status=0 || resp.pois=null");
			// Page -1 together with a null list is the failure signal this class sends to search
			// listeners.
			searchListener.onPoiSearched(null, -1, reuqestParams.getPagesize());
			performance.setParam3("Failed");
			performance.addExtParam("pois", "");
			LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
		}
	}

	/**
	 * Builds a placeAround request from the search parameters and calls it synchronously. Any
	 * throwable from the call is logged and turns into a null return instead of an exception.
	 */
	final GeoSearchResponsePB requestGeoSearch(SearchPoiRequest reuqestParams, String appKey) {
		RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(RpcService.class.getName());
		GeoSearchService geoSearchService = rpcService.getRpcProxy(GeoSearchService.class);

		GeoSearchRequestPB req = new GeoSearchRequestPB();
		req.appKey = appKey;
		req.keywords = reuqestParams.getKeywords();
		req.radius = reuqestParams.getRadius();
		// Request pages are zero-based while the server counts from 1, so pagenum 0 is sent as
		// page 1.
		req.page = reuqestParams.getPagenum() + 1;
		// The server field named offset carries the page size, so pagesize 20 means 20 results per
		// page.
		req.offset = reuqestParams.getPagesize();
		req.accuracy = reuqestParams.getAccuracy();
		req.sortrule = "weight";
		req.city = reuqestParams.getCity();
		// An empty or null types filter is replaced by the default type list.
		if (TextUtils.isEmpty(reuqestParams.getTypes())) {
			req.types = defaultPoiTypes;
		} else {
			req.types = reuqestParams.getTypes();
		}
		// Without a location the latitude and longitude fields are left unset, so the search
		// relies on keywords and city alone.
		if (reuqestParams.getLatlng() != null) {
			req.latitude = reuqestParams.getLatlng().getLatitude();
			req.longitude = reuqestParams.getLatlng().getLongitude();
		}

		GeoSearchResponsePB resp = null;
		try {
			resp = geoSearchService.placeAround(req);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "geoSearchService error", e);
		}
		return resp;
	}

	/**
	 * Forwards with a null business name and keeps the caller's radius instead of the 5000
	 * default.
	 */
	@Override
	public void searchpoi(Context context, LatLonPoint point, String keywords, int pageSize, int pageNum,
			OnPoiSearchListener listener, int radius) {
		searchpoi(context, (String) null, point, keywords, pageSize, pageNum, listener, radius);
	}

	@Override
	public void cityKeywordSearchPoi(Context context, String city, String keywords, int pageSize, int pageNum,
			OnPoiSearchListener listener) {
		LoggerFactory.getTraceLogger().info(TAG, "GeocodeService.cityKeywordSearchPoi start");
	}

	/**
	 * Queries the Foursquare venue search over HTTPS and reports the results to the listener. A
	 * null listener or request returns without a callback. Any exception thrown during the request
	 * or while parsing the response becomes a failure callback (null list, page -1), and the
	 * monitor record is always logged once.
	 */
	public void doSearchPoiByFoursquare(Context context, OnPoiSearchListener searchListener,
			SearchPoiRequest reuqestParams) {

		if (searchListener == null) {
			LoggerFactory.getTraceLogger().info(TAG, "doSearchPoiByFoursquare,listener=null");
			return;
		}

		if (reuqestParams == null) {
			LoggerFactory.getTraceLogger().error(TAG, "doSearchPoiByFoursquare,request=null");
			return;
		}

		// Returns an empty string unless the device language is one of the supported ones; see
		// getLanguageParam.
		String requestLanguageParam = getLanguageParam(context);
		if (reuqestParams.getLatlng() != null) {
			LoggerFactory.getTraceLogger().info(TAG,
					"doSearchPoiByFoursquare,keywords=" + reuqestParams.getKeywords() + "|pagesize="
							+ reuqestParams.getPagesize() + "|pagenum=" + reuqestParams.getPagenum() + "|radius="
							+ reuqestParams.getRadius() + "|latitude=" + reuqestParams.getLatlng().getLatitude()
							+ "|longitude=" + reuqestParams.getLatlng().getLongitude() + "|language="
							+ requestLanguageParam);
		}

		// The record is created before the request, so its first elapsed-time value is near zero;
		// each outcome branch adds the real elapsed time afterwards.
		long startTime = System.currentTimeMillis();
		Performance performance = createSearchPerformance(reuqestParams, searchListener.getClass().getName(),
				"Foursquare", startTime);

		try {
			// get url
			String urlString = buildFoursquareUrl(reuqestParams, requestLanguageParam);

			// An empty URL string from buildFoursquareUrl makes this constructor throw, which
			// lands in the catch below as a failed search.
			URL url = new URL(urlString);
			// Only protocol, host and path are logged, which keeps the credentials in the query
			// string out of the log.
			LoggerFactory.getTraceLogger().info(TAG,
					"Opening URL=" + url.getProtocol() + "://" + url.getHost() + url.getPath());
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoInput(true);
			urlConnection.connect();

			// request result check
			String response = streamToString(urlConnection.getInputStream());
			// The body must be a JSON object with a response object holding a venues array; a
			// missing key throws and is handled as a failure.
			JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
			JSONObject resObject = jsonObj.getJSONObject("response");
			JSONArray json = resObject.getJSONArray("venues");
			LoggerFactory.getTraceLogger().info(TAG, "json=" + json.toString());
			int length = json.length();
			// An empty venues array is reported as a failure; the error stream is read only to add
			// detail to the log.
			if (length <= 0) {
				LoggerFactory.getTraceLogger().info(TAG,
						"doSearchPoiByFoursquare length = 0 or error = " + streamToString(urlConnection.getErrorStream()));
				searchListener.onPoiSearched(null, -1, reuqestParams.getPagesize());

				performance.setParam3("Failed");
				performance.addExtParam("pois", "");
				performance.addExtParam("elapsedTime", String.valueOf(System.currentTimeMillis() - startTime));
				LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
				// This early return skips the monitor call at the end, since the record has just
				// been logged here.
				return;
			}

			// parse data
			List<PoiItem> items = new ArrayList();
			String poisString = "";
			// Venues that fail to parse come back as null and are left out, so the item list can
			// be shorter than the array.
			for (int i = 0; i < length; ++i) {
				JSONObject venue = (JSONObject) json.get(i);
				PoiItem poiItem = parseFoursquareVenue(venue);
				if (poiItem != null) {
					items.add(poiItem);
					poisString += poiItem.getTitle() + "|";
				}
			}
			LoggerFactory.getTraceLogger().info(TAG, "doSearchPoiByFoursquare success items.count = " + items.size());
			// A non-empty venues array whose entries all failed to parse still ends up as a
			// failure callback.
			if (items.size() > 0) {
				searchListener.onPoiSearched(items, reuqestParams.getPagenum(), reuqestParams.getPagesize());
				if (!TextUtils.isEmpty(poisString)) {
					poisString = poisString.substring(0, poisString.length() - 1);
				}

				performance.setParam3("Succcess");
				performance.addExtParam("pois", poisString);
				performance.addExtParam("elapsedTime", String.valueOf(System.currentTimeMillis() - startTime));
			} else {
				searchListener.onPoiSearched(null, -1, reuqestParams.getPagesize());
				performance.setParam3("Failed");
				performance.addExtParam("pois", "");
				performance.addExtParam("elapsedTime", String.valueOf(System.currentTimeMillis() - startTime));
			}
		} catch (Throwable e) {
			// Covers a bad URL, connection or read errors, and malformed JSON alike.
			searchListener.onPoiSearched(null, -1, reuqestParams.getPagesize());

			performance.setParam3("Failed");
			performance.addExtParam("pois", "");
			performance.addExtParam("elapsedTime", String.valueOf(System.currentTimeMillis() - startTime));

			LoggerFactory.getTraceLogger().error(TAG, "doSearchPoiByFoursquare Exception:", e);
		}
		// Reached by the success and failure branches and by the catch, but not by the empty-array
		// return above.
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
	}

	/**
	 * create performance metrics when poi searched
	 */
	private Performance createSearchPerformance(SearchPoiRequest reuqestParams, String listenerName, String param2,
			long startTime) {
		// Every search record shares one subtype; param1 is the listener class name and param2 the
		// backend label, "RPC" or "Foursquare".
		Performance performance = new Performance();
		performance.setSubType("AP_FOURSQUARE_SEARCH_POI");
		performance.setParam1(listenerName);
		performance.setParam2(param2);
		performance.addExtParam("keywords", reuqestParams.getKeywords());
		performance.addExtParam("city", reuqestParams.getCity());
		performance.addExtParam("pageIndex", String.valueOf(reuqestParams.getPagenum()));
		performance.addExtParam("pageSize", String.valueOf(reuqestParams.getPagesize()));
		performance.addExtParam("poiTypes", TextUtils.isEmpty(reuqestParams.getTypes()) ? defaultPoiTypes : reuqestParams
				.getTypes());
		// The flag is inverted: a Foursquare request records "0" and any other request records
		// "1".
		performance.addExtParam("chinese", reuqestParams.isByfoursquare() ? "0" : "1");
		// The elapsed time is measured at creation, so its meaning depends on when the caller
		// builds the record relative to the request.
		performance.addExtParam("elapsedTime", String.valueOf(System.currentTimeMillis() - startTime));

		String longitude = "";
		String latitude = "";
		// Without a location both coordinates are recorded as empty strings rather than zeros.
		if (reuqestParams.getLatlng() != null) {
			longitude = String.valueOf(reuqestParams.getLatlng().getLongitude());
			latitude = String.valueOf(reuqestParams.getLatlng().getLatitude());
		}
		performance.addExtParam("longitude", longitude);
		performance.addExtParam("latitude", latitude);
		return performance;
	}

	/**
	 * Maps the device language to a locale query suffix. For example "fr" gives "&locale=fr",
	 * while any language outside the list, an empty language, or an error reading the
	 * configuration gives "".
	 */
	private static String getLanguageParam(Context context) {
		String requestLanguageParam = "";
		String language = null;
		try {
			Locale locale = context.getResources().getConfiguration().locale;
			language = locale.getLanguage();
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error(TAG, t);
		}

		// A null language from the catch above ends up here as an empty string, which adds no
		// suffix.
		if (TextUtils.isEmpty(language)) {
			language = "";
		} else if ("en".equals(language) ||
				"es".equals(language) ||
				"fr".equals(language) ||
				"de".equals(language) ||
				"it".equals(language) ||
				"ja".equals(language) ||
				"th".equals(language) ||
				"tr".equals(language) ||
				"ko".equals(language) ||
				"ru".equals(language) ||
				"pt".equals(language) ||
				"id".equals(language)
		) {
			requestLanguageParam = "&locale=" + language;
		}
		return requestLanguageParam;
	}

	/**
	 * Assembles the venues search URL from the credentials, location, page size, encoded keywords
	 * and language suffix. Any error while building it is logged and yields "", which the caller's
	 * URL constructor then rejects.
	 */
	private String buildFoursquareUrl(SearchPoiRequest reuqestParams, String requestLanguageParam) {

		// Without a location the search is centred on 0.0,0.0; a point at latitude 30.1 and
		// longitude 120.2 gives "30.1,120.2".
		String requestLatString = "0.0,0.0";
		if (reuqestParams.getLatlng() != null) {
			requestLatString =
					String.valueOf(reuqestParams.getLatlng().getLatitude())
							+ ","
							+ String.valueOf(reuqestParams.getLatlng().getLongitude());
		}

		try {
			// Credentials come from the config switches first; getSwitchValue returns "" when no
			// app context exists, which triggers the defaults below.
			String client_id = getSwitchValue("android_foursquare_client_id");
			String client_secret = getSwitchValue("android_foursquare_client_secret");
			LoggerFactory.getTraceLogger().info(TAG,
					"doSearchPoiByFoursquare,client_id=" + client_id);
			if (TextUtils.isEmpty(client_id)) {
				client_id = defaultClientId;
			}
			if (TextUtils.isEmpty(client_secret)) {
				client_secret = defaultClientSecret;
			}

			String keywords = reuqestParams.getKeywords();
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("https://api.foursquare.com/v2/venues/search");
			stringBuilder.append("?client_id=" + client_id);
			stringBuilder.append("&client_secret=" + client_secret);
			stringBuilder.append("&v=20140503");
			stringBuilder.append("&ll=" + requestLatString);
			stringBuilder.append("&limit=" + reuqestParams.getPagesize());
			// Keywords are URL-encoded as UTF-8, so spaces and non-ASCII characters are escaped.
			stringBuilder.append("&query=" + (keywords == null ? null : URLEncoder.encode(keywords, "UTF-8")));
			stringBuilder.append(requestLanguageParam);

			return stringBuilder.toString();
		} catch (Throwable th) {
			LoggerFactory.getTraceLogger().error(TAG, "th.msg=" + th);
			return "";
		}
	}

	/**
	 * Reads the whole stream as text and closes it. A null stream gives "", and a read error keeps
	 * whatever was read before it.
	 */
	private static String streamToString(InputStream inputStream) {
		String str = "";
		if (inputStream != null) {
			StringBuilder sb = new StringBuilder();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				String line;
				try {
					// readLine removes line breaks, so the lines are joined with nothing between
					// them.
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().info(TAG, "streamToString IOException e = " + e.getMessage());
				}
			} finally {
				try {
					// The close runs in finally, so the stream is released even when reading
					// fails.
					inputStream.close();
				} catch (Throwable ignore) {
					LoggerFactory.getTraceLogger().info(TAG, "streamToString finally IOException e = " + ignore.getMessage());
				}
			}
			str = sb.toString();
		}
		return str;
	}

	/**
	 * Maps one Foursquare venue to a PoiItem, or returns null when a required part is missing or
	 * malformed.
	 */
	private static PoiItem parseFoursquareVenue(JSONObject venue) {
		PoiItem poiItem = null;
		try {
			poiItem = new PoiItem();
			// The id, the location object and its lat and lng are required; getString,
			// getJSONObject and getDouble throw when they are missing, and the catch turns that
			// into null.
			poiItem.setPoiId(venue.getString("id"));
			// A venue without a name gets the placeholder title instead of being dropped.
			if (!venue.has("name")) {
				poiItem.setTitle("unknown name");
			} else {
				poiItem.setTitle(venue.getString("name"));
			}

			// Address, postal code, distance, city, state and country are optional and are copied
			// only when present.
			JSONObject location = venue.getJSONObject("location");

			if (location.has("address")) {
				poiItem.setSnippet(location.getString("address"));
			}

			LatLonPoint latLonPoint = new LatLonPoint();
			latLonPoint.setLatitude(location.getDouble("lat"));
			latLonPoint.setLongitude(location.getDouble("lng"));
			poiItem.setLatLonPoint(latLonPoint);
			if (location.has("postalCode")) {
				poiItem.setPostcode(location.getString("postalCode"));
			}

			if (location.has("distance")) {
				poiItem.setDistance(location.getInt("distance"));
			}

			if (location.has("city")) {
				poiItem.setCityName(location.getString("city"));
			}
			if (location.has("state")) {
				poiItem.setProvinceName(location.getString("state"));
			}
			if (location.has("country")) {
				poiItem.setCountry(location.getString("country"));
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "doSearchPoiByFoursquare e = ", e);
			poiItem = null;
		}
		return poiItem;
	}

	/**
	 * Reads a config value by name. It returns "" when the micro application context is missing,
	 * and otherwise whatever LBSSwitchConfig reports.
	 */
	private static String getSwitchValue(String name) {
		String switchValue = "";
		if (LauncherApplicationAgent.getInstance().getMicroApplicationContext() == null) {
			LoggerFactory.getTraceLogger().info(TAG, "microApplicationContext not found");
		} else {
			switchValue = LBSSwitchConfig.getConfigValue(name);
			LoggerFactory.getTraceLogger().info(TAG, "key = " + name + "|switchValue = " + switchValue);
		}
		return switchValue;
	}

	/**
	 * Copies a full RPC POI into a PoiItem and tags it with the response's dtLogMonitor value. An
	 * exception stops the copying partway, and the partly filled item is still returned instead of
	 * null.
	 */
	private static PoiItem poiToItem(POIPB pb, String dtLogMonitor) {
		PoiItem item = new PoiItem();
		try {
			item.setAdCode(pb.adcode);
			item.setAdName(pb.adname);
			item.setCityCode(pb.citycode);
			item.setCityName(pb.cityname);
			item.setDirection(pb.direction);
			// A null distance throws here, so every field after this one stays unset on that item.
			item.setDistance(pb.distance.intValue());
			item.setEmail(pb.email);
			LatLonPoint latLonPoint = new LatLonPoint();
			latLonPoint.setLatitude(pb.latitude);
			latLonPoint.setLongitude(pb.longitude);
			item.setLatLonPoint(latLonPoint);
			item.setPoiId(pb.id);
			item.setPostcode(pb.postcode);
			item.setProvinceCode(pb.pcode);
			item.setProvinceName(pb.pname);
			item.setSnippet(pb.address);
			item.setTel(pb.tels);
			item.setTitle(pb.name);
			item.setTypeDes(pb.typedes);
			item.setWebsite(pb.website);
			item.setShopID(pb.shopid);
			item.setMunicipality(pb.municipality);
			item.setDtLogMonitor(dtLogMonitor);
		} catch (Exception t) {

		}
		return item;
	}

	/**
	 * Keeps only address and title; used for the POIs that come with a level-aware reverse lookup.
	 */
	private static PoiItem poiToItemBrief(POIPB pb) {
		PoiItem item = new PoiItem();
		try {
			item.setSnippet(pb.address);
			item.setTitle(pb.name);
		} catch (Exception t) {

		}
		return item;
	}

	/**
	 * Forward geocoding: sends the address through the geo RPC and maps each returned entry to a
	 * GeocodeResult. All errors are caught and logged, so callers get an empty list, or a partial
	 * one, instead of an exception.
	 */
	@Override
	public List geocode(String address) {

		List geocodeList = new ArrayList();
		try {
			LoggerFactory.getTraceLogger().info(TAG, "geocode start :" + address);
			com.alipay.mobilelbs.rpc.geo.GeocodeService geocodeService = ((RpcService) LauncherApplicationAgent
					.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
					.getRpcProxy(com.alipay.mobilelbs.rpc.geo.GeocodeService.class);
			GeocodeRequestPB req = new GeocodeRequestPB();
			req.address = address;
			GeocodeResponsePB resp = null;
			// The GeocodeException thrown here is caught by the outer catch and becomes an empty
			// result.
			try {
				resp = geocodeService.geocode(req);
			} catch (Throwable e) {
				throw new GeocodeException(e);
			}

			// A null status is set to 0 so the comparison below treats it as a failure instead of
			// unboxing null.
			if (resp.status == null) {
				resp.status = 0;
			}

			if (resp == null || resp.status == 0 || resp.geocodes == null) {
				LoggerFactory.getTraceLogger().info(TAG, "geocode resp == null || resp.status == 0 || resp.geocodes == null");
				throw new GeocodeException();
			}

			LoggerFactory.getTraceLogger().info(TAG, "geocode resp = " + resp.toString());
			// Each entry is mapped in its own try, so one bad entry is skipped while the others
			// are still returned.
			for (GeocodePB g : resp.geocodes) {
				try {
					GeocodeResult geocodeResult = new GeocodeResult();

					geocodeResult.setAdcode(g.adcode);
					geocodeResult.setCity(g.city);
					geocodeResult.setCityCode(g.cityCode);
					geocodeResult.setDistrict(g.district);
					geocodeResult.setFormatAddress(g.address);
					geocodeResult.setLatLonPoint(new LatLonPoint(g.latitude, g.longitude));
					geocodeResult.setLevel(g.level);
					geocodeResult.setProvince(g.province);
					geocodeResult.setTownship(g.township);
					geocodeList.add(geocodeResult);
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().error(TAG, e);
				}
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
		return geocodeList;
	}

	/**
	 * Delegates with level 0, which the full reverse turns into the default level 4.
	 */
	@Override
	public ReGeocodeResult reverse(LatLonPoint latLonPoint, float range, String bizName) throws GeocodeException {
		return reverse(latLonPoint, range, bizName, 0);
	}

	/**
	 * Same as the listener overload above, but passes the caller's level through to the cached
	 * lookup.
	 */
	@Override
	public void reverse(LatLonPoint latLonPoint, float range, String bizName, int level, OnReGeocodeListener reGeocodeListener) throws GeocodeException {

		LoggerFactory.getTraceLogger().info(TAG, "reverse has OnReGeocodeListener start ");

		if (reGeocodeListener != null) {
			ReGeocodeResult result = reverse(latLonPoint, range, bizName, level);
			reGeocodeListener.onReGeocoded(result);
		}
	}

	/**
	 * Reverse geocodes one point at a given administrative level, answering from the cache when it
	 * can. A null point, a failed call, a null response or status 0 throw GeocodeException. A
	 * cache hit returns the cached result marked fromCache; a miss builds, caches and returns a
	 * new one.
	 */
	@Override
	public ReGeocodeResult reverse(LatLonPoint latLonPoint, float range, String bizName, int level) throws GeocodeException {

		LoggerFactory.getTraceLogger().info(TAG, "reverse start ");

		// The proxy is looked up before the point check, so a missing framework context fails here
		// even for a null point.
		com.alipay.mobilelbs.rpc.geo.GeocodeService geocodeService = ((RpcService) LauncherApplicationAgent
				.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
				.getRpcProxy(com.alipay.mobilelbs.rpc.geo.GeocodeService.class);

		if (latLonPoint == null) {
			LoggerFactory.getTraceLogger().error(TAG, "point == null");
			throw new GeocodeException();
		}

		final int DEFAULT_LEVEL = 4;
		final int MIN_AREALEVEL = 6;

		// Level 0 means no level was asked for and becomes 4.
		if (level == 0) {
			level = DEFAULT_LEVEL;
		}

		// The cache key is latitude, longitude and the adjusted level, so the same point asked for
		// at different levels is cached separately.
		ReGeocodeResult result = reGeocodeCache.getReGeocodeFromCache(latLonPoint.getLatitude(),
				latLonPoint.getLongitude(), level);
		// On a hit the result is returned without calling chooseAdcodeByLevel again.
		if (result != null) {
			result.setFromCache(true);
			LbsUtil.logReGeocodeResult(result);
		}else{

			ReGeocodeRequestPB req = new ReGeocodeRequestPB();
			req.appKey = bizName;
			req.latitude = latLonPoint.getLatitude();
			req.longitude = latLonPoint.getLongitude();
			req.radius = (int) range;

			// The server never gets an area level below 6: level 0 becomes 4 and is sent as 6,
			// while level 8 is sent as 8.
			req.areaLevel = level < MIN_AREALEVEL ? MIN_AREALEVEL : level;

			ReGeocodeResponsePB resp = null;
			try {
				resp = geocodeService.reverse(req);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, "reverse error e = " + e);
				throw new GeocodeException(e);
			}

			// Errors here throw before anything is written to the cache.
			if (resp == null || resp.status == 0) {
				LoggerFactory.getTraceLogger().info(TAG, "reverse resp == null || resp.status == 0");
				throw new GeocodeException("resp is null");
			}

			// When the response has no regeocode section, this empty result is still cached and
			// returned.
			result = new ReGeocodeResult();
			try {
				// Any exception while copying is logged, and the partly filled result is still
				// cached and returned.
				if (resp.regeocode != null) {
					LoggerFactory.getTraceLogger().info(TAG, "reverse req " + req.toString());
					LoggerFactory.getTraceLogger().info(TAG, "reverse resp.regeocode " + resp.regeocode.toString());
					result.setCity(resp.regeocode.city);
					result.setCityCode(resp.regeocode.cityCode);
					result.setDistrict(resp.regeocode.district);
					result.setFormatAddress(resp.regeocode.address);
					result.setProvince(resp.regeocode.province);
					result.setTownship(resp.regeocode.township);
					result.setAdcode(resp.regeocode.adcode);
					result.setChineseMainLand(resp.regeocode.chineseMainLand);
					result.setCountryCode(resp.regeocode.countryCode);
					result.setCountry(resp.regeocode.country);
					result.setCitySimpleName(resp.regeocode.citySimpleName);
					StreetNumber streetNum = new StreetNumber();
					streetNum.setStreet(resp.regeocode.street);
					streetNum.setNumber(resp.regeocode.number);
					result.setStreetNumber(streetNum);
					result.setChina(resp.regeocode.china);
					result.setMunicipality(resp.regeocode.isMunicipality);

					// Only name and address are kept for these POIs, and null entries are skipped.
					if (resp.pois != null) {
						List<PoiItem> pois = new ArrayList();
						for (POIPB pb : (List<POIPB>) resp.pois) {
							if (pb != null) {
								pois.add(poiToItemBrief(pb));
							}
						}
						result.setPois(pois);
					}

					result.setCityAdcode(resp.regeocode.cityAdcode);
					result.setDistrictAdcode(resp.regeocode.districtAdcode);

				}
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, "reverse error e = " + e);
			}

			// The result is stored before the fromCache flag and the level-based adcode choice are
			// applied to the returned object.
			reGeocodeCache.setReGeocodeToCache(latLonPoint.getLatitude(), latLonPoint.getLongitude(), result, level);

			result.setFromCache(false);

			// Applied only on a cache miss, using the caller's level after the 0-to-4 default and
			// not the area level sent to the server.
			LbsUtil.chooseAdcodeByLevel(result, level);

		}
		return result;
	}

	/**
	 * Builds a request with a fixed 5000 radius and Foursquare turned off, then goes through the
	 * same dispatcher and its checks.
	 */
	@Override
	public void searchpoi(Context context, String bizName, LatLonPoint latlng, String keywords, int pageSize,
			int pageNum, OnPoiSearchListener searchListener) {
		SearchPoiRequest request = new SearchPoiRequest();
		request.setLatlng(latlng);
		request.setKeywords(keywords);
		request.setPagesize(pageSize);
		request.setPagenum(pageNum);
		request.setRadius(5000);
		request.setByfoursquare(false);
		dispatchSearchPoi(context, searchListener, request, bizName);
	}

	/**
	 * Same as the overload above, but the caller sets the radius, including values of zero or
	 * below, which are passed on unchanged.
	 */
	@Override
	public void searchpoi(Context context, String bizName, LatLonPoint latlng, String keywords, int pagesize,
			int pagenum, OnPoiSearchListener searchListener, int radius) {
		SearchPoiRequest request = new SearchPoiRequest();
		request.setLatlng(latlng);
		request.setKeywords(keywords);
		request.setPagesize(pagesize);
		request.setPagenum(pagenum);
		request.setRadius(radius);
		request.setByfoursquare(false);
		dispatchSearchPoi(context, searchListener, request, bizName);
	}
}
