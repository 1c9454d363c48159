/*
 * Builds a customizer page showing a logo image read from a fixed file path, with a caption
 * beneath it, placed in the south region of a border layout. init reads the whole file into a byte
 * array and builds the ImageIcon from those bytes. main hosts the page in a frame so it can be
 * viewed on its own.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ChartAboutPage extends JPropertyPage
{

    public static String
    getPageName()
    {
        return "ChartAboutPage";
    }

    public static String
    getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key301");
    }

    public void
    init()
    {
	super.init();
        setToolTipText(getPageTitle());

	setLayout(new BorderLayout());

	/* Get size of file, allocate buffer large enough to hold file contents,
	   and read image from the file. */
	File file = null;
	long file_len = 0;
	byte[] img_bytes = null;
	FileInputStream fstream = null;
	JLabel klgIcon = new JLabel();

	/* Attempt to get the size of the gif file */
	try {
	    file = new File("\\jclass\\chart\\customizer\\swing\\klglogo.gif");
	    file_len = file.length();
	    // File.length gives zero for a missing or empty file, so in that case no stream is opened
	    // and the label keeps no icon but still gets its caption below.
	    if (file_len != 0)
	    {
	    	/* Allocate buffer large enough to hold contents of file. */
	    	img_bytes = new byte[(int)file_len];

	    	fstream = new FileInputStream(file);
	    	fstream.read(img_bytes);		    
	    	klgIcon = new JLabel("", new ImageIcon(img_bytes),
		    JLabel.CENTER);
	    }
	}
	catch (FileNotFoundException e) 
	{		
	    System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key16"));	
	}
	catch (IOException e) 
	{ 
	    System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key17"));	
	    return;
	}
	catch (SecurityException e) 
	{ 
	    System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key18"));		
	    return;
	}
	
	// Setup the label
	klgIcon.setIconTextGap(12);
	// With the text centred horizontally and placed at the bottom, the caption sits under the
	// icon, 12 pixels apart as set by the icon-text gap.
	klgIcon.setText("http://www.chartvendor.example");
	klgIcon.setToolTipText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key19"));
	klgIcon.setHorizontalTextPosition(JLabel.CENTER);
	klgIcon.setVerticalTextPosition(JLabel.BOTTOM);
	klgIcon.setForeground(Color.blue); 
	    
	this.add("South", klgIcon);
    }

    /**
     * Tries to create the custom frame class by reflection; any failure, including a class that is
     * not a JFrame, prints the exception and falls back to a plain JFrame, which is sized 200
     * pixels wider and 100 taller than the page's preferred size.
     */
    public static void
    main(String args[])
    {
	JFrame f;
	try {
	    Object p = Class.forName(
	      "jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	    f = (JFrame)p;
	} catch (Exception e)
	{ System.out.println(e);
	    f = new JFrame();
	}
	f.setTitle(getPageTitle());

	ChartAboutPage csg = new ChartAboutPage();

	csg.setBackground(Color.lightGray);
	csg.init();

	f.getContentPane().add(csg);

	f.pack();

	Dimension p = csg.getPreferredSize();
	f.setSize(p.width + 200, p.height + 100);
	f.show();
    }

}
