/*
 * Edits an axis's value labels through a two-column table of value and text. setObject copies the
 * axis labels into the table and enables the controls only when the annotation method is 1. The
 * add, remove and apply buttons all go through actionPerformed, which edits the table or the axis
 * and then reloads the table from the axis with setObject. Apply rebuilds the axis labels from the
 * table rows, while remove deletes from the axis immediately. init builds the table and buttons
 * and has to run before setObject.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import jclass.chart.JCAxis;
import jclass.chart.JCValueLabel;

/**
 *  The value label annotation page for axes.
 */

public class ValueLabelPage
    extends JPropertyPage
    implements ActionListener
{
    private JCustomTable valueLabelList = null;
    private JButton applyButton = null;
    private JButton addRow = null;
    private JButton removeRow = null;

    /**
     * Template for blank rows; both cells are empty strings, so later String casts and parsing see
     * "" rather than null.
     */
    private static final Object[] newRow = {new String(""), new String("")};
    private JCAxis target = null;

    /**
     * Column headers: column 0 holds the numeric value as text and column 1 holds the label text.
     */
    static final String[] valueLabel_columns = {JCustomizerBundle.string("jclass.chart.customizer.swing.Key97"), JCustomizerBundle.string("jclass.chart.customizer.swing.Key267")};

    /**
     *  This is called whenever the components that are added to this
     *  page are fired upon. The target axis gets updated when
     *  buttons are pressed.
     *  @param event The ActionEvent which has occurred on this page.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (target == null) return;

        if (event.getSource() instanceof JButton)
        {
            JButton source = (JButton)event.getSource();

            if (source == addRow)
            {
                // Appends a blank row only; the axis is not changed until apply.
                valueLabelList.addRow(newRow);
            }
            else if (source == removeRow)
            {
                // getSelectedRow returns −1 when no row is selected, and in that case nothing
                // happens.
                int row = valueLabelList.getSelectedRow();
                if (row >= 0)
                {
                    try
                    {
                        // Removes from the axis every label whose value equals this row's number.
                        // Example: labels at 5, 5 and 7 with a row value of 5 fill a two-slot
                        // array only up to index 1, which is then trimmed to a single label at 7.
                        double oneValue = (new Double((String)valueLabelList.getValueAt(row, 0))).doubleValue();
                        JCValueLabel[] vlArray = target.getValueLabels();
                        if (vlArray != null)
                        {
                            JCValueLabel[] newArray = new JCValueLabel[vlArray.length - 1];
                            int index = 0;
                            for (int i = 0; i < vlArray.length; i++)
                            {
                                if (vlArray[i].getValue() != oneValue)
                                {
                                    newArray[index] = vlArray[i];
                                    index++;
                                }
                            }
                            if (index < newArray.length)
                            {
                                JCValueLabel[] trimmed = new JCValueLabel[index];
                                System.arraycopy(newArray, 0, trimmed, 0, index);
                                newArray = trimmed;
                            }
                            target.setValueLabels(newArray);
                        }
                    }
                    catch (Exception e)
                    {
                    }
                    valueLabelList.removeRow(row);
                }
            }
            else if (source == applyButton)
            {
                // Rebuilds the whole label array from the table in row order. Any row whose value
                // cell does not parse as a double, such as a blank row, is skipped. Example: rows
                // "10"/"Low" and ""/"" yield one label at 10.0 with the text Low.
                int total = valueLabelList.getRowCount();
                Vector resultVector = new Vector();
                double oneValue = 0;
                String oneString = null;
                for (int i = 0; i < total; i++)
                {
                    try
                    {
                        oneValue = (new Double((String)valueLabelList.getValueAt(i, 0))).doubleValue();
                        oneString = (String)valueLabelList.getValueAt(i, 1);
                        resultVector.addElement(new JCValueLabel(oneValue, oneString));
                    }
                    catch (Exception e)
                    {
                    }
                }
                int newSize = resultVector.size();
                JCValueLabel[] newArray = new JCValueLabel[newSize];
                for (int i = 0; i < newSize; i++)
                    newArray[i] = (JCValueLabel)resultVector.elementAt(i);
                // Replaces the axis labels as a whole, so labels deleted from the table disappear
                // from the axis.
                target.setValueLabels(newArray);
            }
            // Reloads the table from the axis after every button, which also discards any cell
            // edits not yet applied.
            setObject(target);
        }
    }

    /**
     *  Returns this property page's name
     */
    public static String getPageName()
    {
        return "ValueLabelPage";
    }

    /**
     *  Returns this property page's title
     */
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key268");
    }

    /**
     *  Initializes the components.
     */
    public void init()
    {
        super.init();
        setToolTipText(getPageTitle());
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

        JPanel row;
        valueLabelList = new JCustomTable();
        valueLabelList.setRowHeight(20);
        valueLabelList.setIntercellSpacing(new Dimension(3,3));
        valueLabelList.setToolTipText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key305"));
        // Every cell is editable, and the model starts with five rows.
        valueLabelList.setModel(new DefaultTableModel(new Object[5][3], valueLabel_columns) {
            public boolean isCellEditable(int r, int c) { return true; }
        });

        add(valueLabelList.createTablePanel(), BorderLayout.CENTER);
        final int total = 5;
        // Fills the five starting rows with empty strings, so they hold blank text rather than
        // null.
        for (int i = 0; i < total; i++)
        {
            valueLabelList.setValueAt(new String(""), i, 0);
            valueLabelList.setValueAt(new String(""), i, 1);
        }

        row = new JPanel();
        row.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 3));
        row.add(applyButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key247")));
        row.add(addRow = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key306")));
        row.add(removeRow = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key307")));
        applyButton.addActionListener(this);
        addRow.addActionListener(this);
        removeRow.addActionListener(this);
        add(row, BorderLayout.SOUTH);
    }

    /**
     *  For testing only.
     */
    public static void main(String[] arg)
    {
        JFrame frame;
        try
        {
            frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        {
            System.out.println(e);
            frame = new JFrame();
        }
        frame.setTitle(getPageTitle());

        ValueLabelPage page = new ValueLabelPage();
        page.setBackground(Color.lightGray);
        page.init();
        page.setObject(new JCAxis());
        frame.getContentPane().add(page);
        frame.pack();
        Dimension pref = page.getPreferredSize();
        frame.setSize(pref.width + 200, pref.height + 100);
        frame.show();
    }

    /**
     *  Given an object, this method will fill out the table contained within
     *  this property page with the value labels of the axis. Gets called from
     *  outside.
     *  @param object Must be an instance of JCAxis.
     */
    public void setObject(Object object)
    {
        JCValueLabel[] vlArray = null;
        Vector rows = null;
        // Blanks every existing row first. The table is never shrunk here, so rows beyond the axis
        // labels stay empty.
        for (int i = 0; i < valueLabelList.getRowCount(); i++)
        {
            valueLabelList.setValueAt("", i, 0);
            valueLabelList.setValueAt("", i, 1);
        }

        if (object instanceof JCAxis)
        {
            target = (JCAxis)object;

            // Get value labels
            vlArray = target.getValueLabels();
            if (vlArray != null)
            {
                for (int i = 0; i < vlArray.length; i++)
                {
                    // Adds blank rows when the axis has more labels than the table has rows.
                    if (valueLabelList.getRowCount() <= i)
                        valueLabelList.addRow(newRow);
                    // Values are written as Double.toString text, so 5 becomes "5.0", and apply
                    // parses that text again.
                    valueLabelList.setValueAt(Double.toString(vlArray[i].getValue()), i, 0);
                    valueLabelList.setValueAt(vlArray[i].getText(), i, 1);
                }
            }
        }

        valueLabelList.setItems(rows);
        // Enable the controls only when the axis is annotated with value labels (method 1)
        if (target.getAnnotationMethod() == 1)
        {
            valueLabelList.setEnabled(true);
            applyButton.setEnabled(true);
            addRow.setEnabled(true);
            removeRow.setEnabled(true);
        }
        else
        {
            valueLabelList.setEnabled(false);
            applyButton.setEnabled(false);
            addRow.setEnabled(false);
            removeRow.setEnabled(false);
        }
    }
}
