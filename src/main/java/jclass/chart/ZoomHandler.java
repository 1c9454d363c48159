package jclass.chart;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Zoom action: the user drags a rubber box over the plot area, and on release every axis of the
 * chart area takes the box's extent along it as its new minimum and maximum.
 */
class ZoomHandler extends ActionHandler {
	/** Corners of the box, relative to the chart's drawing area (the rubber lines' frame). */
	Point first, last;
	/** The box last drawn, or null when none is showing. */
	Rectangle box;

	public ZoomHandler() {
	}

	void start(int x, int y) {
		// Clipped into the plot, so the box can never extend beyond it.
		first = clip(x, y);
		last = first;
		box = null;
	}

	void animate(int x, int y) {
		// Moves before start or after end are ignored.
		if (first == null) {
			return;
		}
		last = clip(x, y);
		// Drawing the old box again erases it before the new one is drawn.
		drawBox(box);
		box = makeBox();
		drawBox(box);
	}

	void reanimate(int x, int y) {
		// A repaint wiped the box; draw it again.
		drawBox(box);
	}

	void end(int x, int y) {
		if (first == null) {
			return;
		}
		// Erases the last box drawn before it is forgotten.
		drawBox(box);
		box = null;
		last = clip(x, y);
		Rectangle r = makeBox();
		// Ends the drag, so later moves are ignored until the next start.
		first = null;
		// A click or a flat box would give an empty range.
		if (r.width == 0 || r.height == 0) {
			return;
		}
		Rectangle area = parent.getDrawingArea();
		// The clipped box lies in the chart's frame; this moves it into the chart area's drawing
		// area. With the area at (10, 20), a corner at (110, 70) becomes (100, 50).
		r.translate(-area.x, -area.y);
		// Batched, every axis reads the box against the plot it was dragged on.
		JCChart chart = getChart();
		// The earlier batch state is restored, so a caller that was already batching stays
		// batched.
		boolean wasBatched = chart.getIsBatched();
		chart.setIsBatched(true);
		zoomAxes(parent.getXAxis(), r);
		zoomAxes(parent.getYAxis(), r);
		chart.setIsBatched(wasBatched);
	}

	/**
	 * Sets each axis' min and max to the data values at the ends of r along the axis. r is relative
	 * to the chart area's drawing area, the frame of JCAxis.toData.
	 */
	void zoomAxes(JCAxis[] axes, Rectangle r) {
		if (axes == null) {
			return;
		}
		for (int i = 0; i < axes.length; i++) {
			JCAxis axis = axes[i];
			// An axis with an originator follows its originator through its formula; the user may
			// not change an axis that is not editable.
			if (axis == null || !axis.isEditable || axis.getFormula().getOriginator() != null) {
				continue;
			}
			// Vertical axes read the box's top and bottom, the others its left and right edge.
			double v1 = axis.isVertical ? axis.toData(r.y) : axis.toData(r.x);
			double v2 = axis.isVertical ? axis.toData(r.y + r.height) : axis.toData(r.x + r.width);
			// Taking the min and max makes the result independent of which edge maps to the larger
			// value.
			axis.setMin(Math.min(v1, v2));
			axis.setMax(Math.max(v1, v2));
		}
	}

	/**
	 * Turns a mouse position into the rubber lines' frame, held inside the plot rectangle.
	 */
	Point clip(int x, int y) {
		Rectangle chartRect = getChart().getDrawingArea();
		Rectangle area = parent.getDrawingArea();
		// A copy, so the translate leaves parent.plotRect unchanged.
		Rectangle plot = new Rectangle(parent.plotRect);
		plot.translate(area.x, area.y);
		x -= chartRect.x;
		y -= chartRect.y;
		// This clamps to the plot's edges: for a plot spanning x 50 to 250, an x of 300 becomes
		// 250.
		x = Math.max(plot.x, Math.min(x, plot.x + plot.width));
		y = Math.max(plot.y, Math.min(y, plot.y + plot.height));
		return new Point(x, y);
	}

	/**
	 * Draws or, when drawn again, erases the outline of b with the chart area's XOR rubber lines.
	 * The sides do not share their corners, which two XOR passes would clear.
	 */
	void drawBox(Rectangle b) {
		// A zero-sized box draws nothing.
		if (b == null || b.width == 0 || b.height == 0) {
			return;
		}
		int x0 = b.x, y0 = b.y, x1 = b.x + b.width, y1 = b.y + b.height;
		// Each side stops one pixel short of the next corner. For (0, 0, 10, 5), the top runs from
		// (0,0) to (9,0), the right side from (10,0) to (10,4), the bottom from (10,5) to (1,5)
		// and the left side from (0,5) to (0,1).
		parent.drawRubberLine(new Point(x0, y0), new Point(x1 - 1, y0));
		parent.drawRubberLine(new Point(x1, y0), new Point(x1, y1 - 1));
		parent.drawRubberLine(new Point(x1, y1), new Point(x0 + 1, y1));
		parent.drawRubberLine(new Point(x0, y1), new Point(x0, y0 + 1));
	}

	Rectangle makeBox() {
		// The box is normalised for any drag direction: a first point of (80, 40) and a last point
		// of (20, 60) give (20, 40, 60, 20).
		return new Rectangle(Math.min(first.x, last.x), Math.min(first.y, last.y),
			Math.abs(last.x - first.x), Math.abs(last.y - first.y));
	}
}
