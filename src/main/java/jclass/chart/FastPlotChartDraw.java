/*
 * Draws plot-type series straight to a Graphics and supports picking and dragging single points.
 * recalc fills seriesList, the axes, inverted, holeValue and the xlim/ylim limits that the other
 * methods read. draw walks each series point by point and passes each segment to plotClip, which
 * clips it to the limits with outcodes and fills one or two PlotPoint slots. draw then joins the
 * previous point to those slots with lines and puts symbols on the points that are real data
 * points. Editing runs startEdit, then showEdit on each mouse move, then endEdit; these share r,
 * prev, next and last.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

class FastPlotChartDraw extends ChartDraw {

	public FastPlotChartDraw() {
		super();
		// The limits exist from construction; recalc later replaces them or passes more values to
		// them.
		xlim = new MinMax();
		ylim = new MinMax();
	}

	// Shorthand for draw(g, -1, -1);
	public void draw(Graphics g) {
		// Passing -1 for both ends makes draw use each series' own first and last points.
		draw(g, -1, -1);
	}

	// Specialized fast path to draw a plot chart.
	public void draw(Graphics g, int ifirst, int inext) {

		// draw the series line.
		try {
			if (seriesList == null) {
				return;
			}

			double y1, x1;
			int iseries, nser;
			int last;
			PlotPoint p1 = new PlotPoint();

			// The given range counts only when both ends are non-negative and ordered; draw(g, 5,
			// 2), for example, draws every series in full.
			boolean viewport = (ifirst < 0 || inext < 0 || inext < ifirst) ? false : true;

			for (iseries = 0, nser = seriesList.length; iseries < nser; iseries++) {
				ChartDataViewSeries series = seriesList[iseries];
				if (series.isShowing) {

					// A series whose maxXIndex or maxYIndex is 0 is skipped.
					if (series.maxXIndex() == 0 || series.maxYIndex() == 0) {
						continue;
					}
					if (viewport == false) {
						ifirst = series.getFirstPoint();
						inext = series.getLastPoint();
					} else {
						// In viewport mode inext is clamped to this series' last point, and the
						// clamped value stays in place for the series after it.
						last = series.getLastPoint();
						if (inext > last) {
							inext = last;
						}
					}

					double sx[] = series.getX();
					double sy[] = series.getY();
					// With y0 at holeValue, the first segment's start is a hole, so plotClip emits
					// only the first data point and draws no line into it.
					double x0 = 0, y0 = holeValue;
					boolean cliped = false;

					// When drawing starts inside the series, the point before ifirst is the start,
					// so the line into ifirst is drawn too.
					if (viewport && ifirst > 0) {
						x0 = sx[ifirst - 1];
						y0 = sy[ifirst - 1];
					}

					JCChartStyle style = series.getStyle();
					if (style != null) {
						int i;
						JCLineStyle line = style.getLineStyle();
						JCSymbolStyle sym = style.getSymbolStyle();

						// a shape of 0 means no symbols are drawn
						boolean pointsFlag = (sym.getShape() == 0);

						// initialize duplet point
						p1.valid = false;
						// There are two slots because plotClip fills both clipped ends of a
						// segment, only its far end, or a single point next to a hole.
						PlotPoint[] points = new PlotPoint[2];
						points[0] = new PlotPoint();
						points[1] = new PlotPoint();

						for (i = ifirst; i <= inext; i++) {
							x1 = sx[i];
							y1 = sy[i];

							// Both slots are reset on each step because plotClip fills only the
							// ones it uses.
							points[0].valid = false;
							points[1].valid = false;
							// cliped carries plotClip's result to the next step: true means the
							// last far end was inside and is already held in p1.
							cliped = plotClip(x0, y0, x1, y1, xlim, ylim, points, cliped, inverted);

							// For each filled slot, a line runs from p1 to it, then p1's symbol is
							// drawn and p1 moves on. Each symbol is drawn once, when its point is
							// replaced; the final one is drawn after the loop.
							for (int j = 0; j < points.length; j++) {
								// draw a line to each
								if (points[j].valid && p1.valid) {
									// Lines are drawn only for chartType 0; other types get
									// symbols only.
									if (chartType == 0) {
										Color clr = null;
										// When a color handler is set, it picks the color from the
										// raw segment values; otherwise null is passed.
										if (dataObject.colorHandler != null) {
											clr = dataObject.colorHandler.getColor(x0, y0,
																			   x1,
																			   y1);
										}
										line.draw(g, p1.px, p1.py,
											  points[j].px, points[j].py,
											  clr);
									}
								}

								// the last point of duplet is validated
								if (j != 0 && points[j].valid == false) {
									continue;
								}

								// only draw the previous point.
								if (p1.valid && p1.drawPoint && pointsFlag == false) {
									Color clr = null;
									if (dataObject.colorHandler != null) {
										clr = dataObject.colorHandler.getColor(x0,
																		   y0);
									}
									sym.draw(g, p1.px, p1.py, clr);
								}

								// Update the previous point.
								p1.px = points[j].px;
								p1.py = points[j].py;
								p1.drawPoint = points[j].drawPoint;
								p1.valid = points[j].valid;
							}

							// After a segment whose far end was clipped or hidden, p1 is dropped
							// so the next segment does not join that end.
							if (!cliped) {
								p1.valid = false;
							}

							x0 = x1;
							y0 = y1;
						}

						// Write the last point
						if (p1.valid && p1.drawPoint && pointsFlag == false) {
							Color clr = null;
							if (dataObject.colorHandler != null) {
								clr = dataObject.colorHandler.getColor(x0, y0);
							}
							sym.draw(g, p1.px, p1.py, clr);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}


	// Ends an edit of this plot.
	int endEdit(JCDataIndex newPoint, int x, int y) {
		// Only edits of this chart's data view are handled; -1 is returned otherwise.
		if (newPoint == null || newPoint.dataView != dataObject) {
			return -1;
		}

		// Draws the rubber lines again with the same points that showEdit used last.
		chartArea.drawRubberLine(prev, last);
		chartArea.drawRubberLine(last, next);

		// Returns the mouse offset along the value axis from the r set by startEdit: x when the x
		// axis is vertical, else y. For example, y 120 with r.y 20 gives 100.
		return newPoint.dataView.xaxis.isVertical
			? (x - r.x)
			: (y - r.y);
	}


	// Picks a point on this plot. If mode is 1, the search is
	// restricted to x-axis pixel distances from point. If it's
	// 2, the search is restricted to y-axis pixel distances.
	// Otherwise, the search is based on actual pixel distances from
	// the mouse to the points (i.e., in the normal case, it returns
	// the closest point).
	//
	JCDataIndex pick(Point point, int mode) {
		int x1, y1;
		Rectangle r = chartArea.getDrawingArea();
		// The mouse position is made relative to the drawing area, the frame in which toPixel
		// results are compared.
		int px = point.x - r.x;
		int py = point.y - r.y;
		int pnt, ser, nser;
		double X, Y, a, dist;
		double sx[], sy[];
		int pnt1, pntn;
		int i1 = -1, p = -1;
		JCDataIndex newPoint = null;
		// Only a strictly smaller distance replaces diff, so on ties the first series and point
		// scanned win.
		double diff = Double.MAX_VALUE;
		double dx = 0, dy = 0;

		if (seriesList == null) {
			return newPoint;
		}

		// now search for distance closest to input point.
		try {
			for (ser = 0, nser = seriesList.length; ser < nser; ser++) {
				if (seriesList[ser] == null || seriesList[ser].isShowing == false) {
					continue;
				}

				ChartDataViewSeries series = seriesList[ser];

				pnt1 = series.getFirstPoint();
				pntn = series.getLastPoint();

				// A series is skipped when getFirstPoint or getLastPoint returns
				// Integer.MAX_VALUE.
				if (pnt1 == Integer.MAX_VALUE || pntn == Integer.MAX_VALUE) {
					continue;
				}

				sx = series.getX();
				sy = series.getY();

				for (pnt = pnt1; pnt <= pntn; pnt++) {
					X = sx[pnt];
					Y = sy[pnt];

					// Holes and points outside xlim/ylim can't be picked.
					if (X == holeValue || Y == holeValue) {
						continue;
					}
					if (X > xlim.max || X < xlim.min) {
						continue;
					}
					if (Y > ylim.max || Y < ylim.min) {
						continue;
					}

					a = Double.MAX_VALUE;

					switch (mode) {
					case 1:
						// Mode 1 compares only the x-axis pixel; with inverted axes the x axis
						// runs vertically, so the pixel is matched against py.
						a = xaxis.toPixel(X, drawFront);
						dist = inverted
							? Math.abs(a - py)
							: Math.abs(a - px);
						break;

					case 2:
						a = yaxis.toPixel(Y, drawFront);
						dist = inverted
							? Math.abs(a - px)
							: Math.abs(a - py);
						break;

					default:
						// This is the Euclidean pixel distance, with axes swapped when inverted: a
						// point at (30, 40) and the mouse at (33, 44) give 5.
						x1 = xaxis.toPixel(X, drawFront);
						y1 = yaxis.toPixel(Y, drawFront);
						dist = inverted
							? Math.sqrt((y1 - px) * (y1 - px) + (x1 - py) * (x1 - py))
							: Math.sqrt((x1 - px) * (x1 - px) + (y1 - py) * (y1 - py));
						break;
					}
					if (dist < diff) {
						i1 = pnt;
						p = ser;
						diff = dist;
					}
				}
			}

			if (p >= 0 && i1 >= 0) {
				newPoint = new JCDataIndex(i1, seriesList[p], p);
				// The stored distance is truncated to int.
				newPoint.distance = (int) diff;
			}
			return newPoint;

		} catch (Exception e) {
			// Any exception while scanning gives null.
			e.printStackTrace(System.out);
			newPoint = null;
		}
		return newPoint;
	}

	// Clips the segment (x1,y1)-(x2,y2) against the given limits and stores
	// the visible end points in p[]. Returns true if the segment is drawn
	// and its second point lies inside the limits.
	//
	boolean plotClip(double x1, double y1, double x2, double y2,
			 MinMax xlim, MinMax ylim,
			 PlotPoint[] p, boolean cliped, boolean flip) {
		double xmin = xlim.min;
		double xmax = xlim.max;
		double ymin = ylim.min;
		double ymax = ylim.max;

		boolean isHiddenPoint = false;
		boolean clipping = true;

		boolean p1 = true, p2 = true;

		int out1 = 0, out2 = 0;

		// When cliped is true, the start is coded as an ordinary point without a hole test.
		if (cliped == false) {
			if (y1 == dataObject.holeValue || x1 == dataObject.holeValue) {
				// A hole start gets outcode 1 and turns clipping off; isHiddenPoint marks that the
				// segment touches a hole.
				out1 = 1;
				clipping = false;
				isHiddenPoint = true;
			} else {
				// Outcode bits are 1 for left of xmin, 2 for right of xmax, 4 for below ymin and 8
				// for above ymax.
				out1 = ((x1 > xmax) ? 2 : 0) | ((x1 < xmin) ? 1 : 0);
				out1 |= ((y1 > ymax) ? 8 : 0) | ((y1 < ymin) ? 4 : 0);
			}
		} else {
			out1 = ((x1 > xmax) ? 2 : 0) | ((x1 < xmin) ? 1 : 0);
			out1 |= ((y1 > ymax) ? 8 : 0) | ((y1 < ymin) ? 4 : 0);
		}

		if (y2 == dataObject.holeValue || x2 == dataObject.holeValue) {
			out2 = 1;
			clipping = false;
			isHiddenPoint = true;
		} else {
			out2 = ((x2 > xmax) ? 2 : 0) | ((x2 < xmin) ? 1 : 0);
			out2 |= ((y2 > ymax) ? 8 : 0) | ((y2 < ymin) ? 4 : 0);
		}

		// outcodes of the end points while they are being clipped
		int code1 = out1, code2 = out2;

		// The loop ends when both ends are inside; a shared bit means both ends lie beyond the
		// same edge, and the segment is rejected.
		while (clipping && ((code1 | code2) != 0)) {

			if ((code1 & code2) != 0) {
				break;
			}

			// The start is clipped first while it is outside, then the end.
			int outcode = (code1 != 0 ? code1 : code2);
			double x = 0, y = 0;
			int code;

			// Moves the chosen end onto the edge along the segment and recodes it on the other
			// axis only. With limits 0..10, (5,5)-(15,5) gets its end at (10,5) with code 0.
			if ((outcode & 1) != 0) {
				y = y1 + (y2 - y1) * (xmin - x1) / (x2 - x1);
				x = xmin;
				code = ((y > ymax) ? 8 : 0) | ((y < ymin) ? 4 : 0);
			} else {
				if ((outcode & 2) != 0) {
					y = y1 + (y2 - y1) * (xmax - x1) / (x2 - x1);
					x = xmax;
					code = ((y > ymax) ? 8 : 0) | ((y < ymin) ? 4 : 0);
				} else {
					if ((outcode & 4) != 0) {
						x = x1 + (x2 - x1) * (ymin - y1) / (y2 - y1);
						y = ymin;
						code = ((x > xmax) ? 2 : 0) | ((x < xmin) ? 1 : 0);
					} else {
						x = x1 + (x2 - x1) * (ymax - y1) / (y2 - y1);
						y = ymax;
						code = ((x > xmax) ? 2 : 0) | ((x < xmin) ? 1 : 0);
					}
				}
			}

			// The p1/p2 flag turns false for a moved end and is passed to addClippedPoint.
			if (code1 != 0) {
				x1 = x;
				y1 = y;
				code1 = code;
				p1 = false;
			} else {
				x2 = x;
				y2 = y;
				code2 = code;
				p2 = false;
			}
		}

		// duplet is a segment with one hole end while the other end is inside; it emits only the
		// inside end, as a single point.
		boolean duplet = ((cliped == false) && (isHiddenPoint == true) && (out1 == 0 || out2 == 0));

		// Unless it is a duplet, a segment still outside is rejected: no slots are filled and
		// false is returned.
		if (((code1 | code2) != 0) && (duplet == false)) {
			p1 = false;
		} else {
			// While a drawn run continues, draw already holds the start, so only the far end goes
			// into slot 0.
			if (cliped == true) {
				if (isHiddenPoint == false) {
					addClippedPoint(p, 0, x2, y2, xaxis, yaxis, flip, p2);
					p1 = (out2 == 0);
				} else {
					p1 = false;
				}
			} else {
				// With a hole start and an inside end, that end takes the start's place so slot 0
				// receives it.
				if (duplet && out2 == 0) {
					x1 = x2;
					y1 = y2;
					p1 = p2;
				}
				addClippedPoint(p, 0, x1, y1, xaxis, yaxis, flip, p1);
				if (duplet == false) {
					addClippedPoint(p, 1, x2, y2, xaxis, yaxis, flip, p2);
				}
				// Returns true only when the far end lies inside, so draw can join the next
				// segment to it; (5,5)-(15,5) returns false.
				p1 = (out2 == 0);
			}
		}
		return p1;
	}


	// Reinterpret the data.
	public void recalc() {
		// The -1 values mean no point range and a refresh of seriesList.
		recalc(-1, -1, -1);
	}

	// Reinterpret the data for the given point range.
	public void recalc(int min, int max) {
		recalc(min, max, -1);
	}

	/**
	 * An x of -1 rereads the series. Without a valid min..max, an x of -1 or 0 rebuilds the limits
	 * from xLimits/yLimits and any other x leaves them. With a range, each point from min to max
	 * of the showing series goes to setMinMax on the current limits.
	 */
	public void recalc(int min, int max, int x) {

		// find out the min max {x,y} variables.
		super.recalc();
		boolean icompute = (min >= 0 && max >= 0 && max >= min) ? true : false;

		if (x == -1) {
			seriesList = dataObject.getSeries();
		}

		if (seriesList == null) {
			return;
		}

		// common fields
		xaxis = dataObject.xaxis;
		yaxis = dataObject.yaxis;
		// draw, pick, unpick and startEdit swap the pixel axes according to inverted.
		inverted = xaxis.isVertical;

		holeValue = dataObject.holeValue;

		// now find either the min-max values
		if (icompute == false) {
			if (x == -1 || x == 0) {
				xlim = new MinMax(dataObject.xLimits.min, dataObject.xLimits.max);
				ylim = new MinMax(dataObject.yLimits.min, dataObject.yLimits.max);
				dataObject.getDataBounds(xlim, ylim);
			}
			return;
		}

		int ser, nser, pnt;

		for (ser = 0, nser = seriesList.length; ser < nser; ser++) {

			ChartDataViewSeries series = seriesList[ser];
			if (series.isShowing) {

				if (series.maxXIndex() == 0 || series.maxYIndex() == 0) {
					continue;
				}

				double sx[] = series.getX();
				double sy[] = series.getY();

				for (pnt = min; pnt <= max; pnt++) {
					xlim.setMinMax(sx[pnt], holeValue);
					ylim.setMinMax(sy[pnt], holeValue);
				}
			}
		}

		dataObject.getDataBounds(xlim, ylim);
	}

	// Shows an edit of this plot.
	void showEdit(JCDataIndex newPoint, int x, int y) {

		if (newPoint == null || newPoint.dataView != dataObject) {
			return;
		}

		boolean vbool = newPoint.dataView.xaxis.isVertical;
		// The lines are drawn with the old position of last before it changes, then again with the
		// new one.
		chartArea.drawRubberLine(prev, last);
		chartArea.drawRubberLine(last, next);

		// On the first move, last sits at the point's x-axis pixel plus the r offset and takes the
		// other coordinate from the mouse. Later moves change only the mouse coordinate.
		if (last == null) {
			last = (vbool == true)
				? new Point(x, newPoint.dataView.xaxis.toPixel(newPoint.series.getX(newPoint.point), drawFront) + r.y)
				: new Point(newPoint.dataView.xaxis.toPixel(newPoint.series.getX(newPoint.point), drawFront) + r.x, y);
		} else {
			if (vbool == true) {
				last.x = x;
			} else {
				last.y = y;
			}
		}

		chartArea.drawRubberLine(prev, last);
		chartArea.drawRubberLine(last, next);
	}


	// Starts an edit of this plot by locating the neighbouring points.
	void startEdit(JCDataIndex newPoint) {
		if (newPoint == null || newPoint.dataView != dataObject || newPoint.series == null) {
			return;
		}

		int i = newPoint.series.drawingOrder;

		// r is kept for showEdit and endEdit, which add or subtract it.
		r = chartArea.getDrawingArea();

		// first get the previous and next points
		last = null;
		next = null;
		prev = null;

		int ind = newPoint.point;
		double X, Y;
		// A neighbour becomes a Point offset by r only when it is not MAX_VALUE or a hole and
		// locateXY returns 0 for the limits; otherwise it stays null.
		if (ind - 1 >= 0) {
			X = newPoint.series.getX(ind - 1);
			Y = newPoint.series.getY(ind - 1);
			if (X != Double.MAX_VALUE && Y != Double.MAX_VALUE
				&& X != dataObject.holeValue && Y != dataObject.holeValue
				&& JCChartUtil.locateXY(X, Y, xlim.min, xlim.max, ylim.min, ylim.max) == 0) {
				prev = inverted
					? new Point(yaxis.toPixel(Y) + r.x, xaxis.toPixel(X) + r.y)
					: new Point(xaxis.toPixel(X) + r.x, yaxis.toPixel(Y) + r.y);
			}
		}

		if (ind + 1 <= newPoint.series.getLastPoint()) {
			X = newPoint.series.getX(ind + 1);
			Y = newPoint.series.getY(ind + 1);
			if (X != Double.MAX_VALUE && Y != Double.MAX_VALUE
				&& X != dataObject.holeValue && Y != dataObject.holeValue
				&& JCChartUtil.locateXY(X, Y, xlim.min, xlim.max, ylim.min, ylim.max) == 0) {
				next = inverted
					? new Point(yaxis.toPixel(Y) + r.x, xaxis.toPixel(X) + r.y)
					: new Point(xaxis.toPixel(X) + r.x, yaxis.toPixel(Y) + r.y);
			}
		}
	}

	// Returns the pixel location of a data point, or null if it is a hole.
	Point unpick(int ind, int ser) {
		double y = -1;
		double x = -1;
		int px = -1;
		int py = -1;

		// ser indexes the seriesList that recalc set.
		ChartDataViewSeries series = seriesList[ser];

		y = series.getY(ind);
		x = series.getX(ind);
		if (y == holeValue || x == holeValue) {
			return null;
		}

		// Pixels are relative to the drawing area; inverted swaps which axis gives px.
		if (inverted) {
			px = yaxis.toPixel(y, drawFront);
			py = xaxis.toPixel(x, drawFront);
		} else {
			px = xaxis.toPixel(x, drawFront);
			py = yaxis.toPixel(y, drawFront);
		}

		return new Point(px, py);
	}


	/**
	 * Limits of the visible data, filled by recalc and used for clipping and picking.
	 */
	MinMax xlim, ylim;
	/**
	 * Screen points of the edited point and its two neighbours.
	 */
	Point prev = null, next = null, last = null;
	/**
	 * Drawing area captured by startEdit.
	 */
	Rectangle r = null;
	/**
	 * These edge values match the outcode bits written as literals in plotClip.
	 */
	public static final int TOP_EDGE = 8;
	public static final int BOTTOM_EDGE = 4;
	public static final int RIGHT_EDGE = 2;
	public static final int LEFT_EDGE = 1;
}
