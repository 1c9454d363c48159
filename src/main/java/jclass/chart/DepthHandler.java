package jclass.chart;

/**
 * Depth action: as in View3DCube, dragging down by one pixel adds one unit of 3D depth.
 */
class DepthHandler extends ActionHandler {
	int startY;
	int firstDepth;
	boolean started = false;

	public DepthHandler() {
	}

	void start(int x, int y) {
		startY = y;
		firstDepth = parent.getDepth();
		started = true;
	}

	void animate(int x, int y) {
		if (started) {
			// Depth follows the whole drag from the press, not each step: a press at y 100 with
			// depth 20, dragged to y 130, sets depth 50.
			parent.setDepth(firstDepth + y - startY);
		}
	}

	void reanimate(int x, int y) {
		// Nothing is drawn over the chart; the 3D view shows the change.
	}

	void end(int x, int y) {
		// The release position is applied before the drag is marked ended.
		animate(x, y);
		started = false;
	}
}
