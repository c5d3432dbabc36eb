/*
 * Builds the parametric curve program through init before each test and drives it only through its
 * panel fields, as a user would. Tests type a formula and interval, press the calculate button,
 * step the Zweibein time field, and use the axes, zoom and example panels. They then check the
 * status line text and colour, the scene limits, and which panels are enabled or visible. The
 * helpers plot and gotoParameter wrap these inputs, and find, button and allEnabled search the
 * component tree.
 */
package uibk.applets.parametriccurve2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.Before;
import org.junit.Test;

import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.swing.PanelLoadExample;

/**
 * Drives the program as main builds it, through its panels.
 */
public class AppletParametricCurve2DTest
{
	/**
	 * Rebuilt by setUp for every test, so no plot or setting carries over between tests.
	 */
	AppletParametricCurve2D main;

	@Before
	public void setUp()
	{
		main = new AppletParametricCurve2D();
		main.init();
	}

	JLabel statusline()
	{
		// The status line is taken to be the second child of the drawing panel.
		return (JLabel) main.mathpanel2d.getComponent(1);
	}

	/**
	 * An error is recognised by both its exact text and the red foreground.
	 */
	void assertError(String expected)
	{
		assertEquals(expected, statusline().getText());
		assertEquals(Color.red, statusline().getForeground());
	}

	void plot(String formula, String interval)
	{
		main.panelcurve.textFormula.setText(formula);
		main.panelcurve.textParamInterval.setText(interval);
		// Both fields are set before the click, so every call plots anew with its own interval.
		main.panelcurve.buttonCalc.doClick();
	}

	void gotoParameter(String t)
	{
		main.panelzweibein.texttime.setText(t);
		// postActionEvent fires the field's action listeners as pressing Enter would, without
		// needing focus.
		main.panelzweibein.texttime.postActionEvent();
	}

	CoordinateRect2D limits()
	{
		// Uses the original limits that the plot computed, not the current ones that testAxes
		// reads after applying new bounds.
		return main.mathpanel2d.getScene2d().getOriginalLimits();
	}

	/**
	 * Walks the tree depth first, adding a matching component before its children. Because every
	 * Swing component is a Container, the walk reaches all descendants in getComponents order.
	 */
	@SuppressWarnings("unchecked")
	static <T> List<T> find(Container container, Class<T> type, List<T> found)
	{
		for (Component c : container.getComponents())
		{
			if (type.isInstance(c))
				found.add((T) c);
			if (c instanceof Container)
				find((Container) c, type, found);
		}
		return found;
	}

	static <T> T find(Container container, Class<T> type)
	{
		// Returns the first match in that walk and throws IndexOutOfBoundsException if there is
		// none.
		return find(container, type, new ArrayList<T>()).get(0);
	}

	static JButton button(Container container, String text)
	{
		for (JButton b : find(container, JButton.class, new ArrayList<JButton>()))
			if (text.equals(b.getText()))
				return b;
		// null when no button in the tree carries exactly that text.
		return null;
	}

	/**
	 * Checks only the direct children of panel, not anything nested deeper.
	 */
	static boolean allEnabled(Container panel, boolean enabled)
	{
		for (Component c : panel.getComponents())
			if (c.isEnabled() != enabled)
				return false;
		return true;
	}

