package com.dorrazo.cm.cmdline;

/**
 * Hides a password typed on the console: prints the prompt and keeps writing it again over what
 * is typed until stopMasking() is called.
 */
public class MaskingThread implements Runnable {
	private volatile boolean fMasking = true;
	private String fPrompt;

	public MaskingThread(String prompt) {
		fPrompt = prompt;
	}

	public void run() {
		System.out.print(fPrompt);
		while (fMasking) {
			System.out.print("\r" + fPrompt + "                \r" + fPrompt);
			System.out.flush();
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void stopMasking() {
		fMasking = false;
	}
}
