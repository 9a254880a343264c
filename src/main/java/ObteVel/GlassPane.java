package ObteVel;

import java.awt.event.MouseAdapter;

import javax.swing.JPanel;

/**
 * Panel transparente que cubre la ventana principal mientras hay un diálogo abierto:
 * los diálogos se colocan en él con setBounds y se queda con el ratón.
 */
public class GlassPane extends JPanel {

	private static final long serialVersionUID = 1L;

	public GlassPane() {
		setLayout(null);
		setOpaque(false);
		MouseAdapter bloqueo = new MouseAdapter() {};
		addMouseListener(bloqueo);
		addMouseMotionListener(bloqueo);
	}

	/** Al ponerse en la ventana ocupa todo su espacio, aunque ya fuera visible. */
	@Override
	public void addNotify() {
		super.addNotify();
		revalidate();
	}
}
