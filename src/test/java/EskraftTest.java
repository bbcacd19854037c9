/*
 * Tests the eskraft applet by hand. Wirt.starte runs init and start, then stops the animation
 * thread, so each test draws frames itself through paint and feeds clicks through mouseDown.
 * Checks read the applet's state fields or sample pixels of its offscreen image.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class EskraftTest {

    /**
     * JUnit 4 builds a new instance for each test method, so every test starts with a fresh
     * applet.
     */
    eskraft e = new eskraft();
    Thread animation;

    @Before
    public void starte() throws Exception {
        animation = Wirt.starte(e, 600, 600);
    }

    /**
     * Draws n frames on the test thread, one paint call each.
     */
    void bild(int n) { for (int i = 0; i < n; i++) e.paint(e.g2); }

    void klick(int x, int y) { e.mouseDown(null, x, y); }

    /**
     * Draws one frame after the click, so charges read afterwards already reflect it.
     */
    void laden() { klick(530, 335); bild(1); }

    @Test
    public void startZeigtPendelUndTafel() {
        bild(1);
        assertEquals(Wirt.BLAU, Wirt.farbe(e.offscreen, 150 + 4, 540 + 4));
        assertEquals(Wirt.BLAU, Wirt.farbe(e.offscreen, 350 + 4, 540 + 4));
        assertEquals(0x0050FF, Wirt.farbe(e.offscreen, 465, 105));
        assertEquals(Wirt.SCHWARZ, Wirt.farbe(e.offscreen, 527, 50));      // battery
        assertEquals(Wirt.ROSA, Wirt.farbe(e.offscreen, 515, 280));        // 800 V: two dots
        assertEquals(Wirt.SCHWARZ, Wirt.farbe(e.offscreen, 530, 280));
    }

    @Test
    public void ladenSchliesstDenSchalterFuer4BilderUndStoesstAb() {
        laden();
        bild(3);
        // After the loading frame and three more, the switch flag is still set; the next frame
        // clears it.
        assertTrue(e.anaus);
        assertEquals(12, e.Ladungl);
        assertEquals(12, e.Ladungr);
        bild(1);
        assertFalse(e.anaus);
        bild(20);
        assertTrue(e.Posphil > 0);
    }

    @Test
    public void spannungBleibtZwischen0Und5() {
        for (int i = 0; i < 3; i++) klick(480, 280);
        assertEquals(0, e.Spannung);
        for (int i = 0; i < 6; i++) klick(580, 280);
        assertEquals(5, e.Spannung);
    }

    @Test
    public void batterieKlickPoltUm() {
        bild(1);
        klick(540, 50);
        assertEquals(-1, e.polung);
        laden();
        assertEquals(29, e.Ladungl);
        assertEquals(29, e.Ladungr);
    }

    @Test
    public void naechsterVersuchZaehltImKreis() {
        for (int v : new int[] {2, 3, 1}) {
            klick(530, 195);
            assertEquals(v, e.versuch);
        }
    }

    @Test
    public void stopBeendetDieAnimation() {
        assertFalse(animation.isAlive());
        assertNull(e.animatorThread);
    }

    @Test
    public void ladungenJeVersuchUndPolung() {
        // Rows are ordered by trial, then polarity within a trial, and 2*v+p picks the row: v 1, p
        // 0 gives row 2, {12, 29}.
        int[][] erwartet = {{12, 12}, {29, 29}, {12, 29}, {29, 12}, {21, 12}, {21, 29}};
        for (int v = 0; v < 3; v++) {
            for (int p = 0; p < 2; p++) {
                laden();
                assertEquals(erwartet[2 * v + p][0], e.Ladungl);
                assertEquals(erwartet[2 * v + p][1], e.Ladungr);
                // Flips the polarity; two flips per trial leave it as it was when the next trial
                // starts.
                klick(e.BatteriePosx + 15, 50);
            }
            klick(530, 195);
        }
    }

    @Test
    public void neutraleKugelWirdAngezogenTeiltUndWirdAbgestossen() {
        // Two trial clicks go from trial 1 to 3, following the cycle 2, 3, 1 checked above.
        klick(530, 195);
        klick(530, 195);
        for (int i = 0; i < 3; i++) klick(580, 280);    // 2000 V
        laden();
        bild(4);                        // switch open again: left 21, right 0
        int n = 0;
        // The 200-frame bound turns a ball that never reaches the conductor into a failed
        // assertion instead of an endless loop.
        while (e.Ladungl == 21 && n++ < 200) {
            bild(1);
            assertTrue(e.Posphil <= 0);
        }
        assertEquals(e.PosMax, e.Posphil, 0);
        assertEquals(10, e.Ladungl);    // (21+0)/2
        assertEquals(10, e.Ladungr);
        double weitester = 0;
        for (int i = 0; i < 60; i++) {
            bild(1);
            weitester = Math.max(weitester, e.Posphil);
        }
        assertTrue(weitester > 0.15);   // beyond where it would swing back unrepelled
    }
}
