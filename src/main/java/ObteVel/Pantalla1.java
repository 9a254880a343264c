/*
 * Main window that reads the connected inclinometer's serial number over HID and lists the
 * tractors stored for that serial in a database table. The constructor opens the database
 * connection and builds the log window before calling initComponents. initComponents lays out
 * fixed-position controls, fills the list, which is empty because nserie is still null, and
 * disables the action buttons. Conectar sets nserie, refreshes the list, and enables Nuevo, Editar
 * and Cargar only when both the serial and the connection exist. Selecting a row stores its hidden
 * reference in referencia_BD, which Editar and Cargar require; the public fields are shared with
 * the dialogs and windows opened from here.
 */
package ObteVel;

import com.codeminders.hidapi.HIDDevice;
import com.codeminders.hidapi.HIDDeviceNotFoundException;
import com.codeminders.hidapi.HIDManager;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Ventana principal: conecta el inclinómetro, lista sus tractores y abre
 * los diálogos de nuevo tractor, edición y carga.
 */
public class Pantalla1 extends JFrame {

	private static final long serialVersionUID = 1L;

	//Variables globales
	public ResourceBundle rb = ResourceBundle.getBundle("resources.textos");
	/**
	 * Stays null when the constructor cannot connect; cargar_tractores tries again whenever it is
	 * null or closed.
	 */
	public Connection con;
	/**
	 * Kept with connProperties so cargar_tractores can reconnect with the same settings.
	 */
	public String dbUrl;
	public Properties connProperties = new Properties();
	/**
	 * Reference of the selected row, read from the hidden first column; null while no row is
	 * selected.
	 */
	public Integer referencia_BD;
	public Ventana_log ventana_log;
	/**
	 * Serial of the last device opened by conectar, or null; it is the filter for the tractor
	 * list.
	 */
	public String nserie;
	//FIN Variables globales

	private JLabel lbl_estado;
	private JTable table_tractores;
	private JButton btnNuevo;
	private JButton btnEditar;
	private JButton btnCargar;

	public Pantalla1() {
		try {
			connProperties.load(Pantalla1.class.getResourceAsStream("/resources/conexion.properties"));
			dbUrl = connProperties.getProperty("url");
			// A failure here only prints the trace: con stays null, and the cargar_tractores call
			// in initComponents then tries again and shows the database error message before the
			// window appears.
			con = DriverManager.getConnection(dbUrl, connProperties);
		} catch (IOException | SQLException e) {
			e.printStackTrace();
		}
		// Created before initComponents and kept hidden until Cargar shows it.
		ventana_log = new Ventana_log(this);
		initComponents();
	}

