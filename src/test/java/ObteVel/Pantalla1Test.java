package ObteVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class Pantalla1Test extends PruebaIncliSoft {

	@Test
	void conectarMuestraLaSerieYListaSusTractores() throws Exception {
		insertarTractor(SERIE, "Tractor A");
		insertarTractor(SERIE, "Tractor B");
		insertarTractor("OTRA01", "Tractor de otro");
		conectar();
		buscar(JLabel.class, l -> l.getText().endsWith(SERIE));
		assertEquals(2, enEDT(() -> tablaTractores().getRowCount()));
		assertEquals("Tractor A", enEDT(() -> tablaTractores().getValueAt(0, 1)));
	}

	@Test
	void sinInclinometroAvisaYNoLista() throws Exception {
		insertarTractor(SERIE, "Tractor A");
		Files.delete(dispositivo());
		pulsar(texto("Pantalla1.conectar"));
		assertEquals(texto("Pantalla1.noencontrado"), cerrarMensaje());
		assertEquals(0, enEDT(() -> tablaTractores().getRowCount()));
		assertFalse(enEDT(() -> boton(texto("Pantalla1.nuevo")).isEnabled()));
	}

	@Test
	void contrapesoDelanteroHabilitaSusCampos() throws Exception {
		panel_Config panel = buscar(panel_Config.class);
		String[] campos = { "txt_C1_BD_Peso", "txt_C1_BD_Alt_Suelo", "txt_C1_BD_Long", "txt_C1_BD_Dist_Hor", "txt_C1_BD_Alt" };
		for (String nombre : campos) assertFalse(((JTextField) campo(panel, nombre)).isEnabled(), nombre);
		pulsar(buscar(JCheckBox.class, c -> "Contrapeso Delantero".equals(c.getText())));
		for (String nombre : campos) esperar(() -> ((JTextField) campo(panel, nombre)).isEnabled());
	}
}
