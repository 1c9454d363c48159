/*
 * Base for wrappers that move per-axis settings by position between their own arrays and an array
 * of JCAxis. The constructor selects the axis radio IDs; setWrapperValues resizes the arrays to
 * the axis count and then reads each axis, while setPropertyValues writes each slot back. Null
 * axis arrays are ignored.
 */
package jclass.chart;

// A parent class for setting an array of wrapper classes

public abstract class RadioAxisWrapper extends RadioWrapper
{
  public RadioAxisWrapper() { radioIds = MultiChart.AXIS_RADIO_IDS; }

  public abstract void setPropertyValue(int index, JCAxis axis);

  public void setPropertyValues(JCAxis[] axis) {
    if (axis == null) return;
    for (int i=0; i<axis.length; i++)
      setPropertyValue(i, axis[i]);
  }

  public abstract void setWrapperArraySize(int size);

  public abstract void setWrapperValue(int index, JCAxis axis);

  public void setWrapperValues(JCAxis [] axis) {
    if (axis == null) return;
    // Resizing first guarantees that every index up to axis.length - 1 is valid in the subclass
    // arrays.
    setWrapperArraySize(axis.length);
    for(int i=0; i<axis.length; i++)
      setWrapperValue(i, axis[i]);
  }
}
