/*
 * Main menu with two buttons on a separate inner JFrame that this class builds and exposes through
 * getFrame. Create disposes the menu and opens GUI_CreateScore. Open asks for a file path and
 * stores it on the shared ScoreInformation singleton. It then calls the argument-less
 * ImpXmlToJm.main, which returns a WizardData, hides the menu and opens Notate with that data.
 * File-not-found, XML-stream and StAXParsingError failures are each turned into a Spanish message
 * dialog while the menu stays in view.
 */
package gui;

import classes.ScoreInformation;
import classes.WizardData;

import exceptions.StAXParsingError;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.xml.stream.XMLStreamException;

import modules.ImpXmlToJm;

/**
 * The second window that the user will see. It's like the main menu of Notate.
 *
 */

public class GUI_Welcome extends JFrame {
	
	private JFrame frame;
	final JFileChooser fc = new JFileChooser();
	/**
	 * The same singleton instance every caller of getSI receives, so the path stored here is
	 * visible beyond this window.
	 */
	ScoreInformation si = ScoreInformation.getSI();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					GUI_Welcome window = new GUI_Welcome();
					window.getFrame().setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public GUI_Welcome() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setSize(500, 500);
		frame.getContentPane().setBackground(Color.BLACK);
		frame.getContentPane().setLayout(null);
		
		JButton btnCreateScore = new JButton("Crear Partitura");
		btnCreateScore.setForeground(Color.BLACK);
		btnCreateScore.setBackground(Color.WHITE);
		btnCreateScore.setBounds(171, 122, 147, 25);
		frame.getContentPane().add(btnCreateScore);
		
		
		btnCreateScore.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				GUI_CreateScore window = new GUI_CreateScore();
				window.getFrame().setVisible(true);
				frame.dispose();
			}
		});
		
		JButton btnOpenScore = new JButton("Abrir Partitura");
		btnOpenScore.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					String path = getImpXmlToJmPath();
					// A cancelled file dialog returns null, and the click then ends with no
					// further effect.
					if (path == null) return;
					// The path is stored before the import call, which takes no arguments.
					si.setPath(path);
					WizardData wd = ImpXmlToJm.main();
					// Hidden only after the import returns normally, so on any caught error the
					// menu stays visible behind the dialog.
					frame.setVisible(false);
					new Notate(wd);
				} catch (FileNotFoundException exc) {
					exc.printStackTrace();
					JOptionPane.showMessageDialog(frame, "Archivo no encontrado.");
				} catch (XMLStreamException exc) {
					exc.printStackTrace();
					JOptionPane.showMessageDialog(frame, "Error en el formato del archivo. ¿Es un archivo XML?");
				} catch (StAXParsingError exc) {
					exc.printStackTrace();
					JOptionPane.showMessageDialog(frame, "Error en la lectura del archivo. ¿Es un archivo de formato MusicXML?");
				}
			}
		});
		btnOpenScore.setForeground(Color.BLACK);
		btnOpenScore.setBackground(Color.WHITE);
		btnOpenScore.setBounds(171, 213, 147, 25);
		frame.getContentPane().add(btnOpenScore);
	}
	
	public JFrame getFrame() { return frame; }
	public void setFrame(JFrame frame) { this.frame = frame; }

    /**
     * Returns the selected file's absolute path when the user approves, or null when the user
     * cancels.
     */
    public String getImpXmlToJmPath() {
        String path = new String();
        FileFilter xmlType = new FileNameExtensionFilter("Archivo MusicXML (*.xml)","xml");
        JFileChooser fc = new JFileChooser();
        // The chooser keeps its default accept-all filter as well, so a non-XML file can still be
        // picked, and its failures surface through the caller's catch blocks.
        fc.addChoosableFileFilter(xmlType);
        fc.setFileFilter(xmlType);
        // Blocks until the dialog closes; the parent is this JFrame subclass rather than the
        // visible inner frame.
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            path = fc.getSelectedFile().getAbsolutePath();
        } else if (returnVal == JFileChooser.CANCEL_OPTION) {
            path = null;
        }
        return path;
    }
}
