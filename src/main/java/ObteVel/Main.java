package ObteVel;

import java.awt.EventQueue;

import javax.swing.UIManager;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import com.codeminders.hidapi.ClassPathLibraryLoader;

/**
 * Arranque de IncliSoft: carga la biblioteca nativa de hidapi y abre la ventana principal
 * con el aspecto Nimbus.
 */
public class Main {

	private static Pantalla1 applet;

	public static void main(String[] args) {
		ClassPathLibraryLoader.loadNativeHIDLibrary();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					UIManager.setLookAndFeel(new NimbusLookAndFeel());
				} catch (Exception e) {
					e.printStackTrace();
				}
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
