/* Stand-in for the PIM API's contact list; see PIM. */
package javax.microedition.pim;

public interface ContactList extends PIMList {
}
