/* Stand-in for the PIM API's event list; see PIM. */
package javax.microedition.pim;

public interface EventList extends PIMList {

    Event createEvent();
}
