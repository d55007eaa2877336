package com.alipay.edge.interceptor.H5;

import com.alipay.mobile.nebula.networksupervisor.H5NetworkSupervisor;

/**
 * The edge risk engine's H5 network supervisor, installed by H5PageFilter.
 */
public class H5NetworkSupervisorEdgeImpl implements H5NetworkSupervisor {
}
