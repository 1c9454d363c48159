package jclass.chart;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A class used to get data from a URL, in the same text format as InputStreamDataSource.
 */
public class URLDataSource extends InputStreamDataSource {

	/**
	 * Reads the data from the given URL.
	 * @param url the URL text; a malformed URL throws MalformedURLException
	 */
	public URLDataSource(String url) throws IOException {
		this(null, url);
	}

	/**
	 * Reads the data from a URL given relative to a base, such as an applet's document base.
	 * @param base the base URL, or null if file is absolute
	 * @param file the URL text, relative to base
	 */
	public URLDataSource(URL base, String file) throws IOException {
		super();
		// With a null base, file must be an absolute URL; a relative one throws
		// MalformedURLException.
		InputStream in = new URL(base, file).openStream();
		try {
			ctor(in);
		} finally {
			// Closed even when parsing throws, so the connection never stays open.
			in.close();
		}
	}
}
