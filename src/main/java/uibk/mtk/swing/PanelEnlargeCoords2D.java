/*
 * Puts four arrow buttons around a gap in a titled panel, and each press widens the 2D scene's
 * coordinate rectangle on one side. actionPerformed compares the event's command with "up",
 * "down", "left" and "right". On a match it takes the rectangle from getOriginalLimits, moves one
 * edge outward by a tenth of the current extent in that direction, and passes it to setLimits. It
 * then repaints the panel.
 */
package uibk.mtk.swing;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;

import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.swing.base.ButtonNoFocus;
import uibk.mtk.swing.base.TitledPanel;

/**<p>Panel mit 4 Knoepfen. Diese umranden den aktuellen Bildausschnitt und
 * ermöglichen es, diesen zu vergroessern.</p>
 *
 */

public class PanelEnlargeCoords2D extends TitledPanel implements ActionListener {

	/**
	 * The panel whose scene limits are changed and which is repainted after every action.
	 */
	MathPanel2D mathpanel2d;
	ButtonNoFocus buttonUp;
	ButtonNoFocus buttonDown;
	ButtonNoFocus buttonLeft;
	ButtonNoFocus buttonRight;
	/**
	 * The fraction of the current width or height added on each press.
	 */
	final static double SCALEFACTOR = 0.1;

	
	public PanelEnlargeCoords2D( MathPanel2D mathpanel2d ){
		super(Messages.getString("PanelEnlargeCoords2D.0")); //$NON-NLS-1$
		this.mathpanel2d = mathpanel2d;
		initComponents();
	}
	
	void initComponents(){
		setLayout( new GridBagLayout() );
		// Caps the height at 110 pixels while allowing wide stretching.
		setMaximumSize( new Dimension( 2000, 110 ) );
		
		// The icon paths are resolved relative to this class's package.
		URL urlIconDown = getClass().getResource( "res/arrowdown.gif" ); //$NON-NLS-1$
		URL urlIconUp = getClass().getResource( "res/arrowup.gif" ); //$NON-NLS-1$
		URL urlIconLeft = getClass().getResource( "res/arrowleft.gif" ); //$NON-NLS-1$
		URL urlIconRight = getClass().getResource( "res/arrowright.gif" ); //$NON-NLS-1$
		
		// The string passed with each button is one of the commands tested in actionPerformed.
		buttonDown = new ButtonNoFocus( new ImageIcon( urlIconDown ), "down", this, Messages.getString("PanelEnlargeCoords2D.6") ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		buttonUp = new ButtonNoFocus ( new ImageIcon( urlIconUp ), "up", this, Messages.getString("PanelEnlargeCoords2D.8") ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		buttonLeft = new ButtonNoFocus ( new ImageIcon( urlIconLeft ), "left", this, Messages.getString("PanelEnlargeCoords2D.10") ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		buttonRight = new ButtonNoFocus ( new ImageIcon( urlIconRight ), "right", this, Messages.getString("PanelEnlargeCoords2D.12") ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// Up and down span both columns in rows 0 and 2 with a 14-pixel left inset, so they sit
		// above and below the left and right buttons in row 1.
		add( buttonUp, new GridBagConstraints ( 0, 0, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 14, 5, 0 ), 0, 0 ) );
		add( buttonLeft, new GridBagConstraints ( 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 5 ), 0, 0 ) );
		add( buttonRight, new GridBagConstraints ( 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 5, 0, 0 ), 0, 0 ) );
		add( buttonDown, new GridBagConstraints ( 0, 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 14, 0, 0 ), 0, 0 ) );

		
	}
	
	
	public void actionPerformed(ActionEvent ev) {
		if ( ev.getActionCommand().equals( "down" ) ) {
			// With ymin 0 and ymax 10, ymin becomes -1 and ymax stays, so the height grows from 10
			// to 11.
			CoordinateRect2D coordrect = mathpanel2d.getScene2d().getOriginalLimits();
			coordrect.ymin -= Math.abs( coordrect.ymax - coordrect.ymin ) * SCALEFACTOR;
			mathpanel2d.getScene2d().setLimits( coordrect );
		}
		if ( ev.getActionCommand().equals( "up" ) ) {
			CoordinateRect2D coordrect = mathpanel2d.getScene2d().getOriginalLimits();
			// Because of Math.abs, ymax always increases, whatever the order of the two limits.
			coordrect.ymax += Math.abs( coordrect.ymax - coordrect.ymin ) * SCALEFACTOR;
			mathpanel2d.getScene2d().setLimits( coordrect );
		}
		if ( ev.getActionCommand().equals( "left" ) ) {
			CoordinateRect2D coordrect = mathpanel2d.getScene2d().getOriginalLimits();
			// With xmin 2 and xmax 6, xmin becomes 1.6.
			coordrect.xmin -= Math.abs( coordrect.xmax - coordrect.xmin ) * SCALEFACTOR;
			mathpanel2d.getScene2d().setLimits( coordrect );
		}
		// The four checks are independent, and a command that matches none of them changes no
		// limits.
		if ( ev.getActionCommand().equals( "right" ) ) {
			CoordinateRect2D coordrect = mathpanel2d.getScene2d().getOriginalLimits();
			coordrect.xmax += Math.abs( coordrect.xmax - coordrect.xmin ) * SCALEFACTOR;
			mathpanel2d.getScene2d().setLimits( coordrect );
		}
		
		// Repaints once for every event, even when no command matched.
		mathpanel2d.repaint();
	}
}
