/*
 * Draws a polyline through the points in array order and breaks it at every point with a NaN or
 * infinite coordinate. getLimits gives the box around the finite points, widened so that neither
 * side has zero width.
 */
package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;

/**
 * Streckenzug durch Kurvenpunkte. Ein nicht endlicher Punkt unterbricht ihn.
 */
public class Graph2D extends Drawable2D
{
	Punkt2D[] points = new Punkt2D[0];

	public void setPoints(Punkt2D[] points)
	{
		this.points = points;
	}

	static boolean isFinite(Punkt2D p)
	{
		return !Double.isNaN(p.x) && !Double.isInfinite(p.x) && !Double.isNaN(p.y) && !Double.isInfinite(p.y);
	}

	/**
	 * Das umschliessende Rechteck der endlichen Punkte; eine Seite ohne Breite wird nach beiden
	 * Seiten um 1 verbreitert.
	 */
	public CoordinateRect2D getLimits()
	{
		double inf = Double.POSITIVE_INFINITY;
		// Starting inverted lets the first finite point set all four bounds.
		CoordinateRect2D limits = new CoordinateRect2D(inf, -inf, inf, -inf);
		for (int i = 0; i < points.length; i++)
		{
			if (!isFinite(points[i]))
				continue;
			limits.xmin = Math.min(limits.xmin, points[i].x);
			limits.xmax = Math.max(limits.xmax, points[i].x);
			limits.ymin = Math.min(limits.ymin, points[i].y);
			limits.ymax = Math.max(limits.ymax, points[i].y);
		}
		// No finite point leaves xmin at +inf above xmax at -inf. The box becomes the zero point,
		// which the next steps widen to [-1,1] x [-1,1].
		if (limits.xmin > limits.xmax)
			limits.xmin = limits.xmax = limits.ymin = limits.ymax = 0;
		// A single point (3,5) gives [2,4] x [4,6].
		if (limits.xmin == limits.xmax)
		{
			limits.xmin -= 1;
			limits.xmax += 1;
		}
		if (limits.ymin == limits.ymax)
		{
			limits.ymin -= 1;
			limits.ymax += 1;
		}
		return limits;
	}

	public void draw(BufferedImage framebuffer, Graphics2D g2)
	{
		g2.setColor(color);
		Punkt2D last = null;
		for (int i = 0; i < points.length; i++)
		{
			if (!isFinite(points[i]))
			{
				// Clearing last stops the segment from joining points across the gap.
				last = null;
				continue;
			}
			// projectdouble keeps sub-pixel positions for the Line2D segments.
			Punkt2D p = scene2d.projectdouble(points[i]);
			if (last != null)
				g2.draw(new Line2D.Double(last, p));
			last = p;
		}
	}
}
