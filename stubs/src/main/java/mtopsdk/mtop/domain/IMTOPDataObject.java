// Stand-in for the MTOP gateway SDK's request data marker (outside SDK, not on Maven Central).
// Holds only the members the project uses: request objects implement it.
package mtopsdk.mtop.domain;

import java.io.Serializable;

public interface IMTOPDataObject extends Serializable {
}
