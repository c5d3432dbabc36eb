package uibk.mtk.lang;

/**
 * Objekte, die vor dem Zeichnen rechnen muessen; die Zeichenflaeche ruft prepaintcompute vor
 * draw auf und zeichnet ein Objekt nicht, das dabei eine Exception wirft.
 */
public interface PrepaintComputable
{
	public void prepaintcompute() throws Exception;
}
