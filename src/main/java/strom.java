/*
 * Animates charge transport between three round conductors: a battery behind a switch charges the
 * left and right conductors, and a middle conductor touches either one and takes over its charge.
 * Glow lamps flash with the resulting current. The middle conductor is either dragged with the
 * mouse or swung by a timer. init must run before start, because start uses e_pfad and run draws
 * through g1 and g2. run repaints the offscreen image about every 50 ms. paint updates the charges
 * and draws everything into g2, and the synchronized mouse handlers change the same fields between
 * frames.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

// Programm: Ladungstransport Java Animation

public class strom extends Applet implements Runnable
{
    /**
     * Sizes of both the offscreen image and the background fill.
     */
    final int BREITE = 500;             // Breite und Höhe der Applet-Fläche
    final int HOEHE  = 510;

    Image offscreen;                    // für Offscreen-Routinen
    Font fontH;
    Font fontB;
    /**
     * g1 draws on screen and g2 into offscreen; every helper draws on g2.
     */
    Graphics g1;
    Graphics g2;
    taste treset;
    taste tauto;
    regler regU;
    regler regv;
    int posregux = 215;                 // Position Regler Spannung
    int posreguy = 120;

    // Farben
    final Color bgColor = new Color(255,255,180);
    final Color pColor = new Color(0,80,255);
    final Color hellgrau = new Color(230,230,230);

    double T,t;                         // T=Periodendauer,t=Zeit
    int index,step;                     // Zählvariablen
    /**
     * it and id count frames in which a button is drawn pressed. ic counts frames a glow lamp
     * stays lit after a contact.
     */
    int it = 0; int id = 0; int ic = 0; // Init für Timer
    double ts;
    boolean on;                         // Applet läuft bei on=true
    boolean ziehen = false;             // Elektroskop in oberer Position
    boolean animiert = false;           // autom. Animation läuft
    boolean anaus = false;              // Schalter offen
    int polung = 1;                     // Batteriepolung
    /**
     * 1 while the middle conductor may take charge, 0 after a contact until it has moved more than
     * 90 px from both sides.
     */
    int Flag = 1;                       // Info-Flag beim Verbinden
    /**
     * Speed of the automatic swing (0 to 5); each step also moves both outer conductors 17 px
     * inward.
     */
    int autost = 0;                     // > 0: Elektroskop wird autom. verschoben

    Image Elektron;                     // Elektronenbild

    Thread animatorThread;              // Der Thread für die Animation

    int Positionx = 250;                // aktuelle Marionette-Position (Mitte)
    int Positiony = 310;

    int mdx,mdy;                        // Cursor-Position beim Anklicken
    int SchalterPosy = 50;              // y-Position des Schalters
    /**
     * 21 is the neutral count, one electron per atom site drawn by conductor.
     */
    int Ladungm = 21;                   // Anfangsladungen
    int Ladungl = 21;
    int Ladungr = 21;
    int Stroml = 0;                     // Anfangsstromstärken
    int Stromr = 0;
    /**
     * Each step is 400 V; the mouse handlers keep it within 0 to 5.
     */
    int Spannung = 2;                   // Startspannung = 800V
    /**
     * Counts from -9 to 10 and then wraps; the automatic swing reads it as a position.
     */
    int takt = 0;                       // allgem. Taktvariable

    String[] text = {"JDK 1.3","Reset","\u00A9  M. Beispiel 2001",
                     "manuell","automatisch","Ladungstransport"};
    String e_pfad;                      // Pfadname Electron-Gif

    public void init() {
	g1 = getGraphics();
	offscreen = createImage(BREITE,HOEHE);
	g2 = offscreen.getGraphics();

	try {                               // Übergabe des Elektron-Pfades im HTML
	    e_pfad = getParameter("elektron"); }
	catch (Exception e) {e.printStackTrace();}
	// Schriften werden nur 1 x festgelegt
	fontB = new Font("Helvetica",Font.BOLD,10);
	fontH = new Font("Helvetica",Font.BOLD,14); }


    public void start() {
	Elektron = getImage(getCodeBase(),e_pfad);
	// Tasten : Konstruktor (x,y,breite,hoehe,farbe)
	treset = new taste(150,470,60,30,hellgrau);
	tauto = new taste(230,470,100,30,hellgrau);
	// Konstruktor (x,y)
	regU = new regler(posregux,posreguy);
	regv = new regler(360,475);         // Pfeile links fuer Geschwindigkeit

	t = 0; on = true;
	animatorThread = new Thread(this);
	animatorThread.start(); }

    public void stop() { removeAll(); animatorThread.stop(); animatorThread = null;}


    /**
     * t gathers elapsed seconds while on is true, and each time it passes 0.1 s, takt advances by
     * one. With the 50 ms sleep, each takt value lasts about two frames.
     */
    public void run()  {
	long oldTime = System.currentTimeMillis();

	while (true) {

	    paint(g2);                       // Offscreen-Zeichnen
	    g1.drawImage(offscreen,0,0,this);// HG-Anzeige vom offscreen

	    try {Thread.sleep(50);}
	    catch (InterruptedException e) {}

	    long newTime = System.currentTimeMillis();
	    if (on) {t += (newTime-oldTime) / 1000.0;}
	    oldTime = newTime;

	    if (t > .1) {t=0.0;takt++;if (takt == 11) {takt=-9;}
	    }}}


    public synchronized void paint(Graphics g) {
	g.setColor(bgColor); g.fillRect(0,0,BREITE,HOEHE);

	Batterie(polung);
	Schalter(125,anaus);
	Kabel();

	// Contact once the middle conductor is under 88 px from the left centre. The middle takes the
	// left charge, and the left takes the old middle charge. Example: switch closed, Spannung 2,
	// polung 1, so Ladungl = 12 and Ladungm = 21. Stroml becomes -9, Ladungm becomes 12 and
	// Ladungl becomes 21, until the last line of paint sets it back to 12.
	if (((Abstandl() < 88) & (Flag != 0)))
	{Stroml = Ladungl - Ladungm; Flag = 0;Ladungm = Ladungl;Ladungl -= Stroml;
	 ic = 8;}                                       // Verbindung L-M
	// Flag > 0 here means a left contact in the same frame blocks the right one.
	if (((Abstandr() < 88) & (Flag > 0)))
	{Stromr = Ladungr - Ladungm; Flag = 0;Ladungm = Ladungr;Ladungr -= Stromr;
	 ic = 4;}                                       // Verbindung R-M
	// Release needs more than 90 px but contact needs less than 88, so a position near the limit
	// can't trigger contacts over and over.
	if (((Abstandr() > 90) & (Abstandl() > 90) & (Flag == 0))) {Flag = 1;
	 Stroml = 0;Stromr = 0;}                        // Abstand weit genug

	// The lamp stays lit until the shared counter ic reaches 0: 8 frames after a left contact and
	// 4 after a right one.
	if (Stroml != 0){                               // links: Rückgang
	    if (ic > 0) {ic--;}
	    else {Stroml = 0;}}

	if (Stromr != 0){                               // rechts: Rückgang
	    if (ic > 0) {ic--;}
	    else {Stromr = 0;}}

	// Outer conductors are drawn at their shifted centres and point their surplus electrons at the
	// middle conductor.
	conductor(63+autost*17,310,Ladungl,Ladungm,Positionx,Positiony);
	conductor(437-autost*17,310,Ladungr,Ladungm,Positionx,Positiony);

	if (autost > 0) {                               // automatische Bewegung
	    if (takt == (6-autost)) {takt = 4+autost;}
	    if (takt == (-4-autost)) {takt = autost-6;}

	    int takt2 = takt;
	    if (takt < -5) {takt2 = -10 - takt;}
	    if (takt > 5) {takt2 = 10 - takt;}
	    Positionx = 250 + takt2*17;}

	g.setColor(Color.black); g.fillRect(Positionx-20,Positiony+30,40,80); // Marionette
	// The target point picks the side the middle charges face. At the centre, the point 1 px away
	// gives d2 < 10, so conductor spreads them around the whole rim.
	if (Positionx > 250) conductor(Positionx,Positiony,Ladungm,Ladungr,
	440-autost*17,310);
	if (Positionx < 250) conductor(Positionx,Positiony,Ladungm,Ladungl,
	60+autost*17,310);
	if (Positionx == 250) conductor(250,Positiony,Ladungm,Ladungm,
	251,Positiony);

	g.setColor(pColor); g.fillRect(0,460,500,50); g.drawRect(0,0,499,460); // Platte

	// The pressed look lasts as many frames as the counters set in mouseDown.
	if (it > 0) {treset.gedrueckt(g2); it--;}
	else {treset.zeichnen(g2);}
	if (id > 0) {tauto.gedrueckt(g2); id--;}
	else {tauto.zeichnen(g2);}

	beschriftung();
	regU.zeichnen(g2,Spannung);                     // Regler Spannung
	if (autost > 0) {regv.zeichnen(g2,autost);}

	glimmlampe(60,100,Stroml);
	glimmlampe(440,100,Stromr);

	// While the switch is closed, the battery sets the outer charges anew every frame. Spannung 2
	// gives int(12.6) = 12 left and int(29.4) = 29 right; Spannung 5 gives 0 and 42.
	if (anaus) {Ladungl = (int)(-4.2*Spannung*polung+21);}
	if (anaus) {Ladungr = (int)(4.2*Spannung*polung+21);} }

