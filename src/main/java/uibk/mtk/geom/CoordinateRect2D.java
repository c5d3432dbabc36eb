/*
 * Axis-parallel rectangle whose four bounds are public and unchecked for order. copy returns a
 * separate rectangle with the same bounds.
 */
package uibk.mtk.geom;

/**
 * Rechteck [xmin,xmax] x [ymin,ymax] in mathematischen Koordinaten.
 */
public class CoordinateRect2D
{
	public double xmin, xmax, ymin, ymax;

	public CoordinateRect2D(double xmin, double xmax, double ymin, double ymax)
	{
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	public CoordinateRect2D copy()
	{
		return new CoordinateRect2D(xmin, xmax, ymin, ymax);
	}
}
