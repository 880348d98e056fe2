import java.util.Date;

import javax.microedition.pim.Event;
import javax.microedition.pim.EventList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;

/**
 * Thread that creates a record in the default Event list.
 */
public final class EventCreator implements Runnable {


    private String summary = new String();
    private String note = new String();
    private Date start = new Date();

    /**
     * The end date is accepted but not stored, so events get only a start time.
     */
    public EventCreator(String summary, String note, Date start, Date end) {
        this.summary = summary;
        this.note = note;
        this.start = start;
    }

    public final void run() {

        PIM pim = PIM.getInstance();
        EventList eventList = null;
        Event event = null;

        try {
            // Open the list for writing
            eventList = (EventList) pim.openPIMList(PIM.EVENT_LIST, PIM.WRITE_ONLY);
        } catch (PIMException pe) {
            // We could not open the list
            System.err.println("Error accessing database - aborting action");
            // If the list cannot be opened or permission is refused, no event is created and the
            // thread ends quietly.
            return;
        } catch (SecurityException se) {
            // We could not get permissions
            System.out.println("Okay, this application won't add the event");
            return;
        }


            // Create the new event in memory
            event = eventList.createEvent();

            // Set the start time, if the date is supported...
            if (eventList.isSupportedField(Event.START)) {
                event.addDate(Event.START, 0, start.getTime());
            }

            // Set the alarm...
            if (eventList.isSupportedField(Event.ALARM)) {
                // The PIM alarm is given in seconds before the start, so 600 means 10 minutes.
                event.addInt(Event.ALARM, 0, 600);
            }

            // Set the event text.
            if (eventList.isSupportedField(Event.SUMMARY)) {
                event.addString(Event.SUMMARY, 0, summary);
            }

            // Set the note text.
            if (eventList.isSupportedField(Event.NOTE)) {
                event.addString(Event.NOTE, 0, note);
            }

            // Now, attempt to save the event to the database
            try {
                // A failed commit is only logged; the list is still closed below.
                event.commit();
            } catch (PIMException pe) {
                // We couldn't save the data to the database
                System.err.println("This application cannot add the event");
            }

            // Close the list
            try {
                eventList.close();
            } catch (PIMException pe) {
            }

            return;
    }

}
