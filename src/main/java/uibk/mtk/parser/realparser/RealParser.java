package uibk.mtk.parser.realparser;

import java.text.ParseException;
import java.util.ArrayList;

import uibk.mtk.math.functions.Messages;

/**
 * Liest eine Formel in Ausdrucksbaeume, einen je Komponente: Zahlen, die Variablen, pi, e,
 * + - * / ^, Klammern, die Funktionen in FUNCTIONS und Vektoren (x,y). Das Malzeichen darf
 * fehlen: 2t, 2cos(t), t(cos(t),sin(t)). Ein Skalar mal einem Vektor wirkt auf jede Komponente,
 * Summen und Differenzen von Vektoren werden komponentenweise gebildet.
 */
public class RealParser
{
	/**
	 * Die Reihenfolge legt die Nummern fest, nach denen Func rechnet.
	 */
	static final String[] FUNCTIONS = { "sin", "cos", "tan", "asin", "acos", "atan", "sinh", "cosh", "tanh", "exp", "ln", "sqrt", "abs" };

	Variable[] vars;
	String text;
	int pos;

	public RealParser(Variable[] vars)
	{
		this.vars = vars;
	}

	/**
	 * @return ein Ausdruck fuer einen Skalar, mehrere fuer einen Vektor
	 * @throws ParseException mit einer Meldung, die Fehler und Stelle nennt
	 */
	public Expr[] parse(String text) throws ParseException
	{
		this.text = text;
		pos = 0;
		Expr[] e = sum();
		if (peek() != 0)
			throw error(Messages.getString("RealParser.2") + "'" + peek() + "'", pos); //$NON-NLS-1$ //$NON-NLS-2$
		return e;
	}

	/**
	 * Ueberspringt Leerzeichen; 0 am Ende des Textes.
	 */
	char peek()
	{
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
		return pos < text.length() ? text.charAt(pos) : 0;
	}

	void expect(char c) throws ParseException
	{
		if (peek() != c)
			throw error(Messages.getString("RealParser.1") + "'" + c + "'", pos); //$NON-NLS-1$ //$NON-NLS-2$
		pos++;
	}

	ParseException error(String what, int at)
	{
		return new ParseException(what + Messages.getString("RealParser.9") + (at + 1), at); //$NON-NLS-1$
	}

	Expr[] sum() throws ParseException
	{
		Expr[] left = product();
		char c;
		while ((c = peek()) == '+' || c == '-')
		{
			int at = pos++;
			left = combine(c, left, product(), at);
		}
		return left;
	}

	Expr[] product() throws ParseException
	{
		Expr[] left = unary();
		while (true)
		{
			char c = peek();
			int at = pos;
			if (c == '*' || c == '/')
			{
				pos++;
				left = combine(c, left, unary(), at);
			}
			// ohne Malzeichen: 2t, 2cos(t), exp(t)(cos(t),sin(t))
			else if (Character.isLetterOrDigit(c) || c == '.' || c == '(')
				left = combine('*', left, power(), at);
			else
				return left;
		}
	}

	Expr[] unary() throws ParseException
	{
		if (peek() != '-')
			return power();
		int at = pos++;
		return combine('*', new Expr[] { new Const(-1) }, unary(), at);
	}

	Expr[] power() throws ParseException
	{
		Expr[] base = atom();
		if (peek() != '^')
			return base;
		int at = pos++;
		return combine('^', base, unary(), at);
	}

