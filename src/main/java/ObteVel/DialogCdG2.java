package ObteVel;

/**
 * Ayuda "cómo medir" del diálogo de edición: la misma que DialogCdG1.
 */
public class DialogCdG2 extends DialogCdG1 {

	private static final long serialVersionUID = 1L;

	public DialogCdG2(DialogEditarTractor parent) {
		super(parent);
	}
}
