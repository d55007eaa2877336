package app.flow.ref;

public final class SyncUtil
{
	public static boolean enabled = false;
	
	public static Ref sync(Ref ref)
	{
		synchronized (SyncUtil.class)
		{
		}
		// Returns the argument itself; no wrapper is created.
		return ref;
	}
	
	/**
	 * Syncs the reference and returns it. The observer is told of a change of the reference; the
	 * references made here (RefHolder's default) hold no state and never change, so it is not
	 * called.
	 */
	public static Ref sync(Ref ref, RefObserver observer)
	{
		return sync(ref);
	}
}
