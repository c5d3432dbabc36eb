/*
 * Turns a formula in t and a parameter interval into a plotted curve. It parses the formula,
 * samples it into points for the graph, fits the scene limits to those points and then enables the
 * scaling, zoom and, if allowed, Zweibein controls. Enter in either text field and the button all
 * send "compute". The checkbox chooses between the fixed default point count and the slider value.
 * The Zweibein is enabled only with the default count, and it is switched off at the start of each
 * compute and on each checkbox change.
 */
package uibk.applets.parametriccurve2d;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import uibk.mtk.draw2d.util.GraphUtil;
import uibk.mtk.math.Interval;
import uibk.mtk.math.functions.ParametricCurve2D;
import uibk.mtk.math.parsing.ParametricCurve2DParser;
import uibk.mtk.swing.base.IntervalTextField;
import uibk.mtk.swing.base.MPanel;

@SuppressWarnings("serial")
public class PanelCurve extends MPanel implements ActionListener
{
	private final AppletParametricCurve2D main;
	
	JTextField textFormula;
	IntervalTextField textParamInterval;
	JCheckBox checkDefinePoints;
	JButton buttonCalc;
	/**
	 * True while the checkbox is cleared. The point count is then fixed at DEFAULTNUMPOINTS (500),
	 * the slider is ignored and the Zweibein may be enabled.
	 */
	boolean defaultNumPoints = true;
	JSlider sliderPlotPoints;
	JLabel labelpoints;

    public PanelCurve(AppletParametricCurve2D main)
    {
    	this.main = main;
        initComponents();
    }

