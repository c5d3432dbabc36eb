/*
 * Closed interval [a,b] with public ends. contains is false for every x when a > b, and clone
 * builds a new Interval.
 */
package uibk.mtk.math;

/**
 * Abgeschlossenes Intervall [a,b].
 */
public class Interval implements Cloneable
{
	public double a, b;

	public Interval(double a, double b)
	{
		this.a = a;
		this.b = b;
	}

	/**
	 * Die Randpunkte gehoeren dazu.
	 */
	public boolean contains(double x)
	{
		return a <= x && x <= b;
	}

	public Object clone()
	{
		return new Interval(a, b);
	}

	public String toString()
	{
		return "[" + a + "," + b + "]";
	}
}
