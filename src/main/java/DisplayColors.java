import java.util.Hashtable;

import javax.microedition.lcdui.Display;

/**
 * A convenience wrapper for retrieving the values of the user interface colors on
 * Display objects.
 */
public final class DisplayColors extends g {
    /**
     * One instance per Display, kept for the life of the class; entries are never removed.
     */
    private static Hashtable cache = new Hashtable(1);
    private Display display;

    private DisplayColors(Display display) { this.display = display; }

    /**
     * Gets an instance of DisplayColors for the specified Display.
     * @param display the Display to get information from
     * @return instance of this DisplayColors
     * @exception IllegalArgumentException if Display parameter is null
     */
    public static DisplayColors forDisplay(Display display) {
        if (display == null) { throw new IllegalArgumentException("Display parameter cannot be null"); }
        // Hashtable methods are synchronized, but check-then-put is not atomic, so two threads may
        // build separate instances for the same Display.
        DisplayColors instance = (DisplayColors) cache.get(display);
        if (instance == null) {
            instance = new DisplayColors(display);
            cache.put(display, instance);
        }
        return instance;
    }

    /**
     * Reads the live value on each call, so theme changes are seen.
     */
    public final int getColor(int colorSpecifier) { return display.getColor(colorSpecifier); }
}
