/*
 * Reads one tractor record through the parent window's database connection, works out the combined
 * centre of gravity and derived tipping parameters for five equipment configurations, and programs
 * them into a USB HID device. Pressing start runs preparar_datos on the event thread. It loads the
 * timing values and the per-configuration K, Kx and Ky coefficients into fields. It then starts a
 * chain of threads that runs CargarConf1 to CargarConf5 strictly one after another, with 500 ms
 * pauses and progress steps. The chain stops at the first database failure, which sets error_BD.
 * Each CargarConfN writes its results into its own set of five-character string fields, and
 * CargarDatos, which runs last, needs all of them filled to build and send its seven 65-byte
 * reports.
 */
package ObteVel;

import com.codeminders.hidapi.HIDDevice;
import com.codeminders.hidapi.HIDDeviceNotFoundException;
import com.codeminders.hidapi.HIDManager;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * The class implements ClipboardOwner only through the empty lostOwnership at the end; the
 * calculation and transfer work lives entirely in the private methods below.
 */
public class Ventana_carga extends JFrame implements ClipboardOwner{

private static final long serialVersionUID = 1L;
protected static final Pantalla1[] Pantalla1 = null;
private JPanel contentPane;
/**
 * This is the window that opened this one. The code reads from it the resource bundle rb for every
 * label and dialog, the shared connection con with dbUrl and connProperties for reconnecting,
 * referencia_BD to pick the record, the log window, and the desconectado callback.
 */
public Pantalla1 parent;
private Integer modelo_seleccionado = 0;
private JProgressBar progressBar;
/**
 * Aaux to Haux hold the eight values of whichever configuration ran most recently. Each
 * CargarConfN overwrites them just before printing them, so after the chain they reflect
 * configuration 5.
 */
private Double Maux, Aaux, Baux, Caux, Daux, Eaux, Faux, Gaux, Haux;

