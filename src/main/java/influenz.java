/*
 * Animated applet that shows charge sharing between a draggable conductor sphere and a fixed
 * sphere at (510,230), with three charging stations on the left and top edges. Touching a station
 * sets the movable sphere's electron count to 42, 0 or 21. A background thread repaints into an
 * offscreen image every 50 ms. Each paint first applies the contact rules to Ladungm and Ladungf,
 * then conductor draws each sphere's bound and free electrons relative to a reference point. paint
 * and the mouse handlers are synchronized, so position and charge fields are never changed halfway
 * through a frame.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class influenz extends Applet implements Runnable {

/**
 * Canvas size; the lowest 50 pixels form the button bar filled with pColor.
 */
final int BREITE = 600;
final int HOEHE = 510;

//Zeichenbereich
Image offscreen;
Font fontH, fontT,fontB;
Graphics screenGraphics;
Graphics offGraphics;

//Taste und Aktion
taste treset, tstop, tfarbe;

final Color bgColor = new Color(255,255,180);
final Color pColor = new Color(0,80,255);
final Color hellgrau = new Color(230,230,230);
Image Elektron;

double T,t;
int index,counter;
/**
 * it counts frames for which the reset button is drawn pressed; mouseDown sets it to 4 and paint
 * counts it down.
 */
int it=0,id=0,ic=0;
boolean on;
boolean ziehen = false;
boolean animiert = true;
boolean farbig = false;
 

//Animationsthread
Thread animatorThread;

/**
 * Centre of the movable sphere; mouseDrag keeps it strictly between 50 and 450 horizontally and
 * between 50 and 360 vertically.
 */
int Positionx = 260;
int Positiony = 230;
int mdx,mdy;
/**
 * Electron counts of the movable (Ladungm) and fixed (Ladungf) sphere; 21 is the reset value and
 * equals the number of atoms conductor draws.
 */
int Ladungm = 21;
int Ladungf = 21;

String e_pfad;

String text[] = {"JDK 1.3","Reset","©  A. Beispiel 2002", "Versuch 1",  "Versuch 2", "Influenz", "V. 2.0"};

public void init()
{
  fontH = new Font("Helvetica", Font.BOLD, 12);
  fontT = new Font("Helvetica", Font.BOLD, 18);
  fontB = new Font("Helvetica", Font.BOLD, 9);
  screenGraphics = getGraphics();
  offscreen = createImage(BREITE,HOEHE);
  offGraphics=offscreen.getGraphics();
  
  // Path is resolved against the code base when start loads the image.
  try{e_pfad = getParameter("elektron");}
  catch(Exception e){e.printStackTrace();}
}
  
public void start(){
  Elektron = getImage(getCodeBase(),e_pfad);
 
  treset = new taste(250,470,100,30,hellgrau);
  tstop = new taste(380,470,100,30,hellgrau);
  tfarbe = new taste(510,470,100,30,hellgrau);
  
  T=5;
  t=0;
  on=true;
  //benutzt Thread zum starten
  animatorThread = new Thread(this);
  animatorThread.start();

}

public void stop(){
	
  removeAll();
  animatorThread.stop();
  animatorThread=null;
}

