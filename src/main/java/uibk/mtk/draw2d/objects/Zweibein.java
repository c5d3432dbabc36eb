/*
 * Holds a parametric curve and one parameter position on it. At the curve point for that position
 * it draws the velocity vector, the velocity with the acceleration, or fixed-length velocity and
 * normal arrows. Callers set the curve, the panel via setMathPanel2D, a mode and a position inside
 * the parameter interval, then call prepaintcompute. That method evaluates the curve and prepares
 * the arrows that draw later paints. The computed vectors stay readable through the getters for
 * text reports.
 */
package uibk.mtk.draw2d.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.geom.Vector2D;
import uibk.mtk.lang.PrepaintComputable;
import uibk.mtk.math.Interval;
import uibk.mtk.math.functions.DerivationException;
import uibk.mtk.math.functions.ParametricCurve2D;
import uibk.mtk.math.functions.SingularPointException;

public class Zweibein extends Drawable2D implements PrepaintComputable {
	ParametricCurve2D curve;

	double parameterpos = 0;

	Vector2D velocity = new Vector2D();

	Vector2D acceleration = new Vector2D();

	Vector2D normal = new Vector2D();

	/**
	 * The head is the base plus the vector, so the on-screen length follows the vector's size.
	 */
	MathArrow2D arrowVelocity = new MathArrow2D();

	MathArrow2D arrowAcceleration = new MathArrow2D();

	/**
	 * These arrows show only direction, each one a fifth of the panel width long in pixels.
	 */
	FixedArrow2D arrowVelocityFixed = new FixedArrow2D();

	FixedArrow2D arrowNormalFixed = new FixedArrow2D();

	MathPoint2D basepoint = new MathPoint2D();

	/**
	 * Defaults to 0, DRAW_VELOCITY. With any value other than the three constants, prepaintcompute
	 * only places the base point and draw paints nothing.
	 */
	int mode;

	public static final int DRAW_VELOCITY = 0;

	public static final int DRAW_ZWEIBEIN = 1;

	public static final int DRAW_VELOCITY_AND_ACCELERATION = 2;

	/**
	 * Parameter range from 0 to 1 by default; setParameterPos rejects positions outside it.
	 */
	Interval interval = new Interval(0.0, 1.0);

	public void setMode(final int mode) {
		this.mode = mode;
	}

	public Interval getParameterInterval() {
		// Returns a clone, so callers cannot alter the stored range; setParameterInterval,
		// however, keeps the given object itself.
		return (Interval) interval.clone();
	}

	public void setParameterInterval(final Interval interval) {
		this.interval = interval;
	}

	public Zweibein() {
		this.arrowVelocity.setColor(Color.blue);
		this.arrowAcceleration.setColor(Color.green);
		this.arrowVelocityFixed.setColor(Color.blue);
		this.arrowNormalFixed.setColor(Color.green);
		this.basepoint.setColor(Color.blue);
		this.basepoint.setRadius(2);
	}

	public Zweibein(final ParametricCurve2D curve) {
		this();
		this.curve = curve;
	}

	public Vector2D getAccelerationVector() {
		return this.acceleration;
	}

	public Vector2D getVelocityVector() {
		return this.velocity;
	}

	public Vector2D getNormalVector() {
		return this.normal;
	}

	/**
	 * Both failure kinds clear draw before rethrowing as a plain Exception, so draw paints nothing
	 * until the next successful prepaintcompute. For a singular point the parameter is added to
	 * the message.
	 */
	private Vector2D calcVelocityVector() throws Exception {
		try {
			return this.curve.velocityVector(this.parameterpos);
		} catch (final SingularPointException ex) {
			this.draw = false;
			throw new Exception(Messages.getString("Zweibein.0") + this.parameterpos); //$NON-NLS-1$
		} catch (final DerivationException ex) {
			this.draw = false;
			throw new Exception(ex.getMessage());
		}
	}

	private Vector2D calcAccelerationVector() throws Exception {
		try {
			return this.curve.accelerationVector(this.parameterpos);
		} catch (final Exception ex) {
			this.draw = false;
			throw new Exception(ex.getMessage());
		}
	}

