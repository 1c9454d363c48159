/*
 * Pairs a double y value with an int index; both default to zero.
 */
package jclass.chart;

class PieSortPoint {
    double y;
    int    index;
    PieSortPoint() {
	this.y = 0;
	this.index = 0;
    }

    PieSortPoint(double y, int index) {
	this.y = y;
	this.index = index;
    }
}
