package jclass.chart;

/**
 * Translate action: dragging moves every axis' range along with the mouse, so the data under the
 * mouse at the press stays under it.
 */
class TranslateHandler extends ActionHandler {
	JCAxis[] axes;
	/** Per axis at the press: min, max and their pixels (logarithms of min and max on a log axis). */
	double[] min, max;
	int[] minPixel, maxPixel;
	int startX, startY;

	public TranslateHandler() {
	}

	void start(int x, int y) {
		JCAxis[] xa = parent.getXAxis();
		JCAxis[] ya = parent.getYAxis();
		int nx = xa == null ? 0 : xa.length;
		int ny = ya == null ? 0 : ya.length;
		// X axes come first, then y axes. The per-axis arrays use the same index.
		axes = new JCAxis[nx + ny];
		for (int i = 0; i < nx; i++) {
			axes[i] = xa[i];
		}
		for (int i = 0; i < ny; i++) {
			axes[nx + i] = ya[i];
		}
		min = new double[axes.length];
		max = new double[axes.length];
		minPixel = new int[axes.length];
		maxPixel = new int[axes.length];
		for (int i = 0; i < axes.length; i++) {
			if (axes[i] == null) {
				continue;
			}
			// The pixels and range are taken at the press, so the whole drag uses one scale even
			// as the axes change.
			minPixel[i] = axes[i].toPixel(axes[i].getMin());
			maxPixel[i] = axes[i].toPixel(axes[i].getMax());
			min[i] = scale(axes[i], axes[i].getMin());
			max[i] = scale(axes[i], axes[i].getMax());
		}
		startX = x;
		startY = y;
	}

	void animate(int x, int y) {
		if (axes == null) {
			return;
		}
		for (int i = 0; i < axes.length; i++) {
			JCAxis axis = axes[i];
			// An axis without length in pixels cannot map the drag; an axis with an originator
			// follows its originator through its formula; an axis that is not editable stays.
			if (axis == null || !axis.isEditable || maxPixel[i] == minPixel[i] || axis.getFormula().getOriginator() != null) {
				continue;
			}
			int d = axis.isVertical ? y - startY : x - startX;
			// Data per pixel at the press; the range moves against the drag.
			double shift = d * (max[i] - min[i]) / (maxPixel[i] - minPixel[i]);
			axis.setMin(unscale(axis, min[i] - shift));
			axis.setMax(unscale(axis, max[i] - shift));
		}
	}

	void reanimate(int x, int y) {
		// Nothing is drawn over the chart; the axes show the move.
	}

	void end(int x, int y) {
		animate(x, y);
		// Clearing axes makes animate a no-op until the next start.
		axes = null;
	}

	/** A log axis is linear in the logarithm of its values. */
	static double scale(JCAxis axis, double v) {
		return axis.getIsLogarithmic() ? Math.log(v) : v;
	}

	static double unscale(JCAxis axis, double v) {
		return axis.getIsLogarithmic() ? Math.exp(v) : v;
	}
}