	public void prepaintcompute() throws Exception {
		// draw is reset to true first, so a position that failed earlier is drawn again once a
		// later computation succeeds.
		this.draw = true;

		final Punkt2D base = this.curve.calcPoint(this.parameterpos);
		this.basepoint.setCoordinates(base);

		switch (this.mode) {
			case DRAW_VELOCITY:

				this.velocity = calcVelocityVector();
				this.arrowVelocity.setBase(base);
				this.arrowVelocity.setHead(base.add(this.velocity));
				this.arrowVelocity.prepaintcompute();
				break;
			case DRAW_ZWEIBEIN:

				this.velocity = calcVelocityVector();
				this.arrowVelocityFixed.setBase(base);
				this.arrowVelocityFixed.setDirection(this.velocity);
				// If getWidth returns an int this is integer division: a 503 px wide panel gives
				// 100 px arrows.
				this.arrowVelocityFixed.setLength(this.panel.getWidth() / 5);
				this.arrowVelocityFixed.prepaintcompute();

				// The normal is the velocity turned 90 degrees counterclockwise: v=(3,4) gives
				// n=(-4,3).
				this.normal = new Vector2D(-this.velocity.y, this.velocity.x);

				this.arrowNormalFixed.setBase(base);
				this.arrowNormalFixed.setDirection(this.normal);
				this.arrowNormalFixed.setLength(this.panel.getWidth() / 5);
				this.arrowNormalFixed.prepaintcompute();
				break;
			case DRAW_VELOCITY_AND_ACCELERATION:

				this.velocity = calcVelocityVector();
				this.arrowVelocity.setBase(base);
				this.arrowVelocity.setHead(base.add(this.velocity));
				this.arrowVelocity.prepaintcompute();

				// Acceleration is computed only after the velocity arrow is prepared, so a
				// velocity failure stops before it.
				this.acceleration = calcAccelerationVector();

				this.arrowAcceleration.setBase(base);
				this.arrowAcceleration.setHead(base.add(this.acceleration));
				this.arrowAcceleration.prepaintcompute();

				break;
		}
	}

	public void draw(final BufferedImage framebuffer, final Graphics2D g2) {
		if (!this.draw)
			return;

		// The normal arrow is painted before the velocity arrow and the base point last, so later
		// items cover earlier ones where they overlap.
		switch (this.mode) {
			case DRAW_VELOCITY:
				this.arrowVelocity.draw(framebuffer, g2);
				this.basepoint.draw(framebuffer, g2);
				break;
			case DRAW_ZWEIBEIN:
				this.arrowNormalFixed.draw(framebuffer, g2);
				this.arrowVelocityFixed.draw(framebuffer, g2);
				this.basepoint.draw(framebuffer, g2);
				break;
			case DRAW_VELOCITY_AND_ACCELERATION:
				this.arrowVelocity.draw(framebuffer, g2);
				this.arrowAcceleration.draw(framebuffer, g2);
				this.basepoint.draw(framebuffer, g2);
				break;
		}
	}

	/**
	 * Passes the panel on to all five sub-objects. prepaintcompute reads this.panel for the fixed
	 * arrow lengths.
	 */
	public void setMathPanel2D(final MathPanel2D panel) {
		super.setMathPanel2D(panel);
		this.arrowVelocity.setMathPanel2D(panel);
		this.arrowVelocityFixed.setMathPanel2D(panel);
		this.arrowNormalFixed.setMathPanel2D(panel);
		this.arrowAcceleration.setMathPanel2D(panel);
		this.basepoint.setMathPanel2D(panel);
	}

	/**
	 * A position outside the interval throws IllegalArgumentException and keeps the old position;
	 * nothing is recomputed here.
	 */
	public void setParameterPos(final double param) {
		if (this.interval.contains(param) == false)
			throw new IllegalArgumentException();
		this.parameterpos = param;
	}

	public int getMode() {
		return this.mode;
	}

	public double getParameterPos() {
		return this.parameterpos;
	}

	public void setParametricCurve(final ParametricCurve2D curve) {
		this.curve = curve;
	}
}
