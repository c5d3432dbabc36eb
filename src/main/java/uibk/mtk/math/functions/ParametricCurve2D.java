package uibk.mtk.math.functions;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.geom.Vector2D;

/**
 * Parametrische (ebene) Kurve
 * 
 *
 */
public interface ParametricCurve2D {
	/**
	 * Berechnet den Punkt der parametrischen Kurve
	 * @param t der Kurvenparameter
	 * @return der Punkt
	 */
	public Punkt2D calcPoint(double t);
	
	/**
	 * Bestimmt den Gradient (Richtungsvektor) im Kurvenpunkt. Kurve muss vektorwertig sein
	 * @param t der Kurvenparamter
	 * @return der Gradient
	 */
	public Vector2D velocityVector(double t) throws Exception;
	
	/**
	 * Bestimmt den Krümmungsvektor im Kurvenpunkt. Kurve muss vektorwertig sein
	 */
	public Vector2D accelerationVector(double t) throws Exception;
}
