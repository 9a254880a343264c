/*
 * Builds a Swing panel that collects weights, sizes and positions for six tractor attachments, one
 * tab each: front counterweight, rear-wheel ballast, three-point implement, rear tank, front tank
 * and front loader. The constructor stores the owning Pantalla1 and runs initComponents, which
 * puts a left-side tabbed pane into this panel with GroupLayout and fills each tab with a JGoodies
 * FormLayout grid of labels, text fields, combo boxes and radio buttons. Every input starts
 * disabled, and each tab's checkbox turns its inputs on and off through an action listener. The
 * first tab has its own inline listener, and the other five get theirs from habilitar_con. Entered
 * values stay in the Swing components, because this class does no parsing or calculation.
 */
package ObteVel;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Panel con las pestañas de configuración de los diferentes aparejamientos
 * (contrapesos, aperos, cubas y pala cargadora).
 */

public class panel_Config extends JPanel {

	/**
	 * JPanel is Serializable, so a fixed id keeps the serialized form from depending on a
	 * compiler-computed value.
	 */
	private static final long serialVersionUID = 1L;

	/** The parent. */
	private Pantalla1 parent;

	/**
	 * Front-counterweight checkbox. Its inline listener reads the five txt_C1_BD_ fields through
	 * this object when a click happens, so those fields only need to exist by the time the user
	 * clicks.
	 */
	private JCheckBox chk_C1_Bal_Delant;
	/**
	 * Rear-wheel ballast checkbox; through habilitar_con it drives txt_C1_Ag_R_Peso and
	 * txt_Ag_R_Rad.
	 */
	private JCheckBox chk_C1_Agua_Ruedas;
	/**
	 * Implement-type selector. DefaultComboBoxModel selects the first of its ten names, "Arado",
	 * when it is built, so getSelectedItem is never null here.
	 */
	private JComboBox cmb_C1_Apero_TP_Tipo;
	/**
	 * Shown as "Bajado". It shares a ButtonGroup with the next button, so at most one of the two
	 * is selected, and neither is selected until the user picks one.
	 */
	private JRadioButton rdbtn_C1_Apero_TP_Posicion_Arrastrado;
	private JRadioButton rdbtn_C1_Apero_TP_Posicion_Suspendido;

	/**
	 * Master switch for the nine implement inputs wired in the third tab.
	 */
	private JCheckBox chk_C1_Apero_TP;

	/**
	 * The five txt_C1_BD_ fields belong to the first tab and are the only inputs toggled by the
	 * inline listener instead of habilitar_con.
	 */
	private JTextField txt_C1_BD_Peso;
	private JTextField txt_C1_BD_Alt_Suelo;
	private JTextField txt_C1_BD_Long;
	private JTextField txt_C1_BD_Dist_Hor;
	private JTextField txt_C1_BD_Alt;
	/**
	 * Extra weight per rear wheel; its label says it covers both weights and water.
	 */
	private JTextField txt_C1_Ag_R_Peso;
	private JTextField txt_Ag_R_Rad;
	/**
	 * Implement inputs. txt_C1_Apero_TP_Alt_Suelo is placed on the row labelled as the ground
	 * height when raised.
	 */
	private JTextField txt_C1_Apero_TP_Peso;
	private JTextField txt_C1_Apero_TP_Long;
	private JTextField txt_C1_Apero_TP_Alt;
	private JTextField txt_C1_Apero_TP_Alt_Suelo;
	private JTextField txt_C1_Apero_TP_Anch;
	/**
	 * Rear-tank inputs. The grid cell in panel_19 decides which label each field appears beside,
	 * and the field name does not. For example, txt_C1_Cuba_Detras_Long sits beside "Dist. Centro
	 * Cuba a Eje Trasero (cm)", and txt_C1_Cuba_Detras_Dist sits beside "Altura Barra/Atomizador
	 * desde el Suelo (cm)".
	 */
	private JTextField txt_C1_Cuba_Detras_Peso;
	private JTextField txt_C1_Cuba_Detras_Long;
	private JTextField txt_C1_CD_Capacidad;
	private JTextField txt_C1_Cuba_Detras_Alt;
	private JTextField txt_C1_Cuba_Detras_Anch;
	private JTextField txt_C1_Cuba_Detras_Alt_Suelo;
	private JTextField txt_C1_CD_Alt_Barra;

	/**
	 * The front-tank fields start here with txt_C1_Cuba_Delante_Peso. The weight and dist fields
	 * above belong to the rear tank.
	 */
	private JTextField txt_C1_Cuba_Detras_Dist;
	private JTextField txt_C1_Cuba_Delante_Peso;
	private JTextField txt_C1_Cuba_Delante_Anch;
	private JTextField txt_C1_Cuba_Delante_Long;
	private JTextField txt_C1_Cuba_Delante_Alt_Suelo;
	private JTextField txt_C1_Cuba_Delante_Dist;
	private JTextField txt_C1_Cuba_Delante_Alt;
	/**
	 * Front-loader inputs; the note label in that tab says they are measured with the loader fully
	 * extended forward.
	 */
	private JTextField txt_C1_Pala_Peso;
	private JTextField txt_C1_Pala_Carga;
	private JTextField txt_C1_Pala_Long;
	private JTextField txt_C1_Pala_Dist;
	private JTextField txt_C1_Pala_Alt_Enganche;

