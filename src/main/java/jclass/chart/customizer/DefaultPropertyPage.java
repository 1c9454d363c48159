package jclass.chart.customizer;

import jclass.bwt.JCLabel;
import jclass.util.JCString;

/**
 * DefaultPropertyPage is a JCPropertyPage way of saying 
 *  <code>NOT IMPLEMENTED</code>
 *
 * @see	 jclass.chart.customizer.JCPropertyPage
 */
public class DefaultPropertyPage extends JCPropertyPage { 

  JCLabel text = null;

  public void init() {
      text = new JCLabel("");
      add(text);
  }

/** Sets an Object into the JCPropertyPage for customization
 */ 
  public void setObject( Object o ) {

      // Creates the label on first use so setObject works even if init was never called.
      if (text == null)
	  init();

      // Only String arguments update the label; any other object leaves the text unchanged.
      if (o instanceof String) {

          JCString str = JCString.parse(this,new StringBuffer().
	  append(
		 "Property Page: [FONT=timesroman-bold-14]").
	  append(o).
	  append(
		 "[DEFAULT_FONT] not implemented").toString());
      
          text.setLabel(str);
      }
  }

}
