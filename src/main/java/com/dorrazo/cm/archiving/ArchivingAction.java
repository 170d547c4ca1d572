package com.dorrazo.cm.archiving;

import com.dorrazo.cm.common.Key;
import com.dorrazo.cm.common.project.ProjectException;
import com.dorrazo.cm.common.project.Submission;
import com.dorrazo.cm.debug.Stats;
import com.dorrazo.cm.marking.TMarkingResult;
import com.dorrazo.cm.submit.TSubmissionReceipt;
import com.dorrazo.cm.utils.FileLineReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Archives one submission. It appends a line to the exercise marks file, then stores the files and
 * receipts under an attempt directory. archiveSubmission must be called before run().
 */
public class ArchivingAction implements Runnable {

  	private Submission 	  fSubmission;
	private TSubmissionReceipt   fReceipt;
	private String				 archivePath; 
	private String 				 marksFilePath;
	private Key					 fExKey;
	private String[] 			 fkeyArr;
	private int					 triesNum; 
	//Was the submission done after the deadlind?
	private boolean				 lateFlag = false; 

	/**
	* Constructor. This object will archive a submission
	*/
    public ArchivingAction() {
		
		//get archive root
      	archivePath = ArchivingServerConfig.kARCHIVINGDIR;
    }

	/**
	* archiveSubmission
	* @param theExKey  -the exercise key
	* @param theSubmission - the submission
	* @param theSubmissionReceipt - the subreceipt
	* @exception ArchivingException, if problems occur ..
	*/
  	public void archiveSubmission(Key theExKey, Submission theSubmission, TSubmissionReceipt theSubmissionReceipt) throws ArchivingException {
		
		fExKey=theExKey;
		fSubmission = theSubmission;
		fReceipt = theSubmissionReceipt;

		// Paths grow from the current field values, so each instance archives only one submission.
		// Key parts ["c","u","e"] give <root>/c/u/e, and the marks.txt there is shared by every
		// student of that exercise.
		fkeyArr=theExKey.toStringArray();
		for (int i=0; i<fkeyArr.length; i++)
			archivePath += (File.separator + fkeyArr[i]);
		marksFilePath = new String(archivePath);

		// The submission root becomes <root>/c/u/e/stud/<login>/sub. The attempt number is
		// appended with no separator, giving sub1, sub2 and so on.
		archivePath += (File.separator + "stud" + File.separator + theSubmission.getUserProfile().logName());					
		archivePath += (File.separator + "sub");

	}
	void setLate (boolean late) {
		lateFlag=late;
	}
/**
	* This method of the thread will record and save all the relevant information to the local archive.
	* Marks file appended with the new attempt on the exercise
	* Copy all the submission files
	* Save the serialized receipt (allows very easy search and reading of tsubreceipts)
	* Save the marking receipt
	*/
	public void run () {

		// Any ArchivingException stops the remaining steps, but the archived counter is still
		// incremented.
		try {
			//append a line on the mark's file
			appendMarksFile();
			// Counted after the marks line is appended, so it includes this submission: a first
			// submission reads 1 and is stored in sub1.
			triesNum=getExSubmissionTries();


			String usrname = fSubmission.getUserProfile().logName();
			String exkey = fExKey.toString();

			ArchivingAudit.log1("User " + usrname + " appended " + exkey + "'s mark file" );
			//store the submission files, to a directory with the number of submissionattempt
			saveSubmissionFiles();
			ArchivingAudit.log1("User " + usrname + " saved their Solution Files for " + exkey);
			// FileWriter creates no directories, so the receipts are written only after the files
			// have been unpacked into the attempt directory.
			saveReceipt();
			ArchivingAudit.log1("User " + usrname + " saved their marking receipt for " + exkey);
		
			serializeReceipt();
			ArchivingAudit.log1("User " + usrname + " serialized their marking receipt for " + exkey);
			ArchivingAudit.log("User " + usrname + " archived " + exkey + " " + triesNum + " times...");
		}
		catch (ArchivingException ae) {
			
			//we encountered problems while trying to archive.
			ArchivingAudit.log1("ArchivingException thrown while trying to archive a submission");
		}
		//increase stats
		Stats.IncArchived_s();
	}
	/**
	 * Creates the exercise directory on first use. A failure is logged and stops run() before the
	 * files are stored.
	 */
	private synchronized void appendMarksFile() throws ArchivingException {
		FileWriter fw=null;
		try {
			File fpath = new File (marksFilePath+File.separator); 
			if (!fpath.isDirectory())
				fpath.mkdirs();
      		fw = new FileWriter (new String(marksFilePath + File.separator +"marks.txt"),true);
			
			//append to mark's file
			//keys:username:year.month.day-hh.mm.ss:username: overall mark:[child:child-mark:...]:[LATE:]
			
			//add ceilidh's keys
			for (int i=0; i<fkeyArr.length; i++)
				fw.write(fkeyArr[i]+":");				
			
			//append username
			fw.write(fSubmission.getUserProfile().logName()+":");
		
			//append date
			Date current_date = new Date();
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(current_date);

			// No field is padded: 9:05:07 on the 3rd of January writes ".1.3-9.5.7".
			fw.write(calendar.get(Calendar.YEAR)+".");
			fw.write((calendar.get(Calendar.MONTH)+1)+".");
			fw.write(calendar.get(Calendar.DAY_OF_MONTH)+"-");
			fw.write(calendar.get(Calendar.HOUR_OF_DAY)+".");
			fw.write(calendar.get(Calendar.MINUTE)+".");
			fw.write(calendar.get(Calendar.SECOND)+":");

			//append username again
			fw.write(fSubmission.getUserProfile().logName()+":");

			//ceilidh has to dump the curr_mark in the appropriate way. We do not know of
			//classification, on file level (e.g 2/3)
			// Math.round rounds halves up, so 72.5 is written as 73. The child marks below keep
			// their unrounded values.
			int rounded=Math.round(fReceipt.getMarkingResult().getMarkValue());
			fw.write(" "+rounded+":");
			

			//append the child marks
			Vector vect = fReceipt.getMarkingResult().getChildren();

			// No children means no child fields, so the line goes straight to the LATE flag or the
			// newline.
			if (vect==null) ;
			else {
				//marking criterion:child mark
				Enumeration e = vect.elements(); 
				
				while (e.hasMoreElements())  {
					 TMarkingResult tmr = (TMarkingResult) e.nextElement(); 
					 // A ':' inside a description adds extra fields to the line.
					 fw.write(tmr.getDescription()+":"+tmr.getMarkValue()+":");
				}
			}
			if (lateFlag)
				fw.write("LATE:");

			fw.write("\n");
			
			fw.close();
		}
		catch (Exception e) {
			ArchivingAudit.log1("EX:appendMarksFile Exception");
			if (fw!=null) try { fw.close(); } catch (IOException ce) {}
			throw new ArchivingException("EX:While appending the marks line " + e.getMessage());
		}

	}

