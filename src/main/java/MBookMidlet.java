import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the one FlipBookCanvas, which runs every screen of the app.
 */
public final class MBookMidlet extends MIDlet {

	private FlipBookCanvas canvas;

	protected void startApp() {
		if (canvas == null) {
			canvas = new FlipBookCanvas(this);
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	// called by the canvas when the exit question is answered Yes
	public void exitMidlet() {
		destroyApp(true);
		notifyDestroyed();
	}
}
