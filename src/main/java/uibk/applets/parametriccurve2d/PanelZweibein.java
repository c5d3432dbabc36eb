/*
 * Swing panel that lets the user choose what to show of the applet's shared Zweibein at one curve
 * parameter: nothing, the velocity, the velocity with the acceleration, or the velocity with the
 * normal. The radio buttons and the time field reach actionPerformed through their action
 * commands. A radio choice sets the Zweibein mode, enables the slider and time field, and shows
 * the object. The slider's change listener and gotoparam move the parameter, recompute the vectors
 * and send a rounded text report to main.mathpanel2d. Both event paths end with a repaint of that
 * panel.
 */
package uibk.applets.parametriccurve2d;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import uibk.mtk.draw2d.objects.Zweibein;
import uibk.mtk.geom.Vector2D;
import uibk.mtk.math.Interval;
import uibk.mtk.swing.base.DoubleSlider;
import uibk.mtk.swing.base.DoubleTextField;
import uibk.mtk.swing.base.TitledPanel;
import uibk.mtk.text.Formatter;

class PanelZweibein extends TitledPanel implements ActionListener {
	/**
	 * Owning applet. Its zweibein, mathpanel2d and panelaxes fields are read on every event, so
	 * they must exist before any button or the slider is used.
	 */
	AppletParametricCurve2D main;

	/**
	 * Once a button is selected, the group keeps exactly one of the four selected. The slider
	 * listener reads the selected model's action command to decide which mode to recompute.
	 */
	ButtonGroup groupZweibeinOpt = new ButtonGroup();

	DoubleSlider slider = new DoubleSlider();

	JRadioButton optVelocity;

	JRadioButton optNothing, optVelocityAndNormal, optVelocityAndAccel;

	DoubleTextField texttime;

