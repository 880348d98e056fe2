/* Stand-in for the PIM API's event; see PIM. */
package javax.microedition.pim;

public interface Event {

    /**
     * These field numbers differ from JSR 75's, where the fields are numbered from 100.
     */
    int START = 1;
    int ALARM = 2;
    int SUMMARY = 3;
    int NOTE = 4;

    void addDate(int field, int attributes, long value);

    void addInt(int field, int attributes, int value);

    void addString(int field, int attributes, String value);

    void commit() throws PIMException;
}
