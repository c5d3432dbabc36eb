package uibk.mtk.geom;

/**
 * Vektor der Ebene; rechnet wie ein Punkt.
 */
@SuppressWarnings("serial")
public class Vector2D extends Punkt2D
{
	public Vector2D()
	{
	}

	public Vector2D(double x, double y)
	{
		super(x, y);
	}
}
