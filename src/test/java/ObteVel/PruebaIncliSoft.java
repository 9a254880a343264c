/*
 * Base for the UI tests. Before each test it prepares a device file and a database connection,
 * clears rows left by earlier runs, starts the application through Main and waits for its window;
 * after each test it disposes every window and closes the connection. Helpers run all Swing access
 * on the event thread through enEDT, poll with esperar, find showing components by type and
 * predicate, press buttons without blocking, and reach private fields by reflection.
 */
package ObteVel;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base de las pruebas: arranca IncliSoft desde Main con un inclinómetro sustituto
 * (stubs/hidapi) enchufado y maneja sus ventanas como lo haría el usuario.
 */
abstract class PruebaIncliSoft {

	static final String SERIE = "PRUEBA01";
	Path carpeta;
	Connection bd;

	@BeforeEach
	void arrancar() throws Exception {
		// A fresh folder for each test, passed to the HID library through a system property; the
		// file made by dispositivo inside it is what Conectar finds.
		carpeta = Files.createTempDirectory("inclinometro");
		System.setProperty("hidapi.standin", carpeta.toString());
		Files.createFile(dispositivo());
		Properties ajustes = new Properties();
		ajustes.load(PruebaIncliSoft.class.getResourceAsStream("/resources/conexion.properties"));
		// Uses the same settings file as Pantalla1, so the tests and the application see the same
		// database.
		bd = DriverManager.getConnection(ajustes.getProperty("url"), ajustes);
		// Clears rows for both serials used by the tests and catalogue rows whose brand starts
		// with Prueba.
		sql("delete from tractores_usuarios where nserie in ('" + SERIE + "', 'OTRA01')");
		sql("delete from tractores where marca like 'Prueba%'");
		Main.main(new String[0]);
		esperar(() -> Main.getApplet() != null && Main.getApplet().isShowing());
	}

