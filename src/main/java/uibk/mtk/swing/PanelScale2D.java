/*
 * Edits the four bounds of the scene of a MathPanel2D and its equal-scale flag. update fills the
 * fields from what the scene shows. The button parses all four fields, checks that each minimum is
 * below its maximum, and then stores the bounds and the flag in the scene. Afterwards it refreshes
 * the fields and repaints the panel. Errors go to the panel's status line, and the scene stays as
 * it was.
 */
package uibk.mtk.swing;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.swing.base.TitledPanel;
import uibk.mtk.text.Formatter;

/**
 * Panel fuer die Bereiche der Achsen und gleiche Massstaebe; der Knopf uebernimmt die Eingaben
 * in die Szene.
 */
@SuppressWarnings("serial")
public class PanelScale2D extends TitledPanel implements ActionListener
{
	MathPanel2D mathpanel2d;
	JTextField textXmin = new JTextField(8), textXmax = new JTextField(8), textYmin = new JTextField(8), textYmax = new JTextField(8);
	JCheckBox checkAxesEqual = new JCheckBox(Messages.getString("PanelScale2D.5")); //$NON-NLS-1$
	JButton buttonApply = new JButton(Messages.getString("PanelScale2D.6")); //$NON-NLS-1$
	Formatter formatter = new Formatter();

	public PanelScale2D(MathPanel2D mathpanel2d)
	{
		super(Messages.getString("PanelScale2D.0")); //$NON-NLS-1$
		this.mathpanel2d = mathpanel2d;
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(2000, 200));
		// Field i goes in row i with label key PanelScale2D.(i+1), so the label keys follow the
		// order xmin, xmax, ymin, ymax.
		JTextField[] fields = { textXmin, textXmax, textYmin, textYmax };
		for (int i = 0; i < fields.length; i++)
		{
			add(new JLabel(Messages.getString("PanelScale2D." + (i + 1))), new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.WEST, //$NON-NLS-1$
					GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
			add(fields[i], new GridBagConstraints(1, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		}
		checkAxesEqual.setToolTipText(Messages.getString("PanelScale2D.7")); //$NON-NLS-1$
		buttonApply.setToolTipText(Messages.getString("PanelScale2D.8")); //$NON-NLS-1$
		buttonApply.addActionListener(this);
		// The checkbox and the button span both columns below the four field rows.
		add(checkAxesEqual, new GridBagConstraints(0, 4, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
		add(buttonApply, new GridBagConstraints(0, 5, 2, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 5, 0), 0, 0));
	}

	/**
	 * Zeigt die Grenzen und Massstaebe, wie die Szene sie gerade zeigt.
	 */
	public void update()
	{
		Scene2D scene = mathpanel2d.getScene2d();
		// These are the shown limits, so with equal scales the fields hold the already widened
		// bounds. Applying them stores those widened bounds as the new original.
		CoordinateRect2D limits = scene.getLimits();
		// dist is one thousandth of the shorter range. For x in [-2,2] and y in [-1,1] it is
		// 0.002, and it is passed to the formatter with each bound.
		double dist = Math.min(limits.xmax - limits.xmin, limits.ymax - limits.ymin) / 1000;
		textXmin.setText(formatter.format(limits.xmin, dist));
		textXmax.setText(formatter.format(limits.xmax, dist));
		textYmin.setText(formatter.format(limits.ymin, dist));
		textYmax.setText(formatter.format(limits.ymax, dist));
		checkAxesEqual.setSelected(scene.isAxesequal());
	}

	public void actionPerformed(ActionEvent ev)
	{
		CoordinateRect2D limits;
		try
		{
			// Any field that does not parse aborts the whole apply.
			limits = new CoordinateRect2D(Double.parseDouble(textXmin.getText()), Double.parseDouble(textXmax.getText()),
					Double.parseDouble(textYmin.getText()), Double.parseDouble(textYmax.getText()));
		}
		catch (NumberFormatException ex)
		{
			mathpanel2d.reportError(Messages.getString("PanelScale2D.9")); //$NON-NLS-1$
			return;
		}
		// The negated tests also reject equal bounds and NaN, which parseDouble accepts.
		if (!(limits.xmin < limits.xmax) || !(limits.ymin < limits.ymax))
		{
			mathpanel2d.reportError(Messages.getString("PanelScale2D.10")); //$NON-NLS-1$
			return;
		}
		mathpanel2d.getScene2d().setLimits(limits);
		// The flag must be set before update, because the limits that update reads depend on it.
		mathpanel2d.getScene2d().axesequal(checkAxesEqual.isSelected());
		update();
		mathpanel2d.repaint();
	}
}