	@Test
	public void testStart()
	{
		// Before any plot, the Zweibein, axes and zoom panels are fully disabled, and the axes and
		// Zweibein are hidden.
		assertTrue(allEnabled(main.panelzweibein, false));
		assertTrue(allEnabled(main.panelaxes, false));
		assertTrue(allEnabled(main.panelenlarge, false));
		assertFalse(main.axes.isVisible());
		assertFalse(main.zweibein.isVisible());
		List<String> texts = new ArrayList<String>();
		// One text not held by any component is added first, so it is checked alongside the rest.
		texts.add(Messages.getString("AppletParametricCurve2D.2"));
		for (JComponent c : find(main, JComponent.class, new ArrayList<JComponent>()))
		{
			texts.add(c.getToolTipText());
			if (c.getBorder() instanceof TitledBorder)
				texts.add(((TitledBorder) c.getBorder()).getTitle());
			if (c instanceof JLabel)
				texts.add(((JLabel) c).getText());
			if (c instanceof AbstractButton)
				texts.add(((AbstractButton) c).getText());
			if (c instanceof JComboBox)
				for (int i = 0; i < ((JComboBox<?>) c).getItemCount(); i++)
					texts.add((String) ((JComboBox<?>) c).getItemAt(i));
			if (c instanceof JTabbedPane)
				for (int i = 0; i < ((JTabbedPane) c).getTabCount(); i++)
				{
					texts.add(((JTabbedPane) c).getTitleAt(i));
					texts.add(((JTabbedPane) c).getToolTipTextAt(i));
				}
		}
		// Each collected text must not both begin and end with an exclamation mark; null entries
		// such as missing tooltips pass.
		for (String text : texts)
			assertFalse(text, text != null && text.matches("!.*!"));
	}

	@Test
	public void testPlot()
	{
		plot("(cos(t),sin(t))", "[0,2*pi]");
		assertEquals(Messages.getString("PanelCurve.20"), statusline().getText());
		CoordinateRect2D r = limits();
		// The unit circle reaches x = 1 exactly at the first sample t = 0, hence the tight
		// tolerance; the other extremes fall between samples and get 1e-3.
		assertEquals(-1, r.xmin, 1e-3);
		assertEquals(1, r.xmax, 1e-9);
		assertEquals(-1, r.ymin, 1e-3);
		assertEquals(1, r.ymax, 1e-3);
		assertTrue(main.axes.isVisible());
		assertTrue(allEnabled(main.panelaxes, true));
		assertTrue(allEnabled(main.panelenlarge, true));
		assertTrue(main.panelzweibein.optVelocity.isEnabled());
		// implicit multiplication, (1/t) times the vector
		plot("1/t(cos(t),sin(t))", "[1,50]");
		// For t in [1,50], |sin t|/t and cos t/t are largest at t = 1, giving about 0.841 and
		// 0.540.
		assertEquals(Math.sin(1), limits().ymax, 1e-12);
		assertEquals(Math.cos(1), limits().xmax, 1e-12);
		// points that are not finite are left out
		plot("(t,sqrt(t))", "[-1,1]");
		assertEquals(Messages.getString("PanelCurve.20"), statusline().getText());
		// sqrt(t) is NaN for t < 0, so only samples with t >= 0 are drawn. The largest y is 1 at t
		// = 1, and the smallest x is the first sample at or above 0.
		assertEquals(1, limits().ymax, 1e-12);
		assertTrue(limits().xmin >= 0 && limits().xmin < 0.01);
	}

	@Test
	public void testPlotErrors()
	{
		// In order: a missing parenthesis, an unknown name, a scalar instead of a vector, an
		// interval without a comma, a reversed interval, and an empty interval text.
		String[][] inputs = { { "(cos(t),sin(t)", "[0,1]" }, { "(cos(x),t)", "[0,1]" }, { "t^2", "[0,1]" }, { "(t,t)", "[1]" },
				{ "(t,t)", "[2,1]" }, { "(t,t)", "" } };
		String[] messages = {
				Messages.getString("PanelCurve.19") + ": Es fehlt ')' an Stelle 15",
				Messages.getString("PanelCurve.19") + ": Unbekannter Name 'x' an Stelle 6",
				Messages.getString("PanelCurve.19") + ": " + uibk.mtk.math.functions.Messages.getString("ParametricCurve2DParser.0"),
				Messages.getString("PanelCurve.1") + uibk.mtk.swing.Messages.getString("IntervalTextField.0"),
				Messages.getString("PanelCurve.1") + uibk.mtk.swing.Messages.getString("IntervalTextField.1"),
				Messages.getString("PanelCurve.1") + uibk.mtk.swing.Messages.getString("IntervalTextField.0") };
		for (int i = 0; i < inputs.length; i++)
		{
			// A good plot first, so each case checks what an error changes after a working plot.
			plot("(cos(t),sin(t))", "[0,2*pi]");
			plot(inputs[i][0], inputs[i][1]);
			assertError(messages[i]);
			assertTrue(allEnabled(main.panelzweibein, false));
			// after a formula error the last plot and its axes stay
			assertTrue(i < 3 || allEnabled(main.panelaxes, false));
		}
	}

