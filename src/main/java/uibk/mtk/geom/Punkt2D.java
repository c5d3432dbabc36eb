package uibk.mtk.geom;

import java.awt.geom.Point2D;

/**
 * Punkt der Ebene mit den oeffentlichen Koordinaten x und y.
 */
@SuppressWarnings("serial")
public class Punkt2D extends Point2D.Double
{
	public Punkt2D()
	{
	}

	public Punkt2D(double x, double y)
	{
		super(x, y);
	}

	public Punkt2D add(Punkt2D p)
	{
		return new Punkt2D(x + p.x, y + p.y);
	}

	public Punkt2D sub(Punkt2D p)
	{
		return new Punkt2D(x - p.x, y - p.y);
	}

	/**
	 * Bringt den Punkt als Vektor auf Laenge 1. Der Nullvektor ergibt NaN.
	 */
	public void normalize()
	{
		double length = Math.sqrt(x * x + y * y);
		x /= length;
		y /= length;
	}

	public void scaleself(double factor)
	{
		x *= factor;
		y *= factor;
	}
}
