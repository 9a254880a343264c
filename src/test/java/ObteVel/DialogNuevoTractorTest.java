/*
 * Tests the new-tractor dialog: typed values are saved with their derived parameters, tracked
 * tractors skip the front width, bad numbers are refused, the catalogue search and the
 * known-centre-of-gravity dialog fill the form, and the help dialog returns to it. Each test opens
 * the dialog after connecting, fills fields by their declared names, saves, and reads back the
 * single row for SERIE.
 */
package ObteVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class DialogNuevoTractorTest extends PruebaIncliSoft {

	/**
	 * Nuevo is disabled until conectar succeeds, so connecting comes first.
	 */
	private DialogNuevoTractor abrir() throws Exception {
		conectar();
		pulsar(texto("Pantalla1.nuevo"));
		return buscar(DialogNuevoTractor.class);
	}

	/**
	 * Fields are reached through their declared names, so renaming one in DialogNuevoTractor
	 * breaks these tests.
	 */
	private void rellenar(DialogNuevoTractor dialogo, String peso, String L, String trasero, String delantero, String L2) throws Exception {
		escribir(dialogo, "txt_nombre", "Nuevo");
		escribir(dialogo, "txt_marca", "PruebaMarca");
		escribir(dialogo, "txt_modelo", "P1");
		escribir(dialogo, "txt_peso", peso);
		escribir(dialogo, "txt_L", L);
		escribir(dialogo, "txt_S_DETRAS", trasero);
		escribir(dialogo, "txt_S_DELANTE", delantero);
		escribir(dialogo, "txt_L2", L2);
	}

	/** Guarda el formulario y devuelve la fila nueva, ya listada en la ventana principal. */
	private ResultSet guardar(DialogNuevoTractor dialogo) throws Exception {
		pulsar(texto("Global.guardar"));
		// One listed row means the save reached the database and the main list was reloaded;
		// arrancar has already deleted every earlier row for SERIE.
		esperar(() -> !dialogo.isShowing() && tablaTractores().getRowCount() == 1);
		return fila("select * from tractores_usuarios where nserie = '" + SERIE + "'");
	}

	/**
	 * Column names are space-separated and paired by position with esperados, each compared to
	 * within 0.01.
	 */
	private static void comprobar(ResultSet rs, String columnas, double... esperados) throws Exception {
		String[] nombres = columnas.split(" ");
		for (int i = 0; i < nombres.length; i++) assertEquals(esperados[i], rs.getDouble(nombres[i]), 0.01, nombres[i]);
	}

	@Test
	void guardaUnTractorDeGomasConSusParametros() throws Exception {
		DialogNuevoTractor dialogo = abrir();
		rellenar(dialogo, "5000", "250", "180", "160", "100");
		ResultSet rs = guardar(dialogo);
		// No type was chosen, so the rubber-tyred type is the default.
		assertEquals("Tractor de Gomas", rs.getString("tipo"));
		assertEquals("Nuevo", enEDT(() -> tablaTractores().getValueAt(0, 1)));
		comprobar(rs, "peso L L2_Dist_enganche S WL XCG HCG D1 D2 FI_C ALFA TETA_C BETA IXX IYY",
				5000, 250, 100, 172.59, 12500, 0.9084, 1.0178, 1.3344, 1.3642, 40.29, 49.71, 41.75, 48.25, 13354.5, 18611.42);
		// T1 to T5, K1 and K2 are stored without being typed; the tracked test expects 45, 30, 30,
		// 25 and 20 for T1 to T5 instead.
		comprobar(rs, "T1 T2 T3 T4 T5 K1 K2 S_DELANTE S_DETRAS", 30, 25, 25, 20, 15, 1.5, 2.0, 160, 180);
	}

	@Test
	void conElCdGMasCercaDelEjeDelanteroD2SeMideDesdeEse() throws Exception {
		DialogNuevoTractor dialogo = abrir();
		rellenar(dialogo, "5000", "250", "180", "160", "100");
		// Giving the front-axle weight changes XCG, D2 and IYY, while HCG stays at 1.0178 as in
		// the test above.
		escribir(dialogo, "txt_peso_delante", "3000");
		ResultSet rs = guardar(dialogo);
		comprobar(rs, "XCG HCG D2 IYY", 1.5, 1.0178, 1.43, 20359.17);
	}

	@Test
	void guardaUnTractorDeCadenasSinAnchoDelantero() throws Exception {
		DialogNuevoTractor dialogo = abrir();
		pulsar(buscar(JRadioButton.class, r -> texto("DialogNuevotTractor.cadenas").equals(r.getText())));
		// Choosing tracks hides the front width, so it is left empty below and saved as 0.
		esperar(() -> !((JTextField) campo(dialogo, "txt_S_DELANTE")).isShowing());
		rellenar(dialogo, "3000", "200", "150", "", "90");
		ResultSet rs = guardar(dialogo);
		assertEquals("Tractor de Cadenas", rs.getString("tipo"));
		// S takes the rear width, 150.
		comprobar(rs, "S XCG HCG D1 FI_C IXX T1 T2 T3 T4 T5 S_DELANTE", 150, 0.9379, 0.77, 1.0749, 44.25, 5199.3, 45, 30, 30, 25, 20, 0);
	}

	@Test
	void pesoQueNoEsNumeroAvisaYNoGuarda() throws Exception {
		DialogNuevoTractor dialogo = abrir();
		rellenar(dialogo, "", "250", "180", "160", "100");
		pulsar(texto("Global.guardar"));
		// An empty weight is refused with this warning, the dialog stays open, and nothing is
		// inserted.
		assertEquals(texto("DialogNuevotTractor.compruebepeso"), cerrarMensaje());
		assertTrue(enEDT(dialogo::isShowing));
		assertFalse(fila("select count(*) from tractores_usuarios where nserie = '" + SERIE + "'").getInt(1) > 0);
	}

	@Test
	void buscarEnElCatalogoRellenaElFormulario() throws Exception {
		// One catalogue row of each type; the tracked one must not appear once rubber tyres are
		// chosen.
		sql("insert into tractores (tipo, marca, modelo, anno_fabric, peso_total, L, L2, S_DELANTE, S_DETRAS, Peso_Delante, Peso_Detras, XCG, HCG) values"
				+ " ('Tractor de Gomas', 'PruebaMarca', 'PM100', 2015, 4800, 2400, 1000, 1500, 1700, 1900, 2900, 920, 1050),"
				+ " ('Tractor de Cadenas', 'PruebaCadenas', 'PC1', 2010, 6000, 2000, 900, 0, 1600, 0, 0, 900, 800)");
		DialogNuevoTractor dialogo = abrir();
		pulsar(texto("DialogNuevotTractor.buscartractor"));
		baseDatosTractores catalogo = buscar(baseDatosTractores.class);
		JRadioButton gomas = campo(catalogo, "rdbtnGomas");
		pulsar(gomas);
		assertTrue(enEDT(() -> gomas.isSelected() && !((JRadioButton) campo(catalogo, "rdbtnCadenas")).isSelected()));
		pulsar(texto("Global.siguiente"));
		// Siguiente with no model chosen is refused.
		assertEquals(texto("baseDatosTractores.nohaseleccionado"), cerrarMensaje());

		JTable marcas = campo(catalogo, "table_marcas");
		List<Object> listadas = enEDT(() -> {
			List<Object> lista = new ArrayList<Object>();
			for (int i = 0; i < marcas.getRowCount(); i++) lista.add(marcas.getValueAt(i, 0));
			return lista;
		});
		assertFalse(listadas.contains("PruebaCadenas"), listadas.toString());
		// indexOf gives -1 if the brand is missing, and the click then lands outside the rows.
		clicFila(marcas, listadas.indexOf("PruebaMarca"));
		JTable modelos = campo(catalogo, "table_tractores");
		esperar(() -> modelos.getRowCount() == 1 && "PM100".equals(modelos.getValueAt(0, 1)));
		clicFila(modelos, 0);
		esperar(() -> "PM100".equals(((JTextField) campo(catalogo, "text_modelo")).getText()));
		pulsar(texto("Global.siguiente"));
		esperar(() -> !catalogo.isShowing());

		assertEquals("PM100", enEDT(() -> ((JTextField) campo(dialogo, "txt_modelo")).getText()));
		// The catalogue holds 2400 for L and the form shows 240.0, so catalogue lengths arrive
		// divided by ten; likewise 920 and 1050 are saved as XCG 0.92 and HCG 1.05.
		assertEquals("240.0", enEDT(() -> ((JTextField) campo(dialogo, "txt_L")).getText()));
		ResultSet rs = guardar(dialogo);
		assertEquals("PruebaMarca", rs.getString("marca"));
		comprobar(rs, "peso L L2_Dist_enganche S_DETRAS S_DELANTE XCG HCG", 4800, 240, 100, 170, 150, 0.92, 1.05);
	}

	@Test
	void centroDeGravedadConocido() throws Exception {
		DialogNuevoTractor dialogo = abrir();
		rellenar(dialogo, "5000", "250", "180", "160", "100");
		pulsar(texto("DialogNuevotTractor.aqui"));
		DialogCdG cdg = buscar(DialogCdG.class);
		// The new-tractor dialog is hidden while the centre-of-gravity dialog is open.
		assertFalse(dialogo.isShowing());
		// A value that is not a number is refused with the DialogCdG.compruebe warning before 95
		// is accepted.
		escribir(cdg, "txt_XCdG", "9x5");
		escribir(cdg, "txt_HCdG", "105");
		pulsar(texto("Global.aceptar"));
		assertEquals(texto("DialogCdG.compruebe"), cerrarMensaje());
		escribir(cdg, "txt_XCdG", "95");
		pulsar(texto("Global.aceptar"));
		esperar(() -> dialogo.isShowing() && !cdg.isShowing());
		ResultSet rs = guardar(dialogo);
		// The entered 95 and 105 are stored as XCG 0.95 and HCG 1.05.
		comprobar(rs, "XCG HCG S D1 IYY", 0.95, 1.05, 172.26, 1.3581, 20050);
	}

	@Test
	void comoMedirMuestraLaAyudaYDevuelveElFormulario() throws Exception {
		DialogNuevoTractor dialogo = abrir();
		pulsar(texto("DialogNuevotTractor.comomedir"));
		buscar(DialogCdG1.class);
		pulsar(texto("Global.cerrar"));
		// Waits until the help dialog is gone and the form is back, then checks that saving still
		// works.
		esperar(() -> dialogo.isShowing() && hallar(DialogCdG1.class, d -> true) == null);
		rellenar(dialogo, "5000", "250", "180", "160", "100");
		guardar(dialogo);
	}
}
