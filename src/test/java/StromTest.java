/*
 * Tests the strom applet after Wirt.starte has run init and start and stopped the animation
 * thread. Clicks set the switch, voltage, polarity, automatic mode and reset, and drags move the
 * stand. Each paint call draws a frame that charges the outer conductors and exchanges charge when
 * the stand comes near one. Automatic motion is driven by writing takt directly, since no
 * animation thread runs. The last test overrides conductor to record where the middle conductor is
 * drawn toward.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class StromTest {

    strom s = new strom();
    Thread animation;

    @Before
    public void starte() throws Exception {
        animation = Wirt.starte(s, 500, 510);
    }

    void bild(int n) { for (int i = 0; i < n; i++) s.paint(s.g2); }

    void klick(int x, int y) { s.mouseDown(null, x, y); }

    /** Grabs the stand and drags it one step. */
    void ziehe(int dx, int dy) {
        // Presses 70 pixels below the stand's stored position, then drags by dx, dy.
        int x = s.Positionx, y = s.Positiony + 70;
        s.mouseDown(null, x, y);
        s.mouseDrag(null, x + dx, y + dy);
    }

    void zumLinkenLeiter() { ziehe(-40, 0); ziehe(-40, 0); ziehe(-20, 0); }   // to 150, 87 away

    @Test
    public void startZeigtSchaltungUndElektronen() {
        bild(1);
        assertEquals(Wirt.BLAU, Wirt.farbe(s.offscreen, 63 + 4, 310 + 4));
        assertEquals(Wirt.BLAU, Wirt.farbe(s.offscreen, 250 + 4, 310 + 4));
        assertEquals(Wirt.BLAU, Wirt.farbe(s.offscreen, 437 + 4, 310 + 4));
        assertEquals(Wirt.SCHWARZ, Wirt.farbe(s.offscreen, 277, 50));      // battery
        assertEquals(Wirt.SCHWARZ, Wirt.farbe(s.offscreen, 65, 165));      // left lamp dark
        assertEquals(Wirt.ROSA, Wirt.farbe(s.offscreen, 260, 130));        // 800 V: two dots
        assertEquals(Wirt.SCHWARZ, Wirt.farbe(s.offscreen, 275, 130));
    }

    @Test
    public void schalterLaedtDieAeusserenLeiterInJedemBild() {
        // This click closes the switch, and the same click further down opens it again.
        klick(150, 45);
        bild(1);
        assertEquals(12, s.Ladungl);
        assertEquals(29, s.Ladungr);
        // One step up shifts each outer conductor by 4, from 12 and 29 to 8 and 33.
        klick(325, 130);
        bild(1);
        assertEquals(8, s.Ladungl);
        assertEquals(33, s.Ladungr);
        klick(150, 45);
        bild(1);
        assertEquals(21, s.Ladungl);
        assertEquals(21, s.Ladungr);
    }

    @Test
    public void spannungBleibtZwischen0Und5() {
        // Clicks beyond the limit leave the voltage at 0 here and at 5 below.
        for (int i = 0; i < 3; i++) klick(225, 130);
        assertEquals(0, s.Spannung);
        for (int i = 0; i < 6; i++) klick(325, 130);
        assertEquals(5, s.Spannung);
    }

    @Test
    public void batterieKlickPoltUm() {
        klick(150, 45);
        klick(290, 50);
        bild(2);
        assertEquals(-1, s.polung);
        assertEquals(29, s.Ladungl);
        // The black pixel moves from x 277 to 302 when the polarity flips.
        assertEquals(Wirt.SCHWARZ, Wirt.farbe(s.offscreen, 302, 50));
        assertNotEquals(Wirt.SCHWARZ, Wirt.farbe(s.offscreen, 277, 50));
    }

    @Test
    public void ziehenZumAeusserenLeiterTauschtLadung() {
        klick(150, 45);
        bild(1);
        zumLinkenLeiter();
        assertEquals(150, s.Positionx);
        bild(1);
        assertEquals(12, s.Ladungm);
        // -9 matches the middle conductor's drop from 21 to 12.
        assertEquals(-9, s.Stroml);
        assertEquals(Wirt.ROT, Wirt.farbe(s.offscreen, 65, 165));          // left lamp lit
        // Both further moves are refused, and the stand stays at 150, 310.
        ziehe(-10, 0);                                                      // 77 from the conductor
        ziehe(0, -35);                                                      // above y 280
        assertEquals(150, s.Positionx);
        assertEquals(310, s.Positiony);
    }

    @Test
    public void automatikSchwingtUndTauschtAnBeidenEnden() {
        klick(150, 45);
        klick(280, 485);
        assertEquals(1, s.autost);
        s.takt = -5;                    // run() counts takt on every 0.1 s
        // With takt -5 two frames move the stand to 165, and with takt 5 to 335, symmetric about
        // 250.
        bild(2);
        assertEquals(165, s.Positionx); // 85 from the left conductor at 80
        assertEquals(12, s.Ladungm);
        klick(150, 45);                 // switch open: outer conductors 21
        s.takt = 0;
        bild(2);
        s.takt = 5;
        bild(2);
        assertEquals(335, s.Positionx);
        // At the right end the middle and right conductors swap: the middle gets 21, and the right
        // gets the 12 the middle carried.
        assertEquals(21, s.Ladungm);
        assertEquals(12, s.Ladungr);
        // Starting from 1, five up clicks stop at 5 and five down clicks stop at 0.
        for (int i = 0; i < 5; i++) klick(470, 485);
        assertEquals(5, s.autost);
        for (int i = 0; i < 5; i++) klick(370, 485);
        assertEquals(0, s.autost);
    }

    @Test
    public void resetStelltAllesZurueck() {
        klick(150, 45);
        bild(1);
        zumLinkenLeiter();
        bild(1);
        klick(280, 485);
        // The click at 280, 485 set automatic mode to 1, so the reset has to bring it back to 0.
        klick(180, 485);
        assertEquals(250, s.Positionx);
        assertEquals(310, s.Positiony);
        assertEquals(21, s.Ladungl);
        assertEquals(21, s.Ladungm);
        assertEquals(21, s.Ladungr);
        assertEquals(0, s.autost);
    }

    @Test
    public void stopBeendetDieAnimation() {
        assertFalse(animation.isAlive());
        assertNull(s.animatorThread);
    }

    @Test
    public void austauschErstJenseits90WiederScharf() {
        klick(150, 45);
        bild(1);
        // Four steps of 25 from 250 reach 350.
        for (int i = 0; i < 4; i++) ziehe(25, 0);
        assertEquals(350, s.Positionx); // 87 from the right conductor
        bild(1);
        assertEquals(29, s.Ladungm);
        assertEquals(Wirt.ROT, Wirt.farbe(s.offscreen, 435, 150));         // right lamp lit
        klick(150, 45);                 // switch open: outer conductors 21
        ziehe(-2, 0);
        bild(1);                        // 89 away: not yet armed, the lamp still lit
        assertEquals(8, s.Stromr);
        ziehe(-2, 0);
        bild(1);                        // 91 away: armed again
        assertEquals(0, s.Stromr);
        // Four steps of 49 from 346 reach 150.
        for (int i = 0; i < 4; i++) ziehe(-49, 0);
        bild(1);                        // 150: the charges swap
        // -8 matches the middle's drop from 29 to 21, while the left rises from 21 to 29.
        assertEquals(-8, s.Stroml);
        assertEquals(21, s.Ladungm);
        assertEquals(29, s.Ladungl);
    }

    @Test
    public void mittlererLeiterWirdGegenDenNahenLeiterGezeichnet() throws Exception {
        int[] ziel = new int[1];
        // Records the tx argument whenever conductor is called at the stand's x, then draws as
        // usual.
        strom spion = new strom() {
            public void conductor(int cx, int cy, int l, int g, int tx, int ty) {
                if (cx == Positionx) {ziel[0] = tx;}
                super.conductor(cx, cy, l, g, tx, ty);
            }
        };
        Wirt.starte(spion, 500, 510);
        spion.mouseDown(null, 280, 485);
        // The first click set automatic mode to 1, and four more raise it to 5.
        for (int i = 0; i < 4; i++) spion.mouseDown(null, 470, 485);
        spion.takt = 1;                 // autost 5: right turning point
        spion.paint(spion.g2);
        spion.paint(spion.g2);
        int rechts = ziel[0];
        spion.takt = -1;                // left turning point
        spion.paint(spion.g2);
        spion.paint(spion.g2);
        assertEquals(145, ziel[0]);     // 3 beyond the left conductor at 148
        // The two targets mirror each other about the 500-pixel width.
        assertEquals(500 - 145, rechts);
    }
}