	/**
	 * Launch the application.
	 */
	public static void main(final Pantalla1 parent) 
	{
		// The frame is built on the Swing event thread. Any exception from the constructor, such
		// as a missing bundle key thrown by getString, is only printed, and no window appears.
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					Ventana_carga frame = new Ventana_carga(parent);
					frame.setVisible(true);
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Create the frame.
	 */
	public Ventana_carga(Pantalla1 parent) 
	{
		// The parent must be stored first, because the button labels below are read from
		// parent.rb.
		this.parent = parent;
		setResizable(false);
		// With DISPOSE_ON_CLOSE, the synthetic WINDOW_CLOSING event that cerrar_ventana sends
		// disposes this frame without ending the application.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 387, 232);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// A one-row GridLayout makes the single inner panel fill the whole content pane.
		contentPane.setLayout(new GridLayout(1, 0, 0, 0));
		
		JPanel panel = new JPanel();
		contentPane.add(panel);
	
		final JPanel panel_1 = new JPanel();
		panel_1.setBounds(10, 27, 351, 147);
		panel_1.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		// A null layout is what makes the setBounds calls on panel_1 and its children take effect
		// as absolute positions.
		panel.setLayout(null);
		panel.add(panel_1);		
		
		JButton btnComenzarCarga = new JButton(parent.rb.getString("Ventana_carga.comenzar"));
		btnComenzarCarga.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// This runs on the event thread, so the first database query in preparar_datos
				// blocks the window until it returns. The heavier work is handed to background
				// threads afterwards.
				preparar_datos();
			}
		});
		btnComenzarCarga.setBounds(100, 31, 144, 25);
		btnComenzarCarga.setFont(new Font("Tahoma", Font.PLAIN, 14));
		// The 0 to 100 range matches the percentages written at each stage: 15, 30, 45, 60, 75, 90
		// and finally 100.
		progressBar = new JProgressBar(0,100);		
		progressBar.setBounds(40, 80, 269, 25);
		progressBar.setFont(new Font("Tahoma", Font.PLAIN, 12));
		
		panel_1.setLayout(null);
		panel_1.add(btnComenzarCarga);
		panel_1.add(progressBar);
		
		JButton btnCancelar = new JButton(parent.rb.getString("Global.cerrar"));
		btnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// This closes through the same WINDOW_CLOSING path as the title-bar button. It
				// does not stop a load chain that is already running.
				cerrar_ventana();
			}
		});
		btnCancelar.setBounds(131, 113, 89, 23);
		panel_1.add(btnCancelar);
	}
	
	/**
	 * The method first reads the per-configuration constants synchronously. Only then does it
	 * start the background chain, so every CargarConfN sees the K1_n, K2_n, Kx_n and Ky_n values
	 * loaded here rather than the field defaults.
	 */
	private void preparar_datos()
	{
		// Without string painting, the setString calls made at each stage would not show on the
		// bar.
		progressBar.setStringPainted(true);
		
		try
		{
			// The connection belongs to the parent. Reassigning parent.con replaces it for every
			// other user of the parent as well.
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// referencia_BD is concatenated without quotes, so its text must already form a
				// valid SQL literal for the referencia column.
				ResultSet rs = stmt.executeQuery("select * from tractores_usuarios where referencia = " + parent.referencia_BD );
				// If several rows match, the last one wins. If none match, the T and K fields keep
				// their declared defaults, for example T1 = 30 and K1_1 = 1.5.
				while (rs.next()) {
					// Only the log window receives these descriptive fields; none of them feed the
					// calculation.
					parent.ventana_log.add_texto("Tractor: " + rs.getString("nombre"));
					parent.ventana_log.add_texto("Marca: " + rs.getString("marca"));
					parent.ventana_log.add_texto("Modelo: " + rs.getString("modelo"));
					parent.ventana_log.add_texto("Caracteristicas: ");
					parent.ventana_log.add_texto("Peso: " + rs.getString("Peso"));
					parent.ventana_log.add_texto("L: " + rs.getString("L"));
					parent.ventana_log.add_texto("S_Del: " + rs.getString("S_Delante"));
					parent.ventana_log.add_texto("S_Det: " + rs.getString("S_Detras"));
					parent.ventana_log.add_texto("L_2: " + rs.getString("L2_Dist_enganche"));
					parent.ventana_log.add_texto("Configuración por defecto: ");
					parent.ventana_log.add_texto("XG: " + rs.getString("XCG"));
					parent.ventana_log.add_texto("HG: " + rs.getString("HCG"));
					parent.ventana_log.add_texto("FIc: " + rs.getString("FI_C"));
					parent.ventana_log.add_texto("TETAc: " + rs.getString("TETA_C"));
					
					// The five timing values are later sent as one byte each. A value above 255
					// keeps only its low eight bits: 300 becomes the token "12c" and then the byte
					// 0x2C.
					T1=rs.getInt("T1");
					T2=rs.getInt("T2");
					T3=rs.getInt("T3");
					T4=rs.getInt("T4");
					T5=rs.getInt("T5");

					// K1_n and K2_n scale the roll and pitch inertias, Ixx and Iyy, in
					// configuration n.
					K1_1=rs.getDouble("K1");
					K2_1=rs.getDouble("K2");		
					K1_2=rs.getDouble("K1_2");
					K2_2=rs.getDouble("K2_2");
					K1_3=rs.getDouble("K1_3");
					K2_3=rs.getDouble("K2_3");
					K1_4=rs.getDouble("K1_4");
					K2_4=rs.getDouble("K2_4");
					K1_5=rs.getDouble("K1_5");
					K2_5=rs.getDouble("K2_5");
					
					// Kx_n and Ky_n are not used in the physics. They are only formatted to five
					// characters and sent at the end of each configuration report.
					Kx_1=rs.getDouble("KX_1");
					Ky_1=rs.getDouble("KY_1");
					Kx_2=rs.getDouble("KX_2");
					Ky_2=rs.getDouble("KY_2");
					Kx_3=rs.getDouble("KX_3");
					Ky_3=rs.getDouble("KY_3");
					Kx_4=rs.getDouble("KX_4");
					Ky_4=rs.getDouble("KY_4");
					Kx_5=rs.getDouble("KX_5");
					Ky_5=rs.getDouble("KY_5");
					}
				rs.close();
				stmt.close();
			}
		} catch(SQLException e1)
		{
		// fallo_BD sets error_BD, shows the error and closes the window. Returning here means no
		// calculation thread is ever started.
		fallo_BD(e1);
		return;
		}
		
		
		/* Cargar parametros*/
		new Thread(new Runnable() 
		{
			// Each stage starts the next one only after it finishes its own work, so the five
			// configurations never run in parallel. The shared fields they write are complete by
			// the time CargarDatos reads them.
			public void run ()
			{
				// This runs on a background thread, so its database calls and arithmetic do not
				// freeze the window.
				CargarConf1();                
				// error_BD is also set when the update of the computed values fails, even though
				// CargarConfN then continues to the end. The chain still stops after that
				// configuration.
				if (error_BD) return;
				// Progress updates are posted to the event thread rather than set directly from
				// this worker.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{

						progressBar.setValue(15);
					    progressBar.setString("15%");                      
					}
				});
				try
				{
					// This pause only spaces out the visible progress steps. An interruption is
					// swallowed, and the chain carries on.
					Thread.sleep(500);  
				}catch(InterruptedException ex) 
				{ 
				}

				// This is the second stage. It follows the same pattern, reading configuration 2's
				// K1_2 and K2_2 and moving the bar to 30%.
				new Thread(new Runnable() 
				{
					public void run () 
					{
						CargarConf2();                
						if (error_BD) return;
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								progressBar.setValue(30);
								progressBar.setString("30%");
							}
						});
						try 
						{
							Thread.sleep(500);
						}catch(InterruptedException ex)
						{
						}
						// This is the third stage. Configuration 3 runs and the bar reaches 45%.
						new Thread(new Runnable() 
						{
							public void run() 
							{
								CargarConf3();                
								if (error_BD) return;
								SwingUtilities.invokeLater(new Runnable()
								{
									public void run() 
									{
										progressBar.setValue(45);
										progressBar.setString("45%");
								     }
								});
								try 
								{
									Thread.sleep(500);
								}catch(InterruptedException ex)
								{
								}
								// This is the fourth stage. Configuration 4 runs and the bar
								// reaches 60%.
								new Thread(new Runnable() 
								{
									public void run()
									{
										CargarConf4();                
										if (error_BD) return;
										SwingUtilities.invokeLater(new Runnable()
										{
											public void run()
											{
												progressBar.setValue(60);
												progressBar.setString("60%");
											}
										});
										try
										{
											Thread.sleep(500);
										} catch(InterruptedException ex)
										{
										}
										// This is the fifth stage, the last computation. The bar
										// reaches 75%.
										new Thread(new Runnable() 
										{
											public void run()
											{
												CargarConf5();                
												if (error_BD) return;
												SwingUtilities.invokeLater(new Runnable() 
												{
												public void run() 
												{
													progressBar.setValue(75);
													progressBar.setString("75%");
												}
												});
												try 
												{
													Thread.sleep(500);
												}catch(InterruptedException ex)
												{
												}
												
												// The final stage computes nothing. It shows 90%,
												// waits, and then hands over to the USB transfer.
												new Thread(new Runnable()
												{
													public void run() 
													{	
														SwingUtilities.invokeLater(new Runnable() 
														{
															public void run()
															{
																progressBar.setValue(90);
																progressBar.setString("90%");
															}
														});
														try
														{
															Thread.sleep(500);
														}catch(InterruptedException ex) 
														{
														}
														// CargarDatos runs on this worker thread, including
														// its blocking writes to the device and its
														// confirmation dialogs.
														CargarDatos();
													}	
												}).start();
											}
										}).start();
									}
								}).start();
							}
						}).start();
					}
				}).start();
			}
		}).start();
	}
	
	/**
	 * The method re-reads the row for the C1_ columns. It adds the weight of each enabled option
	 * to the tractor's own weight, and combines each part's weight times its position into Xcg and
	 * Hcg. It writes Xcg, Hcg and the total back as XCG_1, HCG_1 and Peso_1. From them it derives
	 * the angles, distances and ratios that CargarDatos sends for slot 1.
	 */
	private void CargarConf1()
	{
		// Definición y Mapeado de variables
		/*Contrapeso*/	double P1=0, h1=0, a1=0, d1=0, b1=0;
		/*Agua ruedas*/ double P2=0, R=0;
		/*Apero traseros*/ double P3=0, a3=0, b3=0, h3=0, Kaux;
		// K31 selects the half-height factor for the rear implement. KPos equal to "Arrastrado"
		// forces that implement's ground height to zero.
		String K31="", KPos="";
		/*Cuba trasera*/ double P4=0, a4=0, b4=0, h4=0, d4=0;
		/*Cuba delantera*/ double P5=0, a5=0, b5=0, h5=0, d5=0;
		/*Pala FrontalL*/  double P6=0, Lon=0, P7=0, h7=0, d6=0, h6=0; String Pos="";
		/*Equipo y Cuba/Tolva posterior*/ double anch4=0, Cap4=0, alt_barra4=0;
		String nivel4="",tipo4="",pos_barra4="";
		// These are the fallbacks used when a level, bar or type code matches none of the
		// branches. For example, an unknown level code leaves coef_nivel4 at 0, so the tank
		// contents add no weight.
		double coef_nivel4=0.0, coef_pos_barra4=0.00, coef_long4=0.65;

		// Each flag switches one item on. An item that stays off keeps its position at 0, so its
		// weight, although read, adds nothing to the moment sums.
		boolean opcion1=false, opcion2=false, opcion3=false, opcion4=false, opcion5=false, opcion6=false;

		double L=0, S=0,Pt=0, Xt=0, Yt=0, L2=0;
		// These copies come from the fields loaded in preparar_datos for configuration 1.
		double K1=this.K1_1,K2=this.K2_1; 

		parent.ventana_log.add_texto("Configuración 1:");
		/*Conexión con la base de datos*/
		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				System.out.println("Lectura datos 1");
				Statement stmt = parent.con.createStatement();
				// Each configuration repeats the same query and reads only its own prefixed
				// columns, so the five calculations are independent of one another.
				ResultSet rs = stmt.executeQuery ("select * from tractores_usuarios where referencia = " + parent.referencia_BD );
				while (rs.next()) {
					// Lengths stored in centimetres are divided by 100 to get metres, for example
					// 120 becomes 1.2. Weights are used as stored.
					P1 = rs.getDouble("C1_BD_Peso"); h1 = rs.getDouble("C1_BD_Alt_Suelo")/100; a1 = rs.getDouble("C1_BD_Long")/100; d1 = rs.getDouble("C1_BD_Dist_Hor")/100; b1 = rs.getDouble("C1_BD_Alt")/100;
					// The stored wheel-water weight is doubled. A stored 150 adds 300 to the total
					// when the option is on.
					P2 = 2*rs.getDouble("C1_Ag_R_Peso");	R = rs.getDouble("C1_Ag_R_Rad")/100;
					P3 = rs.getDouble("C1_Apero_TP_Peso");	a3 = rs.getDouble("C1_Apero_TP_Long")/100;	b3 = rs.getDouble("C1_Apero_TP_Alt")/100;	h3 = rs.getDouble("C1_Apero_TP_Alt_Suelo")/100;
					K31 = rs.getString("C1_Apero_TP_Tipo");
					KPos = rs.getString("C1_Apero_TP_Posicion");
					P4 = rs.getDouble("C1_Cuba_Detras_Peso");	a4 = rs.getDouble("C1_Cuba_Detras_Long")/100;	b4 = rs.getDouble("C1_Cuba_Detras_Alt")/100;	h4 = rs.getDouble("C1_Cuba_Detras_Alt_Suelo")/100;	d4 = rs.getDouble("C1_Cuba_Detras_Dist")/100;
					P5 = rs.getDouble("C1_Cuba_Delante_Peso");	a5 = rs.getDouble("C1_Cuba_Delante_Long")/100;	b5 = rs.getDouble("C1_Cuba_Delante_Alt")/100;	h5 = rs.getDouble("C1_Cuba_Delante_Alt_Suelo")/100;	d5 = rs.getDouble("C1_Cuba_Delante_Dist")/100;
					P6 = rs.getDouble("C1_Pala_Peso");	Lon = rs.getDouble("C1_Pala_Long")/100;	P7 = rs.getDouble("C1_Pala_Carga");	h7 = rs.getDouble("C1_Pala_Alt")/100;	d6 = rs.getDouble("C1_Pala_Dist")/100;	h6 = rs.getDouble("C1_Pala_Alt_Enganche")/100;	Pos=rs.getString("C1_Pala_Posicion");
					anch4=rs.getDouble("C1_Cuba_Detras_Anch")/100;	Cap4=rs.getDouble("C1_CD_Capacidad");	nivel4=rs.getString("C1_CD_Nivel");	alt_barra4=rs.getDouble("C1_CD_Alt_Barra")/100;	tipo4=rs.getString("C1_CD_Tipo");	pos_barra4=rs.getString("C1_CD_Pos_Barra");

					// Boolean.valueOf is true only for the text "true" in any letter case. A null
					// or any other text leaves the option off.
					opcion1 = Boolean.valueOf(rs.getString("C1_Bal_Delant")).booleanValue();		opcion2 = Boolean.valueOf(rs.getString("C1_Agua_Ruedas")).booleanValue();		opcion3 = Boolean.valueOf(rs.getString("C1_Apero_TP")).booleanValue();
					opcion4 = Boolean.valueOf(rs.getString("C1_Cuba_Detras")).booleanValue();	opcion5 = Boolean.valueOf(rs.getString("C1_Cuba_Delante")).booleanValue();	opcion6 = Boolean.valueOf(rs.getString("C1_Pala")).booleanValue();

					// L, S and L2 are converted from centimetres, while the base weight Pt and the
					// tractor's XCG and HCG are used exactly as stored.
					L = rs.getDouble("L")/100;
					S = rs.getDouble("S")/100;
					Pt = rs.getDouble("Peso");
					Xt = rs.getDouble("XCG");
					Yt = rs.getDouble("HCG");
					L2= rs.getDouble("L2_Dist_enganche")/100;
				} 
				rs.close();
				stmt.close();
			}
		} catch (SQLException e1) {
			fallo_BD(e1);
			return;
		}

		// The total starts at the bare tractor weight, and every position starts at 0, so a
		// disabled item contributes zero moment.
		double PesoTotal=Pt,X1=0,Y1=0,X2=0,Y2=0,X3=0,Y3=0,X4=0,Y4=0,X5=0,Y5=0,X6=0,Y6=0,X7=0,Y7=0;
		int AnguloALFA=0;boolean pala=true;
		System.out.println("Opción 1: " + opcion1);
		if (opcion1==true)
		{
			parent.ventana_log.add_texto("Datos Contrapeso: " + P1 +"kg, long " + a1 +"m, alt " + b1 +"m, dist hor " + d1 +"m, dist vert " + h1 +"m");
			PesoTotal = PesoTotal + P1;
			// The ballast's centre lies half its length beyond the horizontal distance past L. For
			// example, d1 = 0.5, a1 = 0.4 and L = 2.5 give X1 = 3.2.
			X1 = d1+(a1/2)+L;
			Y1 = h1+(b1/2);
		}
		if (opcion2==true)
		{
			parent.ventana_log.add_texto("Datos Peso Ruedas: " + P2 +"kg, radio " + R +"m");
			PesoTotal = PesoTotal + P2;
			// The wheel water is placed at horizontal 0, with its height equal to the wheel
			// radius.
			X2 = 0;
			Y2 = R;
		}
		if (opcion3==true)
		{
			PesoTotal = PesoTotal + P3;
			// X3 is computed while Kaux is still 1.0, so K31 = "1" halves only the vertical
			// offset. With a3 = 1.0 and L2 = 0.8, X3 = 1.3. With b3 = 0.6 and K31 = "1", Y3 = h3 +
			// 0.15.
			Kaux=1.0;
			X3 = L2+Kaux*(a3/2);
			if ("1".equals(K31))
				Kaux=0.5;
			if ("Arrastrado".equals(KPos))
				h3 = 0;
			parent.ventana_log.add_texto("Datos Apero Trasero: " + P3 +"kg, long " + a3 +"m, alt " + b3 +"m, alt suelo " + h3 +"m");
			Y3 = h3+Kaux*(b3/2);
		}

		// P4_aux is the weight of the rear tank's contents, kept apart from the frame weight P4
		// because the two have different positions.
		double P4_aux=0, X4_aux=0, Y4_aux=0;
		if (opcion4==true)
		{

			// Level codes "0" to "4" map to fill fractions 1, 0.75, 0.5, 0.25 and 0.
			if (nivel4.equals("0"))
				coef_nivel4=1;
			else if (nivel4.equals("1"))
				coef_nivel4=0.75;
			else if (nivel4.equals("2"))
				coef_nivel4=0.50;
			else if (nivel4.equals("3"))
				coef_nivel4=0.25;
			else if (nivel4.equals("4"))
				coef_nivel4=0;

			if (pos_barra4.equals("0"))
				coef_pos_barra4=0.35;
			else if (pos_barra4.equals("1"))
				coef_pos_barra4=0.20;

			// Type "1" overrides the bar coefficient to 0.50 and the length coefficient to 0.85.
			// Type "0" repeats the bar selection with length 0.65. Any other type keeps 0.65 and
			// the bar value chosen just above.
			if (tipo4.equals("1"))
			{
				coef_long4=0.85;
				coef_pos_barra4=0.50;
			}
			else if (tipo4.equals("0"))
			{
				coef_long4=0.65;
				if (pos_barra4.equals("0"))
					coef_pos_barra4=0.35;
				else if (pos_barra4.equals("1"))
					coef_pos_barra4=0.20;
			}
			// A capacity of 1000 at level "1" adds 750 to the total weight, even though the log
			// line calls this figure litres.
			P4_aux=Cap4*coef_nivel4;
			PesoTotal = PesoTotal + P4+P4_aux;
			// With L2 = 0.8, anch4 = 1.2 and type "0", X4 = 0.8 + 0.78 = 1.58.
			X4 = L2+anch4*coef_long4;
			// The equipment height is built on d4, which the log prints as its ground height, plus
			// a share of the bar height set by coef_pos_barra4.
			Y4= d4+coef_pos_barra4*alt_barra4;
			X4_aux = a4;
			// The contents' centre rises with the fill fraction. With h4 = 0.5, b4 = 1.0 and level
			// "2", Y4_aux = 0.5 + 0.25 = 0.75.
			Y4_aux =h4+coef_nivel4*(b4/2);
			/*Se muestran mensajes*/
			parent.ventana_log.add_texto("Datos Cuba Trasera: Tipo: " + tipo4 + " ");
			// For type "0", the bar position code gets its own log line between the two summary
			// lines.
			if (tipo4.equals("0"))
				parent.ventana_log.add_texto(pos_barra4);
			parent.ventana_log.add_texto(", Capacidad Cuba " + P4_aux +"litros, nivel " + nivel4 + ", alt cuba " + b4 +"m, dist hor cuba " + a4 +"m, alt cuba suelo " + h4 +"m");
			parent.ventana_log.add_texto("Peso Equipo " + P4 +"kg, long " + anch4 +"m, alt " + alt_barra4 +"m, alt suelo " + d4 +"m" );
		}	
		if (opcion5==true)
		{
			parent.ventana_log.add_texto("Datos Cuba Delantera: " + P5 +"kg, long " + a5 +"m, alt " + b5 +"m, alt suelo " + h5 +"m, dist eje " + d5 +"m");
			PesoTotal = PesoTotal + P5;
			// The front tank's centre lies d5 plus half its length beyond L. It is added, not
			// subtracted, in the Xcg sum.
			X5 = L+d5+(a5/2);
			Y5 = h5+(b5/2);
		}		
		if (opcion6==true)
		{
			PesoTotal = PesoTotal + P6+P7;
			// Codes "0" to "2" keep the loader formula with the boom at 50, 0 or -30 degrees.
			// Codes "3" to "5" switch to the other formula. An unknown code leaves the angle at 0
			// with the loader formula.
			if (Pos.equals("0")) AnguloALFA=50;
				else if (Pos.equals("1")) AnguloALFA=0;
				else if (Pos.equals("2")) AnguloALFA=-30;
				else if (Pos.equals("3")) { AnguloALFA=10; pala=false; }
				else if (Pos.equals("4")) { AnguloALFA=-5; pala=false; }
				else if (Pos.equals("5")) { AnguloALFA=-18; pala=false;}
			if (pala==true)
			{
				// The boom's mass sits at half its length along the angle, and the load sits at
				// the tip. With Lon = 2.0 at 0 degrees, X6 = L - d6 + 1.0 and X7 = L - d6 + 2.0,
				// with both heights at h6.
				X6 = L-d6+Lon*0.5*Math.cos(AnguloALFA*Math.PI/180);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.5*Math.sin(AnguloALFA*Math.PI/180);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}
			else
			{
				// Here the boom's mass is placed at a third of its length and at an angle raised
				// by PI/10, which is 18 degrees. The load stays at the tip along the unraised
				// angle.
				X6 = L-d6+Lon*0.3334*Math.cos(AnguloALFA*Math.PI/180+Math.PI/10);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.3334*Math.sin(AnguloALFA*Math.PI/180+Math.PI/10);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}
			parent.ventana_log.add_texto("Datos Pala: " + Pos +" Peso " + P6 +"kg, carga " + P7 +"kg, long pala " + Lon +"m, alt enganche " + h6 +"m");
		}

		// This is a weighted mean of positions. The rear implement and both rear-tank terms are
		// subtracted because they lie behind the origin. For example, Pt = 4000 at Xt = 1.0 plus
		// ballast 500 at 3.2 give (4000 + 1600) / 4500 = 1.244. A zero total weight yields NaN.
		double Xcg = (Pt*Xt+P1*X1+P2*X2-P3*X3-P4*X4-P4_aux*X4_aux+P5*X5+P6*X6+P7*X7)/PesoTotal;
		// Heights are all positive contributions, so every enabled item is added here.
		double Hcg = (Pt*Yt+P1*Y1+P2*Y2+P3*Y3+P4*Y4+P4_aux*Y4_aux+P5*Y5+P6*Y6+P7*Y7)/PesoTotal;

		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// The three values are written as quoted decimal text into this configuration's
				// own columns, XCG_1, HCG_1 and Peso_1.
				String SQL = "update tractores_usuarios set XCG_1= '" + Xcg + "'," + "HCG_1 = '" + Hcg + "'," + " Peso_1='" + PesoTotal + "'" +
						"\tWHERE referencia = " + parent.referencia_BD;
				stmt.executeUpdate(SQL);
				stmt.close();
			}
		}
		catch (SQLException e)
		{
			// A failed update does not return. The parameters below are still computed and stored,
			// but error_BD then stops the chain before configuration 2.
			fallo_BD(e);
		}

		// D11 is the distance from the centre of gravity to the side edge. With S = 1.8 and Hcg =
		// 1.2, D11 = sqrt(0.81 + 1.44) = 1.5.
		double D11 = Math.sqrt(Math.pow((S/2),2)+Math.pow(Hcg,2));
		double D22=0;
		// The horizontal arm is taken to the nearer axle: Xcg itself when it lies in the first
		// half of L, otherwise L - Xcg. At exactly L/2 both arms are equal, so the differing
		// comparison here and in Tetac gives the same result.
		if (Xcg<L/2)
			D22 = Math.sqrt(Math.pow(Xcg,2)+Math.pow(Hcg,2));
		else
			D22 = Math.sqrt(Math.pow((L-Xcg),2)+Math.pow(Hcg,2));

		// Fic is in degrees. With S = 1.8 and Hcg = 1.2 it is atan(0.75) = 36.87. Hcg = 0 gives
		// atan of infinity, which is 90.
		double Fic = Math.atan( S/(2*Hcg) )*(180/Math.PI);
		double Tetac =0.0;
		if (Xcg<=L/2)
			Tetac = Math.atan(Xcg/Hcg)*(180/Math.PI);
		else
			Tetac = Math.atan((L-Xcg)/Hcg)*(180/Math.PI);


		// alfa and beta are the complements of the two angles, so the example Fic of 36.87 gives
		// alfa = 53.13.
		double alfa = 90-Fic;
		double beta = 90-Tetac;
		// With K1 = 1.5, PesoTotal = 4500 and D11 = 1.5, Ixx = 15187.5. K2 and D22 build Iyy the
		// same way.
		double Ixx = K1*PesoTotal*Math.pow(D11,2);
		double Iyy = K2*PesoTotal*Math.pow(D22,2);

		/*Creación de variables para enviar posteriormente al dispositivo  */
		double A = Tetac;
		double B = D22;
		double C = beta;
		// The log labels this value 2Mg/Iyy. For example, 2 × 4500 × 9.81 / 20250 = 4.36.
		double D = (2*PesoTotal*9.81)/Iyy;
		double E = Fic;
		double F = D11;
		double G = alfa;
		// Continuing the example, 88290 / 15187.5 = 5.813.
		double H = (2*PesoTotal*9.81)/Ixx;

		// These copies exist only for the log line at the end of the method.
		Aaux = A; Baux = B; Caux = C; Daux = D; Eaux = E; Faux = F; Gaux = G; Haux = H; Xcgaux = Xcg; Hcgaux=Hcg; Pesoaux=PesoTotal; 

		// Each value becomes exactly five characters. CargarDatos sends B, C, D, F, G and H, in
		// that order, in report 1.
		A_1 = cinco_caracteres(A); B_1 = cinco_caracteres(B); C_1 =  cinco_caracteres(C); D_1 =  cinco_caracteres(D);
		E_1 = cinco_caracteres(E); F_1 = cinco_caracteres(F); G_1 =  cinco_caracteres(G); H_1 =  cinco_caracteres(H);

		// The pattern always yields at least five characters, and the replace covers locales that
		// use a decimal comma. 2.5 becomes "2.5000" and then "2.500", while 12.5 becomes "12.50".
		DecimalFormat f = new DecimalFormat("##.0000");
		String Kx_1_s= f.format(Kx_1);
		KX1 = Kx_1_s.replace(',', '.').substring(0,5); 
		String Ky_1_s= f.format(Ky_1);
		KY1 = Ky_1_s.replace(',', '.').substring(0,5); 
	
		parent.ventana_log.add_texto("Parámetros Config. 1: ");
		parent.ventana_log.add_texto("Xg = " + Xcgaux + "\nHg = " + Hcgaux + "\nPeso = " + Pesoaux + "\nA = TETAc = " + Aaux + "\nB = d2 = " + Baux + "\nC = beta = " + Caux + "\nD = 2Mg/Iyy = " + Daux + "\nE = FIc = " + Eaux + "\nF = d1 = " + Faux + "\nG = alfa = " + Gaux + "\nH = 2Mg/Ixx = " + Haux + "\nKx_frontal = " + Kx_1 + "\nKy_Lateral = " + Ky_1);

	}
	
	/**
	 * Configuration 2 repeats configuration 1's calculation on the C2_ columns. It uses K1_2,
	 * K2_2, Kx_2 and Ky_2, writes XCG_2, HCG_2 and Peso_2, and fills the _2 strings for the second
	 * report.
	 */
	private void CargarConf2()
	{
		// Definición y Mapeado de variables
		/*Contrapeso*/	double P1=0, h1=0, a1=0, d1=0, b1=0;
		/*Agua ruedas*/ double P2=0, R=0;
		/*Apero traseros*/ double P3=0, a3=0, b3=0, h3=0, Kaux;
		String K31="", KPos="";
		/*Cuba trasera*/ double P4=0, a4=0, b4=0, h4=0, d4=0;
		/*Cuba delantera*/ double P5=0, a5=0, b5=0, h5=0, d5=0;
		/*Pala FrontalL*/  double P6=0, Lon=0, P7=0, h7=0, d6=0, h6=0; String Pos="";
		/*Equipo y Cuba/Tolva posterior*/ double anch4=0, Cap4=0, alt_barra4=0;
		String nivel4="",tipo4="",pos_barra4="";
		double coef_nivel4=0.0, coef_pos_barra4=0.00, coef_long4=0.65;
		boolean opcion1=false, opcion2=false, opcion3=false, opcion4=false, opcion5=false, opcion6=false;

		double L=0, S=0,Pt=0, Xt=0, Yt=0, L2=0;
		// The K1_2 and K2_2 values were read in preparar_datos before this thread started, so they
		// are not re-read here.
		double K1=this.K1_2,K2=this.K2_2; 

		parent.ventana_log.add_texto("Configuración 2:");
		/*Conexión con la base de datos*/
		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// Only the C2_ prefixed columns are taken from the row. The shared tractor
				// columns, L, S, Peso, XCG, HCG and L2, are the same for every configuration.
				ResultSet rs = stmt.executeQuery ("select * from tractores_usuarios where referencia = " + parent.referencia_BD );
				while (rs.next()) {

					P1 = rs.getDouble("C2_BD_Peso"); h1 = rs.getDouble("C2_BD_Alt_Suelo")/100; a1 = rs.getDouble("C2_BD_Long")/100; d1 = rs.getDouble("C2_BD_Dist_Hor")/100; b1 = rs.getDouble("C2_BD_Alt")/100;
					P2 = 2*rs.getDouble("C2_Ag_R_Peso");	R = rs.getDouble("C2_Ag_R_Rad")/100;
					P3 = rs.getDouble("C2_Apero_TP_Peso");	a3 = rs.getDouble("C2_Apero_TP_Long")/100;	b3 = rs.getDouble("C2_Apero_TP_Alt")/100;	h3 = rs.getDouble("C2_Apero_TP_Alt_Suelo")/100;
					K31 = rs.getString("C2_Apero_TP_Tipo");
					KPos = rs.getString("C2_Apero_TP_Posicion");
					P4 = rs.getDouble("C2_Cuba_Detras_Peso");	a4 = rs.getDouble("C2_Cuba_Detras_Long")/100;	b4 = rs.getDouble("C2_Cuba_Detras_Alt")/100;	h4 = rs.getDouble("C2_Cuba_Detras_Alt_Suelo")/100;	d4 = rs.getDouble("C2_Cuba_Detras_Dist")/100;
					P5 = rs.getDouble("C2_Cuba_Delante_Peso");	a5 = rs.getDouble("C2_Cuba_Delante_Long")/100;	b5 = rs.getDouble("C2_Cuba_Delante_Alt")/100;	h5 = rs.getDouble("C2_Cuba_Delante_Alt_Suelo")/100;	d5 = rs.getDouble("C2_Cuba_Delante_Dist")/100;
					P6 = rs.getDouble("C2_Pala_Peso");	Lon = rs.getDouble("C2_Pala_Long")/100;	P7 = rs.getDouble("C2_Pala_Carga");	h7 = rs.getDouble("C2_Pala_Alt")/100;	d6 = rs.getDouble("C2_Pala_Dist")/100;	h6 = rs.getDouble("C2_Pala_Alt_Enganche")/100;	Pos=rs.getString("C2_Pala_Posicion");
					anch4=rs.getDouble("C2_Cuba_Detras_Anch")/100;	Cap4=rs.getDouble("C2_CD_Capacidad");	nivel4=rs.getString("C2_CD_Nivel");	alt_barra4=rs.getDouble("C2_CD_Alt_Barra")/100;	tipo4=rs.getString("C2_CD_Tipo");	pos_barra4=rs.getString("C2_CD_Pos_Barra");

					opcion1 = Boolean.valueOf(rs.getString("C2_Bal_Delant")).booleanValue();		opcion2 = Boolean.valueOf(rs.getString("C2_Agua_Ruedas")).booleanValue();		opcion3 = Boolean.valueOf(rs.getString("C2_Apero_TP")).booleanValue();
					opcion4 = Boolean.valueOf(rs.getString("C2_Cuba_Detras")).booleanValue();	opcion5 = Boolean.valueOf(rs.getString("C2_Cuba_Delante")).booleanValue();	opcion6 = Boolean.valueOf(rs.getString("C2_Pala")).booleanValue();

					L = rs.getDouble("L")/100;
					S = rs.getDouble("S")/100;
					Pt = rs.getDouble("Peso");
					Xt = rs.getDouble("XCG");
					Yt = rs.getDouble("HCG");
					L2= rs.getDouble("L2_Dist_enganche")/100;
				} 
				rs.close();
				stmt.close();
			}
		} catch (SQLException e1) {
			fallo_BD(e1);
			return;
		}

		double PesoTotal=Pt,X1=0,Y1=0,X2=0,Y2=0,X3=0,Y3=0,X4=0,Y4=0,X5=0,Y5=0,X6=0,Y6=0,X7=0,Y7=0;
		int AnguloALFA=0;boolean pala=true;
		if (opcion1==true)
		{
			parent.ventana_log.add_texto("Datos Contrapeso: " + P1 +"kg, long " + a1 +"m, alt " + b1 +"m, dist hor " + d1 +"m, dist vert " + h1 +"m");
			PesoTotal = PesoTotal + P1;
			X1 = d1+(a1/2)+L;
			Y1 = h1+(b1/2);
		}
		if (opcion2==true)
		{
			parent.ventana_log.add_texto("Datos Peso Ruedas: " + P2 +"kg, radio " + R +"m");
			PesoTotal = PesoTotal + P2;
			X2 = 0;
			Y2 = R;
		}
		if (opcion3==true)
		{
			PesoTotal = PesoTotal + P3;
			Kaux=1.0;
			X3 = L2+Kaux*(a3/2);
			if ("1".equals(K31))
				Kaux=0.5;
			if ("Arrastrado".equals(KPos))
				h3 = 0;
			parent.ventana_log.add_texto("Datos Apero Trasero: " + P3 +"kg, long " + a3 +"m, alt " + b3 +"m, alt suelo " + h3 +"m");
			Y3 = h3+Kaux*(b3/2);
		}

		double P4_aux=0, X4_aux=0, Y4_aux=0;
		if (opcion4==true)
		{

			if (nivel4.equals("0"))
				coef_nivel4=1;
			else if (nivel4.equals("1"))
				coef_nivel4=0.75;
			else if (nivel4.equals("2"))
				coef_nivel4=0.50;
			else if (nivel4.equals("3"))
				coef_nivel4=0.25;
			else if (nivel4.equals("4"))
				coef_nivel4=0;

			if (pos_barra4.equals("0"))
				coef_pos_barra4=0.35;
			else if (pos_barra4.equals("1"))
				coef_pos_barra4=0.20;

			// As an example of type "1", anch4 = 1.0 and L2 = 0.8 give X4 = 1.65. With d4 = 0.4
			// and alt_barra4 = 1.2, Y4 = 1.0.
			if (tipo4.equals("1"))
			{
				coef_long4=0.85;
				coef_pos_barra4=0.50;
			}
			else if (tipo4.equals("0"))
			{
				coef_long4=0.65;
				if (pos_barra4.equals("0"))
					coef_pos_barra4=0.35;
				else if (pos_barra4.equals("1"))
					coef_pos_barra4=0.20;
			}
			P4_aux=Cap4*coef_nivel4;
			PesoTotal = PesoTotal + P4+P4_aux;
			X4 = L2+anch4*coef_long4;
			Y4= d4+coef_pos_barra4*alt_barra4;
			X4_aux = a4;
			Y4_aux =h4+coef_nivel4*(b4/2);
			/*Se muestran mensajes*/
			parent.ventana_log.add_texto("Datos Cuba Trasera: Tipo: " + tipo4 + " ");
			if (tipo4.equals("0"))
				parent.ventana_log.add_texto(pos_barra4);
			parent.ventana_log.add_texto(", Capacidad Cuba " + P4_aux +"litros, nivel " + nivel4 + ", alt cuba " + b4 +"m, dist hor cuba " + a4 +"m, alt cuba suelo " + h4 +"m");
			parent.ventana_log.add_texto("Peso Equipo " + P4 +"kg, long " + anch4 +"m, alt " + alt_barra4 +"m, alt suelo " + d4 +"m" );
		}	
		if (opcion5==true)
		{
			parent.ventana_log.add_texto("Datos Cuba Delantera: " + P5 +"kg, long " + a5 +"m, alt " + b5 +"m, alt suelo " + h5 +"m, dist eje " + d5 +"m");
			PesoTotal = PesoTotal + P5;
			X5 = L+d5+(a5/2);
			Y5 = h5+(b5/2);
		}		

		if (opcion6==true)
		{
			PesoTotal = PesoTotal + P6+P7;
			// At code "2" the boom points 30 degrees down. With Lon = 2.0, the boom centre is
			// 0.866 forward and 0.5 below h6, and the load is 1.732 forward and 1.0 below h6.
			if (Pos.equals("0")) AnguloALFA=50;
				else if (Pos.equals("1")) AnguloALFA=0;
				else if (Pos.equals("2")) AnguloALFA=-30;
				else if (Pos.equals("3")) { AnguloALFA=10; pala=false; }
				else if (Pos.equals("4")) { AnguloALFA=-5; pala=false; }
				else if (Pos.equals("5")) { AnguloALFA=-18; pala=false;}
			if (pala==true)
			{
				X6 = L-d6+Lon*0.5*Math.cos(AnguloALFA*Math.PI/180);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.5*Math.sin(AnguloALFA*Math.PI/180);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}
			else
			{
				X6 = L-d6+Lon*0.3334*Math.cos(AnguloALFA*Math.PI/180+Math.PI/10);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.3334*Math.sin(AnguloALFA*Math.PI/180+Math.PI/10);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}
			parent.ventana_log.add_texto("Datos Pala: " + Pos +" Peso " + P6 +"kg, carga " + P7 +"kg, long pala " + Lon +"m, alt enganche " + h6 +"m");
		}

		double Xcg = (Pt*Xt+P1*X1+P2*X2-P3*X3-P4*X4-P4_aux*X4_aux+P5*X5+P6*X6+P7*X7)/PesoTotal;
		double Hcg = (Pt*Yt+P1*Y1+P2*Y2+P3*Y3+P4*Y4+P4_aux*Y4_aux+P5*Y5+P6*Y6+P7*Y7)/PesoTotal;

		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// The suffix _2 keeps these results apart from the other configurations in the
				// same row.
				String SQL = "update tractores_usuarios set XCG_2= '" + Xcg + "'," + "HCG_2 = '" + Hcg + "'," + " Peso_2='" + PesoTotal + "'" +
						"\tWHERE referencia = " + parent.referencia_BD;
				stmt.executeUpdate(SQL);
				stmt.close();
			}
		}
		catch (SQLException e)
		{
			fallo_BD(e);
		}

		double D11 = Math.sqrt(Math.pow((S/2),2)+Math.pow(Hcg,2));
		double D22=0;
		if (Xcg<L/2)
			D22 = Math.sqrt(Math.pow(Xcg,2)+Math.pow(Hcg,2));
		else
			D22 = Math.sqrt(Math.pow((L-Xcg),2)+Math.pow(Hcg,2));

		double Fic = Math.atan( S/(2*Hcg) )*(180/Math.PI);
		double Tetac =0.0;
		if (Xcg<=L/2)
			Tetac = Math.atan(Xcg/Hcg)*(180/Math.PI);
		else
			Tetac = Math.atan((L-Xcg)/Hcg)*(180/Math.PI);


		double alfa = 90-Fic;
		double beta = 90-Tetac;
		double Ixx = K1*PesoTotal*Math.pow(D11,2);
		double Iyy = K2*PesoTotal*Math.pow(D22,2);

		/*Creación de variables para enviar posteriormente al dispositivo  */
		double A = Tetac;
		double B = D22;
		double C = beta;
		double D = (2*PesoTotal*9.81)/Iyy;
		double E = Fic;
		double F = D11;
		double G = alfa;
		double H = (2*PesoTotal*9.81)/Ixx;

		Aaux = A; Baux = B; Caux = C; Daux = D; Eaux = E; Faux = F; Gaux = G; Haux = H; Xcgaux = Xcg; Hcgaux=Hcg; Pesoaux=PesoTotal; 

		// These eight strings and KX2 and KY2 make up the second data report in CargarDatos.
		A_2 = cinco_caracteres(A); B_2 = cinco_caracteres(B); C_2 =  cinco_caracteres(C); D_2 =  cinco_caracteres(D);
		E_2 = cinco_caracteres(E); F_2 = cinco_caracteres(F); G_2 =  cinco_caracteres(G); H_2 =  cinco_caracteres(H);
		DecimalFormat f = new DecimalFormat("##.0000");
		String Kx_2_s= f.format(Kx_2);
		KX2 = Kx_2_s.replace(',', '.').substring(0,5); 
		String Ky_2_s= f.format(Ky_2);
		KY2 = Ky_2_s.replace(',', '.').substring(0,5); 
		
		parent.ventana_log.add_texto("Parámetros Config. 2: ");
		parent.ventana_log.add_texto("Xg = " + Xcgaux + "\nHg = " + Hcgaux + "\nPeso = " + Pesoaux + "\nA = TETAc = " + Aaux + "\nB = d2 = " + Baux + "\nC = beta = " + Caux + "\nD = 2Mg/Iyy = " + Daux + "\nE = FIc = " + Eaux + "\nF = d1 = " + Faux + "\nG = alfa = " + Gaux + "\nH = 2Mg/Ixx = " + Haux + "\nKx_frontal = " + Kx_2 + "\nKy_Lateral = " + Ky_2);
	}

	/**
	 * Configuration 3 repeats the same calculation on the C3_ columns, with K1_3 and K2_3, and
	 * writes XCG_3, HCG_3 and Peso_3. It fills the _3 strings used by the third data report.
	 */
	private void CargarConf3()
	{
		// Definición y Mapeado de variables
		/*Contrapeso*/	double P1=0, h1=0, a1=0, d1=0, b1=0;
		/*Agua ruedas*/ double P2=0, R=0;
		/*Apero traseros*/ double P3=0, a3=0, b3=0, h3=0, Kaux;
		String K31="", KPos="";
		/*Cuba trasera*/ double P4=0, a4=0, b4=0, h4=0, d4=0;
		/*Cuba delantera*/ double P5=0, a5=0, b5=0, h5=0, d5=0;
		/*Pala FrontalL*/  double P6=0, Lon=0, P7=0, h7=0, d6=0, h6=0; String Pos="";
		/*Equipo y Cuba/Tolva posterior*/ double anch4=0, Cap4=0, alt_barra4=0;
		String nivel4="",tipo4="",pos_barra4="";
		double coef_nivel4=0.0, coef_pos_barra4=0.00, coef_long4=0.65;
		boolean opcion1=false, opcion2=false, opcion3=false, opcion4=false, opcion5=false, opcion6=false;

		double L=0, S=0,Pt=0, Xt=0, Yt=0, L2=0;
		double K1=this.K1_3,K2=this.K2_3; 

		parent.ventana_log.add_texto("Configuración 3:");
		/*Conexión con la base de datos*/
		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// The query and reconnect logic are identical in every configuration. A missing
				// row leaves every input at 0, so PesoTotal is 0 and Xcg and Hcg come out as NaN.
				ResultSet rs = stmt.executeQuery ("select * from tractores_usuarios where referencia = " + parent.referencia_BD );
				while (rs.next()) {
					P1 = rs.getDouble("C3_BD_Peso"); h1 = rs.getDouble("C3_BD_Alt_Suelo")/100; a1 = rs.getDouble("C3_BD_Long")/100; d1 = rs.getDouble("C3_BD_Dist_Hor")/100; b1 = rs.getDouble("C3_BD_Alt")/100;
					P2 = 2*rs.getDouble("C3_Ag_R_Peso");	R = rs.getDouble("C3_Ag_R_Rad")/100;
					P3 = rs.getDouble("C3_Apero_TP_Peso");	a3 = rs.getDouble("C3_Apero_TP_Long")/100;	b3 = rs.getDouble("C3_Apero_TP_Alt")/100;	h3 = rs.getDouble("C3_Apero_TP_Alt_Suelo")/100;
					K31 = rs.getString("C3_Apero_TP_Tipo");
					KPos = rs.getString("C3_Apero_TP_Posicion");
					P4 = rs.getDouble("C3_Cuba_Detras_Peso");	a4 = rs.getDouble("C3_Cuba_Detras_Long")/100;	b4 = rs.getDouble("C3_Cuba_Detras_Alt")/100;	h4 = rs.getDouble("C3_Cuba_Detras_Alt_Suelo")/100;	d4 = rs.getDouble("C3_Cuba_Detras_Dist")/100;
					P5 = rs.getDouble("C3_Cuba_Delante_Peso");	a5 = rs.getDouble("C3_Cuba_Delante_Long")/100;	b5 = rs.getDouble("C3_Cuba_Delante_Alt")/100;	h5 = rs.getDouble("C3_Cuba_Delante_Alt_Suelo")/100;	d5 = rs.getDouble("C3_Cuba_Delante_Dist")/100;
					P6 = rs.getDouble("C3_Pala_Peso");	Lon = rs.getDouble("C3_Pala_Long")/100;	P7 = rs.getDouble("C3_Pala_Carga");	h7 = rs.getDouble("C3_Pala_Alt")/100;	d6 = rs.getDouble("C3_Pala_Dist")/100;	h6 = rs.getDouble("C3_Pala_Alt_Enganche")/100;	Pos=rs.getString("C3_Pala_Posicion");
					anch4=rs.getDouble("C3_Cuba_Detras_Anch")/100;	Cap4=rs.getDouble("C3_CD_Capacidad");	nivel4=rs.getString("C3_CD_Nivel");	alt_barra4=rs.getDouble("C3_CD_Alt_Barra")/100;	tipo4=rs.getString("C3_CD_Tipo");	pos_barra4=rs.getString("C3_CD_Pos_Barra");

					opcion1 = Boolean.valueOf(rs.getString("C3_Bal_Delant")).booleanValue();		opcion2 = Boolean.valueOf(rs.getString("C3_Agua_Ruedas")).booleanValue();		opcion3 = Boolean.valueOf(rs.getString("C3_Apero_TP")).booleanValue();
					opcion4 = Boolean.valueOf(rs.getString("C3_Cuba_Detras")).booleanValue();	opcion5 = Boolean.valueOf(rs.getString("C3_Cuba_Delante")).booleanValue();	opcion6 = Boolean.valueOf(rs.getString("C3_Pala")).booleanValue();

					L = rs.getDouble("L")/100;
					S = rs.getDouble("S")/100;
					Pt = rs.getDouble("Peso");
					Xt = rs.getDouble("XCG");
					Yt = rs.getDouble("HCG");
					L2= rs.getDouble("L2_Dist_enganche")/100;
				} 
				rs.close();
				stmt.close();
			}
		} catch (SQLException e1) {
			fallo_BD(e1);
			return;
		}

		double PesoTotal=Pt,X1=0,Y1=0,X2=0,Y2=0,X3=0,Y3=0,X4=0,Y4=0,X5=0,Y5=0,X6=0,Y6=0,X7=0,Y7=0;
		int AnguloALFA=0;boolean pala=true;
		if (opcion1==true)
		{
			parent.ventana_log.add_texto("Datos Contrapeso: " + P1 +"kg, long " + a1 +"m, alt " + b1 +"m, dist hor " + d1 +"m, dist vert " + h1 +"m");
			PesoTotal = PesoTotal + P1;
			X1 = d1+(a1/2)+L;
			Y1 = h1+(b1/2);
		}
		if (opcion2==true)
		{
			parent.ventana_log.add_texto("Datos Peso Ruedas: " + P2 +"kg, radio " + R +"m");
			// For example, with Pt = 4000, Yt = 1.0 and wheel water 300 at R = 0.8, Hcg = (4000 +
			// 240) / 4300 = 0.986.
			PesoTotal = PesoTotal + P2;
			X2 = 0;
			Y2 = R;
		}
		if (opcion3==true)
		{
			PesoTotal = PesoTotal + P3;
			Kaux=1.0;
			X3 = L2+Kaux*(a3/2);
			if ("1".equals(K31))
				Kaux=0.5;
			if ("Arrastrado".equals(KPos))
				h3 = 0;
			parent.ventana_log.add_texto("Datos Apero Trasero: " + P3 +"kg, long " + a3 +"m, alt " + b3 +"m, alt suelo " + h3 +"m");
			Y3 = h3+Kaux*(b3/2);
		}

		double P4_aux=0, X4_aux=0, Y4_aux=0;
		if (opcion4==true)
		{

			if (nivel4.equals("0"))
				coef_nivel4=1;
			else if (nivel4.equals("1"))
				coef_nivel4=0.75;
			else if (nivel4.equals("2"))
				coef_nivel4=0.50;
			else if (nivel4.equals("3"))
				coef_nivel4=0.25;
			else if (nivel4.equals("4"))
				coef_nivel4=0;

			if (pos_barra4.equals("0"))
				coef_pos_barra4=0.35;
			else if (pos_barra4.equals("1"))
				coef_pos_barra4=0.20;

			if (tipo4.equals("1"))
			{
				coef_long4=0.85;
				coef_pos_barra4=0.50;
			}
			else if (tipo4.equals("0"))
			{
				coef_long4=0.65;
				if (pos_barra4.equals("0"))
					coef_pos_barra4=0.35;
				else if (pos_barra4.equals("1"))
					coef_pos_barra4=0.20;
			}
			P4_aux=Cap4*coef_nivel4;
			PesoTotal = PesoTotal + P4+P4_aux;
			X4 = L2+anch4*coef_long4;
			Y4= d4+coef_pos_barra4*alt_barra4;
			X4_aux = a4;
			Y4_aux =h4+coef_nivel4*(b4/2);
			/*Se muestran mensajes*/
			parent.ventana_log.add_texto("Datos Cuba Trasera: Tipo: " + tipo4 + " ");
			if (tipo4.equals("0"))
				parent.ventana_log.add_texto(pos_barra4);
			parent.ventana_log.add_texto(", Capacidad Cuba " + P4_aux +"litros, nivel " + nivel4 + ", alt cuba " + b4 +"m, dist hor cuba " + a4 +"m, alt cuba suelo " + h4 +"m");
			parent.ventana_log.add_texto("Peso Equipo " + P4 +"kg, long " + anch4 +"m, alt " + alt_barra4 +"m, alt suelo " + d4 +"m" );
		}	
		if (opcion5==true)
		{
			parent.ventana_log.add_texto("Datos Cuba Delantera: " + P5 +"kg, long " + a5 +"m, alt " + b5 +"m, alt suelo " + h5 +"m, dist eje " + d5 +"m");
			PesoTotal = PesoTotal + P5;
			X5 = L+d5+(a5/2);
			Y5 = h5+(b5/2);
		}		

		if (opcion6==true)
		{
			PesoTotal = PesoTotal + P6+P7;
			if (Pos.equals("0")) AnguloALFA=50;
				else if (Pos.equals("1")) AnguloALFA=0;
				else if (Pos.equals("2")) AnguloALFA=-30;
				else if (Pos.equals("3")) { AnguloALFA=10; pala=false; }
				else if (Pos.equals("4")) { AnguloALFA=-5; pala=false; }
				else if (Pos.equals("5")) { AnguloALFA=-18; pala=false;}
			if (pala==true)
			{
				X6 = L-d6+Lon*0.5*Math.cos(AnguloALFA*Math.PI/180);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.5*Math.sin(AnguloALFA*Math.PI/180);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}
			else
			{
				X6 = L-d6+Lon*0.3334*Math.cos(AnguloALFA*Math.PI/180+Math.PI/10);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.3334*Math.sin(AnguloALFA*Math.PI/180+Math.PI/10);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}

			parent.ventana_log.add_texto("Datos Pala: " + Pos +" Peso " + P6 +"kg, carga " + P7 +"kg, long pala " + Lon +"m, alt enganche " + h6 +"m");
		}

		double Xcg = (Pt*Xt+P1*X1+P2*X2-P3*X3-P4*X4-P4_aux*X4_aux+P5*X5+P6*X6+P7*X7)/PesoTotal;
		double Hcg = (Pt*Yt+P1*Y1+P2*Y2+P3*Y3+P4*Y4+P4_aux*Y4_aux+P5*Y5+P6*Y6+P7*Y7)/PesoTotal;

		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// This writes configuration 3's results back into the same row it read from.
				String SQL = "update tractores_usuarios set XCG_3= '" + Xcg + "'," + "HCG_3 = '" + Hcg + "'," + " Peso_3='" + PesoTotal + "'" +
						"\tWHERE referencia = " + parent.referencia_BD;
				stmt.executeUpdate(SQL);
				stmt.close();
			}
		}
		catch (SQLException e)
		{
			fallo_BD(e);
		}

		double D11 = Math.sqrt(Math.pow((S/2),2)+Math.pow(Hcg,2));
		double D22=0;
		if (Xcg<L/2)
			D22 = Math.sqrt(Math.pow(Xcg,2)+Math.pow(Hcg,2));
		else
			D22 = Math.sqrt(Math.pow((L-Xcg),2)+Math.pow(Hcg,2));

		double Fic = Math.atan( S/(2*Hcg) )*(180/Math.PI);
		double Tetac =0.0;
		if (Xcg<=L/2)
			Tetac = Math.atan(Xcg/Hcg)*(180/Math.PI);
		else
			Tetac = Math.atan((L-Xcg)/Hcg)*(180/Math.PI);


		double alfa = 90-Fic;
		double beta = 90-Tetac;
		double Ixx = K1*PesoTotal*Math.pow(D11,2);
		double Iyy = K2*PesoTotal*Math.pow(D22,2);

		/*Creación de variables para enviar posteriormente al dispositivo  */
		double A = Tetac;
		double B = D22;
		double C = beta;
		double D = (2*PesoTotal*9.81)/Iyy;
		double E = Fic;
		double F = D11;
		double G = alfa;
		double H = (2*PesoTotal*9.81)/Ixx;

		Aaux = A; Baux = B; Caux = C; Daux = D; Eaux = E; Faux = F; Gaux = G; Haux = H; Xcgaux = Xcg; Hcgaux=Hcg; Pesoaux=PesoTotal; 

		A_3 = cinco_caracteres(A); B_3 = cinco_caracteres(B); C_3 =  cinco_caracteres(C); D_3 =  cinco_caracteres(D);
		E_3 = cinco_caracteres(E); F_3 = cinco_caracteres(F); G_3 =  cinco_caracteres(G); H_3 =  cinco_caracteres(H);
		DecimalFormat f = new DecimalFormat("##.0000");
		String Kx_3_s= f.format(Kx_3);
		// KX3 and KY3 follow the same five-character rule as the other K strings, so 2.0 is sent
		// as "2.000".
		KX3 = Kx_3_s.replace(',', '.').substring(0,5); 
		String Ky_3_s= f.format(Ky_3);
		KY3 = Ky_3_s.replace(',', '.').substring(0,5); 
		
		parent.ventana_log.add_texto("Parámetros Config. 3: ");
		parent.ventana_log.add_texto("Xg = " + Xcgaux + "\nHg = " + Hcgaux + "\nPeso = " + Pesoaux + "\nA = TETAc = " + Aaux + "\nB = d2 = " + Baux + "\nC = beta = " + Caux + "\nD = 2Mg/Iyy = " + Daux + "\nE = FIc = " + Eaux + "\nF = d1 = " + Faux + "\nG = alfa = " + Gaux + "\nH = 2Mg/Ixx = " + Haux + "\nKx_frontal = " + Kx_3 + "\nKy_Lateral = " + Ky_3);
	}

	/**
	 * Configuration 4 repeats the calculation on the C4_ columns, with K1_4, K2_4, Kx_4 and Ky_4.
	 * It writes XCG_4, HCG_4 and Peso_4 and fills the _4 strings for the fourth data report.
	 */
	private void CargarConf4()
	{
		// Definición y Mapeado de variables
		/*Contrapeso*/	double P1=0, h1=0, a1=0, d1=0, b1=0;
		/*Agua ruedas*/ double P2=0, R=0;
		/*Apero traseros*/ double P3=0, a3=0, b3=0, h3=0, Kaux;
		String K31="", KPos="";
		/*Cuba trasera*/ double P4=0, a4=0, b4=0, h4=0, d4=0;
		/*Cuba delantera*/ double P5=0, a5=0, b5=0, h5=0, d5=0;
		/*Pala FrontalL*/  double P6=0, Lon=0, P7=0, h7=0, d6=0, h6=0; String Pos="";
		/*Equipo y Cuba/Tolva posterior*/ double anch4=0, Cap4=0, alt_barra4=0;
		String nivel4="",tipo4="",pos_barra4="";
		double coef_nivel4=0.0, coef_pos_barra4=0.00, coef_long4=0.65;
		boolean opcion1=false, opcion2=false, opcion3=false, opcion4=false, opcion5=false, opcion6=false;

		double L=0, S=0,Pt=0, Xt=0, Yt=0, L2=0;
		double K1=this.K1_4,K2=this.K2_4; 

		parent.ventana_log.add_texto("Configuración 4:");
		/*Conexión con la base de datos*/
		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// The same row is queried again, so any change another program makes to the row
				// between stages is seen by this configuration.
				ResultSet rs = stmt.executeQuery ("select * from tractores_usuarios where referencia = " + parent.referencia_BD );
				while (rs.next()) {
					P1 = rs.getDouble("C4_BD_Peso"); h1 = rs.getDouble("C4_BD_Alt_Suelo")/100; a1 = rs.getDouble("C4_BD_Long")/100; d1 = rs.getDouble("C4_BD_Dist_Hor")/100; b1 = rs.getDouble("C4_BD_Alt")/100;
					P2 = 2*rs.getDouble("C4_Ag_R_Peso");	R = rs.getDouble("C4_Ag_R_Rad")/100;
					P3 = rs.getDouble("C4_Apero_TP_Peso");	a3 = rs.getDouble("C4_Apero_TP_Long")/100;	b3 = rs.getDouble("C4_Apero_TP_Alt")/100;	h3 = rs.getDouble("C4_Apero_TP_Alt_Suelo")/100;
					K31 = rs.getString("C4_Apero_TP_Tipo");
					KPos = rs.getString("C4_Apero_TP_Posicion");
					P4 = rs.getDouble("C4_Cuba_Detras_Peso");	a4 = rs.getDouble("C4_Cuba_Detras_Long")/100;	b4 = rs.getDouble("C4_Cuba_Detras_Alt")/100;	h4 = rs.getDouble("C4_Cuba_Detras_Alt_Suelo")/100;	d4 = rs.getDouble("C4_Cuba_Detras_Dist")/100;
					P5 = rs.getDouble("C4_Cuba_Delante_Peso");	a5 = rs.getDouble("C4_Cuba_Delante_Long")/100;	b5 = rs.getDouble("C4_Cuba_Delante_Alt")/100;	h5 = rs.getDouble("C4_Cuba_Delante_Alt_Suelo")/100;	d5 = rs.getDouble("C4_Cuba_Delante_Dist")/100;
					P6 = rs.getDouble("C4_Pala_Peso");	Lon = rs.getDouble("C4_Pala_Long")/100;	P7 = rs.getDouble("C4_Pala_Carga");	h7 = rs.getDouble("C4_Pala_Alt")/100;	d6 = rs.getDouble("C4_Pala_Dist")/100;	h6 = rs.getDouble("C4_Pala_Alt_Enganche")/100;	Pos=rs.getString("C4_Pala_Posicion");
					anch4=rs.getDouble("C4_Cuba_Detras_Anch")/100;	Cap4=rs.getDouble("C4_CD_Capacidad");	nivel4=rs.getString("C4_CD_Nivel");	alt_barra4=rs.getDouble("C4_CD_Alt_Barra")/100;	tipo4=rs.getString("C4_CD_Tipo");	pos_barra4=rs.getString("C4_CD_Pos_Barra");

					opcion1 = Boolean.valueOf(rs.getString("C4_Bal_Delant")).booleanValue();		opcion2 = Boolean.valueOf(rs.getString("C4_Agua_Ruedas")).booleanValue();		opcion3 = Boolean.valueOf(rs.getString("C4_Apero_TP")).booleanValue();
					opcion4 = Boolean.valueOf(rs.getString("C4_Cuba_Detras")).booleanValue();	opcion5 = Boolean.valueOf(rs.getString("C4_Cuba_Delante")).booleanValue();	opcion6 = Boolean.valueOf(rs.getString("C4_Pala")).booleanValue();

					L = rs.getDouble("L")/100;
					S = rs.getDouble("S")/100;
					Pt = rs.getDouble("Peso");
					Xt = rs.getDouble("XCG");
					Yt = rs.getDouble("HCG");
					L2= rs.getDouble("L2_Dist_enganche")/100;
				} 
				rs.close();
				stmt.close();
			}
		} catch (SQLException e1) {
			fallo_BD(e1);
			return;
		}

		double PesoTotal=Pt,X1=0,Y1=0,X2=0,Y2=0,X3=0,Y3=0,X4=0,Y4=0,X5=0,Y5=0,X6=0,Y6=0,X7=0,Y7=0;
		int AnguloALFA=0;boolean pala=true;
		if (opcion1==true)
		{
			parent.ventana_log.add_texto("Datos Contrapeso: " + P1 +"kg, long " + a1 +"m, alt " + b1 +"m, dist hor " + d1 +"m, dist vert " + h1 +"m");
			PesoTotal = PesoTotal + P1;
			X1 = d1+(a1/2)+L;
			Y1 = h1+(b1/2);
		}
		if (opcion2==true)
		{
			parent.ventana_log.add_texto("Datos Peso Ruedas: " + P2 +"kg, radio " + R +"m");
			PesoTotal = PesoTotal + P2;
			X2 = 0;
			Y2 = R;
		}
		if (opcion3==true)
		{
			PesoTotal = PesoTotal + P3;
			Kaux=1.0;
			X3 = L2+Kaux*(a3/2);
			if ("1".equals(K31))
				Kaux=0.5;
			if ("Arrastrado".equals(KPos))
				h3 = 0;
			parent.ventana_log.add_texto("Datos Apero Trasero: " + P3 +"kg, long " + a3 +"m, alt " + b3 +"m, alt suelo " + h3 +"m");
			Y3 = h3+Kaux*(b3/2);
		}

		double P4_aux=0, X4_aux=0, Y4_aux=0;
		if (opcion4==true)
		{

			if (nivel4.equals("0"))
				coef_nivel4=1;
			else if (nivel4.equals("1"))
				coef_nivel4=0.75;
			else if (nivel4.equals("2"))
				coef_nivel4=0.50;
			else if (nivel4.equals("3"))
				coef_nivel4=0.25;
			else if (nivel4.equals("4"))
				coef_nivel4=0;

			if (pos_barra4.equals("0"))
				coef_pos_barra4=0.35;
			else if (pos_barra4.equals("1"))
				coef_pos_barra4=0.20;

			if (tipo4.equals("1"))
			{
				coef_long4=0.85;
				coef_pos_barra4=0.50;
			}
			else if (tipo4.equals("0"))
			{
				coef_long4=0.65;
				if (pos_barra4.equals("0"))
					coef_pos_barra4=0.35;
				else if (pos_barra4.equals("1"))
					coef_pos_barra4=0.20;
			}
			P4_aux=Cap4*coef_nivel4;
			// The frame weight P4 and the contents P4_aux are added together, but they keep
			// separate moments in the Xcg and Hcg sums below.
			PesoTotal = PesoTotal + P4+P4_aux;
			X4 = L2+anch4*coef_long4;
			Y4= d4+coef_pos_barra4*alt_barra4;
			X4_aux = a4;
			Y4_aux =h4+coef_nivel4*(b4/2);
			/*Se muestran mensajes*/
			parent.ventana_log.add_texto("Datos Cuba Trasera: Tipo: " + tipo4 + " ");
			if (tipo4.equals("0"))
				parent.ventana_log.add_texto(pos_barra4);
			parent.ventana_log.add_texto(", Capacidad Cuba " + P4_aux +"litros, nivel " + nivel4 + ", alt cuba " + b4 +"m, dist hor cuba " + a4 +"m, alt cuba suelo " + h4 +"m");
			parent.ventana_log.add_texto("Peso Equipo " + P4 +"kg, long " + anch4 +"m, alt " + alt_barra4 +"m, alt suelo " + d4 +"m" );
		}	
		if (opcion5==true)
		{
			parent.ventana_log.add_texto("Datos Cuba Delantera: " + P5 +"kg, long " + a5 +"m, alt " + b5 +"m, alt suelo " + h5 +"m, dist eje " + d5 +"m");
			PesoTotal = PesoTotal + P5;
			X5 = L+d5+(a5/2);
			Y5 = h5+(b5/2);
		}		

		if (opcion6==true)
		{
			//Opción de Pala
			PesoTotal = PesoTotal + P6+P7;
			if (Pos.equals("0")) AnguloALFA=50;
				else if (Pos.equals("1")) AnguloALFA=0;
				else if (Pos.equals("2")) AnguloALFA=-30;
				else if (Pos.equals("3")) { AnguloALFA=10; pala=false; }
				else if (Pos.equals("4")) { AnguloALFA=-5; pala=false; }
				else if (Pos.equals("5")) { AnguloALFA=-18; pala=false;}
			if (pala==true)
			{
				X6 = L-d6+Lon*0.5*Math.cos(AnguloALFA*Math.PI/180);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.5*Math.sin(AnguloALFA*Math.PI/180);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}
			else
			{
				X6 = L-d6+Lon*0.3334*Math.cos(AnguloALFA*Math.PI/180+Math.PI/10);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.3334*Math.sin(AnguloALFA*Math.PI/180+Math.PI/10);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}

			parent.ventana_log.add_texto("Datos Pala: " + Pos +" Peso " + P6 +"kg, carga " + P7 +"kg, long pala " + Lon +"m, alt enganche " + h6 +"m");
		}

		// The Xcg formula has the same term order and signs in all five configurations; a change
		// to one must be repeated in the others.
		double Xcg = (Pt*Xt+P1*X1+P2*X2-P3*X3-P4*X4-P4_aux*X4_aux+P5*X5+P6*X6+P7*X7)/PesoTotal;
		double Hcg = (Pt*Yt+P1*Y1+P2*Y2+P3*Y3+P4*Y4+P4_aux*Y4_aux+P5*Y5+P6*Y6+P7*Y7)/PesoTotal;

		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				String SQL = "update tractores_usuarios set XCG_4= '" + Xcg + "'," + "HCG_4 = '" + Hcg + "'," + " Peso_4='" + PesoTotal + "'" +
						"\tWHERE referencia = " + parent.referencia_BD;
				stmt.executeUpdate(SQL);
				stmt.close();
			}
		}
		catch (SQLException e)
		{
			fallo_BD(e);
		}

		double D11 = Math.sqrt(Math.pow((S/2),2)+Math.pow(Hcg,2));
		double D22=0;
		if (Xcg<L/2)
			D22 = Math.sqrt(Math.pow(Xcg,2)+Math.pow(Hcg,2));
		else
			D22 = Math.sqrt(Math.pow((L-Xcg),2)+Math.pow(Hcg,2));

		double Fic = Math.atan( S/(2*Hcg) )*(180/Math.PI);
		double Tetac =0.0;
		// For example, L = 2.5, Xcg = 1.0 and Hcg = 1.0 take this branch, giving Tetac = atan(1) =
		// 45 and beta = 45.
		if (Xcg<=L/2)
			Tetac = Math.atan(Xcg/Hcg)*(180/Math.PI);
		else
			Tetac = Math.atan((L-Xcg)/Hcg)*(180/Math.PI);


		double alfa = 90-Fic;
		double beta = 90-Tetac;
		double Ixx = K1*PesoTotal*Math.pow(D11,2);
		double Iyy = K2*PesoTotal*Math.pow(D22,2);

		/*Creación de variables para enviar posteriormente al dispositivo  */
		double A = Tetac;
		double B = D22;
		double C = beta;
		double D = (2*PesoTotal*9.81)/Iyy;
		double E = Fic;
		double F = D11;
		double G = alfa;
		double H = (2*PesoTotal*9.81)/Ixx;

		Aaux = A; Baux = B; Caux = C; Daux = D; Eaux = E; Faux = F; Gaux = G; Haux = H; Xcgaux = Xcg; Hcgaux=Hcg; Pesoaux=PesoTotal; 

		// These strings, with KX4 and KY4, form the fourth data report.
		A_4 = cinco_caracteres(A); B_4 = cinco_caracteres(B); C_4 =  cinco_caracteres(C); D_4 =  cinco_caracteres(D);
		E_4 = cinco_caracteres(E); F_4 = cinco_caracteres(F); G_4 =  cinco_caracteres(G); H_4 =  cinco_caracteres(H);
		DecimalFormat f = new DecimalFormat("##.0000");
		String Kx_4_s= f.format(Kx_4);
		KX4 = Kx_4_s.replace(',', '.').substring(0,5); 
		String Ky_4_s= f.format(Ky_4);
		KY4 = Ky_4_s.replace(',', '.').substring(0,5); 
		
		parent.ventana_log.add_texto("Parámetros Config. 4: ");
		parent.ventana_log.add_texto("Xg = " + Xcgaux + "\nHg = " + Hcgaux + "\nPeso = " + Pesoaux + "\nA = TETAc = " + Aaux + "\nB = d2 = " + Baux + "\nC = beta = " + Caux + "\nD = 2Mg/Iyy = " + Daux + "\nE = FIc = " + Eaux + "\nF = d1 = " + Faux + "\nG = alfa = " + Gaux + "\nH = 2Mg/Ixx = " + Haux + "\nKx_frontal = " + Kx_4 + "\nKy_Lateral = " + Ky_4);
	}

	/**
	 * Configuration 5 repeats the calculation on the C5_ columns, with K1_5, K2_5, Kx_5 and Ky_5.
	 * It writes XCG_5, HCG_5 and Peso_5, and its log values are the ones left in the aux fields
	 * once the chain ends.
	 */
	private void CargarConf5()
	{
		// Definición y Mapeado de variables
		/*Contrapeso*/	double P1=0, h1=0, a1=0, d1=0, b1=0;
		/*Agua ruedas*/ double P2=0, R=0;
		/*Apero traseros*/ double P3=0, a3=0, b3=0, h3=0, Kaux;
		String K31="", KPos="";
		/*Cuba trasera*/ double P4=0, a4=0, b4=0, h4=0, d4=0;
		/*Cuba delantera*/ double P5=0, a5=0, b5=0, h5=0, d5=0;
		/*Pala FrontalL*/  double P6=0, Lon=0, P7=0, h7=0, d6=0, h6=0; String Pos="";
		/*Equipo y Cuba/Tolva posterior*/ double anch4=0, Cap4=0, alt_barra4=0;
		String nivel4="",tipo4="",pos_barra4="";
		double coef_nivel4=0.0, coef_pos_barra4=0.00, coef_long4=0.65;
		boolean opcion1=false, opcion2=false, opcion3=false, opcion4=false, opcion5=false, opcion6=false;

		double L=0, S=0,Pt=0, Xt=0, Yt=0, L2=0;
		double K1=this.K1_5,K2=this.K2_5; 

		parent.ventana_log.add_texto("Configuración 5:");
		/*Conexión con la base de datos*/
		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// This is the last database read of the load. The next stage only shows 90% and
				// then sends data to the device.
				ResultSet rs = stmt.executeQuery ("select * from tractores_usuarios where referencia = " + parent.referencia_BD );
				while (rs.next()) {
					P1 = rs.getDouble("C5_BD_Peso"); h1 = rs.getDouble("C5_BD_Alt_Suelo")/100; a1 = rs.getDouble("C5_BD_Long")/100; d1 = rs.getDouble("C5_BD_Dist_Hor")/100; b1 = rs.getDouble("C5_BD_Alt")/100;
					P2 = 2*rs.getDouble("C5_Ag_R_Peso");	R = rs.getDouble("C5_Ag_R_Rad")/100;
					P3 = rs.getDouble("C5_Apero_TP_Peso");	a3 = rs.getDouble("C5_Apero_TP_Long")/100;	b3 = rs.getDouble("C5_Apero_TP_Alt")/100;	h3 = rs.getDouble("C5_Apero_TP_Alt_Suelo")/100;
					K31 = rs.getString("C5_Apero_TP_Tipo");
					KPos = rs.getString("C5_Apero_TP_Posicion");
					P4 = rs.getDouble("C5_Cuba_Detras_Peso");	a4 = rs.getDouble("C5_Cuba_Detras_Long")/100;	b4 = rs.getDouble("C5_Cuba_Detras_Alt")/100;	h4 = rs.getDouble("C5_Cuba_Detras_Alt_Suelo")/100;	d4 = rs.getDouble("C5_Cuba_Detras_Dist")/100;
					P5 = rs.getDouble("C5_Cuba_Delante_Peso");	a5 = rs.getDouble("C5_Cuba_Delante_Long")/100;	b5 = rs.getDouble("C5_Cuba_Delante_Alt")/100;	h5 = rs.getDouble("C5_Cuba_Delante_Alt_Suelo")/100;	d5 = rs.getDouble("C5_Cuba_Delante_Dist")/100;
					P6 = rs.getDouble("C5_Pala_Peso");	Lon = rs.getDouble("C5_Pala_Long")/100;	P7 = rs.getDouble("C5_Pala_Carga");	h7 = rs.getDouble("C5_Pala_Alt")/100;	d6 = rs.getDouble("C5_Pala_Dist")/100;	h6 = rs.getDouble("C5_Pala_Alt_Enganche")/100;	Pos=rs.getString("C5_Pala_Posicion");
					anch4=rs.getDouble("C5_Cuba_Detras_Anch")/100;	Cap4=rs.getDouble("C5_CD_Capacidad");	nivel4=rs.getString("C5_CD_Nivel");	alt_barra4=rs.getDouble("C5_CD_Alt_Barra")/100;	tipo4=rs.getString("C5_CD_Tipo");	pos_barra4=rs.getString("C5_CD_Pos_Barra");

					opcion1 = Boolean.valueOf(rs.getString("C5_Bal_Delant")).booleanValue();		opcion2 = Boolean.valueOf(rs.getString("C5_Agua_Ruedas")).booleanValue();		opcion3 = Boolean.valueOf(rs.getString("C5_Apero_TP")).booleanValue();
					opcion4 = Boolean.valueOf(rs.getString("C5_Cuba_Detras")).booleanValue();	opcion5 = Boolean.valueOf(rs.getString("C5_Cuba_Delante")).booleanValue();	opcion6 = Boolean.valueOf(rs.getString("C5_Pala")).booleanValue();

					L = rs.getDouble("L")/100;
					S = rs.getDouble("S")/100;
					Pt = rs.getDouble("Peso");
					Xt = rs.getDouble("XCG");
					Yt = rs.getDouble("HCG");
					L2= rs.getDouble("L2_Dist_enganche")/100;
				} 
				rs.close();
				stmt.close();
			}
		} catch (SQLException e1) {
			fallo_BD(e1);
			return;
		}

		double PesoTotal=Pt,X1=0,Y1=0,X2=0,Y2=0,X3=0,Y3=0,X4=0,Y4=0,X5=0,Y5=0,X6=0,Y6=0,X7=0,Y7=0;
		int AnguloALFA=0;boolean pala=true;
		if (opcion1==true)
		{
			parent.ventana_log.add_texto("Datos Contrapeso: " + P1 +"kg, long " + a1 +"m, alt " + b1 +"m, dist hor " + d1 +"m, dist vert " + h1 +"m");
			PesoTotal = PesoTotal + P1;
			X1 = d1+(a1/2)+L;
			Y1 = h1+(b1/2);
		}
		if (opcion2==true)
		{
			parent.ventana_log.add_texto("Datos Peso Ruedas: " + P2 +"kg, radio " + R +"m");
			PesoTotal = PesoTotal + P2;
			X2 = 0;
			Y2 = R;
		}
		if (opcion3==true)
		{
			PesoTotal = PesoTotal + P3;
			Kaux=1.0;
			X3 = L2+Kaux*(a3/2);
			if ("1".equals(K31))
				Kaux=0.5;
			if ("Arrastrado".equals(KPos))
				h3 = 0;
			parent.ventana_log.add_texto("Datos Apero Trasero: " + P3 +"kg, long " + a3 +"m, alt " + b3 +"m, alt suelo " + h3 +"m");
			Y3 = h3+Kaux*(b3/2);
		}

		double P4_aux=0, X4_aux=0, Y4_aux=0;
		if (opcion4==true)
		{

			if (nivel4.equals("0"))
				coef_nivel4=1;
			else if (nivel4.equals("1"))
				coef_nivel4=0.75;
			else if (nivel4.equals("2"))
				coef_nivel4=0.50;
			else if (nivel4.equals("3"))
				coef_nivel4=0.25;
			else if (nivel4.equals("4"))
				coef_nivel4=0;

			if (pos_barra4.equals("0"))
				coef_pos_barra4=0.35;
			else if (pos_barra4.equals("1"))
				coef_pos_barra4=0.20;

			if (tipo4.equals("1"))
			{
				coef_long4=0.85;
				coef_pos_barra4=0.50;
			}
			else if (tipo4.equals("0"))
			{
				coef_long4=0.65;
				if (pos_barra4.equals("0"))
					coef_pos_barra4=0.35;
				else if (pos_barra4.equals("1"))
					coef_pos_barra4=0.20;
			}
			P4_aux=Cap4*coef_nivel4;
			// As in every configuration, a level code outside "0" to "4" leaves coef_nivel4 at 0,
			// so only the frame weight P4 is added.
			PesoTotal = PesoTotal + P4+P4_aux;
			X4 = L2+anch4*coef_long4;
			Y4= d4+coef_pos_barra4*alt_barra4;
			X4_aux = a4;
			Y4_aux =h4+coef_nivel4*(b4/2);
			/*Se muestran mensajes*/
			parent.ventana_log.add_texto("Datos Cuba Trasera: Tipo: " + tipo4 + " ");
			if (tipo4.equals("0"))
				parent.ventana_log.add_texto(pos_barra4);
			parent.ventana_log.add_texto(", Capacidad Cuba " + P4_aux +"litros, nivel " + nivel4 + ", alt cuba " + b4 +"m, dist hor cuba " + a4 +"m, alt cuba suelo " + h4 +"m");
			parent.ventana_log.add_texto("Peso Equipo " + P4 +"kg, long " + anch4 +"m, alt " + alt_barra4 +"m, alt suelo " + d4 +"m" );
		}	
		if (opcion5==true)
		{
			parent.ventana_log.add_texto("Datos Cuba Delantera: " + P5 +"kg, long " + a5 +"m, alt " + b5 +"m, alt suelo " + h5 +"m, dist eje " + d5 +"m");
			PesoTotal = PesoTotal + P5;
			X5 = L+d5+(a5/2);
			Y5 = h5+(b5/2);
		}		


		if (opcion6==true)
		{
			PesoTotal = PesoTotal + P6+P7;
			if (Pos.equals("0")) AnguloALFA=50;
				else if (Pos.equals("1")) AnguloALFA=0;
				else if (Pos.equals("2")) AnguloALFA=-30;
				else if (Pos.equals("3")) { AnguloALFA=10; pala=false; }
				else if (Pos.equals("4")) { AnguloALFA=-5; pala=false; }
				else if (Pos.equals("5")) { AnguloALFA=-18; pala=false;}
			if (pala==true)
			{
				X6 = L-d6+Lon*0.5*Math.cos(AnguloALFA*Math.PI/180);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.5*Math.sin(AnguloALFA*Math.PI/180);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}
			else 
			{
				X6 = L-d6+Lon*0.3334*Math.cos(AnguloALFA*Math.PI/180+Math.PI/10);
				X7 = L-d6+Lon*Math.cos(AnguloALFA*Math.PI/180);
				Y6 = h6+Lon*0.3334*Math.sin(AnguloALFA*Math.PI/180+Math.PI/10);
				Y7 = h6+Lon*Math.sin(AnguloALFA*Math.PI/180);
			}

			parent.ventana_log.add_texto("Datos Pala: " + Pos +" Peso " + P6 +"kg, carga " + P7 +"kg, long pala " + Lon +"m, alt enganche " + h6 +"m");
		}

		double Xcg = (Pt*Xt+P1*X1+P2*X2-P3*X3-P4*X4-P4_aux*X4_aux+P5*X5+P6*X6+P7*X7)/PesoTotal;
		double Hcg = (Pt*Yt+P1*Y1+P2*Y2+P3*Y3+P4*Y4+P4_aux*Y4_aux+P5*Y5+P6*Y6+P7*Y7)/PesoTotal;

		try
		{
			if(parent.con.isClosed())
			{
				parent.con=DriverManager.getConnection(parent.dbUrl,parent.connProperties);
			}
			if (!parent.con.isClosed())
			{
				Statement stmt = parent.con.createStatement();
				// This update is the last database write. After it, the chain moves on to the
				// device transfer.
				String SQL = "update tractores_usuarios set XCG_5= '" + Xcg + "'," + "HCG_5 = '" + Hcg + "'," + " Peso_5='" + PesoTotal + "'" +
						"\tWHERE referencia = " + parent.referencia_BD;
				stmt.executeUpdate(SQL);
				stmt.close();
			}
		}
		catch (SQLException e)
		{
			fallo_BD(e);
		}
		double D11 = Math.sqrt(Math.pow((S/2),2)+Math.pow(Hcg,2));
		double D22=0;
		// For example, L = 2.5, Xcg = 1.6 and Hcg = 1.2 use the rear arm L - Xcg = 0.9, so D22 =
		// sqrt(0.81 + 1.44) = 1.5.
		if (Xcg<L/2)
			D22 = Math.sqrt(Math.pow(Xcg,2)+Math.pow(Hcg,2));
		else
			D22 = Math.sqrt(Math.pow((L-Xcg),2)+Math.pow(Hcg,2));

		double Fic = Math.atan( S/(2*Hcg) )*(180/Math.PI);
		double Tetac =0.0;
		if (Xcg<=L/2)
			Tetac = Math.atan(Xcg/Hcg)*(180/Math.PI);
		else
			Tetac = Math.atan((L-Xcg)/Hcg)*(180/Math.PI);


		double alfa = 90-Fic;
		double beta = 90-Tetac;
		double Ixx = K1*PesoTotal*Math.pow(D11,2);
		double Iyy = K2*PesoTotal*Math.pow(D22,2);

		/*Creación de variables para enviar posteriormente al dispositivo  */
		double A = Tetac;
		double B = D22;
		double C = beta;
		double D = (2*PesoTotal*9.81)/Iyy;
		double E = Fic;
		double F = D11;
		double G = alfa;
		double H = (2*PesoTotal*9.81)/Ixx;

		Aaux = A; Baux = B; Caux = C; Daux = D; Eaux = E; Faux = F; Gaux = G; Haux = H; Xcgaux = Xcg; Hcgaux=Hcg; Pesoaux=PesoTotal; 

		// These are the last strings that CargarDatos needs before it can build the fifth data
		// report.
		A_5 = cinco_caracteres(A); B_5 = cinco_caracteres(B); C_5 =  cinco_caracteres(C); D_5 =  cinco_caracteres(D);
		E_5 = cinco_caracteres(E); F_5 = cinco_caracteres(F); G_5 =  cinco_caracteres(G); H_5 =  cinco_caracteres(H);
		DecimalFormat f = new DecimalFormat("##.0000");
		String Kx_5_s= f.format(Kx_5);
		KX5 = Kx_5_s.replace(',', '.').substring(0,5); 
		String Ky_5_s= f.format(Ky_5);
		KY5 = Ky_5_s.replace(',', '.').substring(0,5); 
		
		parent.ventana_log.add_texto("Parámetros Config. 5: ");
		parent.ventana_log.add_texto("Xg = " + Xcgaux + "\nHg = " + Hcgaux + "\nPeso = " + Pesoaux + "\nA = TETAc = " + Aaux + "\nB = d2 = " + Baux + "\nC = beta = " + Caux + "\nD = 2Mg/Iyy = " + Daux + "\nE = FIc = " + Eaux + "\nF = d1 = " + Faux + "\nG = alfa = " + Gaux + "\nH = 2Mg/Ixx = " + Haux + "\nKx_frontal = " + Kx_5 + "\nKy_Lateral = " + Ky_5);
	}

	/**
	 * The method opens the device and sends seven reports in a fixed order: a start report, one
	 * report for each of the five configurations, and a timing report. It then waits three seconds
	 * and confirms success to the user. Any write failure stops the sequence through fallo_USB, so
	 * the remaining reports are not sent and no success is shown.
	 */
	private void CargarDatos()
	{
		/*Usamos la librería HIDAPI para crear el objeto */
		final int idVendor = 0x3bd;
		final int idProduct = 0xa;

		/*Variables para conexión USB*/
		HIDDevice Dispositivo = null;
		// Both start as null so the catch blocks can tell how far the setup got.
		HIDManager hid_mgr = null;
		
		try
		{
			hid_mgr = HIDManager.getInstance(); // Lanzamos el objeto
			Dispositivo = hid_mgr.openById(idVendor, idProduct,null);// Abrimos el dispositivo		
			// A null result from openById is turned into the not-found exception, so both ways of
			// not finding the device share one error path.
			if (Dispositivo == null) throw new HIDDeviceNotFoundException();
			// In blocking mode each write waits for the device, which keeps the seven reports in
			// order.
			Dispositivo.enableBlocking();// Ponemos modo de envío bloqueante
		}
		catch (HIDDeviceNotFoundException e2) { //enviamos mensaje de error al usuario y salimos
			e2.printStackTrace();
			hid_mgr.release();
			// The user is told, the bar is reset to 0 and the window closes. Nothing has been
			// written to the device at this point.
			JOptionPane.showConfirmDialog(null,parent.rb.getString("Ventana_carga.error"),"IncliSoft",JOptionPane.DEFAULT_OPTION);
			progressBar.setValue(0);
			progressBar.setString( "0%");
			cerrar_ventana();
			return;
		} catch (IOException e2) {
			e2.printStackTrace();
			// The null check is needed here because getInstance itself may be what failed.
			if (hid_mgr != null) hid_mgr.release();
			JOptionPane.showConfirmDialog(null,parent.rb.getString("Ventana_carga.error"),"IncliSoft",JOptionPane.DEFAULT_OPTION);
			progressBar.setValue(0);
			progressBar.setString( "0%");
			cerrar_ventana();
			return;
		}

		//Iniciar programacion
		StringBuilder cadena=new StringBuilder(); //primer byte ID, segundo y tercero caracter K y resto relleno X
		// Reports are built as hex tokens joined by '-'. The first token, 0, becomes the report ID
		// byte, and two 'K' character codes follow.
		cadena.append( 0 );
		cadena.append( '-' );
		cadena.append( Integer.toHexString('K'));
		cadena.append( '-' );
		cadena.append( Integer.toHexString('K'));
		// The loop adds 62 'X' codes, so the report totals 1 + 2 + 62 = 65 bytes.
		for (int i = 3; i < 65; i++)
		{	
			cadena.append( '-' );
			cadena.append( Integer.toHexString('X' ));
		}
		String Activa_Prog = cadena.toString();
		// If any token failed to parse, this would be null instead of a buffer.
		byte [] bufferout=Hex_String_to_Byte(Activa_Prog);
		try
		{
			Dispositivo.write(bufferout);
		}
		catch(IOException e1)
		{
			fallo_USB(e1, Dispositivo, hid_mgr);
			return;
		}

		//Primera trama
		cadena=new StringBuilder(); //primer byte ID y resto datos
		// A data report holds the ID byte, then eight five-character fields, B, C, D, F, G, H, KX
		// and KY, each character sent as its character code. That makes 40 data bytes.
		cadena.append( 0 );
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			// Each character becomes its hex code, so the '.' in "1.500" becomes the token 2e.
			// cinco_caracteres guarantees the five characters this loop reads.
			cadena.append( Integer.toHexString(B_1.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(C_1.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(D_1.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(F_1.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(G_1.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(H_1.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KX1.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KY1.charAt(i-1)) );
		}
		// Indexes 41 to 64 add 24 filler bytes, so the report is 1 + 40 + 24 = 65 bytes long.
		for ( int i=41;i<65;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString('X' ));
		}
		String Config1 = cadena.toString();
		// The buffer is reused for each report; every write sends the bytes that were just
		// converted.
		bufferout=Hex_String_to_Byte(Config1);
		try
		{
			Dispositivo.write(bufferout);
		}
		catch(IOException e)
		{
			fallo_USB(e, Dispositivo, hid_mgr);
			return;
		}

		//Segunda trama
		cadena=new StringBuilder(); //primer byte ID y resto datos
		// The second report has the same layout, filled from configuration 2's strings.
		cadena.append( 0 );
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(B_2.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(C_2.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(D_2.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(F_2.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(G_2.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(H_2.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KX2.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KY2.charAt(i-1)) );
		}
		for ( int i=41;i<65;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString('X' ));
		}
		String Config2 = cadena.toString();
		bufferout=Hex_String_to_Byte(Config2);
		try
		{
			Dispositivo.write(bufferout);
		} catch(IOException e)
		{
			fallo_USB(e, Dispositivo, hid_mgr);
			return;
		}

		//Tercera trama
		cadena=new StringBuilder(); //primer byte ID y resto datos
		// The third report has the same layout, filled from configuration 3's strings.
		cadena.append( 0 );
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(B_3.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(C_3.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(D_3.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(F_3.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(G_3.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(H_3.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KX3.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KY3.charAt(i-1)) );
		}
		for ( int i=41;i<65;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString('X' ));
		}
		String Config3 = cadena.toString();
		bufferout=Hex_String_to_Byte(Config3);
		try
		{
			Dispositivo.write(bufferout);
		}
		catch(IOException e)
		{
			fallo_USB(e, Dispositivo, hid_mgr);
			return;
		}

		//Cuarta trama
		cadena=new StringBuilder(); //primer byte ID y resto datos
		// The fourth report has the same layout, filled from configuration 4's strings.
		cadena.append( 0 );
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(B_4.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(C_4.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(D_4.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(F_4.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(G_4.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(H_4.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KX4.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KY4.charAt(i-1)) );
		}
		for ( int i=41;i<65;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString('X' ));
		}
		String Config4 = cadena.toString();
		bufferout=Hex_String_to_Byte(Config4);
		try
		{
			Dispositivo.write(bufferout);
		}
		catch(IOException e)
		{
			fallo_USB(e, Dispositivo, hid_mgr);
			return;
		}

		//Quinta trama
		cadena=new StringBuilder(); //primer byte ID y resto datos
		// The fifth report has the same layout, filled from configuration 5's strings.
		cadena.append( 0 );
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(B_5.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(C_5.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(D_5.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(F_5.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(G_5.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(H_5.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KX5.charAt(i-1)) );
		}
		for ( int i=1;i<6;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString(KY5.charAt(i-1)) );
		}
		for ( int i=41;i<65;i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString('X' ));
		}
		String Config5 = cadena.toString();
		bufferout=Hex_String_to_Byte(Config5);
		try
		{
			Dispositivo.write(bufferout);
		}
		catch(IOException e)
		{
			fallo_USB(e, Dispositivo, hid_mgr);
			return;
		}
		//SEXTA TRAMA
		cadena=new StringBuilder(); //primer byte ID, luego los cinco tiempos y resto relleno X
		// The timing report holds the ID byte and then T1 to T5 as raw numbers, not as character
		// codes.
		cadena.append( 0 );
		cadena.append( '-' );
		cadena.append( Integer.toHexString(T1));
		cadena.append( '-' );
		cadena.append( Integer.toHexString(T2));
		cadena.append( '-' );
		cadena.append( Integer.toHexString(T3));
		cadena.append( '-' );
		cadena.append( Integer.toHexString(T4));
		cadena.append( '-' );
		cadena.append( Integer.toHexString(T5));

		// The loop adds 59 filler bytes, so the report is 1 + 5 + 59 = 65 bytes long.
		for (int i = 6; i < 65; i++)
		{
			cadena.append( '-' );
			cadena.append( Integer.toHexString('X' ));
		}
		String Tiempos = cadena.toString();
		bufferout=Hex_String_to_Byte(Tiempos);

		try
		{
			Dispositivo.write(bufferout);
		}catch(IOException e)
		{
			fallo_USB(e, Dispositivo, hid_mgr);
			return;
		}

		try 
		{ 
			// The device is given three seconds after the last report before success is shown. An
			// interruption only shortens that wait.
			Thread.sleep(3000);  
		}catch(InterruptedException ex)
		{
		}

		progressBar.setValue(100);
		progressBar.setString("100%");
		progressBar.repaint();
		
		// The dialog blocks this worker thread until the user dismisses it. Only then is the bar
		// reset and the device closed.
		JOptionPane.showConfirmDialog(null,parent.rb.getString("Ventana_carga.programadoOK"),"IncliSoft",JOptionPane.DEFAULT_OPTION);
		progressBar.setValue(0);
		progressBar.setString("0%");

		//Cierro el puerto y el hid_manager
		try
		{
			// Each closing step catches its own failure and only prints it, so a failed
			// disableBlocking still lets close and release run.
			Dispositivo.disableBlocking();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			Dispositivo.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}    
		hid_mgr.release();
		// The parent is told the device is no longer connected before this window closes.
		parent.desconectado();
		cerrar_ventana();
	}

	/** Un fallo de la base de datos detiene la carga: se avisa al usuario y se cierra la ventana. */
	private void fallo_BD(SQLException e)
	{
		// The method is called from the event thread in preparar_datos and from the worker threads
		// in CargarConfN.
		e.printStackTrace();
		// The stage that called this method checks the flag right after returning and stops the
		// chain, so no later configuration or transfer runs.
		error_BD = true;
		// The database message is appended below the translated error text.
		JOptionPane.showConfirmDialog(null,parent.rb.getString("Global.errorBD")+"\n"+e.getMessage(),"IncliSoft",JOptionPane.DEFAULT_OPTION);
		cerrar_ventana();
	}

	/** Un informe no llega al inclinómetro: se avisa, se cierra el dispositivo y la ventana sin dar la carga por buena. */
	private void fallo_USB(IOException e, HIDDevice Dispositivo, HIDManager hid_mgr)
	{
		e.printStackTrace();
		JOptionPane.showConfirmDialog(null,parent.rb.getString("Ventana_carga.errorUSB"),"IncliSoft",JOptionPane.DEFAULT_OPTION);
		try
		{
			// The device is closed even though a write has just failed. A failed close is only
			// printed, and the manager is still released.
			Dispositivo.close();
		}
		catch(IOException e1)
		{
			e1.printStackTrace();
		}
		hid_mgr.release();
		cerrar_ventana();
	}

	/** Los cinco caracteres de un valor que van en la trama; un texto más corto se completa con ceros. */
	private String cinco_caracteres(double valor)
	{
		// The value's text is padded with four zeros and then cut to five characters. For example,
		// 1.5 becomes "1.50000" and then "1.500", 53.13010235415598 becomes "53.13", -0.5 becomes
		// "-0.50", and NaN becomes "NaN00".
		return (Double.toString(valor).replace(',', '.')+"0000").substring(0,5);
	}

	private void cerrar_ventana() 
	{
		// Sending WINDOW_CLOSING runs the same close handling as the title-bar button, which here
		// disposes the frame.
		this.dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	}
	
	/**
	 * The method is required by ClipboardOwner and has no effect in this window.
	 */
	public void lostOwnership( Clipboard clip,Transferable transferable) 
	  { 	    
	  }
	  
	/**
	 * Each report string is turned into raw bytes, one byte for each '-'-separated hex token.
	 */
	private byte[] Hex_String_to_Byte(String str)
	{
		byte [] buffer = null;
		String [] strArray = str.split("-");	
		int intArray[]=new int[strArray.length]; //Crea el array de salida
		try
		{
			for (int i = 0; i < strArray.length; i++)  // Convierte hexa a int
			{ 
				// Each token is read as base 16, and the cast below keeps only the low eight bits,
				// so "ff" becomes 255 and then the byte -1.
				intArray[i] = Integer.valueOf(strArray[i], 16); 
			}
			// The buffer is allocated only after every token has parsed, so a bad token makes the
			// method return null.
			buffer = new byte[intArray.length]; // Convierte int a byte
			for(int i=0; i< intArray.length;i++)
			{
				buffer[i] = (byte)intArray[i];
			}
			return buffer;
		} catch (NumberFormatException nfe)
		{
			return buffer; 
		}
	}
	

	private Double Taux = 0.1;
	/**
	 * The flag is set only by fallo_BD, and the calculation chain reads it after each
	 * configuration.
	 */
	private boolean error_BD = false;
	/**
	 * These hold the most recent configuration's centre of gravity and total weight, but only for
	 * the log line.
	 */
	private Double Xcgaux, Hcgaux, Pesoaux;
	private Integer conex;
	private Integer[] datoen = new Integer[64];
	private Byte envio = 0;
	private Integer USB_conectado = 0;
	/**
	 * T1 to T5 keep these defaults only when preparar_datos finds no matching row. They are sent
	 * as single bytes in the timing report.
	 */
	private Integer T1 = 30;
	private Integer T2 = 25;
	private Integer T3 = 25;
	private Integer T4 = 20;
	private Integer T5 = 15;
	/**
	 * These defaults apply only when preparar_datos finds no row. Otherwise they are overwritten
	 * from the KX_n and KY_n columns.
	 */
	private double Kx_1=2.5, Ky_1=2.0, Kx_2=2.5, Ky_2=2.0, Kx_3=2.5, Ky_3=2.0, Kx_4=2.5, Ky_4=2.0, Kx_5=2.5, Ky_5=2.0;
	/**
	 * These defaults apply only when preparar_datos finds no row. Otherwise they are overwritten
	 * from the K1 and K2 columns of each configuration.
	 */
	private double K1_1=1.5, K2_1=2.0, K1_2=1.5, K2_2=2.0, K1_3=1.5, K2_3=2.0, K1_4=1.5, K2_4=2.0, K1_5=1.5, K2_5=2.0;
	/**
	 * Configuration n fills the strings with suffix n, and CargarDatos reads them to build report
	 * n. Each one is exactly five characters long, which the report loops depend on.
	 */
	private String A_1,A_2,A_3,A_4,A_5,B_1,B_2,B_3,B_4,B_5,C_1,C_2,C_3,C_4,C_5,D_1,D_2,D_3,D_4,D_5,E_1,E_2,E_3,E_4,E_5,F_1,F_2,F_3,F_4,F_5,G_1,G_2,G_3,G_4,G_5,H_1,H_2,H_3,H_4,H_5,KX1,KX2,KX3,KX4,KX5,KY1,KY2,KY3,KY4,KY5,T_1,T_2,T_3,T_4,T_5;
}
