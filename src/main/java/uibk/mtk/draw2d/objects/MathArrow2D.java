package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.PrepaintComputable;

/**
 * Pfeil von base nach head in mathematischen Koordinaten.
 */
public class MathArrow2D extends Drawable2D implements PrepaintComputable
{
	protected Punkt2D base = new Punkt2D(), head = new Punkt2D();
	protected Point basepix = new Point(), headpix = new Point(), leftwingpix = new Point(), rightwingpix = new Point();

	public void setBase(Punkt2D base)
	{
		this.base.setLocation(base);
	}

	public void setHead(Punkt2D head)
	{
		this.head.setLocation(head);
	}

	/**
	 * Pixel von Schaft und Spitze; die Fluegel sitzen 6 px hinter der Spitze und 3 px daneben.
	 * Ein Pfeil kuerzer als ein Pixel wird nicht gezeichnet.
	 */
	public void prepaintcompute()
	{
		basepix = scene2d.project(base);
		headpix = scene2d.project(head);
		double dx = headpix.x - basepix.x, dy = headpix.y - basepix.y;
		double length = Math.sqrt(dx * dx + dy * dy);
		draw = length > 0;
		if (!draw)
			return;
		dx /= length;
		dy /= length;
		leftwingpix = new Point((int) (headpix.x - 6 * dx - 3 * dy), (int) (headpix.y - 6 * dy + 3 * dx));
		rightwingpix = new Point((int) (headpix.x - 6 * dx + 3 * dy), (int) (headpix.y - 6 * dy - 3 * dx));
	}

	public void draw(BufferedImage framebuffer, Graphics2D g2)
	{
		if (!draw)
			return;
		g2.setColor(color);
		g2.drawLine(basepix.x, basepix.y, headpix.x, headpix.y);
		g2.fillPolygon(new int[] { headpix.x, leftwingpix.x, rightwingpix.x }, new int[] { headpix.y, leftwingpix.y, rightwingpix.y }, 3);
	}
}
