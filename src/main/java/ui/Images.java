/*
 * Three static URL arrays that tests expect loading to fill with one array.
 */
package ui;

public class Images {

    public static String[] imageThumbUrls;
    public static String[] imageUrls;
    public static String[] originalUrls;
}
