import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import javax.imageio.ImageIO;

/**
 * Does the host's part for the tests as javaws does it: the applet in a Frame of its size, the
 * codebase src/main/web with e.gif, the parameter "elektron", then init(), start() and stop().
 */
class Wirt {

    static final int BLAU = 0x0000FF, ROT = 0xFF0000, SCHWARZ = 0x000000, ROSA = 0xFFAFAF;

    /** Returns the applet's animation thread, waited for after stop(). */
    static Thread starte(Applet applet, int breite, int hoehe) throws Exception {
        URL codebase = new File("src/main/web").toURI().toURL();
        Object wirt = Proxy.newProxyInstance(Wirt.class.getClassLoader(),
            new Class<?>[] {AppletStub.class, AppletContext.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "getCodeBase": case "getDocumentBase": return codebase;
                    case "getParameter": return "elektron".equals(a[0]) ? "e.gif" : null;
                    case "getAppletContext": return p;
                    case "getImage": return ImageIO.read((URL) a[0]);
                    case "isActive": return true;
                    default: return null;
                }
            });
        applet.setStub((AppletStub) wirt);
        Frame rahmen = new Frame();
        applet.setSize(breite, hoehe);
        rahmen.add(applet);
        rahmen.addNotify();                 // peers as on screen, without the window system's repaints

        ThreadGroup gruppe = new ThreadGroup("applet");
        Thread wirtFaden = new Thread(gruppe, () -> { applet.init(); applet.start(); });
        wirtFaden.start();
        wirtFaden.join();
        Thread[] animation = new Thread[1];
        gruppe.enumerate(animation);
        // stop() as the host calls it, while the thread sleeps between frames: a thread stopped
        // inside its first frame can leave a class of AWT half initialized.
        while (animation[0].isAlive() && animation[0].getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(1);
        }
        applet.stop();
        animation[0].join(2000);
        return animation[0];
    }

    static int farbe(Image bild, int x, int y) {
        return ((BufferedImage) bild).getRGB(x, y) & 0xFFFFFF;
    }
}
