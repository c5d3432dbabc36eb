package uibk.mtk.parser.realparser;

/**
 * Variable eines Ausdrucks. Ihr Wert wird vor dem Auswerten mit setValue gesetzt.
 */
public class Variable extends Expr
{
	String name;
	double value;

	public Variable(String name)
	{
		this.name = name;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	public double value()
	{
		return value;
	}
}
