/*
 * Spin control made of a text field beside a vertical scroll bar, stepping either through an
 * integer range or through indices into a string array. value holds the last accepted index, and
 * setValue keeps the scroll bar and the text in step with it. setTextValue parses typed text, as a
 * number or as a matching string, and restores the display when parsing fails. The minimum and
 * maximum can be changed later, and the current value is pulled inside the new bound.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class JSpinBox extends JPanel {

    private JTextField textField = null;
    private JScrollBar scrollBar = null;
    /**
     * Defaults to 0 through Integer.MAX_VALUE; the string constructor narrows the range to 0
     * through strings.length.
     */
    private int minValue=0, maxValue=Integer.MAX_VALUE, value=0;
    private String[] strings = null;
    private boolean isStringsSpin = false;


    public JSpinBox() {
	this(0);
    }
    public JSpinBox(int i)
    {
	super();
	setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
	setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	this.value = i;
	textField = new JTextField("",5);
	textField.setText(String.valueOf(i));
	add(textField);
	scrollBar = new JScrollBar(JScrollBar.VERTICAL,i,1,minValue,maxValue);
	scrollBar.setPreferredSize(new Dimension(20,25));
	scrollBar.setUnitIncrement(-1);
	add(scrollBar);
    }
    public JSpinBox(String[] i) {
	super();
	strings = i;
	setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
	setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	value = 0;
	textField = new JTextField("",10);
	textField.setText(strings[value]);
	add(textField);
	scrollBar = new JScrollBar(JScrollBar.VERTICAL,0,1,0,strings.length);
	minValue = 0;
	maxValue = strings.length;
	scrollBar.setPreferredSize(new Dimension(20,25));
	scrollBar.setUnitIncrement(-1);
	add(scrollBar);
	isStringsSpin = true;
    }
    public int getIntValue()
    {
	return this.value;
    }
    public int getMaximum()
    {
	return maxValue;
    }
    public int getMinimum()
    {
	return minValue;
    }
    public JScrollBar getScrollBar()
    {
	return scrollBar;
    }
    /**
     * Exact match, returning the first matching index or -1; {"low","high"} with "high" gives 1.
     */
    private int getStringIndex(String s) {

	int ret = -1;
	for (int i=0; i<strings.length; i++)
	{
	    if (s.compareTo(strings[i]) == 0)  {
		ret = i;
		break;
	    }
	}
	return ret;
    }
    public JTextField getTextField()
    {
	return textField;
    }
    public String getTextValue()
    {
	return textField.getText();
    }
    /**
     * Colours only the text field. The null check is needed because the JPanel constructor can
     * call setBackground before textField is assigned.
     */
    public void setBackground(Color c)
    {
	if (textField != null)
	textField.setBackground(c);
    }
    public void setIntValue(int i)
    {
	setValue(i);
    }
    /**
     * Lowering the maximum below the current value pulls the value down; with value 8,
     * setMaximum(5) makes value 5.
     */
    public void setMaximum(int i)
    {

	maxValue = i;
	scrollBar.setMaximum(maxValue);
	if (maxValue < value)
	{
	    value = maxValue;
	    setIntValue(value);
	}
    }
    public void setMinimum(int i)
    {
	minValue = i;
	scrollBar.setMinimum(minValue);
	if (value < minValue)
	{
	    value = minValue;
	    setIntValue(value);
	}
    }
    /**
     * In integer mode the text is parsed as a number; in string mode it is looked up in strings.
     * An unknown string or unparsable number restores the text and scroll bar to the last accepted
     * value. A parsed number outside the range goes to setValue, which clamps only the display.
     */
    public void setTextValue( String s)
    {
	int  index;
	try {

	    if (isStringsSpin)
		index = getStringIndex(s);
	    else
		index = Integer.valueOf(s).intValue();
	
	    if (isStringsSpin && index == -1 )
		throw new NumberFormatException();
	    else
	       setValue(index);
	}
	catch(NumberFormatException e)
	{
	    if (!isStringsSpin)
		textField.setText(String.valueOf(value));
	    else
		textField.setText(strings[value]);
	    scrollBar.setValue(value);
	}
    }
    /**
     * Only an in-range index changes value. An out-of-range request shows the nearer bound but
     * keeps the old value; with range 0 to 10 and value 3, setValue(15) displays 10 while
     * getIntValue still returns 3.
     */
    private void setValue(int i)
    {
	if (i>=minValue && i<= maxValue)
	{
	    value = i;
	    scrollBar.setValue(value);
	    if (!isStringsSpin)
		textField.setText(String.valueOf(value));
	    else
		textField.setText(strings[value]);
	}
	else if( i <minValue)
	{
	    scrollBar.setValue(minValue);
	    if (!isStringsSpin)
		textField.setText(String.valueOf(minValue));
	    else
		textField.setText(strings[minValue]);
	}
	else
	{
	    scrollBar.setValue(maxValue);
	    if (!isStringsSpin)
		textField.setText(String.valueOf(maxValue));
	    else
		textField.setText(strings[maxValue]);
	}
    }
}
