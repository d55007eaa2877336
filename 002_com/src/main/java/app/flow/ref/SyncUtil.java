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
}
