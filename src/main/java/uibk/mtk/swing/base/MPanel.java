package uibk.mtk.swing.base;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Panel, dessen setEnabled auch alle enthaltenen Komponenten ein- oder ausschaltet.
 */
@SuppressWarnings("serial")
public class MPanel extends JPanel
{
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
			components[i].setEnabled(enabled);
	}
}
