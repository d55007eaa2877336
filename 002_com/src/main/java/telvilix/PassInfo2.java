/*
 * Plain holder for a title, value and subtitle string.
 */
package telvilix;

public class PassInfo2 {
    public String title;
    public String value;
    public String subtitle;
}
