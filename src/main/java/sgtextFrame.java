// Example host: stands in for the browser or appletviewer that runs sgtext.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;

public class sgtextFrame extends Frame implements AppletStub {

	HashMap<String,String> m_params=new HashMap<String,String>();
	URL m_codebase;

	public static void main(String[] args) throws Exception {
		sgtextFrame f=new sgtextFrame();
		f.setTitle("sgtext");
		for (String a : args) {
			int i=a.indexOf('=');
			// Splits each argument at its first '=', so width=300 maps width to 300; an argument
			// with no '=' makes indexOf return -1 and substring throw.
			f.m_params.put(a.substring(0,i),a.substring(i+1));
		}
		// Code base and document base are both the current working directory as a file URL.
		f.m_codebase=new File("").getAbsoluteFile().toURI().toURL();
		sgtext applet=new sgtext();
		// The stub is set before init so the applet's parameter and code base queries reach this
		// frame.
		applet.setStub(f);
		f.add(applet);
		f.pack();
		applet.init();
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		f.setVisible(true);
		applet.start();
	}

	public String getParameter(String name) {
		return m_params.get(name);
	}

	public URL getCodeBase() {
		return m_codebase;
	}

	public URL getDocumentBase() {
		return m_codebase;
	}

	public void appletResize(int width, int height) {
		// Ignores the requested size and repacks to the applet's preferred size.
		pack();
	}

	public boolean isActive() {
		return true;
	}

	public AppletContext getAppletContext() {
		return null;
	}
}
