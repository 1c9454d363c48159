package jclass.chart;

import java.awt.Rectangle;

/**
 * Rotate action: as in View3DCube, a vertical drag changes the 3D elevation and a horizontal drag
 * the rotation, 90 degrees for a drag across the plot rectangle.
 */
class RotateHandler extends ActionHandler {
	int startX, startY;
	int firstElevation, firstRotation;
	boolean started = false;

	public RotateHandler() {
	}

	void start(int x, int y) {
		startX = x;
		startY = y;
		// Offsets apply to the values at the press, so rounding does not build up over a drag.
		firstElevation = parent.getElevation();
		firstRotation = parent.getRotation();
		started = true;
	}

	void animate(int x, int y) {
		if (!started) {
			return;
		}
		Rectangle plot = parent.plotRect;
		if (plot == null || plot.width <= 0 || plot.height <= 0) {
			return;
		}
		// For example, dragging down half the plot height adds 45 degrees of elevation. The cast
		// truncates toward zero.
		parent.setElevation((int)(firstElevation + (y - startY) * 90. / plot.height));
		// Dragging right lowers the rotation.
		parent.setRotation((int)(firstRotation - (x - startX) * 90. / plot.width));
	}

	void reanimate(int x, int y) {
		// Nothing is drawn over the chart; the 3D view shows the change.
	}

	void end(int x, int y) {
		// The release position is applied before the drag ends.
		animate(x, y);
		started = false;
	}
}
