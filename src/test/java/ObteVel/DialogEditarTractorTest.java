/*
 * Tests editing a saved tractor from the main window: the selection Editar needs, the notice shown
 * first, how the fields are loaded, the help dialog, the input checks, and the recalculated
 * columns stored for rubber-tyred and tracked tractors.
 */
package ObteVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class DialogEditarTractorTest extends PruebaIncliSoft {

	@Test
	void editaElTractorSeleccionado() throws Exception {
		int referencia = insertarTractor(SERIE, "Tractor A");
		insertarTractor(SERIE, "Tractor B");
		conectar();
		pulsar(texto("Pantalla1.editar"));
		// An empty task queued on the event thread after the click ensures the click has been
		// handled before the test checks that no message appeared.
		enEDT(() -> null);
		assertNull(enEDT(() -> hallar(JOptionPane.class, p -> true)));

		enEDT(() -> {
			tablaTractores().setRowSelectionInterval(0, 0);
			return null;
		});
		pulsar(texto("Pantalla1.editar"));
		// Opening the editor first shows this notice, which must be closed before the dialog can
		// be found.
		assertEquals(texto("DialogeditarTractor.solopodra"), cerrarMensaje());
		DialogEditarTractor dialogo = buscar(DialogEditarTractor.class);
		assertEquals("Tractor A", enEDT(() -> ((JTextField) campo(dialogo, "txt_nombre")).getText()));

		pulsar(texto("DialogNuevotTractor.comomedir"));
		buscar(DialogCdG2.class);
		pulsar(texto("Global.cerrar"));
		esperar(dialogo::isShowing);

		escribir(dialogo, "txt_nombre", "Editado");
		escribir(dialogo, "txt_S_DETRAS", "190");
		// Not a number, so saving warns about the front width and the row keeps its old name.
		escribir(dialogo, "txt_S_DELANTE", "1x0");
		pulsar(texto("Global.guardar"));
		assertEquals(texto("DialogNuevotTractor.compruebanchodelantero"), cerrarMensaje());
		assertEquals("Tractor A", fila("select nombre from tractores_usuarios where referencia = " + referencia).getString(1));

		escribir(dialogo, "txt_S_DELANTE", "170");
		pulsar(texto("Global.guardar"));
		// Waits for both the dialog to close and the main list to be reloaded with the new name.
		esperar(() -> !dialogo.isShowing() && "Editado".equals(tablaTractores().getValueAt(0, 1)));
		ResultSet rs = fila("select * from tractores_usuarios where referencia = " + referencia);
		assertEquals("Editado", rs.getString("nombre"));
		String[] columnas = "S S_DELANTE S_DETRAS D1 D2 FI_C ALFA TETA_C BETA IXX IYY".split(" ");
		double[] esperados = { 182.65, 170, 190, 1.3543, 1.3454, 42.40, 47.60, 41.99, 48.01, 13755.19, 18100 };
		// Each derived column is checked to within 0.01, with its name shown on failure.
		for (int i = 0; i < columnas.length; i++) assertEquals(esperados[i], rs.getDouble(columnas[i]), 0.01, columnas[i]);
		// Tractor B keeps the S written by insertarTractor, so only the selected reference was
		// updated.
		assertEquals(172.59, fila("select S from tractores_usuarios where nombre = 'Tractor B' and nserie = '" + SERIE + "'").getDouble(1), 0.001);
	}

	@Test
	void editaUnTractorDeCadenasComoCadenas() throws Exception {
		sql("insert into tractores_usuarios (nserie, nombre, tipo, marca, modelo, peso, L, L2_Dist_enganche, S, S_DELANTE, S_DETRAS, XCG, HCG)"
				+ " values ('" + SERIE + "', 'Cadenas', 'Tractor de Cadenas', 'PruebaMarca', 'PC1', 9000, 250, 120, 180, 0, 180, 1.4, 0.95)");
		conectar();
		enEDT(() -> {
			tablaTractores().setRowSelectionInterval(0, 0);
			return null;
		});
		pulsar(texto("Pantalla1.editar"));
		cerrarMensaje();
		DialogEditarTractor dialogo = buscar(DialogEditarTractor.class);
		// The stored tipo selects the tracks option, which hides the front width field.
		assertEquals(true, enEDT(() -> ((JRadioButton) campo(dialogo, "rdbtnCadenas")).isSelected()));
		assertFalse(enEDT(() -> ((JTextField) campo(dialogo, "txt_S_DELANTE")).isShowing()));

		escribir(dialogo, "txt_nombre", "Cadenas editado");
		escribir(dialogo, "txt_S_DETRAS", "200");
		pulsar(texto("Global.guardar"));
		esperar(() -> !dialogo.isShowing());
		ResultSet rs = fila("select S, D1, FI_C, D2, IYY from tractores_usuarios where nombre = 'Cadenas editado' and nserie = '" + SERIE + "'");
		// For tracks, S equals the rear width just entered, 200.
		assertEquals(200, rs.getDouble("S"), 0.001);
		assertEquals(1.38, rs.getDouble("D1"), 0.001);
		assertEquals(46.47, rs.getDouble("FI_C"), 0.001);
		assertEquals(1.45, rs.getDouble("D2"), 0.001);
		assertEquals(38025, rs.getDouble("IYY"), 0.001);
	}
}
