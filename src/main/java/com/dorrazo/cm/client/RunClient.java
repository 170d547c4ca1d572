/*
 * Runs a student's program against an exercise's test data. Test-data files named testdata
 * followed by an id and .txt are read from the exercise directory, which is found through the
 * owning ExerciseClient. attachExercise must be called before the test-data methods, and
 * attachDevelopEnv before runProgram.
 */
package com.dorrazo.cm.client;

import com.dorrazo.cm.client.develop.TDevelopEnv;
import com.dorrazo.cm.client.run.RunProgram;
import com.dorrazo.cm.client.run.RunTestData;
import com.dorrazo.cm.modules.client.ExerciseBrowseItem;
import com.dorrazo.cm.utils.FileUtil;
import com.dorrazo.cm.utils.PrefixFileFilter;

import java.io.File;
import java.io.IOException;

public class RunClient {
	
	private ExerciseBrowseItem 		fTheExercise;
	private ExerciseClient			fTheClient;
	private TDevelopEnv				fTheDevelopEnv;
	
	public RunClient(ExerciseClient theExerciseClient)
	{
		fTheClient = theExerciseClient;
		fTheExercise = null;
	}
	
	public void attachExercise(ExerciseBrowseItem ex) { fTheExercise = ex; }

	public void attachDevelopEnv(TDevelopEnv tde) { fTheDevelopEnv = tde;	}

	public int numOfTestDataFiles() {

		File		dir = new File(fTheClient.getExercisePath(fTheExercise));
		// Counts the entries accepted by a PrefixFileFilter given the prefix testdata.
		return (dir.list(new PrefixFileFilter("testdata")).length);
	}
	
	public String getTestDataFile(String td) throws IOException {
		 
		// For td "2", this reads testdata2.txt in the exercise directory; the path already ends
		// with a separator.
		return FileUtil.readFile(
			fTheClient.getExercisePath(fTheExercise) +
				"testdata" + td + ".txt");
	}
	
	public RunTestData runTestData(String program, String testDataFile) {
		
		RunTestData		runTest = null;
			
		// An unreadable test-data file makes this method return null instead of throwing.
		try {
			runTest = new RunTestData
				(program, getTestDataFile(testDataFile));
		} catch (IOException ex) {}

		return (runTest);
   }
        	
   public RunTestData runTestData(String program, String[] cmdArray,	String testDataFile) {
		
		RunTestData		runTest = null;
			
		try {
			runTest = new RunTestData
				(program, cmdArray, getTestDataFile(testDataFile));
		} catch (IOException ex) {}

		return (runTest);
	}

	
	public RunProgram runProgram(String _program)  {
			//allow instanciation by the IDE
			return fTheDevelopEnv.createRunProgram (_program);
	}       

	public RunProgram runProgramWithArgs(String program, String[] cmdArray) {
		
		return new RunProgram(program, cmdArray);
	}       
}
