/*
 * Names of files read from an exercise directory, plus a test data prefix.
 */
package com.dorrazo.cm.modules;

public class ExerciseConfig {
  public static final String kQUESTION = "question.txt";
  public static final String kSETUPFILE = "setup.txt";
  public static final String kTESTDATAFILE = "mark.testdata";
  public static final String kTESTDATAPREFIX = "testdata";
  
	public ExerciseConfig() {}
	
}
