/*
 * Starts the client: main sets up debug output, loads the configuration, and sets the tree-marking
 * flag from the TMR system property. Then Init installs an RMI security manager and drives the
 * interface named by the ui system property. Failures are printed rather than propagated, and the
 * general handlers pause before returning.
 */
package com.dorrazo.cm.main;

import com.dorrazo.cm.client.CeilidhClientException;
import com.dorrazo.cm.cmdline.CeilidhCommandLine;
import com.dorrazo.cm.debug.Debug;
import com.dorrazo.cm.gui.jfc.JFCCeilidhGUI;
import com.dorrazo.cm.utils.Common;

import java.io.File;
import java.net.MalformedURLException;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

public class JCclient
{ 
	private void Init()
	{
		CeilidhCommandLine theView=null;
				
		try {
			System.setSecurityManager(new RMISecurityManager());		
							
			// Compared case-insensitively with the CMDLINE, GUIAWT and GUIJFC constants; if ui is
			// unset, the call on null throws and ends in the general handler.
			String user_interface = System.getProperty("ui");
				
			if (user_interface.equalsIgnoreCase(CeilidhConfig.kUITYPECMD)) {
                System.out.println("CmdLine as UI choosen");
                theView = new CeilidhCommandLine();
                	
                // Both interfaces follow the same order: connect to the servers, initialise, then
                // run.
                theView.connectToServers();
				theView.Init();   
				theView.Run();
			}
			else if (user_interface.equalsIgnoreCase(CeilidhConfig.kUITYPEAWT)){
				
				System.out.println("AWT as UI has been discontinued");
				System.exit(0);
			}
			else if (user_interface.equalsIgnoreCase(CeilidhConfig.kUITYPEJFC)){
				JFCCeilidhGUI jfcGui = new JFCCeilidhGUI();
				System.out.println("JFC-GUI as UI choosen");
				jfcGui.connectToServers();
				jfcGui.Init(); 
				jfcGui.Run();
				
			}
			else
				System.out.println("Please select type of gui first.");
		}
		catch (RemoteException e) {
			System.err.println("$Remote Exception: " + e.getMessage());
			e.printStackTrace();
		}
		catch (CeilidhClientException ce) {
			System.err.println("$Client Exception: " + ce.getMessage());
			ce.printStackTrace();
		}
		catch (MalformedURLException me) {
			System.err.println("$MalformedException: " + me.getMessage());
			me.printStackTrace();
		}
		catch (Exception ex) {
			System.out.println("$General Exception: " + ex.getMessage());
			ex.printStackTrace();
			Common.pause();
		}
	}
	
	/**
	 * Default constructor.
	 */
	private JCclient() {
		super();	
	}
	
	public static void main(String[] args)
	{
		try {
			Debug.Init(System.out);
			Debug.setDebuggingLevel(0);
				// A first argument replaces the default path ./config/client_config.txt; a failed
				// load falls to the catch below, and no interface starts.
				if (args.length != 0)
				{
					CeilidhConfig.Init(args[0]);
				}
				else 
				{
					CeilidhConfig.Init ( "." + File.separator + "config" + File.separator + "client_config.txt");
				}
			
				/********* For treemarking ***************************************/	
				/* Treemarking is turned on when the system property TMR equals "ON" */
				/*******************************************************/
				String guiTreeView = System.getProperty("TMR", "OFF");
			
				if(guiTreeView.equals("ON"))
				{ 
				        CeilidhConfig.kTMR = true;}
				
			/****************************************************************/
			
			System.out.println("CourseMaster Client starts.....");

			JCclient jc = new JCclient();
			jc.Init();
			
		} catch (Exception ex) {
			System.out.println("General Exception: " + ex.getMessage());
			
			Common.pause();
		}
								
	}// end main
}
