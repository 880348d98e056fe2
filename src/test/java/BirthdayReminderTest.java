/*
 * Starts the MIDlet once in headless MicroEmulator, with the PIM properties naming temporary
 * files, and records the first screen it shows. Before each test the record store and both files
 * are emptied and the list is read again. Tests then call the MIDlet's commandAction as a user
 * would and poll the Display or the events file, because the expected screen or line may only
 * appear later.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Drives the MIDlet, started in MicroEmulator without a screen, through its own commands. */
public class BirthdayReminderTest {

    private static BirthdayReminder midlet;
    /**
     * Captured once at startup, so the splash test still sees what came first whatever order JUnit
     * runs the tests in.
     */
    private static Displayable firstScreen;
    private static File contacts;
    private static File events;

    @BeforeClass
    public static void start() throws Exception {
        contacts = File.createTempFile("contacts", ".txt");
        events = File.createTempFile("events", ".txt");
        // FilePIM reads these properties on each openPIMList, so they must be set before the
        // MIDlet can touch the PIM.
        System.setProperty("pim.contacts", contacts.getPath());
        System.setProperty("pim.events", events.getPath());
        // The in-memory record store and the system class loader let the cast below and this
        // test's RecordStore calls use the MIDlet's own classes.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "BirthdayReminder"});
        midlet = (BirthdayReminder) MIDletBridge.getCurrentMIDlet();
        // Waits up to 100 × 50 ms = 5 s for a first screen; if none appears, firstScreen stays
        // null and the splash test fails.
        for (int i = 0; i < 100 && firstScreen == null; i++) {
            Thread.sleep(50);
            firstScreen = midlet.getDisplay().getCurrent();
        }
    }

    @Before
    public void emptyStore() throws Exception {
        // Deleting throws when no store exists yet, such as before the first write; that case is
        // ignored.
        try {
            RecordStore.deleteRecordStore("MyReminders");
        } catch (Exception noStoreYet) {
        }
        Files.write(contacts.toPath(), new byte[0]);
        Files.write(events.toPath(), new byte[0]);
        midlet.getList();
        midlet.reading();
    }

    /** The stored form of a birthday this many days ahead that brings this age. */
    private static String dob(int daysAhead, int age) {
        // Moves ahead by daysAhead days, then back by age years, so the stored birthday is
        // daysAhead days away and brings that age.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        calendar.add(Calendar.YEAR, -age);
        // US month names match the English abbreviations that f parses, whatever the default
        // locale is.
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(calendar.getTime());
    }

    private static String day(int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        // The same date layout that FilePIM writes at the start of each event line.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private static void show(Displayable expected) throws InterruptedException {
        // Polls for up to 100 × 20 ms = 2 s, then asserts that the very same Displayable is
        // current.
        for (int i = 0; i < 100 && midlet.getDisplay().getCurrent() != expected; i++) {
            Thread.sleep(20);
        }
        assertSame(expected, midlet.getDisplay().getCurrent());
    }

    private static List<String> records() throws Exception {
        List<String> records = new ArrayList<String>();
        // Opening with create set to true turns a missing store into an empty list. Sorting is
        // needed because enumerateRecords with no comparator gives no fixed order.
        RecordStore rs = RecordStore.openRecordStore("MyReminders", true);
        for (RecordEnumeration re = rs.enumerateRecords(null, null, false); re.hasNextElement();) {
            records.add(new String(re.nextRecord()));
        }
        rs.closeRecordStore();
        Collections.sort(records);
        return records;
    }

