/*
 * Android screen that puts its layout resource on screen when created and otherwise holds
 * standalone public helpers. The helpers share no fields, so no call order is required between
 * them or with onCreate. There are static fixed-greeting printers, getters that each return a new
 * Date, wall-clock loggers that print one fixed line per call, methods that always throw a
 * RuntimeException wrapping a checked Exception, and ten-iteration loops with empty bodies.
 */
package shuffle.sfile.commit.ui.screens;

import android.app.Activity;
import android.os.Bundle;

import shuffle.sfile.commit.R;

public class SampleActivity extends Activity {

    /**
     * Prints Hello on its own line to standard output; args is never dereferenced, so a null array
     * is accepted.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares separate System.currentTimeMillis reads against the first one and prints a message
     * saying whether the wall clock moved back, stayed put or advanced.
     */
    public void logTimeDirection() {
        long time = System.currentTimeMillis();
        // A lower value here means the wall clock was set back between the two reads; this read is
        // tested and then dropped.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            // Trace: time = 2000 and a second read of 2000 reach this branch; a third read of 2000
            // prints Time stood still!, and 2003 prints Ok, time still moving forward.
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    /**
     * Allocates a new Date per call, set to the current time, so a caller may mutate the result
     * without affecting other callers.
     */
    public java.util.Date getCurrentDate() {
        return new java.util.Date();
    }

    public java.util.Date getNowDate() {
        return new java.util.Date();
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

    /**
     * Iterates i from 0 to 9 with an empty body; it has no result and changes no state.
     */
    public void spinCycle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public java.util.Date getTimestamp() {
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

    /**
     * The checked Exception never leaves as such: it is caught right away and rethrown unchecked,
     * so this method exits only by throwing.
     */
    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The rethrown RuntimeException carries the original as its cause, and its message is
            // the cause's toString(), java.lang.Exception: Failed.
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

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeCheck() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public void idleTick() {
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

    public void stallFrame() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must precede setContentView, because Android requires
        // Activity.onCreate to reach super; savedInstanceState is null when nothing was saved and
        // is only forwarded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ic_shuffle_sfile_commit_ui_lmqeldb29_activity_qtxfxw22);

    }

    public java.util.Date getDateValue() {
        return new java.util.Date();
    }

    public java.util.Date getCreationDate() {
        return new java.util.Date();
    }

    public void wrapFailure() {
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

    public void logTimeStatus() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    public java.util.Date getStampedDate() {
        return new java.util.Date();
    }

    public java.util.Date getInstantDate() {
        return new java.util.Date();
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public java.util.Date getDateNow() {
        return new java.util.Date();
    }

    public java.util.Date getDateSnapshot() {
        return new java.util.Date();
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void logTimeOrder() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    /**
     * Builds a fresh Date from the current clock on each call instead of returning a stored
     * object, so no state is shared between results.
     */
    public java.util.Date getDateCopy() {
        return new java.util.Date();
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeFlow() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            long now = System.currentTimeMillis();
            System.out.println(now == time ? "Time stood still!" : "Ok, time still moving forward");
        }
    }

    /**
     * Equality decides the final message: time = 3000 with a third read of 2990 still prints the
     * forward line, because only now == time gives Time stood still!.
     */
    public void logTimeState() {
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
}
