package app.flow.ref;

/**
 * Holds no state, so both views are this same instance.
 */
final class EmptyRef implements Ref 
{
	public final Ref readOnly() 
	{
		return this;
	}

	/**
	 * Holds no entries, so naming one changes nothing.
	 */
	public final Ref readOnly(String name) 
	{
		return this;
	}

	public final Ref writable() 
	{
		return this;
	}
}