	JLabel label = new JLabel(Messages.getString("PanelZweibein.0")); //$NON-NLS-1$

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		if (enabled) {
			optNothing.setSelected(true);
			texttime.setEnabled(false);
			label.setEnabled(false);
			slider.setEnabled(false);
		}
	}

	public PanelZweibein(AppletParametricCurve2D main) {
		super(Messages.getString("PanelZweibein.1")); //$NON-NLS-1$
		this.main = main;
		initComponents();
	}

	void initComponents() {
		setPreferredSize(new Dimension(2000, 210));
		setLayout(new GridBagLayout());

		optVelocity = new JRadioButton(Messages.getString("PanelZweibein.2")); //$NON-NLS-1$
		// These action command strings link buttons to handlers: actionPerformed and the slider
		// listener compare against the exact text, so a rename must be made everywhere it is
		// compared.
		optVelocity.setActionCommand("velocity"); //$NON-NLS-1$
		optVelocity.addActionListener(this);
		optVelocity.setToolTipText(Messages.getString("PanelZweibein.4")); //$NON-NLS-1$

		optNothing = new JRadioButton(Messages.getString("PanelZweibein.5")); //$NON-NLS-1$
		optNothing.setActionCommand("zweibein_nothing"); //$NON-NLS-1$
		optNothing.addActionListener(this);
		optNothing.setToolTipText(Messages.getString("PanelZweibein.7")); //$NON-NLS-1$

		optVelocityAndNormal = new JRadioButton(Messages.getString("PanelZweibein.8")); //$NON-NLS-1$
		optVelocityAndNormal.setActionCommand("velocity_normal"); //$NON-NLS-1$
		optVelocityAndNormal.addActionListener(this);
		optVelocityAndNormal.setToolTipText(Messages.getString("PanelZweibein.10")); //$NON-NLS-1$

		optVelocityAndAccel = new JRadioButton(Messages.getString("PanelZweibein.11")); //$NON-NLS-1$
		optVelocityAndAccel.setActionCommand("velocity_acceleration"); //$NON-NLS-1$
		optVelocityAndAccel.addActionListener(this);
		optVelocityAndAccel.setToolTipText(Messages.getString("PanelZweibein.13")); //$NON-NLS-1$

		// This is the same start state that setEnabled(true) restores: "nothing" selected and the
		// slider disabled.
		optNothing.setSelected(true);

		groupZweibeinOpt.add(optNothing);
		groupZweibeinOpt.add(optVelocityAndAccel);
		groupZweibeinOpt.add(optVelocity);
		groupZweibeinOpt.add(optVelocityAndNormal);

		slider.setToolTipText(Messages.getString("PanelZweibein.14")); //$NON-NLS-1$
		slider.setValue(0);
		slider.setEnabled(false);

		// This replaces the label from the field initializer; the label created here is the one
		// laid out and toggled by actionPerformed and activateZweibein.
		label = new JLabel(Messages.getString("PanelZweibein.15")); //$NON-NLS-1$

		// gotoparam parses this field's text with Double.parseDouble, so bad input is caught
		// there.
		texttime = new DoubleTextField(8, null, null, null, null);
		texttime.setActionCommand("goto"); //$NON-NLS-1$
		texttime.addActionListener(this);
		texttime.setToolTipText(Messages.getString("PanelZweibein.17")); //$NON-NLS-1$

		// Rows 0 to 3 hold the radio buttons across both columns. Row 4 holds the slider, whose
		// weightx of 1 takes all extra width. Row 5 holds the label and time field side by side.
		add(optNothing, new GridBagConstraints(0, 0, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		add(optVelocity, new GridBagConstraints(0, 1, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		add(optVelocityAndAccel, new GridBagConstraints(0, 2, 2, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(optVelocityAndNormal, new GridBagConstraints(0, 3, 2, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		add(slider, new GridBagConstraints(0, 4, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 5, 0), 0, 0));
		add(label, new GridBagConstraints(0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 0), 0, 0));
		add(texttime, new GridBagConstraints(1, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));

		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				DoubleSlider slider = (DoubleSlider) evt.getSource();
				double value = slider.getDoubleValue();

				// The parameter is stored before the mode check, so it follows the slider even
				// when no mode branch runs.
				main.zweibein.setParameterPos(value);

				// Only the three vector modes recompute and report. With "zweibein_nothing"
				// selected, actionPerformed has disabled the slider, and control falls through to
				// the repaint.
				if (groupZweibeinOpt.getSelection().getActionCommand().equals("velocity")) {
					main.zweibein.setMode(Zweibein.DRAW_VELOCITY);
					try {

						main.zweibein.prepaintcompute();
						main.mathpanel2d.report(getReportString());

					} catch (Exception ex) {
						main.mathpanel2d.reportError(ex);
					}
				}
				if (groupZweibeinOpt.getSelection().getActionCommand().equals("velocity_normal")) {
					main.zweibein.setMode(Zweibein.DRAW_ZWEIBEIN);
					try {

						main.zweibein.prepaintcompute();
						main.mathpanel2d.report(getReportString());

					} catch (Exception ex) {
						main.mathpanel2d.reportError(ex);
					}
				}

				if (groupZweibeinOpt.getSelection().getActionCommand().equals("velocity_acceleration")) {
					main.zweibein.setMode(Zweibein.DRAW_VELOCITY_AND_ACCELERATION);
					try {

						main.zweibein.prepaintcompute();
						main.mathpanel2d.report(getReportString());

					} catch (Exception ex) {
						main.mathpanel2d.reportError(ex);
					}
				}

				main.mathpanel2d.repaint();
			}
		});
	}

	private String roundVector(Vector2D v) {
		double xrange = main.mathpanel2d.getScene2d().getXRange();
		double yrange = main.mathpanel2d.getScene2d().getYRange();

		// The rounding step is a ten-thousandth of the smaller visible range, capped at 1e-3. With
		// ranges 20 and 5 it is 5e-4; with ranges 100 and 50 the cap 1e-3 applies. A zoomed-in
		// view therefore gets a finer step.
		double dist = Math.min(1e-3, Math.min(xrange, yrange) / 10000.0);
		String rx = formatter.format(v.x, dist);
		String ry = formatter.format(v.y, dist);
		return "(" + rx + "," + ry + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	Formatter formatter = new Formatter();

	private String roundParam(double x) {
		double xrange = main.mathpanel2d.getScene2d().getXRange();
		double yrange = main.mathpanel2d.getScene2d().getYRange();

		// Same step rule as roundVector, so t and the vectors are rounded alike.
		double dist = Math.min(1e-3, Math.min(xrange, yrange) / 10000.0);
		return formatter.format(x, dist);
	}

	/**
	 * Builds the text from the Zweibein's current mode and its stored vectors, so prepaintcompute
	 * must run first. Velocity mode gives t=… v=(x,y), and the other modes append n=(…) or a=(…).
	 * Any other mode value leaves the result null.
	 */
	String getReportString() {
		String str = null;
		Zweibein zb = main.zweibein;

		switch (main.zweibein.getMode()) {
			case Zweibein.DRAW_VELOCITY:
				str = "t=" + roundParam(zb.getParameterPos()) + " v=" + roundVector(zb.getVelocityVector()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case Zweibein.DRAW_ZWEIBEIN:
				str = "t=" + roundParam(zb.getParameterPos()) //$NON-NLS-1$
						+ " v=" + roundVector(zb.getVelocityVector()) + "  n=" + roundVector(zb.getNormalVector()); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case Zweibein.DRAW_VELOCITY_AND_ACCELERATION:
				str = "t=" + roundParam(zb.getParameterPos()) //$NON-NLS-1$
						+ " v=" + roundVector(zb.getVelocityVector()) + "  a=" + roundVector(zb.getAccelerationVector()); //$NON-NLS-1$ //$NON-NLS-2$
				break;
		}
		return str;
	}

	public void actionPerformed(ActionEvent ev) {

		// Hides the Zweibein without changing its mode or parameter, and greys out the slider and
		// time field.
		if (ev.getActionCommand().equals("zweibein_nothing")) { //$NON-NLS-1$
			main.zweibein.setVisible(false);
			slider.setEnabled(false);
			label.setEnabled(false);
			texttime.setEnabled(false);
		}

		if (ev.getActionCommand().equals("velocity")) { //$NON-NLS-1$
			activateZweibein(Zweibein.DRAW_VELOCITY);
		}

		if (ev.getActionCommand().equals("velocity_normal")) { //$NON-NLS-1$
			activateZweibein(Zweibein.DRAW_ZWEIBEIN);
		}

		if (ev.getActionCommand().equals("velocity_acceleration")) { //$NON-NLS-1$
			activateZweibein(Zweibein.DRAW_VELOCITY_AND_ACCELERATION);
		}

		// "goto" is the time field's action event.
		if (ev.getActionCommand().equals("goto")) { //$NON-NLS-1$
			gotoparam();
		}

		// One repaint covers every command; the slider listener repaints on its own.
		main.mathpanel2d.repaint();
	}

	/**
	 * Switches the Zweibein into a vector mode at the slider's current parameter, so changing mode
	 * keeps the position. The vectors are not recomputed here.
	 */
	private void activateZweibein(int mode) {

		main.zweibein.setMode(mode);

		// Velocity and normal are perpendicular in curve coordinates; equal axis scaling keeps
		// them at a right angle on screen.
		if (mode == Zweibein.DRAW_ZWEIBEIN)
			main.mathpanel2d.getScene2d().axesequal(true);

		main.panelaxes.update();

		main.zweibein.setParameterPos(slider.getDoubleValue());
		slider.setEnabled(true);
		main.zweibein.setVisible(true);
		label.setEnabled(true);
		texttime.setEnabled(true);
	}

	/**
	 * The range is checked here so an out-of-range value gives a message naming the interval,
	 * instead of the IllegalArgumentException from setParameterPos. Unparsable text throws
	 * NumberFormatException, which the catch reports. The slider is not moved to the typed value.
	 */
	private void gotoparam() {
		try {
			double param = Double.parseDouble(texttime.getText());
			Interval interval = main.zweibein.getParameterInterval();
			if (interval.contains(param) == false) {
				main.mathpanel2d.reportError(Messages.getString("PanelZweibein.37") + interval //$NON-NLS-1$
						+ Messages.getString("PanelZweibein.38")); //$NON-NLS-1$
			} else {
				main.zweibein.setParameterPos(param);
				main.zweibein.prepaintcompute();
				main.mathpanel2d.report(getReportString());
			}
		} catch (Exception ex) {
			this.main.mathpanel2d.reportError(ex);
		}
	}
}
