/*
 * Checks that handleKey stops the selection at both ends and accepts key codes 50 and 56, the MIDP
 * values of keypad 2 and 8, as up and down.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuListTest {

    @Test
    public void selectionStaysWithinTheLabels() {
        MenuList menu = new MenuList(new String[] { "VIEW", "HELP", "ABOUT" }, 0, 0xfd5b0c, 0xffdc16, 0);
        menu.handleKey(FlipBookCanvas.keyUp);
        assertEquals(0, menu.selectedIndex);
        menu.handleKey(FlipBookCanvas.keyDown);
        // Down, 56, down takes the index 0 → 1 → 2 → 2, so the last press is held at the final
        // label.
        menu.handleKey(56);
        menu.handleKey(FlipBookCanvas.keyDown);
        assertEquals(2, menu.selectedIndex);
        menu.handleKey(50);
        assertEquals(1, menu.selectedIndex);
    }
}
