package uibk.mtk.draw2d.base;

import java.awt.Component;
import java.awt.Point;

import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;

/**
 * Abbildung zwischen mathematischen Koordinaten und den Pixeln der Zeichenflaeche in ihrer
 * aktuellen Groesse. Gezeigt werden die zuletzt gesetzten Grenzen; mit gleichen Massstaeben wird
 * eine Achse um ihre Mitte so verlaengert, dass beide Achsen denselben Massstab haben.
 */
public class Scene2D
{
	Component component;
	CoordinateRect2D original = new CoordinateRect2D(-1, 1, -1, 1);
	boolean axesequal = false;

	Scene2D(Component component)
	{
		this.component = component;
	}

	/**
	 * Merkt sich eine Kopie als Originalgrenzen.
	 */
	public void setLimits(CoordinateRect2D limits)
	{
		original = limits.copy();
	}

	public CoordinateRect2D getOriginalLimits()
	{
		return original.copy();
	}

	public void axesequal(boolean equal)
	{
		axesequal = equal;
	}

	public boolean isAxesequal()
	{
		return axesequal;
	}

	/**
	 * Die gezeigten Grenzen.
	 */
	public CoordinateRect2D getLimits()
	{
		CoordinateRect2D limits = original.copy();
		int w = component.getWidth(), h = component.getHeight();
		if (!axesequal || w <= 0 || h <= 0)
			return limits;
		// Einheiten je Pixel; die Achse mit weniger davon wird verlaengert.
		double ux = (limits.xmax - limits.xmin) / w, uy = (limits.ymax - limits.ymin) / h;
		if (ux < uy)
		{
			double grow = (uy * w - (limits.xmax - limits.xmin)) / 2;
			limits.xmin -= grow;
			limits.xmax += grow;
		}
		else
		{
			double grow = (ux * h - (limits.ymax - limits.ymin)) / 2;
			limits.ymin -= grow;
			limits.ymax += grow;
		}
		return limits;
	}

	public double getXRange()
	{
		CoordinateRect2D limits = getLimits();
		return limits.xmax - limits.xmin;
	}

	public double getYRange()
	{
		CoordinateRect2D limits = getLimits();
		return limits.ymax - limits.ymin;
	}

	/**
	 * Pixelkoordinaten als double; y waechst nach unten.
	 */
	public Punkt2D projectdouble(Punkt2D p)
	{
		CoordinateRect2D limits = getLimits();
		return new Punkt2D((p.x - limits.xmin) / (limits.xmax - limits.xmin) * (component.getWidth() - 1),
				(limits.ymax - p.y) / (limits.ymax - limits.ymin) * (component.getHeight() - 1));
	}

	public Point project(Punkt2D p)
	{
		Punkt2D q = projectdouble(p);
		return new Point((int) Math.floor(q.x + 0.5), (int) Math.floor(q.y + 0.5));
	}
}
