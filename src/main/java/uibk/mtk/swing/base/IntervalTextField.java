/*
 * Reads an interval typed as [a,b] and turns it into an Interval. getInterval checks the outer
 * brackets and a single comma, then hands each end to value, which evaluates it with RealParser as
 * a formula without variables. When ordered is set, it also requires a < b. Every failure is an
 * Exception whose message starts with name.
 */
package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.math.Interval;
import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.RealParser;
import uibk.mtk.parser.realparser.Variable;
import uibk.mtk.swing.Messages;

/**
 * Textfeld fuer ein Intervall [a,b], dessen Enden Formeln sein duerfen, z.B. [0,2*pi].
 */
@SuppressWarnings("serial")
public class IntervalTextField extends JTextField
{
	String name;
	boolean ordered;

	/**
	 * @param name steht in den Fehlermeldungen
	 * @param ordered verlangt a < b
	 */
	public IntervalTextField(int columns, String name, boolean ordered)
	{
		super(columns);
		this.name = name;
		this.ordered = ordered;
	}

	public Interval getInterval() throws Exception
	{
		String text = getText().trim();
		int comma = text.indexOf(',');
		// Exactly one comma is allowed, because a second search from comma+1 must fail; so
		// "[1,2,3]" is rejected, and so is "[1]", which has no comma.
		if (!text.startsWith("[") || !text.endsWith("]") || comma < 0 || text.indexOf(',', comma + 1) >= 0) //$NON-NLS-1$ //$NON-NLS-2$
			throw new Exception(name + Messages.getString("IntervalTextField.0")); //$NON-NLS-1$
		// The ends lie between the bracket and the comma and between the comma and the last
		// character; for "[0,2*pi]" they are "0" and "2*pi".
		double a = value(text.substring(1, comma)), b = value(text.substring(comma + 1, text.length() - 1));
		// Written as !(a < b), so equal ends such as [1,1] are rejected as well.
		if (ordered && !(a < b))
			throw new Exception(name + Messages.getString("IntervalTextField.1")); //$NON-NLS-1$
		return new Interval(a, b);
	}

	double value(String text) throws Exception
	{
		Expr[] e;
		try
		{
			// With an empty variable list, a name such as t makes the parse fail.
			e = new RealParser(new Variable[0]).parse(text);
		}
		catch (Exception ex)
		{
			throw new Exception(name + ": " + ex.getMessage()); //$NON-NLS-1$
		}
		double value = e[0].value();
		// Only a single finite number passes; a vector such as (1,2) yields two expressions and is
		// rejected.
		if (e.length != 1 || Double.isNaN(value) || Double.isInfinite(value))
			throw new Exception(name + Messages.getString("IntervalTextField.2") + text); //$NON-NLS-1$
		return value;
	}
}
