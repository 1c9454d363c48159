/*
 * Accepts file names that end with the given suffix, compared case-sensitively, and also accepts
 * every directory.
 */
package jclass.chart.customizer.swing;

import java.io.File;
import java.io.FilenameFilter;

public class EndsWithFilter implements FilenameFilter {
    private String extension;

    public EndsWithFilter(String ext){         
	super();
	extension = ext;
    }

    public boolean accept(File f, String name){
	if (name.endsWith(extension)) {
	    return true;
	}
	File file = new File(f, name);
	if (file.isDirectory()) {
	    return true;    
	}
	return false;
    }
}
