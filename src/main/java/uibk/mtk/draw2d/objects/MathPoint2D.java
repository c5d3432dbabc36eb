/*
 * Fills a disc of a fixed pixel radius at the projected math coordinates, whatever the zoom.
 */
package uibk.mtk.draw2d.objects;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.Punkt2D;

/**
 * Gefuellter Punkt mit einem Radius in Pixel.
 */
public class MathPoint2D extends Drawable2D
{
	Punkt2D coordinates = new Punkt2D();
	int radius = 2;

	public void setRadius(int radius)
	{
		this.radius = radius;
	}

	public void setCoordinates(Punkt2D coordinates)
	{
		this.coordinates.setLocation(coordinates);
	}

	public void draw(BufferedImage framebuffer, Graphics2D g2)
	{
		Point p = scene2d.project(coordinates);
		g2.setColor(color);
		// The bounding box is 2r+1 px wide and centred on the pixel. Radius 2 gives a 5 px box
		// starting at p.x-2.
		g2.fillOval(p.x - radius, p.y - radius, 2 * radius + 1, 2 * radius + 1);
	}
}
