/*
 * Hands out one shared EmptyRef instance as the default Ref.
 */
package app.flow.ref;

public final class RefHolder 
{
	private static final Ref DEFAULT = new EmptyRef(); 
	
	public static Ref getDefault()
	{
		return DEFAULT;
	}
}
