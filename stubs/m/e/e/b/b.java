// Stand-in for the 3-D Secure SDK's text style, with a heading style beside it.
package m.e.e.b;

public class b extends Customization {
    public void j(String headingTextColor) {
    }

    public void k(String headingTextFont) {
    }

    public void l(int headingTextSize) {
    }
}