//main loop
public void run(){

	long vorher = System.currentTimeMillis();	

while(true){
  paint(offGraphics);
  screenGraphics.drawImage(offscreen,0,0,this);
  try{Thread.sleep(50);}catch(InterruptedException e){}
//Zeitberechnung für repainting etc: 
 long aktuell = System.currentTimeMillis();
  // The clock is read after drawing and sleeping, so t advances by real elapsed seconds, but only
  // while on is set and T is positive.
  if(on&&T>0)t+=(aktuell-vorher)/1000.0;
  vorher = aktuell;
  }
}
//neuzeichnen
public synchronized void paint(java.awt.Graphics g){

	//bgColor und groesse festsetzen
	g.setColor(bgColor);
    g.fillRect(0,0,BREITE,HOEHE);
	Ladestation();
	// Abstand truncates, and mouseDrag refuses positions only up to 82 from this sphere and up to
	// 80 from a station. A sphere stopped at 83, or at 81 to 83 from a station, therefore counts
	// as touching. Charges are shared by integer division: 42 and 0 give 21 each, 43 and 0 give 21
	// and 22.
	if(Abstand(Positionx,Positiony,510,230)<=83){
		int temp = Ladungm + Ladungf;
		Ladungm = temp/2;
		Ladungf = temp-Ladungm;
		}
	
	// Stations overwrite only Ladungm and do so again on every frame while in contact.
	if(Abstand(Positionx,Positiony,0,80)<=83)
		{Ladungm =42; }
	if(Abstand(Positionx,Positiony,0,340)<=83)
		{Ladungm = 0; }
	if(Abstand(Positionx,Positiony,250,0)<=83)
		{Ladungm = 21; }
		

	g.setColor(Color.black);
	g.fillRect(Positionx-20,Positiony+40, 40,80);
	g.fillRect(550,210,50,40);
	
	if(Positionx>260){
		conductor(510,230,Ladungf,Ladungm,Positionx,Positiony);
		conductor(Positionx,Positiony,Ladungm,Ladungf,510,230);
		}
 
	// Here the fixed sphere uses a point one pixel below itself, so conductor spreads its free
	// electrons evenly. The movable sphere is drawn against the blue station with charge 55 above
	// y 210, otherwise against the red station with charge 0.
	if(Positionx<261){
		conductor(510,230,Ladungf,Ladungf,510,231);
		if(Positionx>280){
			conductor(Positionx,Positiony,Ladungm,Ladungm,Positionx+1,Positiony);
			}
		else{
			
			if(Positiony<210){
				conductor(Positionx,Positiony,Ladungm,55,0,80);
				}
			else{
				conductor(Positionx,Positiony,Ladungm,0,0,340);
				}
			}
	
		}//end positionx
	
		
	g.setColor(pColor);
    g.fillRect(0,HOEHE-50,BREITE,50);
	g.drawRect(0,0,BREITE-1,HOEHE-50);
	
    if(it>0){//Taste reset gedrückt
    	treset.gedrueckt(offGraphics);
		it--;
    	}
    else{
    	treset.zeichnen(offGraphics);
		}


	beschriftung();
}

public void beschriftung(){
	//kopf
	offGraphics.setFont(fontB);
	offGraphics.setColor(Color.black);
	offGraphics.drawString(text[0],500,430);
	offGraphics.drawString(text[2],500,445);
	//Buttonbeschriftung
	treset.beschriftung(offGraphics, text[1]);
	offGraphics.setFont(fontB);
	//versuch
	offGraphics.drawString(text[5],500,490);
	offGraphics.drawString(text[6],550,490);
	return;}
	
public boolean isClicked(java.awt.Component comp,java.awt.Event evt){
	if (evt.target == comp && evt.id == Event.ACTION_EVENT) return true;
	else return false;}
	
public synchronized boolean mouseDown(Event e,int x,int y)
{

	// Same area as treset at (250,470,100,30); restores the start position and both charges.
	if (x>250&x<350&y>470&y<500){
    	it = 4;
		Positionx=260;
		Positiony=230;
		Ladungf = 21;
		Ladungm = 21;
  		}

	// Grab area covers the stand below the sphere; mdx and mdy hold the last pointer position so
	// drags move by relative steps.
	if (x>Positionx-50&x<Positionx+50&y>Positiony+20&y<Positiony+120){
		mdx = x;
		mdy = y;
		}
	return true;}

public synchronized boolean mouseDrag(Event e,int x,int y)
{
	if(in(x,Positionx-50,Positionx+50)&in(y,Positiony+20,Positiony+120))
		{int tx = Positionx + x - mdx;
		mdx = x;
		int ty = Positiony + y - mdy;
		mdy = y;
		boolean feld;
		// A candidate within 82 of the fixed sphere or 80 of a station blocks both axes; otherwise
		// each axis is checked against its own bounds.
		if(Abstand(tx,ty,510,230)<=82)feld= false;
		else if(Abstand(tx,ty,0,80)<=80)feld= false;
		else if(Abstand(tx,ty,0,340)<=80)feld= false;
		else if(Abstand(tx,ty,250,0)<=80)feld= false;
		else feld= true;
		if (tx>50&tx<450&feld)Positionx=tx;
		if (ty>50&ty<360&feld)Positiony=ty;}
	return true;}
	
/**
 * Truncates the Euclidean distance: (0,0) to (3,4) gives 5, (0,0) to (1,1) gives 1.
 */
public int Abstand(int x1,int y1,int x2,int y2)
{
	return (int)Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}

public boolean in(int p,int u,int o)
{
	return p>u&p<o;
	}


/**
 * Half discs of radius 40 centred on the same points that paint tests for contact.
 */
public void Ladestation(){
	offGraphics.setColor(Color.blue);
	offGraphics.fillArc(-40,40,80,80,90,-180);
	offGraphics.setColor(Color.red);
	offGraphics.fillArc(-40,300,80,80,90,-180);
	offGraphics.setColor(Color.green);
	offGraphics.fillArc(210,-40,80,80,0,-180);
	//Erdungsstäbe
	offGraphics.setColor(Color.black);
	offGraphics.fillRect(4,77,30,6);
	offGraphics.fillRect(4,337,30,6);
	offGraphics.fillRect(15,325,6,30);
	offGraphics.fillRect(247,4,6,25);
	offGraphics.fillRect(235,25,30,6);
	}
	
