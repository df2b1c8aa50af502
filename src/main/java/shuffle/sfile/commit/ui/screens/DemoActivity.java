/*
 * Android screen that, when created, sets its layout resource as the window content. Every other
 * method is a separate public helper that shares no fields, so the helpers can be called in any
 * order. The static helpers need no instance. The helpers are of five kinds under varying names:
 * fixed-line printers, methods that throw an unchecked wrapper around a checked exception,
 * fresh-Date getters, wall-clock comparison loggers, and fixed ten-step loops with empty bodies.
 */
package shuffle.sfile.commit.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import shuffle.sfile.commit.R;

public class DemoActivity extends Activity {

    /**
     * Writes the fixed text Hello and a line separator to standard output; the result is the same
     * for every args value, null included.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as a
     * RuntimeException, so callers need no throws clause or catch block.
     */
    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The cause is kept, so getCause() yields the Exception whose message is Failed, and
            // the wrapper's own message, built from the cause's toString(), reads
            // java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns, reading and writing no state, so a call
     * leaves the activity unchanged.
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date holding the current wall-clock milliseconds, so callers get
     * independent objects and calling setTime on one leaves the others alone.
     */
    public java.util.Date getCurrentDate() {
        return new java.util.Date();
    }

    /**
     * Reads System.currentTimeMillis up to three times as separate calls and prints exactly one of
     * three fixed lines, so the outcome depends on timing and on clock changes between the reads.
     */
    public void logTimeDirection() {
        long time = System.currentTimeMillis();
        // This second reading is compared but not kept; it is smaller only if the wall clock was
        // set back in between, since currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            // With time = 1000, a third reading of 1000 prints Time stood still! because both
            // reads fell in the same millisecond, and a reading of 1001 prints the forward
            // message.
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void logTimeTravel() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public java.util.Date getNowDate() {
        return new java.util.Date();
    }

    public java.util.Date getTimestamp() {
        return new java.util.Date();
    }

    public void waitMoment() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleTick() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stallFrame() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because Android throws if an Activity's onCreate skips the superclass
        // call; savedInstanceState is null on a first launch and is only passed along.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ic_shuffle_sfile_commit_ui_lmqeldb29_activity_rifhsn13);

    }

    public void logTimeMonotonic() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void logTimeSnapshot() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void logTimeReport() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void spinThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public java.util.Date getDateValue() {
        return new java.util.Date();
    }

    public java.util.Date getCreationDate() {
        return new java.util.Date();
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeStatus() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void faultOut() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getStampedDate() {
        return new java.util.Date();
    }

    /**
     * Only equality is tested in the else branch: with time = 1000, a second reading of 1000 and a
     * third of 990, the method prints the moving-forward line because 990 differs from 1000.
     */
    public void logTimeOrder() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }
}
