package uibk.mtk.math.functions;

/**
 * Eine Ableitung ist nicht berechenbar (nicht endlich).
 */
@SuppressWarnings("serial")
public class DerivationException extends Exception
{
	public DerivationException(String message)
	{
		super(message);
	}
}