	/**
	 * Builds the whole component tree at once, so every field below is non-null when the
	 * constructor returns.
	 */
	public panel_Config ( Pantalla1 parent ) {

		this.parent = parent;
		initComponents();

	}

	/**
	 * Tabs are added in a fixed order, which makes their indexes 0 to 5: counterweight, ballast,
	 * implement, rear tank, front tank, loader. Inserting a tab shifts every later index.
	 */
	private void initComponents () {

		// LEFT placement stacks the six tab titles in a column along the left edge instead of a
		// row on top.
		JTabbedPane tabbedPane_2 = new JTabbedPane ( SwingConstants.LEFT );
		// Applies only to the tab titles. The controls inside the tabs keep the look-and-feel
		// font.
		tabbedPane_2.setFont ( new Font ( "Tahoma", Font.PLAIN, 9 ) );

		// The tabbed pane is the only direct child of this panel; everything else lives in the tab
		// panels, each with its own FormLayout.
		GroupLayout groupLayout = new GroupLayout ( this );

		// Minimum is the pane's own minimum, preferred is 669 px and the maximum is
		// Short.MAX_VALUE, so the pane stretches to any width the panel gets.
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup ( Alignment.LEADING )
				.addComponent ( tabbedPane_2, GroupLayout.DEFAULT_SIZE, 669, Short.MAX_VALUE ) );

