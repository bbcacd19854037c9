/*
 * Tests the influenz applet after Wirt.starte has started it and stopped its thread. The stand is
 * moved by paired mouseDown and mouseDrag calls. A frame drawn through paint then applies charging
 * at the stations and sharing on contact, and the tests read the result back from the charge
 * fields.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class InfluenzTest {

    influenz i = new influenz();
    Thread animation;

    @Before
    public void starte() throws Exception {
        animation = Wirt.starte(i, 600, 510);
    }

    void bild() { i.paint(i.offGraphics); }

    /** Grabs the stand and drags it one step. */
    void ziehe(int dx, int dy) {
        // Presses 70 pixels below the stand's stored position and drags from there by dx, dy.
        int x = i.Positionx, y = i.Positiony + 70;
        i.mouseDown(null, x, y);
        i.mouseDrag(null, x + dx, y + dy);
    }

    /** Drags the stand to x, y in steps of at most 40. */
    void nach(int x, int y) {
        while (i.Positionx != x || i.Positiony != y) {
            int px = i.Positionx, py = i.Positiony;
            // Each axis is clamped to 40 either way. From 260, 230 to 55, 140 the stand passes
            // 220, 190, then 180, 150, 140, 140, 100, 140 and 60, 140, and ends at 55, 140.
            ziehe(Math.max(-40, Math.min(40, x - px)), Math.max(-40, Math.min(40, y - py)));
            // A refused step would leave the position unchanged and loop forever, so the test
            // fails here instead.
            assertTrue("step dropped", i.Positionx != px || i.Positiony != py);
        }
    }

    @Test
    public void startZeigtStationenUndLeiter() {
        bild();
        assertEquals(Wirt.BLAU, Wirt.farbe(i.offscreen, 20, 60));
        assertEquals(Wirt.ROT, Wirt.farbe(i.offscreen, 25, 320));
        assertEquals(0x00FF00, Wirt.farbe(i.offscreen, 270, 10));
        assertEquals(Wirt.BLAU, Wirt.farbe(i.offscreen, 260 + 4, 230 + 4));
        assertEquals(Wirt.BLAU, Wirt.farbe(i.offscreen, 510 + 4, 230 + 4));
    }

    @Test
    public void staenderFolgtDerMausInnerhalbDerGrenzen() {
        // From the start at 260, 230, one step of 40 lands at 300.
        ziehe(40, 0);
        assertEquals(300, i.Positionx);
        nach(300, 350);
        ziehe(0, 40);                   // below y 360
        assertEquals(350, i.Positiony);
    }

    @Test
    public void stationenSetzenDieLadung() {
        nach(55, 140);                  // 81 from the blue station
        bild();
        assertEquals(42, i.Ladungm);
        // Dragging into the station is refused, and the stand stays at y 140.
        ziehe(0, -10);                  // into the station
        assertEquals(140, i.Positiony);
        nach(55, 280);                  // red
        bild();
        assertEquals(0, i.Ladungm);
        nach(250, 82);                  // green
        bild();
        assertEquals(21, i.Ladungm);
    }

    @Test
    public void beruehrungTeiltDieLadung() {
        nach(55, 140);
        bild();
        nach(427, 230);                 // 83 from the fixed conductor
        bild();
        assertEquals(31, i.Ladungm);    // 63: the odd unit to the fixed one
        assertEquals(32, i.Ladungf);
        // A second frame in contact leaves the charges as they were.
        bild();
        assertEquals(31, i.Ladungm);
        ziehe(10, 0);                   // into the fixed conductor
        assertEquals(427, i.Positionx);
    }

    @Test
    public void resetStelltAllesZurueck() {
        nach(55, 140);
        bild();
        i.mouseDown(null, 300, 485);
        assertEquals(260, i.Positionx);
        assertEquals(230, i.Positiony);
        assertEquals(21, i.Ladungm);
        assertEquals(21, i.Ladungf);
    }

    @Test
    public void stopBeendetDieAnimation() {
        assertFalse(animation.isAlive());
        assertNull(i.animatorThread);
    }
}
