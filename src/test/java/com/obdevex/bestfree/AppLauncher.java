package com.obdevex.bestfree;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app on Robolectric, the host here: runs {@link LaunchApp} through JUnitCore on a
 * daemon thread, so that Robolectric's main thread does not keep the JVM alive, and exits when it
 * is done, since the title's colour Timer thread is not a daemon.
 */
public final class AppLauncher {
	public static void main(String[] args) throws Exception {
		Result[] result = new Result[1];
		Thread runner = new Thread(() -> result[0] = new JUnitCore().run(LaunchApp.class), "launcher");
		runner.setDaemon(true);
		runner.start();
		runner.join();
		for (Failure f : result[0].getFailures()) {
			System.err.println(f.getTestHeader() + ": " + f.getTrace());
		}
		System.out.println("launcher: " + (result[0].wasSuccessful() ? "OK" : "FAILED"));
		System.exit(result[0].wasSuccessful() ? 0 : 1);
	}
}
