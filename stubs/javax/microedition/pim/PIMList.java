/* Stand-in for the PIM API's list; see PIM. */
package javax.microedition.pim;

import java.util.Enumeration;

public interface PIMList {

    Enumeration items() throws PIMException;

    boolean isSupportedField(int field);

    void close() throws PIMException;
}