	@Test
	public void testNumberOfPoints()
	{
		// The click turns on a chosen number of points, and the slider then sets it to 20.
		main.panelcurve.checkDefinePoints.doClick();
		main.panelcurve.sliderPlotPoints.setValue(20);
		plot("(cos(t),sin(t))", "[0,2*pi]");
		// the highest of 20 points 2*pi*k/19 is k=5
		assertEquals(Math.sin(10 * Math.PI / 19), limits().ymax, 1e-12);
		// the Zweibein needs the default number of points
		assertTrue(allEnabled(main.panelzweibein, false));
		// The second click turns the choice off again. The expected ymax assumes 500 samples t =
		// 2*pi*k/499, highest at k = 125.
		main.panelcurve.checkDefinePoints.doClick();
		plot("(cos(t),sin(t))", "[0,2*pi]");
		assertEquals(Math.sin(250 * Math.PI / 499), limits().ymax, 1e-12);
		assertTrue(main.panelzweibein.optVelocity.isEnabled());
	}

	@Test
	public void testZweibein()
	{
		plot("(cos(t),sin(t))", "[0,2*pi]");
		main.panelzweibein.optVelocityAndAccel.doClick();
		gotoParameter("1");
		// At t = 1 on the unit circle, v = (-sin 1, cos 1) and a = (-cos 1, -sin 1), shown with
		// four decimals.
		assertEquals("t=1.0000 v=(-0.8415,0.5403)  a=(-0.5403,-0.8415)", statusline().getText());
		main.panelzweibein.optVelocityAndNormal.doClick();
		assertTrue(find(main.panelaxes, JCheckBox.class).isSelected());
		gotoParameter("1");
		// On the unit circle the unit normal equals the acceleration, so the same numbers appear
		// after n=.
		assertEquals("t=1.0000 v=(-0.8415,0.5403)  n=(-0.5403,-0.8415)", statusline().getText());
		assertTrue(main.zweibein.isVisible());
		main.panelzweibein.optNothing.doClick();
		assertFalse(main.zweibein.isVisible());
	}

	@Test
	public void testZweibeinErrors()
	{
		// x from about 0 to 1: five decimals
		plot("(t^2,t^3)", "[-1,1]");
		// On (t^2,t^3), v = (2t, 3t^2) vanishes at t = 0, which produces the Zweibein error with
		// the parameter appended.
		main.panelzweibein.optVelocity.doClick();
		gotoParameter("0");
		assertError(uibk.mtk.draw2d.objects.Messages.getString("Zweibein.0") + "0.0");
		gotoParameter("0.5");
		// At t = 0.5, v = (2*0.5, 3*0.25) = (1, 0.75).
		assertEquals("t=0.50000 v=(1.00000,0.75000)", statusline().getText());
		gotoParameter("7");
		// 7 lies outside [-1,1], so the message names the interval.
		assertError(Messages.getString("PanelZweibein.37") + "[-1.0,1.0]" + Messages.getString("PanelZweibein.38"));
		gotoParameter("abc");
		assertEquals(Color.red, statusline().getForeground());
		// An unreadable entry shows a red status, and the parameter stays at the last valid 0.5.
		assertEquals(0.5, main.zweibein.getParameterPos(), 0);
		// the slider's last position is exactly the end of the interval
		main.panelzweibein.slider.setValue(main.panelzweibein.slider.getMaximum());
		assertEquals(1.0, main.zweibein.getParameterPos(), 0);
		// At t = 1, v = (2, 3).
		assertEquals("t=1.00000 v=(2.00000,3.00000)", statusline().getText());
	}

