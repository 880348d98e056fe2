/**
 * Source of the user interface colours; DisplayColors reads them from a Display.
 */
public abstract class g {
    /**
     * @param colorSpecifier one of the Display.COLOR_* constants
     * @return the colour as 0x00RRGGBB
     */
    public abstract int getColor(int colorSpecifier);
}
