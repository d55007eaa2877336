package com.calnelio.tsm.agentlibrary.apdu;

/**
 * The ProxyContext holds the values required for a proxy session
 * 
 */
public final class ProxyContext
{
	private String url;
	private long initialCount;
	/**
	 * ProxyProcessor keeps looping while this is 0 or more. It sets -1 to end the session.
	 */
	private long remaining;
	private String endpoint;
	private String name;

	/**
	 * Starts empty, so prepareSession fetches the ID from the secure element unless one is set
	 * first.
	 */
	private String uniqueId = "";
	private int maxRetries;
	private int attempts;
	private long timeout;

	/**
	 * Creates a new ProxyContext
	 */
	public ProxyContext()
	{
		super();
		name = "";
	}

	/**
	 * Returns the Service Endpoint
	 * 
	 * @return service Endpoint
	 */
	public final String getEndpoint()
    {
		return this.endpoint;
	}

	/**
	 * Sets internal context attempts for a proxy session
	 * 
	 * @param pAttempts
	 *            attempts
	 */
	final void setAttempts(final int pAttempts)
    {
		this.attempts = pAttempts;
	}

	/**
	 * Sets the initial count for the current OTA session
	 * 
	 * @param pInitialCount
	 *            initial count (negative values are set to 0)
	 */
	public final void setInitialCount(final long pInitialCount)
    {
		// Zero or negative counts become 0, and remaining restarts at the same value: -5 gives 0
		// and 0. A count of 0 still allows one pass of the session loop.
		this.initialCount = pInitialCount <= 0 ? 0 : pInitialCount;
		this.remaining = this.initialCount;
	}

	/**
	 * Sets the Service Endpoint
	 * 
	 * @param pEndpoint
	 *            Service Endpoint
	 */
	public final void setEndpoint(final String pEndpoint)
    {
		this.endpoint = pEndpoint;
	}

	/**
	 * Retrieves the current URL
	 * 
	 * @return Returns the endpoint URL
	 */
	public final String getUrl()
    {
		return this.url;
	}

	/**
	 * Sets the maximum retries on a proxy session
	 * 
	 * @param pMaxRetries
	 *            maximum retries > = 0
	 */
	public final void setMaxRetries(final int pMaxRetries)
    {
		this.maxRetries = pMaxRetries;
	}

	/**
	 * Sets the timeout error for a proxy session
	 * 
	 * @param pTimeout
	 *            proxy timeout if the value <0 default is 10000ms
	 */
	public final void setTimeout(final long pTimeout)
    {
		// Only negative values fall back to 10000. A timeout of 0 is stored as given.
		this.timeout = pTimeout < 0 ? 10000 : pTimeout;
	}

	/**
	 * Sets the current overriding URL
	 * 
	 * @param pURL
	 *            the URL to replace the proxy URL, this overrides with no checks on the URL
	 */
	public final void setUrl(final String pURL)
    {
		this.url = pURL;
	}

	/**
	 * Returns the name taged to the context
	 * 
	 * @return returns the name
	 */
	public final String getName()
    {
		return this.name;
	}

	/**
	 * Sets the remaining result to be processed for a certain proxy session
	 * 
	 * @param pRemaining
	 *            the amount remaining for the proxy session
	 */
	public final void setRemaining(final long pRemaining)
    {
		this.remaining = pRemaining;
	}

	/**
	 * Sets the uniqueId for a proxy session
	 * 
	 * @param pUniqueId
	 *            the uniqueID to set
	 */
	final void setUniqueId(final String pUniqueId)
    {
		// ProxyProcessor may store an empty string here when the secure element lookup fails.
		this.uniqueId = pUniqueId;
	}

	/**
	 * Returns the UniqueId
	 * 
	 * @return the unique ID
	 */
	public final String getUniqueId()
    {
		return this.uniqueId;
	}

	/**
	 * Returns the initial context for proxy session
	 * 
	 * @return initialCount
	 */
	final long getInitialCount()
    {
		return this.initialCount;
	}

	/**
	 * Returns the No. of attempts for a proxy connection
	 * 
	 * @return attempts
	 */
	final int getAttempts()
    {
		return this.attempts;
	}

	/**
	 * Returns remaining scripts to process
	 * 
	 * @return remaining #of scripts
	 */
	public final long getRemaining()
    {
		return this.remaining;
	}

	/**
	 * Returns the maximum No. of retries
	 * 
	 * @return maxRetries
	 */
	public final int getMaxRetries()
    {
		return this.maxRetries;
	}
}
