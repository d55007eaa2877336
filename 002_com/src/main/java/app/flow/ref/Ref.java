package app.flow.ref;

/**
 * Two views of one reference, one read-only and one writable.
 */
public interface Ref 
{
	Ref readOnly(); 
	
	Ref writable();
}
