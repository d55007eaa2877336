package com.alipay.mobile.nebula.networksupervisor;

/**
 * The H5 container's network supervisor provider: registered with the H5 service's provider manager
 * under this interface's name (the edge risk engine's H5PageFilter does) and looked up by
 * H5NetworkSuScheduler. Its callers use no member of it.
 */
public interface H5NetworkSupervisor {
}