	Expr[] atom() throws ParseException
	{
		char c = peek();
		int start = pos;
		if (c == '(')
		{
			pos++;
			Expr[] e = sum();
			if (peek() != ',')
			{
				expect(')');
				return e;
			}
			ArrayList<Expr> components = new ArrayList<Expr>();
			while (true)
			{
				if (e.length != 1)
					throw error(Messages.getString("RealParser.4"), start); //$NON-NLS-1$
				components.add(e[0]);
				if (peek() != ',')
					break;
				pos++;
				e = sum();
			}
			expect(')');
			return components.toArray(new Expr[components.size()]);
		}
		if (Character.isDigit(c) || c == '.')
		{
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
				pos++;
			try
			{
				return new Expr[] { new Const(Double.parseDouble(text.substring(start, pos))) };
			}
			catch (NumberFormatException ex)
			{
				throw error(Messages.getString("RealParser.6") + text.substring(start, pos), start); //$NON-NLS-1$
			}
		}
		if (Character.isLetter(c))
		{
			while (pos < text.length() && Character.isLetter(text.charAt(pos)))
				pos++;
			String name = text.substring(start, pos);
			for (int i = 0; i < vars.length; i++)
				if (vars[i].name.equals(name))
					return new Expr[] { vars[i] };
			if (name.equals("pi")) //$NON-NLS-1$
				return new Expr[] { new Const(Math.PI) };
			if (name.equals("e")) //$NON-NLS-1$
				return new Expr[] { new Const(Math.E) };
			for (int f = 0; f < FUNCTIONS.length; f++)
				if (FUNCTIONS[f].equals(name))
				{
					expect('(');
					Expr[] arg = sum();
					if (arg.length != 1)
						throw error(Messages.getString("RealParser.4"), start); //$NON-NLS-1$
					expect(')');
					return new Expr[] { new Func(f, arg[0]) };
				}
			throw error(Messages.getString("RealParser.0") + "'" + name + "'", start); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (c == 0)
			throw error(Messages.getString("RealParser.3"), pos); //$NON-NLS-1$
		throw error(Messages.getString("RealParser.2") + "'" + c + "'", pos); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Verknuepft komponentenweise: + und - nur gleich lange Operanden, * hoechstens einen Vektor,
	 * / nur durch einen Skalar, ^ nur Skalare. Ein Skalar wirkt auf jede Komponente.
	 */
	Expr[] combine(char op, Expr[] l, Expr[] r, int at) throws ParseException
	{
		boolean ok;
		if (op == '+' || op == '-')
			ok = l.length == r.length;
		else if (op == '*')
			ok = l.length == 1 || r.length == 1;
		else if (op == '/')
			ok = r.length == 1;
		else
			ok = l.length == 1 && r.length == 1;
		if (!ok)
			throw error(Messages.getString("RealParser.5") + "'" + op + "'", at); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Expr[] result = new Expr[Math.max(l.length, r.length)];
		for (int i = 0; i < result.length; i++)
			result[i] = new Op(op, l[l.length == 1 ? 0 : i], r[r.length == 1 ? 0 : i]);
		return result;
	}

	static class Const extends Expr
	{
		double value;

		Const(double value)
		{
			this.value = value;
		}

		public double value()
		{
			return value;
		}
	}

	static class Op extends Expr
	{
		char op;
		Expr left, right;

		Op(char op, Expr left, Expr right)
		{
			this.op = op;
			this.left = left;
			this.right = right;
		}

		public double value()
		{
			double a = left.value(), b = right.value();
			switch (op)
			{
				case '+':
					return a + b;
				case '-':
					return a - b;
				case '*':
					return a * b;
				case '/':
					return a / b;
				default:
					return Math.pow(a, b);
			}
		}
	}

	static class Func extends Expr
	{
		int f;
		Expr arg;

		Func(int f, Expr arg)
		{
			this.f = f;
			this.arg = arg;
		}

		public double value()
		{
			double x = arg.value();
			switch (f)
			{
				case 0:
					return Math.sin(x);
				case 1:
					return Math.cos(x);
				case 2:
					return Math.tan(x);
				case 3:
					return Math.asin(x);
				case 4:
					return Math.acos(x);
				case 5:
					return Math.atan(x);
				case 6:
					return Math.sinh(x);
				case 7:
					return Math.cosh(x);
				case 8:
					return Math.tanh(x);
				case 9:
					return Math.exp(x);
				case 10:
					return Math.log(x);
				case 11:
					return Math.sqrt(x);
				default:
					return Math.abs(x);
			}
		}
	}
}
