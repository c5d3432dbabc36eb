package uibk.mtk.swing.base;

import javax.swing.JTextField;

/**
 * Textfeld fuer eine Zahl. Ein angegebener Startwert wird eingetragen; Grenzen und Name prueft
 * der Aufrufer selbst, wenn er sie braucht.
 */
@SuppressWarnings("serial")
public class DoubleTextField extends JTextField
{
	public DoubleTextField(int columns, Double value, Double min, Double max, String name)
	{
		super(columns);
		if (value != null)
			setText(String.valueOf(value));
	}
}