	private void initComponents() {
		setTitle("IncliSoft");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		setSize(1024, 800);
		JPanel contentPane = new JPanel();
		contentPane.setLayout(null);
		setContentPane(contentPane);

		JButton btnConectar = new JButton(rb.getString("Pantalla1.conectar"));
		btnConectar.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnConectar.setBounds(10, 11, 200, 30);
		btnConectar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				conectar();
			}
		});
		contentPane.add(btnConectar);

		lbl_estado = new JLabel();
		lbl_estado.setFont(new Font("Tahoma", Font.BOLD, 12));
		lbl_estado.setBounds(225, 11, 500, 30);
		contentPane.add(lbl_estado);

		btnNuevo = new JButton(rb.getString("Pantalla1.nuevo"));
		btnNuevo.setBounds(10, 52, 160, 28);
		btnNuevo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new DialogNuevoTractor(Pantalla1.this);
			}
		});
		contentPane.add(btnNuevo);

		btnEditar = new JButton(rb.getString("Pantalla1.editar"));
		btnEditar.setBounds(180, 52, 160, 28);
		btnEditar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// With no row selected the click does nothing; Cargar below has the same guard.
				if (referencia_BD == null) return;
				new DialogEditarTractor(Pantalla1.this, referencia_BD);
			}
		});
		contentPane.add(btnEditar);

		btnCargar = new JButton(rb.getString("Pantalla1.cargar"));
		btnCargar.setBounds(350, 52, 160, 28);
		btnCargar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (referencia_BD == null) return;
				ventana_log.setVisible(true);
				Ventana_carga.main(Pantalla1.this);
			}
		});
		contentPane.add(btnCargar);

		table_tractores = new JTable();
		table_tractores.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table_tractores.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int fila = table_tractores.getSelectedRow();
				// Column 0 is zero-width but still in the model, so the reference is read from
				// there.
				referencia_BD = (fila < 0) ? null : (Integer) table_tractores.getValueAt(fila, 0);
			}
		});
		JScrollPane scrollPane = new JScrollPane(table_tractores);
		scrollPane.setBounds(10, 91, 990, 270);
		contentPane.add(scrollPane);

		panel_Config config = new panel_Config(this);
		config.setBounds(10, 372, 990, 380);
		contentPane.add(config);

		// cargar_tractores needs table_tractores built above, and desconectado needs the label and
		// all three buttons.
		cargar_tractores();
		desconectado();
	}

	/** Lee el número de serie del inclinómetro enchufado y lista sus tractores. */
	private void conectar() {
		HIDManager hid_mgr = null;
		try {
			hid_mgr = HIDManager.getInstance();
			// Opens the first device matching these vendor and product ids, since no serial is
			// given.
			HIDDevice Dispositivo = hid_mgr.openById(0x3bd, 0xa, null);
			if (Dispositivo == null) throw new HIDDeviceNotFoundException();
			nserie = Dispositivo.getSerialNumberString();
			Dispositivo.close();
		} catch (IOException e) {
			// Clears any serial from an earlier connection so that the list and buttons reflect
			// the failure.
			nserie = null;
			JOptionPane.showConfirmDialog(null, rb.getString("Pantalla1.noencontrado"), "IncliSoft", JOptionPane.DEFAULT_OPTION);
		} finally {
			// Releases the manager on every path, including when opening failed.
			if (hid_mgr != null) hid_mgr.release();
		}
		// Runs before the check so the list is refreshed either way; with nserie null the query
		// matches no rows and the table empties.
		cargar_tractores();
		// con is still null when neither the constructor nor cargar_tractores managed to connect,
		// so the buttons stay off.
		if (nserie == null || con == null) {
			desconectado();
			return;
		}
		lbl_estado.setText(rb.getString("Pantalla1.conectado") + nserie);
		btnNuevo.setEnabled(true);
		btnEditar.setEnabled(true);
		btnCargar.setEnabled(true);
	}

	/** Lista los tractores del inclinómetro conectado. */
	public void cargar_tractores() {
		Vector<String> columnNames = new Vector<String>();
		columnNames.addElement("Referencia");
		columnNames.addElement(rb.getString("Global.nombre"));
		columnNames.addElement(rb.getString("Global.marca"));
		columnNames.addElement(rb.getString("Global.modelo"));
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();
		try {
			// Reconnects when the constructor failed or the connection was closed; if anything
			// here throws, the catch reports it and the table is built from the rows read before
			// the failure.
			if (con == null || con.isClosed()) {
				con = DriverManager.getConnection(dbUrl, connProperties);
			}
			// Ordered by name, so row 0 is the alphabetically first tractor; a null nserie
			// compares as unknown in SQL and returns no rows.
			PreparedStatement stmt = con.prepareStatement("select referencia, nombre, marca, modelo from tractores_usuarios where nserie = ? order by nombre");
			stmt.setString(1, nserie);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				Vector<Object> row = new Vector<Object>(4);
				for (int i = 1; i <= 4; i++) {
					row.addElement(rs.getObject(i));
				}
				data.addElement(row);
			}
			rs.close();
			stmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
			JOptionPane.showConfirmDialog(null, rb.getString("Global.errorBD") + "\n" + e.getMessage(), "IncliSoft", JOptionPane.DEFAULT_OPTION);
		}
		// Cells are read-only; the table is only for choosing a row.
		DefaultTableModel tableModel = new DefaultTableModel(data, columnNames) {
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table_tractores.setModel(tableModel);
		// Zero minimum, maximum and preferred widths hide the reference column, while getValueAt
		// still returns its value.
		table_tractores.getColumnModel().getColumn(0).setMinWidth(0);
		table_tractores.getColumnModel().getColumn(0).setMaxWidth(0);
		table_tractores.getColumnModel().getColumn(0).setPreferredWidth(0);
	}

	/** El inclinómetro ya no está conectado: no se puede cargar hasta volver a conectar. */
	public void desconectado() {
		// Nuevo, Editar and Cargar stay disabled until a successful conectar enables them again.
		lbl_estado.setText(rb.getString("Pantalla1.noconectado"));
		btnNuevo.setEnabled(false);
		btnEditar.setEnabled(false);
		btnCargar.setEnabled(false);
	}
}
