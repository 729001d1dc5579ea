/*
 * An applet that draws a text file, found relative to its code base, line by line in a Courier
 * font, with an optional date and time line at the top. init reads the applet parameters, and
 * paint reopens and rereads the file on every call. A thread started by start calls repaint every
 * update seconds, so changes to the file appear on screen.
 */
import java.applet.Applet;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class sgtext extends Applet implements Runnable {

	Thread m_thread;

	public int m_appwidth=600;
	public int m_appheight=400;
	public String m_file="";
	/**
	 * Refresh period in seconds, used by run.
	 */
	public int m_update=-32768;
	public int m_size=12;
	public int m_spacing=15;
	public int m_showdate=0;
	
	// Parameter names.  To change a name of a parameter, you need only
	// make a single change.  Simply modify the value of the parameter
	// string below.
	//
	private final String PARAM_width = "width";
	private final String PARAM_height = "height";
	private final String PARAM_file = "file";
	private final String PARAM_update = "update";
	private final String PARAM_size = "size";
	private final String PARAM_spacing = "spacing";
	private final String PARAM_showdate = "showdate";

	public String[][] getParameterInfo() {
		String[][] info =
		{
			{ PARAM_width, "int", "width" },
			{ PARAM_height, "int", "height" },
			{ PARAM_file, "String", "file" },
			{ PARAM_update, "int", "update" },
			{ PARAM_size, "int", "size" },
			{ PARAM_spacing, "int", "spacing" },
			{ PARAM_showdate, "int", "showdate" },
		};
		return info;
	}
	
	public void init() {
		String param;

		param = getParameter(PARAM_width);
		if (param != null) {
			m_appwidth = Integer.parseInt(param);
		}
		param = getParameter(PARAM_height);
		if (param != null) {
			m_appheight = Integer.parseInt(param);
		}
		param = getParameter(PARAM_file);
		if (param != null) {
			m_file = param;
		}
		param = getParameter(PARAM_update);
		if (param != null) {
			m_update = Integer.parseInt(param);
		}
		param = getParameter(PARAM_size);
		if (param != null) {
			m_size = Integer.parseInt(param);
		}
		param = getParameter(PARAM_spacing);
		if (param != null) {
			m_spacing = Integer.parseInt(param);
		}
		param = getParameter(PARAM_showdate);
		if (param != null) {
			m_showdate = Integer.parseInt(param);
		}

		// Prefixes the code base so that paint can open m_file as a full URL.
		m_file=getCodeBase()+m_file;
		setLayout(null);
		addNotify();
		resize(m_appwidth,m_appheight);
	}

	public void paint(java.awt.Graphics g) {
		int i=0;
		g.setFont(new java.awt.Font("Courier",java.awt.Font.PLAIN,m_size));
		try {
			URL u = new URL(m_file);
			DataInputStream in = new DataInputStream(new BufferedInputStream(u.openStream()));
			String s;
			// With showdate 1, the date takes row 1 and row 2 stays blank, so file lines start at
			// row 3; with spacing 15, the first file line has its baseline at y 45.
			if (m_showdate==1) {
				i++;
				SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy 'at' h:mm:ss a");
				Date d = new Date();
				s = sdf.format(d);
				g.drawString(s, 0, i*m_spacing);
				i++;
			}
			while ((s = in.readLine()) != null) {
				i++;
				g.drawString(s, 0, i*m_spacing);
				}
			in.close();
		}
		catch (java.io.FileNotFoundException fnfe) {
			// A read failure ends painting quietly, and lines already drawn stay on screen.
			return;
		}
		catch (java.io.IOException ioe){
			return;
		}
	}

	public void run() {
		// -32768 means no automatic refresh
		if(m_update==-32768) return;

		for (;;/*ever*/) {
			try {
				// With update 5, the thread sleeps 5000 ms before each repaint.
				Thread.sleep(1000*m_update);
				repaint();
			}
			catch(InterruptedException e){
				this.stop();
			}
		}
	}

	public void start() {
		// The null check keeps repeated start calls from launching a second refresh thread, and
		// stop clears the field so a later start can create one.
		if ( m_thread==null ) {
			m_thread = new Thread(this);
			m_thread.start();
		}
	}

	public void stop() {
		if ( m_thread!=null ) {
			m_thread.stop();
			m_thread=null;
		}
    }
}
