/*
 * Android screen whose creation step sets one layout resource as its content. Apart from that, it
 * offers independent public helpers that share no fields, so callers may use them in any order.
 * The helpers fall into these groups: static methods printing a fixed Hello line, fresh-Date
 * getters, loggers comparing wall-clock readings, ten-step loops with empty bodies, and one method
 * that always throws an unchecked wrapper.
 */
package shuffle.sfile.commit.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import shuffle.sfile.commit.R;

public class PlaygroundActivity extends Activity {

    /**
     * Static, so it runs without an activity instance; it prints Hello to standard output whatever
     * array is passed.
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

    public static void printHey(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutationAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints one of three fixed lines from three possible System.currentTimeMillis reads, judged
     * by equality and order against start, the first read.
     */
    public void logTimeDirection() {
        long start = System.currentTimeMillis();
        // The read in this condition is discarded after the test; it is below start only when the
        // wall clock was adjusted backward, which currentTimeMillis permits.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            // end is a fresh read, not the value just tested: start = 5000 and end = 5000 prints
            // Time stood still!, while end = 5002 prints the forward line.
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    /**
     * Runs exactly ten empty iterations, i = 0 to 9, touches no fields and returns nothing, so its
     * effect on program state is none.
     */
    public void spinCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns a newly allocated Date for the moment of the call; two calls give distinct objects
     * even when their millisecond values match.
     */
    public java.util.Date getCurrentDate() {
        return new java.util.Date();
    }

    public void logTimeTravel() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void logTimeMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void logTimeCheck() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public java.util.Date getNowDate() {
        return new java.util.Date();
    }

    public java.util.Date getTimestamp() {
        return new java.util.Date();
    }

    public void logTimeReport() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public java.util.Date getDateValue() {
        return new java.util.Date();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitMoment() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public java.util.Date getCreationDate() {
        return new java.util.Date();
    }

    public void logTimeStatus() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void logTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public java.util.Date getStampedDate() {
        return new java.util.Date();
    }

    public java.util.Date getInstantDate() {
        return new java.util.Date();
    }

    /**
     * Lifecycle entry point the system calls when creating this activity; the layout is set here
     * so views exist before later lifecycle steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, since Android raises an error if an Activity's
        // onCreate omits it; the bundle is null on first creation.
        super.onCreate(savedInstanceState);
        // Inflates the referenced layout and installs it as the content view; view lookups only
        // succeed after this line has run.
        setContentView(R.layout.ic_shuffle_sfile_commit_ui_lmqeldb29_activity_rljnjm12);

    }

    public void idleTick() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void logTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void stallFrame() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public java.util.Date getDateNow() {
        return new java.util.Date();
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void logTimeState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception raised in the try is immediately caught, so control
     * never leaves through a normal return.
     */
    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping in RuntimeException turns the checked exception into an unchecked one;
            // getCause() gives back the original Exception with message Failed.
            throw new RuntimeException(e);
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

    public java.util.Date getDateSnapshot() {
        return new java.util.Date();
    }

    public void spinThrice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * At most one line is printed per call: if the second read exceeds or equals start, a third
     * read decides between the still and forward messages.
     */
    public void logTimeSnapshot() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long end = System.currentTimeMillis();
            System.out.println(end == start ? "Time stood still!" : "Ok, time still moving forward");
        }
    }
}
