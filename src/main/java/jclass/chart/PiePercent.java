/*
 * Pairs a double percentage with an int index; both default to zero.
 */
package jclass.chart;

class PiePercent {
    double pct;
    int    index;
    PiePercent() {
	this.pct = 0;
	this.index = 0;
    }

    PiePercent(double pct, int index) {
	this.pct = pct;
	this.index = index;
    }
}
