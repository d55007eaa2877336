/*
 * Sends one HTTP POST through the HttpClientWrapper singleton. First it picks a proxy, or removes
 * the proxy setting, on the wrapper's params. Then it attaches the optional body, a Host header
 * and the caller's headers, and executes with the tid. The reply is read into a map with start and
 * end times, the content and an optional msp-gzip value. That map is returned in an Object[] with
 * the Msp-Param headers and the status code. Any Throwable is rethrown unchecked.
 */
package com.alipay.android.app.source.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.base.util.Tools;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.source.IResponseWrapper;
import com.alipay.android.app.source.utils.SourceUtil;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.util.LogAgent;
import com.alipay.android.app.util.LogUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpParams;

public class NetResponseWrapper implements IResponseWrapper {

	/**
	 * Returns null if there is no active network or the lookup throws. Callers treat null as "no
	 * proxy".
	 */
	private static NetworkInfo getNetworkInfo() {
		try {
			Context c = MspAssistUtil.getContext();
			ConnectivityManager manager = (ConnectivityManager) c
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			return info;
		} catch (Exception e) {
			LogUtils.printException(e);
		}
		
		return null;
	}

	@Override
	public final Object fetch(byte[] requestData, String contentType, String url,
			List<Header> headers, int tid) {
		try {
		LogUtils.traceNet();
		HttpClientWrapper clientWrapper = HttpClientWrapper
				.getInstance();
		HttpParams params = clientWrapper.getParams();
		HttpHost local2 = null;

		// From API 11 on, the proxy comes from the JVM's http(s).proxyHost and proxyPort
		// properties. This happens only when the network type is unknown (null) or contains "wap".
		// On older releases, android.net.Proxy's default host is used, and only for an available
		// mobile connection.
		if (Build.VERSION.SDK_INT >= 11) {
			local2 = null;
			String netType = Tools.getNetType();
			boolean isWap = ((netType == null) || netType.contains("wap"));

			//wap环境下获取wap网关
			if (isWap) {

				String host = null;
				String port = null;
				if ("https".equalsIgnoreCase(new URL(url).getProtocol())) {
					host = System.getProperty("https.proxyHost");
					port = System.getProperty("https.proxyPort");
				} else {
					host = System.getProperty("http.proxyHost");
					port = System.getProperty("http.proxyPort");
				}

				if (!TextUtils.isEmpty(host)) {
					local2 = new HttpHost(host, Integer.parseInt(port));
				}
			}
		} else {
			NetworkInfo networkInfo = getNetworkInfo();
			if ((networkInfo == null) || networkInfo.isAvailable() == false
					|| networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
				local2 = null;
			} else {
				String hosts = Proxy.getDefaultHost();
				int port = Proxy.getDefaultPort();
				if (hosts != null)
					local2 = new HttpHost(hosts, port);
			}
		}
		// The proxy parameter is cleared when none was chosen, so a proxy set on these params by
		// an earlier call does not apply to this request.
		if (local2 != null)
			params.setParameter("http.route.default-proxy", local2);
		else
			params.removeParameter("http.route.default-proxy");

		HttpPost httpPost = new HttpPost(url);

		// A null or empty body sends the POST with no entity. A body with an empty content type is
		// labelled with the octet-stream value below.
		if (requestData != null && requestData.length > 0) {
			LogUtils.traceNet();
			String contentTypeValue = contentType;
			if (TextUtils.isEmpty(contentType)) {
				contentTypeValue = "application/octet-stream;binary/octet-stream";
			}

			LogUtils.record("  compress entity "
					+ new String(requestData, "utf-8"));
			ByteArrayEntity entity = new ByteArrayEntity(requestData);
			entity.setContentType(contentTypeValue);
			httpPost.setEntity(entity);
			long length2 = entity.getContentLength();
			StatisticManager.onRequestSize(length2);
		}

		String host = null;
		try {
			host = new URI(url).getAuthority();
		} catch (URISyntaxException e) {
			if (!TextUtils.isEmpty(GlobalConstant.HTTP_URL)) {

				try {
					host = new URI(GlobalConstant.HTTP_URL).getAuthority();
				} catch (URISyntaxException e2) {
					LogUtils.printException(e2);
				}

			} else {
				host = "gateway.example";
			}
		}

		Header hostHeader = new BasicHeader("host", host);

		// The Host header is added before the caller's headers, so a caller's "host" header
		// becomes an extra header and does not replace it.
		httpPost.addHeader(hostHeader);

		if (headers != null) {
			for (Header header : headers) {
				httpPost.addHeader(header);
			}
		}
		Map<String, String> result_map = new HashMap<String, String>();
		result_map.put("start_time",
				String.valueOf(System.currentTimeMillis()));
		LogUtils.logNet(" NetResponseWrapper  start net execute  start ");
		HttpResponse response = clientWrapper.execute(httpPost, tid);
		LogUtils.logNet(" NetResponseWrapper  start net execute end ");

		// A reply with no entity counts as length 0. An entity of unknown length reports a
		// negative value.
		long length = response.getEntity() != null ? response.getEntity().getContentLength() : 0;
		LogUtils.record(getClass().getSimpleName()
				+ " fetchResponseData  " + response);

		result_map.put("end_time",
				String.valueOf(System.currentTimeMillis()));
		LogAgent.onResponseLength(GlobalConstant.APPID, String.valueOf(length));

		String content = "";
		content = SourceUtil.getContent(response);

		StatisticManager.onResponseSize(content.length());
		result_map.put("content", content);
		// Header names are compared without regard to case. Only the first msp-gzip header's value
		// is kept.
		Header[] heads = response.getAllHeaders();
		if (heads != null && heads.length > 0) {
			for (Header header : heads) {
				String name = header.getName();
				if (!TextUtils.isEmpty(name)
						&& TextUtils.equals(name.toLowerCase(), "msp-gzip")) {
					result_map.put("msp-gzip", header.getValue());
					break;
				}
			}
		}
		// Callers read this array by position: map, Msp-Param headers, then the integer status
		// code.
		Object[] result = new Object[]{result_map,
				response.getHeaders("Msp-Param"), response.getStatusLine().getStatusCode()};
		return result;
		} catch (Throwable e) {
			throw NetResponseWrapper.<RuntimeException>rethrow(e);
		}
	}

	// 不声明受检异常而原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The erased cast lets checked exceptions such as IOException or URISyntaxException leave
		// fetch unchanged, even though fetch declares none.
		throw (T) thrown;
	}
}
