/*
 * Checks ScrollableText's paging and line-by-line scrolling by painting it and measuring which
 * line lands in a given pixel row. The MIDlet is started once so that FlipBookCanvas.font is
 * loaded before any painting. Line i holds i + 1 capitals, so the count of black pixels in the
 * sampled row identifies it.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScrollableTextTest {

    // line i is i capitals, 8px each, so the width of a drawn row tells which line it is
    static final String[] LINES = new String[10];

    @BeforeClass
    public static void loadFont() throws Exception {
        new FlipBookJobsTest().start();
        for (int i = 0; i < LINES.length; i++) {
            LINES[i] = "AAAAAAAAAAAAAAAAAAAA".substring(0, i + 1);
        }
    }

    static ScrollableText text(int visible) {
        ScrollableText text = new ScrollableText();
        text.setPosition(0, 0, Graphics.LEFT | Graphics.TOP);
        text.setItems("", LINES, 0);
        text.setVisibleLines(visible);
        return text;
    }

    // index of the line painted in the first row
    static int firstLine(ScrollableText text) {
        Image image = Image.createImage(FlipBookCanvas.screenWidth, FlipBookCanvas.screenHeight);
        text.paint(image.getGraphics());
        int[] row = new int[FlipBookCanvas.screenWidth];
        // The sampled row is y = lineHeight, the row firstLine treats as the first text row.
        image.getRGB(row, 0, row.length, 0, FlipBookCanvas.font.lineHeight, row.length, 1);
        int black = 0;
        for (int x = 0; x < row.length; x++) {
            black += (row[x] & 0xffffff) == 0 ? 1 : 0;
        }
        // Each capital leaves 7 black pixels in this row (8 px wide with a 1 px gap), so a line of
        // k capitals gives 7k; for example index 3 has 4 capitals, 28 pixels, and 28 / 7 - 1 = 3.
        return black / 7 - 1;
    }

    @Test
    public void pagingKeepsTheLastPageFullAndStopsAtTheTop() {
        ScrollableText text = text(3);
        int[] down = { 3, 6, 7, 7 };
        for (int i = 0; i < down.length; i++) {
            text.onKeyPressed(FlipBookCanvas.keyDown);
            assertEquals(down[i], firstLine(text));
        }
        int[] up = { 4, 1, 0 };
        for (int i = 0; i < up.length; i++) {
            text.onKeyPressed(50);
            assertEquals(up[i], firstLine(text));
        }
    }

    @Test
    public void lineByLineModeMovesOneLineWithinTheText() {
        ScrollableText text = text(8);
        // Mode 1 moves one line at a time. Up at the top stays at 0, and with 8 of 10 lines
        // visible the start can reach only 2, so 56, down, down gives 1, 2, 2.
        text.scrollMode = 1;
        text.onKeyPressed(FlipBookCanvas.keyUp);
        assertEquals(0, firstLine(text));
        text.onKeyPressed(56);
        text.onKeyPressed(FlipBookCanvas.keyDown);
        text.onKeyPressed(FlipBookCanvas.keyDown);
        assertEquals(2, firstLine(text));
        text.onKeyPressed(FlipBookCanvas.keyUp);
        assertEquals(1, firstLine(text));
    }

    @Test
    public void textGivenToTheConstructorShowsFromItsFirstLine() {
        ScrollableText text = new ScrollableText("", LINES, 0);
        text.setPosition(0, 0, Graphics.LEFT | Graphics.TOP);
        assertEquals(0, firstLine(text));
    }

    @Test
    public void visibleLinesNeverExceedTheText() {
        // 25 visible lines over 10 lines of text make a single page, so down leaves the first line
        // at 0.
        ScrollableText text = text(25);
        assertEquals(1, text.pageCount);
        text.onKeyPressed(FlipBookCanvas.keyDown);
        assertEquals(0, firstLine(text));
    }
}
