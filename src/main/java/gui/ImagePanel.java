package gui;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * A panel that paints an image of the gui package's resources over its whole surface.
 *
 */
public class ImagePanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private BufferedImage image;

	public ImagePanel(String name) {
		try {
			// A name without a leading slash is looked up in the gui package. On an IOException
			// the image stays null.
			image = ImageIO.read(getClass().getResource(name));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// The image is scaled to the panel's current size, so its aspect ratio is not kept.
		g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
	}
}
