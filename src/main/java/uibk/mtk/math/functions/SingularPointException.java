package uibk.mtk.math.functions;

/**
 * Die Kurve hat im Punkt keinen Tangentenvektor (Geschwindigkeit 0).
 */
@SuppressWarnings("serial")
public class SingularPointException extends DerivationException
{
	public SingularPointException(String message)
	{
		super(message);
	}
}
