/*
 * Evaluates RealParser expressions in one variable t through eval and checks the results. The
 * tests cover precedence, implicit multiplication, vectors written as parenthesised pairs that
 * yield one expression per component, and error messages with their offsets.
 */
package uibk.mtk.parser.realparser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.ParseException;

import org.junit.Test;

public class RealParserTest
{
	static double[] eval(String text, double t) throws ParseException
	{
		Variable var = new Variable("t");
		Expr[] e = new RealParser(new Variable[] { var }).parse(text);
		// The value is set after parsing, so each Expr reads the variable only when value is
		// called.
		var.setValue(t);
		double[] values = new double[e.length];
		for (int i = 0; i < e.length; i++)
			values[i] = e[i].value();
		return values;
	}

	static void assertValue(double expected, String text, double t) throws ParseException
	{
		assertArrayEquals(text, new double[] { expected }, eval(text, t), 1e-12);
	}

	@Test
	public void testPrecedence() throws ParseException
	{
		assertValue(19, "1+2*3^2", 0);
		// ^ binds tighter than unary minus, -t^2 = -(3^2) = -9, and it accepts a signed exponent,
		// 2^-1 = 0.5.
		assertValue(-9, "-t^2", 3);
		assertValue(0.5, "2^-1", 0);
		// ^ groups from the right, 2^(3^2) = 512, while / and - group from the left: (8/2)/2 = 2
		// and (2-3)-4 = -5.
		assertValue(512, "2^3^2", 0);
		assertValue(2, "8/2/2", 0);
		assertValue(-5, "2-3-4", 0);
		assertValue(9, "(1 + 2) * 3", 0);
		assertValue(2 * Math.PI + Math.E, "2*pi+e", 0);
	}

	@Test
	public void testImplicitMultiplication() throws ParseException
	{
		assertValue(6, "2t", 3);
		assertValue(2 * Math.cos(3), "2cos(t)", 3);
		assertValue(Math.cos(6) * Math.cos(3), "cos(2t)cos(t)", 3);
		// At t = 0.25, -1 + 8*0.25*0.75 = 0.5.
		assertValue(-1 + 8 * 0.25 * 0.75, "-1+8t(1-t)", 0.25);
		// 1/t is formed before the implicit product with the vector, so at t = 2 each component is
		// halved.
		assertArrayEquals(new double[] { Math.cos(2) / 2, Math.sin(2) / 2 }, eval("1/t(cos(t),sin(t))", 2), 1e-12);
		assertArrayEquals(new double[] { 2 * Math.cos(2), 2 * Math.sin(2) }, eval("t(cos(t),sin(t))", 2), 1e-12);
		assertArrayEquals(new double[] { Math.exp(2) * Math.cos(2), Math.exp(2) * Math.sin(2) }, eval("exp(t)(cos(t),sin(t))", 2), 1e-12);
	}

	@Test
	public void testVectors() throws ParseException
	{
		assertArrayEquals(new double[] { 4, -2 }, eval("(1,2)+(3,-4)", 0), 0);
		assertArrayEquals(new double[] { 1, 2 }, eval("((1,2))", 0), 0);
		assertArrayEquals(new double[] { 1.5, 4.5 }, eval("(t,t^2)/2", 3), 0);
		assertArrayEquals(new double[] { -3, -9 }, eval("-(t,t^2)", 3), 0);
		// At t = 0, 2(1,0) + (1,0) = (3,0).
		assertArrayEquals(new double[] { 2 * 1 + 1, 2 * 0 + 0 }, eval("2(cos(t),sin(t))+(cos(2t),sin(2t))", 0), 1e-12);
	}

	@Test
	public void testErrors()
	{
		String[] texts = { "(cos(t),sin(t)", "(cos(x),t)", "sin((t,1))", "(t,1)+2", "(1,2)*(3,4)", "2/(1,2)", "2+", "2)", "1.2.3", "((1,2),3)", "2^(1,2)" };
		String[] starts = { "Es fehlt ')'", "Unbekannter Name 'x'", "Hier ist kein Vektor", "Vektor und Skalar", "Vektor und Skalar", "Vektor und Skalar",
				"Unerwartetes Ende", "Unerwartetes Zeichen ')'", "Ungültige Zahl 1.2.3", "Hier ist kein Vektor", "Vektor und Skalar" };
		// 0-based offsets; for instance, 14 is the end of "(cos(t),sin(t)", and 1 is the operator
		// in "2/(1,2)".
		int[] offsets = { 14, 5, 0, 5, 5, 1, 2, 1, 0, 0, 1 };
		for (int i = 0; i < texts.length; i++)
		{
			try
			{
				eval(texts[i], 0);
				fail(texts[i]);
			}
			catch (ParseException ex)
			{
				assertEquals(texts[i], offsets[i], ex.getErrorOffset());
				assertTrue(ex.getMessage(), ex.getMessage().startsWith(starts[i]));
				// The message gives the position 1-based, as offset plus 1.
				assertTrue(ex.getMessage(), ex.getMessage().endsWith(" an Stelle " + (offsets[i] + 1)));
			}
		}
	}
}