/**
 * Draws a sphere at (x,y) with qa electrons, where qb is the charge at reference point (x2,y2).
 * After sorting, the first ex of the 21 atoms keep an electron. The remaining qa-ex electrons sit
 * on the rim at radius 39 around angle w.
 */
public void conductor(int x,int y,int qa,int qb,int x2,int y2){

	int[] dx = new int[21];
	int[] dy = new int[21];
	int[] dist = new int[21];
	int delta = 1;
	int ext = 1;
	int load = 1;
	double f1 = 0.1;

	// delta is -1 when qa exceeds qb by 3 or more; ext is 0 for differences -2 to 2, so ex stays
	// at up to 21.
	if(qa-qb>2)delta=-1;
	else if(qa-qb>-3)ext=0;
	// w points from (x2,y2) toward (x,y); adding PI fixes x<x2, and delta -1 turns it toward the
	// reference point.
	double w = Math.atan(1.0*(y-y2)/(x-x2));
	
	if(x-x2<0)w+=Math.PI;
    if(delta==-1)w-=Math.PI;
    double v = 1-0.1*(Math.abs(qa-qb))/8.4;
    int ex = 21;
	
	if(qa<ex)ex = qa;
	int dist0 = Abstand(x,y,x2,y2);
	// With load 0 all distances are zero, so the strict comparison never swaps and atoms keep
	// table order.
	if(dist0<20)load=0;
	
	// Example: qa 42, qb 0, dist0 250 gives v 0.5 and ex (int)(660*0.0018*21*0.5) = 12, leaving 30
	// rim electrons.
	if(dist0>85&ext>0)
	{ex = (int)((dist0+410)*0.0018*ex*v);
	}
	double f = f1*Math.sqrt(0.01*dist0);
	// Close reference points spread free electrons evenly, e.g. 21 free gives steps of 2π/21.
	if(dist0<55)f=2*Math.PI/(qa-ex);
	int[] tempx={0,-13,-26,13,26,0,-13,-26,13,26,0,-13,-26,13,26,0,-13,13,0,-13,13};
	int[] tempy={0,0,0,0,0,13,13,13,13,13,-13,-13,-13,-13,-13,26,26,26,-26,-26,-26};
	for(int c=0;c<21;++c){
		dx[c]= tempx[c];
		dy[c]= tempy[c];
		dist[c]=Abstand(load*x + dx[c],load*y + dy[c],load*x2,load*y2);
		}

	// Bubble sort by distance to the reference: delta 1 puts the farthest atoms first, delta -1
	// the nearest, so bound electrons gather on that side.
	counter = 20;	    
	while(counter>0){	  
		for(index=0;index<counter;++index){
			if(dist[index]*delta<dist[index+1]*delta)
				{
				int temp;
				temp=dx[index];dx[index]=dx[index+1];dx[index+1]=temp;
				temp=dy[index];dy[index]=dy[index+1];dy[index+1]=temp;
				temp=dist[index];dist[index]=dist[index+1];dist[index+1]=temp;
				}
			}--counter;
		}
  	
	
	
	//Leiter
	offGraphics.setColor(hellgrau);
	offGraphics.fillOval(x-41, y-41, 85, 85);//Zeichnet Leiter incl. Ladungen
	offGraphics.setColor(Color.black);
	offGraphics.drawOval(x-41, y-41, 85, 85);
	offGraphics.drawOval(x-40, y-40, 83, 83);
	
	for(int count=0;count<21;++count){
		if(count<ex){Atom(x+dx[count],y+dy[count],true);}
		else{Atom(x+dx[count],y+dy[count],false);}
		}
   
	for(index=0,counter = 0;index<qa-ex;++index){
		el(x+(int)(39*Math.cos(w+ counter*f))-2,y+(int)(39*Math.sin(w+ counter*f))-2);
		counter = counter*(-1);//wechsel 0,1,-1,2,-2.....
		if(counter>=0)counter++;
	   	} 
	} 
			
public void Atom(int x,int y,boolean elektron){
	offGraphics.setColor(Color.red);
	offGraphics.fillOval(x-4, y-4, 8, 8);
	if(elektron){el(x+2,y+2);}}

public void el(int x,int y)
{offGraphics.drawImage(Elektron,x,y,this);}


}
