package jclass.chart.customizer.swing;

import javax.swing.JButton;

/**
 * A JButton that carries a user data object (OutlinedPropertyPage keeps the name of the
 * add/remove dialog page in it).
 */
public class JButtonUserData extends JButton {
    /**
     * Null until setUserData. The object is stored as given, with no copy.
     */
    private Object userData = null;

    public JButtonUserData( String text ) {
        super( text );
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData( Object userData ) {
        this.userData = userData;
    }
}
