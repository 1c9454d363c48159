package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
* View3DCube provides a pictorial display of the values in the 
* depth, elevation and rotation text fields of the View3DEditor.  It is a little 
* cube-like shape that is rotated by dragging or by entering values in the
* three text fields.
*/
public class View3DCube extends JPanel implements MouseListener, MouseMotionListener
{
    // Reference to the editor that this cube is associated with.
    View3DEditor parent;
    /**
     * Pixel offset of the cube's back face from its front face, set by calculateDeltas and read by
     * paint.
     */
    int deltaX;
    int deltaY;
    boolean inDepthChange = false;
    Point first;
    Point last;
    int firstDepth, firstElevation, firstRotation;
    int scaleWidth, scaleHeight;
    
    /**
    * Creates a View3DCube for the specified View3DEditor.
    * @param p The View3DEditor that this cube is associated with.
    */
    View3DCube(View3DEditor p)
    {
	// Save the parent and set up the border and listeners
	parent = p;
	setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	addMouseListener(this);
	addMouseMotionListener(this);
    }

    void calculateDeltas(int scaleWidth, int scaleHeight )
    {
	if (null ==  parent)
	    return ;

	// Non-integer text in the editor fields throws NumberFormatException out of this method and
	// out of paint.
	int depth = getDepth();
	int elevation = getElevation();
	int rotation = getRotation();

	double z = JCChartUtil.degToRad(rotation);
	double y = JCChartUtil.degToRad(elevation);
	double sinZ = Math.sin(z);
	double sinY = Math.sin(y);
	double cosY = Math.cos(y);

	//-------------------------------------------------
	double l = depth / 80.;
	// A floor of 1 keeps the numerator positive when the panel leaves no margin.
	double min = 1.;
        double max = (scaleWidth);            // for fixed aspect ratio 45/45/45
	double zooM = l;
	// s is the offset length. For scaleWidth 40, depth 80, rotation 90 and elevation 0 it is 40 /
	// (1 + 1) * 1 = 20, giving deltaX 20 and deltaY 0.
	double s = JCChartUtil.max(min, max)/(1 + JCChartUtil.abs(sinZ) * cosY * zooM) * l;

	//--------------------------------- 
	// Compute delta X and Y for depth.
	deltaX = (int)(s * sinZ * cosY);
	// Negated because screen y grows downward, so positive elevation shifts the back face up.
	deltaY = (int)(-s * sinY);

	// Offsets are clamped to the margin beside the face: deltaX to scaleWidth, deltaY to
	// scaleHeight.
	if (Math.abs(deltaX) > max)
	{
	    if (deltaX < 0)
		deltaX = (int)-max;
	    else
		deltaX = (int)max;
	}

	max = (scaleHeight);              // for fixed aspect ratio 45/45/45
	if (Math.abs(deltaY) > max)
	{
	    if (deltaY < 0)
		deltaY = (int)-max;
	    else
		deltaY = (int)max;
	}
    }

