/*
 * Draws a column of text rows in the shared bitmap font and tracks which row is selected. Callers
 * set colours, origin, spacing and the highlight and border flags, set visible, then call paint
 * each frame, while handleKey moves the selection. paint reads FlipBookCanvas.font, so that font
 * must be loaded before the first visible paint. handleKey moves the index one step at a time
 * within 0..labels.length - 1, but setSelectedIndex stores whatever it is given.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A list of labels drawn with the bitmap font, one row a label, moved through with up and down.
 */
public final class MenuList {

    // space left beside the widest label
    private static final int MARGIN = 8;

    private String[] labels;
    private int fontIndex;
    private int selectedColor;
    private int normalColor;
    private int borderColor;
    private boolean selectedHighlighted;
    private boolean normalHighlighted;
    private boolean bordered;
    private int rowsPerPage;
    private int originX;
    private int originY;
    private int spacing;
    public int alignment = Graphics.LEFT | Graphics.TOP;
    public boolean visible;
    public int selectedIndex;

    /**
     * rowsPerPage starts at labels.length, so every label is drawn until setRowsPerPage is called.
     * Both highlight flags and the border start false, so no fills or frame are drawn until the
     * setters enable them.
     */
    public MenuList(String[] labelTexts, int fontIndex, int selected, int normal, int border) {
        labels = labelTexts;
        this.fontIndex = fontIndex;
        selectedColor = selected;
        normalColor = normal;
        borderColor = border;
        rowsPerPage = labels.length;
    }

    public final void setRowsPerPage(int count) {
        rowsPerPage = count;
    }

    /**
     * x is the rows' centre. The rows are kept from going past the screen's left edge, so x = 0
     * puts them against it.
     */
    public final void setOriginAndSpacing(int x, int y, int rowSpacing) {
        originX = x;
        originY = y;
        spacing = rowSpacing;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public final void setSelectedHighlight(int color, boolean enabled) {
        selectedColor = color;
        selectedHighlighted = enabled;
    }

    public final void setNormalHighlight(int color, boolean enabled) {
        normalColor = color;
        normalHighlighted = enabled;
    }

    public final void setBorder(int color, boolean enabled) {
        borderColor = color;
        bordered = enabled;
    }

    public final void paint(Graphics g) {
        if (!visible) {
            return;
        }
        BitmapFont font = FlipBookCanvas.font;
        // The box width is the widest label plus MARGIN: labels 40 and 52 px wide give 60, and
        // originX 88 then gives left = 88 - 30 = 58, while originX 20 would give -10, clamped to
        // 0.
        int width = 0;
        for (int i = 0; i < labels.length; i++) {
            width = Math.max(width, font.stringWidth(labels[i]));
        }
        width += MARGIN;
        int left = Math.max(0, originX - width / 2);
        // With HCENTER in alignment the text is anchored at the box centre; otherwise it starts
        // MARGIN / 2 = 4 px inside the left edge.
        int textX = (alignment & Graphics.HCENTER) != 0 ? left + width / 2 : left + MARGIN / 2;
        // Each row advances by lineHeight plus spacing, but the fill below covers only lineHeight,
        // so the spacing shows as a gap between highlighted rows.
        int rowHeight = font.lineHeight + spacing;
        int rows = Math.min(rowsPerPage, labels.length);
        for (int row = 0; row < rows; row++) {
            int y = originY + row * rowHeight;
            // The selected row uses the selected flag and colour; every other row uses the normal
            // ones.
            if (row == selectedIndex ? selectedHighlighted : normalHighlighted) {
                g.setColor(row == selectedIndex ? selectedColor : normalColor);
                g.fillRect(left, y, width, font.lineHeight);
            }
            font.drawString(labels[row], textX, y, g, alignment, fontIndex);
        }
        if (bordered) {
            g.setColor(borderColor);
            // The frame starts one pixel above the first row and spans rows * rowHeight; width - 1
            // keeps its right edge on the last filled column.
            g.drawRect(left, originY - 1, width - 1, rows * rowHeight);
        }
    }

    public final void handleKey(int keyCode) {
        // Keypad 2 and 8 act like the canvas's up and down codes; other keys are ignored, and the
        // selection stops at either end rather than wrapping.
        if (keyCode == Canvas.KEY_NUM2 || keyCode == FlipBookCanvas.keyUp) {
            if (selectedIndex > 0) {
                selectedIndex--;
            }
        } else if (keyCode == Canvas.KEY_NUM8 || keyCode == FlipBookCanvas.keyDown) {
            if (selectedIndex < labels.length - 1) {
                selectedIndex++;
            }
        }
    }
}
