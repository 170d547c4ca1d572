package com.dorrazo.cm.marking;

/**
 * Checked exception that carries at most a message and no cause.
 */
public class GatheringMarkingFilesException extends Exception {
   public GatheringMarkingFilesException() {super();}
   public GatheringMarkingFilesException(String s) {super(s);}
}
