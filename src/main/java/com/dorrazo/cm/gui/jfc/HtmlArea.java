/*
 * A read-only HTML viewer inside a scroll pane that loads a page from a URL (loadPage) or from an
 * HTML string (setText, loadPageFromString). It does not follow clicked links itself: it passes
 * them to property change listeners under kLINKACTIVATED. Both load paths set a wait cursor and
 * queue a PageLoader on the Swing event queue with invokeLater. The loader installs the URL or the
 * parsed document, then restores the default cursor and revalidates the enclosing frame. setText
 * keeps the raw string so that getText returns exactly what was supplied. main builds a test frame
 * that renders whatever HTML is typed into a text field.
 */
package com.dorrazo.cm.gui.jfc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Provides a scrollable html viewer to draw html
 * page in a swing container
 * 
 */

public class HtmlArea extends JPanel implements HyperlinkListener, NotesViewer
{

	/**
	 * Property string constant: the user clicked a link i.e. an url
	 */
	public final static String kLINKACTIVATED = "LINKACTIVATED";

	private final static int kBUSYCURSOR = Cursor.WAIT_CURSOR;
	private final static int kNONBUSYCURSOR = Cursor.DEFAULT_CURSOR;

	private JEditorPane fHtmlEditor;

	/**
	 * Holds the listeners passed to this class's own add and remove methods, which override
	 * JPanel's, so link notifications come only from this object.
	 */
	private PropertyChangeSupport fBoundSupport =
		new PropertyChangeSupport(this);

	JScrollPane fScroller;

	/**
	 * Resolved on first use in updateDisplay, then reused.
	 */
	private Frame fFrame; // cached for speed
	
	/**
	 * The raw text from the last setText call; loadPageFromString alone does not change it.
	 */
	private String initialString;

    public HtmlArea()
	{

		super(new BorderLayout());
		setBorder(new EmptyBorder(0,0,0,0));

		fHtmlEditor = new JEditorPane();
		fHtmlEditor.setEditable(false);
        // Must be set explicitly, because loadPageFromString casts getEditorKit() to
        // HTMLEditorKit.
        fHtmlEditor.setEditorKit(new HTMLEditorKit());
		// The HTML kit only fires link events while the pane is not editable, which the
		// setEditable(false) call above ensures.
		fHtmlEditor.addHyperlinkListener(this);

		fScroller = new JScrollPane(fHtmlEditor);
		fScroller.getViewport().setBackingStoreEnabled(true);

		add(fScroller, BorderLayout.CENTER);
	}
    
    public JEditorPane getHtmlComponent()
    {
        return fHtmlEditor;
    }

    /**
     * Gives the editor, the scroll pane and this panel the same background, so no other colour
     * shows around the page.
     */
    public void setColorScheme(Color bg, Color fg)
    {
        fHtmlEditor.setBackground(bg);
        fScroller.setBackground(bg);
        setBackground(bg);
    }

	/**
	 * Register a listener for hyperlink events.
	 */
	public void addPropertyChangeListener(PropertyChangeListener l)
	{
		fBoundSupport.addPropertyChangeListener(l);
	}

   /** 
	* Remove the listener for hyperlink events.
	*/
	public void removePropertyChangeListener(PropertyChangeListener l)
	{
		fBoundSupport.removePropertyChangeListener(l);
	}

	// HyperlinkListener
	public void hyperlinkUpdate(HyperlinkEvent e)
	{
		// Only clicks count; hover ENTERED and EXITED events are ignored. The page is not loaded
		// here, so a listener has to call loadPage to follow the link.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
			notifyLinkListeners(e.getURL());
	}

	/**
	 * Only a malformed string fails here, wrapped as HtmlComponentException. The page is fetched
	 * later by the queued PageLoader, which handles its own IOException.
	 */
	public void loadPage(String urlString) throws HtmlComponentException
	{
		System.out.println(urlString);
        try
		{
			linkActivated(new URL(urlString));
		}
		catch (java.net.MalformedURLException mue)
		{ 
			throw new HtmlComponentException("MalformedURLException: "+mue.getMessage());
		}
		catch (java.io.IOException io)
		{ 
			throw new HtmlComponentException("IOException: "+io.getMessage());
		}
	}

