package jclass.chart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A class used to get data from files on disk.  This class
 * assumes a text-based file.
 */
public class FileDataSource extends InputStreamDataSource {

	/**
	 * Creates an instance and calls super(inputStream) to read the data from the file.
	 */
	public FileDataSource(File in) throws FileNotFoundException, IOException {
		// The file is opened here; the superclass reads the stream.
		super(new FileInputStream(in));
	}

	/**
	 * Creates a new instance using the filename string and
	 * calls super(inputStream) to read the data from the file.
	 */
	public FileDataSource(String in) throws FileNotFoundException, IOException {
		super(new FileInputStream(in));
	}
}
