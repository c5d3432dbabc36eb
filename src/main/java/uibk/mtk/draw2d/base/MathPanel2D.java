package uibk.mtk.draw2d.base;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import uibk.mtk.lang.PrepaintComputable;

/**
 * Zeichenflaeche mit einer Statuszeile darunter. Gezeichnet wird in ein Bild, jedes sichtbare
 * Objekt in der Reihenfolge von add; was PrepaintComputable ist, rechnet vorher, und ein Objekt,
 * das dabei scheitert, wird nicht gezeichnet.
 */
@SuppressWarnings("serial")
public class MathPanel2D extends JPanel
{
	Vector<Drawable2D> objects = new Vector<Drawable2D>();
	JComponent canvas = new JComponent()
	{
		protected void paintComponent(Graphics g)
		{
			paintScene(g);
		}
	};
	Scene2D scene2d = new Scene2D(canvas);
	JLabel status = new JLabel(" "); //$NON-NLS-1$

	public MathPanel2D()
	{
		setLayout(new BorderLayout());
		add(canvas, BorderLayout.CENTER);
		status.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 5));
		add(status, BorderLayout.SOUTH);
	}

	/**
	 * Uebergibt dem Objekt die Zeichenflaeche und damit die Szene.
	 */
	public void add(Drawable2D object)
	{
		objects.add(object);
		object.setMathPanel2D(this);
	}

	public Scene2D getScene2d()
	{
		return scene2d;
	}

	void paintScene(Graphics g)
	{
		int w = canvas.getWidth(), h = canvas.getHeight();
		if (w <= 0 || h <= 0)
			return;
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = image.createGraphics();
		g2.setColor(Color.white);
		g2.fillRect(0, 0, w, h);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (int i = 0; i < objects.size(); i++)
		{
			Drawable2D object = objects.get(i);
			if (!object.isVisible())
				continue;
			try
			{
				if (object instanceof PrepaintComputable)
					((PrepaintComputable) object).prepaintcompute();
				object.draw(image, g2);
			}
			catch (Exception ex)
			{
				// nicht zeichnen; gemeldet hat der Fehler schon, wer das Objekt veraendert hat
			}
		}
		g2.dispose();
		g.drawImage(image, 0, 0, null);
	}

	public void report(String text)
	{
		status.setForeground(Color.black);
		status.setText(text);
	}

	public void reportSuccess(String text)
	{
		status.setForeground(new Color(0, 128, 0));
		status.setText(text);
	}

	public void reportError(String text)
	{
		status.setForeground(Color.red);
		status.setText(text);
	}

	public void reportError(Exception ex)
	{
		reportError(ex.getMessage() != null ? ex.getMessage() : ex.toString());
	}

	public void reportError(String text, Exception ex)
	{
		reportError(text + ": " + ex.getMessage()); //$NON-NLS-1$
	}
}
