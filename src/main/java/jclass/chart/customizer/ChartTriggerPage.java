/*
 * Lists a chart's event triggers in a two-column table and lets the user add, change or remove
 * them with two enumerated editors and two buttons. setObject reads the chart's triggers and fills
 * the table with readable action and modifier names. Selecting a row copies its values into the
 * editors. The Add and Remove buttons change the chart's trigger list by action, and the table is
 * then rebuilt. init must run before setObject, since the list and editors are created there.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.Vector;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCButton;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.bwt.JCMultiColumnList;
import jclass.chart.EventTrigger;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;
import jclass.util.JCVector;

public class ChartTriggerPage
    extends JCPropertyPage
    implements JCActionListener, JCItemListener {

	private JCMultiColumnList triggerList = null;
	private JCEnumEditor actionField      = null;
	private JCEnumEditor modifierField    = null;
	private JCButton addTriggerButton     = null;
	private JCButton removeTriggerButton  = null;

    /**
     * Chart whose triggers are shown; button presses do nothing while it is null.
     */
    JCChart target;
    
    static final String[] valueLabel_columns = {"Trigger   ", "Modifier       "};

    public void actionPerformed(JCActionEvent event) {
        if (target == null) {
            return;
        }

        int action    = 0;
        int modifier  = 0;
        int count     = 0;
        EventTrigger t;
        if (event.getSource() instanceof JCButton) {
            JCButton b = (JCButton) event.getSource();
            if (b == addTriggerButton) {
                try {
                    // The casts assume both editors hold Integer values; any failure here or in
                    // the chart calls lands in the catch and is shown as an error.
                    action    = ((Integer) actionField.getValue()).intValue();
                    modifier  = ((Integer) modifierField.getValue()).intValue();
                    // A negative value means no trigger was chosen; setObject resets the action
                    // editor to -1, so pressing Add right after a refresh only redraws the table.
                    if (action < 0 || modifier < 0) {
                    	setObject();
                    	return;
                    }
                    count     = target.getNumTriggers();
                    int i;
                    // Triggers are matched by action alone and the first match wins: if the chart
                    // holds action A with modifier 0 and A is added with modifier 1, that entry is
                    // changed in place.
                    for (i = 0; i < count; i++) {
                    	t = target.getTrigger(i);
                    	if (t != null && t.getAction() == action) {
                    		if (modifier != t.getModifiers()) {
                    			t.setModifiers(modifier);
                    			target.setTrigger(i, t);
                    			break;
                    		}
                    		
                    	}
                    }
                    // The loop finished without changing an entry, so a new trigger is set at
                    // index count, one past the last.
                    if (i == count) {
                    	target.setTrigger(i, new EventTrigger(modifier, action));
                    }
                } catch (Exception e) {
                    JCCustomizerPage.showError( "Bad Trigger Add: " + e);
                }
            }
            else if (b == removeTriggerButton) {
                try {
                    action    = ((Integer) actionField.getValue()).intValue();
                    count     = target.getNumTriggers();
                    // Remove also matches only by action, ignores the modifier editor, and removes
                    // only the first trigger with that action.
                    for (int i = 0; i < count; i++) {
                    	t = target.getTrigger(i);
                    	if (t != null && t.getAction() == action) {
                    		target.removeTrigger(i);
                    		break;
                    	}
                    }
                } catch (Exception e) {
                    JCCustomizerPage.showError( "Trigger Remove: " + e);
                }
            }
            // The table is rebuilt from the chart after either button, even when the add or remove
            // failed.
            setObject();
        }
    }

    public Object getObject() {
        return target;
    }

	public static String getPageName() {
		return "ChartTriggerPage";
	}

	public static String getPageTitle() {
		return "Chart Trigger Property Page";
	}

	public void init() {
		setLayout(new JCGridLayout(1, 2));
		triggerList = new JCMultiColumnList();
		triggerList.setNumColumns(2);
		triggerList.setColumnButtons(valueLabel_columns);
		triggerList.addItemListener(this);
		triggerList.setInsets(new Insets(4, 4, 2, 5));
		add(triggerList);

		JCContainer panel = new JCContainer();
		panel.setLayout(new BorderLayout());

		JCContainer p2 = new JCContainer();
		p2.setLayout(new JCAlignerLayout(4, 2, 25));
		p2.add(new JCLabel("Trigger:"));
		actionField = new JCEnumEditor(EventTrigger.trigger_strings, EventTrigger.trigger_values, "triggerActionEditor");
		actionField.getTextField().setColumns(8);
		actionField.getTextField().setBackground(textBG);
		actionField.getList().setBackground(textBG);
		actionField.addPropertyChangeListener(this);
		p2.add(actionField);
		p2.add(new JCLabel("    Modifier:"));
		modifierField = new JCEnumEditor(JCChart.eventMod_strings, JCChart.eventMod_values, "triggerTypeEditor");
		modifierField.getTextField().setColumns(8);
		modifierField.getTextField().setBackground(textBG);
		modifierField.getList().setBackground(textBG);
		modifierField.addPropertyChangeListener(this);
		p2.add(modifierField);
		panel.add(BorderLayout.CENTER, p2);

		JCContainer p3 = new JCContainer();
		// The empty labels on both sides centre the two buttons in a four-cell row.
		p3.setLayout(new GridLayout(1, 4));
		p3.add(new JCLabel(""));
		addTriggerButton = new JCButton("Add");
		addTriggerButton.addActionListener(this);
		p3.add(addTriggerButton);
		removeTriggerButton =new JCButton("Remove");
		removeTriggerButton.addActionListener(this);
		p3.add(removeTriggerButton);
		p3.add(new JCLabel(""));
		panel.add(BorderLayout.SOUTH, p3);
		add(panel);
	}

	public void itemStateChanged(JCItemEvent event) {
		if (event.getSource() instanceof JCMultiColumnList
				&& event.getStateChange() == ItemEvent.SELECTED) {
			JCMultiColumnList list = (JCMultiColumnList) event.getSource();
			// Each row is the two-element vector built in setObject: index 0 holds the action
			// entry and index 1 the modifier entry.
			Vector vector = (Vector) list.getSelectedItem();
			actionField.setValue(vector.elementAt(0));
			modifierField.setValue(vector.elementAt(1));
		}
	}

    public static void main(String[] args) {
        JCPropertyPage target = JCPropertyPage.getPage(getPageName());
        target.init();
        target.launch();
        JCPropertyPage.getFrame(target).setTitle(getPageTitle());
        target.setObject(new TestChart());
    }

    public void propertyChanged(Object src, Object dest) {
        if (dest == null) {
            return;
        }
    }

	public void setObject(Object obj) {
        // Stays null when the argument is not a chart or the chart has no triggers, so in those
        // cases the table is given null items. Null triggers are skipped and get no row.
        JCVector vl = null;
		if (obj instanceof JCChart) {
			target = (JCChart) obj;
	        int ntriggers = 0;
	        EventTrigger trigger;
	        int t;
	        Vector av;
	        ntriggers = target.getNumTriggers();
	        for (int i = 0; i < ntriggers; i++) {
	            if (vl == null) {
	                vl = new JCVector();
	            }
	            trigger = target.getTrigger(i);
	            if (trigger != null) {
	            	av = new JCVector();
	            	t = trigger.getAction();
	            	int j;
	            	// A value found in the editor's value table is shown by its item label; an
	            	// unknown value is shown as the bare integer.
	            	if ((j = actionField.indexOf(t)) >= 0) {
	            		av.addElement(actionField.getItem(j));
	            	} else {
	            		av.addElement(new Integer(t));
	            	}
	            	t = trigger.getModifiers();
	            	if ((j = modifierField.indexOf(t)) >= 0) {
	            		av.addElement(modifierField.getItem(j));
	            	} else {
	            		av.addElement(new Integer(t));
	            	}
	            	vl.addElement(av);
	            }
	        }
		}
        triggerList.setItems(vl);
    	// Resetting the action editor to -1 makes Add do nothing until the user picks a trigger or
    	// selects a row.
    	actionField.setValue(new Integer(-1));
    	modifierField.setValue(new Integer(0));
	}
}
