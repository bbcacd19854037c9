/*
 * Draws a rectangular button with a shaded border. Light top-left and dark bottom-right edges look
 * raised; swapped, they look pressed. The owner decides which state to draw each frame and detects
 * clicks from coordinates.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class taste {

    int posx,posy,breite,hoehe;
    Color farbe;

    taste (int x,int y,int b,int h, Color p) {
	posx = x; posy = y; breite = b; hoehe = h; farbe = p;
    }
    void zeichnen(Graphics g) {
	Geruest(g); g.setColor(Color.white); oben(g); g.setColor(Color.black); unten(g);
    }
    void gedrueckt(Graphics g) {
	Geruest(g); g.setColor(Color.black); oben(g); g.setColor(Color.white); unten(g);
    }
    public void Geruest(Graphics g) {
	g.setColor(farbe);g.fillRect(posx,posy,breite,hoehe);
    }
    public void oben(Graphics g) {
	g.drawLine(posx,posy,posx+breite,posy);g.drawLine(posx,posy,posx,posy+hoehe-1);
	g.drawLine(posx,posy+1,posx+breite-1,posy+1);g.drawLine(posx+1,posy,posx+1,posy+hoehe-2);
    }
    public void unten(Graphics g) {
	g.drawLine(posx,posy+hoehe,posx+breite,posy+hoehe);g.drawLine(posx+breite,posy,posx+breite,posy+hoehe);
	g.drawLine(posx+1,posy+hoehe-1,posx+breite,posy+hoehe-1);g.drawLine(posx+breite-1,posy+1,posx+breite-1,posy+hoehe);
    }
    void beschriftung(Graphics g,String txt) {
	g.setFont(new Font("Helvetica",Font.BOLD,12));
	int n = txt.length();
	g.setColor(Color.black);
	// Centres the label with an estimate of 7 px per character. Example: "Reset" gives (5/2)*7 =
	// 14, so x = 150+30-14 = 166.
	g.drawString(txt,posx+breite/2-(n/2)*7,posy+20);
    }
}
