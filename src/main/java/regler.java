/*
 * Draws a stepper control at (posx,posy) with minus and plus boxes and five dots showing a level
 * from 0 to 5.
 */
import java.awt.Color;
import java.awt.Graphics;

public class regler
{
	int posx;
	int posy;

	regler(int x, int y)// Konstruktor
	{
		posx=x;
		posy=y;
		}


	void zeichnen(java.awt.Graphics g,int aktuell)
	{
    	g.setColor(Color.gray);
    	g.fillRect(posx,posy,120,20);
		g.setColor(Color.lightGray);
		g.fillRect(posx,posy,20,20);
		g.fillRect(posx+101,posy,20,20);
		g.setColor(Color.black);
		g.drawRect(posx,posy,20,20);
		g.drawRect(posx+101,posy,20,20);
		g.drawRect(posx+23,posy,75,20);
		g.fillRect(posx + 3,posy+9,14,3);
		g.fillRect(posx + 103,posy+9,14,3);
		g.fillRect(posx + 109,posy + 3,3,14);
		// Counting down leaves the colour black until count reaches aktuell, then pink for the
		// rest: aktuell 3 gives dots 5 and 4 black, 3 to 1 pink.
		for(int count=5;count>0;--count)
		{if(count<=aktuell){g.setColor(Color.pink);}//aktuelle ladung
		 g.fillOval(posx + 26 + (count-1)*15,posy + 6, 8, 8);
		}

		}
	}
