/*
 * Draws the x- and y-axis across the limits the scene currently shows, with ticks at a rounded
 * step, a number at each tick and the two captions. The scene projects every point into pixels,
 * and all drawing uses the axis color. Each axis runs at 0 of the other coordinate, clamped into
 * the shown range, so it sits at the edge when 0 lies outside. A tick step is chosen separately
 * for x and y from each axis' own range.
 */
package uibk.mtk.draw2d.axes2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.text.Formatter;

/**
 * x- und y-Achse ueber die gezeigten Grenzen, mit Teilstrichen in runden Schritten, ihren Zahlen
 * und den Beschriftungen. Liegt 0 ausserhalb der Grenzen, laeuft die Achse am Rand.
 */
public class Axes2D extends Drawable2D
{
	String captionx = "x", captiony = "y"; //$NON-NLS-1$ //$NON-NLS-2$
	Formatter formatter = new Formatter();

	/**
	 * Unsichtbar, bis eine Kurve gezeichnet wird.
	 */
	public Axes2D()
	{
		visible = false;
		color = Color.gray;
	}

	public void setCaptionXAxis(String caption)
	{
		captionx = caption;
	}

	public void setCaptionYAxis(String caption)
	{
		captiony = caption;
	}

	/**
	 * 1, 2 oder 5 mal einer Zehnerpotenz, so dass der Bereich 5 bis 12 Schritte hat.
	 */
	static double tickstep(double range)
	{
		// The step starts at the power of ten at or below range/5. Range 3 gives 0.1, and 3/0.1 =
		// 30 > 25 makes it 0.5, so there are 6 steps. Range 30 gives 1 and then 5. Range 10 keeps
		// 1.
		double step = Math.pow(10, Math.floor(Math.log10(range / 5)));
		if (range / step > 25)
			step *= 5;
		else if (range / step > 10)
			step *= 2;
		return step;
	}

	public void draw(BufferedImage framebuffer, Graphics2D g2)
	{
		CoordinateRect2D r = scene2d.getLimits();
		int w = framebuffer.getWidth(), h = framebuffer.getHeight();
		// 0 is clamped into each range. For x in [2,5], x0 = max(2, min(5,0)) = 2, which puts the
		// y-axis on the left edge.
		double x0 = Math.max(r.xmin, Math.min(r.xmax, 0)), y0 = Math.max(r.ymin, Math.min(r.ymax, 0));
		FontMetrics fm = g2.getFontMetrics();
		g2.setColor(color);
		Point a = scene2d.project(new Punkt2D(r.xmin, y0)), b = scene2d.project(new Punkt2D(r.xmax, y0));
		g2.drawLine(a.x, a.y, b.x, b.y);
		g2.drawString(captionx, b.x - fm.stringWidth(captionx) - 5, b.y - 5);
		a = scene2d.project(new Punkt2D(x0, r.ymin));
		b = scene2d.project(new Punkt2D(x0, r.ymax));
		g2.drawLine(a.x, a.y, b.x, b.y);
		// The caption goes 8 px right of the axis, or to its left when the axis is within 60 px of
		// the right image edge.
		g2.drawString(captiony, b.x + (b.x + 60 > w ? -fm.stringWidth(captiony) - 8 : 8), b.y + 12);

		double step = tickstep(r.xmax - r.xmin);
		// k counts whole steps, so ticks fall on exact multiples of step inside [xmin, xmax].
		for (double k = Math.ceil(r.xmin / step); k * step <= r.xmax; k++)
		{
			Point p = scene2d.project(new Punkt2D(k * step, y0));
			g2.drawLine(p.x, p.y - 3, p.x, p.y + 3);
			String label = formatter.format(k * step, step);
			// The label for value 0 is skipped. Numbers go 15 px below the axis, or 6 px above it
			// when they would fall past the bottom.
			if (k != 0)
				g2.drawString(label, p.x - fm.stringWidth(label) / 2, p.y + 15 > h ? p.y - 6 : p.y + 15);
		}
		step = tickstep(r.ymax - r.ymin);
		for (double k = Math.ceil(r.ymin / step); k * step <= r.ymax; k++)
		{
			Point p = scene2d.project(new Punkt2D(x0, k * step));
			g2.drawLine(p.x - 3, p.y, p.x + 3, p.y);
			String label = formatter.format(k * step, step);
			if (k != 0)
				g2.drawString(label, p.x + 6 + fm.stringWidth(label) > w ? p.x - 6 - fm.stringWidth(label) : p.x + 6, p.y + 4);
		}
	}
}
