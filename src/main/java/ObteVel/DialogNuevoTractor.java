/*
 * A Swing panel, shown on the application's glass pane over the main screen, where the user enters
 * a tractor's name, make, model, Gomas or Cadenas type, weights, lengths and widths, then saves
 * derived figures as a new row. initComponents builds the form with absolute positions and wires
 * its listeners: the type buttons swap the picture and the front-axle rows, and hovering a
 * dimension field shows a picture for that dimension. Saving runs comprobar_datos, which validates
 * the entries and then calls calcular_Datos to find Xcdg and Hcdg (estimated unless the hidden
 * fields filled by fija_CdG or actualiza_datos_desde_BD hold non-zero values), derive distances,
 * angles and inertias, insert into tractores_usuarios, reload the parent's list and close. All
 * database work goes through the parent's shared connection, which is reopened whenever it is
 * found closed.
 */
package ObteVel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * This is a JPanel rather than a window. The constructor places it on a glass pane, and while it
 * is up the parent's focusability is turned off until closeDialog restores it.
 */
public class DialogNuevoTractor extends JPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * This field supplies rb for every label text, plus con, dbUrl, connProperties, nserie and
	 * cargar_tractores. It must be set before initComponents runs, because initComponents reads
	 * parent.rb straight away.
	 */
	public Pantalla1 parent;
	
	
	private JPanel jHeaderPanel;
    /**
     * The field is static, so all instances share one reference. Building a second dialog repoints
     * it to the new header label.
     */
    static JLabel jHeaderLabel;
    private JPanel jDataPanel;
    private JButton jButtonClose;
    private JLabel lbl_imagen_tractor;
    private JRadioButton rdbtnGomas;
    private JRadioButton rdbtnCadenas;
    /**
     * Create the dialog.
     */
    
    public DialogNuevoTractor(Pantalla1 parent) {
    	// parent is assigned first because initComponents reads parent.rb for each text it sets.
    	this.parent=parent;
   		initComponents();
   		setSize(500, 256);
   		// This keeps the parent from taking focus while the form is shown. closeDialog switches it
   		// back on.
   		parent.setFocusable(false);
   		// A new glass pane is installed, replacing the application's current one. Because it has a
   		// null layout, setBounds below fixes the panel at 88,47 with size 800 by 650, which
   		// overrides the earlier setSize.
   		GlassPane glassPane = new GlassPane();
		glassPane.setPreferredSize(new Dimension(1024, 800));
		// Añade el panel al GlassPane del padre
		glassPane.add(this);
		this.setBounds(88, 47, 800, 650);
		Main.getApplet().setGlassPane(glassPane);
		glassPane.setLayout(null);
		glassPane.add(this);
		glassPane.setVisible(true);
    }
    /**
     * Hides whichever glass pane the application holds at that moment and returns focusability to
     * the parent. The panel is neither removed nor disposed, and its field contents stay as they
     * are.
     */
    private void closeDialog() {
		Main.getApplet().getGlassPane().setVisible(false);
		parent.setFocusable(true);
	}

	/**
	 * Only the outer panel uses GroupLayout. jDataPanel and the bordered input panel use null
	 * layout, so each child's place comes solely from its setBounds call, and moving a widget
	 * means editing its coordinates.
	 */
	private void initComponents() {
		jHeaderPanel = new JPanel() {
			 private static final long serialVersionUID = 1L;
			protected void paintComponent(Graphics g) {
			        // The fill is a vertical gradient, from the top colour at y = 0 to the bottom
			        // colour at the panel's current height, so it stretches when the header grows.
			        GradientPaint paint = new GradientPaint(0.0F, 0.0F,
			                NimbusGui.INFO_PANEL_TOP_COLOR,
			                0.0F, getHeight(),
			                NimbusGui.INFO_PANEL_BOTTOM_COLOR);	        
			        // The gradient is painted on a copy of the Graphics, which is then disposed.
			        // This keeps the paint setting from carrying over to the border and child
			        // painting that use the original.
			        Graphics2D graphics2D = (Graphics2D)g.create();	        
			        graphics2D.setPaint(paint);
			        graphics2D.fillRect(0, 0, getWidth(), getHeight());
			        graphics2D.dispose();
			    }
		};
		    jHeaderLabel = new JLabel();
		    jHeaderLabel.setHorizontalAlignment(SwingConstants.CENTER);
		    jDataPanel = new JPanel();
		    jButtonClose = new JButton();
		    // These bounds only take effect after jDataPanel switches to null layout further down.
		    jButtonClose.setBounds(573, 568, 111, 28);

		    //======== jHeaderPanel ========
		    {
		        jHeaderPanel.setBorder(NimbusGui.DIALOG_PANEL_BORDER);
		        jHeaderPanel.setPreferredSize(new Dimension(286, 30));

		        //---- jHeaderLabel ----
		        jHeaderLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
		        jHeaderLabel.setForeground(NimbusGui.SECTION_LABEL_FONT_COLOR);
		        jHeaderLabel.setText(parent.rb.getString("DialogNuevotTractor.introducirnuevo"));  // NOI18N
		        GroupLayout jHeaderPanelLayout = new GroupLayout(jHeaderPanel);
		        jHeaderPanelLayout.setHorizontalGroup(
		        	jHeaderPanelLayout.createParallelGroup(Alignment.LEADING)
		        		.addGroup(jHeaderPanelLayout.createSequentialGroup()
		        			.addContainerGap()
		        			.addComponent(jHeaderLabel, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
		        			.addContainerGap())
		        );
		        jHeaderPanelLayout.setVerticalGroup(
		        	jHeaderPanelLayout.createParallelGroup(Alignment.TRAILING)
		        		.addGroup(Alignment.LEADING, jHeaderPanelLayout.createSequentialGroup()
		        			.addContainerGap()
		        			.addComponent(jHeaderLabel, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE))
		        );
		        jHeaderPanel.setLayout(jHeaderPanelLayout);
		    }

		    //======== jDataPanel ========
		    {
		    	
		        jDataPanel.setBackground(new Color(231, 233, 237));
		        jDataPanel.setBorder(NimbusGui.DIALOG_PANEL_BORDER);
		        jDataPanel.setPreferredSize(new Dimension(276, 75));

		        //---- jButtonClose ----
		        jButtonClose.setFont(new Font("Tahoma", Font.PLAIN, 14));
		        jButtonClose.setText(parent.rb.getString("Global.cancelar"));  // NOI18N
		        jButtonClose.setPreferredSize(new Dimension(90, 28));
		        // Cancel asks for confirmation before closing.
		        jButtonClose.addActionListener(new ActionListener() {
		        	public void actionPerformed(ActionEvent evt) {
		        		jButtonCloseActionPerformed(evt);
		        	}
		        });
		        // The key listener lets Escape close at once, without asking, while Enter goes
		        // through the same confirming click as the mouse.
		        jButtonClose.addKeyListener(new KeyAdapter() {
		        	@Override
		        	public void keyPressed(KeyEvent evt) {
		        		jButtonCloseKeyPressed(evt);
		        	}
		        });

		        // GroupLayout
		        GroupLayout layout = new GroupLayout(this);
		        // Header and data panel span the full width. Vertically the header keeps its
		        // preferred 30-pixel height, the data panel is fixed at 612, and a flexible gap
		        // between them takes up any spare height.
		        layout.setHorizontalGroup(
		            layout.createParallelGroup()
		                .addComponent(jHeaderPanel, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
		                .addComponent(jDataPanel, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
		        );
		        layout.setVerticalGroup(
		            layout.createParallelGroup()
		                .addGroup(layout.createSequentialGroup()
		                    .addComponent(jHeaderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                    .addComponent(jDataPanel, GroupLayout.PREFERRED_SIZE, 612, GroupLayout.PREFERRED_SIZE)
		                    .addContainerGap())
		        );
		        setLayout(layout);
		       
		    }
		    // From here on, children of jDataPanel are placed only by their bounds, including the
		    // close button set up earlier.
		    jDataPanel.setLayout(null);
		    panel = new JPanel();
		    panel.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		    panel.setBounds(10, 11, 407, 585);
		    jDataPanel.add(panel);
		    
		    lblNombre = new JLabel(parent.rb.getString("Global.nombre"));
		    lblNombre.setFocusable(false);
		    lblNombre.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblNombre.setBounds(59, 15, 53, 14);
		    
		    
		    
		    txt_nombre = new JTextField();
		    // The name field starts with a bundle-supplied default text instead of being empty.
		    txt_nombre.setText(parent.rb.getString("DialogNuevotTractor.nuevo"));
		    txt_nombre.setBounds(118, 12, 279, 27);
		    txt_nombre.setColumns(10);
		    
		    JLabel lblTipoDeTractor = new JLabel(parent.rb.getString("Global.tipo")+":"); //$NON-NLS-1$
		    lblTipoDeTractor.setFocusable(false);
		    lblTipoDeTractor.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblTipoDeTractor.setBounds(11, 48, 101, 14);		    
		    JLabel lblMarca = new JLabel(parent.rb.getString("Global.marca")+":"); //$NON-NLS-1$
		    lblMarca.setFocusable(false);
		    lblMarca.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblMarca.setBounds(67, 79, 45, 14);
		    
		    txt_marca = new JTextField();
		    txt_marca.setBounds(118, 73, 279, 27);
		    txt_marca.setColumns(10);
		    
		    
		    JLabel lblModelo = new JLabel(parent.rb.getString("Global.modelo")+":"); //$NON-NLS-1$
		    lblModelo.setFocusable(false);
		    lblModelo.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblModelo.setBounds(62, 117, 50, 14);
		    
		    txt_modelo = new JTextField();
		    txt_modelo.setBounds(118, 111, 279, 27);
		    txt_modelo.setColumns(10);
		    
		    rdbtnGomas = new JRadioButton(parent.rb.getString("DialogNuevotTractor.gomas"));
		    rdbtnGomas.setBounds(118, 44, 110, 23);
		    // Gomas starts selected, which matches the TractorGomas.jpg picture loaded into
		    // panel_1 further down.
		    rdbtnGomas.setSelected(true);
		    // The two type buttons are not in a ButtonGroup, so these listeners keep them
		    // exclusive by hand. Choosing Gomas clears Cadenas, shows its picture and the front
		    // weight and front width rows, and restores the rear width label. Clicking Gomas while
		    // it is already selected toggles it off, and the else branch turns it straight back
		    // on.
		    rdbtnGomas.addActionListener(new ActionListener() {
		    	public void actionPerformed(ActionEvent arg0) {
		    		if(rdbtnGomas.isSelected()){
		    			rdbtnCadenas.setSelected(false);
			    		cargar_imagen("TractorGomas.jpg");
			    		lblPesoEjeDelantero.setVisible(true);
			    		txt_peso_delante.setVisible(true);
			    		lblKgsiSe.setVisible(true);
			    		lblAnchoEjeTrasero.setText(parent.rb.getString("DialogNuevotTractor.anchoejetrasero"));
			    		lblAnchoEjeDelantero.setVisible(true);
			    		txt_S_DELANTE.setVisible(true);
			    		lblCm_S_DELANTE.setVisible(true);
			    		txtVerificar_S_DELANTE.setVisible(true);
		    		}
		    		else{
		    			rdbtnGomas.setSelected(true);			    			
		    		}
		    	}
		    });
		    
		 
		    
		    rdbtnCadenas = new JRadioButton(parent.rb.getString("DialogNuevotTractor.cadenas")); 
		    rdbtnCadenas.setBounds(230, 44, 119, 23);
		    // This mirrors the Gomas listener. It hides every front-axle row and relabels the rear
		    // width with the anchura text. comprobar_datos and calcular_Datos skip the front width
		    // in this mode.
		    rdbtnCadenas.addActionListener(new ActionListener() {
		    	public void actionPerformed(ActionEvent e) {
		    		if(rdbtnCadenas.isSelected()){
			    		rdbtnGomas.setSelected(false);
			    		cargar_imagen("TractorCadenas.jpg");
			    		lblPesoEjeDelantero.setVisible(false);
			    		txt_peso_delante.setVisible(false);
			    		lblKgsiSe.setVisible(false);
			    		lblAnchoEjeTrasero.setText(parent.rb.getString("DialogNuevotTractor.anchura"));
			    		lblAnchoEjeDelantero.setVisible(false);
			    		txt_S_DELANTE.setVisible(false);
			    		lblCm_S_DELANTE.setVisible(false);
			    		txtVerificar_S_DELANTE.setVisible(false);
		    		}else{
		    			rdbtnCadenas.setSelected(true);
		    		}
		    		
		    	}
		    });
		    
		    JLabel lblPesoTotal = new JLabel(parent.rb.getString("DialogNuevotTractor.pesototal")); 
		    lblPesoTotal.setFocusable(false);
		    lblPesoTotal.setBounds(59, 155, 104, 14);
		    lblPesoTotal.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblPesoTotal.setFont(new Font("Tahoma", Font.BOLD, 11));
		    
		    txt_peso = new JTextField();
		    txt_peso.setHorizontalAlignment(SwingConstants.RIGHT);
		    txt_peso.setBounds(173, 149, 55, 27);
		    txt_peso.setColumns(10);
		    
		    lblPesoEjeDelantero = new JLabel(parent.rb.getString("DialogNuevotTractor.pesoejedelantero")); //$NON-NLS-1$
		    lblPesoEjeDelantero.setFocusable(false);
		    lblPesoEjeDelantero.setBounds(23, 193, 140, 14);
		    lblPesoEjeDelantero.setHorizontalAlignment(SwingConstants.RIGHT);
		    
		    JLabel lblSinBalastroNi = new JLabel(parent.rb.getString("DialogNuevotTractor.sinbalasto")); 
		    lblSinBalastroNi.setFocusable(false);
		    lblSinBalastroNi.setBounds(238, 155, 159, 14);
		    
		    txt_peso_delante = new JTextField();
		    txt_peso_delante.setHorizontalAlignment(SwingConstants.RIGHT);
		    txt_peso_delante.setBounds(173, 187, 55, 27);
		    txt_peso_delante.setColumns(10);
		    
		    lblKgsiSe = new JLabel(parent.rb.getString("DialogNuevotTractor.kgsiseconoce")); 
		    lblKgsiSe.setFocusable(false);
		    lblKgsiSe.setBounds(238, 193, 126, 14);
		    
		   
		    
		    JLabel lblDistanciaEntreEjes = new JLabel(parent.rb.getString("DialogNuevotTractor.distanciaentreejes"));
		    lblDistanciaEntreEjes.setFocusable(false);
		    lblDistanciaEntreEjes.setBounds(11, 231, 152, 14);
		    lblDistanciaEntreEjes.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblDistanciaEntreEjes.setFont(new Font("Tahoma", Font.BOLD, 11));
		    
		    txt_L = new JTextField();
		    txt_L.setHorizontalAlignment(SwingConstants.RIGHT);
		    txt_L.setBounds(173, 225, 55, 27);
		    // While the pointer is over this field, the picture for the L dimension of the current
		    // type is shown. Leaving the field restores the plain picture of whichever type is
		    // selected. The width and L2 fields below repeat this pattern.
		    txt_L.addMouseListener(new MouseAdapter() {
		    	@Override
		    	public void mouseEntered(MouseEvent arg0) {
		    		if (rdbtnGomas.isSelected()){
		    		 cargar_imagen("TractorGomas_L.jpg");
		    		}else{
		    		 cargar_imagen("TractorCadenas_L.jpg"); 	
		    		}
		    	}
		    	@Override
		    	public void mouseExited(MouseEvent arg0) {
		    		if (rdbtnGomas.isSelected()){
			    		 cargar_imagen("TractorGomas.jpg");
			    		}else{
			    		 cargar_imagen("TractorCadenas.jpg"); 	
			    		}
		    	}
		    });
		    txt_L.setColumns(10);
		    JLabel lblCm = new JLabel("cm");
		    lblCm.setFocusable(false);
		    lblCm.setBounds(238, 231, 32, 14);
		    
		    lblAnchoEjeTrasero = new JLabel(parent.rb.getString("DialogNuevotTractor.anchoejetrasero"));
		    lblAnchoEjeTrasero.setBounds(11, 269, 152, 14);
		    lblAnchoEjeTrasero.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblAnchoEjeTrasero.setFont(new Font("Tahoma", Font.BOLD, 11));
		    
		    txt_S_DETRAS = new JTextField();
		    // Both width fields, rear and front, show the same _Ancho picture for the current
		    // type.
		    txt_S_DETRAS.addMouseListener(new MouseAdapter() {
		    	@Override
		    	public void mouseEntered(MouseEvent arg0) {
		    		if (rdbtnGomas.isSelected()){
		    			 cargar_imagen("TractorGomas_Ancho.jpg");
			    		}else{
			    		 cargar_imagen("TractorCadenas_Ancho.jpg"); 	
		    			}			    		
		    	}
		    	@Override
		    	public void mouseExited(MouseEvent arg0) {
		    		if (rdbtnGomas.isSelected()){
		    			 cargar_imagen("TractorGomas.jpg");
			    		}else{
			    		 cargar_imagen("TractorCadenas.jpg"); 	
		    			}
		    	}
		    });
		    txt_S_DETRAS.setHorizontalAlignment(SwingConstants.RIGHT);
		    txt_S_DETRAS.setBounds(173, 263, 55, 27);
		    txt_S_DETRAS.setColumns(10);
		    
		    lblCm_S_DETRAS = new JLabel("cm");
		    lblCm_S_DETRAS.setBounds(238, 269, 32, 14);
		    
		    // This is a read-only, unfocusable text field used as a caption beside the rear width.
		    // Nothing in this class changes its text after setup.
		    txtVerificar = new JTextField();
		    txtVerificar.setFocusable(false);
		    txtVerificar.setBounds(277, 269, 84, 21);
		    txtVerificar.setEditable(false);
		    txtVerificar.setFont(new Font("Tahoma", Font.BOLD, 12));
		    txtVerificar.setText(parent.rb.getString("DialogNuevotTractor.verificar")); 
		    txtVerificar.setColumns(10);
		    
		    lblAnchoEjeDelantero = new JLabel(parent.rb.getString("DialogNuevotTractor.anchoejedelantero")); //$NON-NLS-1$
		    lblAnchoEjeDelantero.setBounds(11, 307, 152, 14);
		    lblAnchoEjeDelantero.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblAnchoEjeDelantero.setFont(new Font("Tahoma", Font.BOLD, 11));
		    
		    txt_S_DELANTE = new JTextField();
		    txt_S_DELANTE.addMouseListener(new MouseAdapter() {
		    	@Override
		    	public void mouseEntered(MouseEvent arg0) {
		    		if (rdbtnGomas.isSelected()){
		    			 cargar_imagen("TractorGomas_Ancho.jpg");
			    		}else{
			    		 cargar_imagen("TractorCadenas_Ancho.jpg"); 	
		    			}			    		
		    	}
		    	@Override
		    	public void mouseExited(MouseEvent arg0) {
		    		if (rdbtnGomas.isSelected()){
		    			 cargar_imagen("TractorGomas.jpg");
			    		}else{
			    		 cargar_imagen("TractorCadenas.jpg"); 	
		    			}
		    	}
		    });
		    txt_S_DELANTE.setHorizontalAlignment(SwingConstants.RIGHT);
		    txt_S_DELANTE.setBounds(173, 301, 55, 27);
		    txt_S_DELANTE.setColumns(10);
		    
		    lblCm_S_DELANTE = new JLabel("cm");
		    lblCm_S_DELANTE.setBounds(238, 307, 32, 14);
		    
		    // This is the front-width counterpart, shown and hidden together with the other front
		    // rows by the type listeners.
		    txtVerificar_S_DELANTE = new JTextField();
		    txtVerificar_S_DELANTE.setFocusable(false);
		    txtVerificar_S_DELANTE.setBounds(277, 307, 84, 21);
		    txtVerificar_S_DELANTE.setText(parent.rb.getString("DialogNuevotTractor.verificar")); 
		    txtVerificar_S_DELANTE.setFont(new Font("Tahoma", Font.BOLD, 12));
		    txtVerificar_S_DELANTE.setEditable(false);
		    txtVerificar_S_DELANTE.setColumns(10);
		    
		    lblDistanciaAlEnganche = new JLabel(parent.rb.getString("DialogNuevotTractor.distanciaalenganche")); //$NON-NLS-1$
		    lblDistanciaAlEnganche.setBounds(11, 345, 152, 14);
		    lblDistanciaAlEnganche.setHorizontalAlignment(SwingConstants.RIGHT);
		    lblDistanciaAlEnganche.setFont(new Font("Tahoma", Font.BOLD, 11));
		    
		    txt_L2 = new JTextField();
		    txt_L2.addMouseListener(new MouseAdapter() {
		    	@Override
		    	public void mouseEntered(MouseEvent arg0) {
		    		if (rdbtnGomas.isSelected()){
		    			cargar_imagen("TractorGomas_L2.jpg");
		    			}else{
		    			cargar_imagen("TractorCadenas_L2.jpg"); 	
		    			}
		    			
		    	}
		    	@Override
		    	public void mouseExited(MouseEvent arg0) {
		    		if (rdbtnGomas.isSelected()){
		    			cargar_imagen("TractorGomas.jpg");
		    			}else{
		    			cargar_imagen("TractorCadenas.jpg"); 	
		    			}
		    		
		    	}
		    });
		    txt_L2.setHorizontalAlignment(SwingConstants.RIGHT);
		    txt_L2.setBounds(173, 339, 55, 27);
		    txt_L2.setColumns(10);
		     
		    lblCm_L2 = new JLabel("cm");
		    lblCm_L2.setBounds(238, 345, 32, 14);
		    
		    panel.setLayout(null);
		    panel.add(lblPesoTotal);
		    panel.add(lblPesoEjeDelantero);
		    panel.add(lblDistanciaEntreEjes);
		    panel.add(lblAnchoEjeTrasero);
		    panel.add(lblAnchoEjeDelantero);
		    panel.add(txt_S_DELANTE);
		    panel.add(txt_L);
		    panel.add(txt_peso_delante);
		    panel.add(txt_peso);
		    panel.add(txt_S_DETRAS);
		    panel.add(lblDistanciaAlEnganche);
		    panel.add(txt_L2);
		    panel.add(lblCm);
		    panel.add(lblCm_S_DETRAS);
		    panel.add(lblCm_S_DELANTE);
		    panel.add(lblCm_L2);
		    panel.add(txtVerificar);
		    panel.add(txtVerificar_S_DELANTE);
		    panel.add(lblKgsiSe);
		    panel.add(lblSinBalastroNi);
		    panel.add(lblMarca);
		    panel.add(lblTipoDeTractor);
		    panel.add(lblNombre);
		    panel.add(lblModelo);
		    panel.add(rdbtnGomas);
		    panel.add(rdbtnCadenas);
		    panel.add(txt_marca);
		    panel.add(txt_nombre);
		    panel.add(txt_modelo);
		    
		    JLabel lblSiConoceLa = new JLabel(parent.rb.getString("DialogNuevotTractor.centrogravedad")); 
		    lblSiConoceLa.setFont(new Font("Tahoma", Font.PLAIN, 11));
		    lblSiConoceLa.setBounds(11, 381, 336, 14);
		    panel.add(lblSiConoceLa);
		    
		    JButton btnAqu = new JButton(parent.rb.getString("DialogNuevotTractor.aqui")); 
		    btnAqu.addActionListener(new ActionListener() {
		    	public void actionPerformed(ActionEvent arg0) {
		    		// Only this panel loses focusability here. closeDialog restores the parent,
		    		// not this panel.
		    		setFocusable(false);
		    		GlassPane glassPane = new GlassPane();		    		
		    		// The dialog is told whether Gomas is selected at the moment of the click.
		    		DialogCdG dialog = new DialogCdG(DialogNuevoTractor.this,rdbtnGomas.isSelected());
		    		glassPane.add(dialog);
		    		// The dialog is centred on the parent. For example, a parent 1024 wide and a
		    		// dialog 400 wide give x = 512 - 200 = 312.
		    		int x = parent.getWidth()/2 - dialog.getWidth()/2;
		    		int y = parent.getHeight()/2 - dialog.getHeight()/2;
		    		dialog.setBounds(x, y, dialog.getWidth(), dialog.getHeight());
		    		// The new glass pane holds only the new dialog, so the pane that held this
		    		// form is no longer the application's glass pane.
		    		Main.getApplet().setGlassPane(glassPane);
		    		dialog.setVisible(true);
		    	}
		    });
		    btnAqu.setBounds(342, 377, 55, 23);
		    panel.add(btnAqu);
		    
		    JButton btnBuscarTractorEn = new JButton(parent.rb.getString("DialogNuevotTractor.buscartractor")); //$NON-NLS-1$
		    btnBuscarTractorEn.addActionListener(new ActionListener() {
		    	public void actionPerformed(ActionEvent arg0) {
		    		// The search window receives this panel as its argument and is shown straight
		    		// away.
		    		baseDatosTractores busca_tractor = new baseDatosTractores(DialogNuevoTractor.this);
		    		busca_tractor.show();
		    	}
		    });
		    btnBuscarTractorEn.setFont(new Font("Tahoma", Font.BOLD, 12));
		    btnBuscarTractorEn.setBounds(11, 406, 386, 33);
		    panel.add(btnBuscarTractorEn);
		    
		    JTextPane txtrImportanteLasAnchuras = new JTextPane();
		    txtrImportanteLasAnchuras.setFocusable(false);
		    txtrImportanteLasAnchuras.setEditable(false);
		    txtrImportanteLasAnchuras.setFont(new Font("Tahoma", Font.BOLD, 12));
		    txtrImportanteLasAnchuras.setText(parent.rb.getString("DialogNuevotTractor.importanteanchuras")); 
		    txtrImportanteLasAnchuras.setBounds(11, 450, 386, 129);
		    
		    SimpleAttributeSet attribs = new SimpleAttributeSet();
		    // Justified alignment is applied to the explanatory text pane's paragraphs.
		    StyleConstants.setAlignment(attribs, StyleConstants.ALIGN_JUSTIFIED );		    
		    txtrImportanteLasAnchuras.setParagraphAttributes(attribs, true);
		    
		    panel.add(txtrImportanteLasAnchuras);
		    
		     
		    jDataPanel.add(jButtonClose);
		    
		    panel_1 = new JPanel();
		    panel_1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		    panel_1.setBounds(427, 11, 363, 363);
		    jDataPanel.add(panel_1);
		    
		    // The starting picture matches the default Gomas selection. It is scaled to 359 by 359
		    // inside a 360-pixel label at 1,1, which leaves panel_1's one-pixel line border
		    // visible around it.
		    ImageIcon imagen=new ImageIcon(DialogNuevoTractor.class.getResource("/resources/images/TractorGomas.jpg"));
			Image img1 = imagen.getImage();
			panel_1.setLayout(null);
			
			Image img2 = img1.getScaledInstance(359,359,java.awt.Image.SCALE_SMOOTH);
			lbl_imagen_tractor = new JLabel(new ImageIcon(img2));
			lbl_imagen_tractor.setBounds(1, 1, 360, 360);
			panel_1.add(lbl_imagen_tractor);
			
			lblNotaLosParmetros = new JLabel(parent.rb.getString("DialogNuevotTractor.notaparametros")); 
			lblNotaLosParmetros.setFont(new Font("Sylfaen", Font.BOLD, 13));
			lblNotaLosParmetros.setBounds(427, 406, 363, 28);
			jDataPanel.add(lblNotaLosParmetros);
			
			btnComo = new JButton(parent.rb.getString("DialogNuevotTractor.comomedir")); 
			btnComo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					setFocusable(false);
		    		GlassPane glassPane = new GlassPane();		    		
		    		// This works like the btnAqu handler, with the same centring and glass-pane
		    		// replacement, but DialogCdG1 gets only this panel.
		    		DialogCdG1 dialog = new DialogCdG1(DialogNuevoTractor.this);
		    		glassPane.add(dialog);
		    		int x = parent.getWidth()/2 - dialog.getWidth()/2;
		    		int y = parent.getHeight()/2 - dialog.getHeight()/2;
		    		dialog.setBounds(x, y, dialog.getWidth(), dialog.getHeight());
		    		Main.getApplet().setGlassPane(glassPane);
		    		dialog.setVisible(true);
				}
			});
			btnComo.setFont(new Font("Tahoma", Font.BOLD, 11));
			btnComo.setBounds(427, 464, 363, 43);
			jDataPanel.add(btnComo);
			
			JButton btnGuardar = new JButton(parent.rb.getString("Global.guardar")); //$NON-NLS-1$
			btnGuardar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Saving goes through validation first. Nothing is computed or stored unless
					// every check in comprobar_datos passes.
					comprobar_datos();
				}
			});
			btnGuardar.setFont(new Font("Tahoma", Font.PLAIN, 14));
			btnGuardar.setBounds(694, 568, 96, 28);
			jDataPanel.add(btnGuardar);		
			
			// These hidden holders carry supplied Xcdg and Hcdg values as text. The value "0"
			// means none was given, and calcular_Datos then estimates it. The text must stay
			// numeric, since calcular_Datos parses it without a catch.
			txt_XCdG = new JTextField();
			txt_XCdG.setVisible(false);
			txt_XCdG.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_XCdG.setText("0"); //$NON-NLS-1$
			txt_XCdG.setFocusable(false);
			txt_XCdG.setBounds(542, 518, 43, 28);
			jDataPanel.add(txt_XCdG);
			txt_XCdG.setColumns(10);
			
			txt_HCdG = new JTextField();
			txt_HCdG.setVisible(false);
			txt_HCdG.setHorizontalAlignment(SwingConstants.RIGHT);
			txt_HCdG.setText("0"); //$NON-NLS-1$
			txt_HCdG.setFocusable(false);
			txt_HCdG.setBounds(694, 518, 43, 28);
			jDataPanel.add(txt_HCdG);
			txt_HCdG.setColumns(10);
			
			// These captions are hidden along with the two holders and never made visible in this
			// class.
			lblHorizontalCdg = new JLabel("Horizontal CdG"); //$NON-NLS-1$
			lblHorizontalCdg.setVisible(false);
			lblHorizontalCdg.setBounds(446, 525, 86, 14);
			jDataPanel.add(lblHorizontalCdg);
			
			lblAlturaCdg = new JLabel("Altura CdG"); //$NON-NLS-1$
			lblAlturaCdg.setVisible(false);
			lblAlturaCdg.setBounds(621, 525, 59, 14);
			jDataPanel.add(lblAlturaCdg);
			
    }
	    /**
	     * Loads a picture by file name from /resources/images on the classpath and scales it to
	     * 359 by 359 on every call, including each hover enter and exit.
	     */
	    private void cargar_imagen(String _imagen){
	    	
	    	ImageIcon imagen=new ImageIcon(DialogNuevoTractor.class.getResource("/resources/images/"+_imagen));
			Image img1 = imagen.getImage();			
			Image img2 = img1.getScaledInstance(359,359,java.awt.Image.SCALE_SMOOTH);
			lbl_imagen_tractor.setIcon(new ImageIcon(img2));
	    }
	    private void jButtonCloseActionPerformed(ActionEvent evt) {
			// Only a Yes answer closes the form. No, or dismissing the box, keeps every entry as
			// it is.
			int more=JOptionPane.showConfirmDialog(null, parent.rb.getString("DialogNuevotTractor.segurosalir"), "IncliSoft", JOptionPane.YES_NO_OPTION);
        	if (more!=JOptionPane.YES_OPTION) return;
			closeDialog() ;
		}
	    
	    
	    /**
	     * Copies both strings into the hidden holders unparsed. calcular_Datos later divides each
	     * by 100, so "80" becomes 0.8, while "0" still triggers the estimate.
	     */
	    public void fija_CdG(String XCdG,String HCdG){
	    	txt_XCdG.setText(XCdG);
	    	txt_HCdG.setText(HCdG);
	    }
	    
	    private void jButtonCloseKeyPressed(KeyEvent evt) {
			  // Escape closes without the confirmation that the Cancel click asks for.
			  if (evt.getKeyCode() == KeyEvent.VK_ESCAPE){
				closeDialog();
			  }
			  else if (evt.getKeyCode() == KeyEvent.VK_ENTER){
					jButtonClose.doClick();
				  }
		}
	    
	    /**
	     * Fills the form from the tractores row whose referencia matches. The name field is left
	     * untouched.
	     */
	    public void actualiza_datos_desde_BD(Integer referencia){
	    	
	    	try{
				// If the shared connection is closed, it is reopened from the parent's URL and
				// properties. If it is still closed afterwards, the method does nothing.
				if (parent.con.isClosed()){
					parent.con=DriverManager.getConnection(parent.dbUrl, parent.connProperties);
				}
				if (!parent.con.isClosed()){ 
					Statement stmt=parent.con.createStatement();
					// The reference is compared as quoted text. When several rows match, each one
					// overwrites the fields in turn and the last wins. No match leaves the form
					// unchanged.
					ResultSet rs=stmt.executeQuery("select * from tractores where referencia ='"+referencia.toString()+"'" );
					while (rs.next()){
					    txt_marca.setText(rs.getString("marca"));
					    txt_modelo.setText(rs.getString("modelo"));
					    // Any tipo other than the exact text Tractor de Gomas selects Cadenas.
					    // doClick runs the type listener, so the picture and the visible rows
					    // follow the loaded type.
					    if (rs.getString("tipo").equals("Tractor de Gomas")){
							rdbtnGomas.doClick();
						}
					    else{
					    	rdbtnCadenas.doClick();
					    			
					    }
						txt_peso.setText(rs.getString("peso_total"));
						txt_peso.setText(rs.getString("peso_total"));
						// Stored lengths are divided by 10 for display, so an L of 2500 shows as
						// 250.0. A non-numeric or null column throws an exception that the
						// SQLException handler does not catch.
						Double L=Double.parseDouble(rs.getString("L"))/10;
						txt_L.setText(L.toString());
						Double L2=Double.parseDouble(rs.getString("L2"))/10;
						txt_L2.setText(L2.toString());
						Double S_DELANTE=Double.parseDouble(rs.getString("S_DELANTE"))/10;
						txt_S_DELANTE.setText(S_DELANTE.toString());
						Double S_DETRAS=Double.parseDouble(rs.getString("S_DETRAS"))/10;
						txt_S_DETRAS.setText(S_DETRAS.toString());
						// HCG and XCG go into the hidden holders, also divided by 10. When
						// non-zero, calcular_Datos uses them in place of its estimates.
						Double HCG=Double.parseDouble(rs.getString("HCG"))/10;
						txt_HCdG.setText(HCG.toString());
						Double XCG=Double.parseDouble(rs.getString("XCG"))/10;
						txt_XCdG.setText(XCG.toString());
						// The front weight is copied without scaling.
						txt_peso_delante.setText(rs.getString("Peso_Delante"));
					}
					rs.close();					
					stmt.close();
				   }
			}
			catch(SQLException e){
				// On a database error the stack trace is printed and a message is shown. Fields
				// already filled from earlier columns keep their new values.
				e.printStackTrace();			
				JOptionPane.showConfirmDialog(null,parent.rb.getString("Global.errorBD")+"\n"+e.getMessage(), "IncliSoft", JOptionPane.DEFAULT_OPTION);
				}
	    }
	    
	    
	    
		private JTextField txt_nombre;
		private JTextField txt_marca;
		private JTextField txt_modelo;
		private JPanel panel;
		private JLabel lblNombre;
		private JLabel lblPesoEjeDelantero;
		private JTextField txt_peso_delante;
		private JTextField txt_peso;
		private JLabel lblKgsiSe;
		private JTextField txt_L2;
		private JTextField txt_L;
		private JTextField txt_S_DELANTE;
		private JTextField txt_S_DETRAS;
		/**
		 * The contents of these two hidden holders decide whether calcular_Datos estimates Xcdg
		 * and Hcdg or uses the supplied values.
		 */
		private JTextField txt_XCdG;
		private JTextField txt_HCdG;
		private JLabel lblHorizontalCdg;
		private JLabel lblAlturaCdg;
		/**
		 * The type listeners swap this label between two bundle texts.
		 */
		private JLabel lblAnchoEjeTrasero;
		private JLabel lblCm_S_DETRAS;
		private JLabel lblCm_S_DELANTE;
		private JTextField txtVerificar;
		private JTextField txtVerificar_S_DELANTE;
		private JLabel lblAnchoEjeDelantero;
		private JLabel lblDistanciaAlEnganche;
		private JButton btnComo;
		private JPanel panel_1;
		private JLabel lblCm_L2;
		private JLabel lblNotaLosParmetros;
		


		
		/**
		 * Checks the fields in form order and stops at the first failure with a message for that
		 * field, so each click reports one problem. peso must parse as an int, so "3000.5" is
		 * rejected. The lengths only need to parse as doubles. Name, make, model and front weight
		 * are not checked here.
		 */
		private void comprobar_datos(){
			
			//Comprobamos que peso sea Integer
			try{
				Integer.parseInt(txt_peso.getText());
			}
			catch(NumberFormatException e){
				JOptionPane.showConfirmDialog(null,parent.rb.getString("DialogNuevotTractor.compruebepeso"), "IncliSoft", JOptionPane.DEFAULT_OPTION);
				return;
			}
			//Comprobamos que L sea Double
			try{
				Double.parseDouble(txt_L.getText());
			}
			catch(NumberFormatException e){
				JOptionPane.showConfirmDialog(null,parent.rb.getString("DialogNuevotTractor.compruebedistancia"), "IncliSoft", JOptionPane.DEFAULT_OPTION);
				return;
			}
			//Comprobamos que S_DETRAS sea Double
			try{
				Double.parseDouble(txt_S_DETRAS.getText());
			}
			catch(NumberFormatException e){
				JOptionPane.showConfirmDialog(null,parent.rb.getString("DialogNuevotTractor.compruebeanchotrasero"), "IncliSoft", JOptionPane.DEFAULT_OPTION);
				return;
			}
			//Comprobamos que S_DELANTE sea Double
			if (rdbtnGomas.isSelected()){
				try{
					Double.parseDouble(txt_S_DELANTE.getText());
				}
				catch(NumberFormatException e){
					JOptionPane.showConfirmDialog(null,parent.rb.getString("DialogNuevotTractor.compruebeanchodelantero"), "IncliSoft", JOptionPane.DEFAULT_OPTION);
					return;
				}
			}
			//Comprobamos que L2 sea Double
			try{
				Double.parseDouble(txt_L2.getText());
			}
			catch(NumberFormatException e){
				JOptionPane.showConfirmDialog(null,parent.rb.getString("DialogNuevotTractor.compruebedistanciaenganche"), "IncliSoft", JOptionPane.DEFAULT_OPTION);
				return;
			}
			//Pasamos a calcular los factores.
			calcular_Datos();
		}
		/**
		 * Derives every stored figure from the form. Xcdg and Hcdg come first, then S, then the D1
		 * and D2 distances, the angles and the two inertias, all on the scale of L/100. The
		 * results are inserted into tractores_usuarios.
		 */
		private void calcular_Datos(){
			//Convertimos los valores a número
			int peso=Integer.parseInt(txt_peso.getText());
			double L=Double.parseDouble(txt_L.getText());
			double L2=Double.parseDouble(txt_L2.getText());
			double S=0;
			// K1 and K2 are the factors in Ixx and Iyy, and both are also stored as text.
			double K1=1.5;
			double K2=2.0;
			// These defaults apply to Gomas. Cadenas replaces them further down, and they are
			// stored only as text.
			String T1="30";
			String T2="25";
			String T3="25";
			String T4="20";
			String T5="15";
			String Tipo="";
			if (rdbtnGomas.isSelected())
				Tipo="Tractor de Gomas";
			else Tipo="Tractor de Cadenas";
			 
			// An empty or non-integer front weight falls back to 0. That value selects the
			// estimate formulas for Xcdg.
			Integer pesodelante=0;
			try{
			pesodelante=Integer.parseInt(txt_peso_delante.getText());
			}
			catch(NumberFormatException e){
				//Lo dejamos a 0
			}
			
		
			//Calculemos la distancia de cdg desde las ruedas traseras:		
			double WL=peso*L/100;
			double Xcdg;
			// Xcdg is estimated only when the hidden holder reads zero. A supplied value is
			// divided by 100.
			if(Double.parseDouble(txt_XCdG.getText())==0){
				// For Cadenas, Xcdg scales with L alone: L 200 gives 0.7738*200/165 ≈ 0.938.
				if (rdbtnCadenas.isSelected())
					Xcdg=(0.7738*L/165.0); 
				else  {
					// For Gomas without a front weight, the log formula applies when peso is below
					// 4000 and WL is above 1470.2; the WL test keeps the log argument positive.
					// Peso 3000 and L 200 give 0.0809*ln(4529.8)+0.143 ≈ 0.824. In all other cases
					// a quadratic in ln(WL) is used.
					if (pesodelante==0){
						if ((peso<4000)&& (WL>1470.2))
							Xcdg=0.0809*Math.log(WL-1470.2)+0.143; 
						else 
							Xcdg=0.268*Math.pow(Math.log(WL),2)-4.87*(Math.log(WL))+23.0;
					}else{
						// With a known front weight, the split is proportional. For example, 1200
						// of 3000 with L 200 gives 1200*200/(3000*100) = 0.8.
						Xcdg=(pesodelante*L)/((peso)*100);
					}
				}
				System.out.println(Xcdg);
			}
			else Xcdg=Double.parseDouble(txt_XCdG.getText())/100;
			//Calculemos la altura del cdg desde el suelo			 
			double Hcdg;
			// Hcdg is estimated only for a zero holder. Cadenas uses a fixed 0.77, and Gomas grows
			// with WL: 28e-6*6000+0.6678 = 0.8358.
			if (Double.parseDouble(txt_HCdG.getText())==0){
				if (rdbtnCadenas.isSelected())
				Hcdg=0.77;
				else  Hcdg=(28*Math.pow(10, -6)*WL)+(667.8*Math.pow(10, -3)); 
			}
			else Hcdg=Double.parseDouble(txt_HCdG.getText())/100;
			
			//Calculemos la anchura del chasis en ejes
			if (rdbtnGomas.isSelected()){
				// For Gomas, the half-width is interpolated linearly from S_DELANTE/2 toward
				// S_DETRAS/2 at distance L - Xcdg*100, then doubled and multiplied by the cosine
				// of that slope's angle. With S1 180, S2 160, L 200 and Xcdg 0.8 this gives
				// 2*(80+120*0.05)*cos(atan 0.05) ≈ 171.785.
				double S1=Double.parseDouble(txt_S_DETRAS.getText());
				double S2=Double.parseDouble(txt_S_DELANTE.getText());
				S=2.0*(S2/2+(L-Xcdg*100)*((S1-S2)/(2*L)))*Math.cos(Math.atan((S1-S2)/(2*L)));
				// These three steps round S to two decimals, so 171.785 becomes 171.79.
				S*=100;
				S=Math.round(S);
				S/=100;
				
			}
			else S=Double.parseDouble(txt_S_DETRAS.getText());
			
			
			//Los T cambian dependiendo si es gomas o cadenas		
			if (rdbtnCadenas.isSelected()){
				T1="45";
				T2="30";
				T3="30";
				T4="25";
				T5="20";	
				}
			//Calculemos ahora todas las constantes y demás cosas
			//Distancia del cdg a las ruedas
			double D1=Math.sqrt(Math.pow((S/200),2)+Math.pow(Hcdg,2));
			double D2;
			// This uses whichever horizontal offset is shorter, Xcdg or L/100 - Xcdg. With Xcdg
			// 0.8 and L 200, 0.8 is below 1.0, so D2 is sqrt(0.64 + 0.6986) ≈ 1.157.
			if (Xcdg<L/200)
				D2=Math.sqrt(Math.pow(Xcdg,2)+Math.pow(Hcdg,2));
			else D2=Math.sqrt(Math.pow((L/100-Xcdg),2)+Math.pow(Hcdg,2));
			// Both angles are converted to degrees, and alfa and beta are their complements to 90.
			// Hcdg is never zero here, because a zero holder is replaced by an estimate. With the
			// numbers above, Fic ≈ 45.8 and alfa ≈ 44.2.
			double Fic=Math.atan((S/(200*Hcdg)))*(180/Math.PI);
			double Tetac=Math.atan(Xcdg/Hcdg)*(180/Math.PI);
			double alfa=90-Fic;
			double beta=90-Tetac;
			//Y la Inercia
			double Ixx=K1*peso*Math.pow(D1,2);
			double Iyy=K2*peso*Math.pow(D2,2);
			
			//Guardamos los datos en una tabla y ya está.
			String nombre=txt_nombre.getText();
			String marca=txt_marca.getText();
			String modelo=txt_modelo.getText();
			// The pattern gives at most two decimals, with no grouping and no trailing zeros, and
			// '.' is forced as the separator whatever the locale. For example, 1.1985 formats as
			// "1.2".
			DecimalFormat df=new DecimalFormat("########.##");
			DecimalFormatSymbols dfs=df.getDecimalFormatSymbols();
			dfs.setDecimalSeparator('.');
			df.setDecimalFormatSymbols(dfs);
			try{
				// The connection is reopened if closed. If it stays closed, nothing is saved and
				// the form stays open without a message.
				if (parent.con.isClosed()){
					parent.con=DriverManager.getConnection(parent.dbUrl, parent.connProperties);
				}
				if (!parent.con.isClosed()){
					String
					SQL="insert into tractores_usuarios " +
					" (nombre ,nserie,tipo,marca, modelo,peso,L,L2_Dist_enganche ,S, WL, XCG, HCG,"+
					"D1,D2,FI_C,ALFA,TETA_C,BETA,IXX,IYY,"+
							"T1,T2,T3,T4,T5,K1,K2,S_DELANTE,S_DETRAS) "+
					"values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
					PreparedStatement stmt=parent.con.prepareStatement(SQL);
					// The array order must match the column list one to one. setString binds by
					// position starting at 1. L, L2, S, WL, Xcdg and Hcdg are stored via
					// String.valueOf, for example "200.0". The two widths are stored as the raw
					// typed text.
					String[] valores={nombre,parent.nserie.toString(),Tipo,marca,
							modelo,String.valueOf(peso),String.valueOf(L),String.valueOf(L2),String.valueOf(S),String.valueOf(WL),String.valueOf(Xcdg),String.valueOf(Hcdg),
							df.format(D1),df.format(D2),df.format(Fic),
							df.format(alfa),df.format(Tetac),df.format(beta),
							df.format(Ixx),df.format(Iyy),
							T1,T2,T3,T4,T5,
							String.valueOf(K1),String.valueOf(K2),txt_S_DELANTE.getText(),txt_S_DETRAS.getText()};
					for (int i=0;i<valores.length;i++){
						stmt.setString(i+1, valores[i]);
					}
					
					stmt.executeUpdate();
					stmt.close();
					// Only after a successful insert is the parent's list reloaded and the form
					// closed. After a database error the form stays open with its entries, so the
					// save can be retried.
					parent.cargar_tractores();
					closeDialog();
				}
			}catch(SQLException e){
				e.printStackTrace();
				JOptionPane.showConfirmDialog(null,parent.rb.getString("Global.errorBD")+"\n"+e.getMessage(), "IncliSoft", JOptionPane.DEFAULT_OPTION);
			}
		}
}
