/*
 * Combo box of example names beside a load button. Pressing the button copies row i of values,
 * where i is the selected combo index, into the text fields, one column per field. values
 * therefore needs one row per option, each with at least as many entries as there are fields.
 */
package uibk.mtk.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import uibk.mtk.swing.base.TitledPanel;

/**
 * Auswahl von Beispielen: der Knopf schreibt Zeile i von values in die Textfelder, Spalte j in
 * Feld j, fuer das gewaehlte Beispiel i.
 */
@SuppressWarnings("serial")
public class PanelLoadExample extends TitledPanel implements ActionListener
{
	JComboBox<String> comboExamples;
	JTextField[] textfields;
	String[][] values;

	public PanelLoadExample(String title, String buttonText, String[] options, JTextField[] textfields, String[][] values)
	{
		super(title);
		this.textfields = textfields;
		this.values = values;
		setLayout(new BorderLayout(5, 0));
		// The height is capped at 70 px, so a layout that honours maximum sizes keeps the panel
		// short.
		setMaximumSize(new Dimension(2000, 70));
		comboExamples = new JComboBox<String>(options);
		JButton buttonLoad = new JButton(buttonText);
		buttonLoad.addActionListener(this);
		add(comboExamples, BorderLayout.CENTER);
		add(buttonLoad, BorderLayout.EAST);
	}

	public void actionPerformed(ActionEvent ev)
	{
		int i = comboExamples.getSelectedIndex();
		// Only the fields' text changes. Nothing is parsed or redrawn here.
		for (int j = 0; j < textfields.length; j++)
			textfields[j].setText(values[i][j]);
	}
}
