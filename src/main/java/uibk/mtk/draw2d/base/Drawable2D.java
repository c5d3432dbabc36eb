package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Ein Objekt, das MathPanel2D zeichnet. draw sagt, ob das zuletzt Berechnete zeichenbar ist;
 * unsichtbare Objekte zeichnet die Zeichenflaeche gar nicht.
 */
public abstract class Drawable2D
{
	protected boolean draw = true;
	protected boolean visible = true;
	protected Color color = Color.black;
	protected MathPanel2D panel;
	protected Scene2D scene2d;

	public void setMathPanel2D(MathPanel2D panel)
	{
		this.panel = panel;
		this.scene2d = panel.getScene2d();
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setColor(Color color)
	{
		this.color = color;
	}

	public abstract void draw(BufferedImage framebuffer, Graphics2D g2);
}
