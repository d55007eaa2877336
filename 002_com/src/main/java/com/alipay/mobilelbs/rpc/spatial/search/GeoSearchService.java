/*
 * Declares one operation, placeAround, which turns a GeoSearchRequestPB into a
 * GeoSearchResponsePB.
 */
package com.alipay.mobilelbs.rpc.spatial.search;

import com.alipay.mobilelbs.rpc.spatial.search.req.GeoSearchRequestPB;
import com.alipay.mobilelbs.rpc.spatial.search.resp.GeoSearchResponsePB;

public abstract interface GeoSearchService
{

    public abstract GeoSearchResponsePB placeAround(GeoSearchRequestPB geosearchrequestpb);
}
