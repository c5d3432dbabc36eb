package uibk.mtk.swing.base;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Knopf, der keinen Fokus annimmt, damit ein Klick darauf keinem Textfeld den Fokus nimmt.
 */
@SuppressWarnings("serial")
public class ButtonNoFocus extends JButton
{
	public ButtonNoFocus(Icon icon, String actioncommand, ActionListener listener, String tooltip)
	{
		super(icon);
		setFocusable(false);
		setActionCommand(actioncommand);
		addActionListener(listener);
		setToolTipText(tooltip);
	}
}
