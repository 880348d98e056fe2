/*
 * Stand-in for the phone's PIM service (JSR 75), which no registry serves: only the members that
 * ContactSync and EventCreator call. FilePIM keeps the lists in text files.
 */
package javax.microedition.pim;

public abstract class PIM {

    public static final int CONTACT_LIST = 1;
    public static final int EVENT_LIST = 2;
    public static final int READ_ONLY = 1;
    public static final int WRITE_ONLY = 2;

    public static PIM getInstance() {
        return new FilePIM();
    }

    public abstract PIMList openPIMList(int pimListType, int mode) throws PIMException;
}