    private boolean getChangeDepth()
    {
	return parent.cbDepth.isSelected();
    }
    private int getDepth()
    {
	return Integer.parseInt(parent.textDepth.getText());
    }
    private int getElevation()
    {
	return Integer.parseInt(parent.textElevation.getText());
    }
    private int getRotation()
    {
	return Integer.parseInt(parent.textRotation.getText());
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseDragged(MouseEvent e)
    {
	if (first == null)
	    return;

	int x = e.getX();
	int y = e.getY();

	if (last == null)
	{
	    // The first drag event only records the position.
	    last = new Point(x, y);
	    return;
	}
	else if (x == last.x && y == last.y)
	    return;

	// Vertical movement is held in deltaX and drives depth or elevation; horizontal movement
	// drives rotation.
	int deltaX = y - first.y;
	int deltaY = x - first.x;
	last.x = x;
	last.y = y;

	if (inDepthChange)
	{
	    // One depth unit per pixel; dragging down increases depth.
	    setDepth(firstDepth + deltaX);
	}
	else
	{
	    // 90 degrees per margin width: with scaleWidth 45, a 45 pixel drag to the right lowers
	    // rotation by 90. The scales come from the last paint.
	    double ratioY = ((double)90) / scaleWidth;
	    double ratioX = ((double)90) / scaleHeight;
	    int eval = firstElevation;
	    int rval = firstRotation;
	    // Offsets are measured from the press point and applied to values read at press, so
	    // rounding does not build up over a drag.
	    eval = (int)(eval + deltaX * ratioX);
	    rval = (int)(rval - deltaY * ratioY);
	    setElevation(eval);
	    setRotation(rval);
	}
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mouseMoved(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
	// Depth mode is fixed at press; toggling the check box takes effect on the next press.
	inDepthChange = getChangeDepth();
	first = new Point(e.getX(), e.getY());
	last = null;	
	firstDepth = getDepth();
	firstElevation = getElevation();
	firstRotation = getRotation();
    }

    public void mouseReleased(MouseEvent e)
    {
	// Drags are ignored until the next press.
	first = null;	
    }

    public void paint(Graphics g)
    {
	if (null == g)
	    return;
	
	super.paint(g);

	Graphics local = g.create();

	// The cube is drawn in the panel's own frame.
	Rectangle view = new Rectangle(0, 0, getWidth(), getHeight());
	int w = view.width / 3;
	int h = view.height / 3;
	int orientation = (w <= h ? 0 : 1);
	Color outline = Color.black;

	//------------------------------------
	// Get a rect that has the right ratio
	int wh = Math.min(w, h);
	// The front face is a centered square a third of the smaller side: a 300x150 panel gives a 50
	// pixel face at (125, 50).
	Rectangle r = new Rectangle((view.width - wh) / 2, (view.height - wh) / 2, wh, wh);

	JCFillStyle fillStyle = new JCFillStyle(Color.red, 0);
	fillStyle.fillOutlineRect(local, r.x, r.y, r.width, r.height, outline);
	
	//-------------------------------------------------
	// Now, take note of the possible range of deltaX
	// and deltaY. Note, they are offsets from y=0; x=0
	// considerations.
	w = (view.width - r.width) / 2 - 8;  // 3 D stuff is 1/2 on either side of face
	h = (view.height - r.height) / 2 - 8;
	scaleWidth = w;
	scaleHeight = h;

	calculateDeltas(w, h);
	
	// A head-on view has no visible sides.
	if (deltaX == 0 && deltaY == 0)
	    return;
	
	//-----------------------------------
	// Draw the right and top side of cube
	Point[] points = new Point[4];
	Polygon p;

	// The horizontal side hangs from the top edge when the back face is above, otherwise from the
	// bottom.
	if (deltaY < 0)
	    points[0] = new Point(r.x, r.y);
	else
	    points[0] = new Point(r.x, r.y + r.height);
	points[1] = new Point(deltaX, deltaY);
	points[2] = new Point(r.width, 0);
	points[3] = new Point(-deltaX, -deltaY);
	p = JCChartUtil.pointsToPolygon(points);
	// A top side is highlighted, a bottom side shaded.
	if (deltaY <= 0)
	    fillStyle.fillOutlinePolygonHighlight(local, p, outline);
	else
	    fillStyle.fillOutlinePolygonShadow(local, p, outline);

	// The vertical side hangs from the left edge when the back face is to the left, otherwise from
	// the right.
	if (deltaX < 0)
	    points[0] = new Point(r.x, r.y);
	else
	    points[0] = new Point(r.x + r.width, r.y);
	points[1] = new Point(deltaX, deltaY);
	points[2] = new Point(0, r.height);
	points[3] = new Point(-deltaX, -deltaY);
	p = JCChartUtil.pointsToPolygon(points);
	// A left side is highlighted, a right side shaded.
	if (deltaX <= 0)
	    fillStyle.fillOutlinePolygonHighlight(local, p, outline);
	else
	    fillStyle.fillOutlinePolygonShadow(local, p, outline);
    }

    private void setDepth(int val)
    {
	parent.textDepth.setText(Integer.toString(val));
	parent.setSelectedValue(true);
    }
    private void setElevation(int val)
    {
	parent.textElevation.setText(Integer.toString(val));
	parent.setSelectedValue(true);
    }
    private void setRotation(int val)
    {
	parent.textRotation.setText(Integer.toString(val));
	parent.setSelectedValue(true);
    }
}
