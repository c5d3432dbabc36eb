/*
 * Evaluates a plane curve given as parsed expressions of a single parameter. The point comes from
 * the inherited function values, the velocity from the first column of the inherited Jacobian, and
 * the acceleration from the inherited second derivation.
 */
package uibk.mtk.math.functions;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.geom.Vector2D;
import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.Variable;

public class ParsedParametricCurve2D extends ParsedFunction implements
		ParametricCurve2D {

	public ParsedParametricCurve2D(Variable[] argvars, Expr[] functions) {
		super(argvars, functions);
	}

	public Punkt2D calcPoint(double t) {
		// The parameter is wrapped as a one-element argument array, and only the first two results
		// are read as x and y.
		double v[] = getValue(new double[] { t });
		return new Punkt2D(v[0], v[1]);
	}

	/**
	 * Gibt den Gradienten am angegebenen Punkt zurück. Die kurve muss
	 * vektorwertig sein (= 2 Funktionen)
	 * 
	 * @param t
	 *            der Kurvenparameter
	 * @return der Tangentenvektor
	 */
	public Vector2D velocityVector(double t) throws Exception {
		// Any case where the inherited n is not 1 is rejected before a derivative is computed.
		if (n != 1)
			throw new IllegalArgumentException(Messages
					.getString("ParsedParametricCurve2D.0")); //$NON-NLS-1$

		double a[][] = getJacobian(new double[] { t });
		// Column 0 holds the derivatives with respect to t, and rows 0 and 1 are the x and y
		// components.
		double x = a[0][0], y = a[1][0];
		if (checkdiff) {
			double esterror = getEstimatedErrorFirstDeriv(t);

			// A tangent shorter than a hundredth of the estimated error counts as singular; an
			// error of 1e-6 rejects lengths below 1e-8.
			if (Math.sqrt(x * x + y * y) < esterror / 100)
				throw new SingularPointException(Messages
						.getString("ParsedParametricCurve2D.1")); //$NON-NLS-1$
		}
		return new Vector2D(x, y);
	}

	public Vector2D accelerationVector(double t) throws Exception {
		// Entries 0 and 1 of the second derivation become the x and y components.
		double a[] = super.getDerivation2(new double[] { t });
		return new Vector2D( a[0], a[1] );
	}

}
