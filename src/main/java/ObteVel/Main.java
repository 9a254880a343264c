package ObteVel;

import java.awt.EventQueue;

import com.codeminders.hidapi.ClassPathLibraryLoader;

/**
 * Arranque de IncliSoft: carga la biblioteca nativa de hidapi y abre la ventana principal.
 */
public class Main {

	private static Pantalla1 applet;

	public static void main(String[] args) {
		ClassPathLibraryLoader.loadNativeHIDLibrary();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				applet = new Pantalla1();
				applet.setVisible(true);
			}
		});
	}

	/** La ventana principal, cuyo GlassPane usan los diálogos. */
	public static Pantalla1 getApplet() {
		return applet;
	}
}
