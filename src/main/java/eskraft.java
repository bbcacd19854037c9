/*
 * An applet animating two conductors hung on long strings, which a battery charges through a
 * switch so that they attract or repel. A background thread repaints into an offscreen image about
 * every 50 ms. Each paint call also advances the physics: it lays out the chosen experiment, steps
 * the left pendulum angle, mirrors it to the right one, draws both conductors with atoms and
 * electrons, and then applies charging while the switch is closed. Mouse clicks only change fields
 * that paint reads (experiment, voltage, polarity, switch timer), and both methods are
 * synchronized on the applet.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class eskraft extends Applet implements Runnable {

	final int BREITE=600; // Für Applet-Betrachter Größe anpassen!
	final int HOEHE=600;
	Image offscreen;
	Font fontH,fontB,fontM;
	Graphics g1;
	Graphics g2;
	regler regU;
	int posregux=470;
	int posreguy=270;
	final Color bgColor =new Color(255,255,180),pColor = new Color(0,80,255),hellgrau=new Color(230,230,230);
	double T;
	double zeit;	
	int count;
	int step;
	
	int it=0;
	boolean on;
	boolean anaus=false;
	int polung=1;
	int Flag=1;//Pol_neg:Richtung_neg
	Image Elektron;
	Thread animatorThread;
	double Posphil=0;
	double Posphir=0;
	double vl;
	double vr;
	double al;
	double ar;
	int BatteriePosx;
	int BatteriePosy=10;
	int SchalterPosy=50;
	int SchalterPosx;
	int Schalter2Posx;
	int posl = 150;
	int posr = 350;
	double PosMax=0;

	
	/**
	 * 21 means neutral, matching the 21 atoms drawn per conductor; charging gives 21 -
	 * 4.2*Spannung*polung, so with Spannung 0..5 the values stay within 0..42.
	 */
	int Ladungl=21;
	int Ladungr=21;
	
	int Spannung=2;
	int versuch=1;
	String text[]= {"JDK 1.3","laden","\u00a9  A. Muster 2002","n\u00e4chster Versuch","","elektrostatische","Kr\u00e4fte"};
	String e_pfad;

	public void init() {

		g1 = this.getGraphics();
		offscreen=createImage(BREITE,HOEHE);
		g2=offscreen.getGraphics();
		
		try {	
			 e_pfad=getParameter("elektron");
				}	catch (Exception exc){exc.printStackTrace();}

		fontB=new Font("Helvetica",Font.BOLD,10);
		fontM=new Font("Helvetica",Font.BOLD,12);
		fontH=new Font("Helvetica",Font.BOLD,14);
	}

	public void start() {
		// Bild wird geladen
		Elektron = getImage (getCodeBase(),e_pfad);
		regU = new regler(posregux,posreguy);
		
		zeit=0;
		on=true;
			
		animatorThread = new Thread(this);
		animatorThread.start();
	}

	public void stop() {
		this.removeAll();
		animatorThread.stop();
		animatorThread = null;
	}
	
	public void run() {
				
		long startZeit = System.currentTimeMillis ();

 
		while (true) {
	
			// paint receives the offscreen graphics, so its own drawing and the helpers that use
			// g2 all land in the buffer before it is copied to the screen in one step.
			paint(g2);
			g1.drawImage(offscreen,0,0,this);
			
			try {
				Thread.sleep(50);
			}	catch (InterruptedException e){}
	
			long endZeit=System.currentTimeMillis ();

			//Animationsdauer bestimmen
			if(on){
				// Each iteration adds both the sleep and the painting time, and only while on is
				// set.
				zeit=zeit+(endZeit-startZeit)/1000.;
			}

		    startZeit=endZeit;
			
		}
	}

	public synchronized void paint (Graphics g) {
		// Hier wird das Bild gezeichnet
		
		g.setColor(bgColor);
		g.fillRect(0,0,BREITE,HOEHE);

		// Experiments 1 and 3 hang the conductors 200 px apart with the battery at the right.
		// Experiment 2 uses 250 px, puts the battery between them and adds a second switch; its
		// Flag of -1 gives the right conductor the opposite charge.
		if(versuch==1){
			posl = 150;
			posr = 350;
			BatteriePosx=525;
			Flag=1;//locker sitzende Elektronen
			SchalterPosx=415;
		} 
		if(versuch==2){
			posl = 125;
			posr = 375;									
			BatteriePosx=250;
			SchalterPosx=150;
			Schalter2Posx=300;	
			Schalter(Schalter2Posx,anaus);
				Flag = -1;
		} 
		if(versuch==3){
			posl = 150;
			posr = 350;
			BatteriePosx=525;
			Flag=1;
			SchalterPosx=415;		
		} 

	
		Batterie(polung);
		Schalter(SchalterPosx,anaus);
		Kabel();

		// This is the contact angle. The string is 490 px long, and the spheres touch when their
		// centres are 87 px apart; with spacing 200, asin(113/980) gives about -0.1156 rad.
		PosMax=(-Math.asin(1.0*(posr-posl-87)/490.0/2));
	 
		// The first term is the gravity restoring force. The Coulomb term uses the suspension
		// spacing, not the actual distance. Like charges make al positive and swing the conductors
		// apart; for example, both at 0 give 441/40000 = 0.011.
		al=-.049*Math.sin(Posphil);
		if (versuch<3|Ladungl!=21){
			al+=0.01*(Ladungl-21)*(Ladungr-21)/Math.pow(posl-posr,2)*100;
		}  //Coulomb 
		else{
			// Experiment 3 with a neutral left conductor takes this branch, so the force is always
			// attractive. With Lr=0 and spacing 200: k=0.75, 0.378*21*0.75 = 5.95, count=15, and
			// al drops by 0.0039.
			count=(int)(21-0.0018*(posl-posr+410)*21*(1-0.1*Math.abs(21-Ladungr)/8.4));
			//chargetransfer by electron conductivity
			al-=Math.abs(0.005*count*(Ladungr-21)/Math.pow(posl-posr,2)*100);
		}
	
		// Each frame is one time unit: velocity first, then position advanced by v + a/2.
		vl+=al;
	    Posphil=Posphil+vl+.5*al;
	    // On contact the angle is clamped, the velocity reverses at a quarter of its size, and the
	    // charges are shared by integer average; for example, 0 and 21 become 10 and 10.
	    if (Posphil<PosMax){
	    	Posphil=PosMax;
	    	vl=-vl/4;
			Ladungl=(Ladungl+Ladungr)/2;
			Ladungr=Ladungl;
		}
	    
   
	  	// Only the left pendulum is integrated, so the two always swing as mirror images.
	  	vr=vl;
	    Posphir=Posphil;
	 

		int l1 = (int) (posl-490.0*Math.sin(Posphil));
		int l2 = (int)(50+490.0*Math.cos(Posphil));
		int r1 = (int) (posr+490.0*Math.sin(Posphir));
		int r2 = (int)(50+490.0*Math.cos(Posphir));

		dickeLine(posl,50,l1,l2);
		dickeLine(posr,50,r1,r2);

		// Each conductor receives its own charge, the other's charge and the other's position,
		// which decide where its electrons sit.
		conductor(l1,l2,Ladungl,Ladungr,r1,r2);
		conductor(r1,r2,Ladungr,Ladungl,l1,l2);

		g.setColor(pColor);
		// Drawn after the conductors, so the panel covers anything that swings past x=460.
		g.fillRect(460,100,140,300);	
		
		g.drawRect(0,0,599,599);

		// A click sets it to 4, so the switch stays closed for four frames and charging is applied
		// in each of them.
		if(it>0){
			it--;	
  		} else {anaus=false;}	
				
		beschriftung();
		regU.zeichnen(g2,Spannung);

		if(anaus){
			if (versuch<3){
				// In experiment 3 the left conductor is held neutral. For example, Spannung 2 with
				// polung 1 gives (int)12.6 = 12, and with polung -1 gives 29.
				Ladungl=(int)(21+Spannung*-4.2*polung);
			} else {
				Ladungl=21;
			} //zyl. veranlagt
		}
	
		if(anaus){
			Ladungr=(int)(21+Spannung*-4.2*polung*Flag);
		}
	
	}

	
	/**
	 * Five pixels thick; shallow lines are widened vertically and steep ones horizontally.
	 */
	public void sdickeLine (int x1,int y1,int x2,int y2){
			g2.drawLine(x1,y1,x2,y2);
		if(Math.abs(x2-x1)>Math.abs(y2-y1)){				
				g2.drawLine(x1,y1-1,x2,y2-1);
				g2.drawLine(x1,y1+1,x2,y2+1);
				g2.drawLine(x1,y1-2,x2,y2-2);
				g2.drawLine(x1,y1+2,x2,y2+2);
			
			} else {
				g2.drawLine(x1-1,y1,x2-1,y2);
				g2.drawLine(x1+1,y1,x2+1,y2);
				g2.drawLine(x1-2,y1,x2-2,y2);
				g2.drawLine(x1+2,y1,x2+2,y2);
			}
		}

	public void dickRect(int x,int y,int breite, int hoehe){
				g2.drawRect(x,y,breite,hoehe);
				g2.drawRect(x-1,y-1,breite+2,hoehe+2);
				g2.drawRect(x+1,y+1,breite-2,hoehe-2);	
	}
	
	/**
	 * Three pixels thick, widened the same way as sdickeLine.
	 */
	public void dickeLine (int x1,int y1,int x2,int y2){
		g2.drawLine(x1,y1,x2,y2);
		if(Math.abs(x2-x1)>Math.abs(y2-y1)){
			g2.drawLine(x1,y1-1,x2,y2-1);
			g2.drawLine(x1,y1+1,x2,y2+1);
		} else {
			g2.drawLine(x1-1,y1,x2-1,y2);
			g2.drawLine(x1+1,y1,x2+1,y2);
		}
			
	}

	public void el(int px, int py){
		g2.drawImage(Elektron,px,py,this);
	}
		
	public void beschriftung(){
							
		g2.setColor(Color.black);
		
		g2.setFont(fontB);
			g2.drawString(text[0],480,370);
			g2.drawString(text[2],480,385);
		
		g2.setFont(fontM);
		g2.drawString(text[3],480,210);
		g2.setColor(Color.yellow);
		g2.drawRect(470,310,120,35);
		g2.drawString(text[1],510,330);

		g2.setColor(Color.white);
		g2.drawRect(470,170,120,55);
		g2.drawString("Versuch "+versuch,480,190);

		g2.setFont(fontH);
		g2.drawString(text[5],480,125);
		g2.drawString(text[6],500,150);

		g2.drawString("Spannung: "+Spannung*400+" V",470,260);

	}

	public boolean isClicked(Component c, Event evt)
    { 
     return (evt.target == c)&&
       (evt.id == Event.ACTION_EVENT);
    }

	/**
	 * Loading and experiment switching are tested on their own. The voltage minus and plus areas
	 * and the battery are else-chained, so a click hits at most one of them. Voltage stays between
	 * 0 and 5, shown in 400 V steps.
	 */
	public synchronized boolean mouseDown(Event evt,int EVx,int EVy){	
		if(((in(EVx,480,580))&(in(EVy,320,350)))){
			it=4;
			anaus=true;
					
		} 

		if(((in(EVx,480,580))&(in(EVy,170,220)))){
			if(versuch<3){versuch++;} else {versuch=1;}
		} 
		
		if((Spannung>0)&(in(EVx,posregux,posregux+20))&(in(EVy,posreguy,posreguy+20))){
			Spannung--;

		} else {
			if((Spannung<5)&(EVx>(posregux+100))&(EVx<(posregux+120))&(EVy>posreguy)&(EVy<(posreguy+20))){
				Spannung++;

			} else {
				if((in(EVx,BatteriePosx,BatteriePosx+30))&(in(EVy,BatteriePosy,BatteriePosy+80))){ 
					if(polung==1){polung=-1;}else{polung=1;}
				}
			}
		}

		return true;
	}

	/**
	 * The first maxel atoms in sorted order carry an electron, and the remaining lE-maxel
	 * electrons are placed on the rim around angle p.
	 */
	public void conductor (int xE,int yE,int lE,int lFE,int xZ,int yZ){ 
		int []abst = new int[21];

		int voraus=1;
		int aktiv=1;
		int phasefaktor=1;
		double fang=.1;
 		
		// The ordering depends on the charge difference. With voraus 1 the sort puts the farthest
		// atoms first; a surplus of more than 2 over the other conductor flips this to nearest
		// first. A difference between -2 and 2 clears aktiv, which skips the distance reduction.
		if (lE-lFE>2){
			voraus=-1; //bei abstoßender Elektronik
		} else {
			if(lE-lFE>-3){aktiv=0;} //Überleitfähigkeit
		}

		double p;	
		// p points from the other conductor through this one, to the far side; adding π corrects
		// atan for the left half-plane.
		p=Math.atan((1.0*yE-yZ)/(1.0*xE-xZ));
		if(xE-xZ<0){p=Math.PI+p;}
		if(voraus==-1){p=p-Math.PI;}

		// For a difference of 21, k = 1 - 2.1/8.4 = 0.75.
		double k=1-(0.1*Math.abs(lE-lFE))/8.4; //externe Dämpfung berechnen
		int maxel=21;
		if(lE<maxel){maxel=lE;} //vordere Schale einbeziehen
	
		int R=Abstand(xE,yE,xZ,yZ); 

		if(R<20){phasefaktor=0;}

		if((R>85)&(aktiv>0)){
			// For example, R=200 with maxel 21 and k 0.75 gives 610*0.0018*21*0.75 = 17.3, so 17.
			maxel=(int)((410+R)*0.0018*maxel*k);
		}

		double w;
		w=fang*Math.sqrt(.01*R);
		// Close together the rim electrons spread over the full circle; otherwise R=200 gives w =
		// 0.1*sqrt(2) = 0.141 rad.
		if(R<55){w=2*Math.PI/(lE-maxel-1);}

		// 21 lattice offsets on a 13 px grid inside the 85 px circle.
		int kglx[]= {0,-13,-26,13,26,0,-13,-26,13,26,0,-13,-26,13,26,0,-13,13,0,-13,13};
		int kgly[]= {0,0,0,0,0,13,13,13,13,13,-13,-13,-13,-13,-13,26,26,26,-26,-26,-26};
		int Ax;
		int Ay;

		for (int i=0;i<21;i++){ //Abstände berechnen
			// With phasefaktor 0 this measures each atom's distance from the centre instead.
			abst[i]=Abstand(phasefaktor*xE + kglx[i],phasefaktor*yE + kgly[i],phasefaktor*xZ,phasefaktor*yZ);	
		}

		// Atome nach Abstand sortieren (Bubblesort)
		step=20;
	 	// The bubble sort moves coordinates and distances together. count and step are shared
	 	// instance fields that paint also uses.
	 	while (step>0) {
			count=0;
  			while(count < step){
		
				if ((abst[count]*voraus)<(abst[count+1]*voraus)){

   					int b;
				 	int by;
				 	int babst;
				 	b=kglx[count]; 
				 	by=kgly[count]; 
				 	babst=abst[count];
 
					kglx[count]=kglx[count+1]; 
					kgly[count]=kgly[count+1]; 
					abst[count]=abst[count+1];

				 	kglx[count+1]=b; 
				 	kgly[count+1]=by;
				 	abst[count+1]=babst;

					}
				count++;
			}
			step--;
		}
		   
		g2.setColor(hellgrau);
		g2.fillOval(xE - 41, yE - 41, 85, 85);

		g2.setColor(Color.black);
		g2.drawOval(xE - 41, yE - 41, 85, 85);
		g2.drawOval(xE - 41+1, yE - 41+1, 85-2, 85-2);

		for (int i=0;i<21;i++){ 
		if(i<maxel){			
			Atom(xE + kglx[i],yE + kgly[i],true);
			}else{
				Atom(xE + kglx[i],yE + kgly[i],false);
			}
		}			

		count=0;
		step=0;
		while (count<(lE-maxel)){
			count+=1;
			
			Ax=xE + (int)((41-2) * Math.cos(p+step*w));
			Ay=yE + (int) ((41-2) * Math.sin(p+step*w));
				
		
			el(Ax-2,Ay-2);
	
			// step runs 0, 1, -1, 2, -2, so electrons alternate on both sides of p.
			step*=-1; 
			if(step>=0){step+=1;}
						
		}

	}

	public void Atom(int px, int py, boolean a){
		g2.setColor(Color.red);
		g2.fillOval(px-4,py-4,8,8);
		if(a){el(px+2,py+2);}
	}
			
			
	public int Abstand(int a, int b, int c,int d){
		int x,y;
		
		x=(a-c)*(a-c);

		y=(b-d)*(b-d);
		// The distance is truncated to an int.
		return (int)Math.sqrt(x+y);
 	}

	public boolean in(int i,int a,int b){	
		// Both bounds are exclusive.
		return (i>a)&(i<b);	
	}

	public void Batterie(int pol){	

		g2.setColor(Color.black);

		// pol swaps which side the tall plate, the thick plate and the two sign marks are drawn
		// on.
		if(pol==1){
			g2.fillRect(BatteriePosx,BatteriePosy,5,80);//Bauteile Batterie setzen	
			dickRect(BatteriePosx+15,BatteriePosy+20,15,40);
			dickeLine(BatteriePosx-20,BatteriePosy,BatteriePosx-20,BatteriePosy+20);
			sdickeLine(BatteriePosx-30,BatteriePosy+10,BatteriePosx-10,BatteriePosy+10);
			dickeLine(BatteriePosx+35,BatteriePosy+10,BatteriePosx+55,BatteriePosy+10);
		} else {
			g2.fillRect(BatteriePosx+25,BatteriePosy,5,80);//Bauteile Batterie setzen	
			dickRect(BatteriePosx,BatteriePosy+20,15,40);
			dickeLine(BatteriePosx+45,BatteriePosy,BatteriePosx+45,BatteriePosy+20);
			sdickeLine(BatteriePosx+35,BatteriePosy+10,BatteriePosx+55,BatteriePosy+10);
			dickeLine(BatteriePosx-25,BatteriePosy+10,BatteriePosx-5,BatteriePosy+10);
		}
	
			
		sdickeLine(BatteriePosx-25,BatteriePosy+40,BatteriePosx,BatteriePosy+40);
		sdickeLine(BatteriePosx+30,BatteriePosy+40,BatteriePosx+55,BatteriePosy+40);	
						
	}

	public void Schalter(int x,boolean geschlossen){
		
		g2.setColor(Color.black);

		g2.fillOval(x-5,SchalterPosy-5,10,10);
		g2.fillOval(x+45,SchalterPosy-5,10,10);
		
		if (geschlossen == false) {
			// The open lever is raised 30 px.
			sdickeLine(x,SchalterPosy,x+50,SchalterPosy-30);
		} else {
			sdickeLine(x,SchalterPosy,x+50,SchalterPosy);
		}
	}

	public void Kabel(){

				
		g2.setColor(Color.black);

		g2.fillOval(posl-5,45,10,10);
		sdickeLine(SchalterPosx+50,50,BatteriePosx,50);
		g2.fillOval(posr-5,45,10,10);
		// In experiment 3 the wire runs to the right suspension, matching that only the right
		// conductor is charged there.
		if(versuch<3){
			sdickeLine(posl,50,SchalterPosx,50);
		} else {
			sdickeLine(posr,50,SchalterPosx,50);
		}
		if(versuch==2){
			sdickeLine (posr,50,Schalter2Posx+50,50);
			sdickeLine (Schalter2Posx,50,BatteriePosx+30,50);
		}
	}
}
