package ObteVel;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Ventana con el registro de la carga del inclinómetro.
 */
public class Ventana_log extends JFrame {

	private static final long serialVersionUID = 1L;
	private JTextArea txt_log;

	public Ventana_log(Pantalla1 parent) {
		setTitle(parent.rb.getString("Ventana_log.titulo"));
		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		setBounds(520, 100, 450, 550);
		txt_log = new JTextArea();
		txt_log.setEditable(false);
		setContentPane(new JScrollPane(txt_log));
	}

	/** Añade una línea; se llama desde los hilos de la carga. */
	public void add_texto(final String texto) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				txt_log.append(texto + "\n");
			}
		});
	}
}
