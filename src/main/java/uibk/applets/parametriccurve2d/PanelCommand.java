/*
 * Builds the control column by creating the curve, Zweibein, scaling and zoom panels, storing them
 * in the applet's fields and placing them in two tabs. The first tab holds the example loader, the
 * curve input and the Zweibein controls; the second holds scaling and zoom. Examples are loaded by
 * writing text into PanelCurve's formula and interval fields. Because of that, PanelCurve must
 * exist before createPanelLoadExamples runs.
 */
package uibk.applets.parametriccurve2d;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import uibk.mtk.swing.PanelEnlargeCoords2D;
import uibk.mtk.swing.PanelLoadExample;
import uibk.mtk.swing.PanelScale2D;
import uibk.mtk.swing.base.MPanel;

@SuppressWarnings("serial")
class PanelCommand extends MPanel
{
	/**
	 * Applet whose shared fields this panel fills in and whose panel it builds controls for.
	 */
	private AppletParametricCurve2D main;    

	public PanelCommand(AppletParametricCurve2D main)
	{
		this.main = main;
		initComponents();
    }
	
	void initComponents()
	{
		// the main layout
		setBorder(BorderFactory.createLineBorder(Color.black));
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		// create and add panels
		main.panelaxes = new PanelScale2D(main.mathpanel2d);
		main.panelenlarge = new PanelEnlargeCoords2D(main.mathpanel2d);
        // Must come before createPanelLoadExamples, which reads this panel's two text fields.
        main.panelcurve = new PanelCurve(main);
        main.panelzweibein = new PanelZweibein(main);
        // plot and axes
		main.panelaxes.setEnabled(false);
		main.panelenlarge.setEnabled(false);
        main.panelzweibein.setEnabled(false);
        MPanel tab1 = new MPanel(),tab2 = new MPanel();
        tab1.setLayout(new BoxLayout(tab1,BoxLayout.Y_AXIS));
        tab2.setLayout(new BoxLayout(tab2,BoxLayout.Y_AXIS));
        // Added before the curve panel, so the example loader sits at the top of the first tab.
        tab1.add(createPanelLoadExamples());
        tab1.add(main.panelcurve);
        tab1.add(main.panelzweibein);
        tab2.add(main.panelaxes);
        tab2.add(main.panelenlarge);
        JTabbedPane tabbedpane = new JTabbedPane();
    	tabbedpane.addTab(Messages.getString("PanelCommand.0"), null, tab1,Messages.getString("PanelCommand.1"));
    	tabbedpane.addTab(Messages.getString("PanelCommand.2"), null, tab2,Messages.getString("PanelCommand.3"));
    	add(tabbedpane);
	}
	
	MPanel createPanelLoadExamples()
	{
        // Menu labels; entry i belongs to row i of values below, with fifteen of each.
        String[] options =
        {
        	Messages.getString("PanelCommand.4"),
            Messages.getString("PanelCommand.5"),
            Messages.getString("PanelCommand.6"),
            Messages.getString("PanelCommand.7"),
            Messages.getString("PanelCommand.8"),
            Messages.getString("PanelCommand.9"),
            Messages.getString("PanelCommand.10"),
            Messages.getString("PanelCommand.11"),
            Messages.getString("PanelCommand.12"),
            Messages.getString("PanelCommand.13"),
            Messages.getString("PanelCommand.14"),
            Messages.getString("PanelCommand.15"),
            Messages.getString("PanelCommand.16"),
            Messages.getString("PanelCommand.17"),
            Messages.getString("PanelCommand.18")
        };
        // Order matters: column 0 of each row goes into the formula field and column 1 into the
        // interval field.
        JTextField[] textfields = { main.panelcurve.textFormula, main.panelcurve.textParamInterval };
        // Each row holds a formula in t and its interval. For example, choosing the first entry
        // writes (cos(t),sin(t)) and [0,2*pi], which plots the unit circle. Products are written
        // by juxtaposition, as in 2t or t(cos(t),sin(t)).
        String[][] values =
        {
            { "(cos(t),sin(t))", "[0,2*pi]" }, //
            { "t(cos(t),sin(t))", "[0,20]" }, //
            { "exp(t)(cos(t),sin(t))", "[-10,10]" }, //
            { "1/t(cos(t),sin(t))", "[1,50]" }, //
            { "(t^2,t^3)", "[-2,2]" }, //
            { "(2cos(t)+cos(2t),2sin(t)+sin(2t))", "[0,2*pi]" }, //
            { "(cos(2t)cos(t),cos(2t)sin(t))", "[0,2*pi]" }, //
            { "(t-sin(t),1-cos(t))", "[0,6*pi]" }, //
            { "(sin(4t),sin(t))", "[0,2*pi]" }, //
            { "(2t,4t^2)", "[-1/2,1/2]" }, //
            { "(t^3,t^6)", "[-1,1]" }, //
            { "(-t,t^2)", "[-1,1]" }, //
            { "(-1+8t(1-t),(-1+8t(1-t))^2)", "[0,1]" }, //
            { "(sqrt(cos(2t))cos(t),sqrt(cos(2t))sin(t))", "[-pi/4,pi/4]" }, //
            { "(cos(3t)cos(t),cos(3t)sin(t))", "[0,2*pi]" } //
        };
        return new PanelLoadExample(Messages.getString("PanelCommand.31"), Messages.getString("PanelCommand.32"), options, textfields, values);
	} 
}