		// Container gaps above and below the pane make the preferred height 314 px plus those two
		// gaps, and the Short.MAX_VALUE maximum lets it grow vertically too.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup ( Alignment.LEADING )
				.addGroup ( groupLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent ( tabbedPane_2, GroupLayout.DEFAULT_SIZE, 314, Short.MAX_VALUE )
					.addContainerGap() ) );
		this.setLayout ( groupLayout );

		JPanel panel_11 = new JPanel();
		// Tab index 0. The null icon and null tooltip leave the title text as the only label.
		tabbedPane_2.addTab ( "Contrapeso Delantero", null, panel_11, null );
		this.chk_C1_Bal_Delant = new JCheckBox ( "Contrapeso Delantero" );
		// Enables all five counterweight fields when the box becomes checked and disables them
		// when it is cleared. It runs only on ActionEvents, so setSelected called from code, which
		// fires none, leaves the fields in their old state.
		this.chk_C1_Bal_Delant.addActionListener ( new ActionListener() {

			@Override
			public void actionPerformed ( final ActionEvent arg0 ) {

				// A click changes the selected state before the ActionEvent is delivered, so this
				// reads the new state.
				if ( chk_C1_Bal_Delant.isSelected() ) {

					txt_C1_BD_Peso.setEnabled ( true );
					txt_C1_BD_Alt_Suelo.setEnabled ( true );
					txt_C1_BD_Long.setEnabled ( true );
					txt_C1_BD_Dist_Hor.setEnabled ( true );
					txt_C1_BD_Alt.setEnabled ( true );

				} else {

					// Both branches list the same five fields. A field added to this tab must go
					// into both branches, or it will get out of step with the checkbox.
					txt_C1_BD_Peso.setEnabled ( false );
					txt_C1_BD_Alt_Suelo.setEnabled ( false );
					txt_C1_BD_Long.setEnabled ( false );
					txt_C1_BD_Dist_Hor.setEnabled ( false );
					txt_C1_BD_Alt.setEnabled ( false );

				}

			}

		} );
		JLabel lblPesokg = new JLabel ( "Peso (Kg)" );
		// Right alignment pushes the text against the field column to its right.
		lblPesokg.setHorizontalAlignment ( SwingConstants.RIGHT );
		lblPesokg.setHorizontalTextPosition ( SwingConstants.RIGHT );

		this.txt_C1_BD_Peso = new JTextField();
		// Disabled from the start to match the unchecked box; every input in this panel follows
		// the same rule.
		this.txt_C1_BD_Peso.setEnabled ( false );
		this.txt_C1_BD_Peso.setHorizontalAlignment ( SwingConstants.RIGHT );
		// Ten columns sets the preferred width, but the "fill" constraint below stretches the
		// field to its 61 px grid column instead.
		this.txt_C1_BD_Peso.setColumns ( 10 );

		JLabel lblAlturaDesdeEl = new JLabel ( "Altura desde el Suelo (cm)" );
		lblAlturaDesdeEl.setHorizontalAlignment ( SwingConstants.RIGHT );

		this.txt_C1_BD_Alt_Suelo = new JTextField();
		this.txt_C1_BD_Alt_Suelo.setEnabled ( false );
		this.txt_C1_BD_Alt_Suelo.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_BD_Alt_Suelo.setColumns ( 10 );

		JLabel lblLongitudcm = new JLabel ( "Longitud (cm)" );
		lblLongitudcm.setHorizontalAlignment ( SwingConstants.RIGHT );
		lblLongitudcm.setHorizontalTextPosition ( SwingConstants.RIGHT );

		this.txt_C1_BD_Long = new JTextField();
		this.txt_C1_BD_Long.setEnabled ( false );
		this.txt_C1_BD_Long.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_BD_Long.setColumns ( 10 );

		JLabel lblDistanciaHorizontalDesde = new JLabel ( "Distancia Horizontal desde el Eje Delantero (cm)" );
		lblDistanciaHorizontalDesde.setHorizontalAlignment ( SwingConstants.RIGHT );

		JLabel lblAlturacm = new JLabel ( "Altura (cm)" );
		lblAlturacm.setHorizontalAlignment ( SwingConstants.RIGHT );

		this.txt_C1_BD_Dist_Hor = new JTextField();
		this.txt_C1_BD_Dist_Hor.setEnabled ( false );
		this.txt_C1_BD_Dist_Hor.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_BD_Dist_Hor.setColumns ( 10 );

		this.txt_C1_BD_Alt = new JTextField();
		this.txt_C1_BD_Alt.setEnabled ( false );
		this.txt_C1_BD_Alt.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_BD_Alt.setColumns ( 10 );
		// Eight columns and twelve rows, counted from 1. Labels and fields go in rows 4, 6, 8, 10
		// and 12, with paragraph gaps between them. Column 8, at 61 px, holds the fields, and
		// columns 4 to 6 together are 59 + 22 + 219 = 300 px for the labels.
		panel_11.setLayout ( new FormLayout ( new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.UNRELATED_GAP_COLSPEC, ColumnSpec.decode ( "59px" ), ColumnSpec.decode ( "22px" ), ColumnSpec.decode ( "219px" ), ColumnSpec.decode ( "32px" ), ColumnSpec.decode ( "61px" ), }, new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode ( "23px" ), RowSpec.decode ( "37px" ), RowSpec.decode ( "33px" ), FormFactory.PARAGRAPH_GAP_ROWSPEC, RowSpec.decode ( "33px" ), FormFactory.PARAGRAPH_GAP_ROWSPEC, RowSpec.decode ( "33px" ), FormFactory.PARAGRAPH_GAP_ROWSPEC, RowSpec.decode ( "33px" ), FormFactory.PARAGRAPH_GAP_ROWSPEC, RowSpec.decode ( "33px" ), } ) );
		// Constraint order is column, row, column span, row span, horizontal and vertical
		// alignment. This puts the box at column 2, row 2, across columns 2 to 4, left and top
		// aligned.
		panel_11.add ( this.chk_C1_Bal_Delant, "2, 2, 3, 1, left, top" );
		// A single cell in column 6 (219 px), whereas the next three labels span columns 4 to 6.
		// Both end at the same right edge beside the field column.
		panel_11.add ( lblPesokg, "6, 4, fill, center" );
		panel_11.add ( lblAlturaDesdeEl, "4, 6, 3, 1, fill, center" );
		panel_11.add ( lblLongitudcm, "4, 8, 3, 1, fill, center" );
		panel_11.add ( lblDistanciaHorizontalDesde, "4, 10, 3, 1, fill, center" );
		panel_11.add ( lblAlturacm, "6, 12, fill, center" );
		// Position comes only from the cell string, so adding the fields out of order, as here,
		// does not change the layout.
		panel_11.add ( this.txt_C1_BD_Alt_Suelo, "8, 6, fill, top" );
		panel_11.add ( this.txt_C1_BD_Peso, "8, 4, fill, top" );
		panel_11.add ( this.txt_C1_BD_Long, "8, 8, fill, top" );
		panel_11.add ( this.txt_C1_BD_Dist_Hor, "8, 10, fill, top" );
		panel_11.add ( this.txt_C1_BD_Alt, "8, 12, fill, top" );

		JPanel panel_17 = new JPanel();
		// Tab index 1.
		tabbedPane_2.addTab ( "Contra. en Ruedas Traseras", null, panel_17, null );
		// Columns 5 and 8 are fixed at 40 px, and column 10 grows to at least 91 dlu for the side
		// note. Rows 2, 6 and 10 carry components.
		panel_17.setLayout ( new FormLayout ( new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "max(9dlu;default)" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "40px" ), ColumnSpec.decode ( "238px" ), ColumnSpec.decode ( "left:8px" ), ColumnSpec.decode ( "40px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "max(91dlu;default)" ), }, new RowSpec[] { FormFactory.LINE_GAP_ROWSPEC, RowSpec.decode ( "23px" ), FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, } ) );

		this.chk_C1_Agua_Ruedas = new JCheckBox ( "Contrapeso En Ruedas Traseras" );
		// Spans columns 2 to 6 so the long checkbox text is not clipped by the narrow first
		// columns.
		panel_17.add ( this.chk_C1_Agua_Ruedas, "2, 2, 5, 1, left, top" );

		JLabel lblPesoAdicionasEstimado = new JLabel ( "Peso Adicional estimado POR CADA RUEDA (kg)" );
		lblPesoAdicionasEstimado.setHorizontalAlignment ( SwingConstants.RIGHT );
		// Spans columns 3 to 6 and is right aligned, so the text ends just before the 8 px column
		// 7 and the field in column 8.
		panel_17.add ( lblPesoAdicionasEstimado, "3, 6, 4, 1, right, default" );
		this.txt_C1_Ag_R_Peso = new JTextField();
		this.txt_C1_Ag_R_Peso.setEnabled ( false );
		this.txt_C1_Ag_R_Peso.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_17.add ( this.txt_C1_Ag_R_Peso, "8, 6, left, default" );
		this.txt_C1_Ag_R_Peso.setColumns ( 10 );

		JLabel lblIncluyePesosY = new JLabel ( "Incluye Pesos y Agua" );
		// A plain text note in column 10. It is not passed to habilitar_con, so it stays enabled.
		panel_17.add ( lblIncluyePesosY, "10, 6" );

		JLabel lblRadioRuedasTraseras = new JLabel ( "Radio Ruedas Traseras (cm)" );
		lblRadioRuedasTraseras.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_17.add ( lblRadioRuedasTraseras, "6, 10" );
		this.txt_Ag_R_Rad = new JTextField();
		this.txt_Ag_R_Rad.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_Ag_R_Rad.setEnabled ( false );
		panel_17.add ( this.txt_Ag_R_Rad, "8, 10, fill, default" );
		this.txt_Ag_R_Rad.setColumns ( 10 );
		// habilitar_con must run after both fields are assigned. The varargs array captures the
		// references at this call, so an earlier call would store nulls, and the first click would
		// then throw a NullPointerException.
		habilitar_con ( this.chk_C1_Agua_Ruedas, txt_C1_Ag_R_Peso, txt_Ag_R_Rad );

		JPanel panel_18 = new JPanel();
		// Tab index 2.
		tabbedPane_2.addTab ( "Apero en Enganche Tripunto", null, panel_18, null );

		// Eighteen columns and sixteen rows. Every constraint in this tab must refer to columns 1
		// to 18 and rows 1 to 16, and components use rows 2, 4, 8, 12 and 16.
		panel_18.setLayout ( new FormLayout ( new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "max(6dlu;default)" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "max(75dlu;default)" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "40px" ), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "max(35dlu;default)" ), ColumnSpec.decode ( "25px" ), ColumnSpec.decode ( "40px" ), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "40px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "10dlu" ), }, new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, } ) );

		this.chk_C1_Apero_TP = new JCheckBox ( "Apero en Enganche Tripunto" );
		// Spans columns 2 to 8 on the top row.
		panel_18.add ( this.chk_C1_Apero_TP, "2, 2, 7, 1" );

		this.cmb_C1_Apero_TP_Tipo = new JComboBox();
		this.cmb_C1_Apero_TP_Tipo.setEnabled ( false );
		// Ten fixed choices, with "Otro" last. Code that reads the selection by index depends on
		// this order.
		this.cmb_C1_Apero_TP_Tipo.setModel ( new DefaultComboBoxModel( new String[] { "Arado", "Desbrozadora", "Despedregadora", "Subsolador", "Vibrocultor", "Cultivador", "Cultivador de Muelles", "Chisel", "Semi-Chisel", "Otro" } ) );
		// Spans columns 10 to 14 with no label of its own.
		panel_18.add ( this.cmb_C1_Apero_TP_Tipo, "10, 4, 5, 1, fill, default" );

		this.rdbtn_C1_Apero_TP_Posicion_Arrastrado = new JRadioButton ( "Bajado" );
		this.rdbtn_C1_Apero_TP_Posicion_Arrastrado.setEnabled ( false );
		// The two position buttons share row 8, in columns 10 and 14.
		panel_18.add ( this.rdbtn_C1_Apero_TP_Posicion_Arrastrado, "10, 8" );

		this.rdbtn_C1_Apero_TP_Posicion_Suspendido = new JRadioButton ( "Elevado" );
		this.rdbtn_C1_Apero_TP_Posicion_Suspendido.setEnabled ( false );
		panel_18.add ( this.rdbtn_C1_Apero_TP_Posicion_Suspendido, "14, 8" );
		// The group keeps the two buttons mutually exclusive. It stays in use after this method
		// returns because each button's model refers to it.
		ButtonGroup grupo_C1_Apero_TP_Posicion = new ButtonGroup();
		grupo_C1_Apero_TP_Posicion.add ( this.rdbtn_C1_Apero_TP_Posicion_Arrastrado );
		grupo_C1_Apero_TP_Posicion.add ( this.rdbtn_C1_Apero_TP_Posicion_Suspendido );

		JLabel lblPesokg_1 = new JLabel ( "Peso (kg)" );
		lblPesokg_1.setHorizontalAlignment ( SwingConstants.RIGHT );
		// Spans columns 2 to 4 and is right aligned next to the 40 px field column 6.
		panel_18.add ( lblPesokg_1, "2, 12, 3, 1" );

		this.txt_C1_Apero_TP_Peso = new JTextField();
		this.txt_C1_Apero_TP_Peso.setEnabled ( false );
		this.txt_C1_Apero_TP_Peso.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_18.add ( this.txt_C1_Apero_TP_Peso, "6, 12, fill, default" );
		this.txt_C1_Apero_TP_Peso.setColumns ( 10 );

		JLabel lblLongitudcm_1 = new JLabel ( "Longitud (cm)" );
		panel_18.add ( lblLongitudcm_1, "8, 12, 3, 1, right, default" );

		this.txt_C1_Apero_TP_Long = new JTextField();
		this.txt_C1_Apero_TP_Long.setEnabled ( false );
		this.txt_C1_Apero_TP_Long.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_18.add ( this.txt_C1_Apero_TP_Long, "12, 12, fill, default" );
		this.txt_C1_Apero_TP_Long.setColumns ( 10 );

		JLabel lblAlturacm_1 = new JLabel ( "Altura (cm)" );
		panel_18.add ( lblAlturacm_1, "14, 12, right, default" );

		this.txt_C1_Apero_TP_Alt = new JTextField();
		this.txt_C1_Apero_TP_Alt.setEnabled ( false );
		this.txt_C1_Apero_TP_Alt.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_18.add ( this.txt_C1_Apero_TP_Alt, "16, 12, fill, default" );
		this.txt_C1_Apero_TP_Alt.setColumns ( 10 );

		JLabel lblAlturaDesdeEl_1 = new JLabel ( "Altura desde el Suelo (cm) (Cuando Elevado)" );
		lblAlturaDesdeEl_1.setHorizontalAlignment ( SwingConstants.RIGHT );
		// Spans columns 1 to 10 on row 16. The field that follows it on that row is
		// txt_C1_Apero_TP_Alt_Suelo in column 12.
		panel_18.add ( lblAlturaDesdeEl_1, "1, 16, 10, 1" );

		this.txt_C1_Apero_TP_Anch = new JTextField();
		this.txt_C1_Apero_TP_Anch.setEnabled ( false );
		this.txt_C1_Apero_TP_Anch.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_Apero_TP_Anch.setColumns ( 10 );
		// Column 16 on row 16, beside the "Anchura (cm)" label in column 14.
		panel_18.add ( this.txt_C1_Apero_TP_Anch, "16, 16, fill, default" );

		JLabel lblAnchuracm = new JLabel ( "Anchura (cm)" );
		panel_18.add ( lblAnchuracm, "14, 16, right, default" );

		this.txt_C1_Apero_TP_Alt_Suelo = new JTextField();
		this.txt_C1_Apero_TP_Alt_Suelo.setEnabled ( false );
		this.txt_C1_Apero_TP_Alt_Suelo.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_Apero_TP_Alt_Suelo.setColumns ( 10 );
		panel_18.add ( this.txt_C1_Apero_TP_Alt_Suelo, "12, 16, fill, default" );
		// Nine controls follow this one checkbox, including the combo and both radio buttons.
		// Unchecking only disables them: typed text and the chosen radio button are kept.
		habilitar_con ( this.chk_C1_Apero_TP, cmb_C1_Apero_TP_Tipo, rdbtn_C1_Apero_TP_Posicion_Arrastrado, rdbtn_C1_Apero_TP_Posicion_Suspendido, txt_C1_Apero_TP_Peso, txt_C1_Apero_TP_Long, txt_C1_Apero_TP_Alt, txt_C1_Apero_TP_Anch, txt_C1_Apero_TP_Alt_Suelo );

		JPanel panel_19 = new JPanel();
		tabbedPane_2.addTab ( "Cuba (Atom. o Barras) Detr\u00e1s", null, panel_19, null );
		// Twenty columns and twenty-four rows. Components sit in rows 2, 4, 8, 12, 16, 20 and 24,
		// and the 15 px rows between them stay empty as spacers.
		panel_19.setLayout ( new FormLayout ( new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "75px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "10dlu" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "40px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "70px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "50px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "90px" ), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "25dlu" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "50px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "8px" ), }, new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode ( "15px" ), FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode ( "23px" ), FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode ( "15px" ), FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode ( "15px" ), FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode ( "15px" ), FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode ( "15px" ), FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, } ) );

		// Kept only in a local variable; after this method returns, the listener added by
		// habilitar_con is what still refers to it.
		JCheckBox chk_C1_Cuba_Detras = new JCheckBox ( "Cuba (Atomizador o Barras) Detr\u00e1s" );
		panel_19.add ( chk_C1_Cuba_Detras, "2, 2, 7, 1" );

		JLabel lblCapacidadCubalitros = new JLabel ( "Capacidad Cuba (Litros)" );
		lblCapacidadCubalitros.setHorizontalAlignment ( SwingConstants.RIGHT );
		// Spans columns 3 to 8 so the right-aligned text ends beside the 50 px field column 10.
		panel_19.add ( lblCapacidadCubalitros, "3, 4, 6, 1, right, default" );

		this.txt_C1_CD_Capacidad = new JTextField();
		this.txt_C1_CD_Capacidad.setEnabled ( false );
		this.txt_C1_CD_Capacidad.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( this.txt_C1_CD_Capacidad, "10, 4, fill, default" );
		this.txt_C1_CD_Capacidad.setColumns ( 10 );

		JLabel lblTipoDeEquipo = new JLabel ( "Tipo de Equipo" );
		lblTipoDeEquipo.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( lblTipoDeEquipo, "12, 4" );

		JComboBox cmb_C1_CD_Tipo = new JComboBox();
		cmb_C1_CD_Tipo.setEnabled ( false );
		// "Barras" is selected initially. This choice does not enable or disable the other
		// rear-tank controls.
		cmb_C1_CD_Tipo.setModel ( new DefaultComboBoxModel( new String[] { "Barras", "Atomizador" } ) );
		panel_19.add ( cmb_C1_CD_Tipo, "14, 4, 5, 1, fill, default" );

		JLabel lblNibelDeCuba = new JLabel ( "Nivel de Cuba" );
		lblNibelDeCuba.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( lblNibelDeCuba, "4, 8, 3, 1, right, default" );

		JComboBox cmb_C1_CD_Nivel = new JComboBox();
		cmb_C1_CD_Nivel.setEnabled ( false );
		cmb_C1_CD_Nivel.setModel ( new DefaultComboBoxModel( new String[] { "Lleno (100%)", "Cuba al 75%", "Cuba al 50%", "Cuba al 25%", "Vac\u00edo (0%)" } ) );
		panel_19.add ( cmb_C1_CD_Nivel, "8, 8, 3, 1, fill, default" );

		JLabel lblPosicinBarras = new JLabel ( "Posici\u00F3n Barras" );
		lblPosicinBarras.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( lblPosicinBarras, "12, 8" );

		JComboBox cmb_C1_CD_Pos_Barra = new JComboBox();
		cmb_C1_CD_Pos_Barra.setEnabled ( false );
		// "Replegadas" is selected initially. It is enabled with the rest of the tab whichever
		// equipment type is chosen.
		cmb_C1_CD_Pos_Barra.setModel ( new DefaultComboBoxModel( new String[] { "Replegadas", "Abiertas" } ) );
		panel_19.add ( cmb_C1_CD_Pos_Barra, "14, 8, 5, 1, fill, default" );

		JLabel lblDistanciaCentroCuba = new JLabel ( "Dist. Centro Cuba a Eje Trasero (cm)" );
		lblDistanciaCentroCuba.setHorizontalAlignment ( SwingConstants.RIGHT );
		// Spans columns 2 to 8 and is right aligned against txt_C1_Cuba_Detras_Long in column 10.
		panel_19.add ( lblDistanciaCentroCuba, "2, 12, 7, 1" );

		this.txt_C1_Cuba_Detras_Long = new JTextField();
		this.txt_C1_Cuba_Detras_Long.setEnabled ( false );
		this.txt_C1_Cuba_Detras_Long.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( this.txt_C1_Cuba_Detras_Long, "10, 12, fill, top" );
		this.txt_C1_Cuba_Detras_Long.setColumns ( 10 );

		JLabel lblPesoEquipokg = new JLabel ( "Peso Equipo (kg)" );
		// Spans columns 12 to 16, with the matching field in the 50 px column 18.
		panel_19.add ( lblPesoEquipokg, "12, 12, 5, 1, right, default" );

		this.txt_C1_Cuba_Detras_Peso = new JTextField();
		this.txt_C1_Cuba_Detras_Peso.setEnabled ( false );
		this.txt_C1_Cuba_Detras_Peso.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( this.txt_C1_Cuba_Detras_Peso, "18, 12, fill, default" );
		this.txt_C1_Cuba_Detras_Peso.setColumns ( 10 );

		JLabel lblAlturaCubacm = new JLabel ( "Altura Cuba (cm)" );
		lblAlturaCubacm.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( lblAlturaCubacm, "2, 16, 7, 1" );

		this.txt_C1_Cuba_Detras_Alt = new JTextField();
		this.txt_C1_Cuba_Detras_Alt.setEnabled ( false );
		this.txt_C1_Cuba_Detras_Alt.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_Cuba_Detras_Alt.setColumns ( 10 );
		panel_19.add ( this.txt_C1_Cuba_Detras_Alt, "10, 16, fill, default" );

		JLabel lblLongitudEquipocm = new JLabel ( "Longitud Equipo (cm)" );
		lblLongitudEquipocm.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( lblLongitudEquipocm, "12, 16, 5, 1" );

		this.txt_C1_Cuba_Detras_Anch = new JTextField();
		this.txt_C1_Cuba_Detras_Anch.setEnabled ( false );
		this.txt_C1_Cuba_Detras_Anch.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_Cuba_Detras_Anch.setColumns ( 10 );
		panel_19.add ( this.txt_C1_Cuba_Detras_Anch, "18, 16, fill, default" );

		JLabel lblAlturaCubaDesde = new JLabel ( "Altura Cuba desde el Suelo (cm)" );
		lblAlturaCubaDesde.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( lblAlturaCubaDesde, "2, 20, 7, 1" );

		this.txt_C1_Cuba_Detras_Alt_Suelo = new JTextField();
		this.txt_C1_Cuba_Detras_Alt_Suelo.setEnabled ( false );
		this.txt_C1_Cuba_Detras_Alt_Suelo.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_Cuba_Detras_Alt_Suelo.setColumns ( 10 );
		panel_19.add ( this.txt_C1_Cuba_Detras_Alt_Suelo, "10, 20, fill, default" );

		JLabel lblAlturaEquipocm = new JLabel ( "Altura Equipo (cm)" );
		lblAlturaEquipocm.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_19.add ( lblAlturaEquipocm, "12, 20, 5, 1" );

		this.txt_C1_CD_Alt_Barra = new JTextField();
		this.txt_C1_CD_Alt_Barra.setEnabled ( false );
		this.txt_C1_CD_Alt_Barra.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_CD_Alt_Barra.setColumns ( 10 );
		panel_19.add ( this.txt_C1_CD_Alt_Barra, "18, 20, fill, default" );

		JLabel lblAlturaBarraatomizadorDesde = new JLabel ( "Altura Barra/Atomizador desde el Suelo (cm)" );
		lblAlturaBarraatomizadorDesde.setHorizontalAlignment ( SwingConstants.RIGHT );
		// Spans columns 8 to 16 so the long label fits beside the field in column 18.
		panel_19.add ( lblAlturaBarraatomizadorDesde, "8, 24, 9, 1" );

		this.txt_C1_Cuba_Detras_Dist = new JTextField();
		this.txt_C1_Cuba_Detras_Dist.setEnabled ( false );
		this.txt_C1_Cuba_Detras_Dist.setHorizontalAlignment ( SwingConstants.RIGHT );
		this.txt_C1_Cuba_Detras_Dist.setColumns ( 10 );
		panel_19.add ( this.txt_C1_Cuba_Detras_Dist, "18, 24, fill, default" );
		// Eleven controls follow the rear-tank checkbox. They are listed after all of them have
		// been assigned, for the same reason as the ballast wiring.
		habilitar_con ( chk_C1_Cuba_Detras, txt_C1_CD_Capacidad, cmb_C1_CD_Tipo, cmb_C1_CD_Nivel, cmb_C1_CD_Pos_Barra, txt_C1_Cuba_Detras_Long, txt_C1_Cuba_Detras_Peso, txt_C1_Cuba_Detras_Alt, txt_C1_Cuba_Detras_Anch, txt_C1_Cuba_Detras_Alt_Suelo, txt_C1_CD_Alt_Barra, txt_C1_Cuba_Detras_Dist );

		JPanel panel_20 = new JPanel();
		// Tab index 4.
		tabbedPane_2.addTab ( "Cuba Delantera", null, panel_20, null );
		// Fourteen columns and fourteen rows. Content uses rows 2, 6, 10 and 14, with fields in
		// the 40 px columns 6 and 14.
		panel_20.setLayout ( new FormLayout ( new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "max(90dlu;default)" ), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "40px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "max(96dlu;default)" ), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "40px" ), }, new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, } ) );

		// Local like the rear-tank checkbox; only its listener refers to it afterward.
		JCheckBox chk_C1_Cuba_Delante = new JCheckBox ( "Cuba Delantera" );
		panel_20.add ( chk_C1_Cuba_Delante, "2, 2" );

		JLabel lblPesocapacidadkg = new JLabel ( "Peso/Capacidad (kg)" );
		lblPesocapacidadkg.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_20.add ( lblPesocapacidadkg, "2, 6, 3, 1" );

		txt_C1_Cuba_Delante_Peso = new JTextField();
		txt_C1_Cuba_Delante_Peso.setEnabled ( false );
		txt_C1_Cuba_Delante_Peso.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_20.add ( txt_C1_Cuba_Delante_Peso, "6, 6, fill, default" );
		txt_C1_Cuba_Delante_Peso.setColumns ( 10 );

		JLabel lblAnchuracm_1 = new JLabel ( "Anchura (cm)" );
		panel_20.add ( lblAnchuracm_1, "10, 6, 3, 1, right, default" );

		txt_C1_Cuba_Delante_Anch = new JTextField();
		txt_C1_Cuba_Delante_Anch.setEnabled ( false );
		txt_C1_Cuba_Delante_Anch.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_20.add ( txt_C1_Cuba_Delante_Anch, "14, 6, fill, default" );
		txt_C1_Cuba_Delante_Anch.setColumns ( 10 );

		JLabel lblLongitudcm_2 = new JLabel ( "Longitud (cm)" );
		lblLongitudcm_2.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_20.add ( lblLongitudcm_2, "2, 10, 3, 1" );

		txt_C1_Cuba_Delante_Long = new JTextField();
		txt_C1_Cuba_Delante_Long.setEnabled ( false );
		txt_C1_Cuba_Delante_Long.setHorizontalAlignment ( SwingConstants.RIGHT );
		txt_C1_Cuba_Delante_Long.setColumns ( 10 );
		panel_20.add ( txt_C1_Cuba_Delante_Long, "6, 10, fill, default" );

		JLabel lblAlturaDesdeEl_2 = new JLabel ( "Altura desde el Suelo (cm)" );
		lblAlturaDesdeEl_2.setHorizontalAlignment ( SwingConstants.RIGHT );
		// Spans columns 8 to 12 and is right aligned next to the field in column 14.
		panel_20.add ( lblAlturaDesdeEl_2, "8, 10, 5, 1" );

		txt_C1_Cuba_Delante_Alt_Suelo = new JTextField();
		txt_C1_Cuba_Delante_Alt_Suelo.setEnabled ( false );
		txt_C1_Cuba_Delante_Alt_Suelo.setHorizontalAlignment ( SwingConstants.RIGHT );
		txt_C1_Cuba_Delante_Alt_Suelo.setColumns ( 10 );
		panel_20.add ( txt_C1_Cuba_Delante_Alt_Suelo, "14, 10, fill, default" );

		JLabel lblAlturacm_2 = new JLabel ( "Altura (cm)" );
		lblAlturacm_2.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_20.add ( lblAlturacm_2, "2, 14, 3, 1" );

		txt_C1_Cuba_Delante_Alt = new JTextField();
		txt_C1_Cuba_Delante_Alt.setEnabled ( false );
		txt_C1_Cuba_Delante_Alt.setHorizontalAlignment ( SwingConstants.RIGHT );
		txt_C1_Cuba_Delante_Alt.setColumns ( 10 );
		panel_20.add ( txt_C1_Cuba_Delante_Alt, "6, 14, fill, default" );

		JLabel lblDistanciaDesdeEje = new JLabel ( "Distancia desde Eje Trasero (cm)" );
		lblDistanciaDesdeEje.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_20.add ( lblDistanciaDesdeEje, "8, 14, 5, 1" );

		txt_C1_Cuba_Delante_Dist = new JTextField();
		txt_C1_Cuba_Delante_Dist.setEnabled ( false );
		txt_C1_Cuba_Delante_Dist.setHorizontalAlignment ( SwingConstants.RIGHT );
		txt_C1_Cuba_Delante_Dist.setColumns ( 10 );
		// With no alignment given, the column's default applies, which for a plain "40px" spec is
		// fill, so this matches the other fields.
		panel_20.add ( txt_C1_Cuba_Delante_Dist, "14, 14" );
		// Six text fields, all assigned above, follow the front-tank checkbox.
		habilitar_con ( chk_C1_Cuba_Delante, txt_C1_Cuba_Delante_Peso, txt_C1_Cuba_Delante_Anch, txt_C1_Cuba_Delante_Long, txt_C1_Cuba_Delante_Alt_Suelo, txt_C1_Cuba_Delante_Alt, txt_C1_Cuba_Delante_Dist );

		JPanel panel_21 = new JPanel();
		// Tab index 5.
		tabbedPane_2.addTab ( "Pala Cargadora Delantera", null, panel_21, null );
		// Sixteen columns and twenty rows. The last column is "default:grow", so it takes any
		// extra width the tab gets.
		panel_21.setLayout ( new FormLayout ( new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "80dlu" ), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "40px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "max(41dlu;default)" ), FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "40px" ), FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode ( "default:grow" ), }, new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, } ) );

		JCheckBox chk_C1_Pala = new JCheckBox ( "Pala Cargadora Delantera" );
		panel_21.add ( chk_C1_Pala, "2, 2, 5, 1" );

		JComboBox cmb_C1_Pala_Posicion = new JComboBox();
		cmb_C1_Pala_Posicion.setEnabled ( false );
		// Three loader positions, with "Pala elevada" selected initially.
		cmb_C1_Pala_Posicion.setModel ( new DefaultComboBoxModel( new String[] { "Pala elevada", "Pala a media altura", "Pala bajada (en zona delantera)" } ) );
		// Row 4, spanning columns 12 to 14. It is switched together with the loader's text fields.
		panel_21.add ( cmb_C1_Pala_Posicion, "12, 4, 3, 1, fill, default" );

		JLabel lblPesokg_2 = new JLabel ( "Peso (kg)" );
		panel_21.add ( lblPesokg_2, "2, 8, 3, 1, right, default" );

		txt_C1_Pala_Peso = new JTextField();
		txt_C1_Pala_Peso.setEnabled ( false );
		txt_C1_Pala_Peso.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_21.add ( txt_C1_Pala_Peso, "6, 8, fill, default" );
		txt_C1_Pala_Peso.setColumns ( 10 );

		JLabel lblCargaMaxima = new JLabel ( "Carga M\u00E1xima o Prevista (kg)" );
		// A single right-aligned cell in column 12, next to the field in column 14.
		panel_21.add ( lblCargaMaxima, "12, 8, right, default" );

		txt_C1_Pala_Carga = new JTextField();
		txt_C1_Pala_Carga.setEnabled ( false );
		panel_21.add ( txt_C1_Pala_Carga, "14, 8, fill, default" );
		txt_C1_Pala_Carga.setColumns ( 10 );

		JLabel lblLongitudBrazocm = new JLabel ( "Longitud Brazo (cm)" );
		lblLongitudBrazocm.setHorizontalAlignment ( SwingConstants.RIGHT );
		panel_21.add ( lblLongitudBrazocm, "2, 12, 3, 1" );

		txt_C1_Pala_Long = new JTextField();
		txt_C1_Pala_Long.setEnabled ( false );
		txt_C1_Pala_Long.setHorizontalAlignment ( SwingConstants.RIGHT );
		txt_C1_Pala_Long.setColumns ( 10 );
		panel_21.add ( txt_C1_Pala_Long, "6, 12, fill, default" );

		JLabel lblDistanciaEngancheA = new JLabel ( "Distancia Enganche a Eje Delantero (cm)" );
		// Spans columns 10 to 12 so the text ends beside the field column 14.
		panel_21.add ( lblDistanciaEngancheA, "10, 12, 3, 1, right, default" );

		txt_C1_Pala_Dist = new JTextField();
		txt_C1_Pala_Dist.setEnabled ( false );
		txt_C1_Pala_Dist.setColumns ( 10 );
		panel_21.add ( txt_C1_Pala_Dist, "14, 12, fill, default" );

		JLabel lblAlturaEngancheDesde = new JLabel ( "Altura Enganche desde el Suelo (cm)" );
		panel_21.add ( lblAlturaEngancheDesde, "10, 16, 3, 1, right, default" );

		txt_C1_Pala_Alt_Enganche = new JTextField();
		txt_C1_Pala_Alt_Enganche.setEnabled ( false );
		txt_C1_Pala_Alt_Enganche.setColumns ( 10 );
		panel_21.add ( txt_C1_Pala_Alt_Enganche, "14, 16, fill, default" );
		// Six controls follow the loader checkbox: the position combo and five text fields.
		habilitar_con ( chk_C1_Pala, cmb_C1_Pala_Posicion, txt_C1_Pala_Peso, txt_C1_Pala_Carga, txt_C1_Pala_Long, txt_C1_Pala_Dist, txt_C1_Pala_Alt_Enganche );

		JLabel lblNotaLasDimensiones = new JLabel ( " Nota: Las dimensiones son tomadas con la Pala completamente extendida hacia delante." );
		// Spans columns 2 to 16 on the last row. It is not in the habilitar_con list, so it stays
		// enabled whatever the checkbox state.
		panel_21.add ( lblNotaLasDimensiones, "2, 20, 15, 1" );

	}

	/** La casilla de un apero habilita o deshabilita sus campos. */
	private static void habilitar_con ( final JCheckBox casilla, final JComponent... campos ) {

		casilla.addActionListener ( new ActionListener() {

			@Override
			public void actionPerformed ( final ActionEvent arg0 ) {

				// Applies the checkbox's state at the moment of the click to every captured
				// component, so they always end up matching the box, whatever state each had
				// before.
				for ( JComponent campo : campos ) campo.setEnabled ( casilla.isSelected() );

			}

		} );

	}

}
