package com.dorrazo.cm.client.run;

import com.dorrazo.cm.main.CeilidhConfig;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

/**
 * run an application in a seperate thread,
 * feed it the test data and collect stdout and stderr
 *
 * at path the full path is expected
 */
public class RunTestData extends Thread
 {
 private Process fTheProcess;
 private String fStdout;				// Output
 private String fStderr;				// Error-Message
 private String[] fProgArray;			// command and arguments
 private String fProgram;				// Program
 private String fTestData;				// Testdata to deliver
 private int fExitStatus = 0;
 private volatile boolean fFinished = false;

 
 /** 
  * run a Java program through the configured interpreter
  */
 public RunTestData( String program, String testData )
 { 
  fProgram = program;
  fTestData = testData;
  fProgArray = prepareForJava( fProgram );
  this.start();
 }
 
 
 /**
  * Standard-Konstruktor. with the FULL(!) path and
  * param-list
  */
 public RunTestData( String program, String[] cmdArray, String testData ) 
  { 
  fTestData = testData;
  fProgram = program;

  fProgArray= new String[cmdArray.length + 1];
  
  fProgArray[0] = fProgram;
  for ( int i=1; i<fProgArray.length; i++ ) fProgArray[i] = cmdArray[i-1];

  this.start();
 }

 
 /**
  * run the program, write the test data to its stdin
  * and read stdout and stderr
  */
 public void run() 
 {
  try {
		fTheProcess = Runtime.getRuntime().exec( fProgArray );
       }
	catch (IOException ex)
       {
        System.out.println("IOException" + ex.getMessage());
	    fExitStatus = -1;	// special exit status
		fFinished = true;
		return;
       }
  
  DataInputStream dis       = new DataInputStream( fTheProcess.getInputStream() );
  StringBuffer stdout = new StringBuffer();
  String line = null;

  DataInputStream der       = new DataInputStream( fTheProcess.getErrorStream() );
  StringBuffer stderr = new StringBuffer();
 
  PrintStream stdin = new PrintStream( fTheProcess.getOutputStream() );
  stdin.println(fTestData);
  stdin.close();
  
  // read stderr beside stdout, so that neither pipe fills up and blocks the program
  Thread errReader = new Thread() { public void run() {
   try {
       String errLine;
       while ( (errLine=der.readLine()) != null )
        {
        stderr.append( errLine ).append( '\n' );
       	}
	  }
   catch (IOException ex)
	  { System.out.println("IOException"); }
  } };
  errReader.start();

  try {
       // read stdout
       while ( (line=dis.readLine() ) != null )
		{
        stdout.append( line ).append( '\n' );
       	}
       errReader.join();
	  }
   catch (IOException ex)
	  { System.out.println("IOException"); }
   catch (InterruptedException ex)
	  { System.out.println("InterruptedException"); }
  
  fStdout = stdout.toString();
  fStderr = stderr.toString();

  try {
		fExitStatus = fTheProcess.waitFor();
      }
 catch ( InterruptedException ex )
 		{ System.out.println ( "InterruptedException" );
 		  fExitStatus = -1; }
 fFinished = true;
 }
 
 public String getStdout()	{ return fStdout; }
 public String getStderr()	{ return fStderr; }
 public int getExitStatus()	{ return fExitStatus; }

 /** 
  * stop program and thread
  */
 public void stopRunning() {
    fTheProcess.destroy();
    this.stop();
 }

 public String getProgramName() { return fProgram; }
 
 /**
  * is this process finished
  */
 public boolean finished()		{ return fFinished; }


 
 /**
  * create the string-array, which is the commando of
  * exec.
  * on Windows the interpreter is called directly,
  * elsewhere the whole command line is passed to "sh -c"
  */
 public String[] prepareForJava( String pname )
  {
  // string content on Windows:
  // [0] = programm to exec INTERPRETER
  // [1] = -classpath
  // [2] = classpath
  // [3] = filename

  String javaInterpreterPathAndName = CeilidhConfig.getJavaPathName();

  // classpath and filename are paths without extension
  String classpath = createClasspath( pname );
  String progName = cutPath( pname );
  progName = cutExtension( progName );
  
  // prepare a array with java-interpreter and java-arguments
  String[] arguments = new String[3];
  
  String osName = System.getProperty("os.name");

  if (osName.startsWith("Windows"))
         {
     	  arguments = new String[4];
     	  arguments[0] = javaInterpreterPathAndName;
		  arguments[1] = "-classpath";
		  arguments[2] = classpath;
		  arguments[3] = progName;
         }

  else 
         {
          int endPosition = pname.lastIndexOf(File.separator);
          String solutionPath = endPosition > 0 ? pname.substring(0, endPosition) : "";
          arguments[0] = "/bin/sh";
          arguments[1] = "-c";
          arguments[2] = javaInterpreterPathAndName + " -classpath " +
                                     CeilidhConfig.getJavaClasspath() + File.pathSeparator +
                                     shellQuote(solutionPath) + " " + shellQuote(progName);
         }
         
  return arguments;
 }



 /**
  * create a String with the classpath: the configured
  * classpath followed by the path of the file
  */
 public String createClasspath ( String solutionPathAndName )
  {
  int endPosition = solutionPathAndName.lastIndexOf(File.separator);        
  String solutionPath = "";
  String classpath = CeilidhConfig.getJavaClasspath();        
    
  for ( int i = 0 ; (i < endPosition) ; i++ ) 
     solutionPath += solutionPathAndName.charAt(i);

  return classpath + File.pathSeparator + solutionPath;
 }

    

 /** 
  * the filename by cutting the extension
  * -> ".java" for example
  */
 public String cutExtension( String aFileName )
  {
  int endPosition = aFileName.lastIndexOf(".");        
  String nameWithoutExtension = "";

  for  ( int i = 0 ; (i < endPosition) ; i++ ) 
    nameWithoutExtension += aFileName.charAt(i);

  return nameWithoutExtension;
 }


 /**
  * cut the path, only for pure filename
  */
 public String cutPath( String aFileName )
  {
  int endPosition = aFileName.lastIndexOf(File.separator);        
  String nameWithoutPath = "";

  for  ( int i= endPosition+1; i< aFileName.length() ; i++ ) 
    nameWithoutPath += aFileName.charAt(i);

  return nameWithoutPath;
 }

 /**
  * quote a single word for the shell
  */
 private static String shellQuote( String s )
  {
  return "'" + s.replace("'", "'\\''") + "'";
 }
}
