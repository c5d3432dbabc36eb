package uibk.mtk.text;

import java.util.Locale;

public class Formatter
{
	/**
	 * x mit so vielen Nachkommastellen, wie der Abstand dist verlangt (0.001: 3, 0.0004: 4), mit
	 * Punkt als Dezimaltrennzeichen.
	 */
	public String format(double x, double dist)
	{
		int digits = (int) Math.max(0, Math.ceil(-Math.log10(dist) - 1e-9));
		return String.format(Locale.US, "%." + digits + "f", x); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