    void initComponents()
    {
        TitledBorder border = BorderFactory.createTitledBorder(Messages.getString("PanelCurve.0"));
        setBorder(border);
        setLayout(new GridBagLayout());
        setPreferredSize(new Dimension(2000, 210));
        
		textFormula = new JTextField(16);
		// The formula field, the interval field and the button share this command, so all three
		// run the same path.
		textFormula.setActionCommand("compute");
		textFormula.addActionListener(this);
		textFormula.setToolTipText(Messages.getString("PanelCurve.2")+AppletParametricCurve2D.VAR+Messages.getString("PanelCurve.3"));
		textParamInterval = new IntervalTextField(8, Messages.getString("PanelCurve.1"), true);
		textParamInterval.setActionCommand("compute");
		textParamInterval.addActionListener(this);
		textParamInterval.setToolTipText(Messages.getString("PanelCurve.6"));
        checkDefinePoints = new JCheckBox(Messages.getString("PanelCurve.7"));
        checkDefinePoints.setActionCommand("definepoints");
        checkDefinePoints.addActionListener(this);
        checkDefinePoints.setToolTipText(Messages.getString("PanelCurve.9"));
        JLabel labelFormula = new JLabel("(x(t),y(t))=");
		buttonCalc = new JButton(Messages.getString("PanelCurve.4"));
		buttonCalc.setActionCommand("compute");
		buttonCalc.addActionListener(this);
		buttonCalc.setToolTipText(Messages.getString("PanelCurve.15"));
		labelpoints = new JLabel(Messages.getString("PanelCurve.16") + AppletParametricCurve2D.DEFAULTNUMPOINTS);
		sliderPlotPoints = new JSlider();
		// Registered before the range and value are set, so those calls fire it. The label ends as
		// PanelCurve.17 followed by 500, replacing its PanelCurve.16 text.
		sliderPlotPoints.addChangeListener(new ChangeListener()
		{
		    @Override
		    public void stateChanged(ChangeEvent evt)
			{
			    JSlider slider = (JSlider) evt.getSource();
			    int n = slider.getValue();
			    labelpoints.setText(Messages.getString("PanelCurve.17") + String.valueOf(n));
			}
		});
		// Range becomes 5..2000 with 500 selected, a value inside both the old and the new range.
		sliderPlotPoints.setMinimum(AppletParametricCurve2D.MINNUMPOINTS);
		sliderPlotPoints.setMaximum(AppletParametricCurve2D.MAXNUMPOINTS);
		sliderPlotPoints.setValue(AppletParametricCurve2D.DEFAULTNUMPOINTS);
		// Both start disabled because the default count is on at start.
		sliderPlotPoints.setEnabled(!defaultNumPoints);
		labelpoints.setEnabled(!defaultNumPoints);
		// place components
        add(labelFormula, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        add(textFormula, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        add(new JLabel(Messages.getString("PanelCurve.18")), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
	    add(textParamInterval, new GridBagConstraints(1, 1, 1, 1, 0.1, 0.1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
	    add(checkDefinePoints, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
	    add(labelpoints, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 2, 0), 0, 0));
	    add(sliderPlotPoints, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 15, 0), 0, 0));
	    add(buttonCalc, new GridBagConstraints(0, 5, 3, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 3, 0), 0, 0));
    }
    
    /**
     * Returns null after reporting a parse error, so callers must check for null before using the
     * result.
     */
    private ParametricCurve2D getFunction()
	{
		try
		{
			return ParametricCurve2DParser.parse(AppletParametricCurve2D.VAR, textFormula.getText());
		} 
		catch (Exception e)
		{
			main.mathpanel2d.reportError(Messages.getString("PanelCurve.19"), e);
			return null;
		}
	}
    
    void compute()
	{
		// erase normal at the beginning (because of exceptions!)
    	main.panelzweibein.slider.setValue(0);
    	main.panelzweibein.setEnabled(false);
		// Hidden along with its controls, so a failure later in this method leaves no Zweibein
		// from an earlier curve.
		main.zweibein.setVisible(false);
		// compute the function f 
		ParametricCurve2D curve = getFunction();
		// The error was already reported, so this just stops; the scaling and zoom panels keep
		// whatever state they had before.
		if (curve == null) return;
		// assign a parametric curve for the zweibein panel
		main.zweibein.setParametricCurve(curve);
		try
		{
			// do the plot
			Interval interval = textParamInterval.getInterval();
			// For example, with the checkbox cleared this is 500; with it ticked and the slider at
			// 120 it is 120.
			int numpoints = (defaultNumPoints ? AppletParametricCurve2D.DEFAULTNUMPOINTS : sliderPlotPoints.getValue());
			// The curve is sampled from interval.a to interval.b with numpoints as the count; the
			// graph's previous points are replaced.
			main.graph.setPoints(GraphUtil.compute(curve, interval.a, interval.b, numpoints));
			// update RectRegion
			main.mathpanel2d.getScene2d().setLimits(main.graph.getLimits());
			main.panelaxes.update();
			main.axes.setVisible(true);
			// update also zweibein panel and object
			main.panelzweibein.slider.setDoubleMinimum(interval.a);
			main.panelzweibein.slider.setDoubleMaximum(interval.b);
			// Only the default count enables the Zweibein, with one slider tick per sample, which
			// is 500.
			if (defaultNumPoints) 
			{
				main.panelzweibein.setEnabled(true);
				main.zweibein.setParameterInterval(interval);
				main.panelzweibein.slider.setNumTicks(numpoints);
			}
			else 
			{
				main.panelzweibein.setEnabled(false);
			}
			// enable the panels "Achsen" and "Zoomen"
			main.panelaxes.setEnabled(true);
			main.panelenlarge.setEnabled(true);
			// update image
			main.mathpanel2d.repaint();
			main.mathpanel2d.reportSuccess(Messages.getString("PanelCurve.20"));
		}
		catch (Exception ex)
		{
			main.panelzweibein.setEnabled(false);
			main.panelaxes.setEnabled(false);
			main.panelenlarge.setEnabled(false);
			main.mathpanel2d.reportError(ex);
		}
	}    

    @Override
	public void actionPerformed(ActionEvent ev)
	{
		if (ev.getActionCommand().equals("compute"))
		{
			main.panelzweibein.setEnabled(false);
			compute();
		}
		if (ev.getActionCommand().equals("definepoints"))
		{
			// A ticked checkbox means a user-chosen count. No replot happens here; the new count
			// is used on the next compute.
			defaultNumPoints = !checkDefinePoints.isSelected();
			sliderPlotPoints.setEnabled(checkDefinePoints.isSelected());
			labelpoints.setEnabled(checkDefinePoints.isSelected());
			// switch off normal
			main.panelzweibein.setEnabled(false);
			main.zweibein.setVisible(false);
		}
	}
}