    private static List<String> listed() {
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < midlet.getList().size(); i++) {
            String line = midlet.getList().getString(i);
            // Keeps the name part before the first newline; a line without one would throw, since
            // indexOf gives -1.
            lines.add(line.substring(0, line.indexOf('\n')));
        }
        return lines;
    }

    private static List<String> eventLines(int count) throws Exception {
        List<String> lines = Files.readAllLines(events.toPath(), StandardCharsets.UTF_8);
        // Polls for up to 5 s until the file has count lines; the assertion needs the count
        // exactly, so extra lines fail as well.
        for (int i = 0; i < 100 && lines.size() < count; i++) {
            Thread.sleep(50);
            lines = Files.readAllLines(events.toPath(), StandardCharsets.UTF_8);
        }
        assertEquals(count, lines.size());
        return lines;
    }

    /** Three birthdays whose orders by name, days till birthday and age all differ. */
    private static void storeThree() throws Exception {
        // By name the order is Abe, Bob, Cara; by days till birthday it is Cara (5), Abe (20), Bob
        // (100); by age it is Bob (10), Cara (30), Abe (50).
        midlet.writing("Cara", "Diaz", dob(5, 30));
        midlet.writing("Abe", "Ford", dob(20, 50));
        midlet.writing("Bob", "Gray", dob(100, 10));
        midlet.reading();
    }

    private static void openFromMore(int entry) throws InterruptedException {
        // The More list's entries, as the tests use them: 0 opens the sort form, 1 the search form
        // and 2 the calendar form.
        midlet.commandAction(midlet.getMoreCommand(), midlet.getList());
        show(midlet.getMoreList());
        midlet.getMoreList().setSelectedIndex(entry, true);
        // Selection arrives as List.SELECT_COMMAND, as it would from an implicit List. The name is
        // written in full because java.util.List is imported.
        midlet.commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, midlet.getMoreList());
    }

    @Test
    public void splashShowsFirstAndAKeyBringsTheMainList() throws Exception {
        e splash = midlet.getSplashScreen();
        assertSame(splash, firstScreen);
        midlet.getDisplay().setCurrent(splash);
        show(splash);
        // keyPressed is protected, and this test can call it only because it shares e's default
        // package.
        splash.keyPressed(Canvas.KEY_NUM5);
        show(midlet.getList());
        // The title is "Birthdays" followed by the record count, so an empty store gives
        // Birthdays0.
        assertEquals("Birthdays0", midlet.getList().getTitle());
    }

    @Test
    public void saveStoresTheBirthdayAndListsDaysAndAgeWhileCancelStoresNothing() throws Exception {
        String dob = dob(10, 30);
        midlet.getFirstNameField().setString("Anna");
        midlet.getLastNameField().setString("Lee");
        // Parsing the stored text sets the field to local midnight of that day, so the saved
        // record must equal dob exactly.
        midlet.getDobField().setDate(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(dob));
        midlet.commandAction(midlet.getSave(), midlet.getAddForm());
        show(midlet.getList());
        assertEquals(Arrays.asList("Anna Lee\n" + dob), records());
        // The list line is the record followed by f's output, here a newline, then 10 days and age
        // 30.
        assertEquals("Anna Lee\n" + dob + "\n10d till30", midlet.getList().getString(0));
        assertEquals("Birthdays1", midlet.getList().getTitle());

        midlet.getFirstNameField().setString("Ben");
        // Cancel after typing a new first name must leave the store at its one record.
        midlet.commandAction(midlet.getCancelCommand(), midlet.getAddForm());
        show(midlet.getList());
        assertEquals(1, records().size());
    }

    @Test
    public void doneSortsByNameDaysTillBirthdayOrAge() throws Exception {
        storeThree();
        // Rows are indexed by the choice: 0 sorts by name, 1 by age, 2 by days till birthday.
        String[][] orders = {{"Abe Ford", "Bob Gray", "Cara Diaz"}, {"Cara Diaz", "Abe Ford", "Bob Gray"},
            {"Bob Gray", "Cara Diaz", "Abe Ford"}};
        for (int choice : new int[] {0, 2, 1}) {
            openFromMore(0);
            show(midlet.getDisplayForm());
            midlet.getChoiceGroup().setSelectedIndex(choice, true);
            midlet.commandAction(midlet.getDone(), midlet.getDisplayForm());
            show(midlet.getMoreList());
            // Done goes back to the More list, while listed reads the main list that the sort
            // reorders.
            assertEquals(Arrays.asList(orders[choice]), listed());
        }
    }

    @Test
    public void deleteRemovesTheSelectedBirthdayOnly() throws Exception {
        storeThree();
        // Selects by the entry's position, since the list is not in name order.
        midlet.getList().setSelectedIndex(listed().indexOf("Abe Ford"), true);
        midlet.commandAction(midlet.getDelete(), midlet.getList());
        assertEquals(Arrays.asList("Bob Gray\n" + dob(100, 10), "Cara Diaz\n" + dob(5, 30)), records());
        // The remaining entries are expected in days-till-birthday order: Cara (5) before Bob
        // (100).
        assertEquals(Arrays.asList("Cara Diaz", "Bob Gray"), listed());
        assertEquals("Birthdays2", midlet.getList().getTitle());
    }

    @Test
    public void searchListsRecordsStartingWithThePrefixInAnyCase() throws Exception {
        midlet.writing("Anna", "Lee", dob(1, 20));
        midlet.writing("anton", "Berg", dob(2, 30));
        midlet.writing("Ben", "Anders", dob(3, 40));
        midlet.reading();
        openFromMore(1);
        show(midlet.getSearchForm());
        // "AN" must match Anna and anton but not Ben Anders, whose record starts with Ben: the
        // match is a case-blind prefix of the whole record.
        midlet.getSearchField().setString("AN");
        midlet.commandAction(midlet.getSearch(), midlet.getSearchForm());
        List<String> found = new ArrayList<String>();
        // Item 0 is skipped; the results are the StringItems after it.
        for (int i = 1; i < midlet.getSearchForm().size(); i++) {
            found.add(((StringItem) midlet.getSearchForm().get(i)).getText());
        }
        Collections.sort(found);
        assertEquals(Arrays.asList("Anna Lee\n" + dob(1, 20), "anton Berg\n" + dob(2, 30)), found);
    }

    /** Load returns at once, while the import runs on; then waits for the list to get the title. */
    private static void load(String title) throws Exception {
        long start = System.currentTimeMillis();
        midlet.commandAction(midlet.getLoad(), midlet.getList());
        // Load must return within 1 s, so the import must not hold up commandAction.
        assertTrue(System.currentTimeMillis() - start < 1000);
        // Waits for up to 300 × 50 ms = 15 s without asserting; callers check the title
        // themselves.
        for (int i = 0; i < 300 && !title.equals(midlet.getList().getTitle()); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void loadImportsThePhoneBookBirthdaysSkippingStoredOnes() throws Exception {
        midlet.writing("Anna", "Lee", "05 Mar 1990");
        // Anna Lee is already stored and must be skipped. The expected records show a contact with
        // no name saved as five spaces and an empty given name as three spaces before the family
        // name.
        Files.write(contacts.toPath(), "Anna;Lee;1990-03-05\n;;1992-07-14\n;Okafor;1985-12-24\n".getBytes(StandardCharsets.UTF_8));
        load("Birthdays3");
        assertEquals(Arrays.asList("     \n14 Jul 1992", "   Okafor\n24 Dec 1985", "Anna Lee\n05 Mar 1990"), records());
        assertEquals("Birthdays3", midlet.getList().getTitle());
    }

    @Test
    public void aSecondLoadImportsTheContactAddedSinceTheFirst() throws Exception {
        Files.write(contacts.toPath(), "Anna;Lee;1990-03-05\n".getBytes(StandardCharsets.UTF_8));
        load("Birthdays1");
        // Appending keeps Anna's line, so the second load sees both contacts and must add only
        // Ben, giving two records rather than three.
        Files.write(contacts.toPath(), "Ben;Okafor;1985-12-24\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        load("Birthdays2");
        assertEquals(Arrays.asList("Anna Lee\n05 Mar 1990", "Ben Okafor\n24 Dec 1985"), records());
        assertTrue(listed().contains("Ben Okafor"));
    }

    @Test
    public void okWritesTheCalendarEntry() throws Exception {
        openFromMore(2);
        show(midlet.getCalendarForm());
        midlet.getSummaryField().setString("Party");
        midlet.getNoteField().setString("Bring cake");
        // Parsed in the default time zone, which FilePIM also formats with, so the line shows
        // 14:30 again.
        midlet.getStartField().setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2027-01-02 14:30"));
        midlet.commandAction(midlet.getOkCommand(), midlet.getCalendarForm());
        show(midlet.getMoreList());
        assertEquals(Arrays.asList("2027-01-02 14:30;600;Party;Bring cake"), eventLines(1));
    }

    @Test
    public void addAllContactsWritesABirthdayEventForEachStoredBirthday() throws Exception {
        midlet.writing("Anna", "Lee", dob(3, 20));
        midlet.writing("Ben", "Okafor", dob(40, 60));
        midlet.reading();
        openFromMore(2);
        show(midlet.getCalendarForm());
        // This command must write one event for each stored birthday, here two lines.
        midlet.commandAction(midlet.getAddContactsCommand(), midlet.getCalendarForm());
        List<String> lines = eventLines(2);
        Collections.sort(lines);
        String note = ";600;%s's Birthday;Birthday Remider Created By Alex Sample";
        // Characters 10 to 15 of "yyyy-MM-dd HH:mm" are " HH:mm"; cutting them out leaves the time
        // of day unchecked.
        assertEquals(day(3) + String.format(note, "Anna Lee"), lines.get(0).substring(0, 10) + lines.get(0).substring(16));
        assertEquals(day(40) + String.format(note, "Ben Okafor"), lines.get(1).substring(0, 10) + lines.get(1).substring(16));
    }

    @Test
    public void resumeShowsTheMainListAndNotTheSplash() throws Exception {
        midlet.getDisplay().setCurrent(midlet.getAddForm());
        show(midlet.getAddForm());
        midlet.pauseApp();
        // Resuming after a pause must bring back the main list rather than the splash or the form.
        midlet.startApp();
        show(midlet.getList());
    }

    @Test(expected = IllegalArgumentException.class)
    public void displayColorsRefuseNoDisplay() {
        DisplayColors.forDisplay(null);
    }
}
