package uibk.mtk.draw2d.util;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.functions.ParametricCurve2D;

public class GraphUtil
{
	/**
	 * Die n Kurvenpunkte zu gleichabstaendigen Parametern von a bis b, beide Enden eingeschlossen.
	 */
	public static Punkt2D[] compute(ParametricCurve2D curve, double a, double b, int n)
	{
		Punkt2D[] points = new Punkt2D[n];
		for (int i = 0; i < n; i++)
			points[i] = curve.calcPoint(i == n - 1 ? b : a + i * (b - a) / (n - 1));
		return points;
	}
}
