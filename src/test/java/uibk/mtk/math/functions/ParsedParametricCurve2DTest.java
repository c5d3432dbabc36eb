/*
 * Parses curves with ParametricCurve2DParser in the variable t and compares their velocity and
 * acceleration vectors with closed forms. A point where a derivative is not finite must raise
 * DerivationException.
 */
package uibk.mtk.math.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import uibk.mtk.geom.Vector2D;
import uibk.mtk.math.parsing.ParametricCurve2DParser;

public class ParsedParametricCurve2DTest
{
	@Test
	public void testDerivatives() throws Exception
	{
		ParsedParametricCurve2D spiral = ParametricCurve2DParser.parse('t', "exp(t)(cos(t),sin(t))");
		// Samples t = -2, 0.5, 3, 5.5 and 8.
		for (double t = -2; t <= 8; t += 2.5)
		{
			double e = Math.exp(t), c = Math.cos(t), s = Math.sin(t);
			Vector2D v = spiral.velocityVector(t);
			// For e^t(cos t, sin t), v = e^t(c - s, s + c) and a = e^t(-2s, 2c). The tolerances
			// grow with e^t, and acceleration gets a looser one.
			assertEquals(e * (c - s), v.x, 1e-8 * e);
			assertEquals(e * (s + c), v.y, 1e-8 * e);
			Vector2D a = spiral.accelerationVector(t);
			assertEquals(-2 * e * s, a.x, 1e-5 * e);
			assertEquals(2 * e * c, a.y, 1e-5 * e);
		}
	}

	@Test
	public void testNotFinite() throws Exception
	{
		ParsedParametricCurve2D root = ParametricCurve2DParser.parse('t', "(sqrt(t),t)");
		try
		{
			// The slope of sqrt(t) at 0 is infinite. The SingularPointException clause comes
			// first, so that exception fails the test even if it is a kind of DerivationException.
			root.velocityVector(0);
			fail();
		}
		catch (SingularPointException ex)
		{
			fail();
		}
		catch (DerivationException ex)
		{
		}
		try
		{
			root.accelerationVector(0);
			fail();
		}
		catch (DerivationException ex)
		{
		}
	}
}
