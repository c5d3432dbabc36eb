/*
 * Builds a plotting applet for parametric curves in the plane. initComponents makes a fresh panel
 * holding axes labelled x(t) and y(t), a graph and a hidden Zweibein object, sets it as the main
 * view and puts a PanelCommand beside it. The package-visible fields are state shared by all the
 * panels: PanelCommand stores the sub-panels here, and PanelCurve reads and changes the scene
 * objects through them.
 */
package uibk.applets.parametriccurve2d;

import java.awt.Color;

import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.draw2d.objects.Zweibein;
import uibk.mtk.swing.PanelEnlargeCoords2D;
import uibk.mtk.swing.PanelScale2D;
import uibk.mtk.swing.appletbase.AppletBase;

@SuppressWarnings("serial")
public class AppletParametricCurve2D  extends AppletBase
{
	// 2D-Scene
    MathPanel2D mathpanel2d = new MathPanel2D();
	Axes2D axes = new Axes2D();
	Graph2D graph = new Graph2D();
	Zweibein zweibein = new Zweibein();
	
	// gui panels
	PanelScale2D panelaxes;
	PanelCurve panelcurve;
	PanelZweibein panelzweibein;
	PanelEnlargeCoords2D panelenlarge;
	
	/**
	 * Name of the curve parameter; it is passed to the parser and shown in the formula tooltip.
	 */
	final static char VAR = 't';
	final static Color COLORZWEIBEIN = Color.red;
	/**
	 * Slider range for a user-chosen point count; DEFAULTNUMPOINTS is used while the checkbox is
	 * cleared.
	 */
	final static int  MINNUMPOINTS = 5;
	final static int MAXNUMPOINTS = 2000;
	final static int DEFAULTNUMPOINTS = 500;
	final static boolean ZWEIBEIN_USERDEFPOINTS_ENABLED = false;
	
	protected void initComponents()
	{
	 	super.initComponents();
	 	
		// These replace the objects made by the field initializers, so the panels built later must
		// read the fields only after this runs.
		mathpanel2d = new MathPanel2D();
		axes = new Axes2D();
		axes.setCaptionXAxis("x(t)");
		axes.setCaptionYAxis("y(t)");
		graph= new Graph2D();
		zweibein = new Zweibein();
		zweibein.setVisible(false);
		mathpanel2d.add(axes);
		mathpanel2d.add(graph);
		mathpanel2d.add(zweibein);
		
	    super.setMainPanel(mathpanel2d);
		// Comes last because PanelCommand wraps mathpanel2d and reads the scene fields set above.
		super.setControlPanel(new PanelCommand(this));
    }
		
	public static void main(String[] args)
    {
	  	runmain(new AppletParametricCurve2D(),Messages.getString("AppletParametricCurve2D.2"));
    } 
}
