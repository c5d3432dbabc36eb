/*
 * Arrow from a point in curve coordinates along a given direction, with a fixed on-screen length
 * in pixels regardless of zoom. prepaintcompute projects the base, turns the direction into a unit
 * pixel vector, and places the head and the two wing points from it.
 */
package uibk.mtk.draw2d.objects;

import uibk.mtk.geom.Punkt2D;

public class FixedArrow2D extends MathArrow2D {

	Punkt2D dir = new Punkt2D();
	double length;

	public FixedArrow2D() {
		this.length = 0;
	}

	public FixedArrow2D(Punkt2D base, Punkt2D dir, double length) {
		this.base.setLocation(base);
		this.dir.setLocation(dir);
		this.length = length;
	}

	public void setBase(Punkt2D base) {
		this.base.setLocation(base);
	}

	public void setDirection(Punkt2D dir) {
		this.dir.setLocation(dir);
	}

	public void setLength(double length) {
		this.length = length;
	}

	public void prepaintcompute() {
		basepix = scene2d.project(base);

		// normalize and scaleself change dir in place, so the stored direction is rewritten on
		// each call.
		dir.normalize();
		if (Double.isNaN(dir.x) || Double.isInfinite(dir.x) || Double.isNaN(dir.y) || Double.isInfinite(dir.y) || dir.x == 0 && dir.y == 0)
			draw = false;

		// construct direction in pixel space:
		double scale = Math.max(scene2d.getXRange(), scene2d.getYRange()) / 10.0;

		// Scaling by a tenth of the larger range, projecting, and subtracting the projected origin
		// gives the direction as it appears in pixels, where x and y may be scaled differently.
		dir.scaleself(scale);
		Punkt2D zero = scene2d.projectdouble(new Punkt2D(0.0, 0.0));

		Punkt2D dirPix = scene2d.projectdouble(dir).sub(zero);
		dirPix.normalize();
		if (Double.isNaN(dirPix.x) || Double.isInfinite(dirPix.x) || Double.isNaN(dirPix.y) || Double.isInfinite(dirPix.y) || dirPix.x == 0 && dirPix.y == 0) {
			draw = false;
			return;
		}

		headpix.x = (int) (basepix.x + dirPix.x * length);
		headpix.y = (int) (basepix.y + dirPix.y * length);

		Punkt2D dirnormal = new Punkt2D(-dirPix.y, dirPix.x);

		// The wings sit 6 px back along the arrow and 3 px to each side. With dirPix (1,0), base
		// (50,50) and length 100, the head is (150,50) and the wings are (144,53) and (144,47).
		leftwingpix.x = (int) (headpix.x - 6 * dirPix.x + 3 * dirnormal.x);
		leftwingpix.y = (int) (headpix.y - 6 * dirPix.y + 3 * dirnormal.y);
		rightwingpix.x = (int) (headpix.x - 6 * dirPix.x - 3 * dirnormal.x);
		rightwingpix.y = (int) (headpix.y - 6 * dirPix.y - 3 * dirnormal.y);

		draw = true;
	}

}
