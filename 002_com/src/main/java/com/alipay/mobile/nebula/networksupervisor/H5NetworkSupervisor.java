package com.alipay.mobile.nebula.networksupervisor;

/**
 * Provider the H5 container hands each finished page's address to, so that the app can watch what
 * its pages load. It is registered with the H5 service's provider manager under this interface's
 * name (the edge risk engine's H5PageFilter does); without one, pages are not watched.
 */
public interface H5NetworkSupervisor {
    /** A page of the container finished loading url; called on a worker thread. */
    void supervise(String url);
}
