package uibk.mtk.parser.realparser;

/**
 * Knoten eines Ausdrucksbaums; value() rechnet mit den Werten, die die Variablen gerade haben.
 */
public abstract class Expr
{
	public abstract double value();
}
