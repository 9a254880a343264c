/*
 * Lets the user pick a tractor from the tractores database table and hands its reference back to
 * the calling DialogNuevoTractor. The Gomas/Cadenas radio pair sets the tipo, and cargar_marcas
 * fills the brand table for that tipo. A click on a brand runs cargar_tractores, which lists that
 * brand's models with their referencia in a zero-width first column. A click on a model runs
 * selecciona_tractor, which shows the model's record and remembers its reference in
 * modelo_seleccionado; Siguiente then passes that reference to parent.actualiza_datos_desde_BD and
 * closes the frame. All queries share the connection held on parent.parent, which each loader
 * reopens from dbUrl and connProperties when it is closed.
 */
package ObteVel;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

public class baseDatosTractores extends JFrame {
	private static final long serialVersionUID = 1L;
	protected static final Pantalla1[] Pantalla1 = null;
	private JPanel contentPane;
	private JRadioButton rdbtnGomas;
	private JRadioButton rdbtnCadenas;
	/**
	 * Dialog that opened this frame; its own parent field supplies the connection, its settings
	 * and rb, used for every label and query here.
	 */
	public DialogNuevoTractor parent;
	private JTable table_marcas;
	private JTable table_tractores;
	private JTextField text_marca;
	private JTextField text_modelo;
	private JTextField text_anno;
	private JTextField text_peso;
	private JTextField text_L;
	private JTextField text_S_DETRAS;
	private JTextField text_S_DELANTE;
	private JTextField text_L2;
	private JTextField text_PDelante;
	private JTextField text_PDetras;
	/**
	 * Reference of the model last clicked in table_tractores; 0 means none has been picked yet,
	 * which the Siguiente handler checks before passing it on.
	 */
	private Integer modelo_seleccionado = 0;
	private JTextField text_XCG;
	private JTextField text_HCG;

