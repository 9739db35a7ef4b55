package gui;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class is where the program starts, the first window shown. 
 * It will only close and the GUI_Welcome window will open when the user clicks on it.
 *
 */

public class GUI_Splash extends JFrame {
	
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JFrame frame;
	private int maximizedBoth;

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					GUI_Splash frame = new GUI_Splash();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public GUI_Splash() {
		initialize();
	}
	
		
	private void initialize() {
		
		// Setting icon image on Task bar
		BufferedImage image = null;
		try{
		// The image must be on the classpath at gui/GUI_Splash.png. If it is missing, getResource
		// returns null and ImageIO.read throws IllegalArgumentException, which this catch does not
		// handle.
		image = ImageIO.read(getClass().getClassLoader().getResource("gui/GUI_Splash.png"));
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		// If reading failed with IOException, image is null and the default icon stays.
		super.setIconImage(image);

		frame = new JFrame();		
		setSize(3000, 4000);
		setContentPane(getContentPane());
		jContentPane = new ImagePanel("GUI_Splash.png");
		add(jContentPane);	
		
		// Listens on the splash frame itself. Any click closes the splash and opens the menu.
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Disposed before the menu is created, so the splash and the menu are never shown
				// together.
				dispose();
				GUI_Welcome window = new GUI_Welcome();
				window.getFrame().setVisible(true);
			}
		});
	}
	
	
	private ImagePanel getJContentPane(){
		if (jContentPane == null){
			jContentPane = new ImagePanel("img/piano-jpg.jpg"); 
			jContentPane.setLayout(new BorderLayout());
		}
		return (ImagePanel)jContentPane;
	}
	
}
