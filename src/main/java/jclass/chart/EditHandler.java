package jclass.chart;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Edit action: the press picks the nearest data point, the drag shows its new place through the
 * drawer's rubber lines, and the release stores the value under the mouse in the series.
 */
class EditHandler extends ActionHandler {
	JCDataIndex index;
	ChartDraw drawable;
	int lastX, lastY;

	public EditHandler() {
	}

	void start(int x, int y) {
		index = getChart().pick(new Point(x, y), null);
		// On a miss, or a pick with no point, index stays null, so the drag and the release do
		// nothing.
		if (index == null || index.dataView == null || index.series == null || index.point < 0) {
			index = null;
			return;
		}
		drawable = parent.getDrawable(index.dataView);
		drawable.startEdit(index);
	}

	void animate(int x, int y) {
		if (index == null) {
			return;
		}
		toFrame(x, y);
		drawable.showEdit(index, lastX, lastY);
	}

	void reanimate(int x, int y) {
		// After a repaint the drawer's lines are gone; start them again from the point.
		if (index != null) {
			drawable.startEdit(index);
			animate(x, y);
		}
	}

	void end(int x, int y) {
		if (index == null) {
			return;
		}
		toFrame(x, y);
		// A result of -1 from endEdit means there is no value to store.
		int p = drawable.endEdit(index, lastX, lastY);
		JCDataIndex edited = index;
		// Cleared before the value is stored, so only a new press can start another edit.
		index = null;
		if (p == -1 || edited.dataView.yaxis == null) {
			return;
		}
		// endEdit gives the pixel along the value (y) axis, in the axis' own frame.
		edited.series.editPoint(edited.point, edited.dataView.yaxis.toData(p));
	}

	/**
	 * Mouse position in the chart's drawing area, the frame of the drawer's edit lines.
	 */
	void toFrame(int x, int y) {
		Rectangle r = getChart().getDrawingArea();
		lastX = x - r.x;
		lastY = y - r.y;
	}
}
