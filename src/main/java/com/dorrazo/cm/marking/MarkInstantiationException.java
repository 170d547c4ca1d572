package com.dorrazo.cm.marking;

/* Exception caused during the instantiation */
/* of a new Mark from a String */
public class MarkInstantiationException extends Exception {
   /**
    * Only a message can be passed; no cause is chained.
    */
   public MarkInstantiationException() {super();}
   public MarkInstantiationException(String s) {super(s);}
}