    public void loadPageFromString(String theContents)
    {
        try
        {
            // The HTML is parsed now, into a fresh document from the kit, so the queued loader
            // only swaps it in. For example, "<b>hi</b>" is read at offset 0 into an empty
            // document.
            HTMLEditorKit kit = (HTMLEditorKit)fHtmlEditor.getEditorKit();
            Document doc = kit.createDefaultDocument();
            kit.read(new StringReader(theContents), doc, 0);

            // The finally block of PageLoader.run resets this cursor.
            fHtmlEditor.setCursor(Cursor.getPredefinedCursor(kBUSYCURSOR));
            // hand document over to the pageLoader, DO NOT wait for reply
            SwingUtilities.invokeLater(new PageLoader(doc));
        }
        catch (Exception e)
        {
            // If parsing fails, the error is only printed: nothing is queued and the current page
            // stays.
            e.printStackTrace();
            System.out.println(e);
        }
    }
    
    public void setText(String text)
    {
        // Stored before loading, so getText returns this text even if parsing fails.
        initialString = text;
        try
        {
            loadPageFromString(text);
        }
        catch (Exception e1)
        {
            System.out.println(e1.getMessage());
        }
    }

    public String getText()
    {
        return initialString;
    }
   
	private void notifyLinkListeners(URL url)
	{
		// Because the old value is null, PropertyChangeSupport never suppresses the event, so
		// clicking the same URL twice notifies listeners twice.
		fBoundSupport.firePropertyChange(kLINKACTIVATED, null, url);
	}

	private void linkActivated(URL u)
	{
		fHtmlEditor.setCursor(Cursor.getPredefinedCursor(kBUSYCURSOR));
		// hand URL over to the pageLoader, DO NOT wait for URL reply
		SwingUtilities.invokeLater(new PageLoader(u));
	}

	private void updateDisplay()
	{
		if (fFrame == null)
			fFrame = JOptionPane.getFrameForComponent(this);
		fFrame.validate();
		fFrame.repaint();
	}

	/**
	 * Runs on the event thread and carries either a URL or a Document, with the other left null.
	 */
	class PageLoader implements Runnable
	{
		private URL fPageURL;
		private Document fPageDocument;

		PageLoader(URL u)
		{
			fPageURL = u;
			fPageDocument = null;
		}

		PageLoader(Document d)
		{
            fPageDocument = d;
			fPageURL = null;
		}

		public void run()
		{
			try
			{
                // Reached only when the loader was built with a null URL or document; it
                // re-installs the current document to force a redisplay.
                if (fPageURL == null && fPageDocument == null)
                {
                    fHtmlEditor.setDocument(fHtmlEditor.getDocument());
                }
                else if (fPageURL != null)
                {
                    fHtmlEditor.setPage(fPageURL);
                }
                else
                {
                    fHtmlEditor.setDocument(fPageDocument);
                }
			}
			catch (java.io.IOException ioe)
			{
				// A failed fetch keeps the document already shown.
				fHtmlEditor.setDocument(fHtmlEditor.getDocument());  // reset display - shouldn't happen
			}
			finally
			{
				fHtmlEditor.setCursor(Cursor.getPredefinedCursor(kNONBUSYCURSOR));
				// The parent is the scroll pane's viewport.
				fHtmlEditor.getParent().repaint();
				updateDisplay();
				// Clearing both fields means a second run of the same loader takes the first
				// branch.
				fPageURL = null;
                fPageDocument = null;
			}
		}
	}

    public static void main( String[] args ) throws Exception
    {
        // Create a JFrame
        JFrame f = new JFrame();
        f.addWindowListener( new WindowAdapter() {
            public void windowClosing(WindowEvent e) { System.exit(0); }
        } );

        // The Windows look and feel is set by class name; if it is unavailable, the exception
        // propagates out of main.
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        SwingUtilities.updateComponentTreeUI(f);

        final HtmlArea viewer = new HtmlArea();

        final JTextField tf = new JTextField( 80 );

        tf.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
               try
               {
                   // Each press of Enter renders the field's text as HTML.
                   viewer.loadPageFromString(tf.getText());
               } catch(Exception e1)
               {
                   System.out.println(e1.getMessage());
               }
            }
        });
        f.getContentPane().setLayout( new BorderLayout() );
        f.getContentPane().add( viewer, BorderLayout.CENTER );
        f.getContentPane().add( tf, BorderLayout.SOUTH );

        f.setSize(500,500);
        f.setVisible( true );
    }
}
