/*
 * ChartDraw subclass for polar charts whose draw and recalc leave graphics and state untouched.
 */
package jclass.chart;

import java.awt.Graphics;

class PolarChartDraw extends ChartDraw
{
  public PolarChartDraw() {}

  public void draw(Graphics g) {}

  public void recalc() {
    if (!isChanged()) return;
  }
}