	@AfterEach
	void cerrar() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window ventana : Window.getWindows()) ventana.dispose();
		});
		bd.close();
	}

	Path dispositivo() {
		// Named from the device ids and SERIE; deleting or replacing this file is how tests unplug
		// the device.
		return carpeta.resolve("03bd-000a-" + SERIE);
	}

	void sql(String sentencia) throws SQLException {
		try (Statement stmt = bd.createStatement()) {
			stmt.executeUpdate(sentencia);
		}
	}

	ResultSet fila(String consulta) throws SQLException {
		// The cursor is returned already on the first row; the assert fails, with the query as its
		// message, when there is no row.
		ResultSet rs = bd.createStatement().executeQuery(consulta);
		assertTrue(rs.next(), consulta);
		return rs;
	}

	/** Un tractor de gomas guardado para el inclinómetro dado; devuelve su referencia. */
	int insertarTractor(String nserie, String nombre) throws SQLException {
		sql("insert into tractores_usuarios (nserie, nombre, tipo, marca, modelo, peso, L, L2_Dist_enganche, S, S_DELANTE, S_DETRAS, XCG, HCG)"
				+ " values ('" + nserie + "', '" + nombre + "', 'Tractor de Gomas', 'PruebaMarca', 'P1', 5000, 250, 100, 172.59, 160, 180, 0.9, 1.0)");
		// The highest reference is taken to be the row just inserted.
		ResultSet rs = fila("select max(referencia) from tractores_usuarios");
		return rs.getInt(1);
	}

	static String texto(String clave) {
		// Needs the application already started, since the bundle is read from its window.
		return Main.getApplet().rb.getString(clave);
	}

	static <T> T enEDT(Callable<T> accion) throws Exception {
		AtomicReference<T> resultado = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				resultado.set(accion.call());
			} catch (Exception e) {
				// Checked exceptions are wrapped so they can leave the Runnable; invokeAndWait
				// then rethrows them wrapped again.
				throw new RuntimeException(e);
			}
		});
		return resultado.get();
	}

	static void esperar(Callable<Boolean> condicion) throws Exception {
		// Polls every 50 ms for at most 20 seconds, evaluating the condition on the event thread
		// each time.
		long limite = System.currentTimeMillis() + 20000;
		while (!enEDT(condicion)) {
			if (System.currentTimeMillis() > limite) fail("La ventana no llegó al estado esperado");
			Thread.sleep(50);
		}
	}

	/** El primer componente a la vista (mostrado y con tamaño) del tipo dado que cumple la condición, o null. */
	static <T> T hallar(Component raiz, Class<T> tipo, Predicate<T> condicion) {
		// Hidden or zero-size components are skipped along with everything inside them, so only
		// what the user could see is found.
		if (!raiz.isShowing() || raiz.getWidth() == 0 || raiz.getHeight() == 0) return null;
		if (tipo.isInstance(raiz) && condicion.test(tipo.cast(raiz))) return tipo.cast(raiz);
		if (raiz instanceof Container) {
			// Searches depth-first in child order; the first match wins.
			for (Component hijo : ((Container) raiz).getComponents()) {
				T encontrado = hallar(hijo, tipo, condicion);
				if (encontrado != null) return encontrado;
			}
		}
		return null;
	}

	static <T> T hallar(Class<T> tipo, Predicate<T> condicion) {
		// Disposed windows may still be listed, but they are not showing, so they are passed over.
		for (Window ventana : Window.getWindows()) {
			T encontrado = hallar(ventana, tipo, condicion);
			if (encontrado != null) return encontrado;
		}
		return null;
	}

	/** Espera a que se vea un componente del tipo dado que cumpla la condición. */
	static <T> T buscar(Class<T> tipo, Predicate<T> condicion) throws Exception {
		esperar(() -> hallar(tipo, condicion) != null);
		// Looks again on the event thread and returns the component that was waited for.
		return enEDT(() -> hallar(tipo, condicion));
	}

	static <T> T buscar(Class<T> tipo) throws Exception {
		return buscar(tipo, c -> true);
	}

	static void pulsar(AbstractButton boton) {
		// Queued rather than run and waited for, because a click that opens a modal dialog would
		// not return until that dialog closes.
		SwingUtilities.invokeLater(boton::doClick);
	}

	static void pulsar(String textoBoton) throws Exception {
		pulsar(buscar(JButton.class, b -> textoBoton.equals(b.getText())));
	}

	/** Espera un mensaje, lo cierra con su primer botón (Aceptar o Sí) y devuelve su texto. */
	static String cerrarMensaje() throws Exception {
		JOptionPane mensaje = buscar(JOptionPane.class);
		// Closes the message with the first button found in it, searching depth-first.
		pulsar(enEDT(() -> hallar(mensaje, JButton.class, b -> true)));
		esperar(() -> !mensaje.isShowing());
		// The message is read after closing; String.valueOf also covers messages that are not
		// Strings.
		return String.valueOf(mensaje.getMessage());
	}

	/** Hace clic en una fila de una tabla. */
	static void clicFila(JTable tabla, int numero) throws Exception {
		enEDT(() -> {
			Rectangle celda = tabla.getCellRect(numero, 1, true);
			// Sends only a single click event, near the left edge of the cell in column 1, with no
			// press or release.
			tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					celda.x + 2, celda.y + celda.height / 2, 1, false));
			return null;
		});
	}

	@SuppressWarnings("unchecked")
	static <T> T campo(Object ventana, String nombre) throws Exception {
		// getDeclaredField sees only fields declared by the object's own class, not inherited
		// ones.
		Field campo = ventana.getClass().getDeclaredField(nombre);
		campo.setAccessible(true);
		return (T) campo.get(ventana);
	}

	static void escribir(Object ventana, String nombre, String valor) throws Exception {
		JTextField campo = campo(ventana, nombre);
		enEDT(() -> {
			campo.setText(valor);
			return null;
		});
	}

	/** Pulsa "Conectar" con el inclinómetro enchufado y espera su número de serie. */
	static void conectar() throws Exception {
		pulsar(texto("Pantalla1.conectar"));
		// Waits for both the serial and an enabled Nuevo button, which conectar sets only after a
		// successful connection and listing.
		esperar(() -> SERIE.equals(Main.getApplet().nserie) && boton(texto("Pantalla1.nuevo")).isEnabled());
	}

	static JButton boton(String textoBoton) {
		// Returns null when no showing button has that text.
		return hallar(JButton.class, b -> textoBoton.equals(b.getText()));
	}

	static JTable tablaTractores() throws Exception {
		return campo(Main.getApplet(), "table_tractores");
	}
}
