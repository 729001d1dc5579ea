/*
 * Tests sgtext against a mocked stub whose code base is a temporary folder holding a two-line
 * file, painting onto a mocked Graphics and verifying the text calls. The cases cover font and
 * spacing, a date header, the repaint thread's start and stop, and a missing file.
 */
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.applet.AppletStub;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.ArgumentCaptor;

public class sgtextTest {

	@Rule public TemporaryFolder m_dir = new TemporaryFolder();
	AppletStub m_stub;
	Frame m_frame = new Frame();
	Graphics m_g = mock(Graphics.class);

	/**
	 * Parameters come as name, value pairs; names left unset return null from the mock.
	 */
	sgtext init(sgtext applet, String... params) throws Exception {
		Files.writeString(m_dir.getRoot().toPath().resolve("t.txt"), "one\ntwo\n");
		m_stub = mock(AppletStub.class);
		when(m_stub.getCodeBase()).thenReturn(m_dir.getRoot().toURI().toURL());
		for (int i=0; i<params.length; i+=2)
			when(m_stub.getParameter(params[i])).thenReturn(params[i+1]);
		applet.setStub(m_stub);
		m_frame.add(applet);
		m_frame.pack();
		applet.init();
		return applet;
	}

	@Test public void drawsLinesInCourier() throws Exception {
		init(new sgtext(), "file", "t.txt", "width", "300", "height", "200", "size", "14", "spacing", "20").paint(m_g);
		verify(m_stub).appletResize(300, 200);
		verify(m_g).setFont(new Font("Courier", Font.PLAIN, 14));
		// Line n is drawn at y = n × spacing, so 20 and 40.
		verify(m_g).drawString("one", 0, 20);
		verify(m_g).drawString("two", 0, 40);
	}

	@Test public void showsDateThenEmptyLine() throws Exception {
		init(new sgtext(), "file", "t.txt", "showdate", "1").paint(m_g);
		ArgumentCaptor<String> date = ArgumentCaptor.forClass(String.class);
		// Without spacing set, rows are 15 apart: the date sits on row 1, row 2 stays empty, and
		// the file starts at row 3, y 45.
		verify(m_g).drawString(date.capture(), eq(0), eq(15));
		long at = new SimpleDateFormat("MMMM d, yyyy 'at' h:mm:ss a").parse(date.getValue()).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - at) < 60000);
		verify(m_g).drawString("one", 0, 45);
		verify(m_g).drawString("two", 0, 60);
	}

	@Test public void refreshesEveryUpdateSeconds() throws Exception {
		AtomicInteger repaints = new AtomicInteger();
		sgtext applet = init(new sgtext() {
			public void repaint() {
				repaints.incrementAndGet();
			}
		}, "update", "1");
		applet.start();
		// Polls for at most 100 × 50 ms, five seconds, until two repaints arrive.
		for (int i=0; i<100 && repaints.get()<2; i++)
			Thread.sleep(50);
		assertTrue(repaints.get() >= 2);
		Thread thread = applet.m_thread;
		applet.stop();
		thread.join(5000);
		assertFalse(thread.isAlive());
		assertNull(applet.m_thread);

		// Without update the thread still starts but ends by itself.
		applet = init(new sgtext());
		applet.start();
		applet.m_thread.join(5000);
		assertFalse(applet.m_thread.isAlive());
	}

	@Test public void missingFileDrawsNothing() throws Exception {
		init(new sgtext(), "file", "nothere.txt", "showdate", "1").paint(m_g);
		// The date is not drawn either when the file is missing.
		verify(m_g, never()).drawString(anyString(), anyInt(), anyInt());
	}
}
