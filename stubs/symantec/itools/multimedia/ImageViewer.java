// Stand-in for Symantec's ImageViewer component, which no registry serves: a blank AWT component
// that the notice dialogs place with setBounds.
package symantec.itools.multimedia;

import java.awt.Canvas;

public class ImageViewer extends Canvas {
	public ImageViewer() {}
}
