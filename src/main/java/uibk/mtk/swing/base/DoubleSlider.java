package uibk.mtk.swing.base;

import javax.swing.JSlider;

/**
 * Schieberegler ueber einem Intervall reeller Zahlen, anfangs [0,1]. Die ganzzahligen Positionen
 * werden gleichmaessig auf das Intervall abgebildet.
 */
@SuppressWarnings("serial")
public class DoubleSlider extends JSlider
{
	double doublemin = 0, doublemax = 1;

	public DoubleSlider()
	{
		super(0, 100, 0);
	}

	/**
	 * Aendert nur die Abbildung und loest kein Ereignis aus.
	 */
	public void setDoubleMinimum(double min)
	{
		doublemin = min;
	}

	public void setDoubleMaximum(double max)
	{
		doublemax = max;
	}

	/**
	 * n Positionen von 0 bis n-1.
	 */
	public void setNumTicks(int n)
	{
		setMaximum(n - 1);
	}

	/**
	 * Die beiden Enden treffen Minimum und Maximum genau.
	 */
	public double getDoubleValue()
	{
		if (getValue() == getMaximum())
			return doublemax;
		return doublemin + (getValue() - getMinimum()) * (doublemax - doublemin) / (getMaximum() - getMinimum());
	}
}
