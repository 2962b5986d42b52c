/*
 * Holds a process-wide static click counter that tests reset before counting.
 */
package ui;

public class Constants {

    public static int clicks;
}
