/*
 * Runs a program in its own thread by writing a run script in the program's directory and
 * executing the configured run command on it. Each constructor builds an array whose first element
 * is the program path and passes it to initThread. initThread chooses a Windows batch file or a
 * Unix shell script by os.name and starts the thread. run executes that command and waits;
 * stopRunning destroys the process and stops the thread.
 */
package com.dorrazo.cm.client.run;

import com.dorrazo.cm.main.CeilidhConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** 
 * run an application in a seperate thread
 *
 * programname: path and programname
 * a run script is written next to the program and started
 * with the configured run command
 */
public class RunProgram extends Thread 
{
  /**
   * Process of the running script; the Unix script builder also stores the chmod process here
   * until run replaces it.
   */
  private Process fProcess;
  private String fProgram;
  private String fCommand;

  /** 
   * run the program through the interpreter interpreterCMD
   * (e.g. "java" for a class file)
   */
  public RunProgram( String program, String interpreterCMD ) 
  { 
    // Set before initThread, because the script builders write the interpreter line only when this
    // is non-null.
    fInterpreter = interpreterCMD;
    // The trailing space separates the run command from the script path that initThread appends.
    fRunCommand = CeilidhConfig.getRunCommand() + " ";
    String[] cmdArray = new String[1];
    cmdArray[0] = program;
    initThread( cmdArray );
  }

  /**
   * run the program with arbitrary command line parameters
   */
  public RunProgram( String program, String[] cmdArray ) 
  { 
    // No interpreter is set here, so the script runs the program path itself followed by the
    // arguments.
    fRunCommand = CeilidhConfig.getRunCommand() + " ";

    String[] progArray = new String[cmdArray.length + 1];

    progArray[0] = program;
    for ( int i=1; i<progArray.length; i++ ) progArray[i] = cmdArray[i-1];

    initThread( progArray );
  }

  /**
   * run the program without command line parameters
   */
  public RunProgram( String program ) 
  { 
    fRunCommand = CeilidhConfig.getRunCommand() + " ";

    String[] cmdArray = new String[1];
    cmdArray[0] = program;
    initThread( cmdArray );
  }

  private void initThread( String[] cmdArray ) 
  { 
    fProgram = cmdArray[0];
    try {
      String osName = System.getProperty("os.name");

      String runFile;
      // The program path must contain File.separatorChar; with none, the builders call
      // substring(0, -1), which throws out of the constructor rather than into the IOException
      // handler.
      if (osName.startsWith("Windows")) runFile = createRunProgramWIN( cmdArray );
      else runFile = createRunProgramUNIX( cmdArray );

      fCommand  = new String( fRunCommand + runFile );

      // The thread starts inside the constructor, so run may begin before the constructor returns.
      this.start();
      Thread.yield();
    }
    catch (java.io.IOException e) {
      System.out.println("IOException thread didn't start");
    }
  }

  public void run()
  {
    try
    {
      fProcess = Runtime.getRuntime().exec( fCommand );
      fProcess.waitFor();
    }
    catch (java.lang.Exception e) {
      System.out.println( e.getMessage() );
    }
  }

  /** 
   * stop program and thread
   */
  public void stopRunning()
  {
    fProcess.destroy();
    this.stop();
  }

  public String getProgramName() { return fProgram; }

  /** 
   * create batch file on Windows
   */
  private String createRunProgramWIN( String[] cmdArray ) throws java.io.IOException
  { 
    int lastIndex  = cmdArray[0].lastIndexOf( File.separatorChar );
    String dir     = cmdArray[0].substring( 0, lastIndex ) + File.separator;
    String name    = cmdArray[0].substring( (lastIndex + 1), cmdArray[0].length() );

    StringBuffer contents = new StringBuffer();

    contents.append("@echo off\n");
    contents.append("rem javaceilidh (c) acme 1997 run script\n");

    // With an interpreter, the script switches to the program's drive and directory and runs the
    // interpreter on the bare name; for example "C:\w\A" with "java" gives "C:", "cd C:\w\" and
    // "java A".
    if ( fInterpreter != null )
       {
       contents.append( dir.substring(0, 2) + "\n" );	// letter of drive
       contents.append( "cd " + dir + "\n" );			// directory of executable
       contents.append( fInterpreter + " " );			// the interpreter
       contents.append( name + " " );					// and the name of programm
       for ( int i=1; i<cmdArray.length; i++ )
       	{
        contents.append( cmdArray[i] );
        contents.append( " " );
      	}
       }
    else
      for ( int i=0; i<cmdArray.length; i++ )
      {
        // Without an interpreter, the full program path and each argument are written on one line,
        // each followed by a space.
        contents.append( cmdArray[i] );
        contents.append( " " );
      }

    // pause waits for a keypress so the output stays visible before exit ends the batch.
    contents.append("\npause\nexit\n");

    FileWriter fw = new FileWriter( dir + File.separator + "run.bat");
    fw.write( contents.toString() );
    fw.flush();
    fw.close();

    return new String(dir + "run.bat");        
  }

  /** 
   * create shell script on UNIX
   */
  private String createRunProgramUNIX( String[] cmdArray ) throws java.io.IOException
  { 
    int lastIndex            = cmdArray[0].lastIndexOf( File.separatorChar );
    String dir  = cmdArray[0].substring( 0, lastIndex ) + File.separator;
    String name = cmdArray[0].substring( (lastIndex + 1), cmdArray[0].length() );

    StringBuffer contents = new StringBuffer();

    contents.append("#!/bin/sh\n");
    contents.append("#JavaCeilidh (c) acme 1998 run script\n");
    
    if ( fInterpreter != null )
       {
       // Directory and name are single-quoted so spaces or shell characters in them stay literal;
       // any extra arguments are written unquoted.
       contents.append( "cd " + shellQuote( dir ) + "\n" );	// directory of executable
       contents.append( fInterpreter + " " );			// the interpreter
       contents.append( shellQuote( name ) + " " );		// and the name of programm
       for ( int i=1; i<cmdArray.length; i++ )
       	{
        contents.append( cmdArray[i] );
        contents.append( " " );
      	}
       }
    else
	   for ( int i=0; i<cmdArray.length; i++ )
       {
         // Only the program path is quoted here; the arguments are passed to the shell as written.
         contents.append( i == 0 ? shellQuote( cmdArray[i] ) : cmdArray[i] );
         contents.append( " " );
       }
           
    FileWriter fw = new FileWriter( dir + File.separator + "run");
    fw.write( contents.toString() );
    fw.flush();
    fw.close();

    try {
      // The script is made executable; a failed chmod is only reported, and the script path is
      // still returned.
      fProcess = Runtime.getRuntime().exec( new String[] { "chmod", "+x", dir + File.separator + "run" } );
      if ( fProcess.waitFor() != 0 ) System.out.println( "chmod of the run script failed" );
    } catch (java.lang.Exception e) {
      System.out.println( e.getMessage() );
    }

    return new String(dir + "run");
  }

  /**
   * quote a single word for the shell
   */
  private static String shellQuote( String s )
  {
    // Each embedded quote closes the quoting, adds an escaped quote and reopens it, so it's
    // becomes 'it'\''s'.
    return "'" + s.replace( "'", "'\\''" ) + "'";
  }
  
  private String fRunCommand;
  private String fInterpreter;
}