	private synchronized void saveSubmissionFiles() throws ArchivingException {
		//unpack the project into the archiving area.
		//Files are stored in a directory with the submission tries. 
		try {
		  	fSubmission.getProject().unpackProject(archivePath+triesNum+File.separator);
		}
		catch (ProjectException e) {
			throw new ArchivingException("Error while unpacking user's project on the archiveArea." + e.getMessage());
		}
	}
	
	// Serialize the submission receipt
	private void serializeReceipt() throws ArchivingException {

		String sfile =archivePath+getExSubmissionTries()+File.separator+"receipt.ser"; 
	
		try	{
	    	FileOutputStream  fos = new FileOutputStream(sfile);
	    	try {
	    	ObjectOutputStream  out = new ObjectOutputStream(fos);
	    	out.writeObject(fReceipt);
	    	out.flush();
	    	out.close();
	    	} finally {
			fos.close();
	    	}
	  	}
		catch (IOException ex) {
				throw new ArchivingException ("EX:While serializing the receipt " + ex.getMessage());

		} 
    }
	
	private void saveReceipt() throws ArchivingException {

		FileWriter fw=null;
		try { 
      		fw = new FileWriter (new String(archivePath+getExSubmissionTries()+File.separator+"receipt.txt"),false);
			fReceipt.write(fw);
			fw.close();
		}
		catch (IOException ex) {
			if (fw!=null) try { fw.close(); } catch (IOException ce) {}
			throw new ArchivingException ("EX:While  archiving the receipt " + ex.getMessage());

		}
	}
	
	
	/**
	* Try to find the number of submission attempts. 
	* Looks into the mark's file, greps for username. 
	*/
	private synchronized int getExSubmissionTries() {

		// Counts the lines whose fourth ':' field equals this user's login. That field is the
		// login only when the key has three parts. A missing marks file gives 0, and a read error
		// is logged and returns the lines counted so far.
		FileLineReader	fr			=	null;
		String			line		=	null;
		String			token		=	null;
		int				counter		=	0;

		try {
			try {  
				fr = new FileLineReader (new String(marksFilePath+
					File.separator +"marks.txt"));
			}
			catch (FileNotFoundException fe) {
			//this is the first submission
				return 0;
			}
			while ( (line = fr.getNextLine()) != null) { 
			//parse line
				StringTokenizer st = new StringTokenizer(line,":");
				token = st.nextToken();
				token = st.nextToken();
				token = st.nextToken();
				token = st.nextToken();
		
				if ( token.equals(fSubmission.getUserProfile().logName()))
					counter++;
			}
		}
		catch (IOException io) {
			ArchivingAudit.log1("Could not read from " + fExKey.toString() + " mark.txt file");
		}
		return counter;
	} 

	/**
	* return how many times a specific student has submitted
	*/
	public int getSubmissionTries(String theUserName,Key theExKey) throws ArchivingException {

		// Gives the same count for any user and key. It extends archivePath as archiveSubmission
		// does, so it needs a fresh instance. Read or parse failures become ArchivingException.
		FileLineReader	fr			=	null;
		String			line		=	null;
		String			token		=	null; 
		int				counter=0;

		fkeyArr=theExKey.toStringArray();           	
		for (int i=0; i<fkeyArr.length; i++)
			archivePath += (File.separator + fkeyArr[i]);
		marksFilePath = new String(archivePath);

		try { 
	    	try {
                fr = new FileLineReader (new String(marksFilePath+
					File.separator +"marks.txt"));
	    	}
	    	catch (FileNotFoundException fe) {
				//this is the first submission
				return 0;
	    	}
	    	while ( (line = fr.getNextLine()) != null) {
				//parse line
				StringTokenizer st = new StringTokenizer(line,":");
				token = st.nextToken();
				token = st.nextToken();
				token = st.nextToken();
				token = st.nextToken();
			
				if ( token.equals(theUserName ))
					counter++;
	    	}
		}	
		catch (IOException io) {
			ArchivingAudit.log1("Could not read from " + theExKey.toString() + " mark.txt file");
			throw new ArchivingException("I/O Problem while trying to find the number of submissions"); 
		}
		catch (NullPointerException ex) {
				ArchivingAudit.log1("Could not read from " + theExKey.toString() + " mark.txt file");
				throw new ArchivingException("Problem while trying to find the number of submissions");
		}
		catch (Exception e ) {
			System.out.println("EX:"+e.getMessage());
			throw new ArchivingException("Problem while trying to find the number of submissions");
		}
		return counter; 
	}
}
