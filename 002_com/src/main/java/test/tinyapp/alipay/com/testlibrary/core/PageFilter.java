/*
 * Declares a single test that decides whether a given H5Page is accepted.
 */
package test.tinyapp.alipay.com.testlibrary.core;

import com.alipay.mobile.h5container.api.H5Page;

public interface PageFilter {

    boolean accept(H5Page page);

}
