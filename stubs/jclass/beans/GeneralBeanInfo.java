/*
 * Replacement for the outside class jclass.beans.GeneralBeanInfo, which is not part of this
 * project: a small working version of the names-table protocol the BeanInfo classes use.
 */
package jclass.beans;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/**
 * A BeanInfo built from tables of names.
 * <p>
 * Each row of the property table is {name, editor class name or "", optional short
 * description}. Each row of the event table is {event set name, listener type, add method name,
 * remove method name}, where a listener type without a '.' is looked up in the bean's package;
 * the listener table gives the listener method names of each event row. Properties, editors and
 * event sets that cannot be resolved are left out.
 */
public class GeneralBeanInfo extends SimpleBeanInfo {
    /**
     * If true, the bean info of the bean's superclass is added. Read when the Introspector asks,
     * so subclasses may set it in their constructors.
     */
    protected boolean useSuperBeanInfo = true;

    private String beanClassName;
    private String[][] names, events, listeners;
    private Class beanClass;

    /**
     * Bean info with properties only; events come from reflection.
     */
    public GeneralBeanInfo(String beanClassName, String[][] names) {
        this(beanClassName, names, null, null);
    }

    /**
     * @param beanClassName the full name of the bean class
     * @param names the property table
     * @param events the event set table, or null to find events by reflection
     * @param listeners the listener method names of each event set row
     */
    public GeneralBeanInfo(String beanClassName, String[][] names, String[][] events,
                           String[][] listeners) {
        this.beanClassName = beanClassName;
        this.names = names;
        this.events = events;
        this.listeners = listeners;
    }

    private Class getBeanClass() {
        if (beanClass == null) {
            try {
                beanClass = Class.forName(beanClassName);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e.toString());
            }
        }
        return beanClass;
    }

    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(getBeanClass());
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        if (names == null) {
            return null;
        }
        Vector v = new Vector();
        for (int i = 0; i < names.length; i++) {
            String name = names[i][0];
            PropertyDescriptor pd;
            try {
                pd = new PropertyDescriptor(name, getBeanClass());
            } catch (IntrospectionException e) {
                try {
                    pd = new PropertyDescriptor(name, getBeanClass(),
                        "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1), null);
                } catch (IntrospectionException e2) {
                    continue;
                }
            }
            if (names[i].length > 1 && names[i][1] != null && names[i][1].length() > 0) {
                try {
                    pd.setPropertyEditorClass(Class.forName(names[i][1]));
                } catch (ClassNotFoundException e) {
                    continue;
                }
            }
            if (names[i].length > 2 && names[i][2] != null) {
                pd.setShortDescription(names[i][2]);
            }
            v.addElement(pd);
        }
        PropertyDescriptor[] result = new PropertyDescriptor[v.size()];
        v.copyInto(result);
        return result;
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        if (events == null) {
            return null;
        }
        Vector v = new Vector();
        for (int i = 0; i < events.length; i++) {
            String type = events[i][1];
            if (type.indexOf('.') < 0) {
                String cn = getBeanClass().getName();
                type = cn.substring(0, cn.lastIndexOf('.') + 1) + type;
            }
            try {
                v.addElement(new EventSetDescriptor(getBeanClass(), events[i][0],
                    Class.forName(type), listeners[i], events[i][2], events[i][3]));
            } catch (ClassNotFoundException e) {
            } catch (IntrospectionException e) {
            }
        }
        EventSetDescriptor[] result = new EventSetDescriptor[v.size()];
        v.copyInto(result);
        return result;
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        if (!useSuperBeanInfo || getBeanClass().getSuperclass() == null) {
            return null;
        }
        try {
            return new BeanInfo[] { Introspector.getBeanInfo(getBeanClass().getSuperclass()) };
        } catch (IntrospectionException e) {
            return null;
        }
    }
}
