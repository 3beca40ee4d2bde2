/*
 * Drives each user-facing job of the MIDlet end to end and checks the result by reading painted
 * pixels. Before each test, start launches the MIDlet in MicroEmulator's headless runner with an
 * in-memory record store. It then polls until a new FlipBookCanvas is current and its splash shows
 * the title colour. Every pixel or area read repaints the whole canvas into an off-screen image,
 * and press feeds key codes straight to keyPressed, so each read reflects all presses made so far.
 * Coordinates and colours are fixed to the screen layout and resource colours the assertions
 * expect.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * One test a job: the MIDlet started by MicroEmulator with no display, driven with the canvas's
 * own key codes, and what each screen shows read from the pixels of its painting.
 */
public class FlipBookJobsTest {

    // placeholder colours of src/main/resources
    static final int TITLE = 0x203080, MENU_BACKGROUND = 0xe0c0d0, SELECTED = 0xfd5b0c, NORMAL = 0xffdc16;
    /**
     * These are the expected picture colours in order, sampled at the centre point (88, 100); the
     * wrap checks depend on index 9 being the last picture.
     */
    static final int[] PICTURES = { 0xc00000, 0x00a000, 0x0000c0, 0xc0c000, 0xc000c0, 0x00c0c0, 0x804000, 0x408080,
            0x8040c0, 0x808000 };

    FlipBookCanvas canvas;
    Image screen;

