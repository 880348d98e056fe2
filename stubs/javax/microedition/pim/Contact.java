/* Stand-in for the PIM API's contact; see PIM. */
package javax.microedition.pim;

public interface Contact {

    /**
     * These field numbers differ from JSR 75's, where the fields are numbered from 100.
     */
    int BIRTHDAY = 1;
    int NAME = 2;
    /** Indexes into the array of the NAME field. */
    int NAME_FAMILY = 0;
    int NAME_GIVEN = 1;

    int countValues(int field);

    long getDate(int field, int index);

    String[] getStringArray(int field, int index);
}
