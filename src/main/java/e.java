/*
 * Paints a full-screen splash. Each paint first clears the canvas with the background colour that
 * DisplayColors reads from the Display, then centres the image given to setImage, if there is one.
 * Any key or pointer press goes to dismiss, which hands DISMISS_COMMAND and this canvas to the
 * listener.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen: shows an image centred on the display's background colour until a key or the
 * pointer is pressed, then hands its dismiss command to its CommandListener.
 */
public class e extends Canvas {

    /** The command handed to the listener when the splash screen is dismissed. */
    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);

    private final Display display;
    private Image image;
    /**
     * Own copy of the listener, because Canvas offers no getter for it; it stays null until
     * setCommandListener is called, and until then presses do nothing.
     */
    private CommandListener listener;

    public e(Display display) {
        this.display = display;
    }

    /** Sets the image shown in the middle of the screen; null shows none. */
    public void setImage(Image image) {
        this.image = image;
        repaint();
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    protected void paint(Graphics graphics) {
        graphics.setColor(DisplayColors.forDisplay(display).getColor(Display.COLOR_BACKGROUND));
        graphics.fillRect(0, 0, getWidth(), getHeight());
        if (image != null) {
            // The centre anchors put the image's middle at the canvas middle, such as (120, 160)
            // on a 240 by 320 canvas.
            graphics.drawImage(image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    protected void keyPressed(int keyCode) {
        dismiss();
    }

    protected void pointerPressed(int x, int y) {
        dismiss();
    }

    private void dismiss() {
        if (listener != null) {
            listener.commandAction(DISMISS_COMMAND, this);
        }
    }
}
