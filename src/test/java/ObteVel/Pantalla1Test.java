/*
 * Tests the main window: which tractors Conectar lists, what happens with no device or no
 * database, and that each implement tab's checkbox enables its fields.
 */
package ObteVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.nio.file.Files;
import java.sql.Driver;
import java.sql.DriverManager;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class Pantalla1Test extends PruebaIncliSoft {

	@Test
	void conectarMuestraLaSerieYListaSusTractores() throws Exception {
		insertarTractor(SERIE, "Tractor A");
		insertarTractor(SERIE, "Tractor B");
		// A tractor of another serial, which must not be listed.
		insertarTractor("OTRA01", "Tractor de otro");
		conectar();
		buscar(JLabel.class, l -> l.getText().endsWith(SERIE));
		assertEquals(2, enEDT(() -> tablaTractores().getRowCount()));
		// Tractors are listed by name, so Tractor A is row 0.
		assertEquals("Tractor A", enEDT(() -> tablaTractores().getValueAt(0, 1)));
	}

	@Test
	void sinInclinometroAvisaYNoLista() throws Exception {
		insertarTractor(SERIE, "Tractor A");
		// Without the device file, Conectar reports the device as not found.
		Files.delete(dispositivo());
		pulsar(texto("Pantalla1.conectar"));
		assertEquals(texto("Pantalla1.noencontrado"), cerrarMensaje());
		assertEquals(0, enEDT(() -> tablaTractores().getRowCount()));
		assertFalse(enEDT(() -> boton(texto("Pantalla1.nuevo")).isEnabled()));

		// A directory in its place also counts as not found, and the buttons stay disabled.
		Files.createDirectory(dispositivo());
		pulsar(texto("Pantalla1.conectar"));
		assertEquals(texto("Pantalla1.noencontrado"), cerrarMensaje());
		assertFalse(enEDT(() -> boton(texto("Pantalla1.nuevo")).isEnabled()));
	}

	@Test
	void sinBaseDeDatosAvisaYAbreLaVentana() throws Exception {
		// Closes the window opened by arrancar so the one started below is the only one searched.
		SwingUtilities.invokeAndWait(() -> {
			for (Window ventana : Window.getWindows()) ventana.dispose();
		});
		Driver mariadb = DriverManager.getDriver(bd.getMetaData().getURL());
		// Removing the driver used for the test connection makes DriverManager.getConnection fail
		// inside the application.
		DriverManager.deregisterDriver(mariadb);
		try {
			Main.main(new String[0]);
			// The database error appears before the window is shown, because the constructor lists
			// the tractors during initComponents.
			assertTrue(cerrarMensaje().startsWith(texto("Global.errorBD")));
			esperar(() -> Main.getApplet().isShowing());
			pulsar(texto("Pantalla1.conectar"));
			// The device opens, but listing retries the connection and fails again, so con stays
			// null and the buttons stay disabled.
			assertTrue(cerrarMensaje().startsWith(texto("Global.errorBD")));
			assertFalse(enEDT(() -> boton(texto("Pantalla1.nuevo")).isEnabled()));
		} finally {
			// Registered again so that later tests can connect.
			DriverManager.registerDriver(mariadb);
		}
	}

	@Test
	void cadaAperoHabilitaSusCampos() throws Exception {
		panel_Config panel = buscar(panel_Config.class);
		JTabbedPane pestannas = buscar(JTabbedPane.class);
		// The first entry of each row is the checkbox text and the rest are fields of that tab;
		// rows follow the tab order.
		String[][] aperos = {
				{ "Contrapeso Delantero", "txt_C1_BD_Peso", "txt_C1_BD_Alt_Suelo", "txt_C1_BD_Long", "txt_C1_BD_Dist_Hor", "txt_C1_BD_Alt" },
				{ "Contrapeso En Ruedas Traseras", "txt_C1_Ag_R_Peso", "txt_Ag_R_Rad" },
				{ "Apero en Enganche Tripunto", "cmb_C1_Apero_TP_Tipo", "rdbtn_C1_Apero_TP_Posicion_Arrastrado", "rdbtn_C1_Apero_TP_Posicion_Suspendido",
						"txt_C1_Apero_TP_Peso", "txt_C1_Apero_TP_Long", "txt_C1_Apero_TP_Alt", "txt_C1_Apero_TP_Anch", "txt_C1_Apero_TP_Alt_Suelo" },
				{ "Cuba (Atomizador o Barras) Detr\u00e1s", "txt_C1_CD_Capacidad", "txt_C1_Cuba_Detras_Long", "txt_C1_Cuba_Detras_Peso", "txt_C1_Cuba_Detras_Alt",
						"txt_C1_Cuba_Detras_Anch", "txt_C1_Cuba_Detras_Alt_Suelo", "txt_C1_CD_Alt_Barra", "txt_C1_Cuba_Detras_Dist" },
				{ "Cuba Delantera", "txt_C1_Cuba_Delante_Peso", "txt_C1_Cuba_Delante_Anch", "txt_C1_Cuba_Delante_Long", "txt_C1_Cuba_Delante_Alt_Suelo", "txt_C1_Cuba_Delante_Dist", "txt_C1_Cuba_Delante_Alt" },
				{ "Pala Cargadora Delantera", "txt_C1_Pala_Peso", "txt_C1_Pala_Carga", "txt_C1_Pala_Long", "txt_C1_Pala_Dist", "txt_C1_Pala_Alt_Enganche" } };
		for (int i = 0; i < aperos.length; i++) {
			String[] apero = aperos[i];
			int pestanna = i;
			enEDT(() -> {
				// Only showing components are searched, so the tab must be selected before its
				// checkbox can be found.
				pestannas.setSelectedIndex(pestanna);
				return null;
			});
			// Each field starts disabled until its checkbox is ticked.
			for (int j = 1; j < apero.length; j++) assertFalse(((Component) campo(panel, apero[j])).isEnabled(), apero[j]);
			pulsar(buscar(JCheckBox.class, c -> apero[0].equals(c.getText())));
			for (int j = 1; j < apero.length; j++) {
				String nombre = apero[j];
				esperar(() -> ((Component) campo(panel, nombre)).isEnabled());
			}
		}
	}
}
