/*
 * Stand-in for the phone's PIM service. The phone book is the text file named by the system
 * property pim.contacts, one contact a line "given;family;yyyy-mm-dd" (a name part may be empty,
 * and with both empty the contact has no name value; the birthday is at local midnight). Each
 * committed event is appended as one line "yyyy-MM-dd HH:mm;alarm;summary;note" to the file named
 * by pim.events.
 */
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

class FilePIM extends PIM {

    /**
     * The mode is ignored, so a list opened READ_ONLY here is not limited to reading, unlike JSR
     * 75, where the mode limits the list's access.
     */
    public PIMList openPIMList(int pimListType, int mode) throws PIMException {
        String property = pimListType == CONTACT_LIST ? "pim.contacts" : "pim.events";
        String file = System.getProperty(property);
        if (file == null) {
            throw new PIMException("the system property " + property + " names no file");
        }
        return pimListType == CONTACT_LIST ? (PIMList) new Contacts(file) : new Events(file);
    }

    private abstract static class FileList implements PIMList {
        final String file;

        FileList(String file) {
            this.file = file;
        }

        public Enumeration items() throws PIMException {
            // Event lists give no items here, even after commits, unlike JSR 75, where items()
            // gives the stored items.
            return new Vector().elements();
        }

        public boolean isSupportedField(int field) {
            // Every field counts as supported here, while JSR 75 answers for each list.
            return true;
        }

        /**
         * Closing does nothing, so the list keeps working; in JSR 75, later calls on a closed list
         * throw PIMException.
         */
        public void close() {
        }
    }

    private static final class Contacts extends FileList implements ContactList {
        Contacts(String file) {
            super(file);
        }

        public Enumeration items() throws PIMException {
            Vector contacts = new Vector();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null;) {
                    if (line.trim().length() > 0) {
                        contacts.addElement(new PhoneBookEntry(line.split(";", -1)));
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new PIMException("cannot read the phone book " + file + ": " + e);
            }
            return contacts.elements();
        }
    }

    private static final class PhoneBookEntry implements Contact {
        private final String[] name = new String[2];
        private final Vector birthdays = new Vector();

        PhoneBookEntry(String[] parts) {
            name[NAME_GIVEN] = parts[0];
            name[NAME_FAMILY] = parts.length > 1 ? parts[1] : "";
            if (parts.length > 2 && parts[2].trim().length() > 0) {
                String[] ymd = parts[2].trim().split("-");
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                birthdays.addElement(new Long(calendar.getTime().getTime()));
            }
        }

        public int countValues(int field) {
            if (field == BIRTHDAY) {
                return birthdays.size();
            }
            return name[NAME_GIVEN].length() + name[NAME_FAMILY].length() > 0 ? 1 : 0;
        }

        /**
         * The field is ignored, so any field reads the birthday, unlike JSR 75, which checks the
         * field.
         */
        public long getDate(int field, int index) {
            return ((Long) birthdays.elementAt(index)).longValue();
        }

        public String[] getStringArray(int field, int index) {
            if (index >= countValues(field)) {
                throw new IndexOutOfBoundsException("no name value " + index);
            }
            return (String[]) name.clone();
        }
    }

    private static final class Events extends FileList implements EventList {
        Events(String file) {
            super(file);
        }

        public Event createEvent() {
            return new CalendarEvent(file);
        }
    }

    private static final class CalendarEvent implements Event {
        private final String file;
        private long start;
        private int alarm;
        private String summary = "";
        private String note = "";

        CalendarEvent(String file) {
            this.file = file;
        }

        /**
         * Each add overwrites one slot and ignores field and attributes, unlike JSR 75, which
         * keeps values per field.
         */
        public void addDate(int field, int attributes, long value) {
            start = value;
        }

        public void addInt(int field, int attributes, int value) {
            alarm = value;
        }

        public void addString(int field, int attributes, String value) {
            if (field == SUMMARY) {
                summary = value;
            } else {
                note = value;
            }
        }

        public void commit() throws PIMException {
            String line = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start)) + ";" + alarm + ";"
                    + summary + ";" + note + "\n";
            // One lock for all events, so lines written from several threads do not mix.
            synchronized (FilePIM.class) {
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
                    writer.write(line);
                } catch (IOException e) {
                    throw new PIMException("cannot write the event to " + file + ": " + e);
                }
            }
        }
    }
}
