package uibk.mtk.math.functions;

import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Variable;

/**
 * Funktion aus geparsten Ausdruecken: eine Variable je Argument, ein Ausdruck je Komponente.
 * Die Ableitungen werden numerisch mit Differenzenquotienten bestimmt.
 */
public class ParsedFunction
{
	/**
	 * Schrittweiten der ersten und der zweiten Ableitung, fuer |x| > 1 mit |x| skaliert.
	 */
	final static double H1 = 1e-6, H2 = 1e-4;

	/**
	 * Anzahl der Argumente.
	 */
	protected int n;
	protected Variable[] argvars;
	protected Expr[] functions;
	/**
	 * Eingeschaltet prueft ParsedParametricCurve2D auf singulaere Punkte.
	 */
	protected boolean checkdiff = true;

	public ParsedFunction(Variable[] argvars, Expr[] functions)
	{
		this.argvars = argvars;
		this.functions = functions;
		this.n = argvars.length;
	}

	/**
	 * @return ein Wert je Komponente
	 */
	public double[] getValue(double[] x)
	{
		for (int j = 0; j < n; j++)
			argvars[j].setValue(x[j]);
		double[] values = new double[functions.length];
		for (int i = 0; i < functions.length; i++)
			values[i] = functions[i].value();
		return values;
	}

	static double step(double x, double h)
	{
		return h * Math.max(1.0, Math.abs(x));
	}

	static double check(double derivative, double x) throws DerivationException
	{
		if (Double.isNaN(derivative) || Double.isInfinite(derivative))
			throw new DerivationException(Messages.getString("ParsedFunction.0") + x); //$NON-NLS-1$
		return derivative;
	}

	/**
	 * Zentrale Differenzenquotienten.
	 * 
	 * @return [i][j] die Ableitung der Komponente i nach dem Argument j
	 */
	public double[][] getJacobian(double[] x) throws DerivationException
	{
		double[][] jacobian = new double[functions.length][n];
		for (int j = 0; j < n; j++)
		{
			double h = step(x[j], H1);
			double[] y = (double[]) x.clone();
			y[j] = x[j] + h;
			double[] plus = getValue(y);
			y[j] = x[j] - h;
			double[] minus = getValue(y);
			for (int i = 0; i < functions.length; i++)
				jacobian[i][j] = check((plus[i] - minus[i]) / (2 * h), x[j]);
		}
		return jacobian;
	}

	/**
	 * Fehlerschaetzung der ersten Ableitung (ein Argument): der Abstand des einseitigen vom
	 * zentralen Differenzenquotienten. Er ist von der Groessenordnung h |f''| und damit eine
	 * grosszuegige Schranke fuer den Fehler des zentralen Quotienten.
	 */
	public double getEstimatedErrorFirstDeriv(double t)
	{
		double h = step(t, H1);
		double[] plus = getValue(new double[] { t + h });
		double[] minus = getValue(new double[] { t - h });
		double[] mid = getValue(new double[] { t });
		double sum = 0;
		for (int i = 0; i < functions.length; i++)
		{
			double d = (plus[i] - mid[i]) / h - (plus[i] - minus[i]) / (2 * h);
			sum += d * d;
		}
		return Math.sqrt(sum);
	}

	/**
	 * Zweite Ableitung jeder Komponente (ein Argument), mit dem zentralen zweiten
	 * Differenzenquotienten.
	 */
	public double[] getDerivation2(double[] x) throws DerivationException
	{
		double h = step(x[0], H2);
		double[] plus = getValue(new double[] { x[0] + h });
		double[] minus = getValue(new double[] { x[0] - h });
		double[] mid = getValue(x);
		double[] derivation = new double[functions.length];
		for (int i = 0; i < functions.length; i++)
			derivation[i] = check((plus[i] - 2 * mid[i] + minus[i]) / (h * h), x[0]);
		return derivation;
	}
}
