/* Stand-in for the PIM API's exception; see PIM. */
package javax.microedition.pim;

public class PIMException extends Exception {

    public PIMException(String message) {
        super(message);
    }
}
