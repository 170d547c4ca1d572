package com.dorrazo.cm.marking;

public class MarkingException extends Exception {
   public MarkingException() {super();}
   public MarkingException(String s) {super(s);}
}