////////////////////////////////////////////////////////////////////
    public void sdickeLine(int x1, int y1, int x2, int y2) {
	// –––––––––– zeichnet eine sehr dicke Linie, Parameter wie bei drawLine
	g2.drawLine(x1,y1,x2,y2);
	// Five parallel 1-px lines, offset across the dominant direction so that steep lines thicken
	// sideways.
	if (Math.abs(x2-x1)>Math.abs(y2-y1)) {
	    g2.drawLine(x1,y1-1,x2,y2-1);g2.drawLine(x1,y1+1,x2,y2+1);
	    g2.drawLine(x1,y1-2,x2,y2-2);g2.drawLine(x1,y1+2,x2,y2+2);}
	else {g2.drawLine(x1-1,y1,x2-1,y2);g2.drawLine(x1+1,y1,x2+1,y2);
	      g2.drawLine(x1-2,y1,x2-2,y2);g2.drawLine(x1+2,y1,x2+2,y2);}
    }
////////////////////////////////////////////////////////////////////
    public void dickRect(int x, int y, int breite, int hoehe) {
	// ––––––––––––––––––––––––––––––––––––––––––––– zeichnet ein dickes Rechteck
	g2.drawRect(x,y,breite,hoehe);
	// Three nested outlines give a 3-px border.
	g2.drawRect(x-1,y-1,breite+2,hoehe+2);
	g2.drawRect(x+1,y+1,breite-2,hoehe-2);
    }
    ////////////////////////////////////////////////////////////////////
    public void dickeLine(int x1, int y1, int x2, int y2) {
	/* ––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––
	zeichnet eine dicke Linie, Parameter wie bei drawLine, Richtung wird bestimmt */

	g2.drawLine(x1,y1,x2,y2);
	if (Math.abs(x2-x1)>Math.abs(y2-y1)) {
	    g2.drawLine(x1,y1-1,x2,y2-1);g2.drawLine(x1,y1+1,x2,y2+1);}
	else {
	    g2.drawLine(x1-1,y1,x2-1,y2);g2.drawLine(x1+1,y1,x2+1,y2);}
    }
    ////////////////////////////////////////////////////////////////////
    public void el(int x, int y) {
	// –––––––––––––––––––––––––––––––––––––––––––––––––––––––––– Elektronbild
	g2.drawImage(Elektron, x, y, this);
    }
    ////////////////////////////////////////////////////////////////////
    public void beschriftung()
    {// ––––––––––––––––––– Beschriftung
	g2.setColor(Color.black);
	g2.setFont(fontB);
	g2.drawString(text[0],380,435);
	g2.drawString(text[2],380,450);
	treset.beschriftung(g2,text[1]);
	if (autost > 0) {tauto.beschriftung(g2,text[3]);}
	else {tauto.beschriftung(g2,text[4]);}
	// Shows the volts as Spannung times 400.
	g2.drawString("Spannung: " + (Spannung*400) + " V",230,110);
	g2.setColor(Color.white);
	g2.setFont(fontH);
	g2.drawString(text[5],10,490);
    }
    ////////////////////////////////////////////////////////////////////
    public boolean isClicked(Component source, Event evt) {
	// ––– überprüft, ob Button gedrückt wird
	return ((evt.target == source) && (evt.id == Event.ACTION_EVENT));
    }
    ////////////////////////////////////////////////////////////////////
    public synchronized boolean        mouseDown(Event evt,int x,int y)
    {// ––– Methode für Cursor links: Steuerung (1x wenn Maustaste gedrückt) +++++

	// in() is strict, so clicks on a button's edge pixels are ignored.
	if (in(x,150,210) & in(y,470,500)) {                  // reset
	    it = 4;Positionx = 250;Positiony = 310;Ladungl = 21;Ladungr = 21;
	    Ladungm = 21;autost = 0;}
	else if (in(x,230,330) & in(y,470,500))               // Taste automatisch/manuell
	{if (autost == 0){autost = 1;} else {autost = 0;}id = 4;takt=0;}

	// Decrease only when above 0 and increase only below 5, which keeps Spannung within 0 to 5.
	if (Spannung > 0) {                                   // Regler für Spannung
	    if (in(x,posregux,posregux+20) & in(y,posreguy,posreguy+20))
	    {Spannung --;} }
	if (((Spannung < 5) & (x > posregux+100) & (x < posregux+120) &
	(y > posreguy) & (y < posreguy+20))) {Spannung ++;}

	// Opening the switch gives back the outer charges; the middle conductor keeps its charge.
	if (in(x,125,175) & in(y,20,70)) {                    // Schalter
	    anaus = !(anaus);if (anaus == false) {Ladungl = 21;Ladungr = 21;}}

	if (in(x,275,305) & in(y,10,90))                      // Bereich Batterie
	{if (polung == 1){polung = -1;} else {polung = 1;}}


	// Lowering autost from 1 to 0 ends the automatic swing and also moves the outer conductors
	// back to their start positions. Resetting takt starts the swing again from the centre.
	if (in(x,360,380) & in(y,475,495) & autost > 0) {autost--;takt = 0;} // Taste Speedregler
	if (in(x,460,480) & in(y,475,495) & autost < 5)         // „links+
	{autost++;takt = 0;}                                    // rechts-Cursor“

	// Stores the grab point only for a press on the body; mouseDrag moves by the deltas from it.
	if (in(x,Positionx-20,Positionx+20) & in(y,Positiony+30,Positiony+110)) {
	    mdx = x; mdy = y;}                                  // Bereich Marionette

	return true;}

    ////////////////////////////////////////////////////////////////////
    public synchronized boolean        mouseDrag(Event evt,int x,int y)
    {// +++++ Methode für Cursor links: Steuerung wenn Maustaste gedrückt

	// Dragging works only in manual mode. The accepted area is 30 px wider than the body, so fast
	// moves still hit it.
	if (autost == 0 && (in(x,Positionx-50,Positionx+50) &
	in(y,Positiony+20,Positiony+120))) {                  // Bereich Marionette
	    int nx = Positionx + (x-mdx); mdx = x;            // neue Koordinaten
	    int ny = Positiony + (y-mdy); mdy = y;
	    int ok = 1;
	    // Rejects moves closer than 85 px to either outer centre or outside x 61 to 439 and y 280
	    // to 370. mdx is updated anyway, so the body doesn't jump once the mouse comes back.
	    if ((Abstand(nx,ny,63,310) < 85)|(Abstand(nx,ny,437,310) < 85)|
	    (nx <= 60)|(nx >= 440)|(ny < 280)|(ny > 370)) {ok = 0;}
	    if (ok == 1) {Positionx = nx; Positiony = ny;} }
	return true;}

    ////////////////////////////////////////////////////////////////////
    public void conductor(int cx, int cy,int ladung,int Grund,int tx,int ty)
    {// +++ Hauptroutine für Ladungsträger +++

	// Draws a conductor at (cx,cy) with 21 red atom sites. The first nfertig sites, after sorting,
	// carry an electron. The remaining ladung - nfertig electrons sit on the rim, arranged around
	// the direction of (tx,ty).
	double atan;

	int nfertig = 21;
	int[] z = new int[21];

	int direction = 1;
	int grundladung = 1, abst = 1;
	double farbkorrektur=0.1;

	// A difference above 2 flips the layout toward the target. A difference from -2 to 2 counts as
	// neutral, and then no redistribution is done.
	if (ladung - Grund > 2) {direction = -1;}   // Auf oder leer Prüfen
	else if (ladung - Grund > -3) {grundladung = 0;}

	// This angle points away from the target. Example: cx 63 and tx 250 give π + atan(0) = π, the
	// left rim. A surplus subtracts π to face the target.
	atan = Math.atan(1.0*(cy-ty)/(cx-tx));  // atan im Bogenmaß
	if ((cx-tx) < 0) {atan = Math.PI + atan;}

	if (direction == -1) {atan -= Math.PI;}

	// Electrons on sites are capped at 21 and at ladung.
	if (ladung < nfertig) {nfertig = ladung;}    // Anzahl der Atome mit Elektron

	// A difference of 9 gives 1 - 0.9/8.4 ≈ 0.893.
	farbkorrektur = (1-0.1*Math.abs(ladung - Grund)/8.4); // Änderung im Vgl. zum Ursprung
	int d2 = Abstand(cx,cy,tx,ty);              // Abstand M-Sch. bzw. L-R

	if (d2 < 10) {abst = 0;}

	// Example: d2 100, nfertig 21, difference 9. This gives 510 * 0.0018 * 21 * 0.893 ≈ 17.2, so
	// 17 site electrons and 4 on the rim when ladung is 21.
	if ((d2 > 75) & (grundladung > 0))          // Ladungen verteilen
	{nfertig = (int)((d2 + 410)*0.0018*nfertig*farbkorrektur);}

	// The spread grows with distance: d2 100 gives 0.1 rad and d2 400 gives 0.2 rad.
	double dalpha = 0.1*Math.sqrt(0.01*d2);		// Winkelabstand der Randelektronen

	if (d2 < 55) {dalpha = (2*Math.PI)/(ladung - nfertig);}

	// Site offsets on a 13-px grid: three rows of five, and rows ±26 with three each.
	int jx[] = {0,-13,-26,13,26,0,-13,-26,13,26,0,-13,-26,13,26,0,-13,13,0,
	-13,13};

	int jy[] = {0,0,0,0,0,13,13,13,13,13,-13,-13,-13,-13,-13,26,26,26,-26,
	-26,-26};

	for (int i=0;i<21;i++) {                    // Entfernung zum Ziel
	    if (abst > 0) {z[i] = Abstand(cx + jx[i],cy + jy[i],tx,ty);}
	    else {z[i] = Abstand(cx + jx[i],cy + jy[i],cx,cy);}}

	// Bubble sort, with each pass one pair shorter. With direction 1 the sites run from far to
	// near the target; with -1 from near to far. Filling the first nfertig sites therefore puts
	// electrons on the far or the near side. index and step are fields and are reused below.
	step = 20;                                   // Sortieren, Verteilung der Ladungen
	while (step > 0) {
	    index = 0;
	    while (index < step) {

		if (z[index]*direction < z[index+1]*direction)
		{int h = jx[index];                     // Ladungsträger tauschen
		 jx[index] = jx[index+1];jx[index+1] = h;
		 h = jy[index];
		 jy[index] = jy[index+1];jy[index+1] = h;
		 h = z[index];
		 z[index] = z[index+1];z[index+1] = h;}

		index++;}
	    step--;}                                // Wiederholung

	// The disk is drawn before the atoms and electrons so that it stays underneath them.
	g2.setColor(hellgrau);
	g2.fillOval(cx-41,cy-41,85,85); g2.setColor(Color.black);
	g2.drawOval(cx-41,cy-41,85,85); g2.drawOval(cx-40,cy-40,83,83);

	for (int i = 0;i < 21;i++) {
	    if (i < nfertig) {Atom(cx+jx[i],cy+jy[i],true);}
	    else {Atom(cx+jx[i],cy+jy[i],false);}}
	// Rim angles run atan + step*dalpha with step 0, 1, -1, 2, -2 and so on, about the main
	// direction at radius 39. The -2 offsets the image.
	index = 0; step = 0;
	while (index < ladung - nfertig) {
	    index ++;

	    el(cx+(int)(39*Math.cos((atan + step*dalpha))) - 2,
	    cy+(int)(39*Math.sin((atan + step*dalpha))) - 2);
	    step = step*(-1);if (step >= 0) {step++;}}
    }
    ////////////////////////////////////////////////////////////////////
    public void Atom(int x,int y,boolean onoff)
    {
	// The atom is drawn as a red 8-px dot, with its electron image shifted by +2 px.
	g2.setColor(Color.red); g2.fillOval(x-4,y-4,8,8);
	if (onoff) {el(x+2,y+2);}
    }
    ////////////////////////////////////////////////////////////////////
    public int Abstand(int x1,int y1,int x2,int y2)
    {// +++ Methode für Abstandsberechnung +++
	// Euclidean distance truncated to int.
	return (int)Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2)); }
    ////////////////////////////////////////////////////////////////////
    public int Abstandl() {
	// Distance from the middle conductor to the left centre, which moves with autost.
	return Abstand(63+autost*17,310,Positionx,Positiony); }

    public int Abstandr() {
	return Abstand(437-autost*17,310,Positionx,Positiony); }
    ////////////////////////////////////////////////////////////////////
    public boolean in(int wert, int min, int max)
    {return (wert > min) & (wert < max); }
    ////////////////////////////////////////////////////////////////////
    public void Batterie(int polung)
    {g2.setColor(Color.black);

	// polung 1 draws the long plate at x 275 and the cross on the left; -1 mirrors both.
	if (polung == 1) {
	    g2.fillRect(275,10,5,80);dickRect(290,30,15,40);
	    dickeLine(255,10,255,30);sdickeLine(245,20,265,20);
	    dickeLine(310,20,330,20);}

	else {g2.fillRect(300,10,5,80);dickRect(275,30,15,40);
	      dickeLine(320,10,320,30);sdickeLine(310,20,330,20);
	      dickeLine(250,20,270,20);}}
    ////////////////////////////////////////////////////////////////////
    public void Schalter(int ax,boolean geschlossen)
    {g2.setColor(Color.black);                      // Schalter

	// Contacts are 50 px apart, matching the cable ends at 125 and 175.
	g2.fillOval(ax-5,SchalterPosy-5,10,10);         // Schalterkontakte
	g2.fillOval(ax+45,SchalterPosy-5,10,10);

	// geschlossen false draws the lever raised 30 pixels; true lays it between the contacts.
	if (geschlossen == false) {
	    sdickeLine(ax,SchalterPosy,ax+50,SchalterPosy-30);}

	else {sdickeLine(ax,SchalterPosy,ax+50,SchalterPosy);}}
    ////////////////////////////////////////////////////////////////////
    public void Kabel()
    {
	g2.setColor(Color.black);
	// Kabel li

	sdickeLine(60,50,125,50);sdickeLine(60,48,60,100);
	// A gap from y 100 to 215 remains for the glow lamp. The lower lead follows autost by 12 px
	// per step.
	sdickeLine(60,215,60,230);sdickeLine(60,230,63+autost*12,310);

	// Kabel re
	sdickeLine(305,50,437,50);sdickeLine(440,48,440,100);
	sdickeLine(440,215,440,230);sdickeLine(440,230,440-autost*12,310);

	// Kabel Mitte

	sdickeLine(175,50,275,50);}

    ////////////////////////////////////////////////////////////////////
    public void glimmlampe(int x,int y,int strom)
    // Glimmlampe, (x,y) = oberer Anschlusspunkt
    {g2.setColor(Color.black);

	// The lamp spans y to y+115. Positive current reddens the upper electrode, and negative
	// current the lower one.
	sdickeLine(x,y,x-15,y+15);sdickeLine(x,y,x+15,y+15);
	dickRect(x-15,y+17,30,81);g2.drawLine(x-17,y+15,x-17,y+100);
	g2.drawLine(x+17,y+15,x+17,y+100);sdickeLine(x,y+115,x-15,y+100);
	sdickeLine(x,y+115,x+15,y+100);dickeLine(x,y,x,y+35);

	dickeLine(x,y+115,x,y+80);dickeLine(x,y+35,x-10,y+65);
	dickeLine(x,y+80,x+10,y+50);

	if (strom > 0){g2.setColor(Color.red);sdickeLine(x,y+35,x-10,y+65);}
	if (strom < 0){g2.setColor(Color.red);sdickeLine(x,y+80,x+10,y+50);}}

    //////////////////////////////////////////////////////////////////// End

}
