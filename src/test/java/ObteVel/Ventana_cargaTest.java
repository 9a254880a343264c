package ObteVel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class Ventana_cargaTest extends PruebaIncliSoft {

	/** Conecta, selecciona el tractor y abre la ventana de carga. */
	private void abrirCarga() throws Exception {
		conectar();
		enEDT(() -> {
			tablaTractores().setRowSelectionInterval(0, 0);
			return null;
		});
		pulsar(texto("Pantalla1.cargar"));
		buscar(Ventana_carga.class);
	}

	/** Un informe en hexadecimal: 0, el texto dado en ASCII y relleno 'X' hasta 65 bytes. */
	private static String informe(String datos) {
		StringBuilder linea = new StringBuilder("00");
		for (char c : datos.toCharArray()) linea.append(String.format(" %02x", (int) c));
		for (int i = datos.length() + 1; i < 65; i++) linea.append(" 58");
		return linea.toString();
	}

	@Test
	void cargaLasCincoConfiguracionesEnElInclinometro() throws Exception {
		int referencia = insertarTractor(SERIE, "Tractor A");
		sql("update tractores_usuarios set C1_Bal_Delant = 'true', C1_BD_Peso = 600, C1_BD_Alt_Suelo = 50, C1_BD_Long = 80, C1_BD_Dist_Hor = 100, C1_BD_Alt = 60,"
				+ " C2_Cuba_Detras = 'true', C2_Cuba_Detras_Peso = 1000, C2_Cuba_Detras_Long = 300, C2_Cuba_Detras_Alt = 150, C2_Cuba_Detras_Alt_Suelo = 80,"
				+ " C2_Cuba_Detras_Dist = 60, C2_Cuba_Detras_Anch = 400, C2_CD_Capacidad = 4000, C2_CD_Alt_Barra = 120, C2_CD_Nivel = '1', C2_CD_Tipo = '0', C2_CD_Pos_Barra = '1',"
				+ " C3_Pala = 'true', C3_Pala_Peso = 800, C3_Pala_Long = 300, C3_Pala_Carga = 1000, C3_Pala_Alt = 200, C3_Pala_Dist = 50, C3_Pala_Alt_Enganche = 150, C3_Pala_Posicion = '1'"
				+ " where referencia = " + referencia);
		abrirCarga();
		pulsar(texto("Ventana_carga.comenzar"));
		assertEquals(texto("Ventana_carga.programadoOK"), cerrarMensaje());
		esperar(() -> hallar(Ventana_carga.class, v -> true) == null);
		esperar(() -> !boton(texto("Pantalla1.cargar")).isEnabled());

		ResultSet rs = fila("select * from tractores_usuarios where referencia = " + referencia);
		double[][] esperados = { { 1.2214, 0.9786, 5600 }, { -0.9, 1.1031, 9000 }, { 1.8088, 1.1324, 6800 }, { 0.9, 1.0, 5000 }, { 0.9, 1.0, 5000 } };
		for (int n = 1; n <= 5; n++) {
			assertEquals(esperados[n - 1][0], rs.getDouble("XCG_" + n), 0.001, "XCG_" + n);
			assertEquals(esperados[n - 1][1], rs.getDouble("HCG_" + n), 0.001, "HCG_" + n);
			assertEquals(esperados[n - 1][2], rs.getDouble("Peso_" + n), 0.001, "Peso_" + n);
		}

		List<String> informes = Files.readAllLines(dispositivo());
		String soloTractor = "1.34548.015.4191.32049.207.4972.5002.000";
		assertEquals(List.of(informe("KK"), informe("1.56538.704.0041.30448.597.6832.5002.000"),
				informe("1.423129.24.8401.40051.966.6682.5002.000"), informe("1.32658.605.5741.42352.686.4532.5002.000"),
				informe(soloTractor), informe(soloTractor), informe("\u001e\u0019\u0019\u0014\u000f")), informes);

		JTextArea log = campo(Main.getApplet().ventana_log, "txt_log");
		String registro = enEDT(log::getText);
		assertTrue(registro.contains("Tractor: Tractor A"), registro);
		assertTrue(registro.contains("Datos Contrapeso: 600.0kg"), registro);
		assertTrue(registro.contains("Datos Pala: 1 Peso 800.0kg"), registro);
	}

	@Test
	void cargaUnAnguloRedondo() throws Exception {
		int referencia = insertarTractor(SERIE, "Tractor A");
		sql("update tractores_usuarios set S = 200, HCG = 1.0 where referencia = " + referencia);
		abrirCarga();
		pulsar(texto("Ventana_carga.comenzar"));
		assertEquals(texto("Ventana_carga.programadoOK"), cerrarMensaje());
		List<String> informes = Files.readAllLines(dispositivo());
		assertEquals(7, informes.size());
		assertTrue(informes.get(1).contains(informe("45.00").substring(2, 17)), informes.get(1));
	}

	@Test
	void unFalloDeLaBaseDeDatosDetieneLaCarga() throws Exception {
		insertarTractor(SERIE, "Tractor A");
		abrirCarga();
		pulsar(texto("Ventana_carga.comenzar"));
		esperar(() -> ((JProgressBar) campo(hallar(Ventana_carga.class, v -> true), "progressBar")).getValue() == 15);
		ResultSet conexiones = bd.createStatement().executeQuery("select id from information_schema.processlist where user = 'inclisoft' and id <> connection_id()");
		while (conexiones.next()) sql("kill " + conexiones.getLong(1));
		assertTrue(cerrarMensaje().startsWith(texto("Global.errorBD")));
		esperar(() -> hallar(Ventana_carga.class, v -> true) == null);
		assertEquals(0, Files.size(dispositivo()));
	}

	@Test
	void unInformeQueNoLlegaNoDaLaCargaPorBuena() throws Exception {
		insertarTractor(SERIE, "Tractor A");
		abrirCarga();
		Files.delete(dispositivo());
		Files.createSymbolicLink(dispositivo(), Path.of("/dev/full"));
		pulsar(texto("Ventana_carga.comenzar"));
		assertEquals(texto("Ventana_carga.errorUSB"), cerrarMensaje());
		esperar(() -> hallar(Ventana_carga.class, v -> true) == null);
	}

	@Test
	void sinInclinometroAvisaYNoEnviaNada() throws Exception {
		insertarTractor(SERIE, "Tractor A");
		abrirCarga();
		Files.delete(dispositivo());
		pulsar(texto("Ventana_carga.comenzar"));
		assertEquals(texto("Ventana_carga.error"), cerrarMensaje());
		esperar(() -> hallar(Ventana_carga.class, v -> true) == null);
		try (var ficheros = Files.list(carpeta)) {
			assertEquals(0, ficheros.count());
		}
		Files.createDirectory(dispositivo());
		pulsar(texto("Pantalla1.cargar"));
		buscar(Ventana_carga.class);
		pulsar(texto("Ventana_carga.comenzar"));
		assertEquals(texto("Ventana_carga.error"), cerrarMensaje());
		esperar(() -> hallar(Ventana_carga.class, v -> true) == null);
	}
}