	/**
	 * Opens the tractor database window for the given dialog.
	 */
	public static void main(final DialogNuevoTractor parent) {
		// Builds and shows the frame on the Swing event thread; any exception thrown while
		// building it is only printed, and no frame appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					baseDatosTractores frame = new baseDatosTractores(parent);
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public baseDatosTractores(final DialogNuevoTractor parent) {
		this.parent = parent;
		// Makes the calling dialog non-focusable while this frame is in use.
		parent.setFocusable(false);
		setResizable(false);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Fixed size with resizing turned off, because the main panel places its components at
		// absolute positions that would not adapt to a new size.
		setBounds(100, 100, 791, 550);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new GridLayout(1, 0, 0, 0));

		JPanel panel = new JPanel();
		contentPane.add(panel);

		rdbtnGomas = new JRadioButton(parent.parent.rb.getString("baseDatosTractores.gomas")); //$NON-NLS-1$
		rdbtnGomas.setBounds(58, 27, 127, 23);
		// The two radio buttons are not in a ButtonGroup, so each handler keeps them exclusive by
		// hand. Selecting one clears the other, reloads the brands for the new tipo and empties
		// the model table, whose rows belonged to the old tipo. Clicking the one already selected
		// turns it back on, so one of the two is always selected.
		rdbtnGomas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (rdbtnGomas.isSelected()) {
					rdbtnCadenas.setSelected(false);
					cargar_marcas();
					limpiar_tabla_tractores();
				} else rdbtnGomas.setSelected(true);
			}
		});
		// Gomas starts selected, so the cargar_marcas call at the end of the constructor lists
		// Gomas brands first.
		rdbtnGomas.setSelected(true);

		rdbtnCadenas = new JRadioButton(parent.parent.rb.getString("baseDatosTractores.cadenas")); //$NON-NLS-1$
		rdbtnCadenas.setBounds(185, 27, 139, 23);
		rdbtnCadenas.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (rdbtnCadenas.isSelected()) {
					rdbtnGomas.setSelected(false);
					cargar_marcas();
					limpiar_tabla_tractores();
				} else rdbtnCadenas.setSelected(true);
			}
		});

		JLabel lblTipo = new JLabel(parent.parent.rb.getString("baseDatosTractores.tipo")); //$NON-NLS-1$
		lblTipo.setBounds(10, 31, 44, 14);
		lblTipo.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel lblMarca = new JLabel(parent.parent.rb.getString("Global.marca")+":"); //$NON-NLS-1$ //$NON-NLS-2$
		lblMarca.setBounds(10, 57, 44, 14);
		lblMarca.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel lblModelo = new JLabel(parent.parent.rb.getString("Global.modelo")+":"); //$NON-NLS-1$ //$NON-NLS-2$
		lblModelo.setBounds(10, 218, 44, 14);
		lblModelo.setHorizontalAlignment(SwingConstants.RIGHT);

		JPanel panel_1 = new JPanel();
		// panel_1 holds the read-only details of the chosen model and sits to the right of the two
		// lists.
		panel_1.setBounds(328, 27, 437, 424);
		panel_1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));


		JLabel lblCaractersticasDelModelo = new JLabel(parent.parent.rb.getString("baseDatosTractores.modeloseleccionado")); //$NON-NLS-1$
		lblCaractersticasDelModelo.setBounds(328, 11, 253, 14);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(58, 57, 253, 150);
		{
			table_marcas = new JTable();
			// A click on a brand row lists that brand's models; the row is found from the click
			// point, not from the table's selection.
			table_marcas.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					cargar_tractores(e);
				}
			});
			

			scrollPane.setViewportView(table_marcas);
		}
		// Null layout: every component in panel relies on the setBounds calls made for it.
		panel.setLayout(null);
		panel.add(lblModelo);
		panel.add(lblTipo);
		panel.add(scrollPane);
		panel.add(rdbtnGomas);
		panel.add(rdbtnCadenas);
		panel.add(lblMarca);
		panel.add(lblCaractersticasDelModelo);
		panel.add(panel_1);

		JLabel lblMarca_1 = new JLabel(parent.parent.rb.getString("Global.marca")+":"); //$NON-NLS-1$ //$NON-NLS-2$
		lblMarca_1.setHorizontalAlignment(SwingConstants.RIGHT);

		text_marca = new JTextField();
		text_marca.setEditable(false);
		text_marca.setColumns(10);

		JLabel lblModelo_1 = new JLabel(parent.parent.rb.getString("Global.modelo")+":"); //$NON-NLS-1$ //$NON-NLS-2$
		lblModelo_1.setHorizontalAlignment(SwingConstants.RIGHT);

		text_modelo = new JTextField();
		text_modelo.setEditable(false);
		text_modelo.setColumns(10);

		JLabel lblAnno = new JLabel(parent.parent.rb.getString("baseDatosTractores.anno")+":"); //$NON-NLS-1$ //$NON-NLS-2$
		lblAnno.setHorizontalAlignment(SwingConstants.RIGHT);

		text_anno = new JTextField();
		text_anno.setHorizontalAlignment(SwingConstants.RIGHT);
		text_anno.setEditable(false);
		text_anno.setColumns(10);

		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));

		JLabel lblCaractersticas = new JLabel(parent.parent.rb.getString("baseDatosTractores.caracteristicas")); //$NON-NLS-1$

		// Read-only notice shown under the details; it is not focusable, so keyboard focus skips
		// it.
		JTextPane txtpnImportanteLasAnchuras = new JTextPane();
		txtpnImportanteLasAnchuras.setText(parent.parent.rb.getString("baseDatosTractores.importante")); //$NON-NLS-1$
		txtpnImportanteLasAnchuras.setFont(new Font("Tahoma", Font.BOLD, 15));
		txtpnImportanteLasAnchuras.setFocusable(false);
		txtpnImportanteLasAnchuras.setEditable(false);
		// panel_1 is laid out with GroupLayout, while its inner panel_2 uses absolute bounds for
		// the measurement fields and their kg/cm unit labels.
		GroupLayout gl_panel_1 = new GroupLayout(panel_1);
		gl_panel_1.setHorizontalGroup(
				gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel_1.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
								.addComponent(txtpnImportanteLasAnchuras, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 399, Short.MAX_VALUE)
								.addComponent(panel_2, GroupLayout.DEFAULT_SIZE, 399, Short.MAX_VALUE)
								.addGroup(gl_panel_1.createSequentialGroup()
										.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
												.addComponent(lblMarca_1, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
												.addComponent(lblModelo_1, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(ComponentPlacement.UNRELATED)
										.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
												.addGroup(gl_panel_1.createSequentialGroup()
														.addComponent(text_marca, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(ComponentPlacement.RELATED)
														.addComponent(lblAnno, GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
														.addPreferredGap(ComponentPlacement.UNRELATED)
														.addComponent(text_anno, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
														.addGap(10))
												.addComponent(text_modelo, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)))
								.addComponent(lblCaractersticas, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE))
						.addContainerGap())
				);
		gl_panel_1.setVerticalGroup(
				gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel_1.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_panel_1.createParallelGroup(Alignment.BASELINE)
								.addComponent(lblMarca_1)
								.addComponent(text_marca, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
								.addComponent(lblAnno)
								.addComponent(text_anno, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
						.addGap(18)
						.addGroup(gl_panel_1.createParallelGroup(Alignment.BASELINE)
								.addComponent(lblModelo_1)
								.addComponent(text_modelo, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
						.addGap(12)
						.addComponent(lblCaractersticas)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(panel_2, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(txtpnImportanteLasAnchuras, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
						.addGap(27))
				);

		JLabel lblPesoTotal = new JLabel(parent.parent.rb.getString("baseDatosTractores.pesototal")); //$NON-NLS-1$
		lblPesoTotal.setBounds(11, 15, 120, 14);
		lblPesoTotal.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel lblDistanciiaEntreEjes = new JLabel(parent.parent.rb.getString("baseDatosTractores.distanciaejes")); //$NON-NLS-1$
		lblDistanciiaEntreEjes.setBounds(6, 51, 125, 14);
		lblDistanciiaEntreEjes.setHorizontalAlignment(SwingConstants.RIGHT);

		text_peso = new JTextField();
		text_peso.setBounds(141, 10, 54, 25);
		text_peso.setHorizontalAlignment(SwingConstants.RIGHT);
		text_peso.setEditable(false);
		text_peso.setColumns(10);

		text_L = new JTextField();
		text_L.setBounds(152, 46, 43, 25);
		text_L.setHorizontalAlignment(SwingConstants.RIGHT);
		text_L.setEditable(false);
		text_L.setColumns(10);

		JLabel lblAnchoDetrs = new JLabel(parent.parent.rb.getString("baseDatosTractores.anchodetras")); //$NON-NLS-1$
		lblAnchoDetrs.setBounds(6, 89, 125, 14);
		lblAnchoDetrs.setHorizontalAlignment(SwingConstants.RIGHT);

		text_S_DETRAS = new JTextField();
		text_S_DETRAS.setBounds(152, 84, 43, 25);
		text_S_DETRAS.setHorizontalAlignment(SwingConstants.RIGHT);
		text_S_DETRAS.setEditable(false);
		text_S_DETRAS.setColumns(10);

		JLabel lblAnchoDelante = new JLabel(parent.parent.rb.getString("baseDatosTractores.anchodelante")); //$NON-NLS-1$
		lblAnchoDelante.setBounds(11, 125, 120, 14);
		lblAnchoDelante.setHorizontalAlignment(SwingConstants.RIGHT);

		text_S_DELANTE = new JTextField();
		text_S_DELANTE.setBounds(152, 120, 43, 25);
		text_S_DELANTE.setHorizontalAlignment(SwingConstants.RIGHT);
		text_S_DELANTE.setEditable(false);
		text_S_DELANTE.setColumns(10);

		JLabel lblDistancia = new JLabel(parent.parent.rb.getString("baseDatosTractores.distanciaenganche")); //$NON-NLS-1$
		lblDistancia.setBounds(11, 160, 120, 14);
		lblDistancia.setHorizontalAlignment(SwingConstants.RIGHT);
		text_L2 = new JTextField();
		text_L2.setBounds(152, 155, 43, 25);
		text_L2.setHorizontalAlignment(SwingConstants.RIGHT);
		text_L2.setEditable(false);
		text_L2.setColumns(10);
		panel_2.setLayout(null);
		panel_2.add(lblAnchoDetrs);
		panel_2.add(text_S_DETRAS);
		panel_2.add(lblAnchoDelante);
		panel_2.add(text_S_DELANTE);
		panel_2.add(lblDistancia);
		panel_2.add(text_L2);
		panel_2.add(lblDistanciiaEntreEjes);
		panel_2.add(lblPesoTotal);
		panel_2.add(text_peso);
		panel_2.add(text_L);

		JLabel lblPesoEjeDelantero = new JLabel(parent.parent.rb.getString("baseDatosTractores.pesoejedelantero")); //$NON-NLS-1$
		lblPesoEjeDelantero.setHorizontalAlignment(SwingConstants.RIGHT);
		lblPesoEjeDelantero.setBounds(210, 15, 116, 14);
		panel_2.add(lblPesoEjeDelantero);

		JLabel lblPesoEjeTrasero = new JLabel(parent.parent.rb.getString("baseDatosTractores.pesoejetrasero")); //$NON-NLS-1$
		lblPesoEjeTrasero.setHorizontalAlignment(SwingConstants.RIGHT);
		lblPesoEjeTrasero.setBounds(220, 51, 105, 14);
		panel_2.add(lblPesoEjeTrasero);

		text_PDelante = new JTextField();
		text_PDelante.setHorizontalAlignment(SwingConstants.RIGHT);
		text_PDelante.setEditable(false);
		text_PDelante.setColumns(10);
		text_PDelante.setBounds(336, 10, 58, 25);
		panel_2.add(text_PDelante);

		text_PDetras = new JTextField();
		text_PDetras.setHorizontalAlignment(SwingConstants.RIGHT);
		text_PDetras.setEditable(false);
		text_PDetras.setColumns(10);
		text_PDetras.setBounds(335, 46, 58, 25);
		panel_2.add(text_PDetras);

		JLabel lblKg = new JLabel("kg");
		lblKg.setBounds(396, 15, 19, 14);
		panel_2.add(lblKg);

		JLabel lblKg_PDetras = new JLabel("kg");
		lblKg_PDetras.setBounds(395, 51, 19, 14);
		panel_2.add(lblKg_PDetras);

		JLabel lblKg_peso = new JLabel("kg");
		lblKg_peso.setBounds(196, 15, 19, 14);
		panel_2.add(lblKg_peso);

		JLabel lblCm = new JLabel("cm");
		lblCm.setBounds(195, 51, 19, 14);
		panel_2.add(lblCm);

		JLabel lblCm_S_DETRAS = new JLabel("cm");
		lblCm_S_DETRAS.setBounds(196, 89, 19, 14);
		panel_2.add(lblCm_S_DETRAS);

		JLabel lblCm_S_DELANTE = new JLabel("cm");
		lblCm_S_DELANTE.setBounds(196, 125, 19, 14);
		panel_2.add(lblCm_S_DELANTE);

		JLabel lblCm_L2 = new JLabel("cm");
		lblCm_L2.setBounds(196, 160, 19, 14);
		panel_2.add(lblCm_L2);

		// The XCG and HCG widgets stay hidden, yet selecciona_tractor still fills text_XCG and
		// text_HCG.
		JLabel lblXcg = new JLabel("XCG:");
		lblXcg.setVisible(false);
		lblXcg.setHorizontalAlignment(SwingConstants.RIGHT);
		lblXcg.setBounds(263, 92, 63, 14);
		panel_2.add(lblXcg);

		JLabel lblHcg = new JLabel("HCG:");
		lblHcg.setVisible(false);
		lblHcg.setHorizontalAlignment(SwingConstants.RIGHT);
		lblHcg.setBounds(263, 130, 63, 14);
		panel_2.add(lblHcg);

		text_XCG = new JTextField();
		text_XCG.setVisible(false);
		text_XCG.setHorizontalAlignment(SwingConstants.RIGHT);
		text_XCG.setEditable(false);
		text_XCG.setColumns(10);
		text_XCG.setBounds(351, 87, 43, 25);
		panel_2.add(text_XCG);

		text_HCG = new JTextField();
		text_HCG.setVisible(false);
		text_HCG.setHorizontalAlignment(SwingConstants.RIGHT);
		text_HCG.setEditable(false);
		text_HCG.setColumns(10);
		text_HCG.setBounds(351, 125, 43, 25);
		panel_2.add(text_HCG);
		panel_1.setLayout(gl_panel_1);

		// Model list sits below the brand list in the same absolute-layout panel.
		JScrollPane scrollPane_1 = new JScrollPane();
		scrollPane_1.setBounds(58, 218, 253, 283);
		panel.add(scrollPane_1);
		{
			table_tractores = new JTable();
			// A click on a model row shows its details and records its reference for Siguiente.
			table_tractores.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent event) {
					selecciona_tractor(event);
				}
			});
			scrollPane_1.setViewportView(table_tractores);
		}


		JButton btnSiguiente = new JButton(parent.parent.rb.getString("Global.siguiente")); //$NON-NLS-1$
		btnSiguiente.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// 0 is the initial value and means no model has been clicked. The user gets a
				// one-button message, since DEFAULT_OPTION is used here, and the frame stays open.
				if (modelo_seleccionado.intValue()==0) {
					JOptionPane.showConfirmDialog(
							null, parent.parent.rb.getString("baseDatosTractores.nohaseleccionado"), //$NON-NLS-1$
							"IncliSoft", //$NON-NLS-1$
							JOptionPane.DEFAULT_OPTION);
					return;
				}
				// Passes the remembered reference to the calling dialog, then closes this frame.
				parent.actualiza_datos_desde_BD(modelo_seleccionado);
				cerrar_ventana();
			}
		});
		btnSiguiente.setBounds(660, 478, 89, 23);
		panel.add(btnSiguiente);

		JButton btnCancelar = new JButton(parent.parent.rb.getString("Global.cancelar")); //$NON-NLS-1$
		btnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Any answer other than Yes, including closing the question box, leaves the frame
				// open.
				int more = JOptionPane.showConfirmDialog(
						null, parent.parent.rb.getString("DialogNuevotTractor.segurosalir"), //$NON-NLS-1$
						"IncliSoft", //$NON-NLS-1$
						JOptionPane.YES_NO_OPTION);
				if (more != JOptionPane.YES_OPTION) return;
				cerrar_ventana();
			}
		});
		btnCancelar.setBounds(544, 478, 89, 23);
		panel.add(btnCancelar);
		// Runs last because it reads rdbtnCadenas and writes table_marcas, both of which must
		// already exist.
		cargar_marcas();
	}

	/**
	 * Fills table_marcas with the distinct brands of the tipo chosen by the radio buttons, sorted
	 * by name.
	 */
	private void cargar_marcas() {
		// tipo is only ever one of these two fixed strings, and it must match the stored tipo text
		// exactly or the query returns no brands.
		String tipo = "Tractor de Gomas";
		if (rdbtnCadenas.isSelected()) tipo = "Tractor de Cadenas";
		Vector<String> columnNames = new Vector<String>();
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();
		try {
			// Reopens the shared connection on parent.parent if it was closed, so later calls
			// through parent.parent also use the new connection.
			if (parent.parent.con.isClosed()) {
				parent.parent.con = DriverManager.getConnection(parent.parent.dbUrl, parent.parent.connProperties);
			}
			if (!parent.parent.con.isClosed()) {
				Statement stmt = parent.parent.con.createStatement();
				ResultSet rs = stmt.executeQuery("select distinct(marca) from tractores where tipo ='"+tipo+"' order by marca");
				ResultSetMetaData md = rs.getMetaData();
				// One column here, since the query selects only marca.
				int columns = md.getColumnCount();
				// Dump out the column names
				columnNames.addElement(parent.parent.rb.getString("baseDatosTractores.listademarcas")); //$NON-NLS-1$
				while (rs.next()) {
					// Dump out the data of each row
					Vector<Object> row = new Vector<Object>(columns);
					// Copies each result row into a Vector by column index, starting at 1 as JDBC
					// numbers columns.
					for (int i = 1; i <= columns; i++) {
						row.addElement(rs.getObject(i));
					}
					data.addElement(row);
				}
				rs.close();
				stmt.close();  
				// Show the result in the table
				DefaultTableModel tableModel = new DefaultTableModel(data, columnNames) {
					private static final long serialVersionUID = 1L;
					boolean[] columnEditables = new boolean[] {
							false,
							false
					};
					// Every column index in range maps to false, so users cannot edit cells in the
					// brand table.
					public boolean isCellEditable(int row, int column) {
						return columnEditables[column];
					}
				};
				table_marcas.setModel(tableModel);
				table_marcas.getColumnModel().getColumn(0).setResizable(false);
				table_marcas.getColumnModel().getColumn(0).setPreferredWidth(250);
				table_marcas.getColumnModel().getColumn(0).setMinWidth(200);
				table_marcas.getColumnModel().getColumn(0).setMaxWidth(250);
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Lists the models of the clicked brand for the current tipo, with the newest manufacturing
	 * year first and then by model name.
	 */
	private void cargar_tractores(MouseEvent e) {
		String tipo = "Tractor de Gomas";
		if (rdbtnCadenas.isSelected()) tipo = "Tractor de Cadenas";
		// Row under the pointer; its column 0 holds the brand name loaded by cargar_marcas.
		int fila = table_marcas.rowAtPoint(e.getPoint());
		String marca = (String) table_marcas.getValueAt(fila, 0);
		String columnas = "referencia,modelo, anno_fabric";
		Vector<String> columnNames = new Vector<String>();
		Vector<Vector<Object>> data = new Vector<Vector<Object>>();
		try {
			if (parent.parent.con.isClosed()) {
				parent.parent.con = DriverManager.getConnection(parent.parent.dbUrl, parent.parent.connProperties);
			}
			if (!parent.parent.con.isClosed()) {
				// tipo and marca are bound as parameters; the selected column list is a fixed
				// string.
				PreparedStatement stmt = parent.parent.con.prepareStatement("select "+columnas+" from tractores where tipo = ? and marca = ? order by anno_fabric desc,modelo");
				stmt.setString(1, tipo);
				stmt.setString(2, marca);
				ResultSet rs = stmt.executeQuery();
				ResultSetMetaData md = rs.getMetaData();
				int columns = md.getColumnCount();
				// Dump out the column names
				columnNames.addElement("Referencia"); //$NON-NLS-1$
				columnNames.addElement(parent.parent.rb.getString("Global.modelo")); //$NON-NLS-1$
				columnNames.addElement(parent.parent.rb.getString("baseDatosTractores.anno")); //$NON-NLS-1$
				while (rs.next()) {
					// Dump out the data of each row
					Vector<Object> row = new Vector<Object>(columns);
					// Copies each row by column index, so each row holds referencia, modelo and
					// anno_fabric in that order.
					for (int i = 1; i <= columns; i++) {
						row.addElement(rs.getObject(i));
					}
					data.addElement(row);
				}
				rs.close();
				stmt.close();  
				// Show the result in the table
				DefaultTableModel tableModel = new DefaultTableModel(data, columnNames) {
					private static final long serialVersionUID = 1L;
					boolean[] columnEditables = new boolean[] {
							false,
							false,
							false
					};
					public boolean isCellEditable(int row, int column) {
						return columnEditables[column];
					}
				};
				table_tractores.setModel(tableModel);
				table_tractores.getColumnModel().getColumn(0).setResizable(false);
				// Width 0 hides the referencia column while keeping its value in the model, where
				// selecciona_tractor reads it from column 0.
				table_tractores.getColumnModel().getColumn(0).setPreferredWidth(0);
				table_tractores.getColumnModel().getColumn(0).setMinWidth(0);
				table_tractores.getColumnModel().getColumn(0).setMaxWidth(0);
				table_tractores.getColumnModel().getColumn(1).setResizable(false);
				table_tractores.getColumnModel().getColumn(1).setPreferredWidth(150);
				table_tractores.getColumnModel().getColumn(1).setMinWidth(100);
				table_tractores.getColumnModel().getColumn(1).setMaxWidth(150);
				table_tractores.getColumnModel().getColumn(2).setResizable(false);
				table_tractores.getColumnModel().getColumn(2).setPreferredWidth(100);
				table_tractores.getColumnModel().getColumn(2).setMinWidth(100);
				table_tractores.getColumnModel().getColumn(2).setMaxWidth(100);
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
			JOptionPane.showConfirmDialog(null, parent.parent.rb.getString("Global.errorBD")+"\n"+e1.getMessage(), "IncliSoft", JOptionPane.DEFAULT_OPTION); //$NON-NLS-1$ //$NON-NLS-2$
		}			
	}

	/**
	 * Replaces the model table with an empty two-column model. Until a brand is clicked again, the
	 * table has no referencia column and no rows.
	 */
	private void limpiar_tabla_tractores() {
		Vector<String> columnNames = new Vector<String>();
		columnNames.addElement("Modelo");
		columnNames.addElement("Año");
		// Show the result in the table
		DefaultTableModel tableModel = new DefaultTableModel(null, columnNames) {
			private static final long serialVersionUID = 1L;
			boolean[] columnEditables = new boolean[] {
					false,
					false
			};
			public boolean isCellEditable(int row, int column) {
				return columnEditables[column];
			}
		};
		table_tractores.setModel(tableModel);
	}

	/**
	 * Shows every stored field of the clicked model in the detail panel and stores its reference
	 * in modelo_seleccionado.
	 */
	public void selecciona_tractor(MouseEvent e) {
		int fila = table_tractores.rowAtPoint(e.getPoint());
		// Column 0 is the hidden referencia column set up by cargar_tractores; the cast expects
		// the driver to return that value as an Integer.
		Integer referencia = (Integer)table_tractores.getValueAt(fila, 0);
		// The reference is remembered before the query runs, so it stays set even if loading the
		// details fails.
		modelo_seleccionado = referencia;
		String columnas = "*";
		try {
			if (parent.parent.con.isClosed()) {
				parent.parent.con = DriverManager.getConnection(parent.parent.dbUrl, parent.parent.connProperties);
			}
			if (!parent.parent.con.isClosed()) {
				Statement stmt = parent.parent.con.createStatement();
				// Fetches the full record for the reference; each matching row overwrites the
				// fields, so with several matches the last one is shown.
				ResultSet rs = stmt.executeQuery("select "+columnas+" from tractores where referencia ='"+referencia.toString()+"'");
				while (rs.next()) {
					text_marca.setText(rs.getString("marca"));
					text_modelo.setText(rs.getString("modelo"));
					text_anno.setText(rs.getString("anno_fabric"));
					text_peso.setText(rs.getString("peso_total"));
					// Lengths are divided by 10 before display next to the cm labels, so a stored
					// L of 2500 shows as 250.0. The weights in text_peso, text_PDelante and
					// text_PDetras are shown as stored, beside kg.
					Double L=Double.parseDouble(rs.getString("L"))/10; 
					text_L.setText(L.toString());
					Double S_DETRAS=Double.parseDouble(rs.getString("S_DETRAS"))/10; 
					text_S_DETRAS.setText(S_DETRAS.toString());
					Double S_DELANTE=Double.parseDouble(rs.getString("S_DELANTE"))/10; 
					text_S_DELANTE.setText(S_DELANTE.toString());
					Double L2=Double.parseDouble(rs.getString("L2"))/10; 
					text_L2.setText(L2.toString());
					text_PDelante.setText(rs.getString("Peso_Delante"));
					text_PDetras.setText(rs.getString("Peso_Detras"));
					// HCG and XCG get the same division by 10 as the lengths, though their fields
					// are hidden.
					Double HCG=Double.parseDouble(rs.getString("HCG"))/10; 
					text_HCG.setText(HCG.toString());
					Double XCG=Double.parseDouble(rs.getString("XCG"))/10; 
					text_XCG.setText(XCG.toString());		
				}
				rs.close();
				stmt.close();  
			}
		} catch (SQLException e1) {
			// A database failure only prints the trace and leaves the detail fields as they were,
			// while modelo_seleccionado already holds the new reference.
			e1.printStackTrace();
		}				
	}

	private void cerrar_ventana() {
		// Sends a closing event instead of calling dispose directly, so the DISPOSE_ON_CLOSE
		// operation runs just as when the user closes the window.
		this.dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	}   
}