	@Test
	public void testAxes()
	{
		plot("(cos(t),sin(t))", "[0,2*pi]");
		// The four fields are assumed to come in the order xmin, xmax, ymin, ymax, matching
		// values.
		List<JTextField> fields = find(main.panelaxes, JTextField.class, new ArrayList<JTextField>());
		JButton apply = button(main.panelaxes, uibk.mtk.swing.Messages.getString("PanelScale2D.6"));
		String[] values = { "-3", "3", "-2", "2" };
		for (int i = 0; i < 4; i++)
			fields.get(i).setText(values[i]);
		apply.doClick();
		CoordinateRect2D r = main.mathpanel2d.getScene2d().getLimits();
		assertEquals(-3, r.xmin, 0);
		assertEquals(3, r.xmax, 0);
		assertEquals(-2, r.ymin, 0);
		assertEquals(2, r.ymax, 0);
		fields.get(0).setText("abc");
		apply.doClick();
		// A non-numeric bound gives one error message.
		assertError(uibk.mtk.swing.Messages.getString("PanelScale2D.9"));
		fields.get(0).setText("5");
		apply.doClick();
		// xmin 5 above xmax 3 gives another, and the limits applied before stay unchanged.
		assertError(uibk.mtk.swing.Messages.getString("PanelScale2D.10"));
		assertEquals(-3, main.mathpanel2d.getScene2d().getLimits().xmin, 0);
	}

	@Test
	public void testZoom()
	{
		plot("(cos(t),sin(t))", "[0,2*pi]");
		CoordinateRect2D r = limits();
		for (AbstractButton b : find(main.panelenlarge, AbstractButton.class, new ArrayList<AbstractButton>()))
		{
			if (b.getActionCommand().equals("down"))
			{
				// Each "down" click lowers ymin by a tenth of the current height and keeps ymax.
				b.doClick();
				b.doClick();
			}
			if (b.getActionCommand().equals("right"))
				b.doClick();
		}
		// From [-1,1], the first step gives -1 - 0.2 = -1.2 and the second gives -1.2 - 0.1*2.2 =
		// -1.42.
		double ymin = r.ymin - 0.1 * (r.ymax - r.ymin);
		ymin -= 0.1 * (r.ymax - ymin);
		assertEquals(ymin, limits().ymin, 1e-12);
		assertEquals(-1.42, limits().ymin, 1e-3);
		assertEquals(r.ymax, limits().ymax, 0);
		// One "right" click moves xmax from 1 to 1.2.
		assertEquals(1.2, limits().xmax, 1e-3);
	}

	@Test
	public void testExamples()
	{
		PanelLoadExample panel = find(main, PanelLoadExample.class);
		JComboBox<?> combo = find(panel, JComboBox.class);
		// The example list holds 15 entries; loading one fills the formula and interval fields but
		// does not plot.
		assertEquals(15, combo.getItemCount());
		combo.setSelectedIndex(7);
		button(panel, Messages.getString("PanelCommand.32")).doClick();
		assertEquals("(t-sin(t),1-cos(t))", main.panelcurve.textFormula.getText());
		assertEquals("[0,6*pi]", main.panelcurve.textParamInterval.getText());
		combo.setSelectedIndex(13);
		button(panel, Messages.getString("PanelCommand.32")).doClick();
		assertEquals("(sqrt(cos(2t))cos(t),sqrt(cos(2t))sin(t))", main.panelcurve.textFormula.getText());
		assertEquals("[-pi/4,pi/4]", main.panelcurve.textParamInterval.getText());
		main.panelcurve.buttonCalc.doClick();
		assertEquals(Messages.getString("PanelCurve.20"), statusline().getText());
		// At t = 0, sqrt(cos 0)*cos 0 = 1 is the largest x of this curve.
		assertEquals(1, limits().xmax, 1e-4);
	}
}