    @Before
    public void start() throws Exception {
        // Remembering the MIDlet that is current before launch lets the loop skip an instance left
        // by an earlier test and wait for the new one.
        MIDlet previous = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MBookMidlet" });
        // startApp and the background preload run on their own threads: the preload ends on the splash
        long end = System.currentTimeMillis() + 10000;
        // The loop ends only once a canvas is found and the splash is painted; the assertTrue
        // fails setup after 10 seconds.
        while (canvas == null || pixel(88, 110) != TITLE) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
            MIDlet midlet = MIDletBridge.getCurrentMIDlet();
            if (midlet != previous && midlet instanceof MBookMidlet
                    && Display.getDisplay(midlet).getCurrent() instanceof FlipBookCanvas) {
                canvas = (FlipBookCanvas) Display.getDisplay(midlet).getCurrent();
                screen = Image.createImage(FlipBookCanvas.screenWidth, FlipBookCanvas.screenHeight);
            }
        }
    }

    /**
     * The mask drops the alpha byte so results compare directly with the 0xRRGGBB constants.
     */
    int pixel(int x, int y) {
        canvas.paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /**
     * The result is row-major: the pixel at column x of row r sits at index r * screenWidth + x.
     */
    int[] area(int y, int height) {
        canvas.paint(screen.getGraphics());
        int[] rgb = new int[FlipBookCanvas.screenWidth * height];
        screen.getRGB(rgb, 0, FlipBookCanvas.screenWidth, 0, y, FlipBookCanvas.screenWidth, height);
        return rgb;
    }

    void press(int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
        }
    }

    // highlight colour of main menu row 0..2, read in the margin left of its label
    int menuRow(int row) {
        // Rows 0, 1 and 2 are sampled at y 47, 62 and 77, each 15 px apart.
        return pixel(120, 47 + row * 15);
    }

    void openMenu() {
        press(FlipBookCanvas.softKeyRight);
    }

    @Test
    public void startEndsOnTheSplash() {
        assertEquals(176, FlipBookCanvas.screenWidth);
        assertEquals(220, FlipBookCanvas.screenHeight);
        assertEquals(TITLE, pixel(88, 215));
    }

    @Test
    public void splashSelectOpensTheMenu() {
        press(FlipBookCanvas.keyFire);
        assertEquals(MENU_BACKGROUND, pixel(2, 120));
        assertEquals(SELECTED, menuRow(0));
    }

    @Test
    public void menuHighlightMovesWithUpAndDown() {
        openMenu();
        press(FlipBookCanvas.keyDown);
        assertEquals(NORMAL, menuRow(0));
        assertEquals(SELECTED, menuRow(1));
        press(FlipBookCanvas.keyDown, FlipBookCanvas.keyDown);
        assertEquals(SELECTED, menuRow(2));
        press(FlipBookCanvas.keyUp);
        assertEquals(SELECTED, menuRow(1));
        assertEquals(NORMAL, menuRow(2));
    }

    @Test
    public void viewFlipsThroughThePicturesAndWraps() {
        openMenu();
        // From the menu, with row 0 selected, the right soft key opens the picture view at the
        // first picture.
        press(FlipBookCanvas.softKeyRight);
        assertEquals(PICTURES[0], pixel(88, 100));
        press(FlipBookCanvas.keyRight);
        assertEquals(PICTURES[1], pixel(88, 100));
        // Two left presses from picture 1 go 1 → 0 → 9, wrapping below zero to the last picture;
        // the next right press wraps 9 → 0.
        press(FlipBookCanvas.keyLeft, FlipBookCanvas.keyLeft);
        assertEquals(PICTURES[9], pixel(88, 100));
        press(FlipBookCanvas.keyRight);
        assertEquals(PICTURES[0], pixel(88, 100));
        press(FlipBookCanvas.softKeyLeft);
        assertEquals(SELECTED, menuRow(0));
    }

    @Test
    public void optionsMenuOpensClosesAndLeadsToTheMenu() {
        openMenu();
        press(FlipBookCanvas.softKeyRight);
        // The first right soft key in the view shows no options menu yet; the second opens it,
        // with its first row at y 168 and its second 15 px below.
        assertNotEquals(SELECTED, pixel(1, 168));
        press(FlipBookCanvas.softKeyRight);
        assertEquals(SELECTED, pixel(1, 168));
        assertEquals(NORMAL, pixel(1, 183));
        press(FlipBookCanvas.softKeyLeft);
        assertEquals(PICTURES[0], pixel(88, 100));
        assertNotEquals(SELECTED, pixel(1, 168));
        // Reopening the options and choosing its first row returns to the main menu with row 0
        // still selected.
        press(FlipBookCanvas.softKeyRight, FlipBookCanvas.softKeyRight);
        assertEquals(SELECTED, menuRow(0));
    }

    @Test
    public void slideshowMovesOnAfterTheDelay() throws Exception {
        openMenu();
        // The second right soft key opens the options, and down selects their second row, which
        // the next right soft key starts as the slideshow.
        press(FlipBookCanvas.softKeyRight, FlipBookCanvas.softKeyRight, FlipBookCanvas.keyDown);
        long started = System.currentTimeMillis();
        press(FlipBookCanvas.softKeyRight);
        // A black pixel at (2, 100) marks the slideshow; after leaving it the same pixel is white,
        // and the picture reached stays shown.
        assertEquals(0, pixel(2, 100));
        while (pixel(88, 100) != PICTURES[1] && System.currentTimeMillis() - started < 10000) {
            Thread.sleep(50);
        }
        // The loop polls for up to 10 s for picture 1; the change must take at least 3000 ms from
        // the start.
        assertTrue(System.currentTimeMillis() - started >= 3000);
        assertEquals(PICTURES[1], pixel(88, 100));
        press(FlipBookCanvas.softKeyLeft);
        assertEquals(0xffffff, pixel(2, 100));
        assertEquals(PICTURES[1], pixel(88, 100));
    }

    // whether text row y..y+12 has glyphs, all of them inside the screen's edges
    boolean textIn(int y) {
        int[] rgb = area(y, 13);
        boolean glyphs = false;
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xffffff) == 0) {
                glyphs = true;
                // The column is i % screenWidth, so a glyph pixel in column 0 or in the last
                // column fails the check.
                int x = i % FlipBookCanvas.screenWidth;
                assertTrue(x > 0 && x < FlipBookCanvas.screenWidth - 1);
            }
        }
        return glyphs;
    }

    @Test
    public void helpShowsWrappedTextAndScrolls() {
        openMenu();
        press(FlipBookCanvas.keyDown, FlipBookCanvas.softKeyRight);
        assertTrue(textIn(47));
        assertTrue(textIn(61));
        // 27 rows from y 47 cover both text rows, so the comparison shows the page changed on down
        // and was restored exactly on up.
        int[] firstPage = area(47, 27);
        press(FlipBookCanvas.keyDown);
        assertFalse(Arrays.equals(firstPage, area(47, 27)));
        press(FlipBookCanvas.keyUp);
        assertArrayEquals(firstPage, area(47, 27));
        press(FlipBookCanvas.softKeyLeft);
        assertEquals(MENU_BACKGROUND, pixel(2, 120));
    }

    @Test
    public void aboutShowsItsLines() {
        openMenu();
        press(FlipBookCanvas.keyDown, FlipBookCanvas.keyDown, FlipBookCanvas.softKeyRight);
        for (int row = 0; row < 7; row++) {
            assertTrue(textIn(47 + row * 14));
        }
        press(FlipBookCanvas.softKeyLeft);
        assertEquals(SELECTED, menuRow(2));
    }

    @Test
    public void exitAsksAndYesEndsTheMidlet() {
        openMenu();
        // From the menu, the left soft key shows the exit question, painted white at (2, 160). A
        // second left press closes it back to the menu, and right on the reopened question ends
        // the MIDlet.
        press(FlipBookCanvas.softKeyLeft);
        assertEquals(0xffffff, pixel(2, 160));
        press(FlipBookCanvas.softKeyLeft);
        assertEquals(MENU_BACKGROUND, pixel(2, 160));
        press(FlipBookCanvas.softKeyLeft, FlipBookCanvas.softKeyRight);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MBookMidlet);
    }
}
