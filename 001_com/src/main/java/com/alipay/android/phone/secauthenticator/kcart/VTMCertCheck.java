/*
 * Runs a fixed sequence of soft-certificate operations on the security component obtained from the
 * context: init, CSR generation, signing, verification of matching and of altered data,
 * certificate install, and read-back. Each step appends an error code and its elapsed milliseconds
 * to the shared static perfData string as "code#time#", and checkVTMCert returns that string. A
 * missing component, or a non-SecException failure in any step, ends the sequence early and
 * returns only the pairs recorded so far. When every step runs, the result holds seven pairs.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import android.content.Context;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPSoftCertComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class VTMCertCheck {
	
	public final static String TAG = "KcartVTMCertCheck";

	/**
	 * Recorded for each step that behaves as expected, including the altered-data verification
	 * correctly returning false.
	 */
	private static final int VTMSUCCESS = 0;
	
	/**
	 * Recorded when the component lookup yields null; the sequence stops there because every later
	 * step needs the component.
	 */
	private static final int NOVTMERR = 100;
	
	private static final int VTMINITERR = 101;
	
	private static final int VTMPROCERR = 102;
	
	/**
	 * Recorded for a null CSR or signature, and also when getCert returns null, an empty string or
	 * a string different from cert.
	 */
	private static final int VTMRETNULLERR = 103;
	
	/**
	 * Recorded when either verification step gives the opposite of the expected result.
	 */
	private static final int VTMVERIFYFAIL = 104;
	
	private static final int VTMINSTALLFAIL = 105;
	
	/**
	 * Installed under the name "cert" and later compared character for character with what getCert
	 * returns.
	 */
	private static final String cert = "MIIBezCCAR6gAwIBAgIIP5315tjukCEwDAYIKoEcz1UBg3UFADAxMQsw"
			+ "CQYDVQQGEwJDTjERMA8GA1UEChMIR0xDVElEMDExDzANBgNVBAMTBkdMQ0EwMTAeFw0xNTEwMTYwNzM0MDlaFw0yMDEwMTQwNzM0MDla"
			+ "MEAxCzAJBgNVBAYTAkNOMREwDwYDVQQKEwhHTENUSUQwMTENMAsGA1UECxMEU0lHTjEPMA0GA1UEAxMGV1pKTTAxMFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEpdTjxzLRt1zuXIEf8jAuQ95UwsT/"
			+ "VXS8MKlv1PGAQqauEh6S+vj8JYrvbsAXiYm8jYL41VXV2UE3Y0jFv7YGiaMPMA0wCwY"
			+ "DVR0PBAQDAgQwMAwGCCqBHM9VAYN1BQADSQAwRgIhAP0dwAHJu8NRXFhVylJnQ+72AFrDf6ZdFwYxT9Fh7HWpAiEAmAB6/u9kK/obLkfk3XigYOZIpY9GOdB/8SLBsJ8FDrE=";
	
	/**
	 * Key shared by the CSR, signing and both verification calls, so all four refer to the same
	 * soft-certificate entry.
	 */
	private static final String Index = "softcertIndex";

	private static final String PERFSPLIT = "#";
	
	/**
	 * Shared static accumulator, reset at the start of each checkVTMCert call and returned at its
	 * end.
	 */
	private static String perfData = "";

	/**
	 * Appends one "code#time#" pair and returns the running string, e.g. "" then (0, 5) gives
	 * "0#5#", then (104, 2) gives "0#5#104#2#". Callers mostly ignore the return value and read
	 * perfData directly.
	 */
	private static String buildPerfData(int errCode, long time) {
		if (perfData != null) {
			perfData = perfData + String.valueOf(errCode) + PERFSPLIT
					+ String.valueOf(time) + PERFSPLIT;
		}
		return perfData;
	}

	/**
	 * Synchronized on the class, so concurrent callers cannot reset or interleave appends to each
	 * other's perfData.
	 */
	public static synchronized String checkVTMCert(Context context) {
			perfData = "";
			long start = 0;
			IAVMPSoftCertComponent certComp = null;
			try {
				start = System.currentTimeMillis();
				// The time recorded with the init result covers only this lookup, not the
				// initAVMPSoftCert call itself.
				certComp = (IAVMPSoftCertComponent) SecurityGuardManager.getInstance(context).getInterface(
						IAVMPSoftCertComponent.class);
				long time = System.currentTimeMillis() - start;
				if (null == certComp) {
					LoggerFactory.getTraceLogger().error(TAG,
							"get IAVMPSoftCertComponent fail ,return null ");
					buildPerfData(NOVTMERR, time);
					return perfData;
				} else {
					// A failed init is recorded but does not stop the sequence, so the CSR step
					// still runs.
					if (certComp.initAVMPSoftCert("0a09")) {
						buildPerfData(VTMSUCCESS, time);
					} else {
						buildPerfData(VTMINITERR, time);
						LoggerFactory.getTraceLogger().error(TAG,
								"IAVMPSoftCertComponent init fail");
					}
				}
			} catch (SecException e) {
				// Errors from the lookup or init record the library's error code with time 0 and
				// return at once.
				buildPerfData(e.getErrorCode(), 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw SecException : " + e.getMessage());
				return perfData;
			} catch (Exception ex) {
				buildPerfData(VTMPROCERR, 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw exception: " + ex.getMessage());
				return perfData;
			}

			byte[] csr = null;
			try {
				start = System.currentTimeMillis();
				// The CSR is only checked for null and its length logged; its bytes are not used
				// by later steps.
				csr = certComp.generateCSR(Index, "CN=aliapy,C=CN", 0);
				long time = System.currentTimeMillis() - start;
				LoggerFactory.getTraceLogger().debug(TAG,
						"generateCSR time " + String.valueOf(time));
				if (null == csr) {
					buildPerfData(VTMRETNULLERR, time);
				} else {
					LoggerFactory.getTraceLogger().debug(TAG,
							"generateCSR len " + csr.length);
					buildPerfData(VTMSUCCESS, time);
				}
			} catch (SecException e) {
				// A SecException here records its error code but does not return, so signing still
				// runs and adds its own pair.
				buildPerfData(e.getErrorCode(), 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw SecException : " + e.getMessage());
			} catch (Exception ex) {
				buildPerfData(VTMPROCERR, 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw exception: " + ex.getMessage());
				return perfData;
			}

			byte[] signRet = null;
			try {
				start = System.currentTimeMillis();
				// The bytes signed here must match those verified at the next step for that
				// verification to count as success.
				signRet = certComp.signWithCert(Index, "test".getBytes(), 0);
				long time = System.currentTimeMillis() - start;
				LoggerFactory.getTraceLogger().debug(TAG,
						"signWithCert time " + String.valueOf(time));
				if (null == signRet) {
					buildPerfData(VTMRETNULLERR, time);
				} else {
					LoggerFactory.getTraceLogger().debug(TAG,
							"signWithCert len " + signRet.length);
					buildPerfData(VTMSUCCESS, time);
				}
			} catch (SecException e) {
				buildPerfData(e.getErrorCode(), 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw SecException : " + e.getMessage());
			} catch (Exception ex) {
				buildPerfData(VTMPROCERR, 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw exception: " + ex.getMessage());
				return perfData;
			}

			try {
				start = System.currentTimeMillis();
				boolean verifyRet = certComp.verifyWithCert(Index, signRet,
						"test".getBytes(), 0);
				long time = System.currentTimeMillis() - start;
				LoggerFactory.getTraceLogger().debug(TAG,
						"verifyWithCert time " + String.valueOf(time));
				LoggerFactory.getTraceLogger().debug(TAG,
						"verifyWithCert result " + String.valueOf(verifyRet));
				if (verifyRet) {
					buildPerfData(VTMSUCCESS, time);
				} else {
					buildPerfData(VTMVERIFYFAIL, time);
				}
			} catch (SecException e) {
				buildPerfData(e.getErrorCode(), 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw SecException : " + e.getMessage());
			} catch (Exception ex) {
				buildPerfData(VTMPROCERR, 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw exception: " + ex.getMessage());
				return perfData;
			}

			// verifying against different data is expected to fail
			try {
				start = System.currentTimeMillis();
				// Uses the signature over "test" with the data "test1", so the step passes only
				// when verification reports false.
				boolean verifyRet = certComp.verifyWithCert(Index, signRet,
						"test1".getBytes(), 0);
				long time = System.currentTimeMillis() - start;
				LoggerFactory.getTraceLogger().debug(TAG,
						"verifyWithCert time " + String.valueOf(time));
				LoggerFactory
						.getTraceLogger()
						.debug(TAG,
								"verifyWithCert no match source data result "
										+ String.valueOf(verifyRet));
				if (!verifyRet) {
					buildPerfData(VTMSUCCESS, time);
				} else {
					buildPerfData(VTMVERIFYFAIL, time);
				}
			} catch (SecException e) {
				buildPerfData(e.getErrorCode(), 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw SecException : " + e.getMessage());
			} catch (Exception ex) {
				buildPerfData(VTMPROCERR, 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw exception: " + ex.getMessage());
				return perfData;
			}

			try {
				start = System.currentTimeMillis();
				// Stores cert under the name "cert", the same name read back by getCert below.
				boolean installRet = certComp.installCert("cert", cert);
				long time = System.currentTimeMillis() - start;
				LoggerFactory.getTraceLogger().debug(TAG,
						"install cert time " + String.valueOf(time));
				LoggerFactory.getTraceLogger().debug(TAG,
						"install cert result " + String.valueOf(installRet));
				if (installRet) {
					buildPerfData(VTMSUCCESS, time);
				} else {
					buildPerfData(VTMINSTALLFAIL, time);
				}
			} catch (SecException e) {
				buildPerfData(e.getErrorCode(), 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw SecException : " + e.getMessage());
			} catch (Exception ex) {
				buildPerfData(VTMPROCERR, 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw exception: " + ex.getMessage());
				return perfData;
			}

			try {
				start = System.currentTimeMillis();
				String getCertRet = certComp.getCert("cert");
				long time = System.currentTimeMillis() - start;
				LoggerFactory.getTraceLogger().debug(TAG,
						"get cert time " + String.valueOf(time));
				// Null, empty and mismatching results all map to VTMRETNULLERR, so the record
				// cannot distinguish them.
				if (getCertRet != null && !getCertRet.isEmpty()) {
					if (getCertRet.equals(cert)) {
						LoggerFactory.getTraceLogger().debug(TAG,
								"get cert len " + String.valueOf(getCertRet.length()));
						buildPerfData(VTMSUCCESS, time);
					} else {
						buildPerfData(VTMRETNULLERR, time);
					}
				} else {
					buildPerfData(VTMRETNULLERR, time);
				}
			} catch (SecException e) {
				buildPerfData(e.getErrorCode(), 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw SecException : " + e.getMessage());
			} catch (Exception ex) {
				buildPerfData(VTMPROCERR, 0);
				LoggerFactory.getTraceLogger().error(TAG,
						"throw exception: " + ex.getMessage());
				return perfData;
			}

			return perfData;

	}
}
