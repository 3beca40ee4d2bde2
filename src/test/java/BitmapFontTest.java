import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The font as the MIDlet loads it: widths 3 for ' ' and '!', 8 for capitals, 6 for most lower
 * case letters, each glyph a block with a 1px gap after it.
 */
public class BitmapFontTest {

    static BitmapFont font;

    @BeforeClass
    public static void loadFont() throws Exception {
        new FlipBookJobsTest().start();
        font = FlipBookCanvas.font;
    }

    // 1 where the string drawn at the left edge is black, 0 elsewhere, along its first row
    static int[] drawn(String text, int width) {
        Image image = Image.createImage(FlipBookCanvas.screenWidth, FlipBookCanvas.screenHeight);
        font.drawString(text, 0, 0, image.getGraphics(), Graphics.LEFT | Graphics.TOP, 0);
        int[] row = new int[width];
        image.getRGB(row, 0, width, 0, 0, width, 1);
        for (int x = 0; x < width; x++) {
            row[x] = (row[x] & 0xffffff) == 0 ? 1 : 0;
        }
        return row;
    }

    @Test
    public void widthsAndOffsetsFollowTheMap() {
        assertEquals(3 + 3 + 8 + 6, font.stringWidth(" !Ab"));
        assertEquals(13, font.lineHeight);
        assertArrayEquals(new int[] { 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0 },
                drawn(" !Ab", 21));
    }

    @Test
    public void characterNotInTheMapStandsAsQuestionMark() {
        assertEquals(font.stringWidth("?"), font.stringWidth("\u20ac"));
        assertArrayEquals(drawn("?x", 16), drawn("\u20acx", 16));
        assertArrayEquals(new String[] { "a\u20acb" }, font.wrapText("a\u20acb", 100));
    }

    @Test
    public void wrapTextBreaksParagraphsLinesAndLongLines() {
        assertArrayEquals(new String[] { "ab", " ", "cd", "ef" }, font.wrapText("ab#cd*ef", 100));
        // "aaaa bbbb " is 54px: the 'c' after it overflows 56, so "c" is carried to the next line
        assertArrayEquals(new String[] { "aaaa bbbb", "cccc" }, font.wrapText("aaaa bbbb cccc", 56));
        // a word wider than the line breaks where it overflows (60px > 56) or fills it (54px)
        assertArrayEquals(new String[] { "aaaaaaaaa", "aaaaaaaaa", "aa" }, font.wrapText("aaaaaaaaaaaaaaaaaaaa", 56));
        assertArrayEquals(new String[] { "aaaaaaaaa", "aaaaaaaaa", "aa" }, font.wrapText("aaaaaaaaaaaaaaaaaaaa", 54));
        assertEquals(25, font.wrapText("a#a#a#a#a#a#a#a#a#a#a#a#", 100).length);
    }
}
