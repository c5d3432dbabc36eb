package uibk.mtk.swing.appletbase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Basisklasse der Applets: die Zeichenflaeche in der Mitte, das Bedienfeld rechts daneben.
 * runmain startet ein Applet auch ohne Browser in einem eigenen Fenster.
 */
@SuppressWarnings({ "serial", "removal" })
public class AppletBase extends JApplet
{
	/**
	 * Sprache der Oberflaeche; die Messages-Klassen laden ihre Texte damit.
	 */
	public static Locale language = Locale.GERMAN;
	/**
	 * Breite des Bedienfelds in Pixel. Die Panels darin wuenschen sich 2000 px, damit sie ein
	 * BoxLayout ausfuellen; die feste Breite haelt das Bedienfeld trotzdem schmal.
	 */
	final static int CONTROLWIDTH = 340;

	public void init()
	{
		initComponents();
	}

	protected void initComponents()
	{
		getContentPane().setLayout(new BorderLayout());
	}

	public void setMainPanel(Component panel)
	{
		getContentPane().add(panel, BorderLayout.CENTER);
	}

	public void setControlPanel(Component panel)
	{
		JPanel side = new JPanel(new BorderLayout());
		side.setPreferredSize(new Dimension(CONTROLWIDTH, 0));
		side.add(panel, BorderLayout.CENTER);
		getContentPane().add(side, BorderLayout.EAST);
	}

	/**
	 * Eigenstaendiger Start: ein Fenster mit dem Titel, das beim Schliessen das Programm beendet.
	 */
	public static void runmain(AppletBase applet, String title)
	{
		JFrame frame = new JFrame(title);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		applet.init();
		frame.getContentPane().add(applet);
		frame.setSize(1000, 720);
		frame.setVisible(true);
		applet.start();
	}
}
