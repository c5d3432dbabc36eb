package uibk.mtk.math.parsing;

import uibk.mtk.math.functions.Messages;
import uibk.mtk.math.functions.ParsedParametricCurve2D;
import uibk.mtk.parser.realparser.Expr;
import uibk.mtk.parser.realparser.RealParser;
import uibk.mtk.parser.realparser.Variable;

public class ParametricCurve2DParser
{
	/**
	 * Liest eine ebene Kurve (x,y) in der Variablen var.
	 * 
	 * @throws Exception wenn die Formel nicht lesbar oder kein Vektor mit zwei Komponenten ist
	 */
	public static ParsedParametricCurve2D parse(char var, String text) throws Exception
	{
		Variable[] vars = { new Variable(String.valueOf(var)) };
		Expr[] functions = new RealParser(vars).parse(text);
		if (functions.length != 2)
			throw new Exception(Messages.getString("ParametricCurve2DParser.0")); //$NON-NLS-1$
		return new ParsedParametricCurve2D(vars, functions);
	}
}
