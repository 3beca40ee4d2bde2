import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ScrollableText {

    private int left;
    private int top;
    private int fontIndex;
    private String title;
    private String[] lines;
    private int visibleLines = 2;
    private int lineCount;
    private int scrollOffset;
    private int anchor;
    public int lineGap;
    private int highlightColor;
    /**
     * Selects how up and down keys move the text: 1 moves one line at a time, and any other value
     * moves a whole visible page.
     */
    public int scrollMode;
    private int minOffset = 0;
    /**
     * Only recomputed by setVisibleLines, so it stays 0 for an instance built with the
     * three-argument constructor until that method runs.
     */
    public int pageCount = 0;
    private boolean highlighted;

    public ScrollableText() {
    }

    public ScrollableText(String titleText, String[] textLines, int fontIndex) {
        try {
            title = titleText;
            lines = textLines;
            this.fontIndex = fontIndex;
            lineCount = lines != null ? lines.length : 0;
            scrollOffset = 0;
        } catch (Exception ex) {
            log("in ScrollableText constructor: " + ex);
        }
    }

    /**
     * The text is wrapped to the screen width minus 12, and the visible-line count is re-clamped
     * against the new line count. The offset is stored as given, with no bounds check.
     */
    public final void setTextItem(String titleText, String text, int offset) {
        title = titleText;
        lines = FlipBookCanvas.font.
                wrapText(text, FlipBookCanvas.screenWidth - 12);
        lineCount = lines != null ? lines.length : 0;
        setVisibleLines(visibleLines);
        scrollOffset = offset;
    }

    public final void setItems(String titleText, String[] textLines, int offset) {
        title = titleText;
        lines = textLines;
        lineCount = lines != null ? lines.length : 0;
        setVisibleLines(visibleLines);
        scrollOffset = offset;
    }

    public final void setVisibleLines(int count) {
        // Clamps the request to the number of lines available. For example, asking for 5 rows with
        // 3 lines gives 3.
        visibleLines = lines != null ? (count > lines.length ? lines.length : count) : count;
        // Integer division drops a partial last page. For example, 7 lines shown 3 at a time gives
        // 2 pages.
        pageCount = lineCount / visibleLines;
    }

    public final void setHighlight(int color, boolean enabled) {
        highlightColor = color;
        highlighted = enabled;
    }

    public final void paint(Graphics g) {
        if (lines != null) {
            // The title is always centred horizontally at the top position. Text rows begin one
            // font line below it.
            FlipBookCanvas.font.drawString(title, FlipBookCanvas.screenWidth / 2, top, g, anchor,
                    fontIndex);
            if (highlighted) {
                g.setColor(highlightColor);
                // The band's height is measured with the small font's line height, while the rows
                // themselves are spaced with the main font.
                g.fillRect(left, top - 2, FlipBookCanvas.screenWidth - 12, visibleLines * (FlipBookCanvas.smallFont.lineHeight + 1));
            }
            // Stops after visibleLines rows or at the end of the text, whichever comes first. A
            // null entry is skipped but still uses up its row.
            for (int lineIndex = scrollOffset, row = 0; lineIndex < scrollOffset + visibleLines && lineIndex < lineCount; ++lineIndex, ++row) {
                if (lines[lineIndex] != null) {
                    FlipBookCanvas.font.drawString(lines[lineIndex], left + 2,
                            top + FlipBookCanvas.font.lineHeight + row * (FlipBookCanvas.font.lineHeight + lineGap), g, anchor, fontIndex);
                }
            }


            // The arrows appear only when some text is hidden. They sit one row below the last
            // visible row.
            if (visibleLines < lineCount) {
                g.drawImage(FlipBookCanvas.upArrow, FlipBookCanvas.screenWidth / 2, top + (visibleLines + 1) * (FlipBookCanvas.font.lineHeight + lineGap), Graphics.HCENTER | Graphics.TOP);
                g.drawImage(FlipBookCanvas.downArrow, FlipBookCanvas.screenWidth / 2, top + (visibleLines + 1) * (FlipBookCanvas.font.lineHeight + lineGap) + FlipBookCanvas.upArrow.getHeight() + 2, Graphics.HCENTER | Graphics.TOP);
            }

        } else {
            FlipBookCanvas.font.drawString("DATA NOT AVAILABALE DATA IS NULL", left + 2, top, g, anchor,
                    fontIndex);
        }
    }

    public final void resetScroll() {
        scrollOffset = 0;
    }

    public final void onKeyPressed(int keyCode) {
        if (keyCode == Canvas.KEY_NUM2 || keyCode == FlipBookCanvas.keyUp) {
            if (scrollMode == 1) {
                // line-by-line scrolling
                if (scrollOffset > minOffset) {
                    scrollOffset--;
                }
                return;
            }
            // Page mode clamps at 0, not minOffset. For example, offset 2 with 4 visible lines
            // gives -2, which is then set to 0.
            scrollOffset -= visibleLines;
            if (scrollOffset < 0) {
                scrollOffset = 0;
            }
        } else {
            // Any key other than up or down leaves the scroll position unchanged.
            if (keyCode != Canvas.KEY_NUM8 && keyCode != FlipBookCanvas.keyDown) {
                return;
            }
            if (scrollMode == 1) {
                // line-by-line scrolling
                if (scrollOffset < lineCount - visibleLines) {
                    ++scrollOffset;
                }
                return;
            }
            // The offset advances a page and is pulled back so the last page ends exactly at the
            // final line. For example, with 10 lines, 4 visible and offset 4, the offset first
            // becomes 8; since 8+4 > 10, it is set to 6.
            if ((scrollOffset += visibleLines) + visibleLines > lineCount) {
                scrollOffset = lineCount - visibleLines;
            }
        }
    }

    public final void setPosition(int x, int y, int textAnchor) {
        left = x;
        top = y;
        // The anchor is passed to every font draw call for the title and lines, but not to the
        // arrow images.
        anchor = textAnchor;
    }

    private static void log(String message) {
        System.out.println(message);
    }
}
