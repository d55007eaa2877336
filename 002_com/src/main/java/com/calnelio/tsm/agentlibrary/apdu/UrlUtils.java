package com.calnelio.tsm.agentlibrary.apdu;

import android.text.TextUtils;

/**
 * URL utilities
 *
 */
final class UrlUtils
{
	private static final String TAG = UrlUtils.class.getName();

	/**
     * Check if a given error code is an error.
     *
     * @param code
     *         the error code to check
     *
     * @return true if an error occurs.
     */
    static boolean isErrorCode(int code)
    {
        // Codes below 1000, such as the session codes 2, 5 and 6, are not counted as errors.
        return (code >= 1000) ? true : false;
    }

	/**
	 * Resolve a given URL. Relative URLs are handled.
	 *
	 * @param currentUrl
	 *				current URL
	 * @param urlValue
	 *				The URL to resolve
	 * @return the resolved url
	 */
	static String resolveUrl(String currentUrl, String urlValue)
	{
		if(TextUtils.isEmpty(urlValue))
			return "";

		final String HTTP = "http";
		// Any value starting with "http" in any letter case is kept as absolute.
		if(urlValue.length() < 4 || !urlValue.substring(0, 4).equalsIgnoreCase(HTTP))
		{
			if(urlValue.length() > 0 && urlValue.substring(0, 1).equals("/"))
			{
				final String separator = "://";
				int pos = currentUrl.indexOf(separator);
				if(pos != -1)
				{
					int pos2 = currentUrl.indexOf("/", pos + separator.length());
					if(pos2 != -1)
					{
						urlValue = currentUrl.substring(0, pos2) + urlValue;
					}
					else
					{
						urlValue = currentUrl + urlValue;
					}

				}
				else
				{
					// Without "://" the two parts are joined so only one "/" separates them.
					if(currentUrl.length() > 0 && currentUrl.substring(currentUrl.length() - 1, currentUrl.length()).equals("/"))
					{
						urlValue = currentUrl.substring(0, currentUrl.length() - 1) + urlValue;
					}
					else
					{
						urlValue = currentUrl + urlValue;
					}

				}

			}
			else
			{
				if(currentUrl.length() > 0 && currentUrl.substring(currentUrl.length() - 1, currentUrl.length()).equals("/"))
				{
					urlValue = currentUrl + urlValue;
				}
				else
				{
					urlValue = currentUrl + "/" + urlValue;
				}
			}
		}

		return urlValue;
	}
}
