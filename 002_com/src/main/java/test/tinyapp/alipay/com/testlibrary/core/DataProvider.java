/*
 * Empty interface: declares no methods, so implementing it adds no obligations.
 */
package test.tinyapp.alipay.com.testlibrary.core;

public interface DataProvider {

}
